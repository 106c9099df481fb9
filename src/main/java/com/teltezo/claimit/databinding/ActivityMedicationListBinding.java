/*
 * Connects the activity_medication_list layout to typed view fields. Both inflate methods build
 * the layout and pass its root to bind. bind finds every required child by id, wraps the toolbar
 * in its own binding, and only then builds one immutable instance. The first missing id stops the
 * lookup and throws a NullPointerException naming that view. The views are only located: no
 * adapter, listener or text is set here.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Holds final references to the views of one inflated list layout. A new binding is needed for
 * each inflated copy.
 */
public final class ActivityMedicationListBinding implements ViewBinding {
  /**
   * The root as received by bind, cast to ConstraintLayout only after all child lookups succeed.
   * getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final CheckBox confirmationCheck;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearEmptyMessage;

  @NonNull
  public final LinearLayout llButtonView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view. Its children are reached through it after bind wraps the
   * view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvEmptyConfirmMsg;

  @NonNull
  public final TextView tvFooterDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMedicationDescription;

  @NonNull
  public final TextView tvNumberOfEntries;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Private, so only bind creates instances, after checking every argument against null. It stores
   * the arguments without further lookups.
   */
  private ActivityMedicationListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnContinue, @NonNull AppCompatButton btnNo, @NonNull Button btnSubmit,
      @NonNull AppCompatButton btnYes, @NonNull CheckBox confirmationCheck,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearEmptyMessage,
      @NonNull LinearLayout llButtonView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvEmptyConfirmMsg, @NonNull TextView tvFooterDescription,
      @NonNull TextView tvHeader, @NonNull TextView tvMedicationDescription,
      @NonNull TextView tvNumberOfEntries, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnContinue = btnContinue;
    this.btnNo = btnNo;
    this.btnSubmit = btnSubmit;
    this.btnYes = btnYes;
    this.confirmationCheck = confirmationCheck;
    this.linearBottom = linearBottom;
    this.linearEmptyMessage = linearEmptyMessage;
    this.llButtonView = llButtonView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvEmptyConfirmMsg = tvEmptyConfirmMsg;
    this.tvFooterDescription = tvFooterDescription;
    this.tvHeader = tvHeader;
    this.tvMedicationDescription = tvMedicationDescription;
    this.tvNumberOfEntries = tvNumberOfEntries;
    this.viewSwitcher = viewSwitcher;
  }

  /**
   * Returns the root given to bind, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's declared layout parameters are not
   * resolved against a parent.
   */
  @NonNull
  public static ActivityMedicationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching is controlled only by the flag below.
    View root = inflater.inflate(R.layout.activity_medication_list, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and returns a binding only if all are found. Example: if
   * btnNo is missing, btnAdd and btnContinue are found, id becomes R.id.btnNo, the break skips the
   * remaining lookups, and the thrown message ends in id/btnNo.
   */
  @NonNull
  public static ActivityMedicationListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Each step sets id before looking up its view, so after a break id names the first view that
    // was not found.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnNo;
      // Declared as AppCompatButton, so a plain Button under this id would fail the assignment
      // with ClassCastException instead of yielding null.
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.confirmationCheck;
      CheckBox confirmationCheck = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheck == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearEmptyMessage;
      LinearLayout linearEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearEmptyMessage == null) {
        break missingId;
      }

      id = R.id.llButtonView;
      LinearLayout llButtonView = ViewBindings.findChildViewById(rootView, id);
      if (llButtonView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check. Any exception from ToolbarBinding.bind passes out of
      // this method as is.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyConfirmMsg;
      TextView tvEmptyConfirmMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyConfirmMsg == null) {
        break missingId;
      }

      id = R.id.tvFooterDescription;
      TextView tvFooterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMedicationDescription;
      TextView tvMedicationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationDescription == null) {
        break missingId;
      }

      id = R.id.tvNumberOfEntries;
      TextView tvNumberOfEntries = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfEntries == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast happens here, so a root that is not
      // a ConstraintLayout throws ClassCastException only after every child was found.
      return new ActivityMedicationListBinding((ConstraintLayout) rootView, btnAdd, btnContinue,
          btnNo, btnSubmit, btnYes, confirmationCheck, linearBottom, linearEmptyMessage,
          llButtonView, recyclerView, binding_toolbar, tvDescriptionTitle, tvEmptyConfirmMsg,
          tvFooterDescription, tvHeader, tvMedicationDescription, tvNumberOfEntries, viewSwitcher);
    }
    // Only reached through a break, so id is the missing view's id. getResourceName turns it into
    // a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
