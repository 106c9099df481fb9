/*
 * Holds typed references to the views of an item_receive_msg row: four LinearLayouts and six
 * TextViews beneath a LinearLayout root. inflate builds the row and can add it to a parent, and
 * bind looks up all ten children by id in field order. Construction happens only when every lookup
 * succeeds; the first missing id stops the rest and is reported in the exception. The root must be
 * a LinearLayout because bind casts it.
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
 * ViewBinding class for the `item_receive_msg` layout.
 * This class is responsible for binding the UI elements in the 'item_receive_msg' layout to view code.
 */
public final class ItemReceiveMsgBinding implements ViewBinding {
    /**
     * The row's root; getRoot returns it typed as LinearLayout, so callers need no cast.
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
    public final TextView tvDownload;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTimeAgo;

    @NonNull
    public final TextView tvTimeAttachment;

    private ItemReceiveMsgBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout attachmentLL, @NonNull LinearLayout downloadLL,
            @NonNull LinearLayout linearAttach, @NonNull LinearLayout linearMsg,
            @NonNull TextView tvDownload, @NonNull TextView tvFileName, @NonNull TextView tvMsg,
            @NonNull TextView tvName, @NonNull TextView tvTimeAgo,
            @NonNull TextView tvTimeAttachment) {
        this.rootView = rootView;
        this.attachmentLL = attachmentLL;
        this.downloadLL = downloadLL;
        this.linearAttach = linearAttach;
        this.linearMsg = linearMsg;
        this.tvDownload = tvDownload;
        this.tvFileName = tvFileName;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvTimeAgo = tvTimeAgo;
        this.tvTimeAttachment = tvTimeAttachment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places getRoot() in a hierarchy
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiveMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root, not parent, which bind
        // needs; parent here only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_receive_msg, parent, false);
        // Attaching is done by hand after inflation; it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiveMsgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Ten lookups share one exit: each assigns id first, so a break carries the id of the
        // first child not found, and no later child is searched. Adding a view to the layout means
        // adding a lookup here and a constructor parameter in the matching position, since many
        // parameters share a type.
        missingId: {
            id = R.id.attachmentLL;
            // findChildViewById searches the views below rootView and skips rootView itself, so
            // these ids must be on children.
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

            id = R.id.tvTimeAgo;
            TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeAgo == null) {
                break missingId;
            }

            id = R.id.tvTimeAttachment;
            TextView tvTimeAttachment = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeAttachment == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout, even
            // though every child was found.
            return new ItemReceiveMsgBinding((LinearLayout) rootView, attachmentLL, downloadLL,
                    linearAttach, linearMsg, tvDownload, tvFileName, tvMsg, tvName, tvTimeAgo,
                    tvTimeAttachment);
        }
        // For example, if tvMsg and tvName are both absent, the lookups stop at tvMsg and the
        // message ends in ":id/tvMsg".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
