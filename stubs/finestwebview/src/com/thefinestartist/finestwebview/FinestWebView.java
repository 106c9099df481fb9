/*
 * Small local replacement for the FinestWebView library (com.thefinestartist.finestwebview),
 * written from this project's calls: new FinestWebView.Builder(activity).toolbarScrollFlags(0)
 * .show(url).
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Opens a web page in a screen of its own, FinestWebViewActivity.
 */
public class FinestWebView {

    static final String EXTRA_URL = "com.thefinestartist.finestwebview.URL";
    static final String EXTRA_TOOLBAR_SCROLL_FLAGS =
            "com.thefinestartist.finestwebview.TOOLBAR_SCROLL_FLAGS";

    /**
     * Collects the screen's options and shows it. Unless told otherwise the toolbar scrolls away
     * with the page and comes back on the first scroll up.
     */
    public static class Builder {

        private final Activity activity;
        private int toolbarScrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** AppBarLayout scroll flags for the toolbar; 0 keeps it in place. */
        public Builder toolbarScrollFlags(int flags) {
            this.toolbarScrollFlags = flags;
            return this;
        }

        /** Starts the screen, which loads the URL. */
        public void show(String url) {
            activity.startActivity(new Intent(activity, FinestWebViewActivity.class)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TOOLBAR_SCROLL_FLAGS, toolbarScrollFlags));
        }
    }
}
