/*
 * Gives typed access to the two views of the item_login_pinview layout. inflate adds the layout's
 * views directly into a required parent and passes that parent to bind, which finds a Pinview and
 * a label TextView beneath it by id. If either is absent, bind throws, naming the first missing
 * id.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.views.pinview.Pinview;

import java.util.Objects;

/**
 * ViewBinding class for the `item_login_pinview` layout.
 * This class is responsible for binding the UI elements in the 'item_login_pinview' layout to view code.
 */
public final class ItemLoginPinviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Pinview pinView;

    @NonNull
    public final TextView tvPinLabel;

    private ItemLoginPinviewBinding(@NonNull View rootView, @NonNull Pinview pinView,
            @NonNull TextView tvPinLabel) {
        this.rootView = rootView;
        this.pinView = pinView;
        this.tvPinLabel = tvPinLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoginPinviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, this inflate call attaches the views to it, so bind searches
        // parent and getRoot returns parent itself.
        inflater.inflate(R.layout.item_login_pinview, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemLoginPinviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves it holding the first id not found; later
        // views are not checked.
        missingId: {
            id = R.id.pinView;
            Pinview pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.tvPinLabel;
            TextView tvPinLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPinLabel == null) {
                break missingId;
            }

            return new ItemLoginPinviewBinding(rootView, pinView, tvPinLabel);
        }
        // For example, a missing tvPinLabel yields a message ending in ":id/tvPinLabel".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
