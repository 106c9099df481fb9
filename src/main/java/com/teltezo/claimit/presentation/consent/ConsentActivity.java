/*
 * Collects a participant's first and last name and, once both are filled in, opens the signature
 * screen with them. Every visible label and hint is looked up through Utils.getStringKeyValue,
 * keyed by a string resource. Validation runs only when Next is tapped, and missing-name errors
 * are shown on the matching text input layouts.
 */
package com.teltezo.claimit.presentation.consent;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityConsentBinding;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class ConsentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the inflated layout; the toolbar, fields, input layouts and Next button are all
     * reached through it from onCreate and onClick.
     */
    private ActivityConsentBinding binding;

    @Override
    protected void injectView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConsentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(this, getString(R.string.consent)));
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.toolbar.setNavigationOnClickListener(menuItem -> finish());
        binding.btnNext.setText(Utils.getStringKeyValue(this, getString(R.string.next)));
        binding.etLastname.setHint(Utils.getStringKeyValue(this, getString(R.string.last_name)));
        binding.etFirstName.setHint(Utils.getStringKeyValue(this, getString(R.string.first_name)));
        // Only onTextChanged does any work here; TextWatcher requires the other two callbacks, so
        // they are left empty.
        binding.etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The error clears only when more than one character arrives at once, as in a
                // paste; single keystrokes leave it showing.
                if (count > 1) {
                    binding.TILfirstName.setError("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Works the same way as the first-name watcher, but for the last-name field and its own
        // input layout.
        binding.etLastname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (count > 1) {
                    binding.TILlastName.setError("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.btnNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The two fields are checked separately so that both errors can appear after one tap. For
        // example, a blank first name with a last name of Lee sets only the first-name error and
        // does not navigate. The text is not trimmed, so a value made only of spaces counts as
        // filled.
        String firstName = binding.etFirstName.getText().toString();
        String lastname = binding.etLastname.getText().toString();
        if (TextUtils.isEmpty(firstName)) {
            binding.TILfirstName.setError(Utils.getStringKeyValue(this, getString(R.string.please_enter_first_name)));
        }
        if (TextUtils.isEmpty(lastname)) {
            binding.TILlastName.setError(Utils.getStringKeyValue(this, getString(R.string.please_enter_last_name)));
        }
        // Navigation needs both names. This activity is not finished here, so going back returns
        // to the filled-in form.
        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastname)) {
            startActivity(ConsentSignActivity.getCallingIntent(this, firstName, lastname));
        }
    }
}
