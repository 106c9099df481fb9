/*
 * Dagger module that binds the drawer's view and presenter to a DrawerView passed in at
 * construction.
 */
package com.teltezo.claimit.presentation.drawer;

import dagger.Module;
import dagger.Provides;

@Module
public class DrawerModule {

    private DrawerView view;

    public DrawerModule(DrawerView view) {
        this.view = view;
    }

    @Provides
    public DrawerContract.View providesView() {
        return view;
    }

    /**
     * Each call builds a new presenter tied to the same view.
     */
    @Provides
    public DrawerContract.Presenter providesPresenter(DrawerInteractor interactor) {
        return new DrawerPresenterImpl(view, interactor);
    }
}
