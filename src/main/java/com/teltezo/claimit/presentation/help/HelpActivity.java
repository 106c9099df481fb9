/*
 * Full-screen help page for one help desk entry. The entry arrives as a Parcelable extra, the
 * presenter turns its FAQ content and title into view calls, and the activity renders the HTML in
 * a WebView. The activity also decides whether the chat link is shown, using the presenter's study
 * coordinator or IT help desk flag. Tapping that link opens ChatActivity with the same entry, and
 * any other registered click closes the screen.
 */
package com.teltezo.claimit.presentation.help;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityHelpBinding;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.chatbot.ChatActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

public class HelpActivity extends BaseActivity implements HelpContract.View, View.OnClickListener {

    @Inject
    HelpContract.Presenter presenter;
    private ActivityHelpBinding binding;
    /**
     * Entry read from the launch intent in onCreate. It is kept so the chat screen receives the
     * same entry.
     */
    private HelpDeskModel model;

    /**
     * Stores the entry under the "bundle" key, which is the key onCreate reads back.
     */
    public static Intent getCallingIntent(Context context, HelpDeskModel model) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("bundle", model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        model = getIntent().getParcelableExtra("bundle");
        // presenter is used here, so it must already be injected. It calls displayData and
        // setTitle back, which is why binding is set before this line.
        presenter.onCreate(model);
        // Both sides go through Utils.getStringKeyValue and are matched with contains, so a title
        // that includes the study coordinator text counts as a match. Only when neither known
        // title matches does isHideChatButton apply, and it can only hide the link; otherwise the
        // link keeps its layout visibility.
        if (Utils.getStringKeyValue(this, model.getCoordinatorTitle()).contains(Utils.getStringKeyValue(this, getString(R.string.study_coordinator)))) {
            binding.tvNeedHelp.setVisibility(presenter.isStudyCoordinator() ? View.VISIBLE : View.GONE);
        } else {
            if (Utils.getStringKeyValue(this, model.getCoordinatorTitle()).contains(Utils.getStringKeyValue(this, getString(R.string.it_help_desk)))) {
                binding.tvNeedHelp.setVisibility(presenter.isItHelpDesk() ? View.VISIBLE : View.GONE);
            } else {
                if (model.isHideChatButton()) {
                    binding.tvNeedHelp.setVisibility(View.GONE);
                }
            }
        }
        binding.tvNeedHelp.setOnClickListener(this);
        binding.close.setOnClickListener(this);
    }


    @Override
    protected void injectView() {
        App.getAppComponent().plus(new HelpModule(this)).inject(this);
    }

    @Override
    public void displayData(String data) {

        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // A null base URL and history URL load the string directly. The charset is given both in
        // the MIME type and in the encoding argument.
        binding.webView.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "utf-8", null);

        // Uses a hardware layer on KitKat and later, and a software layer on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void setTitle(String title) {
        binding.tvTitle.setText(title);

        // The chat link text is also set here, from the question_not_answered resource resolved
        // through Utils.getStringKeyValue.
        binding.tvNeedHelp.setText(Utils.getStringKeyValue(this, getString(R.string.question_not_answered)));
    }

    @Override
    public void onClick(View v) {
        // Only the chat link and the close button register this listener in onCreate, so any other
        // view reaching here is the close button.
        if (v.equals(binding.tvNeedHelp)) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("bundle", model);
            startActivity(intent);
        } else {
            finish();
        }
    }

}
