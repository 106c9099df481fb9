/*
 * Shows help desk entries as a list in a bottom sheet that opens fully expanded on a transparent
 * container. Tapping an entry launches HelpActivity for it. The item list is held by the fragment
 * and shared with the inner adapter, whose view holders read it by adapter position when clicked.
 * The close button collapses the expanded sheet and dismisses it.
 */
package com.teltezo.claimit.presentation.help;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.BottomSheetHelpBinding;
import com.teltezo.claimit.databinding.ItemHelpDeskBinding;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Bottom sheet that lists help desk entries. Tapping one opens HelpActivity for that entry and
 * dismisses the sheet. setHelpDeskItems must be called before onViewCreated, where the adapter
 * takes the list; the list is kept in the saved state for a recreated sheet.
 */
public class HelpBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set by setHelpDeskItems or restored from the saved state. The adapter receives this same
     * list reference, not a copy.
     */
    private List<HelpDeskModel> helpDeskItems;
    /**
     * Captured in the show listener from the design_bottom_sheet view and used by onClick.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    private BottomSheetHelpBinding binding;
    /**
     * Bundle key under which the list is saved and restored.
     */
    private static final String HELP_DESK_ITEMS = "help_desk_items";

    /**
     * No-argument constructor through which the fragment framework recreates the fragment. The
     * items then come from the saved state.
     */
    public HelpBottomSheetDialog() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetHelpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the saved list replaces the field, because a recreated fragment never
        // receives the list through setHelpDeskItems.
        if (savedInstanceState != null) {
            helpDeskItems = savedInstanceState.getParcelableArrayList(HELP_DESK_ITEMS);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(new HelpDeskAdapter(helpDeskItems));
        configureBottomSheetBehavior();
        binding.tvHelp.setText(Utils.getStringKeyValue(getContext(), getString(R.string.help)));
        binding.close.setOnClickListener(this);
    }

    private void configureBottomSheetBehavior() {
        // requireNonNull makes a missing dialog fail immediately instead of later.
        Objects.requireNonNull(getDialog())
                .setOnShowListener(di -> {
                    final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) di;
                    // design_bottom_sheet is the Material container view inside a
                    // BottomSheetDialog. Clearing its background lets the layout's own background
                    // show, and STATE_EXPANDED opens the sheet at full height instead of peek
                    // height.
                    FrameLayout sheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (sheet != null) {
                        sheet.setBackgroundColor(Color.TRANSPARENT);
                        mBottomSheetBehavior = BottomSheetBehavior.from(sheet);
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
    }

    public void setHelpDeskItems(List<HelpDeskModel> items) {
        this.helpDeskItems = items;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied into an ArrayList because putParcelableArrayList requires that type.
        // The list must be set before the state is saved, since new ArrayList of null throws.
        outState.putParcelableArrayList(HELP_DESK_ITEMS, new ArrayList<>(helpDeskItems));
    }

    @Override
    public void onClick(View v) {
        // Acts only while the sheet is expanded: it collapses the sheet, then dismisses it. In any
        // other state the tap does nothing.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            dismiss();
        }

    }

    /**
     * Declared as an inner, non-static class so it can use the fragment's getContext, getActivity,
     * startActivity and dismiss.
     */
    class HelpDeskAdapter extends RecyclerView.Adapter<HelpDeskAdapter.MyViewHolder> {

        private List<HelpDeskModel> mHelpDeskModelList;

        public HelpDeskAdapter(List<HelpDeskModel> helpDeskModelList) {
            this.mHelpDeskModelList = helpDeskModelList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(ItemHelpDeskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final HelpDeskModel helpDeskModel = mHelpDeskModelList.get(position);
            // Shows each entry's button title, resolved through Utils.getStringKeyValue.
            holder.itemHelpDeskBinding.itemName.setText(Utils.getStringKeyValue(getContext(), helpDeskModel.getButtonTitle()));
        }


        @Override
        public int getItemCount() {
            return mHelpDeskModelList.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ItemHelpDeskBinding itemHelpDeskBinding;

            public MyViewHolder(ItemHelpDeskBinding help) {
                super(help.getRoot());
                this.itemHelpDeskBinding = help;
                // Only the name view takes clicks, not the whole row.
                help.itemName.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the entry's current index in the shared list. The sheet
                // is dismissed right after the activity is started.
                startActivity(HelpActivity.getCallingIntent(getActivity(), mHelpDeskModelList.get(getAdapterPosition())));
                dismiss();
            }
        }

    }

}
