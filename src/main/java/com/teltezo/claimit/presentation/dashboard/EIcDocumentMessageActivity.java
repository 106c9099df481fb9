/*
 * Shows a message about the signed document, taken from the settings repository, with a button to
 * update it. Pressing the button posts an EICDocEvent with navigate true and closes the screen, so
 * an attached DashboardView can navigate to the signed document. The repository is injected
 * through injectView, which the base activity must call before onCreate reads it.
 */
package com.teltezo.claimit.presentation.dashboard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.DocumentMessgeViewBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.event.EICDocEvent;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EIcDocumentMessageActivity extends BaseActivity implements View.OnClickListener {

    private DocumentMessgeViewBinding binding;
    @Inject
    ISettingsRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DocumentMessgeViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The stored message is treated as a string key and its value is shown; like the title and
        // button label, it passes through Utils.getStringKeyValue.
        binding.tvMsg.setText(Utils.getStringKeyValue(this, repository.getEICDocumentMessage()));
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(this, getString(R.string.signed_ecrf)));
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.btnUpdateDoc.setText(Utils.getStringKeyValue(this, getString(R.string.updated_eic_doc)));
        binding.btnUpdateDoc.setOnClickListener(this);
    }

    @Override
    protected void injectView() {
        App.getAppComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home, and it simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(binding.btnUpdateDoc)) {
            // The event is posted before finish, so a subscriber that is still attached receives
            // it while this screen closes.
            EventBus.getDefault().post(new EICDocEvent(true));
            finish();
        }
    }
}
