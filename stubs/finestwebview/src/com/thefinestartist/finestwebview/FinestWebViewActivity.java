/*
 * Small local replacement for the FinestWebView library (com.thefinestartist.finestwebview),
 * written from this project's calls: the screen FinestWebView.Builder.show(url) opens. Its views
 * are made in code, so it needs no resources; the app manifest declares it.
 */
package com.thefinestartist.finestwebview;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A toolbar titled with the URL above a WebView that loads it. Links open in the same WebView.
 */
public class FinestWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(FinestWebView.EXTRA_URL);

        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle(url);
        AppBarLayout.LayoutParams toolbarParams = new AppBarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toolbarParams.setScrollFlags(getIntent().getIntExtra(FinestWebView.EXTRA_TOOLBAR_SCROLL_FLAGS, 0));
        AppBarLayout appBar = new AppBarLayout(this);
        appBar.addView(toolbar, toolbarParams);

        // There is no progress bar, menu or swipe-to-refresh here, unlike the library's own
        // FinestWebView screen.
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        CoordinatorLayout.LayoutParams webParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());

        CoordinatorLayout root = new CoordinatorLayout(this);
        root.addView(appBar, new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(webView, webParams);
        setContentView(root);

        webView.loadUrl(url);
    }
}
