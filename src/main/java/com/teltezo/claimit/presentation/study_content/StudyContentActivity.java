/*
 * onCreate builds the toolbar and list in code, then asks the presenter to load. The presenter
 * answers through showItems, which refills the shared items list the adapter reads from. A row tap
 * hands its item to the presenter. The presenter then opens a message screen through showMessage,
 * opens a web page through showWebPage, or reports a problem through showError.
 */
package com.teltezo.claimit.presentation.study_content;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.databinding.ItemStudyContentBinding;
import com.teltezo.claimit.framework.api.entity.response.TaskResponse;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.FontCache;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The study's information pages (drawer "Information"): a list of items, each opening its page.
 */
public class StudyContentActivity extends BaseActivity implements StudyContentContract.View {

    /**
     * Set through the Dagger component built in injectView.
     */
    @Inject
    StudyContentContract.Presenter presenter;

    /**
     * The one list the adapter reads from. It is refilled in place, never replaced.
     */
    private final List<TaskResponse> items = new ArrayList<>();
    /**
     * Kept so showItems can reach its adapter.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = new Toolbar(this);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new StudyContentAdapter());
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the list fill the space left below the toolbar.
        content.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);

        toolbar.setTitle(Utils.getStringKeyValue(this, getString(R.string.drawer_information)));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow closes the screen.
        toolbar.setNavigationOnClickListener(v -> finish());
        // Called last so that results reaching showItems find the list already built.
        presenter.onCreate();
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new StudyContentModule(this)).inject(this);
    }

    @Override
    public void showItems(List<TaskResponse> items) {
        // Copies the items into the adapter's list and redraws every row.
        this.items.clear();
        this.items.addAll(items);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // The message is localized through Utils before it is shown.
        Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this, message), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(Bundle bundle) {
        startActivity(DisplayMessageActivity.getCallingIntent(this, bundle));
    }

    @Override
    public void showWebPage(String url) {
        // The web screen is opened with the extra "open" set to true.
        startActivity(WebActivity.getCallingIntent(this, url).putExtra("open", true));
    }

    /**
     * One row an item: its icon in the item's colour, its title and description.
     */
    class StudyContentAdapter extends RecyclerView.Adapter<StudyContentAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(ItemStudyContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            TaskResponse item = items.get(position);
            // The icon font is fetched through FontCache on each bind.
            Typeface typeface = FontCache.get("fonts/fa-regular-400.ttf", StudyContentActivity.this);
            holder.binding.tvSectionIcon.setTypeface(typeface);
            if (item.getTaskIcon() != null) {
                // Icon names have hyphens turned into underscores before the lookup, so "file-alt"
                // becomes "file_alt".
                holder.binding.tvSectionIcon.setText(Utils.byIdName(StudyContentActivity.this, item.getTaskIcon().replace("-", "_")));
            }
            if (item.getColor() != null) {
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException on text it cannot parse.
                holder.binding.tvSectionIcon.setTextColor(Color.parseColor(item.getColor()));
            }
            holder.binding.tvSectionTitle.setText(Utils.getStringKeyValue(StudyContentActivity.this, item.getTaskTitle()));
            // The description text comes from the presenter, not from the item directly.
            holder.binding.tvDescription.setText(Utils.getStringKeyValue(StudyContentActivity.this, presenter.getDescription(item)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final ItemStudyContentBinding binding;

            ItemViewHolder(ItemStudyContentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // The position is read at click time, so the tap maps to the item now bound to
                // this row.
                binding.sectionRootView.setOnClickListener(v -> presenter.onItemClick(items.get(getAdapterPosition())));
            }
        }
    }
}
