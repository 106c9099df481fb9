/*
 * Shows one training media item that arrives in the launching intent: its title, its description,
 * and a WebView that loads the item's URL. The activity forwards its resume, pause and destroy
 * steps to the WebView. It also saves and restores the WebView's state through the instance-state
 * bundle. The inner chrome client handles fullscreen video by placing the view that the page
 * supplies over the whole window with immersive flags. When the page leaves fullscreen, it puts
 * back the earlier system UI flags and orientation.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityMediaPlayerBinding;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class MediaPlayerActivity extends BaseActivity {

    TrainingMediaDetails mediaDetails;
    ActivityMediaPlayerBinding binding;

    @Override protected void injectView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMediaPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent() != null) {
            // The list screen's row click puts a TrainingMediaDetails under "media", and the cast
            // depends on that; the fields below read title, description and URL from it.
            mediaDetails = (TrainingMediaDetails) getIntent().getSerializableExtra("media");
            binding.tvDescriptionText.setText(Utils.getStringKeyValue(this, mediaDetails.getDescription()));
            setVideoViewData(mediaDetails);
            setTitle(Utils.getStringKeyValue(this, mediaDetails.getTitle()));
        }
    }

    private void setVideoViewData(TrainingMediaDetails mediaDetails) {
        // The chrome client is attached before loadUrl so that the page's first fullscreen request
        // already reaches MyChrome.
        binding.webView.setWebChromeClient(new MyChrome());
        binding.webView.setMixedContentAllowed(true);
        binding.webView.loadUrl(Utils.getStringKeyValue(this, mediaDetails.getUrl()));


    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView writes its own state into the same bundle that onRestoreInstanceState later
        // hands to restoreState.
        binding.webView.saveState(outState);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        binding.webView.restoreState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen; the event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override protected void onPause() {
        // Pausing runs before super, mirroring onResume, where the WebView resumes after super.
        binding.webView.onPause();
        super.onPause();
    }

    @Override protected void onDestroy() {
        binding.webView.onDestroy();
        super.onDestroy();
    }

    /**
     * mCustomView and mCustomViewCallback are set together on show and cleared together on hide; a
     * non-null mCustomView means fullscreen is currently showing.
     */
    private class MyChrome extends WebChromeClient {

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {}

        /**
         * Returns null while no fullscreen view is attached; otherwise it decodes the video_poster
         * drawable anew on each call.
         */
        public Bitmap getDefaultVideoPoster()
        {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
        }

        /**
         * Undoes onShowCustomView in reverse order and then tells the WebView through its callback
         * that fullscreen has ended. It expects an earlier show call, because that call stores the
         * view, flags, orientation and callback used here.
         */
        public void onHideCustomView()
        {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback)
        {
            // A show request that arrives while a view is already attached works as a toggle: the
            // current view is hidden and the new one is not attached.
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // The UI flags and orientation are captured before anything changes, so that
            // onHideCustomView can restore them exactly.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The layout flags let the fullscreen view draw beneath the status and navigation
            // bars, and the hide and immersive flags remove those bars.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }
}
