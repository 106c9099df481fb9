/*
 * Shows the password-reset screen. It inflates the view binding, sets every text through Utils,
 * and passes clicks on the reset and login-now buttons to the injected presenter. The presenter
 * answers through the View methods here, which show a snackbar, finish the activity, or replace
 * the result text and flip to the next flipper child. The presenter field is set by injectView,
 * which builds the password-reset module around this activity. That must happen before any click
 * reaches onClick, because onClick uses the presenter.
 */
package com.teltezo.claimit.presentation.password_reset;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityPasswordResetBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

public class PasswordResetActivity extends BaseActivity implements PasswordResetContract.View, View.OnClickListener {
    private ActivityPasswordResetBinding binding;
    @Inject
    PasswordResetContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setViewText runs, because it reads every view
        // through it.
        binding = ActivityPasswordResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViewText();

    }

    private void setViewText() {
        binding.emailET.setHint(Html.fromHtml(Utils.getStringKeyValue(this, getString(R.string.email_address))));
        binding.tvEmailMsg.setText(Utils.getFormattedString(this, getString(R.string.please_enter_your_registered_email_address)));
        binding.resetPasswordBTN.setText(Utils.getStringKeyValue(this, getString(R.string.reset_password)));
        binding.loginNowBTN.setText(Utils.getStringKeyValue(this, getString(R.string.login_now)));
        binding.textView3.setText(Utils.getFormattedString(this, getString(R.string.password_reset_success)));
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(this, getString(R.string.password_reset)));
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_back);
        // The toolbar back arrow closes the screen, just as goBack does.
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> finish());

        // Both buttons share this activity as their listener, and onClick tells them apart by
        // reference.
        binding.resetPasswordBTN.setOnClickListener(this);
        binding.loginNowBTN.setOnClickListener(this);
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new PasswordResetModule(this)).inject(this);
    }

    @Override
    public void showSuccess(String msg) {
        // The server message replaces the preset success text, then the flipper moves to its next
        // child to show it.
        binding.textView3.setText(Html.fromHtml(Utils.getStringKeyValue(this,msg)));
        binding.flipper.showNext();
    }

    @Override
    public void showInvalidEmailMessage() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.error_wrong_email)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void showError(String error) {
        // Shown briefly on the content root, unlike the invalid-email snackbar, which is attached
        // to rootCL.
        Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this, error), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCheckNetwork() {

    }

    @Override
    public void showErrorSomethingWentWrong() {

    }

    @Override
    public void showErrorUnauthorized() {

    }


    @Override
    public void showAPIError(Throwable error) {
        Snackbar.make(findViewById(android.R.id.content), error.getLocalizedMessage(), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view match neither branch and are ignored. The raw field text,
        // even when empty, goes to the presenter, which validates it.
        if (v.equals(binding.resetPasswordBTN)){
            presenter.onResetPasswordClick(binding.emailET.getText().toString());
        }else if(v.equals(binding.loginNowBTN)){
            presenter.onLoginNowClick();
        }
    }
}
