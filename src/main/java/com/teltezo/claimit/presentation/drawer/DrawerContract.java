/*
 * Model-View-Presenter contract for the navigation drawer. The Interactor builds the drawer item
 * list and reads user and trial details, the Presenter pulls that data and pushes it to the View,
 * and the View shows it and reports logout and item selection.
 */
package com.teltezo.claimit.presentation.drawer;

import android.content.Context;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.local.DrawerItem;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

public interface DrawerContract {
    interface Interactor extends IBaseInteractor {
        /**
         * Builds the list asynchronously and delivers it through callback instead of returning it.
         */
        void provideDrawerItems(Context context, Listener<List<DrawerItem>> callback);
        String getName();
        String getEmail();
        DrawerItem getLogoutItem();
        String getParticipantID();
        String getTrialName();
        int getTrialID();
        int getScreeningID();

        boolean isTrialHaveAttachments();
        boolean isTrialHasEIcDocument();
    }

    /**
     * init fills the whole drawer; updateDrawerItems rebuilds only the item list.
     */
    interface Presenter extends IBasePresenter {
        void init(Context context);
        void logout();
        void updateDrawerItems(Context context);
    }

    interface View extends IBaseView {
        void setDrawer(List<DrawerItem> drawerList);
        void setName(int trialID, String name);
        void setEmail(String email);
        void logout(DrawerItem item);
        void setListener(DrawerView.DrawerViewItemSelectedListener listener);
        void setParticipantID(String participantID);
        void setTrialID(int trialID, String name);
        void setScreeningID(int screeningID);
        /**
         * Receives two flags together: whether the trial has attachments and whether it has eIC
         * forms.
         */
        void setTrialHaveAttachments(boolean attachments, boolean eicForms);
        void drawerItemSelected(DrawerItem item);
    }
}
