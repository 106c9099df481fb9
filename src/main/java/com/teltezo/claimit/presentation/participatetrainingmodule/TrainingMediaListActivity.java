/*
 * Lists the training media of one task and opens the player screen for the tapped item.
 * getCallingIntent packs the task id and an optional start time. onCreate unpacks them and passes
 * the id to the injected presenter, which calls setUpTitle and then setData synchronously. setData
 * turns the task's "mediaDetails.mediaList" JSON array into TrainingMediaDetails objects with Gson
 * and binds them to a RecyclerView adapter. The presenter field is filled by injectView and must
 * be set before onCreate calls it.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityTrainingMediaListBinding;
import com.teltezo.claimit.databinding.ItemTrainingMediaListBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.FontCache;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingMediaListActivity extends BaseActivity implements TrainingMediaListContract.View {

    @Inject
    TrainingMediaListContract.Presenter presenter;
    private long taskID;

    ActivityTrainingMediaListBinding binding;
    List<TrainingMediaDetails> trainingMediaDetailsList;
    private TrainingMediaAdapter trainingMediaAdapter;
    private DateTime dateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainingMediaListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A "millis" value of 0 counts as absent, so dateTime stays null. For example,
        // getCallingIntent with a null start time adds no "millis" extra at all.
        if (getIntent().hasExtra("millis")) {
            long millis = getIntent().getLongExtra("millis", 0);
            if (millis != 0) {
                dateTime = new DateTime(millis);
            }
        }
        // A missing "id" extra reads as 0.
        taskID = getIntent().getLongExtra("id", 0);
        presenter.onCreate(taskID);
        // By this point presenter.onCreate has already run setData and attached the adapter.
        // RecyclerView accepts the layout manager afterwards and lays out once both are present.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void injectView() {
        App.getAppComponent()
          .plus(new TrainingMediaListModule(this))
          .inject(this);
    }

    @Override
    public void setUpTitle(String title) {
        setTitle(Utils.getStringKeyValue(this,title));
    }

    @Override public void setData(JSONObject object) {
        // The list starts out empty so that a JSONException below still leaves the adapter a
        // non-null, empty list.
        trainingMediaDetailsList = new ArrayList<>();
        // optString gives an empty string when "descriptionText" is absent, so the description
        // shows no text instead of throwing.
        binding.tvDescriptionText.setText(Utils.getStringKeyValue(this,object.optString("descriptionText")));
        try {
            JSONObject object1 = object.getJSONObject("mediaDetails");
            // The anonymous TypeToken subclass keeps the generic List<TrainingMediaDetails> type
            // at runtime, so Gson builds TrainingMediaDetails elements and not plain maps.
            Type type = new TypeToken<List<TrainingMediaDetails>>() {
            }.getType();

            Gson gson = new Gson();
            // The org.json array is turned back into JSON text because Gson parses strings, not
            // org.json objects.
            trainingMediaDetailsList = gson.fromJson(object1.getJSONArray("mediaList").toString(), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        trainingMediaAdapter = new TrainingMediaAdapter(trainingMediaDetailsList);
        binding.recyclerView.setAdapter(trainingMediaAdapter);
    }

    /**
     * A new adapter is built on each setData call over the list parsed at that time, so changing
     * the data means calling setData again.
     */
    class TrainingMediaAdapter extends RecyclerView.Adapter<TrainingMediaAdapter.MyViewHolder> {
        List<TrainingMediaDetails> mediaList;
        Context context;

        TrainingMediaAdapter(List<TrainingMediaDetails> mediaList) {
            this.mediaList = mediaList;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            context = viewGroup.getContext();
            return new MyViewHolder(ItemTrainingMediaListBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
        }

        @Override public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            // Each bind looks its item up by position and sets the row's text, icon font, glyph,
            // color and click target.
            TrainingMediaDetails mediaDetails = mediaList.get(i);
            myViewHolder.itemTrainingMediaListBinding.txtMediaTitle.setText(Utils.getStringKeyValue(originalContext,mediaDetails.getTitle()));
            myViewHolder.itemTrainingMediaListBinding.txtMediaDescription.setText(Utils.getStringKeyValue(originalContext,mediaDetails.getDescription()));
            Typeface myTypeface = FontCache.get("fonts/fa-regular-400.ttf", originalContext);
            myViewHolder.itemTrainingMediaListBinding.tvVideoPlayIcon.setTypeface(myTypeface);
            myViewHolder.itemTrainingMediaListBinding.tvVideoPlayIcon.setText(Utils.byIdName(originalContext,"fa_play_circle"));
            myViewHolder.itemTrainingMediaListBinding.tvVideoPlayIcon.setTextColor(ContextCompat.getColor(originalContext,R.color.color_pink2));
            // The lambda captures this bind's mediaDetails. Rebinding a recycled row replaces the
            // listener, so each row opens the item it currently shows.
            myViewHolder.itemView.setOnClickListener(view -> startActivity(new Intent(originalContext, MediaPlayerActivity.class).putExtra("media", mediaDetails)));
        }


        @Override public int getItemCount() {
            return mediaList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ItemTrainingMediaListBinding itemTrainingMediaListBinding;

            MyViewHolder(ItemTrainingMediaListBinding itemTrainingMediaListBinding) {
                super(itemTrainingMediaListBinding.getRoot());
                this.itemTrainingMediaListBinding = itemTrainingMediaListBinding;
            }
        }
    }

    /**
     * "millis" is added only for a non-null start time, which matches the hasExtra check in
     * onCreate.
     */
    public static Intent getCallingIntent(Context context, long taskID, DateTime taskStartDateTime) {
        Intent intent = new Intent(context, TrainingMediaListActivity.class);
        intent.putExtra("id", taskID);
        if (taskStartDateTime != null) {
            intent.putExtra("millis", taskStartDateTime.getMillis());
        }
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
