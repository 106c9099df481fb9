/*
 * Reads profile data from the settings repository and exports the app database plus a text dump of
 * every stored setting to external storage. Getters read the repository on each call with no
 * caching, so they reflect the token and user stored at that moment. getName branches on
 * getTrialID, and the export copies on an IO thread and hands a Boolean to the listener on the
 * main thread.
 */
package com.teltezo.claimit.presentation.profile;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class ProfileInteractor extends BaseInteractor implements ProfileContract.Interactor {

    /**
     * Source of the pin, user, token and raw settings map behind every getter and the export.
     */
    private final ISettingsRepository repository;

    @Inject
    public ProfileInteractor(ILogger logger,
                             IClaimITApi api,
                             SubscriptionBag subscriptionBag,
                             ISettingsRepository repository) {
        super(logger, api, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public String getParticipantID() {
        return repository.getParticipatePin();
    }

    @Override
    public String getName() {
        String subFirstName = "";
        String subLastName = "";

        String sub1FirstName = repository.getUser().getFirstName();
        String sub2LastName = repository.getUser().getLastName();
        repository.getUser().getLastName().toUpperCase();

        String titleCapLast;
        // Trial 7 gives three uppercase initials from the first name, the father last name and the
        // last name, so 'ab', 'cd', 'ef' gives 'A C E'; trial 11 joins the names as stored; trial
        // 28 gives an empty string; other trials capitalize the first letter of each name.
        if (getTrialID() == 7) {
            subFirstName = sub1FirstName;
            subLastName = repository.getToken().getFatherLastName();
            subLastName = subLastName.substring(0, 1).toUpperCase();
            subFirstName = subFirstName.substring(0, 1).toUpperCase();
            titleCapLast = sub2LastName.substring(0, 1).toUpperCase();
            sub1FirstName = subFirstName;
            sub2LastName = titleCapLast;
            return sub1FirstName + " " + subLastName + " " + sub2LastName;
        } else if (getTrialID() == 11) {
            return sub1FirstName + " " + sub2LastName;
        } else if (getTrialID() == 28) {
            return "";
        } else {
            // Only the first character changes; the rest comes from a fresh repository read and is
            // kept as stored, so 'aBC' becomes 'ABC'.
            String title = sub1FirstName.substring(0, 1).toUpperCase() + repository.getUser().getFirstName().substring(1);

            String Name = sub2LastName.substring(0, 1).toUpperCase() + repository.getUser().getLastName().substring(1);
            return title + " " + Name;
        }
    }

    @Override
    public String getTrialName() {
        return repository.getToken().getTrialName();
    }

    @Override
    public int getTrialID() {
        Token activeToken = repository.getToken();
        // No token yields -1, which matches no special case in getName; a non-numeric ID string
        // makes parseInt throw NumberFormatException.
        return activeToken != null ? Integer.parseInt(activeToken.getTrialID()) : -1;
    }

    @SuppressLint("CheckResult")
    @Override
    public void exportDB(File file,
                         Listener<Boolean> listener) {

        // Runs the copy on the IO scheduler and delivers the result on the main thread so the
        // listener can update views; exceptions inside map are caught and returned as false, so
        // I/O failures reach onNext, not onError.
        Observable.just(file).subscribeOn(Schedulers.io())
                .map(s -> {
                    try {

                        File sd = new File(Environment.getExternalStorageDirectory(), "testClaimIt_" + new DateTime().toString("yyyy-MM-dd_hhmmss") + ".db");
                        File sdSettings = new File(Environment.getExternalStorageDirectory(), "testClaimItPreference_" + new DateTime().toString("yyyy-MM-dd_hhmmss") + ".txt");

                        sd.createNewFile();
                        sdSettings.createNewFile();

                        InputStream in = new FileInputStream(file);
                        OutputStream out = new FileOutputStream(sd);

                        // Transfer bytes from in to out
                        byte[] buf = new byte[1024];
                        int len;
                        // Copies in 1024-byte chunks until read returns -1; writing only len bytes
                        // keeps a short final read from adding stale bytes from the previous
                        // chunk.
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        in.close();
                        out.flush();
                        out.close();

                        Map<String, ?> keys = repository.getAll();

                        StringBuilder text = new StringBuilder();

                        // Writes one key:value line per setting; a null value makes toString
                        // throw, which the catch turns into false.
                        for (Map.Entry<String, ?> entry : keys.entrySet()) {
                            text.append(entry.getKey()).append(":").append(entry.getValue().toString()).append("\n");
                        }

                        FileWriter writer = new FileWriter(sdSettings);

                        writer.append(text.toString());
                        writer.flush();
                        writer.close();

                        return true;
                    } catch (Exception e) {
                        Log.e("Exception", e.toString());
                        return false;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);

    }

    @Override
    public boolean isStudyCoordinatorVisible() {
        // True when the token has no chat object, or when its chat marks a study coordinator.
        return repository.getToken().getChat() == null || repository.getToken().getChat().isStudyCoordinator();
    }

    @Override
    public void unsubscribe() {

    }
}
