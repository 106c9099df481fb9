/*
 * Shows a task's web page in a WebView. The activity reads a row id from its intent and asks the
 * injected presenter to load that task; the presenter hands the row back through setupData.
 * setupData picks a URL by task type and installs a WebViewClient that keeps links inside the
 * view, sends PDF links to another app and hides the progress bar. The toolbar's up arrow closes
 * the screen.
 */
package com.teltezo.claimit.presentation.ihealth;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.teltezo.claimit.databinding.ActivityIhealthBinding;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

public class IHealthActivity extends BaseActivity implements IHealthContract.View {

    @Inject
    IHealthContract.Presenter presenter;
    private ActivityIhealthBinding binding;

    /**
     * The id goes under the key "id", which onCreate reads back.
     */
    public static Intent getCallingIntent(Context context, long id) {
        Intent intent = new Intent(context, IHealthActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIhealthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar.toolbar);

        // setSupportActionBar must run first, or there is no bar to return here; the up arrow is
        // what sends android.R.id.home to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // An intent without an "id" extra falls back to 1. presenter must already be set by
        // injectView when the next line runs.
        long id = getIntent().getLongExtra("id", 1);
        presenter.onCreate(id);
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new IHealthModule(this)).inject(this);
    }

    @Override
    public void setupData(TaskTable stageTask) {
        setTitle((Utils.getStringKeyValue(this, stageTask.getTaskTitle())));
        Gson gsonW = new Gson();
        TaskDetails taskDetails = gsonW.fromJson(stageTask.getTaskDetails(), TaskDetails.class);
        binding.webView.getSettings().setJavaScriptEnabled(true);

        // web_view tasks open their own URL, passed through the same key lookup as the title; any
        // other type opens the auth URL unchanged.
        if (stageTask.taskType == TaskTable.TaskType.web_view) {
            //load provided URL
            binding.webView.loadUrl(Utils.getStringKeyValue(this, taskDetails.getUrl()));
        } else {
            // default behave
            binding.webView.loadUrl(taskDetails.getAuthURL());
        }

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The page is laid out at its declared viewport width and starts zoomed out, so the whole
        // width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links ending in ".pdf" go to an outside PDF viewer. If no app can take the
                // intent, the link is ignored.
                if (url.endsWith(".pdf")){
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from loading the URL by itself, so non-PDF
                // links stay in this view only because of the loadUrl call above.
                return true;
            }

            // This is the same PDF and in-view handling for the request-based callback, which
            // newer Android versions call instead of the String one.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (String.valueOf(request.getUrl()).endsWith(".pdf")){
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setDataAndType(Uri.parse(String.valueOf(request.getUrl())), "application/pdf");
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    view.loadUrl(String.valueOf(request.getUrl()));
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A finished page with progress below 100, such as 80, shows the bar again.
                if (binding.webView.getProgress() == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }

            // Load, HTTP and SSL errors all hide the bar. The super calls keep the default
            // behaviour, which for SSL errors cancels the load.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, handled or not, is still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
