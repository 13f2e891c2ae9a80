// Stand-in circular progress bar: a grey ring with a coloured arc for progress 0..100, optionally animated.
package com.jackandphantom.circularprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressbar extends View {
    /** Animate progress changes made with {@link #a}. */
    public boolean y;

    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fore = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private boolean clockwise = true;
    private ValueAnimator animator;

    public CircleProgressbar(Context context) { this(context, null); }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        back.setStyle(Paint.Style.STROKE);
        back.setColor(Color.LTGRAY);
        back.setStrokeWidth(8);
        fore.setStyle(Paint.Style.STROKE);
        fore.setColor(Color.parseColor("#3F51B5"));
        fore.setStrokeWidth(12);
    }

    public void setBackgroundProgressWidth(int width) { back.setStrokeWidth(width); invalidate(); }

    public void setForegroundProgressWidth(int width) { fore.setStrokeWidth(width); invalidate(); }

    public void setRoundedCorner(boolean rounded) {
        Paint.Cap cap = rounded ? Paint.Cap.ROUND : Paint.Cap.BUTT;
        back.setStrokeCap(cap);
        fore.setStrokeCap(cap);
        invalidate();
    }

    public void setClockwise(boolean clockwise) { this.clockwise = clockwise; invalidate(); }

    public float getProgress() { return progress; }

    /** Sets progress (clamped to 0..100), animated over {@code duration} ms when {@link #y} is set. */
    public void a(float target, int duration) {
        target = Math.max(0f, Math.min(100f, target));
        if (animator != null) animator.cancel();
        if (!y) {
            progress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(va -> {
            progress = (float) va.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(back.getStrokeWidth(), fore.getStrokeWidth()) / 2f;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(oval, back);
        float sweep = progress * 3.6f;
        canvas.drawArc(oval, -90f, clockwise ? sweep : -sweep, false, fore);
    }
}
