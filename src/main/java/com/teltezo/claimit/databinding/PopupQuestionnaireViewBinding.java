/*
 * Connects the popup_questionnaire_view layout to typed fields. inflate builds the views from that
 * layout and passes the root to bind. bind looks up a button, a check box, a LinearLayout, a
 * RecyclerView and a TextView by id, then stores them with the root in final fields. The first
 * missing view stops bind with a NullPointerException that names its id. If the root is not a
 * ConstraintLayout, the final cast throws ClassCastException.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class PopupQuestionnaireViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddMedication;

  @NonNull
  public final CheckBox confirmationCheck;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtOR;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null.
   */
  private PopupQuestionnaireViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddMedication, @NonNull CheckBox confirmationCheck,
      @NonNull LinearLayout llBottomView, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtOR) {
    this.rootView = rootView;
    this.btnAddMedication = btnAddMedication;
    this.confirmationCheck = confirmationCheck;
    this.llBottomView = llBottomView;
    this.recyclerView = recyclerView;
    this.txtOR = txtOR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQuestionnaireViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The caller gets a detached tree, for
    // example to set as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuestionnaireViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, when given, only supplies layout params, and the
    // addView below attaches the root. When attachToParent is true, a non-null parent is required.
    View root = inflater.inflate(R.layout.popup_questionnaire_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they validate the children the same way.
    return bind(root);
  }

  @NonNull
  public static PopupQuestionnaireViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run as btnAddMedication, confirmationCheck, llBottomView, recyclerView, txtOR. For
    // example, with both recyclerView and txtOR absent, recyclerView is reported.
    missingId: {
      id = R.id.btnAddMedication;
      AppCompatButton btnAddMedication = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMedication == null) {
        break missingId;
      }

      id = R.id.confirmationCheck;
      CheckBox confirmationCheck = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheck == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtOR;
      TextView txtOR = ViewBindings.findChildViewById(rootView, id);
      if (txtOR == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A wrong root type surfaces as
      // ClassCastException at this point.
      return new PopupQuestionnaireViewBinding((ConstraintLayout) rootView, btnAddMedication,
          confirmationCheck, llBottomView, recyclerView, txtOR);
    }
    // Reached only by a break, so id names the view that was not found. getResourceName converts
    // it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
