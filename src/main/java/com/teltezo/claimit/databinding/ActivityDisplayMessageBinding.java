/*
 * Holds typed references to the seven views of the display-message layout and builds them in one
 * pass. Both inflate overloads inflate the layout without attaching it, add it to the parent only
 * on request, then delegate to bind. bind looks each view up by id in a fixed order and stops at
 * the first one missing. The toolbar view is passed to ToolbarBinding.bind and kept as that nested
 * binding rather than as a plain view.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import im.delight.android.webview.AdvancedWebView;

/**
 * A view binding class for the "activity_display_message.xml" layout file.
 */
public final class ActivityDisplayMessageBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to ConstraintLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout linearHelp;

  @NonNull
  public final LinearLayout llButtonView;

  /**
   * A nested binding over the toolbar view, built by ToolbarBinding.bind, not the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEulaMsg;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityDisplayMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout linearHelp, @NonNull LinearLayout llButtonView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvEulaMsg, @NonNull TextView tvNeedHelp,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.linearHelp = linearHelp;
    this.llButtonView = llButtonView;
    this.toolbar = toolbar;
    this.tvEulaMsg = tvEulaMsg;
    this.tvNeedHelp = tvNeedHelp;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the manual addView below does that instead, so bind
    // always receives the layout's own root, not the parent, which an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_display_message, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so any break leaves id naming the view that was absent.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.linearHelp;
      LinearLayout linearHelp = ViewBindings.findChildViewById(rootView, id);
      if (linearHelp == null) {
        break missingId;
      }

      id = R.id.llButtonView;
      LinearLayout llButtonView = ViewBindings.findChildViewById(rootView, id);
      if (llButtonView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind is thrown here, before the two text views and the
      // web view are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvEulaMsg;
      TextView tvEulaMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEulaMsg == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityDisplayMessageBinding((ConstraintLayout) rootView, btnOk, linearHelp,
          llButtonView, binding_toolbar, tvEulaMsg, tvNeedHelp, webView);
    }
    // Reached only through a break; the resource name, e.g. "com.teltezo.claimit:id/webView", goes
    // into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
