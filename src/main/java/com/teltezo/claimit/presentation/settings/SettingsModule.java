/*
 * A Dagger module that holds one SettingsView and binds it as the settings view. It also builds
 * the presenter from that same view plus an injected interactor.
 */
package com.teltezo.claimit.presentation.settings;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {

    private SettingsView view;

    public SettingsModule(SettingsView view) {
        this.view = view;
    }

    @Provides
    public SettingsContract.Presenter providesPresenter(SettingsInteractor interactor) {
        return new SettingsPresenterImpl(view, interactor);
    }

    @Provides
    public SettingsContract.View providesView(){
        return view;
    }

}
