/*
 * Animator evaluator that moves a point along a cubic Bézier curve from the start value to the end
 * value, bending toward the two control points given at construction.
 */
package com.pelvebex.wsyt.app;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 贝塞尔曲线
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float time, PointF startValue, PointF endValue) {
        // Bernstein weights: at time 0.5 each factor is 0.5, giving 0.125, 0.375, 0.375 and 0.125;
        // with x values 0, 0, 100 and 100 the point lands at x 50.
        float timeLeft = 1.0f - time;
        PointF point = new PointF();
        point.x = timeLeft * timeLeft * timeLeft * startValue.x
                + 3 * timeLeft * timeLeft * time * pointF1.x
                + 3 * timeLeft * time * time * pointF2.x
                + time * time * time * endValue.x;
        point.y = timeLeft * timeLeft * timeLeft * startValue.y
                + 3 * timeLeft * timeLeft * time * pointF1.y
                + 3 * timeLeft * time * time * pointF2.y
                + time * time * time * endValue.y;
        return point;
    }
}
