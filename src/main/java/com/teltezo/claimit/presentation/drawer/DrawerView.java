/*
 * A side navigation panel built on ConstraintLayout. On construction it gets its presenter through
 * a module scoped to this view, inflates its layout as its own children, fills the fixed labels
 * with looked-up text and then asks the presenter to initialise. Data reaches the panel through
 * the DrawerContract.View setters: the item list, name, IDs and the two trial flags. A row tap in
 * the inner adapter marks that item alone as selected and forwards it, with the two flags last
 * stored, to the listener given through setListener. That listener has to be set before any row
 * tap or logout callback, because both call it directly.
 */
package com.teltezo.claimit.presentation.drawer;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.DrawerItemBinding;
import com.teltezo.claimit.databinding.ViewDrawerBinding;
import com.teltezo.claimit.framework.persistance.local.DrawerItem;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawerView extends ConstraintLayout implements DrawerContract.View, View.OnClickListener {

    @Inject
    DrawerContract.Presenter presenter;

    /**
     * Receives both row selections and logout; it is null until setListener is called.
     */
    private DrawerViewItemSelectedListener listener;

    private ViewDrawerBinding binding;

    /**
     * Holds the same list object the adapter shows, so selection flags changed here or in the
     * adapter are seen by both. It starts empty, so selectItem before setDrawer loops zero times.
     */
    private List<DrawerItem> items = new ArrayList<>();
    /**
     * This and the next flag stay false until setTrialHaveAttachments runs; they are passed along
     * with every selection.
     */
    private boolean trialHaveAttachments;
    private boolean isTrialHasEIcDocument;

    public interface DrawerViewItemSelectedListener {
        void onItemSelected(DrawerItem item, boolean trialHaveAttachments,
                            boolean isTrialHasEIcDocumentFromInitialScreen);
    }

    public DrawerView(Context context) {
        super(context);
        init();
    }

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Injection comes first because the presenter is used on the last line, and the layout is
     * inflated with attach set to true so its views become children of this panel. presenter.init
     * runs only after binding exists, so any view callback it makes can reach the inflated views.
     */
    public void init() {
        App.getAppComponent().plus(new DrawerModule(this)).inject(this);
        binding = ViewDrawerBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        // The logout text goes through Html.fromHtml, so markup in the looked-up string is
        // rendered rather than shown as raw tags.
        binding.tvLogOut.setText(Html.fromHtml(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.logout))));
        binding.tvParticipantIDLabel.setText(Utils.getStringKeyValue(getContext(), getResources().getString(R.string.participant_id)));
        binding.tvTrialIDLabel.setText(Utils.getStringKeyValue(getContext(), getResources().getString(R.string.trial_id)));
        binding.tvLogOut.setOnClickListener(this);
        presenter.init(getContext());
    }

    public void updateDrawer() {
        presenter.updateDrawerItems(getContext());
    }

    public void setListener(DrawerViewItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called by the row click handler after the selection flags have already been updated.
     */
    public void drawerItemSelected(DrawerItem item) {
        listener.onItemSelected(item, trialHaveAttachments,isTrialHasEIcDocument);
    }

    /**
     * Send Log out
     */
    public void logout(DrawerItem drawerItem) {
        // Logout uses the same callback as a row selection, so the listener can only tell them
        // apart by the item it receives.
        listener.onItemSelected(drawerItem, trialHaveAttachments,isTrialHasEIcDocument);
    }

    @Override
    public void setDrawer(final List<DrawerItem> items) {
        // Each call replaces the list reference and builds a new adapter and layout manager, so
        // the whole list is redrawn from scratch.
        this.items = items;
        DrawerAdapter adapter = new DrawerAdapter(items, getContext());
        binding.rvDrawer.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDrawer.setAdapter(adapter);
    }

    @Override
    public void setName(int totalPastVisitsSection, String firstName) {
        // More than 8 shows the bare first name; 8 or fewer prefixes the welcome text and a space.
        // For example, 9 with "Ann" gives "Ann", while 8 gives the welcome text, a space, then
        // "Ann".
        if(totalPastVisitsSection>8) {
            binding.tvName.setText(firstName);
        }else {
            String result = Utils.getStringKeyValue(getContext(), getContext().getString(R.string.welcome));
            result = result + " " + firstName;
            binding.tvName.setText(result);
        }
    }

    /**
     * The email is not shown, so this call has no effect.
     */
    @Override
    public void setEmail(String email) {
    }

    @Override
    public void setParticipantID(String participantID) {
        binding.tvParticipantID.setText(participantID);
    }

    @Override
    public void setTrialID(int source, String trialID) {
        binding.tvTrialID.setText(trialID);
    }

    @Override
    public void setScreeningID(final int screeningId) {
        // Builds the label, a space and the number (42 gives the label followed by " 42"), then
        // makes the view visible, since it may start hidden.
        String result = Utils.getStringKeyValue(getContext(), getContext().getString(R.string.screening_id));
        result = result + " " + screeningId;
        binding.tvScreeningID.setText(result);
        binding.tvScreeningID.setVisibility(VISIBLE);
    }

    @Override
    public void setTrialHaveAttachments(boolean attachments, boolean isTrialHasEIcDocument) {
        trialHaveAttachments = attachments;
        this.isTrialHasEIcDocument = isTrialHasEIcDocument;
    }

    /**
     * Sets selected to true only on items whose name equals the argument and false on every other
     * item. The adapter is not notified, so rows show the change only when they are next bound.
     */
    public void selectItem(final String name) {
        for (int i = 0; i < items.size(); ++i) {
            items.get(i).setSelected(items.get(i).getName().equals(name));
        }
    }

    class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {

        private final List<DrawerItem> itemList;
        private final Context context;

        public DrawerAdapter(List<DrawerItem> itemList, Context context) {
            this.itemList = itemList;
            this.context = context;
        }

        @NonNull
        @Override
        public DrawerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DrawerViewHolder(DrawerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DrawerViewHolder holder, int position) {
            holder.drawerItemBinding.drawerItemName.setText(itemList.get(position).getName());
            // The icon is looked up by its name among drawable resources in this package; a name
            // with no match gives an id of 0.
            int resId = context.getResources().getIdentifier(itemList.get(position).getIcon(), "drawable", context.getPackageName());
            holder.drawerItemBinding.drawerItemIcon.setImageResource(resId);

            // Colours and background are set on every bind because holders are recycled and would
            // otherwise keep a previous row's look.
            holder.drawerItemBinding.drawerItemName.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.drawerItemBinding.drawerItemIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_pink2));

            // Selected rows get a grey background and all others white. Both branches are needed
            // so a recycled holder never keeps a stale highlight.
            if (itemList.get(position).isSelected()) {
                holder.drawerItemBinding.drawerItemContainer.setBackgroundColor(context.getResources().getColor(R.color.color_grey2));
            } else {
                holder.drawerItemBinding.drawerItemContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // The badge shows only for a count above zero; otherwise it is hidden so a recycled
            // row does not keep an old number.
            if (itemList.get(position).getCount() > 0) {
                setBadgeCount(holder, position);
            } else {
                holder.drawerItemBinding.txtDrawerNotifCount.setVisibility(View.GONE);
            }
        }

        private void setBadgeCount(DrawerViewHolder holder, int position) {
            holder.drawerItemBinding.txtDrawerNotifCount.setVisibility(View.VISIBLE);
            holder.drawerItemBinding.txtDrawerNotifCount.setText(String.valueOf(itemList.get(position).getCount()));
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        class DrawerViewHolder extends RecyclerView.ViewHolder {
            DrawerItemBinding drawerItemBinding;

            DrawerViewHolder(DrawerItemBinding drawerItemBinding) {
                super(drawerItemBinding.getRoot());
                this.drawerItemBinding = drawerItemBinding;

                drawerItemBinding.drawerItemContainer.setOnClickListener(v -> {
                    // The position is NO_POSITION when the holder is not bound to an adapter
                    // position, for example during a layout change, and indexing the list with it
                    // would fail.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Every item is cleared first so exactly one stays selected. A full refresh
                    // then repaints all backgrounds before the item is forwarded.
                    deselectItems();
                    itemList.get(position).setSelected(true);
                    DrawerAdapter.this.notifyDataSetChanged();
                    drawerItemSelected(itemList.get(position));
                });
            }

            public void deselectItems() {
                for (DrawerItem item : itemList) {
                    item.setSelected(false);
                }
            }
        }
    }

    /**
     * For Logout click
     */
    @Override
    public void onClick(View v) {
        // Only the logout text registers this listener, and the check keeps any other view from
        // triggering logout.
        if (v.equals(binding.tvLogOut)) {
            presenter.logout();
        }
    }
}
