/*
 * Binds the item_splash layout, which exposes no child views: inflate adds the layout's views into
 * a required parent and wraps that parent, and bind only checks its argument and wraps it.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltezo.claimit.R;

import java.util.Objects;

/**
 * ViewBinding class for the `item_splash` layout.
 * This class is responsible for binding the UI elements in the 'item_splash` layout to view code.
 */
public final class ItemSplashBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemSplashBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The views go straight into parent, so getRoot returns parent rather than a new view.
        inflater.inflate(R.layout.item_splash, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemSplashBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSplashBinding(rootView);
    }
}
