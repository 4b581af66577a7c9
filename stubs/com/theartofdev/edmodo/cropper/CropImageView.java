// Stand-in for edmodo CropImageView (not served here): shows the image fitted in the view with a square crop window the user drags and resizes by its corners; getCroppedImage cuts that square out of the bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Saves no instance state, so the image and the crop window are lost when the activity is
 * recreated; the library saves and restores both.
 */
public class CropImageView extends View {

    private static final int MAX_SIDE = 2048;

    private final float density;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Bitmap bitmap;
    /** The crop window in bitmap pixels. */
    private final RectF crop = new RectF();
    // bitmap -> view: view = bitmap * scale + offset
    private float scale = 1f;
    private float offX;
    private float offY;

    private static final int NONE = 0, MOVE = 1, CORNER = 2;
    private int dragMode = NONE;
    private float anchorX, anchorY;
    private float lastX, lastY;
    private int loadRequest;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        // The cropper's own XML attributes, such as aspect ratio, shape and guidelines, are
        // ignored here, unlike the library; only base View attributes such as padding apply.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        dimPaint.setColor(Color.argb(0xAA, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        guidePaint.setColor(Color.argb(0xAA, 0xFF, 0xFF, 0xFF));
        guidePaint.setStrokeWidth(density);
    }

    /** Reads the image off the main thread (file path, file: or content: address) and shows it. */
    public void setImageUriAsync(Uri uri) {
        // Errors are only logged and nothing reports completion, unlike the library, which calls
        // an OnSetImageUriCompleteListener on success or failure.
        final int request = ++loadRequest;
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            Bitmap decoded = null;
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = open(context, uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                try (InputStream in = open(context, uri)) {
                    // Decoded without reading the EXIF orientation, so a photo may show turned;
                    // the library rotates the bitmap by its EXIF orientation.
                    decoded = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (IOException | RuntimeException e) {
                Log.w("CropImageView", "Cannot read " + uri, e);
            }
            final Bitmap result = decoded;
            mainHandler.post(() -> {
                if (request == loadRequest && result != null) setImageBitmap(result);
            });
        }, "CropImageView-load").start();
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) return new FileInputStream(uri.getPath());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("No stream for " + uri);
        return in;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            // the largest centred square, a little inside the image
            float side = Math.min(bitmap.getWidth(), bitmap.getHeight()) * 0.9f;
            float left = (bitmap.getWidth() - side) / 2f;
            float top = (bitmap.getHeight() - side) / 2f;
            crop.set(left, top, left + side, top + side);
        }
        fit();
        invalidate();
    }

    /** The part of the bitmap inside the crop window, or null when there is no image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        Rect r = new Rect(Math.round(crop.left), Math.round(crop.top), Math.round(crop.right), Math.round(crop.bottom));
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || r.isEmpty()) return null;
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        if (bitmap == null) return;
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (availW <= 0 || availH <= 0) return;
        scale = Math.min(availW / bitmap.getWidth(), availH / bitmap.getHeight());
        offX = getPaddingLeft() + (availW - bitmap.getWidth() * scale) / 2f;
        offY = getPaddingTop() + (availH - bitmap.getHeight() * scale) / 2f;
    }

    private RectF toView(RectF r) {
        return new RectF(r.left * scale + offX, r.top * scale + offY, r.right * scale + offX, r.bottom * scale + offY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF image = toView(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        canvas.drawBitmap(bitmap, null, image, bitmapPaint);

        RectF window = toView(crop);
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(image, Path.Direction.CW);
        dim.addRect(window, Path.Direction.CW);
        canvas.drawPath(dim, dimPaint);

        // rule-of-thirds guidelines
        for (int i = 1; i < 3; i++) {
            float x = window.left + window.width() * i / 3f;
            float y = window.top + window.height() * i / 3f;
            canvas.drawLine(x, window.top, x, window.bottom, guidePaint);
            canvas.drawLine(window.left, y, window.right, y, guidePaint);
        }
        canvas.drawRect(window, borderPaint);

        float c = 16 * density;
        borderPaint.setStrokeWidth(4 * density);
        for (float[] corner : new float[][]{{window.left, window.top, 1, 1}, {window.right, window.top, -1, 1},
                {window.left, window.bottom, 1, -1}, {window.right, window.bottom, -1, -1}}) {
            canvas.drawLine(corner[0], corner[1], corner[0] + c * corner[2], corner[1], borderPaint);
            canvas.drawLine(corner[0], corner[1], corner[0], corner[1] + c * corner[3], borderPaint);
        }
        borderPaint.setStrokeWidth(2 * density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        // in bitmap pixels
        float x = (event.getX() - offX) / scale;
        float y = (event.getY() - offY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float reach = 24 * density / scale;
                dragMode = NONE;
                float[][] corners = {{crop.left, crop.top, crop.right, crop.bottom}, {crop.right, crop.top, crop.left, crop.bottom},
                        {crop.left, crop.bottom, crop.right, crop.top}, {crop.right, crop.bottom, crop.left, crop.top}};
                // Only corners resize here; the library also resizes the window when the user
                // drags one of its edges.
                for (float[] c : corners) {
                    if (Math.abs(x - c[0]) <= reach && Math.abs(y - c[1]) <= reach) {
                        dragMode = CORNER;
                        anchorX = c[2];
                        anchorY = c[3];
                        break;
                    }
                }
                if (dragMode == NONE && crop.contains(x, y)) dragMode = MOVE;
                lastX = x;
                lastY = y;
                if (dragMode != NONE && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return dragMode != NONE;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) {
                    float dx = Math.max(-crop.left, Math.min(x - lastX, bitmap.getWidth() - crop.right));
                    float dy = Math.max(-crop.top, Math.min(y - lastY, bitmap.getHeight() - crop.bottom));
                    crop.offset(dx, dy);
                } else if (dragMode == CORNER) {
                    resizeFromAnchor(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return false;
        }
    }

    /** Keeps the corner opposite the dragged one; the window stays square and inside the image. */
    private void resizeFromAnchor(float x, float y) {
        float dirX = x >= anchorX ? 1 : -1;
        float dirY = y >= anchorY ? 1 : -1;
        float roomX = dirX > 0 ? bitmap.getWidth() - anchorX : anchorX;
        float roomY = dirY > 0 ? bitmap.getHeight() - anchorY : anchorY;
        float min = Math.min(48 * density / scale, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        float side = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY));
        side = Math.max(min, Math.min(side, Math.min(roomX, roomY)));
        float ex = anchorX + dirX * side;
        float ey = anchorY + dirY * side;
        crop.set(Math.min(anchorX, ex), Math.min(anchorY, ey), Math.max(anchorX, ex), Math.max(anchorY, ey));
    }
}
