package com.teltezo.claimit.presentation.views.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * {@link RangeSeekBar} standing upright: the minimum at the bottom, the maximum at the top.
 */
public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float fractionAt(MotionEvent event) {
        // The track runs from thumbRadius above the bottom to thumbRadius below the top. With
        // height 100 and radius 10, y 90 gives 0 and y 10 gives 1. A view shorter than two radii
        // gives 0.
        float length = getHeight() - 2 * thumbRadius;
        return length <= 0 ? 0f : (getHeight() - thumbRadius - event.getY()) / length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The horizontal bar turned a quarter anticlockwise, so that its start is at the bottom.
        canvas.save();
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        // After the translate and rotate, the bar's length runs along the view's height and its
        // thickness along the width.
        drawBar(canvas, getHeight(), getWidth());
        canvas.restore();
    }
}
