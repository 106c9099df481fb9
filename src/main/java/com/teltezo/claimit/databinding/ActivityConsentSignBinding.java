/*
 * Binds the consent signature screen, R.layout.activity_consent_sign, to typed fields. These
 * include a SignaturePad, clear and done buttons, a progress bar and a Toolbar widget. inflate
 * builds the view tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and hands the views to the private constructor. The first id not found ends the lookups
 * and is reported by name in the thrown exception.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.views.signaturepad.views.SignaturePad;

public final class ActivityConsentSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearHelp;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same view as rootView, exposed as a public field. bind sets both from the single root it
   * receives.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView textView4;

  /**
   * Stored as the Toolbar widget itself, with no nested binding, so the view under this id must be
   * a Toolbar or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNeedHelp;

  /**
   * Private, so bind is the only route to an instance, and it passes a found view for every
   * parameter.
   */
  private ActivityConsentSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnDone,
      @NonNull RelativeLayout header, @NonNull ImageView imageView6,
      @NonNull LinearLayout linearHelp, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootCL, @NonNull SignaturePad signaturePad,
      @NonNull TextView textView4, @NonNull Toolbar toolbar, @NonNull TextView tvNeedHelp) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.header = header;
    this.imageView6 = imageView6;
    this.linearHelp = linearHelp;
    this.progressBar = progressBar;
    this.rootCL = rootCL;
    this.signaturePad = signaturePad;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.tvNeedHelp = tvNeedHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs. A
    // non-null parent only provides layout parameters, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_consent_sign, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentSignBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id always holds the one just tried. If both btnDone and
      // tvNeedHelp are absent, the exception names btnDone, because it is checked first.
      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.linearHelp;
      LinearLayout linearHelp = ViewBindings.findChildViewById(rootView, id);
      if (linearHelp == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast before the remaining lookups. A root that is not a ConstraintLayout fails here with
      // ClassCastException before signaturePad, textView4, toolbar or tvNeedHelp are checked.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.signaturePad;
      // The assignment casts the found view to SignaturePad. A view of another class under this id
      // throws ClassCastException rather than the missing-view exception.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as rootCL, and both arguments are the
      // same object.
      return new ActivityConsentSignBinding((ConstraintLayout) rootView, btnClear, btnDone, header,
          imageView6, linearHelp, progressBar, rootCL, signaturePad, textView4, toolbar,
          tvNeedHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
