package com.teltezo.claimit.presentation.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Slides a panel of a vertical LinearLayout up and down under the user's finger. Closed, the panel
 * is pushed up by a negative top margin so that only its last child (the handle) shows; open, the
 * whole panel shows. A tap on the panel toggles it; a drag follows the finger and, on release,
 * snaps to the nearer end. The listener hears every change between open and closed.
 */
public class ExpandablePanel {
    private final RelativeLayout panel;
    private final LinearLayout.LayoutParams layoutParams;
    private final ExpandableEventListener listener;
    private final int touchSlop;

    private boolean open;
    private float downY;
    private int downMargin;
    private boolean dragging;

    public ExpandablePanel(RelativeLayout panel, LinearLayout.LayoutParams layoutParams, Context context,
                           ExpandableEventListener listener) {
        this.panel = panel;
        this.layoutParams = layoutParams;
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Starts closed once the panel has been laid out, and makes it follow touches.
     */
    public void init() {
        // Posted because closedMargin needs measured heights. Before layout they are 0, which
        // gives a margin of 0 and would leave the panel open.
        panel.post(() -> setOpen(false));
        panel.setOnTouchListener(this::onTouch);
    }

    private boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                // Drags are measured from the margin at touch-down, so a drag can start from
                // either open or closed.
                downMargin = layoutParams.topMargin;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                // Once past the touch slop, the gesture stays a drag even if the finger comes back
                // within it. The margin is held between closedMargin() and 0.
                if (dragging || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    setMargin(Math.max(closedMargin(), Math.min(0, downMargin + (int) dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Snaps to the nearer end. A 300 px panel with a 50 px handle gives closed
                    // −250 and a threshold of −125, so a release at −100 opens.
                    setOpen(layoutParams.topMargin > closedMargin() / 2);
                } else {
                    setOpen(!open);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture returns to the state it had before, undoing any partial
                // drag.
                setOpen(open);
                return true;
            default:
                return false;
        }
    }

    /**
     * Always tells the listener, even when the state does not change.
     */
    private void setOpen(boolean open) {
        this.open = open;
        setMargin(open ? 0 : closedMargin());
        if (open) {
            listener.opened();
        } else {
            listener.closed();
        }
    }

    /**
     * The top margin that leaves only the handle, the panel's last child, in sight.
     */
    private int closedMargin() {
        int handle = panel.getChildCount() > 0 ? panel.getChildAt(panel.getChildCount() - 1).getHeight() : 0;
        // Never positive, so closing never pushes the panel down. With no children, the whole
        // panel height is hidden.
        return -Math.max(0, panel.getHeight() - handle);
    }

    private void setMargin(int margin) {
        layoutParams.topMargin = margin;
        // Setting the params again makes the parent lay the panel out with the new margin.
        panel.setLayoutParams(layoutParams);
    }

    /**
     * Told when the panel has been opened or closed.
     */
    public interface ExpandableEventListener {
        void closed();

        void opened();
    }
}
