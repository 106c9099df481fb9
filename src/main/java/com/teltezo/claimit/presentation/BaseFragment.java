/*
 * Base fragment that picks up an optional navigation callback from its host and forwards progress
 * and title calls to the host activity. Subclasses supply injectView, which runs on each attach.
 */
package com.teltezo.claimit.presentation;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

public abstract class BaseFragment extends Fragment {
    //Callback into the owning activity to change the top level contents
    protected FragmentNavigation mFragmentNavigation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement FragmentNavigation, the field stays null, so subclasses
        // must check it before use.
        if (context instanceof FragmentNavigation) {
            mFragmentNavigation = (FragmentNavigation) context;
        }
        injectView();
    }

    protected abstract void injectView();

    /**
     * Works only while attached to a BaseActivity. A null activity or another host type throws
     * inside the try, and the call ends without effect.
     */
    public void showProgress() {
        try {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            ((BaseActivity) activity).showProgress();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    public void hideProgress() {
        try {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            ((BaseActivity) activity).hideProgress();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    public void setTitle(String name) {
        try {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            activity.setTitle(name);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Host activities implement this so fragments can push a fragment or clear a named stack.
     */
    public interface FragmentNavigation {
        void pushFragment(Fragment fragment);

        void clearStack(String stackName);
    }
}
