/*
 * Connects the activity_medication layout to typed view fields. Both inflate methods build the
 * layout and pass its root to bind. bind looks up each required child by id and, only when every
 * one is found, builds a single immutable instance that holds them. Instances share no state, and
 * each field is set once in the private constructor, so a binding can only come from bind. If an
 * id is missing, the lookup stops at that view and throws a NullPointerException naming it. The
 * root must itself be a ConstraintLayout, because bind casts it.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Holds direct references to the views of one inflated layout. It keeps no other state, so a new
 * binding is needed for each inflated copy of the layout.
 */
public final class ActivityMedicationBinding implements ViewBinding {
  /**
   * The root view exactly as bind received it. getRoot returns it, and it is the same object as
   * rootCL.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvMedicineName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Spinner doseTimeSpinner;

  @NonNull
  public final Spinner doseUnitSpinner;

  @NonNull
  public final ConstraintLayout doseView;

  @NonNull
  public final EditText etDoseNumber;

  @NonNull
  public final EditText etDoseUnit;

  @NonNull
  public final EditText etFrequency;

  @NonNull
  public final EditText etMedicineName;

  @NonNull
  public final EditText etReasonTreatment;

  @NonNull
  public final EditText etRoute;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final Spinner monthEndSpinner;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final ProgressBar progressPB;

  @NonNull
  public final RadioButton radioDiagnosisNo;

  @NonNull
  public final RadioButton radioDiagnosisYes;

  @NonNull
  public final RadioGroup radioGroupDiagnosis;

  /**
   * Not looked up by id. bind fills it with the root view cast to ConstraintLayout, so it and
   * rootView refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final Spinner routeSpinner;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  /**
   * Holds a nested binding rather than a view. bind finds the toolbar view by R.id.toolbar and
   * wraps it with ToolbarBinding.bind, so the toolbar's own children are reached through this
   * field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDiagnosisResolve;

  @NonNull
  public final TextView tvDose;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFrequncy;

  @NonNull
  public final TextView tvMedicationMsg;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final Spinner yearEndSpinner;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. It only stores the arguments and does no lookups of its own.
   */
  private ActivityMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView atvMedicineName, @NonNull Button btnSubmit,
      @NonNull Spinner doseTimeSpinner, @NonNull Spinner doseUnitSpinner,
      @NonNull ConstraintLayout doseView, @NonNull EditText etDoseNumber,
      @NonNull EditText etDoseUnit, @NonNull EditText etFrequency,
      @NonNull EditText etMedicineName, @NonNull EditText etReasonTreatment,
      @NonNull EditText etRoute, @NonNull EditText etUnit, @NonNull Spinner monthEndSpinner,
      @NonNull Spinner monthSpinner, @NonNull ProgressBar progressPB,
      @NonNull RadioButton radioDiagnosisNo, @NonNull RadioButton radioDiagnosisYes,
      @NonNull RadioGroup radioGroupDiagnosis, @NonNull ConstraintLayout rootCL,
      @NonNull Spinner routeSpinner, @NonNull NestedScrollView scrollView, @NonNull Space space,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvDiagnosisResolve, @NonNull TextView tvDose,
      @NonNull TextView tvEndDate, @NonNull TextView tvFrequncy, @NonNull TextView tvMedicationMsg,
      @NonNull TextView tvReason, @NonNull TextView tvRoute, @NonNull TextView tvStartDate,
      @NonNull TextView tvUnit, @NonNull Spinner unitSpinner, @NonNull Spinner yearEndSpinner,
      @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.atvMedicineName = atvMedicineName;
    this.btnSubmit = btnSubmit;
    this.doseTimeSpinner = doseTimeSpinner;
    this.doseUnitSpinner = doseUnitSpinner;
    this.doseView = doseView;
    this.etDoseNumber = etDoseNumber;
    this.etDoseUnit = etDoseUnit;
    this.etFrequency = etFrequency;
    this.etMedicineName = etMedicineName;
    this.etReasonTreatment = etReasonTreatment;
    this.etRoute = etRoute;
    this.etUnit = etUnit;
    this.monthEndSpinner = monthEndSpinner;
    this.monthSpinner = monthSpinner;
    this.progressPB = progressPB;
    this.radioDiagnosisNo = radioDiagnosisNo;
    this.radioDiagnosisYes = radioDiagnosisYes;
    this.radioGroupDiagnosis = radioGroupDiagnosis;
    this.rootCL = rootCL;
    this.routeSpinner = routeSpinner;
    this.scrollView = scrollView;
    this.space = space;
    this.toolbar = toolbar;
    this.tvDiagnosisResolve = tvDiagnosisResolve;
    this.tvDose = tvDose;
    this.tvEndDate = tvEndDate;
    this.tvFrequncy = tvFrequncy;
    this.tvMedicationMsg = tvMedicationMsg;
    this.tvReason = tvReason;
    this.tvRoute = tvRoute;
    this.tvStartDate = tvStartDate;
    this.tvUnit = tvUnit;
    this.unitSpinner = unitSpinner;
    this.yearEndSpinner = yearEndSpinner;
    this.yearSpinner = yearSpinner;
  }

  /**
   * Returns the same root object on every call; nothing is re-inflated or looked up again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root is not attached anywhere, and
   * the layout parameters declared on its root element are not resolved against a parent.
   */
  @NonNull
  public static ActivityMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved. attachToRoot is
    // false here so that attaching is decided by the flag below, not by the inflater.
    View root = inflater.inflate(R.layout.activity_medication, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. When
    // the flag is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so when a view is missing the exception is thrown even
    // though the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Checks the required children of rootView in a fixed order and builds the binding only if all
   * are present. The first absent id ends the search. Example: if etRoute is missing, the ten
   * earlier lookups succeed, id is set to R.id.etRoute, the null check breaks out of the block,
   * and the method throws with a message ending in id/etRoute without checking any later view.
   */
  @NonNull
  public static ActivityMedicationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found. The block is left only by a break or by the return at its end.
    missingId: {
      id = R.id.atvMedicineName;
      // findChildViewById searches the children of rootView. If a view of a different class
      // carries this id, the assignment throws ClassCastException instead of returning null.
      AutoCompleteTextView atvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (atvMedicineName == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.doseTimeSpinner;
      Spinner doseTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (doseTimeSpinner == null) {
        break missingId;
      }

      id = R.id.doseUnitSpinner;
      Spinner doseUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (doseUnitSpinner == null) {
        break missingId;
      }

      id = R.id.doseView;
      ConstraintLayout doseView = ViewBindings.findChildViewById(rootView, id);
      if (doseView == null) {
        break missingId;
      }

      id = R.id.etDoseNumber;
      EditText etDoseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDoseNumber == null) {
        break missingId;
      }

      id = R.id.etDoseUnit;
      EditText etDoseUnit = ViewBindings.findChildViewById(rootView, id);
      if (etDoseUnit == null) {
        break missingId;
      }

      id = R.id.etFrequency;
      EditText etFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etFrequency == null) {
        break missingId;
      }

      id = R.id.etMedicineName;
      EditText etMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (etMedicineName == null) {
        break missingId;
      }

      id = R.id.etReasonTreatment;
      EditText etReasonTreatment = ViewBindings.findChildViewById(rootView, id);
      if (etReasonTreatment == null) {
        break missingId;
      }

      id = R.id.etRoute;
      EditText etRoute = ViewBindings.findChildViewById(rootView, id);
      if (etRoute == null) {
        break missingId;
      }

      id = R.id.etUnit;
      EditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.monthEndSpinner;
      Spinner monthEndSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthEndSpinner == null) {
        break missingId;
      }

      id = R.id.monthSpinner;
      Spinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.progressPB;
      ProgressBar progressPB = ViewBindings.findChildViewById(rootView, id);
      if (progressPB == null) {
        break missingId;
      }

      id = R.id.radioDiagnosisNo;
      RadioButton radioDiagnosisNo = ViewBindings.findChildViewById(rootView, id);
      if (radioDiagnosisNo == null) {
        break missingId;
      }

      id = R.id.radioDiagnosisYes;
      RadioButton radioDiagnosisYes = ViewBindings.findChildViewById(rootView, id);
      if (radioDiagnosisYes == null) {
        break missingId;
      }

      id = R.id.radio_group_diagnosis;
      RadioGroup radioGroupDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDiagnosis == null) {
        break missingId;
      }

      // The root becomes rootCL without a lookup. If the inflated root is not a ConstraintLayout,
      // this cast throws ClassCastException before the later ids are checked.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.routeSpinner;
      Spinner routeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (routeSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, because the next step wraps it in ToolbarBinding instead of
      // storing the view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind never receives null. Any exception
      // it throws passes out of this method as is.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDiagnosisResolve;
      TextView tvDiagnosisResolve = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisResolve == null) {
        break missingId;
      }

      id = R.id.tvDose;
      TextView tvDose = ViewBindings.findChildViewById(rootView, id);
      if (tvDose == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvFrequncy;
      TextView tvFrequncy = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequncy == null) {
        break missingId;
      }

      id = R.id.tvMedicationMsg;
      TextView tvMedicationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationMsg == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.unitSpinner;
      Spinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (unitSpinner == null) {
        break missingId;
      }

      id = R.id.yearEndSpinner;
      Spinner yearEndSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearEndSpinner == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's order,
      // with rootView passed both as the root and as rootCL.
      return new ActivityMedicationBinding((ConstraintLayout) rootView, atvMedicineName, btnSubmit,
          doseTimeSpinner, doseUnitSpinner, doseView, etDoseNumber, etDoseUnit, etFrequency,
          etMedicineName, etReasonTreatment, etRoute, etUnit, monthEndSpinner, monthSpinner,
          progressPB, radioDiagnosisNo, radioDiagnosisYes, radioGroupDiagnosis, rootCL, routeSpinner,
          scrollView, space, binding_toolbar, tvDiagnosisResolve, tvDose, tvEndDate, tvFrequncy,
          tvMedicationMsg, tvReason, tvRoute, tvStartDate, tvUnit, unitSpinner, yearEndSpinner,
          yearSpinner);
    }
    // Reached only through a break, so id holds the missing view's id. getResourceName turns that
    // number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
