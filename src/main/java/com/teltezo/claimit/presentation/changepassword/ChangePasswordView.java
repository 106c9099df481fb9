/*
 * A custom ConstraintLayout that draws the change-password screen and acts as the passive view for
 * an injected presenter. Every constructor runs init, which injects the presenter through a module
 * that holds this view, inflates the layout, wires the clicks and fills in texts from Utils.
 * Clicks go to the host listener, open the chat screen, or pass the three field values to the
 * presenter. The presenter then calls back the contract methods here to show progress, validation
 * errors and results. The host must set the listener before the back link is used.
 */
package com.teltezo.claimit.presentation.changepassword;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ViewChangePasswordBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

public class ChangePasswordView extends ConstraintLayout implements ChangePasswordContract.View, View.OnClickListener {

    /**
     * Filled in by the injection in init, so it stays null until the component has injected this
     * view.
     */
    @Inject
    ChangePasswordContract.Presenter presenter;
    private ChangePasswordViewListener listener;
    private ViewChangePasswordBinding binding;
    /**
     * Keeps the most recent loading dialog so that hideProgress can cancel it later.
     */
    private ProgressDialog pd;

    public ChangePasswordView(Context context) {
        super(context);
        init();
    }

    public ChangePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChangePasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Injection has to run before the binding is used, because the visibility of the help link
     * depends on the presenter. The three click listeners are set on this view, and onClick tells
     * the links apart.
     */
    public void init() {
        App.getAppComponent().plus(new ChangePasswordModule(this))
                .inject(this);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            binding = ViewChangePasswordBinding.inflate(inflater, this, true);
        }
        // The help link is shown only when the presenter reports a study coordinator. Otherwise it
        // is GONE, so it also takes no layout space.
        binding.tvNeedHelp.setVisibility(this.presenter.isStudyCoordinator() ? VISIBLE : GONE);
        binding.tvBackProfile.setOnClickListener(this);
        binding.tvUpdatePassword.setOnClickListener(this);
        binding.tvNeedHelp.setOnClickListener(this);
        setViewText();
    }

    private void setViewText() {
        binding.tvBackProfile.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.back_to_profile)));
        binding.tvUpdatePassword.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.update_password)));
        // Unlike the other labels, this text goes through getFormattedString and is parsed as
        // legacy HTML, so it may carry markup.
        binding.tvNeedHelp.setText(HtmlCompat.fromHtml(Utils.getFormattedString(getContext(), getContext().getString(R.string.need_help)), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.tvChangePassword.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.change_password)));
        binding.etCurrentPassword.setHint(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.current_password)));
        binding.etNewPassword.setHint(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.new_password)));
        binding.etConfirmPassword.setHint(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.confirm_password)));
    }

    /**
     * The listener is held here and used only when the back-to-profile link is tapped.
     */
    public void setChangePasswordViewListener(ChangePasswordViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void showProgress() {
        pd = Utils.showLoadingDialog(this.getContext());
    }

    @Override
    public void hideProgress() {
        // This guard makes it harmless to hide the dialog before any showProgress call, or after
        // the dialog has already closed.
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
    }

    @Override
    public void showFieldError() {
        Utils.showSnackBar(ChangePasswordView.this, Utils.getStringKeyValue(getContext(), getContext().getString(R.string.fill_field)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showPasswordLengthError() {
        Utils.showSnackBar(ChangePasswordView.this, Utils.getStringKeyValue(getContext(), getContext().getString(R.string.password_length_error)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showPasswordMatchError() {
        Utils.showSnackBar(ChangePasswordView.this, Utils.getStringKeyValue(getContext(), getContext().getString(R.string.password_unmatch)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUpdateButton(boolean isEnabled) {
        binding.tvUpdatePassword.setEnabled(isEnabled);
    }

    @Override
    public void showError(String error) {
        // The presenter passes in the error text itself rather than a string key, so it is
        // formatted but not looked up.
        Utils.showSnackBar(ChangePasswordView.this, Utils.getFormattedString(getContext(), error), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccess(String message) {
        Utils.showSnackBar(ChangePasswordView.this, Utils.getFormattedString(getContext(), message), Snackbar.LENGTH_SHORT).show();
        // All three fields are cleared only after a successful update. After an error, the user's
        // input stays in place.
        binding.etConfirmPassword.setText("");
        binding.etCurrentPassword.setText("");
        binding.etNewPassword.setText("");
    }

    @Override
    public void checkIsValidAndUpdateMessage(String password) {
        // The validity message is worked out again from the given password on each call and
        // replaces the previous message.
        binding.tvInvalidPasswordMessageDynamic.setText(Utils.isValidPasswordMessage(this.getContext(), password));
    }

    @Override
    public void showErrorUnauthorized() {

    }

    @Override
    public void showErrorSomethingWentWrong() {
        Utils.showSnackBar(ChangePasswordView.this, Utils.getStringKeyValue(getContext(), getContext().getString(R.string.error_something_went_wrong)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCheckNetwork() {
        Utils.showSnackBar(ChangePasswordView.this, Utils.getStringKeyValue(getContext(), getContext().getString(R.string.error_network)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showAPIError(Throwable throwable) {
        // The throwable's localized message is shown as it is, without a string-key lookup.
        Utils.showSnackBar(ChangePasswordView.this, throwable.getLocalizedMessage(), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Only three views are registered, so the final else branch stands for the update link.
        // The back branch relies on a listener having been set.
        if (v.equals(binding.tvBackProfile)) {
            this.listener.showProfileView();
        } else if (v.equals(binding.tvNeedHelp)) {
            App.openChatActivity(getContext());
        } else {
            this.presenter.updatePassword(Utils.getText(binding.etCurrentPassword), Utils.getText(binding.etNewPassword), Utils.getText(binding.etConfirmPassword));
        }
    }

    /**
     * Implemented by the host so that this view can return to the profile screen.
     */
    public interface ChangePasswordViewListener {
        void showProfileView();
    }
}
