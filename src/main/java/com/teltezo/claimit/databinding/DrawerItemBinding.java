/*
 * Binds one navigation drawer entry: a ConstraintLayout root containing a LinearLayout container,
 * an icon ImageView, a name TextView and a notification count TextView. Both inflate overloads end
 * in bind, which can also be called on an already-inflated row view. bind checks the four children
 * in order and builds the binding only when every one exists. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout drawerItemContainer;

  @NonNull
  public final ImageView drawerItemIcon;

  @NonNull
  public final TextView drawerItemName;

  /**
   * A separate TextView from drawerItemName. The binding sets no text or visibility on it, so what
   * it shows depends entirely on the caller.
   */
  @NonNull
  public final TextView txtDrawerNotifCount;

  private DrawerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout drawerItemContainer, @NonNull ImageView drawerItemIcon,
      @NonNull TextView drawerItemName, @NonNull TextView txtDrawerNotifCount) {
    this.rootView = rootView;
    this.drawerItemContainer = drawerItemContainer;
    this.drawerItemIcon = drawerItemIcon;
    this.drawerItemName = drawerItemName;
    this.txtDrawerNotifCount = txtDrawerNotifCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached row root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so the inflater never returns the parent in place
    // of the row root. A true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run drawerItemContainer, drawerItemIcon, drawerItemName, txtDrawerNotifCount. id
    // always holds the one just tried, so a row missing only the icon reports drawerItemIcon.
    missingId: {
      id = R.id.drawerItemContainer;
      LinearLayout drawerItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemContainer == null) {
        break missingId;
      }

      id = R.id.drawerItemIcon;
      // Assigned as an ImageView, so a view with this ID of another type throws ClassCastException
      // instead of the missing-view error.
      ImageView drawerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemIcon == null) {
        break missingId;
      }

      id = R.id.drawerItemName;
      TextView drawerItemName = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemName == null) {
        break missingId;
      }

      id = R.id.txtDrawerNotifCount;
      TextView txtDrawerNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDrawerNotifCount == null) {
        break missingId;
      }

      // The cast succeeds only if the row's root view is a ConstraintLayout.
      return new DrawerItemBinding((ConstraintLayout) rootView, drawerItemContainer, drawerItemIcon,
          drawerItemName, txtDrawerNotifCount);
    }
    // The resource name turns the int ID into readable text for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
