/*
 * Custom View that draws a vertical wheel of text rows and lets the user drag it. selected indexes
 * the row on the center line and offset holds the partial drag; onTouchEvent updates both and
 * onDraw reads them. Subclasses supply getItemText for labels and onItemSelected, which fires on
 * each finger release or cancel. setData copies the list and resets to the first row, and
 * setSelected moves the wheel without a callback.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器的公共部分（PickerView、PickerScrollView* 共用）：
 * 竖直排列的文字，中间一行为选中项；上下拖动切换，松手时回调选中项。
 * setSelected 只改变选中位置，不回调。
 */
abstract class WheelPickerBase<T> extends View {
    /** 可见行数 */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Own copy of the items; later changes to the caller's list are not seen until setData is
     * called again.
     */
    private final List<T> data = new ArrayList<>();
    private int selected = 0;
    /**
     * Pixel shift of the wheel from its rest position; onTouchEvent keeps it within about half a
     * row, and it is zeroed on release.
     */
    private float offset = 0;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final float maxTextSize;
    private final float minTextSize;

    WheelPickerBase(Context context) {
        this(context, null);
    }

    WheelPickerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        // Row height scales with density and text sizes with scaledDensity, so text follows the
        // user's font-size setting; at density 2 a row is 80 px.
        itemHeight = 40 * density;
        maxTextSize = 18 * scaled;
        minTextSize = 13 * scaled;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
    }

    /** 一项显示的文字 */
    protected abstract String getItemText(T item);

    /** 选中回调，子类转交给各自的监听器 */
    protected abstract void onItemSelected(T item);

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Resets to the first row without any callback, even when the new data is empty.
        selected = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    /** 设置选中位置（超出范围时取最近的有效位置），不触发回调 */
    public void setSelected(int index) {
        if (data.isEmpty()) {
            selected = 0;
        } else {
            // Clamped into range: with 4 items, -3 becomes 0 and 9 becomes 3.
            selected = Math.max(0, Math.min(index, data.size() - 1));
        }
        offset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height plus padding, and resolveSize gives way to an exact or
        // smaller parent limit. Width has no content size of its own, so wrap_content gives only
        // the minimum width.
        int desired = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(desired, heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float range = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Row i sits (i - selected) rows away from the center, shifted by the current drag.
            float y = centerY + (i - selected) * itemHeight + offset;
            float distance = Math.abs(y - centerY);
            // Rows more than one row beyond the visible half-height are not drawn.
            if (distance > range + itemHeight) {
                continue;
            }
            // Linear falloff from 1 at the center to 0 at the edge: with 5 rows of 80 px, range is
            // 200, so a neighbour 80 px away gets scale 0.6, text size 13 + 5 × 0.6 = 16 sp in
            // pixels, and alpha 80 + 175 × 0.6 = 185.
            float scale = Math.max(0f, 1f - distance / Math.max(range, 1f));
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            paint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the midpoint of ascent and descent centers the glyphs vertically on y
            // instead of resting them on it.
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            String text = getItemText(data.get(i));
            canvas.drawText(text == null ? "" : text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture once the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each time the drag passes half a row, the selection steps and offset gives back
                // one row: dragging down 50 px with 80 px rows moves from row 2 to row 1 and
                // leaves offset at -30.
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                // 两端不再继续拖
                if (selected == 0 && offset > 0) {
                    // At the first or last row the overshoot is capped at half a row.
                    offset = Math.min(offset, itemHeight / 2);
                }
                if (selected == data.size() - 1 && offset < 0) {
                    offset = Math.max(offset, -itemHeight / 2);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                // Fires even for a tap with no movement, reporting the current row again.
                onItemSelected(data.get(selected));
                break;
            default:
                break;
        }
        // Once data exists, every event is consumed, so normal View click handling never sees
        // them.
        return true;
    }
}
