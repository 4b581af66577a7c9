// Stand-in for MPAndroidChart (not served here): a View drawing one horizontal bar per entry (index 0 at the bottom), its label at the side and its value next to it.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws everything itself in onDraw and handles no touch, so unlike the library's chart it has no
 * tapping to highlight, no dragging and no zooming; the description is kept but never drawn, where
 * the library draws its text when enabled.
 */
public class HorizontalBarChart extends View {

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private BarData data;
    private boolean drawBarShadow;
    /**
     * Defaults to true here; the library's bar charts start with the grid background off.
     */
    private boolean drawGridBackground = true;
    private boolean drawValueAboveBar = true;
    private float phaseY = 1f;

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    /** This chart never zooms, so there is nothing to switch. */
    public void setPinchZoom(boolean enabled) {
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** Grows the bars from zero to their values over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    private float dp(float v) {
        return v * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            // Fixed text; the library shows its own default no-data message and can change it
            // through setNoDataText, which this stub lacks.
            canvas.drawText("Nenhum dado para o gráfico.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        List<BarDataSet> sets = data.getDataSets();

        // rows: one per x index between the smallest and the largest
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (BarDataSet set : sets) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        int rows = Math.round(xMax - xMin) + 1;

        // value range from the left axis, which scales the bars even when hidden
        float min = axisLeft.hasCustomAxisMinimum() ? axisLeft.getAxisMinimum() : Math.min(0f, yMin);
        float max = Math.max(yMax, min);
        max += (max - min) * axisLeft.getSpaceTop() / 100f;
        if (max <= min) max = min + 1f;

        // label step: granularity, and no more labels than labelCount
        int step = Math.max(1, (int) Math.ceil(xAxis.getGranularity()));
        // Granularity always applies here; in the library it counts only after it has been
        // enabled.
        step = Math.max(step, (int) Math.ceil(rows / (float) xAxis.getLabelCount()));

        paint.setTextSize(dp(xAxis.getTextSize()));
        float labelWidth = 0f;
        if (xAxis.isEnabled()) {
            for (int r = 0; r < rows; r += step) {
                labelWidth = Math.max(labelWidth, paint.measureText(xAxis.getFormattedLabel(xMin + r)));
            }
            labelWidth += dp(6);
        }
        boolean labelsRight = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;

        float valueSpace = 0f;
        if (drawValueAboveBar) {
            for (int i = 0; i < sets.size(); i++) {
                paint.setTextSize(dp(sets.get(i).getValueTextSize()));
                for (BarEntry e : sets.get(i).getEntries()) {
                    valueSpace = Math.max(valueSpace, paint.measureText(valueText(e, i)));
                }
            }
            valueSpace += dp(4);
        }

        float axisTextHeight = dp(axisLeft.getTextSize()) + dp(4);
        boolean legendShown = legend.isEnabled() && hasLabels(sets);
        float legendHeight = legendShown ? dp(legend.getTextSize()) + dp(8) : 0f;

        RectF content = viewPortHandler.getContentRect();
        content.set(
                getPaddingLeft() + (labelsRight ? 0 : labelWidth),
                getPaddingTop() + (axisLeft.isEnabled() ? axisTextHeight : dp(4)),
                getWidth() - getPaddingRight() - valueSpace - (labelsRight ? labelWidth : 0),
                getHeight() - getPaddingBottom() - legendHeight - (axisRight.isEnabled() ? axisTextHeight : dp(4)));
        if (content.width() <= 0 || content.height() <= 0) return;
        float rowHeight = content.height() / rows;

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }

        drawValueAxis(canvas, content, axisLeft, min, max, content.top - dp(4));
        drawValueAxis(canvas, content, axisRight, min, max, content.bottom + dp(4) + dp(axisRight.getTextSize()));

        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(1f);
            for (int r = 0; r <= rows; r++) {
                float y = content.bottom - r * rowHeight;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }

        // bars; several data sets share a row side by side
        float slot = rowHeight * data.getBarWidth() / sets.size();
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            for (BarEntry e : set.getEntries()) {
                float rowCenter = content.bottom - (e.getX() - xMin + 0.5f) * rowHeight;
                float top = rowCenter - rowHeight * data.getBarWidth() / 2f + i * slot;
                float bottom = top + slot;
                float zero = xFor(Math.max(min, 0f), content, min, max);
                float end = zero + (xFor(e.getY(), content, min, max) - zero) * phaseY;
                if (drawBarShadow) {
                    paint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(content.left, top, content.right, bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(Math.min(zero, end), top, Math.max(zero, end), bottom, paint);

                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                String text = valueText(e, i);
                float baseline = (top + bottom) / 2f - (paint.descent() + paint.ascent()) / 2f;
                if (drawValueAboveBar) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(text, Math.max(zero, end) + dp(4), baseline, paint);
                } else {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(text, Math.max(zero, end) - dp(4), baseline, paint);
                }
            }
        }

        // category labels beside the rows
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(labelsRight ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float x = labelsRight ? content.right + valueSpace + dp(4) : content.left - dp(4);
            for (int r = 0; r < rows; r += step) {
                float y = content.bottom - (r + 0.5f) * rowHeight - (paint.descent() + paint.ascent()) / 2f;
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(xAxis.getFormattedLabel(xMin + r), x, y, paint);
                canvas.restore();
            }
        }

        if (legendShown) {
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            float x = getPaddingLeft() + dp(4);
            float y = getHeight() - getPaddingBottom() - dp(4);
            float box = dp(legend.getTextSize());
            for (BarDataSet set : sets) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - box, x + box, y, paint);
                x += box + dp(4);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, y, paint);
                x += paint.measureText(set.getLabel()) + dp(12);
            }
        }
    }

    private static float xFor(float value, RectF content, float min, float max) {
        return content.left + (value - min) / (max - min) * content.width();
    }

    private String valueText(BarEntry e, int dataSetIndex) {
        IValueFormatter formatter = data.getValueFormatter();
        if (formatter != null) return formatter.getFormattedValue(e.getY(), e, dataSetIndex, viewPortHandler);
        // Without a formatter, values always show one decimal; the library's default formatter
        // picks the decimals from the data.
        return String.format(java.util.Locale.getDefault(), "%.1f", e.getY());
    }

    private static boolean hasLabels(List<BarDataSet> sets) {
        for (BarDataSet set : sets) if (set.getLabel() != null && !set.getLabel().isEmpty()) return true;
        return false;
    }

    /** A value axis across the top (left axis) or bottom (right axis): labels and grid lines. */
    private void drawValueAxis(Canvas canvas, RectF content, YAxis axis, float min, float max, float baseline) {
        if (!axis.isEnabled()) return;
        int count = axis.getLabelCount();
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(1f);
        // forced: exactly count labels evenly spread; else steps rounded up to the granularity
        float step = (max - min) / (count - 1);
        if (!axis.isForceLabelsEnabled() && axis.getGranularity() > 0) {
            step = Math.max(axis.getGranularity(), (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity());
        }
        for (int i = 0; min + i * step <= max + step * 1e-3f; i++) {
            float value = min + i * step;
            float x = xFor(value, content, min, max);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(value), x, baseline, paint);
        }
    }
}
