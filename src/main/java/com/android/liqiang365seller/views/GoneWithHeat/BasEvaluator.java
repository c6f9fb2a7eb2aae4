package com.android.liqiang365seller.views.GoneWithHeat;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Evaluates a cubic Bezier curve between the start and end points,
 * using p1 and p2 as control points.
 */
public class BasEvaluator implements TypeEvaluator<PointF> {
    private PointF p1;
    private PointF p2;

    public BasEvaluator(PointF p1, PointF p2) {
        this.p1 = p1;
        this.p2 = p2;
    }

    /**
     * t runs from 0 to 1. At t=0 the result is p0 and at t=1 it is p3. At t=0.5 the weights are
     * 0.125, 0.375, 0.375 and 0.125.
     */
    @Override
    public PointF evaluate(float t, PointF p0, PointF p3)
    {
        PointF point = new PointF();
        point.x = p0.x * (1 - t) * (1 - t) * (1 - t) + 3 * p1.x * t * (1 - t) * (1 - t) + 3 * p2.x * t * t * (1 - t) + p3.x * t * t * t;
        point.y = p0.y * (1 - t) * (1 - t) * (1 - t) + 3 * p1.y * t * (1 - t) * (1 - t) + 3 * p2.y * t * t * (1 - t) + p3.y * t * t * t;
        return point;
    }
}
