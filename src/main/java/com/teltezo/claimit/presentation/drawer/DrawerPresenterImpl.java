/*
 * Drives the drawer: init reads user and trial data from the interactor and pushes it to the view,
 * and updateDrawerItems asks for the item list asynchronously and passes it to the view when it
 * arrives.
 */
package com.teltezo.claimit.presentation.drawer;

import android.content.Context;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.local.DrawerItem;

import java.util.List;

public class DrawerPresenterImpl implements DrawerContract.Presenter {

    private final DrawerContract.View view;
    private final DrawerContract.Interactor interactor;

    public DrawerPresenterImpl(DrawerView view, DrawerInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void init(Context context) {
        // The item list arrives later on the main thread, so the name, email and other fields
        // below are set before the drawer list is.
        updateDrawerItems(context);
        view.setName(interactor.getTrialID(),interactor.getName());
        view.setEmail(interactor.getEmail());
        view.setParticipantID(interactor.getParticipantID());
        view.setTrialID(interactor.getTrialID(),interactor.getTrialName());
        view.setTrialHaveAttachments(interactor.isTrialHaveAttachments(),interactor.isTrialHasEIcDocument());
        // A screening ID of 0 means none, so the view is not updated in that case.
        if (interactor.getScreeningID() != 0) {
            view.setScreeningID(interactor.getScreeningID());
        }
    }

    @Override
    public void logout() {
        view.logout(interactor.getLogoutItem());
    }

    @Override
    public void updateDrawerItems(Context context) {
        interactor.provideDrawerItems(context,
                new Listener<List<DrawerItem>>() {
                    @Override
                    public void onNext(List<DrawerItem> drawerItems) {
                        super.onNext(drawerItems);
                        view.setDrawer(drawerItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the view keeps whatever list it showed
                        // before.
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }
}
