/*
 * Performs the storage side of the message screen. It marks a task complete and logs the
 * completion, inserts dynamic tags, sets sync and update flags in settings, and fills message
 * placeholders from stored variable data. No scheduler is applied in these chains, so the work
 * runs on the caller's thread, and its blocking database calls run there too.
 */
package com.teltezo.claimit.presentation.displaymessage;

import android.text.TextUtils;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.sql.Timestamp;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayMessageInteractor extends BaseInteractor
    implements DisplayMessageContract.Interactor {

  private ISettingsRepository iSettingsRepository;

  @Inject public DisplayMessageInteractor(ILogger logger, IClaimITApi api, SubscriptionBag bag,
      ISettingsRepository iSettingsRepository) {
    super(logger, api, bag);
    this.iSettingsRepository = iSettingsRepository;
  }

  /**
   * The blocking load and update run inside map, so a failure reaches listener.onError instead of
   * being thrown. The task is marked inactive, completed and stage-complete, stamped with the
   * current milliseconds, and settings flags are updated before the completion log is written. It
   * emits true.
   */
  @Override public void saveTask(long id, DateTime dateTime, Listener<Boolean> listener) {

    Single.just(id).map(l -> {

      TaskTable table = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
      table.setActive(false);
      table.setCompleted(true);
      table.setStageCompletion(true);
      table.setTimestamp(new Timestamp(System.currentTimeMillis()).getTime());
      table.update().blockingGet();
      iSettingsRepository.cancelNextUpdateAPICall(false);
      iSettingsRepository.setFirstStageTask(true);
      DatabaseHelper.storeTaskCompletionLog(id, dateTime, iSettingsRepository);
      return true;
    }).toObservable().subscribe(listener);
  }

  /**
   * Emits the value returned by the insert.
   */
  @Override public void saveDynamicTag(DynamicTags tag, Listener<Long> listener) {

    Observable.just(tag)
        .map(dynamicTags -> dynamicTags.insert().blockingGet())
        .subscribe(listener);
  }

  @Override public void needToSync(boolean isTrue) {

    iSettingsRepository.setNeedToSync(isTrue);
  }

  @Override public void needToCallUpdateAPI(boolean isTrue) {

    iSettingsRepository.setNeedToCallUpdateAPI(isTrue);
  }

  /**
   * True when the token has no chat data at all, otherwise the chat's study-coordinator flag.
   */
  @Override public boolean isStudyCoordinatorVisible() {

    return iSettingsRepository.getToken().getChat() == null ||
        iSettingsRepository.getToken().getChat().isStudyCoordinator();
  }

  @Override
  public void setCompletionMessage(String msg, long id, Listener<String> listener) {

    // When no task matches the id, the listener is never called.
    TaskTable tasks = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();

    if (tasks != null) {
      setMessage(tasks, listener, msg);
    }
  }

  /**
   * Replaces only the names listed under "dynamicFields" in the task details that also have a
   * non-empty value in the variable data; other placeholders stay in the text. For example, with
   * fields [site] and data {"site":"B"}, "At {{site}}" becomes "At B". Bad JSON in either source
   * goes to listener.onError.
   */
  private void setMessage(TaskTable tasks, Listener<String> listener, String msg) {

    try {
      JSONObject jsonObject = new JSONObject(tasks.getTaskDetails());
      if (jsonObject.has("dynamicFields")) {
        JSONObject variableJSON = new JSONObject(iSettingsRepository.getVariableData());
        JSONArray jsonArray = jsonObject.getJSONArray("dynamicFields");
        for (int i = 0; i < jsonArray.length(); i++) {
          String name = jsonArray.getJSONObject(i).getString("name");
          if (variableJSON.has(name)) {
            String value = variableJSON.getString(name);
            if (!TextUtils.isEmpty(value)) {
              msg = msg.replace("{{" + name + "}}", value);
            }
          }
        }
      }

      listener.onNext(msg);

    } catch (JSONException e) {
      e.printStackTrace();
      listener.onError(e);
    }
  }
}
