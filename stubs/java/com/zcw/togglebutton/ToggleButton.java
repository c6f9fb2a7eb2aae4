// Stand-in for com.zcw.togglebutton.ToggleButton (zcweng ToggleButton), which no registry serves here.
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track (green when on, grey when off) with a white knob, drawn at the
 * end of the view. A click flips it and tells the listener; toggleOn/toggleOff set it and tell the
 * listener; setToggleOff sets it quietly.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int ON_COLOR = Color.parseColor("#4EBB7F");
    private static final int OFF_COLOR = Color.parseColor("#DADBDA");

    private boolean on;
    private OnToggleChanged listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final float density;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(!on, true);
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }

    public void toggleOn() {
        setState(true, true);
    }

    public void toggleOff() {
        setState(false, true);
    }

    public void setToggleOff() {
        setState(false, false);
    }

    /**
     * The knob jumps straight to its new side when the state changes, with no animation, while the
     * library's switch slides it over with a spring animation.
     */
    private void setState(boolean newState, boolean notify) {
        on = newState;
        invalidate();
        if (notify && listener != null) {
            listener.onToggle(on);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), h * 5 / 3);
        if (h <= 0 || w <= 0) {
            return;
        }
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float r = h / 2;
        track.set(right - w, top, right, top + h);
        paint.setColor(on ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        float cx = on ? right - r : right - w + r;
        canvas.drawCircle(cx, top + r, r - 2 * density, paint);
    }
}
