/*
 * Stores a task's allergy entries as a JSON array in the answers column of its task row.
 * saveAllergie loads the row, parses any existing array, appends the new entry, stamps a fresh
 * submitted-at time and writes the row back. updateAllergy replaces one entry in a list the caller
 * already loaded, then rewrites the whole array. Both run their work inside an Observable map and
 * report the Boolean result of the row update to the Listener, with any exception thrown inside
 * the map going to its onError. The other methods supply picker lists from Utils and read a task
 * row synchronously.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;

public class AllergiesInteractor extends BaseInteractor implements AllergiesContract.Interactor {

    @Inject
    public AllergiesInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        super(logger, claimITApi, subscriptionBag);
    }


    @Override
    public List<String> getMonths() {
        // Passes 12 to Utils.getMonths; whatever list it returns is what the presenter hands to
        // the month spinner.
        return Utils.getMonths(12);
    }

    @Override
    public List<String> getYears() {
        return Utils.getYears();
    }

    @Override
    public void saveAllergie(final Allergies allergies, final long taskId, Listener<Boolean> callback) {
        // The row is read with blockingGet before the Observable exists, so a failed read throws
        // on the calling thread and never reaches callback.onError.
        final TaskTable taskTable = DatabaseHelper.getTaskFromTaskTable(taskId).blockingGet();
        // No scheduler is applied, so the map body runs synchronously on the subscribing thread,
        // and an exception thrown inside apply is delivered to the callback's onError.
        Observable.just(allergies).map(new Function<Allergies, Boolean>() {
            @Override
            public Boolean apply(Allergies allergies) throws Exception {
                // add current date for updating the value in table
                taskTable.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
                // The existing answers string is parsed and extended, so entries saved earlier for
                // this task are kept.
                taskTable.setAnswers(createAllergiesAnswer(allergies, taskTable.getAnswers()));
                // The Boolean from the row update is what the callback's onNext receives.
                return taskTable.update().blockingGet();
            }
        }).subscribe(callback);
    }

    // appends a copy of the allergy to the stored answer array
    private String createAllergiesAnswer(Allergies allergies, String answers) {
        List<Allergies> allergiesList;
        // TextUtils.isEmpty is true for both null and "", so a task with no answers yet starts
        // from an empty list.
        if (TextUtils.isEmpty(answers)) {
            allergiesList = new ArrayList<>();
        } else {
            allergiesList = parseAllergiesAnswer(answers);
        }
        // A copy made by writing the caller's object to JSON and reading it back is stored, not
        // the caller's instance itself.
        allergiesList.add(new Gson().fromJson(new Gson().toJson(allergies), Allergies.class));
        // The ArrayList<Allergies> type token makes Gson write a JSON array of allergy objects;
        // default Gson leaves null fields out of that text.
        return new Gson().toJson(allergiesList, new TypeToken<ArrayList<Allergies>>() {
        }.getType());
    }

    private List<Allergies> parseAllergiesAnswer(String answers) {
        List allergiesList = new ArrayList<>();
        try {
            // Building a JSONArray first checks that the text is a JSON array; if it is not, the
            // JSONException is caught and an empty list is returned, so the next save writes only
            // the new entry.
            JSONArray answerArray = new JSONArray(answers);
            Type listType = new TypeToken<List<Allergies>>() {
            }.getType();
            // Gson builds an ArrayList for a List type, so the result accepts the add in
            // createAllergiesAnswer.
            allergiesList = new GsonBuilder().serializeNulls().create().fromJson(answerArray.toString(), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return allergiesList;
    }

    @Override
    public TaskTable getTaskTable(long taskId) {
        // Synchronous read, used by the presenter to get the title and task details.
        return DatabaseHelper.getTaskFromTaskTable(taskId).blockingGet();
    }

    @Override
    public void updateAllergy(final Allergies allergies, final List<Allergies> allergiesList, final int index, final long taskId, Listener<Boolean> callback) {

        Observable.just(allergies)
                .map(new Function<Allergies, Boolean>() {
                    @Override
                    public Boolean apply(Allergies allergies) throws Exception {
                        // The caller's list is changed in place; an index outside the list throws
                        // IndexOutOfBoundsException, which reaches the callback's onError.
                        allergiesList.set(index, allergies);
                        return updateAllergiesListAsAnswerArray(allergiesList, taskId);
                    }
                })
                .subscribe(callback);
    }

    private boolean updateAllergiesListAsAnswerArray(List<Allergies> allergiesList, long taskId) {
        // The row is re-read here, and its answers are overwritten with exactly the given list, so
        // the list must hold every entry that should stay stored.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTable(taskId).blockingGet();
        // add current date for updating the value in table
        taskTable.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
        taskTable.setAnswers(new Gson().toJson(allergiesList, new TypeToken<ArrayList<Allergies>>() {
        }.getType()));
        return taskTable.update().blockingGet();
    }
}
