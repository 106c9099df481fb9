/*
 * Gathers the questionnaire screen's views into one object: buttons for moving between questions
 * and finishing, a view flipper, the date, question number, percentage and finish-message text
 * views, two images, a progress bar, a scrolling container, a question list, an AdvancedWebView
 * and a nested toolbar binding. inflate builds the layout and hands the root to bind, which looks
 * up seventeen required ids in a fixed order and stops at the first missing one. Once built, the
 * object only holds its final references. Activity code reads the fields directly instead of
 * calling findViewById.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import im.delight.android.webview.AdvancedWebView;

/**
 * A view binding class for the "activity_questionnaire.xml" layout file.
 */
public final class ActivityQuestionnaireBinding implements ViewBinding {
  /**
   * The root that getRoot returns; rootCL below points at the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final Button finishBTN;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgDone;

  /**
   * Comes from the im.delight AdvancedWebView library rather than the platform WebView, so the
   * layout must declare that class for the assignment in bind to succeed.
   */
  @NonNull
  public final AdvancedWebView introWebView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button nextQuestionBTN;

  @NonNull
  public final TextView percentageTV;

  @NonNull
  public final Button previousQuestionBTN;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView questionNumberTV;

  @NonNull
  public final RecyclerView questionsRV;

  @NonNull
  public final ConstraintLayout rootCL;

  /**
   * Nested binding for the toolbar section; its child views are reached as toolbar's fields rather
   * than as fields of this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvFinishMessage;

  /**
   * The parameters follow the same order as the argument list bind passes; since several share a
   * type, such as the four TextViews, swapping two of them would still compile but wire the wrong
   * views.
   */
  private ActivityQuestionnaireBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOK,
      @NonNull TextView dateTV, @NonNull Button finishBTN, @NonNull ViewFlipper flipper,
      @NonNull ImageView imageView8, @NonNull ImageView imgDone,
      @NonNull AdvancedWebView introWebView, @NonNull NestedScrollView nestedScrollView,
      @NonNull Button nextQuestionBTN, @NonNull TextView percentageTV,
      @NonNull Button previousQuestionBTN, @NonNull ProgressBar progressBar,
      @NonNull TextView questionNumberTV, @NonNull RecyclerView questionsRV,
      @NonNull ConstraintLayout rootCL, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvFinishMessage) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.dateTV = dateTV;
    this.finishBTN = finishBTN;
    this.flipper = flipper;
    this.imageView8 = imageView8;
    this.imgDone = imgDone;
    this.introWebView = introWebView;
    this.nestedScrollView = nestedScrollView;
    this.nextQuestionBTN = nextQuestionBTN;
    this.percentageTV = percentageTV;
    this.previousQuestionBTN = previousQuestionBTN;
    this.progressBar = progressBar;
    this.questionNumberTV = questionNumberTV;
    this.questionsRV = questionsRV;
    this.rootCL = rootCL;
    this.toolbar = toolbar;
    this.tvFinishMessage = tvFinishMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters; when attachToParent
    // is true the root is added below, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so when any check fails, the break carries the failing
    // id to the throw; for example, percentageTV is reported only after all nine earlier views
    // were found.
    missingId: {
      // findChildViewById returns null when no view under the root has the id, which triggers the
      // break.
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.finishBTN;
      Button finishBTN = ViewBindings.findChildViewById(rootView, id);
      if (finishBTN == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.introWebView;
      AdvancedWebView introWebView = ViewBindings.findChildViewById(rootView, id);
      if (introWebView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextQuestionBTN;
      Button nextQuestionBTN = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionBTN == null) {
        break missingId;
      }

      id = R.id.percentageTV;
      TextView percentageTV = ViewBindings.findChildViewById(rootView, id);
      if (percentageTV == null) {
        break missingId;
      }

      id = R.id.previousQuestionBTN;
      Button previousQuestionBTN = ViewBindings.findChildViewById(rootView, id);
      if (previousQuestionBTN == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionNumberTV;
      TextView questionNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberTV == null) {
        break missingId;
      }

      id = R.id.questionsRV;
      RecyclerView questionsRV = ViewBindings.findChildViewById(rootView, id);
      if (questionsRV == null) {
        break missingId;
      }

      // The root doubles as rootCL without a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, but only after every earlier lookup has succeeded.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only for a non-null toolbar view; ToolbarBinding.bind then resolves the toolbar's
      // own children.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvFinishMessage;
      TextView tvFinishMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishMessage == null) {
        break missingId;
      }

      // Reached only if all lookups succeed, so every field of the new object is non-null.
      return new ActivityQuestionnaireBinding((ConstraintLayout) rootView, btnOK, dateTV, finishBTN,
          flipper, imageView8, imgDone, introWebView, nestedScrollView, nextQuestionBTN,
          percentageTV, previousQuestionBTN, progressBar, questionNumberTV, questionsRV, rootCL,
          binding_toolbar, tvFinishMessage);
    }
    // Turns the failing numeric id into its resource name, such as one ending in id/questionsRV,
    // so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
