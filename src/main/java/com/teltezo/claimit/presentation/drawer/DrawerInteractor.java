/*
 * Supplies the navigation drawer's data from ISettingsRepository: the item list, built off the
 * main thread from token and settings flags, plus the user's display name, email, participant PIN
 * and trial details. Each item keeps a fixed integer ID, so callers identify an item by its ID and
 * not by its position, which changes as optional items appear or disappear. Most getters read
 * repository.getToken() again on each call, so they reflect the token stored at that moment.
 */
package com.teltezo.claimit.presentation.drawer;

import android.content.Context;
import android.text.TextUtils;

import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.local.DrawerItem;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawerInteractor extends BaseInteractor implements DrawerContract.Interactor {
    private final ISettingsRepository repository;

    /**
     * Fixed IDs for drawer items. The list order comes from provideDrawerItems, not from these
     * values.
     */
    private final static int DASHBOARD = 0;
    private final static int PENDING_TASKS = 1;
    private final static int PROFILE = 2;
    private final static int SIGNED_ECRF = 3;
    /**
     * LOGOUT is never added to the list; it is only used by getLogoutItem.
     */
    private final static int LOGOUT = 7;
    private final static int SETTINGS = 6;
    private final static int CHAT_WITH_STUDY = 4;
    private final static int CHAT_WITH_IT_HELP = 5;
    private final static int WITHDRAW_CONSENT = 8;
    private final static int STUDY_CONTENT = 9;



    @Inject
    public DrawerInteractor(ILogger logger, IClaimITApi api,
                            SubscriptionBag bag,
                            ISettingsRepository repository) {
        super(logger, api, bag);
        this.repository = repository;
    }

    /**
     * Only the DASHBOARD item starts selected; count carries an unread badge value.
     */
    private DrawerItem provideDrawerItem(final String name, final String icon, final int id, int count) {
        DrawerItem item = new DrawerItem();
        item.setName(name);
        item.setIcon(icon);
        item.setId(id);
        item.setCount(count);
        item.setSelected(id == DASHBOARD);
        return item;
    }

    @Override
    public void provideDrawerItems(Context context, Listener<List<DrawerItem>> callback) {
        // The list is built on a new thread and delivered to callback on the main thread. It
        // always holds Dashboard, Profile and Settings, in that order. Pending tasks, information,
        // eIC documents, both chats and withdraw consent are added only when their token or
        // repository flag is set. With every flag off the list has 3 items; with every flag on it
        // has 9.
        Observable.just(context)
                .subscribeOn(Schedulers.newThread())
                .map(context1 -> {
                    List<DrawerItem> drawerItems = new ArrayList<>();
                    drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(context1,context1.getString(R.string.drawer_dashboard)), "ic_dashboard", DASHBOARD, 0));
                    if (repository.getToken().isShowPendingTaskOption()){
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(context1,context1.getString(R.string.drawer_pending_tasks)), "ic_pending_task", PENDING_TASKS, 0));
                    }
                    drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(context1,context1.getString(R.string.drawer_profile)), "ic_profile", PROFILE, 0));
                    if(repository.showStudyContentTab()){
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(context1,context1.getString(R.string.drawer_information)), "ic_my_tasks", STUDY_CONTENT, 0));
                    }
                    if (repository.getToken().isHasEicDocuments()){
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(context1,context1.getString(R.string.drawer_eic_document)), "ic_my_tasks", SIGNED_ECRF, 0));
                    }
                    // The two chat items are the only ones that carry a non-zero count, the unread
                    // message totals from the repository.
                    if (repository.getToken().getChat().isStudyCoordinator()) {
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(context1,context1.getString(R.string.drawer_study_team)), "ic_study_team_chat", CHAT_WITH_STUDY, repository.getUnreadChatCount()));
                    }
                    if (repository.getToken().getChat().isItHelpDesk()){
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(context1,context1.getString(R.string.drawer_it_help)), "ic_help_desk", CHAT_WITH_IT_HELP, repository.getUnreadITHelpDeskCount()));
                    }
                    if(repository.showWithdrawTab()){
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(context1,context1.getString(R.string.drawer_withdraw_consent)), "ic_my_tasks", WITHDRAW_CONSENT, 0));
                    }
                    drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(context1,context1.getString(R.string.drawer_settings)), "ic_setting", SETTINGS, 0));
                    return drawerItems;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * Formats the user's name according to the trial ID. Trial 7 gives three capitalized initials:
     * first name, the token's father last name, then last name. Trial 11 gives the names exactly
     * as stored. Trial 28 gives an empty string. Any other trial capitalizes only the first letter
     * of each name, so "ana" and "soto" become "Ana Soto". Outside trials 11 and 28, each name
     * used needs at least one character for substring(0, 1).
     */
    @Override
    public String getName() {
        String f = repository.getUser().getFirstName();
        String l = repository.getUser().getLastName();
        String lastName = repository.getUser().getLastName().toUpperCase();
        if(getTrialID() == 7){
            String fatherLastName = repository.getToken().getFatherLastName().substring(0,1).toUpperCase();
            return f.substring(0,1).toUpperCase() + " " + fatherLastName + " " + l.substring(0,1).toUpperCase();
        }else if(getTrialID() == 11){
            return f + " " + l;
        }
        else if(getTrialID() == 28){
            return "";
        }else{
            f = f.substring(0, 1).toUpperCase() + repository.getUser().getFirstName().substring(1);
            l = l.substring(0, 1).toUpperCase() + repository.getUser().getLastName().substring(1);
        }
        return f + " " + l;
    }


    /**
     * Returns a single space for a null or empty value so callers always get something to display.
     */
    private String checkEmptyValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return " ";
    }

    @Override
    public String getEmail() {
        return repository.getUser().getEmail();
    }

    @Override
    public String getTrialName() {return repository.getToken().getTrialName(); }

    /**
     * Parses the token's trial ID string with Integer.parseInt, which throws on a non-numeric
     * value. Returns -1 when no token is stored.
     */
    @Override
    public int getTrialID() {
        Token token = repository.getToken();
        if (token != null) {
            return Integer.parseInt(token.getTrialID());
        }
        return -1;
    }

    @Override
    public boolean isTrialHaveAttachments() {
        return repository.getToken().isTrialHasAppointments();
    }

    @Override
    public boolean isTrialHasEIcDocument() {
        return repository.getToken().isHasEicDocuments();
    }

    @Override
    public DrawerItem getLogoutItem() {
        DrawerItem item = new DrawerItem();
        item.setId(LOGOUT);
        return item;
    }

    @Override
    public String getParticipantID() {
        return repository.getParticipatePin();
    }

    /**
     * Returns 0 when the trial has no appointments; the presenter treats 0 as no screening ID.
     */
    @Override
    public int getScreeningID() {
        if (repository.getToken().isTrialHasAppointments()) {
            return repository.getToken().getScreeningId();
        }
        return 0;
    }

    private String getResourceValue(Context context, int id) {
        return context.getResources().getString(id);
    }
}
