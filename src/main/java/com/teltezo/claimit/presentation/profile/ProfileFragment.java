/*
 * Moves a view flipper forward when the profile panel asks for the change-password screen, and
 * back when the change-password panel asks to return. The fragment registers itself as the
 * listener of both panels in onViewCreated, after onCreateView has set the binding, so the
 * switches only respond once the view exists.
 */
package com.teltezo.claimit.presentation.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teltezo.claimit.databinding.FragmentProfileBinding;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordView;

public class ProfileFragment extends Fragment implements ProfileView.ProfileViewListener, ChangePasswordView.ChangePasswordViewListener {

    private FragmentProfileBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.profileView.setProfileViewListener(this);
        binding.changePasswordView.setChangePasswordViewListener(this);
    }

    @Override
    public void showChangePasswordView() {
        // Pairs with showPrevious in showProfileView, so alternating calls move between two
        // adjacent children.
        binding.viewFlipper.showNext();
    }

    @Override
    public void showProfileView() {
        binding.viewFlipper.showPrevious();
    }
}
