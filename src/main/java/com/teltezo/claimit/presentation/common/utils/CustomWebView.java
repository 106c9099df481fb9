package com.teltezo.claimit.presentation.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView with switchable touch scrolling and an over-scroll callback.
 */
public class CustomWebView extends WebView {

    /**
     * Optional; onOverScrolled checks it for null before use.
     */
    OnOverScrolledCallback callback;
    /**
     * False by default, so touch events are ignored until setCanScroll(true) is called.
     */
    boolean canScroll = false;

    /**
     * Instantiates a new Custom web view.
     *
     * @param context the context
     */
    public CustomWebView(Context context) {
        // Every constructor passes its context through getFixedContext, so they all behave the
        // same on every API level.
        super(getFixedContext(context));
    }

    /**
     * Instantiates a new Custom web view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    /**
     * Instantiates a new Custom web view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    /**
     * Instantiates a new Custom web view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     * @param defStyleRes  the def style res
     */
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Defines the callback for scroll listener
     *
     * @param onOverScrolledCallback the on over scrolled callback
     */
    public void setOnOverScrolledCallback(OnOverScrolledCallback onOverScrolledCallback) {
        this.callback = onOverScrolledCallback;
    }

    /**
     * Boolean defining whether the scroll is enabled or not.
     *
     * @param canScroll the can scroll
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * The callback runs before the default handling, with the same arguments.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (callback != null) {
            callback.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    private static Context getFixedContext(Context context) {
        // Applies only to API 21 and 22, where a WebView is created with a fresh configuration
        // context instead of the given one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    /**
     * Callback definition for onOverScrolled
     */
    public interface OnOverScrolledCallback {
        /**
         * On over scrolled.
         *
         * @param scrollX  the scroll x
         * @param scrollY  the scroll y
         * @param clampedX the clamped x
         * @param clampedY the clamped y
         */
        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            // Keeps parent views such as scroll containers from taking over the gesture while this
            // view scrolls.
            requestDisallowInterceptTouchEvent(true);
            return super.onTouchEvent(ev);
        }
        // Returning false consumes nothing, so touches pass to the parent and the page does not
        // scroll.
        return false;
    }
}
