package com.teltezo.claimit.presentation.views.verticalseekbar;

/**
 * Told when the value of a {@link RangeSeekBar} changes and when the user starts and stops
 * dragging its thumb.
 */
public interface OnRangeChangedListener {
    /**
     * RangeSeekBar passes its single value as both leftValue and rightValue.
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
