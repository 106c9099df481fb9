package com.teltezo.claimit.presentation.views.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal seek bar with one thumb over a range. With steps set, values snap to the step
 * marks. Each change, from the user or from setProgress, is reported to the listener with the
 * thumb's value as both left and right value.
 */
public class RangeSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float thumbRadius;

    private float minValue;
    private float maxValue = 100f;
    private int steps;
    private float value;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.DKGRAY);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Number of equal steps between the minimum and the maximum; 0 lets the value move freely.
     */
    public void setSteps(int steps) {
        // Negative counts act as 0. The current value is snapped again, which may report a change.
        this.steps = Math.max(steps, 0);
        updateValue(value, false);
    }

    /**
     * Sets the minimum and maximum; a value outside them is moved to the nearest end.
     */
    public void setRange(float min, float max) {
        this.minValue = min;
        this.maxValue = Math.max(min, max);
        // The current value is clamped and snapped again to fit the new range.
        updateValue(value, false);
    }

    /**
     * Moves the thumb to the given value (snapped and kept in range) and reports it.
     */
    public void setProgress(float progress) {
        float old = value;
        updateValue(progress, false);
        // updateValue reports only a change, so an unchanged value is reported here. Each call
        // therefore reports exactly once.
        if (old == value) {
            notifyChanged(false);
        }
    }

    /**
     * Where the thumb sits along the track, from 0 (minimum) to 1 (maximum).
     */
    protected float getFraction() {
        // An empty range puts the thumb at the start and avoids dividing by zero.
        return maxValue == minValue ? 0f : (value - minValue) / (maxValue - minValue);
    }

    /**
     * The fraction of the track (0 at the minimum, 1 at the maximum) that a touch points at.
     */
    protected float fractionAt(MotionEvent event) {
        float length = getWidth() - 2 * thumbRadius;
        // The thumb's centre travels between points thumbRadius in from each edge. A 224 px view
        // with a radius of 12 gives a length of 200, so x = 112 maps to 0.5. A view too narrow for
        // this maps every touch to 0.
        return length <= 0 ? 0f : (event.getX() - thumbRadius) / length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    // isLeft is always true, since there is only one thumb.
                    listener.onStartTrackingTouch(this, true);
                }
                // A touch moves the thumb straight to the finger.
                moveTo(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before the listener hears that tracking stopped.
                moveTo(event);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBar(canvas, getWidth(), getHeight());
    }

    /**
     * Draws the track, its filled part and the thumb along the x axis.
     */
    protected void drawBar(Canvas canvas, float length, float thickness) {
        float y = thickness / 2f;
        float start = thumbRadius;
        // The thumb circle stays inside the view at both ends.
        float end = length - thumbRadius;
        float thumb = start + (end - start) * getFraction();
        canvas.drawLine(start, y, end, y, trackPaint);
        canvas.drawLine(start, y, thumb, y, progressPaint);
        canvas.drawCircle(thumb, y, thumbRadius, progressPaint);
    }

    private void moveTo(MotionEvent event) {
        // Touches beyond either end of the track clamp to min or max.
        float fraction = Math.max(0f, Math.min(1f, fractionAt(event)));
        updateValue(minValue + fraction * (maxValue - minValue), true);
    }

    /**
     * Snaps and clamps the new value; reports it when it differs from the current one.
     */
    private void updateValue(float raw, boolean fromUser) {
        float newValue = Math.max(minValue, Math.min(maxValue, raw));
        if (steps > 0) {
            float stepSize = (maxValue - minValue) / steps;
            // For a range of 0–100 with 4 steps, the marks are every 25, so 60 snaps to 50 and 63
            // snaps to 75.
            newValue = minValue + Math.round((newValue - minValue) / stepSize) * stepSize;
        }
        // Exact float comparison, so only a real change redraws and notifies.
        if (newValue != value) {
            value = newValue;
            invalidate();
            notifyChanged(fromUser);
        }
    }

    private void notifyChanged(boolean fromUser) {
        if (listener != null) {
            listener.onRangeChanged(this, value, value, fromUser);
        }
    }
}
