/*
 * Collects the add-medication dialog's title, save and cancel buttons, and three label and input
 * pairs for name, dose and number of doses into one object over a single ConstraintLayout tree.
 * inflate builds the layout and passes the root to bind, or bind wraps a tree made elsewhere. bind
 * resolves nine required ids in a fixed order, uses the root itself as rootCL, and throws on the
 * first missing view. Callers then read the fields to fill in or validate the dialog without
 * searching by id.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * A view binding class for the "dialog_add_new_medication.xml" layout file.
 */
public final class DialogAddNewMedicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText etDose;

  @NonNull
  public final EditText etMedicationName;

  @NonNull
  public final EditText etNumberOfDoses;

  /**
   * The dialog's root under a second name; bind assigns the same object to both rootView and
   * rootCL.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final TextView tvDose;

  @NonNull
  public final TextView tvMedicationName;

  @NonNull
  public final TextView tvNumberOfDoses;

  /**
   * The constructor is reached only from bind; several parameters share a type, such as the three
   * EditTexts, so their order must match bind's argument list or views would be wired to the wrong
   * fields.
   */
  private DialogAddNewMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull TextView dialogTitle,
      @NonNull EditText etDose, @NonNull EditText etMedicationName,
      @NonNull EditText etNumberOfDoses, @NonNull ConstraintLayout rootCL, @NonNull TextView tvDose,
      @NonNull TextView tvMedicationName, @NonNull TextView tvNumberOfDoses) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.dialogTitle = dialogTitle;
    this.etDose = etDose;
    this.etMedicationName = etMedicationName;
    this.etNumberOfDoses = etNumberOfDoses;
    this.rootCL = rootCL;
    this.tvDose = tvDose;
    this.tvMedicationName = tvMedicationName;
    this.tvNumberOfDoses = tvNumberOfDoses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters during inflation; attaching is done by addView
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_new_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewMedicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break carries the failing id out of the block; with
    // the order shown, btnCancel is checked first and tvNumberOfDoses last.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.etDose;
      EditText etDose = ViewBindings.findChildViewById(rootView, id);
      if (etDose == null) {
        break missingId;
      }

      id = R.id.etMedicationName;
      EditText etMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (etMedicationName == null) {
        break missingId;
      }

      // findChildViewById returns null when no view under the root has this id, which breaks to
      // the throw below.
      id = R.id.etNumberOfDoses;
      EditText etNumberOfDoses = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfDoses == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the layout; a root that is not a
      // ConstraintLayout throws ClassCastException once the six earlier lookups have succeeded.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.tvDose;
      TextView tvDose = ViewBindings.findChildViewById(rootView, id);
      if (tvDose == null) {
        break missingId;
      }

      id = R.id.tvMedicationName;
      TextView tvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationName == null) {
        break missingId;
      }

      // If only this last view is absent, the exception names tvNumberOfDoses even though every
      // other view was found.
      id = R.id.tvNumberOfDoses;
      TextView tvNumberOfDoses = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfDoses == null) {
        break missingId;
      }

      // Every argument here was checked non-null above, which is what lets the fields be marked
      // NonNull.
      return new DialogAddNewMedicationBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          dialogTitle, etDose, etMedicationName, etNumberOfDoses, rootCL, tvDose, tvMedicationName,
          tvNumberOfDoses);
    }
    // Converts the failing numeric id to its resource name so the exception message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
