/*
 * Wraps one inflated vertical_seekbar layout, whose root is a ScrollView, in an object that holds
 * a typed, non-null reference to each of its 63 named child views. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up every id in a fixed order and either builds the
 * binding with all views found or throws on the first one absent, so a returned binding never
 * holds a partial set of views. Once built, the references never change.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.views.verticalseekbar.VerticalRangeSeekBar;

/**
 * Exposes the root through getRoot and the child views as public final fields that callers read
 * directly. There are no setters, and every field is assigned exactly once, in the private
 * constructor, whose only caller is bind.
 */
public final class VerticalSeekbarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ScrollView because bind casts
   * the root it receives to that class before building the binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same ASCII order of
   * names. That is why line10 sits between line1 and line2, and why lineLinearLayout and the
   * lineView entries come before linearLayout2. Keeping that order when adding a view helps keep
   * the long positional constructor call aligned.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutWithFaces;

  @NonNull
  public final ConstraintLayout constraintLayoutWithoutFaces;

  /**
   * Six image fields, only for the even suffixes 0, 2, 4, 6, 8 and 10. Code that indexes them by
   * suffix must not expect the odd ones.
   */
  @NonNull
  public final ImageView ivPainLevel0;

  @NonNull
  public final ImageView ivPainLevel10;

  @NonNull
  public final ImageView ivPainLevel2;

  @NonNull
  public final ImageView ivPainLevel4;

  @NonNull
  public final ImageView ivPainLevel6;

  @NonNull
  public final ImageView ivPainLevel8;

  @NonNull
  public final LinearLayout keyValueLayout;

  /**
   * Four LinearLayouts share the IndexZero suffix, and two of them also end in Faces. bind
   * requires all four, each through its own lookup.
   */
  @NonNull
  public final LinearLayout layoutLineIndexZero;

  @NonNull
  public final LinearLayout layoutLineIndexZeroFaces;

  @NonNull
  public final LinearLayout layoutValueIndexZero;

  @NonNull
  public final LinearLayout layoutValueIndexZeroFaces;

  /**
   * line0 through line10 are plain View references, eleven in all. Because the field type is View,
   * any view class carrying the matching id in the layout satisfies them.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final LinearLayout lineLinearLayout;

  /**
   * lineView0 to lineView10 form a second set of eleven plain views, separate from line0 to
   * line10. Both sets are bound, and neither stands in for the other.
   */
  @NonNull
  public final View lineView0;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView10;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView4;

  @NonNull
  public final View lineView5;

  @NonNull
  public final View lineView6;

  @NonNull
  public final View lineView7;

  @NonNull
  public final View lineView8;

  @NonNull
  public final View lineView9;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayoutLines;

  @NonNull
  public final LinearLayout llFaces;

  /**
   * tvVal0 to tvVal10 and tvValue0 to tvValue10 are two separate sets of eleven TextViews each,
   * using the same suffixes 0 to 10.
   */
  @NonNull
  public final TextView tvVal0;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal10;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  @NonNull
  public final TextView tvVal4;

  @NonNull
  public final TextView tvVal5;

  @NonNull
  public final TextView tvVal6;

  @NonNull
  public final TextView tvVal7;

  @NonNull
  public final TextView tvVal8;

  @NonNull
  public final TextView tvVal9;

  @NonNull
  public final TextView tvValue0;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue10;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  @NonNull
  public final TextView tvValue9;

  /**
   * Two distinct VerticalRangeSeekBar references are bound, one per id. Changing one through this
   * class does not affect the other.
   */
  @NonNull
  public final VerticalRangeSeekBar verticalRangeSeekBar;

  @NonNull
  public final VerticalRangeSeekBar verticalRangeSeekBarView;

  /**
   * Takes every view positionally, with long runs of parameters of the same type. Swapping two
   * arguments of one type therefore compiles without error and binds the wrong view. The only
   * caller is bind, which passes them in declaration order.
   */
  private VerticalSeekbarBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutWithFaces,
      @NonNull ConstraintLayout constraintLayoutWithoutFaces, @NonNull ImageView ivPainLevel0,
      @NonNull ImageView ivPainLevel10, @NonNull ImageView ivPainLevel2,
      @NonNull ImageView ivPainLevel4, @NonNull ImageView ivPainLevel6,
      @NonNull ImageView ivPainLevel8, @NonNull LinearLayout keyValueLayout,
      @NonNull LinearLayout layoutLineIndexZero, @NonNull LinearLayout layoutLineIndexZeroFaces,
      @NonNull LinearLayout layoutValueIndexZero,
      @NonNull LinearLayout layoutValueIndexZeroFaces, @NonNull View line0, @NonNull View line1,
      @NonNull View line10, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull View line8,
      @NonNull View line9, @NonNull LinearLayout lineLinearLayout, @NonNull View lineView0,
      @NonNull View lineView1, @NonNull View lineView10, @NonNull View lineView2,
      @NonNull View lineView3, @NonNull View lineView4, @NonNull View lineView5,
      @NonNull View lineView6, @NonNull View lineView7, @NonNull View lineView8,
      @NonNull View lineView9, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayoutLines, @NonNull LinearLayout llFaces,
      @NonNull TextView tvVal0, @NonNull TextView tvVal1, @NonNull TextView tvVal10,
      @NonNull TextView tvVal2, @NonNull TextView tvVal3, @NonNull TextView tvVal4,
      @NonNull TextView tvVal5, @NonNull TextView tvVal6, @NonNull TextView tvVal7,
      @NonNull TextView tvVal8, @NonNull TextView tvVal9, @NonNull TextView tvValue0,
      @NonNull TextView tvValue1, @NonNull TextView tvValue10, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3, @NonNull TextView tvValue4, @NonNull TextView tvValue5,
      @NonNull TextView tvValue6, @NonNull TextView tvValue7, @NonNull TextView tvValue8,
      @NonNull TextView tvValue9, @NonNull VerticalRangeSeekBar verticalRangeSeekBar,
      @NonNull VerticalRangeSeekBar verticalRangeSeekBarView) {
    // Stores references only. The constructor does no lookup or checking and relies on bind having
    // rejected any null beforehand.
    this.rootView = rootView;
    this.constraintLayoutWithFaces = constraintLayoutWithFaces;
    this.constraintLayoutWithoutFaces = constraintLayoutWithoutFaces;
    this.ivPainLevel0 = ivPainLevel0;
    this.ivPainLevel10 = ivPainLevel10;
    this.ivPainLevel2 = ivPainLevel2;
    this.ivPainLevel4 = ivPainLevel4;
    this.ivPainLevel6 = ivPainLevel6;
    this.ivPainLevel8 = ivPainLevel8;
    this.keyValueLayout = keyValueLayout;
    this.layoutLineIndexZero = layoutLineIndexZero;
    this.layoutLineIndexZeroFaces = layoutLineIndexZeroFaces;
    this.layoutValueIndexZero = layoutValueIndexZero;
    this.layoutValueIndexZeroFaces = layoutValueIndexZeroFaces;
    this.line0 = line0;
    this.line1 = line1;
    this.line10 = line10;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.lineLinearLayout = lineLinearLayout;
    this.lineView0 = lineView0;
    this.lineView1 = lineView1;
    this.lineView10 = lineView10;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.lineView5 = lineView5;
    this.lineView6 = lineView6;
    this.lineView7 = lineView7;
    this.lineView8 = lineView8;
    this.lineView9 = lineView9;
    this.linearLayout2 = linearLayout2;
    this.linearLayoutLines = linearLayoutLines;
    this.llFaces = llFaces;
    this.tvVal0 = tvVal0;
    this.tvVal1 = tvVal1;
    this.tvVal10 = tvVal10;
    this.tvVal2 = tvVal2;
    this.tvVal3 = tvVal3;
    this.tvVal4 = tvVal4;
    this.tvVal5 = tvVal5;
    this.tvVal6 = tvVal6;
    this.tvVal7 = tvVal7;
    this.tvVal8 = tvVal8;
    this.tvVal9 = tvVal9;
    this.tvValue0 = tvValue0;
    this.tvValue1 = tvValue1;
    this.tvValue10 = tvValue10;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
    this.verticalRangeSeekBar = verticalRangeSeekBar;
    this.verticalRangeSeekBarView = verticalRangeSeekBarView;
  }

  /**
   * Returns the same ScrollView that was passed to bind, so callers can hand it to setContentView
   * or add it to a container through the ViewBinding interface.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container. Use the three-argument form when the root must size itself against a parent.
   */
  @NonNull
  public static VerticalSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. attachToParent decides only whether the root is
   * added to parent afterwards.
   */
  @NonNull
  public static VerticalSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // here only supplies layout parameters; the attachment happens explicitly below.
    View root = inflater.inflate(R.layout.vertical_seekbar, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. A missing child view is therefore reported only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds every required id and whose own class is ScrollView,
   * including a root inflated by other code rather than by the inflate methods here.
   */
  @NonNull
  public static VerticalSeekbarBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed. The error message reports that id.
    int id;
    // The labelled block lets every failed check jump straight to the single error path below.
    // Control never falls off the end of the block, because its last statement returns.
    missingId: {
      // Each step assigns id before searching, then breaks on null. For example, if the layout
      // lacks line7, the lookups up to line6 succeed and id is left at R.id.line7. The thrown
      // message then names that entry.
      id = R.id.constraintLayoutWithFaces;
      ConstraintLayout constraintLayoutWithFaces = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWithFaces == null) {
        break missingId;
      }

      id = R.id.constraintLayoutWithoutFaces;
      ConstraintLayout constraintLayoutWithoutFaces = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWithoutFaces == null) {
        break missingId;
      }

      // findChildViewById has a generic return type, so a view with this id but an incompatible
      // class fails with ClassCastException at this assignment. It does not reach the missing-view
      // exception.
      id = R.id.ivPainLevel0;
      ImageView ivPainLevel0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel0 == null) {
        break missingId;
      }

      id = R.id.ivPainLevel10;
      ImageView ivPainLevel10 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel10 == null) {
        break missingId;
      }

      id = R.id.ivPainLevel2;
      ImageView ivPainLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel2 == null) {
        break missingId;
      }

      id = R.id.ivPainLevel4;
      ImageView ivPainLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel4 == null) {
        break missingId;
      }

      id = R.id.ivPainLevel6;
      ImageView ivPainLevel6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel6 == null) {
        break missingId;
      }

      id = R.id.ivPainLevel8;
      ImageView ivPainLevel8 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel8 == null) {
        break missingId;
      }

      id = R.id.keyValueLayout;
      LinearLayout keyValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyValueLayout == null) {
        break missingId;
      }

      id = R.id.layoutLineIndexZero;
      LinearLayout layoutLineIndexZero = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineIndexZero == null) {
        break missingId;
      }

      id = R.id.layoutLineIndexZeroFaces;
      LinearLayout layoutLineIndexZeroFaces = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineIndexZeroFaces == null) {
        break missingId;
      }

      id = R.id.layoutValueIndexZero;
      LinearLayout layoutValueIndexZero = ViewBindings.findChildViewById(rootView, id);
      if (layoutValueIndexZero == null) {
        break missingId;
      }

      id = R.id.layoutValueIndexZeroFaces;
      LinearLayout layoutValueIndexZeroFaces = ViewBindings.findChildViewById(rootView, id);
      if (layoutValueIndexZeroFaces == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.lineLinearLayout;
      LinearLayout lineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLinearLayout == null) {
        break missingId;
      }

      id = R.id.lineView0;
      View lineView0 = ViewBindings.findChildViewById(rootView, id);
      if (lineView0 == null) {
        break missingId;
      }

      id = R.id.lineView1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lineView10;
      View lineView10 = ViewBindings.findChildViewById(rootView, id);
      if (lineView10 == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.lineView3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.lineView4;
      View lineView4 = ViewBindings.findChildViewById(rootView, id);
      if (lineView4 == null) {
        break missingId;
      }

      id = R.id.lineView5;
      View lineView5 = ViewBindings.findChildViewById(rootView, id);
      if (lineView5 == null) {
        break missingId;
      }

      id = R.id.lineView6;
      View lineView6 = ViewBindings.findChildViewById(rootView, id);
      if (lineView6 == null) {
        break missingId;
      }

      id = R.id.lineView7;
      View lineView7 = ViewBindings.findChildViewById(rootView, id);
      if (lineView7 == null) {
        break missingId;
      }

      id = R.id.lineView8;
      View lineView8 = ViewBindings.findChildViewById(rootView, id);
      if (lineView8 == null) {
        break missingId;
      }

      id = R.id.lineView9;
      View lineView9 = ViewBindings.findChildViewById(rootView, id);
      if (lineView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutLines;
      LinearLayout linearLayoutLines = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLines == null) {
        break missingId;
      }

      id = R.id.llFaces;
      LinearLayout llFaces = ViewBindings.findChildViewById(rootView, id);
      if (llFaces == null) {
        break missingId;
      }

      id = R.id.tvVal0;
      TextView tvVal0 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal0 == null) {
        break missingId;
      }

      id = R.id.tvVal1;
      TextView tvVal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal1 == null) {
        break missingId;
      }

      id = R.id.tvVal10;
      TextView tvVal10 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal10 == null) {
        break missingId;
      }

      id = R.id.tvVal2;
      TextView tvVal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal2 == null) {
        break missingId;
      }

      id = R.id.tvVal3;
      TextView tvVal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal3 == null) {
        break missingId;
      }

      id = R.id.tvVal4;
      TextView tvVal4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal4 == null) {
        break missingId;
      }

      id = R.id.tvVal5;
      TextView tvVal5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal5 == null) {
        break missingId;
      }

      id = R.id.tvVal6;
      TextView tvVal6 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal6 == null) {
        break missingId;
      }

      id = R.id.tvVal7;
      TextView tvVal7 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal7 == null) {
        break missingId;
      }

      id = R.id.tvVal8;
      TextView tvVal8 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal8 == null) {
        break missingId;
      }

      id = R.id.tvVal9;
      TextView tvVal9 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal9 == null) {
        break missingId;
      }

      id = R.id.tvValue0;
      TextView tvValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue0 == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue10;
      TextView tvValue10 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue10 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tvValue5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tvValue6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tvValue7;
      TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      id = R.id.tvValue8;
      TextView tvValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue8 == null) {
        break missingId;
      }

      id = R.id.tvValue9;
      TextView tvValue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue9 == null) {
        break missingId;
      }

      // The two seek bars are looked up last, matching their place at the end of the name order.
      // Both are required even though they share a class.
      id = R.id.verticalRangeSeekBar;
      VerticalRangeSeekBar verticalRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalRangeSeekBar == null) {
        break missingId;
      }

      id = R.id.verticalRangeSeekBarView;
      VerticalRangeSeekBar verticalRangeSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRangeSeekBarView == null) {
        break missingId;
      }

      // Reached only when all 63 lookups returned non-null. The cast of rootView to ScrollView
      // comes last, so a root of another class throws ClassCastException only after every child
      // has been found.
      return new VerticalSeekbarBinding((ScrollView) rootView, constraintLayoutWithFaces,
          constraintLayoutWithoutFaces, ivPainLevel0, ivPainLevel10, ivPainLevel2, ivPainLevel4,
          ivPainLevel6, ivPainLevel8, keyValueLayout, layoutLineIndexZero, layoutLineIndexZeroFaces,
          layoutValueIndexZero, layoutValueIndexZeroFaces, line0, line1, line10, line2, line3, line4,
          line5, line6, line7, line8, line9, lineLinearLayout, lineView0, lineView1, lineView10,
          lineView2, lineView3, lineView4, lineView5, lineView6, lineView7, lineView8, lineView9,
          linearLayout2, linearLayoutLines, llFaces, tvVal0, tvVal1, tvVal10, tvVal2, tvVal3, tvVal4,
          tvVal5, tvVal6, tvVal7, tvVal8, tvVal9, tvValue0, tvValue1, tvValue10, tvValue2, tvValue3,
          tvValue4, tvValue5, tvValue6, tvValue7, tvValue8, tvValue9, verticalRangeSeekBar,
          verticalRangeSeekBarView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and of both inflate methods never
    // receive a null binding. They get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
