/*
 * Reads and writes a task's medication answers and queries an external drug API. A task's answers
 * are a JSON array of Medication objects in the TaskTable row: saveMedication appends one entry,
 * updateMedication replaces one by index, and both stamp submittedAt and report the update result
 * to the listener. The database calls block the calling thread through blockingGet. Drug lookups
 * go through RestWhoApiClient, and searches are pushed into a relay that debounces them before any
 * request.
 */
package com.teltezo.claimit.presentation.medication;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxrelay2.PublishRelay;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.MedicationModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.response.MedicationResponse;
import com.teltezo.claimit.framework.api.whoapi.IWhoAPI;
import com.teltezo.claimit.framework.api.whoapi.RestWhoApiClient;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicationInteractor extends BaseInteractor implements MedicationContract.Interactor {

    private final ISettingsRepository repository;
    /**
     * Lives as long as the interactor, so successive getMedicationObject calls feed one stream
     * that debounce can merge.
     */
    private PublishRelay<String> autoCompletePublishSubject = PublishRelay.create();
    /**
     * Holds the latest search subscription so the next one can dispose it.
     */
    private Disposable searchDisposable;
    private IWhoAPI iWhoAPI;

    @Inject
    public MedicationInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
        super(logger, api, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public List<String> getMonths() {
        // Twelve month labels for the month spinner.
        return Utils.getMonths(12);
    }

    @Override
    public List<String> getYears() {
        return Utils.getYears();
    }

    @Override
    public void saveMedication(Medication medication, Listener<Boolean> listener) {

        // Synchronous read on the caller's thread; the rest of the method works on this row.
        TaskTable taskFromTaskTable = DatabaseHelper.getTaskFromTaskTable(medication.getTaskID()).blockingGet();

        try {
            // The new medication is appended to whatever array the row already holds.
            taskFromTaskTable.setAnswers(createMedicationAnswer(medication, taskFromTaskTable.getAnswers()));
            taskFromTaskTable.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
            listener.onNext(taskFromTaskTable.update().blockingGet());
        } catch (JSONException e) {
            listener.onError(new Throwable(e));
        }
    }

    /**
     * Answers that are not valid JSON yield an empty list, so a save then stores an array holding
     * only the new medication.
     */
    private List<Medication> parseMedicationAnswer(String answers) {
        List<Medication> result = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(answers);
            Type type = new TypeToken<List<Medication>>() {
            }.getType();
            result = new Gson().fromJson(jsonArray.toString(), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;

    }

    @Override
    public TaskTable getTaskDetails(long taskId) {
        return DatabaseHelper.getTaskFromTaskTable(taskId).blockingGet();
    }

    @Override
    public void updateMedication(Medication medication, List<Medication> listAfterRemoved, long taskId, int medicationIndex,
                                 Listener<Boolean> listener) {
        // Mutates the caller's list; medicationIndex must be within 0 and size minus 1 or set
        // throws IndexOutOfBoundsException.
        listAfterRemoved.set(medicationIndex, medication);
        boolean isUpdated = updateMedicineListAsAnswerArray(listAfterRemoved, taskId);
        if (isUpdated) {
            listener.onNext(isUpdated);
        } else {
            listener.onError(new Throwable("Not able to update a record! please try again."));
        }
    }

    /**
     * Serializes the whole list and overwrites the row's answers, refreshing submittedAt first;
     * returns the row update's result.
     */
    private boolean updateMedicineListAsAnswerArray(List<Medication> medicationList, long taskId) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTable(taskId).blockingGet();
        taskTable.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
        Type listType = new TypeToken<ArrayList<Medication>>() {
        }.getType();
        String json = new Gson().toJson(medicationList, listType);
        taskTable.setAnswers(json);
        return taskTable.update().blockingGet();
    }

    @Override
    public int getTrialID() {
        Token token = repository.getToken();
        if (token != null) {
            // The trial ID is stored as text; a non-numeric value makes parseInt throw
            // NumberFormatException.
            return Integer.parseInt(token.getTrialID());
        }
        return -1;
    }

    @Override
    public MedicationModel getMedicationModel(long taskId) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTable(taskId).blockingGet();
        String details = taskTable.getTaskDetails();
        try {
            JSONObject jsonObject = new JSONObject(details);
            // Only the nested "medication" object is mapped to MedicationModel; other keys are
            // ignored.
            if (jsonObject.has("medication")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("medication");
                return new Gson().fromJson(jsonObject1.toString(), MedicationModel.class);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getMedicationObject(String query, Listener<MedicationResponse> listener) {
        // Without a connection the listener gets a NetworkErrorException and no subscription is
        // made.
        if (!NetworkUtil.isNetworkConnected(App.getAppContext())) { //Check the internet connection
            listener.onError(new NetworkErrorException("Please check the internet connection!"));
            return;
        }
        iWhoAPI = RestWhoApiClient.getInstance().getWhoApiInterface();
        // Each call replaces the previous subscription to the same relay. Debounce waits 300 ms of
        // quiet, distinctUntilChanged skips a repeated query, and switchMap drops results of an
        // older query once a newer one starts.
        autoCompletePublishSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(s ->
                        iWhoAPI.getSearchResults(s))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (searchDisposable != null) {
                        searchDisposable.dispose();
                    }
                    searchDisposable = d;
                })
                .subscribe(listener);
        // The query is emitted only after subscribing, because a PublishRelay does not replay
        // values to later subscribers.
        autoCompletePublishSubject.accept(query);
    }

    @Override
    public void getDrugById(int drugId, Listener<MedicationResponse> listener) {
        iWhoAPI = RestWhoApiClient.getInstance().getWhoApiInterface();
        // The numeric ID is sent as text; the request runs on the IO scheduler and the result is
        // delivered on the main thread.
        iWhoAPI.getDrugByID(String.valueOf(drugId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    /**
     * Null or empty answers start a fresh list; otherwise the parsed array grows by one, so an
     * array of one entry becomes two.
     */
    private String createMedicationAnswer(Medication medication, String answers) throws JSONException {
        List<Medication> arrMedication;
        if (TextUtils.isEmpty(answers)) {
            arrMedication = new ArrayList<>();
        } else {
            arrMedication = parseMedicationAnswer(answers);
        }

        arrMedication.add(medication);
        return new Gson().toJson(arrMedication, new TypeToken<ArrayList<Medication>>() {
        }.getType());
    }
}
