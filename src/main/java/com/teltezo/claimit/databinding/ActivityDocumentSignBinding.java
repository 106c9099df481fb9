/*
 * Holds typed references to the document-signing layout's views: a view flipper, three buttons, a
 * help row, a pager, a PDF view, a progress bar, the toolbar and two text views. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and pass the root to
 * bind. bind finds each view by id in a fixed order and throws on the first one absent, naming its
 * resource. Two fields, rootView and rootCL, hold the same root object, and the toolbar is kept as
 * a nested ToolbarBinding.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.teltezo.claimit.R;

/**
 * A view binding class for the "activity_document_sign.xml" layout file.
 */
public final class ActivityDocumentSignBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper bottomVF;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout linearHelp;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind assigns the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvElcMessage;

  @NonNull
  public final TextView tvNeedHelp;

  private ActivityDocumentSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper bottomVF, @NonNull Button btnAgree, @NonNull Button btnDisagree,
      @NonNull Button btnNext, @NonNull LinearLayout linearHelp, @NonNull ViewPager pager,
      @NonNull PDFView pdfView, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootCL,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvElcMessage,
      @NonNull TextView tvNeedHelp) {
    this.rootView = rootView;
    this.bottomVF = bottomVF;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.btnNext = btnNext;
    this.linearHelp = linearHelp;
    this.pager = pager;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rootCL = rootCL;
    this.toolbar = toolbar;
    this.tvElcMessage = tvElcMessage;
    this.tvNeedHelp = tvNeedHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, because an attaching inflate returns the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_document_sign, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup; a break exits this block with id still naming the view that
    // was not found, and the code after it reports that view.
    missingId: {
      id = R.id.bottomVF;
      ViewFlipper bottomVF = ViewBindings.findChildViewById(rootView, id);
      if (bottomVF == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.linearHelp;
      LinearLayout linearHelp = ViewBindings.findChildViewById(rootView, id);
      if (linearHelp == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so rootCL can never be missing and has no
      // break.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding; an exception from ToolbarBinding.bind surfaces
      // before the two text views are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvElcMessage;
      TextView tvElcMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvElcMessage == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as rootCL.
      return new ActivityDocumentSignBinding((ConstraintLayout) rootView, bottomVF, btnAgree,
          btnDisagree, btnNext, linearHelp, pager, pdfView, progressBar, rootCL, binding_toolbar,
          tvElcMessage, tvNeedHelp);
    }
    // Reached only after a break; getResourceName turns the id into text such as
    // "com.teltezo.claimit:id/pager" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
