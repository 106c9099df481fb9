package com.teltezo.claimit.presentation.chatbot.call;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.teltezo.claimit.databinding.ActivityHelpBinding;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

/**
 * Shows the help desk's "call now" content and dials its phone number on request. The help desk
 * entry arrives as the "bundle" extra; the screen shares the help layout.
 */
public class CallActivity extends BaseActivity implements View.OnClickListener {

    private ActivityHelpBinding binding;
    private HelpDeskModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The starter must put a HelpDeskModel under "bundle"; every line below reads it without a
        // null check.
        model = getIntent().getParcelableExtra("bundle");

        binding.tvTitle.setText(Utils.getStringKeyValue(this, model.getCallNowLabel()));
        // With a null base URL, relative links and images in the content do not resolve.
        binding.webView.loadDataWithBaseURL(null,
                Utils.replaceFontSize(Utils.getStringKeyValue(this, model.getCallNowContent())),
                "text/html; charset=utf-8", "utf-8", null);
        // An empty number hides the link, so no dial intent goes out with a bare "tel:".
        if (TextUtils.isEmpty(model.getPhoneNo())) {
            binding.tvNeedHelp.setVisibility(View.GONE);
        } else {
            binding.tvNeedHelp.setText(model.getPhoneNo());
        }
        binding.tvNeedHelp.setOnClickListener(this);
        binding.close.setOnClickListener(this);
    }

    /**
     * Nothing is injected: this screen has no presenter.
     */
    @Override
    protected void injectView() {
    }

    @Override
    public void onClick(View v) {
        if (v.equals(binding.tvNeedHelp)) {
            // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
            // permission.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getPhoneNo())));
        } else {
            // Every other click comes from the close button.
            finish();
        }
    }
}
