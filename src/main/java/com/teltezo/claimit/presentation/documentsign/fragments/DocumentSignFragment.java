/*
 * Shows one intro page built from a TaskField: a title, a summary and body rendered from HTML with
 * clickable links, and an image picked by name. newInstance puts the TaskField into the arguments
 * as a Parcelable, onCreate reads it into item, and onCreateView fills the views from it.
 */
package com.teltezo.claimit.presentation.documentsign.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.FragmentIntroBinding;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskField;

public class DocumentSignFragment extends Fragment {

    private FragmentIntroBinding binding;
    private TaskField item;

    public DocumentSignFragment() {
        // Required empty public constructor
    }

    /**
     * The field is stored under "task_field_detail", which onCreate reads back, so the fragment
     * needs to be created through this method.
     */
    public static DocumentSignFragment newInstance(TaskField item) {
        DocumentSignFragment fragment = new DocumentSignFragment();
        Bundle args = new Bundle();
        args.putParcelable("task_field_detail",item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment was built through newInstance.
        item = getArguments().getParcelable("task_field_detail");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentIntroBinding.inflate(inflater, container, false);

        binding.titleTV.setText(item.getTitle());
        // LinkMovementMethod makes links inside the HTML summary and body respond to taps.
        binding.subtitleTV.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textTV.setMovementMethod(LinkMovementMethod.getInstance());
        binding.subtitleTV.setText(Html.fromHtml(item.getSummary()));
        binding.textTV.setText(Html.fromHtml(item.getContent()));
        binding.imageIV.setImageResource(getImage());

        return binding.getRoot();
    }

    /**
     * Compares the item's image name case-insensitively with six known names. For example,
     * "Privacy-Icon" returns ic_privacy, and any unknown name falls back to ic_overview.
     */
    private int getImage(){
        if (item.getImage().equalsIgnoreCase("overview-icon")){
            return R.drawable.ic_overview;
        }else if (item.getImage().equalsIgnoreCase("data-gathering-icon")){
            return R.drawable.ic_data_gathering;
        }else if (item.getImage().equalsIgnoreCase("privacy-icon")){
            return R.drawable.ic_privacy;
        }else if (item.getImage().equalsIgnoreCase("time-commitment-icon")){
            return R.drawable.ic_time_commitment;
        }else if (item.getImage().equalsIgnoreCase("study-survey-icon")){
            return R.drawable.ic_study_survey;
        }else if (item.getImage().equalsIgnoreCase("study-task-icon")){
            return R.drawable.ic_study_tasks;
        }
        return R.drawable.ic_overview;
    }

}
