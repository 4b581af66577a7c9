// Stand-in for osmbonuspack (not served here): an overlay that merges markers lying within a radius on screen into one cluster icon showing their count (up to zoom 17, past it each marker stands alone); a tap on a cluster zooms to its markers.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

public class RadiusMarkerClusterer extends Overlay {

    private static final double MAX_CLUSTERING_ZOOM = 17;
    private final List<Marker> items = new ArrayList<>();
    private final List<List<Marker>> clusters = new ArrayList<>();
    private final List<Rect> clusterBounds = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int radiusPx;
    private Bitmap icon;

    public RadiusMarkerClusterer(Context context) {
        super();
        float density = context.getResources().getDisplayMetrics().density;
        // Osmbonuspack clusters within 100 pixels by default and can change this with setRadius.
        // This stub fixes the radius at 40 density-independent pixels, for example 120 px at
        // density 3, and has no setter.
        radiusPx = Math.round(40 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(15 * density);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    /** The paint of the count drawn on cluster icons. */
    public Paint getTextPaint() {
        return textPaint;
    }

    public void add(Marker marker) {
        items.add(marker);
    }

    /** Groups greedily: each marker not yet taken gathers the free markers within the radius. */
    private void cluster(Projection projection) {
        clusters.clear();
        List<Point> points = new ArrayList<>();
        for (Marker m : items) points.add(projection.toPixels(m.getPosition(), null));
        boolean[] taken = new boolean[items.size()];
        long radius2 = projection.getZoomLevel() > MAX_CLUSTERING_ZOOM ? -1 : (long) radiusPx * radiusPx;
        for (int i = 0; i < items.size(); i++) {
            if (taken[i]) continue;
            taken[i] = true;
            List<Marker> group = new ArrayList<>();
            group.add(items.get(i));
            Point a = points.get(i);
            for (int j = i + 1; j < items.size(); j++) {
                if (taken[j]) continue;
                Point b = points.get(j);
                long dx = a.x - b.x, dy = a.y - b.y;
                if (dx * dx + dy * dy <= radius2) {
                    taken[j] = true;
                    group.add(items.get(j));
                }
            }
            clusters.add(group);
        }
    }

    /**
     * The cluster icon sits at the mean latitude and longitude of its markers. Osmbonuspack
     * instead places it at the position of the marker that started the cluster.
     */
    private static GeoPoint centre(List<Marker> group) {
        double lat = 0, lon = 0;
        for (Marker m : group) {
            lat += m.getPosition().getLatitude();
            lon += m.getPosition().getLongitude();
        }
        return new GeoPoint(lat / group.size(), lon / group.size());
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        if (!isEnabled()) return;
        // Clusters are rebuilt on every draw, so panning regroups them. Osmbonuspack regroups only
        // when the zoom level changes.
        cluster(projection);
        clusterBounds.clear();
        for (List<Marker> group : clusters) {
            if (group.size() == 1) {
                group.get(0).draw(canvas, projection);
                clusterBounds.add(null);
                continue;
            }
            Point p = projection.toPixels(centre(group), null);
            int w = icon != null ? icon.getWidth() : radiusPx;
            int h = icon != null ? icon.getHeight() : radiusPx;
            Rect bounds = new Rect(p.x - w / 2, p.y - h / 2, p.x + w / 2, p.y + h / 2);
            clusterBounds.add(bounds);
            // kept upright when the map is rotated
            canvas.save();
            canvas.rotate(-projection.getOrientation(), p.x, p.y);
            if (icon != null) {
                canvas.drawBitmap(icon, null, bounds, iconPaint);
            } else {
                Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
                fill.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawCircle(p.x, p.y, radiusPx / 2f, fill);
            }
            float baseline = p.y - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(group.size()), p.x, baseline, textPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        if (!isEnabled()) return false;
        Point touch = mapView.getProjection().unrotateAndScalePoint((int) event.getX(), (int) event.getY(), null);
        for (int i = clusters.size() - 1; i >= 0 && i < clusterBounds.size(); i--) {
            List<Marker> group = clusters.get(i);
            Rect bounds = clusterBounds.get(i);
            if (bounds == null) {
                if (group.get(0).onSingleTapConfirmed(event, mapView)) return true;
            } else if (bounds.contains(touch.x, touch.y)) {
                List<GeoPoint> points = new ArrayList<>();
                for (Marker m : group) points.add(m.getPosition());
                BoundingBox box = BoundingBox.fromGeoPoints(points);
                // markers at one spot part only where clustering stops
                if (box.getLatitudeSpan() == 0 && box.getLongitudeSpan() == 0) {
                    mapView.getController().animateTo(box.getCenterWithDateLine(), MAX_CLUSTERING_ZOOM + 1, null);
                } else {
                    mapView.zoomToBoundingBox(box.increaseByScale(1.3f), true);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDetach(MapView mapView) {
        for (Marker m : items) m.onDetach(mapView);
        items.clear();
        clusters.clear();
        clusterBounds.clear();
    }
}
