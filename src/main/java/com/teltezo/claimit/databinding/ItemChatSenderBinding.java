/*
 * Binds one sender chat row: a LinearLayout root with five LinearLayout containers and six
 * TextViews. Each inflate call produces a new view tree and passes it to bind; bind can also wrap
 * an existing row view. bind resolves all eleven ids in the listed order and stops at the first
 * absent one with a NullPointerException naming that id. The binding keeps no state beyond these
 * final references, so one instance describes one inflated row.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * A view binding class for the "item_chat_sender.xml" layout file.
 */
public final class ItemChatSenderBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout, returned by getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentLL;

  @NonNull
  public final LinearLayout downloadLL;

  @NonNull
  public final LinearLayout linearAttach;

  @NonNull
  public final LinearLayout linearMsg;

  @NonNull
  public final LinearLayout removeLL;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAttachment;

  /**
   * Arguments arrive in the same order as the lookups in bind. Swapping two parameters of the same
   * type would still compile but would bind the wrong views.
   */
  private ItemChatSenderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout attachmentLL,
      @NonNull LinearLayout downloadLL, @NonNull LinearLayout linearAttach,
      @NonNull LinearLayout linearMsg, @NonNull LinearLayout removeLL, @NonNull TextView tvDownload,
      @NonNull TextView tvFileName, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTimeAttachment) {
    this.rootView = rootView;
    this.attachmentLL = attachmentLL;
    this.downloadLL = downloadLL;
    this.linearAttach = linearAttach;
    this.linearMsg = linearMsg;
    this.removeLL = removeLL;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeAttachment = tvTimeAttachment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the row's own root rather than the parent, and
    // that root is what bind needs as its argument.
    View root = inflater.inflate(R.layout.item_chat_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id before searching, so when a break leaves the block, id identifies
    // exactly the missing view. For example, with eleven lookups, a missing tvName makes the ninth
    // the last id set.
    missingId: {
      id = R.id.attachmentLL;
      LinearLayout attachmentLL = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLL == null) {
        break missingId;
      }

      id = R.id.downloadLL;
      LinearLayout downloadLL = ViewBindings.findChildViewById(rootView, id);
      if (downloadLL == null) {
        break missingId;
      }

      id = R.id.linearAttach;
      LinearLayout linearAttach = ViewBindings.findChildViewById(rootView, id);
      if (linearAttach == null) {
        break missingId;
      }

      id = R.id.linearMsg;
      LinearLayout linearMsg = ViewBindings.findChildViewById(rootView, id);
      if (linearMsg == null) {
        break missingId;
      }

      id = R.id.removeLL;
      LinearLayout removeLL = ViewBindings.findChildViewById(rootView, id);
      if (removeLL == null) {
        break missingId;
      }

      // From here the lookups switch from containers to TextViews. The local's declared type fixes
      // the generic type that findChildViewById returns, so a view of another class under this id
      // fails with ClassCastException.
      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeAttachment;
      TextView tvTimeAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAttachment == null) {
        break missingId;
      }

      // The root cast assumes the layout's outer element is a LinearLayout.
      return new ItemChatSenderBinding((LinearLayout) rootView, attachmentLL, downloadLL,
          linearAttach, linearMsg, removeLL, tvDownload, tvFileName, tvMsg, tvName, tvTime,
          tvTimeAttachment);
    }
    // The message joins the fixed prefix with the full resource name. For example, when the last
    // lookup fails it holds the package, "id/" and "tvTimeAttachment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
