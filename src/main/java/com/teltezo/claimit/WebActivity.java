/*
 * Opens a link passed in the intent. When the "open" flag is set and the link is not a PDF, it
 * builds a toolbar and a web view in code and loads the page. Otherwise it hands the link to
 * another app with ACTION_VIEW and finishes at once. The back key steps back through the page
 * history before leaving.
 */
package com.teltezo.claimit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.CustomWebView;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.Locale;

/**
 * Shows a link ("url") as a page in the app when "open" is set. A PDF (by its "type" or its URL),
 * or a link without "open", goes to the device's own viewer instead.
 */
public class WebActivity extends BaseActivity {

    private CustomWebView webView;

    /**
     * Sets only "url", so "open" defaults to false and the link is opened outside; callers wanting
     * the in-app page must add "open" themselves.
     */
    public static Intent getCallingIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        boolean open = getIntent().getBooleanExtra("open", false);
        String type = getIntent().getStringExtra("type");
        // Either test marks a PDF: a type containing "pdf", or a URL containing ".pdf" in any
        // letter case, e.g. "File.PDF?x=1" counts.
        boolean isPdf = (type != null && type.contains("pdf")) || (url != null && url.toLowerCase(Locale.ROOT).contains(".pdf"));
        if (!open || isPdf) {
            // PDFs are forced to type "application/pdf"; other links keep the given type, which
            // may be null.
            openOutside(url, isPdf ? "application/pdf" : type);
            finish();
            return;
        }

        Toolbar toolbar = new Toolbar(this);
        webView = new CustomWebView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the web view all the height left below the toolbar.
        content.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);

        toolbar.setTitle(url);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Links followed on the page stay in the app.
        webView.setCanScroll(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    private void openOutside(String url, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), type);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the link: a toast shows instead, and onCreate still finishes the
            // activity right after.
            Utils.showToast(this, Utils.getStringKeyValue(this, getString(R.string.file_not_found)));
        }
    }

    @Override
    protected void injectView() {
    }

    @Override
    public void onBackPressed() {
        // webView stays null when onCreate took the outside path, so the check falls through to
        // the default back handling.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
