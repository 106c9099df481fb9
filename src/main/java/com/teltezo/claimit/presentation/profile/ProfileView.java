/*
 * Custom layout that shows the participant's pin, name and trial and routes taps. Each constructor
 * calls init, which builds a ProfileModule around this view, injects the presenter, inflates the
 * layout, then asks the presenter to fill in the text; injection comes first because every later
 * step uses the presenter or the binding. Tapping change password goes to the listener set by the
 * host, and the need-help link opens the chat screen.
 */
package com.teltezo.claimit.presentation.profile;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ViewProfileBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;

import javax.inject.Inject;

public class ProfileView extends ConstraintLayout implements ProfileContract.View, View.OnClickListener {

    private ViewProfileBinding binding;
    /**
     * Set by the host after construction and null until then, which onClick tolerates by ignoring
     * the change-password tap.
     */
    private ProfileViewListener listener;
    @Inject
    ProfileContract.Presenter presenter;

    public ProfileView(Context context) {
        super(context);
        init();
    }

    public ProfileView(Context context,
                       AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileView(Context context,
                       AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void init() {
        App.getAppComponent()
                .plus(new ProfileModule(this))
                .inject(this);
        binding = ViewProfileBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        // Decided once at creation, so a later change in the stored token does not update the link
        // until the view is rebuilt.
        if (presenter.isStudyCoordinator()) {
            binding.tvNeedHelp.setVisibility(View.VISIBLE);
        } else {
            binding.tvNeedHelp.setVisibility(View.GONE);
        }
        setViewText();
        binding.btnChangePassword.setOnClickListener(this);
        binding.tvUserName.setOnClickListener(this);
        binding.tvNeedHelp.setOnClickListener(this);
        // Must follow inflation, because the show methods it triggers write into the binding.
        presenter.init();
    }

    private void setViewText() {
        binding.tvNeedHelp.setText(Html.fromHtml(Utils.getFormattedString(getContext(), getContext().getString(R.string.need_help))));
        binding.btnChangePassword.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.change_password)));
    }

    public void setProfileViewListener(ProfileViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void showParticipantID(String pin) {
        // Appends ' #' and the pin to the label text, so pin 123 gives the label followed by '
        // #123'.
        binding.tvParticipateId.setText(Utils.getStringKeyValue(getContext(),
                getContext().getString(R.string.participant_id_colon)) + " #" + pin);
    }

    @Override
    public void showName(String name) {
        binding.tvUserName.setText(name);
    }

    @Override
    public void showTrialName(String trialName) {
        binding.tvTrialName.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.trial)) + " " + trialName);
    }

    @Override
    public void showMessage(Boolean message) {
        // true means both export files were written; false covers any failure and shows the
        // storage permission message.
        if(message.equals(true)){
            Utils.showSnackBar(this, Utils.getStringKeyValue(getContext(), getContext().getString(R.string.db_exported_successfully)), Snackbar.LENGTH_LONG).show();

        }else{
            Utils.showSnackBar(this, Utils.getStringKeyValue(getContext(), getContext().getString(R.string.allow_storage_image_permission)), Snackbar.LENGTH_LONG).show();

        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on which bound child was tapped, comparing it with each one in turn.
        if (v.equals(binding.btnChangePassword)) {
            if (listener != null) {
                listener.showChangePasswordView();
            }
        } else if (v.equals(binding.tvUserName)) {
            onUserName();
        } else if (v.equals(binding.tvNeedHelp)) {
            App.openChatActivity(getContext());
        }
    }

    private void onUserName() {

    }

    /**
     * Exports the app's claimitDB.db database when storage permission is granted; when the user
     * denied but may still be asked again, shows a multi-line snackbar explaining the permission;
     * a permanent denial does nothing.
     */
    private void onPermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            File file = getContext().getDatabasePath("claimitDB.db");
            presenter.exportDB(file);
        } else if (permission.shouldShowRequestPermissionRationale) {
            Snackbar snackbar = Utils.showSnackBar(this,
                    Utils.getStringKeyValue(getContext(), getContext().getString(R.string.allow_storage_image_permission)),
                    Snackbar.LENGTH_LONG)
                    .setAction(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.ok_uppercase)), next -> onUserName());
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setMaxLines(5);  // show multiple line
            snackbar.show();
        }
    }


    /**
     * Implemented by ProfileFragment to move its flipper to the change-password panel.
     */
    public interface ProfileViewListener {
        void showChangePasswordView();
    }

}
