package com.teltezo.claimit.presentation.views.rulerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler picker. The scale slides under a fixed centre mark as the user drags it; the
 * value under the mark is snapped to the step and reported to the listener. Every interval-th tick
 * is drawn long and labelled.
 */
public class RuleView extends View {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;

    private float minValue;
    private float maxValue = 100f;
    private float value;
    private float step = 1f;
    private int interval = 10;
    private float lastX;
    private OnValueChangedListener listener;

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Ticks are 10 dp apart; one step of value equals this many pixels.
        gap = 10 * density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        markPaint.setColor(Color.RED);
        markPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the scale and the value under the mark, and reports that value.
     *
     * @param interval ticks between two labelled ticks (values below 1 label every tick)
     */
    public void setValue(float min, float max, float current, float step, int interval) {
        // Bounds are stored before snapping because snap reads them. A max below min collapses the
        // range to min.
        this.minValue = min;
        this.maxValue = Math.max(min, max);
        // A step of 0 or less falls back to 1, which keeps the divisions in snap and onDraw
        // finite.
        this.step = step > 0 ? step : 1f;
        this.interval = Math.max(interval, 1);
        this.value = snap(current);
        invalidate();
        // Reports the value even when it has not changed.
        notifyValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging the scale left brings higher values under the mark.
                int ticks = (int) ((lastX - event.getX()) / gap);
                if (ticks != 0) {
                    // Only whole ticks move the value, and the leftover distance stays in lastX.
                    // With a 20 px gap, a 45 px drag left gives 2 ticks and keeps 5 px.
                    lastX -= ticks * gap;
                    float newValue = snap(value + ticks * step);
                    // At either end the snapped value stops changing, so the listener is not told
                    // again.
                    if (newValue != value) {
                        value = newValue;
                        invalidate();
                        notifyValue();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float height = getHeight();
        // Rounded so that float error cannot drop the last tick.
        int count = Math.round((maxValue - minValue) / step);
        for (int i = 0; i <= count; i++) {
            float tickValue = minValue + i * step;
            // Tick positions are relative to the centre mark, which always shows the current
            // value.
            float x = centre + (tickValue - value) / step * gap;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Major ticks are counted from minValue, not from zero.
            boolean major = i % interval == 0;
            canvas.drawLine(x, 0, x, major ? height / 2f : height / 4f, tickPaint);
            if (major) {
                canvas.drawText(String.valueOf((int) tickValue), x, height - textPaint.descent(), textPaint);
            }
        }
        canvas.drawLine(centre, 0, centre, height * 0.6f, markPaint);
    }

    private float snap(float raw) {
        float clamped = Math.max(minValue, Math.min(maxValue, raw));
        // The outer min covers rounding past the top when the range is not a whole number of
        // steps. With min 0, max 95 and step 10, a raw 95 rounds to 100 and is held at 95.
        return Math.min(maxValue, minValue + Math.round((clamped - minValue) / step) * step);
    }

    private void notifyValue() {
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    /**
     * Told the value under the mark whenever it changes.
     */
    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }
}
