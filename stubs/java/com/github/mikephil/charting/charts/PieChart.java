// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.charts.PieChart (not served by any registry here).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;
import java.util.Locale;

/**
 * Draws a pie (or donut) of the data set's values in its colours, the value labels, a centre text,
 * a description and a legend row below. A tap selects a slice (it moves out and the listener is told),
 * a drag turns the pie when rotation is enabled.
 */
public class PieChart extends View {

    private PieData data;
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectedListener;
    private boolean holeTransparent;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    /**
     * The description starts empty here, so nothing is drawn until setDescription gives text;
     * MPAndroidChart 2.x starts with the text "Description" and draws it unless it is set to "".
     */
    private String description = "";
    private boolean drawCenterText = true;
    private float centerTextSize = 12f;
    private String centerText = "";
    private boolean drawHole = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private boolean touchEnabled = true;

    /** Animation progress, 0..1; scales the slices' sweep. */
    private float phase = 1f;
    /** Position in the data set of the selected slice, or -1. */
    private int selected = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path path = new Path();
    private final float density;
    private final float scaledDensity;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastAngle;
    private boolean rotating;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        scaledDensity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setHoleColorTransparent(boolean transparent) {
        holeTransparent = transparent;
        invalidate();
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    public void setDescription(String desc) {
        description = desc == null ? "" : desc;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    /** In sp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
        invalidate();
    }

    public void setCenterText(String text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setData(PieData pieData) {
        data = pieData;
        selected = -1;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /** Grows the slices from nothing over the longer of the two durations (ms). */
    public void animateXY(int durationX, int durationY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // MPAndroidChart animates an X phase and a Y phase separately, each over its own duration;
        // this stub drives one phase over the longer duration.
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (300 * density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    private float legendHeight() {
        return data == null ? 0 : 14 * scaledDensity + 2 * legend.getYEntrySpace() * density + 8 * density;
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        return (getHeight() - legendHeight()) / 2f;
    }

    private float radius() {
        float shift = data == null ? 0 : data.getDataSet().getSelectionShift();
        return Math.max(0, Math.min(getWidth(), getHeight() - legendHeight()) / 2f - shift);
    }

    private float holeRadiusPx() {
        return drawHole ? radius() * holeRadius / 100f : 0;
    }

    private float total() {
        float sum = 0;
        for (Entry e : data.getDataSet().getEntries()) {
            sum += Math.abs(e.getVal());
        }
        return sum;
    }

    private int colorAt(int i) {
        List<Integer> colors = data.getDataSet().getColors();
        return colors.get(i % colors.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data, no entries or a zero total, this stub draws no slices, no legend and no
        // placeholder, while MPAndroidChart draws its no-data text when no data has been set.
        if (data != null && !data.getDataSet().getEntries().isEmpty() && total() > 0) {
            drawSlices(canvas);
            drawLegend(canvas);
        }
        float cx = centerX();
        float cy = centerY();
        if (drawCenterText && centerText.length() > 0) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(centerTextSize * scaledDensity);
            canvas.drawText(centerText, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        if (description.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(9 * scaledDensity);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4 * density, getHeight() - legendHeight() - 4 * density, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private void drawSlices(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        float cx = centerX();
        float cy = centerY();
        float r = radius();
        float hole = holeRadiusPx();
        float total = total();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getVal()) / total * 360f * phase;
            float space = sweep > set.getSliceSpace() ? set.getSliceSpace() : 0;
            double mid = Math.toRadians(angle + sweep / 2);
            float shift = i == selected ? set.getSelectionShift() : 0;
            float dx = (float) Math.cos(mid) * shift;
            float dy = (float) Math.sin(mid) * shift;
            float start = angle + space / 2;
            float arc = sweep - space;
            path.reset();
            oval.set(cx + dx - r, cy + dy - r, cx + dx + r, cy + dy + r);
            if (arc >= 359.99f) {
                // A lone slice is a full circle (arcTo cannot sweep 360 degrees).
                path.addCircle(cx, cy, r, Path.Direction.CW);
                if (hole > 0) {
                    path.addCircle(cx, cy, hole, Path.Direction.CCW);
                }
            } else if (hole > 0) {
                path.arcTo(oval, start, arc);
                oval.set(cx + dx - hole, cy + dy - hole, cx + dx + hole, cy + dy + hole);
                path.arcTo(oval, start + arc, -arc);
            } else {
                path.moveTo(cx + dx, cy + dy);
                path.arcTo(oval, start, arc);
            }
            path.close();
            paint.setColor(colorAt(i));
            canvas.drawPath(path, paint);
            angle += sweep;
        }
        if (hole > 0) {
            float ring = r * transparentCircleRadius / 100f;
            if (ring > hole) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ring - hole);
                paint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(cx, cy, (ring + hole) / 2, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            if (!holeTransparent) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, hole, paint);
            }
        }
        // Value labels in the middle of each slice's band.
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(13 * scaledDensity);
        float labelRadius = (r + hole) / 2;
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float val = Math.abs(entries.get(i).getVal());
            float sweep = val / total * 360f * phase;
            double mid = Math.toRadians(angle + sweep / 2);
            // Only the value is drawn on each slice; MPAndroidChart 2.x also draws the slice's x
            // label there by default (setDrawSliceText).
            String label = usePercentValues
                    ? String.format(Locale.US, "%.1f %%", val / total * 100f)
                    : String.format(Locale.US, "%.1f", entries.get(i).getVal());
            canvas.drawText(label, cx + (float) Math.cos(mid) * labelRadius,
                    cy + (float) Math.sin(mid) * labelRadius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            angle += sweep;
        }
    }

    private void drawLegend(Canvas canvas) {
        List<Entry> entries = data.getDataSet().getEntries();
        List<String> labels = data.getXVals();
        float form = 8 * density;
        float gap = 4 * density;
        float space = legend.getXEntrySpace() * density;
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * scaledDensity);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float rowWidth = 0;
        for (int i = 0; i < entries.size(); i++) {
            rowWidth += form + gap + textPaint.measureText(labelAt(labels, entries.get(i)));
            if (i > 0) {
                rowWidth += space;
            }
        }
        float x = (getWidth() - rowWidth) / 2;
        float y = getHeight() - legendHeight() / 2;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            String label = labelAt(labels, entries.get(i));
            paint.setColor(colorAt(i));
            canvas.drawRect(x, y - form / 2, x + form, y + form / 2, paint);
            x += form + gap;
            canvas.drawText(label, x, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            x += textPaint.measureText(label) + space;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private static String labelAt(List<String> labels, Entry e) {
        return labels != null && e.getXIndex() >= 0 && e.getXIndex() < labels.size() ? labels.get(e.getXIndex()) : "";
    }

    /** Angle of (x, y) around the pie centre, degrees 0..360 clockwise from 3 o'clock. */
    private float angleOf(float x, float y) {
        float a = (float) Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
        return a < 0 ? a + 360 : a;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastAngle = angleOf(x, y);
                rotating = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled && (rotating || Math.hypot(x - downX, y - downY) > touchSlop)) {
                    rotating = true;
                    float a = angleOf(x, y);
                    rotationAngle = (rotationAngle + a - lastAngle + 360) % 360;
                    lastAngle = a;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!rotating) {
                    selectAt(x, y);
                }
                return true;
            default:
                return true;
        }
    }

    private void selectAt(float x, float y) {
        int index = sliceAt(x, y);
        if (index < 0 || index == selected) {
            selected = -1;
            invalidate();
            if (selectedListener != null) {
                selectedListener.onNothingSelected();
            }
            return;
        }
        selected = index;
        invalidate();
        if (selectedListener != null) {
            Entry e = data.getDataSet().getEntries().get(index);
            selectedListener.onValueSelected(e, 0, new Highlight(e.getXIndex(), 0));
        }
    }

    /** Position in the data set of the slice under (x, y), or -1. */
    private int sliceAt(float x, float y) {
        double dist = Math.hypot(x - centerX(), y - centerY());
        float total = total();
        if (dist > radius() || dist < holeRadiusPx() || total <= 0) {
            return -1;
        }
        float rel = (angleOf(x, y) - rotationAngle) % 360;
        if (rel < 0) {
            rel += 360;
        }
        List<Entry> entries = data.getDataSet().getEntries();
        float end = 0;
        for (int i = 0; i < entries.size(); i++) {
            end += Math.abs(entries.get(i).getVal()) / total * 360f;
            if (rel < end) {
                return i;
            }
        }
        return -1;
    }
}
