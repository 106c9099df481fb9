/*
 * Wraps the chat message screen layout, R.layout.activity_chat_message, in a view binding. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by id and
 * passes them all to the private constructor, whose public final fields then give typed access to
 * those views. bind checks the views one at a time in a fixed order and stops at the first id that
 * is absent, so an instance exists only when every view was found. Each binding holds references
 * into the single view tree it was built from and shares no state with other instances.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ActivityChatMessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores the view it was given,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final LinearLayout linearMsgBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLocation;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final TextView tvChatInfo;

  @NonNull
  public final TextView tvChatWithLabStaff;

  @NonNull
  public final TextView tvLabAddress;

  @NonNull
  public final TextView tvResearchSite;

  @NonNull
  public final TextView tvScreeningID;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field holds a view that was
   * actually found. The arguments arrive in the order bind passes them, which matches the field
   * list.
   */
  private ActivityChatMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
                                     @NonNull EditText etChat, @NonNull RelativeLayout header,
                                     @NonNull ImageView imgAttachment, @NonNull ImageView imgLocation,
                                     @NonNull ImageView imgSend, @NonNull View line,
                                     @NonNull LinearLayout linearHeader,
                                     @NonNull LinearLayout linearMsgBottom,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull RelativeLayout relativeLocation,
                                     @NonNull AppCompatTextView tvCall, @NonNull TextView tvChatInfo,
                                     @NonNull TextView tvChatWithLabStaff,
                                     @NonNull TextView tvLabAddress, @NonNull TextView tvResearchSite,
                                     @NonNull TextView tvScreeningID, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.etChat = etChat;
    this.header = header;
    this.imgAttachment = imgAttachment;
    this.imgLocation = imgLocation;
    this.imgSend = imgSend;
    this.line = line;
    this.linearHeader = linearHeader;
    this.linearMsgBottom = linearMsgBottom;
    this.recyclerView = recyclerView;
    this.relativeLocation = relativeLocation;
    this.tvCall = tvCall;
    this.tvChatInfo = tvChatInfo;
    this.tvChatWithLabStaff = tvChatWithLabStaff;
    this.tvLabAddress = tvLabAddress;
    this.tvResearchSite = tvResearchSite;
    this.tvScreeningID = tvScreeningID;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than looking it up again, so repeated calls give the same
    // object.
    return rootView;
  }

  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind needs the
    // root. The parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_chat_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // Each lookup first stores its id in id. When a check breaks out, id still holds the id that
      // was not found: if etChat is absent, id equals R.id.etChat, even though close was already
      // found.
      id = R.id.close;
      // findChildViewById is generic in its return type, so this assignment casts the found view.
      // A view of another class under this id throws ClassCastException here instead of the
      // missing-view exception.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etChat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgAttachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgSend;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.linearMsgBottom;
      LinearLayout linearMsgBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLocation;
      RelativeLayout relativeLocation = ViewBindings.findChildViewById(rootView, id);
      if (relativeLocation == null) {
        break missingId;
      }

      id = R.id.tvCall;
      // tvCall is typed as AppCompatTextView, while the other labels are plain TextView. The
      // layout must therefore produce an AppCompatTextView, or a subclass, under this id.
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvChatInfo;
      TextView tvChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatInfo == null) {
        break missingId;
      }

      id = R.id.tvChatWithLabStaff;
      TextView tvChatWithLabStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvChatWithLabStaff == null) {
        break missingId;
      }

      id = R.id.tvLabAddress;
      TextView tvLabAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLabAddress == null) {
        break missingId;
      }

      id = R.id.tvResearchSite;
      TextView tvResearchSite = ViewBindings.findChildViewById(rootView, id);
      if (tvResearchSite == null) {
        break missingId;
      }

      id = R.id.tvScreeningID;
      TextView tvScreeningID = ViewBindings.findChildViewById(rootView, id);
      if (tvScreeningID == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup succeeds. A root of
      // another type therefore fails with ClassCastException, not with the missing-view message.
      return new ActivityChatMessageBinding((ConstraintLayout) rootView, close, etChat, header,
          imgAttachment, imgLocation, imgSend, line, linearHeader, linearMsgBottom, recyclerView,
          relativeLocation, tvCall, tvChatInfo, tvChatWithLabStaff, tvLabAddress, tvResearchSite,
          tvScreeningID, tvTitle);
    }
    // Converts the numeric id to its resource name so the exception names the view, for example
    // "com.teltezo.claimit:id/etChat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
