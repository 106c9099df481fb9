/*
 * Gives typed access to the item_login_success layout's AppCompatButton and label TextView.
 * inflate adds the layout's views directly into a required parent and passes that parent to bind,
 * which looks both views up by id beneath it. Lookups run button first, then label, and bind
 * throws on the first one it cannot find.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

import java.util.Objects;

/**
 * ViewBinding class for the `item_login_success` layout.
 * This class is responsible for binding the UI elements in the 'item_login_success' layout to view code.
 */
public final class ItemLoginSuccessBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatButton btnEnterPassword;

    @NonNull
    public final TextView tvSuccessLabel;

    private ItemLoginSuccessBinding(@NonNull View rootView,
            @NonNull AppCompatButton btnEnterPassword, @NonNull TextView tvSuccessLabel) {
        this.rootView = rootView;
        this.btnEnterPassword = btnEnterPassword;
        this.tvSuccessLabel = tvSuccessLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the views are inflated into it; a null one fails here with
        // the message "parent".
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.item_login_success, parent);
        // Binding the parent rather than an inflated root means getRoot returns the parent, and
        // the lookups search the views the inflater just added to it.
        return bind(parent);
    }

    @NonNull
    public static ItemLoginSuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btnEnterPassword;
            AppCompatButton btnEnterPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterPassword == null) {
                break missingId;
            }

            id = R.id.tvSuccessLabel;
            TextView tvSuccessLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessLabel == null) {
                break missingId;
            }

            return new ItemLoginSuccessBinding(rootView, btnEnterPassword,
                    tvSuccessLabel);
        }
        // getResourceName expands the failing int id to its package:type/entry form, e.g. ending
        // in ":id/btnEnterPassword" when the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
