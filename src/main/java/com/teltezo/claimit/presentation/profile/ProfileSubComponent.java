package com.teltezo.claimit.presentation.profile;

import dagger.Subcomponent;

@Subcomponent(modules = ProfileModule.class)
public interface ProfileSubComponent {
    /**
     * Fills the view's presenter field and returns the same view.
     */
    ProfileView inject(ProfileView profileView);
}
