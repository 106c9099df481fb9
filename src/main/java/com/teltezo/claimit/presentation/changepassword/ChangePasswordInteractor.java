/*
 * Sends a password change for the stored user and, when the server reports success, saves the new
 * password in the settings repository before the listener sees the response. The network call runs
 * on the io scheduler and results are delivered on the Android main thread. The storing step sits
 * before observeOn, so it runs off the main thread and finishes before the listener's onNext.
 */
package com.teltezo.claimit.presentation.changepassword;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONObject;

public class ChangePasswordInteractor extends BaseInteractor implements ChangePasswordContract.Interactor {

    private final ISettingsRepository mRepository;

    @Inject
    public ChangePasswordInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag,
                                    ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
        this.mRepository = repository;
    }

    @Override
    public void updatePassword(String currentPassword, String newPassword, String confirmPassword, Listener<String> listener) {
        User user = mRepository.getUser();
        Token token = mRepository.getToken();
        claimITApi.onChangePassword(user.getParticipantID(), currentPassword, newPassword, token.getAccessToken())
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    // The response body is parsed as JSON. A missing or non-boolean status field
                    // throws inside doOnNext, which RxJava turns into onError for the listener.
                    if(new JSONObject(response).getBoolean("status")) {
                        user.setPassword(newPassword);
                        mRepository.setUser(user);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public boolean isStudyCoordinatorVisible() {
        // With no chat data on the token this returns true; otherwise the chat's own
        // study-coordinator flag decides.
        return mRepository.getToken().getChat() == null || mRepository.getToken().getChat().isStudyCoordinator();
    }

    @Override
    public void unsubscribe() {
    }
}
