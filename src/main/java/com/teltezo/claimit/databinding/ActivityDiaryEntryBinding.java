/*
 * Binds the diary entry screen layout, R.layout.activity_diary_entry, to typed fields. These cover
 * a recycler view, a note field, two question labels with yes and no radio buttons, two more radio
 * buttons in their own group, start and end time labels, a submit button and an included toolbar.
 * inflate creates the view tree, and bind finds each view by id in a fixed order. bind builds the
 * binding through the private constructor only when all of them exist. The first missing id stops
 * the lookups and is reported by its resource name. The toolbar is held as a nested binding made
 * by ToolbarBinding.bind from the included layout's root.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ActivityDiaryEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView diariesRV;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final EditText noteET;

  @NonNull
  public final TextView pastEntries;

  @NonNull
  public final TextView questionOne;

  @NonNull
  public final TextView questionTwo;

  /**
   * A distinct group from radioGroupQuestion. bind looks each one up by id and keeps them in
   * separate fields; which radio buttons sit in which group is decided by the layout, not here.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupQuestion;

  @NonNull
  public final RadioButton radioQuestionOneNo;

  @NonNull
  public final RadioButton radioQuestionOneYes;

  @NonNull
  public final RadioButton radioQuestionTwoNo;

  @NonNull
  public final RadioButton radioQuestionTwoYes;

  @NonNull
  public final RadioButton rbCrying;

  @NonNull
  public final RadioButton rbFussing;

  /**
   * Same object as rootView: bind sets it by casting the root it was given.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final Button submitBTN;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textStartTime;

  /**
   * A nested binding, not a view: bind finds the included layout's root under id toolbar and wraps
   * it with ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so bind is the only way to create an instance. It passes 22 arguments after the root,
   * one found view or nested binding per field, in field order.
   */
  private ActivityDiaryEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView diariesRV, @NonNull ImageView imageView3, @NonNull EditText noteET,
      @NonNull TextView pastEntries, @NonNull TextView questionOne, @NonNull TextView questionTwo,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroupQuestion,
      @NonNull RadioButton radioQuestionOneNo, @NonNull RadioButton radioQuestionOneYes,
      @NonNull RadioButton radioQuestionTwoNo, @NonNull RadioButton radioQuestionTwoYes,
      @NonNull RadioButton rbCrying, @NonNull RadioButton rbFussing,
      @NonNull ConstraintLayout rootCL, @NonNull ImageView separator, @NonNull Button submitBTN,
      @NonNull TextView textEndTime, @NonNull TextView textStartTime, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.diariesRV = diariesRV;
    this.imageView3 = imageView3;
    this.noteET = noteET;
    this.pastEntries = pastEntries;
    this.questionOne = questionOne;
    this.questionTwo = questionTwo;
    this.radioGroup = radioGroup;
    this.radioGroupQuestion = radioGroupQuestion;
    this.radioQuestionOneNo = radioQuestionOneNo;
    this.radioQuestionOneYes = radioQuestionOneYes;
    this.radioQuestionTwoNo = radioQuestionTwoNo;
    this.radioQuestionTwoYes = radioQuestionTwoYes;
    this.rbCrying = rbCrying;
    this.rbFussing = rbFussing;
    this.rootCL = rootCL;
    this.separator = separator;
    this.submitBTN = submitBTN;
    this.textEndTime = textEndTime;
    this.textStartTime = textStartTime;
    this.toolbar = toolbar;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root for bind, rather than the
    // parent. A given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_diary_entry, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryEntryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both noteET and submitBTN are
      // absent, the exception names noteET, because it is checked earlier.
      id = R.id.diariesRV;
      RecyclerView diariesRV = ViewBindings.findChildViewById(rootView, id);
      if (diariesRV == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.noteET;
      EditText noteET = ViewBindings.findChildViewById(rootView, id);
      if (noteET == null) {
        break missingId;
      }

      // Layout ids written with underscores, such as past_entries, become camel-case fields such
      // as pastEntries. The R constant keeps the underscore form, so a missing view here is
      // reported under a name ending in id/past_entries.
      id = R.id.past_entries;
      TextView pastEntries = ViewBindings.findChildViewById(rootView, id);
      if (pastEntries == null) {
        break missingId;
      }

      id = R.id.question_one;
      TextView questionOne = ViewBindings.findChildViewById(rootView, id);
      if (questionOne == null) {
        break missingId;
      }

      id = R.id.question_two;
      TextView questionTwo = ViewBindings.findChildViewById(rootView, id);
      if (questionTwo == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_group_question;
      RadioGroup radioGroupQuestion = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupQuestion == null) {
        break missingId;
      }

      id = R.id.radio_question_one_no;
      RadioButton radioQuestionOneNo = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestionOneNo == null) {
        break missingId;
      }

      id = R.id.radio_question_one_yes;
      RadioButton radioQuestionOneYes = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestionOneYes == null) {
        break missingId;
      }

      id = R.id.radio_question_two_no;
      RadioButton radioQuestionTwoNo = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestionTwoNo == null) {
        break missingId;
      }

      id = R.id.radio_question_two_yes;
      RadioButton radioQuestionTwoYes = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestionTwoYes == null) {
        break missingId;
      }

      id = R.id.rb_crying;
      RadioButton rbCrying = ViewBindings.findChildViewById(rootView, id);
      if (rbCrying == null) {
        break missingId;
      }

      id = R.id.rb_fussing;
      RadioButton rbFussing = ViewBindings.findChildViewById(rootView, id);
      if (rbFussing == null) {
        break missingId;
      }

      // This cast comes after fourteen lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before separator and the later views are checked.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.submitBTN;
      Button submitBTN = ViewBindings.findChildViewById(rootView, id);
      if (submitBTN == null) {
        break missingId;
      }

      id = R.id.textEndTime;
      TextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.textStartTime;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created partway through the lookups. If tvEndTime or tvStartTime
      // turns out to be missing afterwards, it is dropped and the exception names that later id.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // rootView, cast here, and rootCL are the same object, so getRoot and the rootCL field
      // return one view.
      return new ActivityDiaryEntryBinding((ConstraintLayout) rootView, diariesRV, imageView3,
          noteET, pastEntries, questionOne, questionTwo, radioGroup, radioGroupQuestion,
          radioQuestionOneNo, radioQuestionOneYes, radioQuestionTwoNo, radioQuestionTwoYes,
          rbCrying, rbFussing, rootCL, separator, submitBTN, textEndTime, textStartTime,
          binding_toolbar, tvEndTime, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
