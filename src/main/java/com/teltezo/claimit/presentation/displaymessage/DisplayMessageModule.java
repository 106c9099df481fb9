/*
 * Supplies this screen's presenter and view, both tied to the activity passed in, which the
 * presenter receives together with an injected interactor.
 */
package com.teltezo.claimit.presentation.displaymessage;

import dagger.Module;
import dagger.Provides;

@Module
public class DisplayMessageModule {

  private DisplayMessageActivity activity;

  public DisplayMessageModule(DisplayMessageActivity activity) {
    this.activity = activity;
  }

  /**
   * A new presenter is built each time this is provided.
   */
  @Provides public DisplayMessageContract.Presenter providesPresenter(
      DisplayMessageInteractor interactor) {
    return new DisplayMessagePresenterImpl(activity, interactor);
  }

  @Provides public DisplayMessageContract.View providesView() {
    return activity;
  }
}
