/*
 * Dagger module that binds the withdraw activity as its view and builds the presenter from that
 * activity and an injected interactor.
 */
package com.teltezo.claimit.presentation.withdrawconsent;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawModule {

    private WithdrawActivity mActivity;

    public WithdrawModule(WithdrawActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    public WithdrawContract.View providesView() {
        return mActivity;
    }

    @Provides
    public WithdrawContract.Presenter providesPresenter(WithdrawInteractor withdrawInteractor) {
        return new WithdrawPresenterImpl(mActivity, withdrawInteractor);
    }

}
