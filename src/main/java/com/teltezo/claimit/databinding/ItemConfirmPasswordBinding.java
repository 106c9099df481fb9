/*
 * Wraps the item_confirm_password layout so callers reach its eleven views through typed fields
 * instead of repeated lookups. inflate adds the layout's views directly into the given parent and
 * then calls bind on that same parent, so the parent becomes the root returned by getRoot. bind
 * looks up each required child by id in a fixed order and builds the binding only when all are
 * present. The first absent one stops the search and raises an exception naming that id. Fields
 * are assigned once in the private constructor, so a binding keeps the views found at bind time.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

import java.util.Objects;

public final class ItemConfirmPasswordBinding implements ViewBinding {
  /**
   * The view the lookups searched, returned unchanged by getRoot; after inflate it is the caller's
   * parent rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout linearEulaView;

  @NonNull
  public final ProgressBar progressPB;

  @NonNull
  public final TextView tvDifferentPID;

  @NonNull
  public final TextView tvEnterPasswordLabel;

  @NonNull
  public final TextView tvEulaTask;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvInvalidPasswordMessage;

  @NonNull
  public final TextView tvInvalidPasswordMessageDynamic;

  private ItemConfirmPasswordBinding(@NonNull View rootView, @NonNull AppCompatButton btnLogin,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull LinearLayout linearEulaView, @NonNull ProgressBar progressPB,
      @NonNull TextView tvDifferentPID, @NonNull TextView tvEnterPasswordLabel,
      @NonNull TextView tvEulaTask, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvInvalidPasswordMessage,
      @NonNull TextView tvInvalidPasswordMessageDynamic) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.linearEulaView = linearEulaView;
    this.progressPB = progressPB;
    this.tvDifferentPID = tvDifferentPID;
    this.tvEnterPasswordLabel = tvEnterPasswordLabel;
    this.tvEulaTask = tvEulaTask;
    this.tvForgotPassword = tvForgotPassword;
    this.tvInvalidPasswordMessage = tvInvalidPasswordMessage;
    this.tvInvalidPasswordMessageDynamic = tvInvalidPasswordMessageDynamic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is required because the layout is attached to it at once and the parent itself serves
   * as the root; a null parent fails in requireNonNull with the message "parent" before any
   * inflation.
   */
  @NonNull
  public static ItemConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so calling this twice on the
    // same parent adds the views a second time.
    inflater.inflate(R.layout.item_confirm_password, parent);
    // Binding against parent means the lookups search every child of parent, including any views
    // it already held before inflation.
    return bind(parent);
  }

  /**
   * Lookups run in the order the fields are declared. If, say, btnLogin and etConfirmPassword are
   * found but etPassword is not, id still holds R.id.etPassword when the break fires. The
   * exception then reads "Missing required view with ID: " followed by that id's full resource
   * name in package:id/etPassword form, and the later views are never searched.
   */
  @NonNull
  public static ItemConfirmPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block early and skips the constructor call, so a binding is
    // never built with a null field; the label shares its name with the String below, which Java
    // allows because labels have their own namespace.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.linearEulaView;
      LinearLayout linearEulaView = ViewBindings.findChildViewById(rootView, id);
      if (linearEulaView == null) {
        break missingId;
      }

      id = R.id.progressPB;
      ProgressBar progressPB = ViewBindings.findChildViewById(rootView, id);
      if (progressPB == null) {
        break missingId;
      }

      id = R.id.tvDifferentPID;
      TextView tvDifferentPID = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentPID == null) {
        break missingId;
      }

      id = R.id.tvEnterPasswordLabel;
      TextView tvEnterPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tvEulaTask;
      TextView tvEulaTask = ViewBindings.findChildViewById(rootView, id);
      if (tvEulaTask == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvInvalidPasswordMessage;
      TextView tvInvalidPasswordMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidPasswordMessage == null) {
        break missingId;
      }

      id = R.id.tvInvalidPasswordMessageDynamic;
      TextView tvInvalidPasswordMessageDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidPasswordMessageDynamic == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ItemConfirmPasswordBinding(rootView, btnLogin, etConfirmPassword, etPassword,
          linearEulaView, progressPB, tvDifferentPID, tvEnterPasswordLabel, tvEulaTask,
          tvForgotPassword, tvInvalidPasswordMessage, tvInvalidPasswordMessageDynamic);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so the layout and this class must agree on
    // every id for bind to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
