/*
 * Shows the final document, an HTML string passed in at creation, inside a WebView and sends every
 * link the user taps out of that WebView. newInstance stores the content in the fragment
 * arguments, and onCreateView reads it back and loads it. The shared webViewClient routes mailto
 * and tel links to the system email and dialer apps, PDF links to WebActivity, and any other link
 * to a FinestWebView browser. onResume loads the same content again, so the document is shown from
 * the start each time the fragment resumes.
 */
package com.teltezo.claimit.presentation.documentsign.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.databinding.FragmentDocumentFinalBinding;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.Objects;

public class DocumentSignFinalFragment extends Fragment {
    private FragmentDocumentFinalBinding binding;
    /**
     * Starts empty so the WebView still gets a string to load when no arguments were set.
     */
    private String documentContent = "";

    public DocumentSignFinalFragment() {
    }

    /**
     * The content goes under the key "list", which is the key onCreateView reads it back from.
     */
    public static DocumentSignFinalFragment newInstance(String content, String fileName) {
        DocumentSignFinalFragment fragment = new DocumentSignFinalFragment();
        Bundle args = new Bundle();
        args.putString("list", content);
        args.putString("filename", fileName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDocumentFinalBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            documentContent = getArguments().getString("list");
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A null base URL and history URL load the string as inline UTF-8 HTML, so relative links
        // inside it have no base to resolve against.
        binding.webView.loadDataWithBaseURL(null, documentContent, "text/html; charset=utf-8", "utf-8", null);
        // On API 19 and above the WebView draws into a hardware layer; on older versions it uses a
        // software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setupWebViewClient();
        return binding.getRoot();

    }


    private void setupWebViewClient() {
        binding.webView.setWebViewClient(webViewClient);
    }


    /**
     * Assigned when the fragment is constructed, so it already exists when setupWebViewClient
     * attaches it in onCreateView.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // If no installed app handles the mailto or tel intent, the exception is caught and
            // the document stays on screen.
            if (url.startsWith("mailto:")) {
                try {
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No app can handle this link; stay on the document.
                }
            } else if (url.startsWith("tel:")) {
                try {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No app can handle this link; stay on the document.
                }
            } else if (url.contains(".pdf")) {
                Intent intent = WebActivity.getCallingIntent(getActivity(), url);
                startActivity(intent);
            } else {
                // requireNonNull throws if the fragment is no longer attached to an activity when
                // the link is tapped.
                new FinestWebView.Builder(Objects.requireNonNull(getActivity())).toolbarScrollFlags(0).show(url);
            }
            // Returning true for every URL means the WebView never navigates away from the loaded
            // document by itself.
            return true;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Loads the stored content again so the WebView shows the document on each resume, for
        // example after the user comes back from an opened link.
        binding.webView.loadDataWithBaseURL(null, documentContent, "text/html; charset=utf-8", "utf-8", null);
    }
}
