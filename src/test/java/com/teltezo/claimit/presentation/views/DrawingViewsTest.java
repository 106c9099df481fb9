/*
 * Exercises three custom views in a bare activity. A SignaturePad is stroked and cleared while its
 * listener events are recorded, a Pinview is filled box by box by following focus, and a
 * VerticalRangeSeekBar is set in steps and then touched. show attaches a view and forces an exact
 * measure and layout, so touches and drawing have a real size. touch sends one MotionEvent, and
 * hasInk scans a bitmap for any pixel that is not transparent. Native graphics mode makes the
 * bitmaps hold real pixels.
 */
package com.teltezo.claimit.presentation.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.teltezo.claimit.presentation.views.pinview.Pinview;
import com.teltezo.claimit.presentation.views.signaturepad.views.SignaturePad;
import com.teltezo.claimit.presentation.views.verticalseekbar.OnRangeChangedListener;
import com.teltezo.claimit.presentation.views.verticalseekbar.RangeSeekBar;
import com.teltezo.claimit.presentation.views.verticalseekbar.VerticalRangeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing views keep what the user does: a signature, the PIN digits, the seek bar value.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingViewsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void signaturePadHoldsAStrokeUntilCleared() {
        SignaturePad pad = new SignaturePad(activity, null);
        // Without an exact layout the pad would have no size, and neither the stroke nor the
        // bitmap would have room.
        show(pad, 300, 150);
        List<String> events = new ArrayList<>();
        pad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                events.add("start");
            }

            @Override
            public void onSigned() {
                events.add("signed");
            }

            @Override
            public void onClear() {
                events.add("clear");
            }
        });

        // Down, move and up make one stroke from (20,20) to (250,100).
        touch(pad, MotionEvent.ACTION_DOWN, 20, 20);
        touch(pad, MotionEvent.ACTION_MOVE, 120, 80);
        touch(pad, MotionEvent.ACTION_UP, 250, 100);
        // The stroke leaves at least one non-transparent pixel in the transparent export.
        assertTrue(hasInk(pad.getTransparentSignatureBitmap()));

        // Clearing empties the bitmap and fires onClear.
        pad.clear();
        assertFalse(hasInk(pad.getTransparentSignatureBitmap()));
        // The list holds exactly one start, one signed and one clear, in that order, so none fires
        // twice.
        assertEquals(List.of("start", "signed", "clear"), events);
    }

    @Test
    public void pinviewGivesBackTheDigitsTyped() {
        Pinview pinview = new Pinview(activity, null);
        activity.setContentView(pinview);
        // Running the main looper lets work posted during setContentView finish before focus is
        // requested.
        shadowOf(Looper.getMainLooper()).idle();
        // Focus starts in the first box, which the typing loop below relies on.
        pinview.getChildAt(0).requestFocus();

        // Each digit goes into the box that has the focus; typing moves it on.
        for (char digit : "2580".toCharArray()) {
            ((EditText) pinview.findFocus()).setText(String.valueOf(digit));
        }

        // The value joins the boxes in order, so four typed digits read back as "2580".
        assertEquals("2580", pinview.getValue());
    }

    @Test
    public void verticalSeekBarReportsTheValueSetAndTouched() {
        VerticalRangeSeekBar seekBar = new VerticalRangeSeekBar(activity, null);
        // The bar is laid out 60 wide and 400 tall, so y=0 is its top edge.
        show(seekBar, 60, 400);
        List<String> reports = new ArrayList<>();
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float left, float right, boolean isFromUser) {
                reports.add(left + (isFromUser ? " user" : " set"));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        // Ten steps over the range 0 to 10 make each step one unit, so 7.3 snaps to 7.
        seekBar.setSteps(10);
        seekBar.setRange(0, 10);

        // Between steps the value snaps to the nearer one; setting the same value reports it again.
        seekBar.setProgress(7.3f);
        // Setting 7 again reports 7.0 a second time, with isFromUser false.
        seekBar.setProgress(7);
        // The top of the bar is the maximum.
        touch(seekBar, MotionEvent.ACTION_DOWN, 30, 0);
        // Down and up at the same top point make one tap at the maximum.
        touch(seekBar, MotionEvent.ACTION_UP, 30, 0);

        // The two programmatic sets report "set", and the tap reports 10.0 as "user".
        assertEquals(List.of("7.0 set", "7.0 set", "10.0 user"), reports);
    }

    /**
     * Measuring with EXACTLY and laying out at the origin gives the view exactly width by height,
     * without waiting for a layout pass.
     */
    private void show(View view, int width, int height) {
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycling hands the event back to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    /**
     * Returns true at the first pixel whose alpha is not zero; an all-transparent bitmap gives
     * false only after every pixel is checked.
     */
    private static boolean hasInk(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
