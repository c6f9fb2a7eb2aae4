package com.android.liqiang365seller.bafgview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 绑定在目标 View 右上角的数字角标。
 * bindTarget 把目标 View 放进一个 FrameLayout（占用目标原来的位置和布局参数），角标覆盖在上面。
 */
public class QBadgeView extends View implements Badge {
    private static final float DRAG_RANGE_DP = 60;

    private View mTargetView;
    private int mBadgeNumber;
    private String mBadgeText;
    private boolean mExact;
    private boolean mShowShadow;
    private int mBackgroundColor = Color.RED;
    private int mTextColor = Color.WHITE;
    private float mTextSize;
    private float mOffsetX;
    private float mOffsetY;
    private OnDragStateChangedListener mDragListener;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    private boolean mDragging;
    private boolean mOutOfRange;
    private float mDragDx;
    private float mDragDy;
    private float mDownX;
    private float mDownY;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        mTextSize = 11 * scaled;
        mOffsetX = dp(1);
        mOffsetY = dp(1);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** 绑定目标 View，返回自身 */
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, params);
            container.addView(targetView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTargetView = targetView;
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        if (badgeNumber < 0) {
            mBadgeText = "";
        } else if (badgeNumber == 0) {
            mBadgeText = null;
        } else {
            mBadgeText = (!mExact && badgeNumber > 99) ? "99+" : String.valueOf(badgeNumber);
        }
        invalidate();
        return this;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        mExact = isExact;
        return setBadgeNumber(mBadgeNumber);
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mTextColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextSize = isSpValue ? size * getResources().getDisplayMetrics().scaledDensity : size;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        mDragListener = listener;
        return this;
    }

    /** 计算角标区域（右上角） */
    private void computeBadgeRect() {
        mTextPaint.setTextSize(mTextSize);
        float height;
        float width;
        if (mBadgeText == null || mBadgeText.length() == 0) {
            height = dp(8);
            width = height;
        } else {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            height = (fm.descent - fm.ascent) + dp(2);
            width = Math.max(height, mTextPaint.measureText(mBadgeText) + dp(8));
        }
        float right = getWidth() - mOffsetX;
        float top = mOffsetY;
        mBadgeRect.set(right - width, top, right, top + height);
        mBadgeRect.offset(mDragDx, mDragDy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeText == null) {
            return;
        }
        computeBadgeRect();
        mBgPaint.setColor(mBackgroundColor);
        if (mShowShadow) {
            mBgPaint.setShadowLayer(dp(2), dp(1), dp(1), Color.parseColor("#33000000"));
        } else {
            mBgPaint.clearShadowLayer();
        }
        float radius = mBadgeRect.height() / 2f;
        canvas.drawRoundRect(mBadgeRect, radius, radius, mBgPaint);
        if (mBadgeText.length() > 0) {
            mTextPaint.setColor(mTextColor);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = mBadgeRect.centerY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mBadgeText, mBadgeRect.centerX(), baseline, mTextPaint);
        }
    }

    /** 只有设置了拖动监听且点在角标上时才拦截触摸，其余交给目标 View */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mDragListener == null || mBadgeText == null) {
                    return false;
                }
                computeBadgeRect();
                if (!mBadgeRect.contains(event.getX(), event.getY())) {
                    return false;
                }
                mDragging = true;
                mOutOfRange = false;
                mDownX = event.getX();
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                mDragListener.onDragStateChanged(OnDragStateChangedListener.STATE_START, this, mTargetView);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return false;
                }
                mDragDx = event.getX() - mDownX;
                mDragDy = event.getY() - mDownY;
                mOutOfRange = Math.hypot(mDragDx, mDragDy) > dp(DRAG_RANGE_DP);
                mDragListener.onDragStateChanged(mOutOfRange
                        ? OnDragStateChangedListener.STATE_DRAGGING_OUT_OF_RANGE
                        : OnDragStateChangedListener.STATE_DRAGGING, this, mTargetView);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                mDragDx = 0;
                mDragDy = 0;
                if (mOutOfRange && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setBadgeNumber(0);
                    mDragListener.onDragStateChanged(OnDragStateChangedListener.STATE_SUCCEED, this, mTargetView);
                } else {
                    mDragListener.onDragStateChanged(OnDragStateChangedListener.STATE_CANCELED, this, mTargetView);
                }
                invalidate();
                return true;
            default:
                return false;
        }
    }
}
