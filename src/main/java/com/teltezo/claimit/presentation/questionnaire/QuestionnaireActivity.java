/*
 * Runs the questionnaire screen for one task. The intent carries a task id and an optional
 * timestamp, which onCreate passes to the injected presenter; the presenter then drives the screen
 * through the QuestionnaireContract.View callbacks. A ViewFlipper moves forward from the intro
 * panel to the questions and then to the finish panel. isBackToMain decides whether back or up
 * closes the activity or flips back one panel. Questions appear one at a time in a horizontal
 * RecyclerView that cannot be swiped, and each QuestionView reports answers to both its Question
 * and the presenter, which also gates the Next button.
 */
package com.teltezo.claimit.presentation.questionnaire;

import static com.teltezo.claimit.presentation.common.utils.Utils.getStringKeyValue;
import static com.teltezo.claimit.presentation.common.utils.Utils.replaceFontSize;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityQuestionnaireBinding;
import com.teltezo.claimit.framework.api.entity.ConfirmationPopupDetails;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.questionnaire.views.QuestionView;
import com.teltezo.claimit.presentation.questionnaire.views.ResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class QuestionnaireActivity extends BaseActivity
    implements QuestionnaireContract.View, View.OnClickListener {

  /**
   * Assigned through QuestionnaireActivity_MembersInjector and used from onCreate onward, so
   * injection must happen before onTask is called.
   */
  @Inject QuestionnaireContract.Presenter presenter;
  ActivityQuestionnaireBinding binding;
  /**
   * Task id read from the "id" extra, or 0 when it is absent; it is passed to presenter calls and
   * to every QuestionView created.
   */
  private long id;
  private QuestionsAdapter mAdapter;
  /**
   * Set by setIntroScreen and showQuestionChild; onClick uses it to decide whether btnOK opens the
   * questions or finishes straight away.
   */
  private boolean hasQuestion;
  /**
   * Copied onto each QuestionView when it is created, so a change only reaches views created
   * afterward.
   */
  private boolean isIdInDynamicTag;
  /**
   * The list given to setQuestions and also shared with the adapter; resetData clears answers in
   * this list.
   */
  private List<Question> questions = new ArrayList<>();
  /**
   * Set to false only by showQuestionnaireDone; while it is false, back or up flips one panel back
   * and sets it to true again.
   */
  boolean isBackToMain = true;
  /**
   * Stays null unless the launching intent carried "millis".
   */
  private DateTime dateTime;

  /**
   * "millis" is added only for a non-null dateTime, so the hasExtra check in onCreate is what
   * keeps dateTime null in that case.
   */
  public static Intent getCallingIntent(Context context, long id, DateTime dateTime) {
    Intent intent = new Intent(context, QuestionnaireActivity.class);
    intent.putExtra("id", id);
    if (dateTime != null) {
      intent.putExtra("millis", dateTime.getMillis());
    }
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityQuestionnaireBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    setContentView(view);
    // Sets default labels; setIntroScreen and setFinishScreenText later overwrite btnOK,
    // tvFinishMessage and finishBTN.
    setViewTest();
    setSupportActionBar(binding.toolbar.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    id = getIntent().getLongExtra("id", 0);
    if (getIntent().hasExtra("millis")) {
      long dateStamp = getIntent().getLongExtra("millis", 0);
      dateTime = new DateTime(dateStamp);
    }
    // id and dateTime must be read from the intent before this call, because the presenter
    // receives them here.
    presenter.onTask(id, dateTime);

    binding.btnOK.setOnClickListener(this);
    binding.finishBTN.setOnClickListener(this);
    binding.nextQuestionBTN.setOnClickListener(this);
    binding.previousQuestionBTN.setOnClickListener(this);

    // Both navigation buttons start disabled; showQuestion and onBindViewHolder turn them on once
    // a question is shown.
    enablePrevButton(false);
    enableNextButton(false);
  }

  @Override
  public void hideHomeButton(boolean isHomeButtonVisible) {
    getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeButtonVisible);
  }

  private void setViewTest() {
    binding.btnOK.setText(getStringKeyValue(this, getString(R.string.finish)));
    binding.percentageTV.setText(getStringKeyValue(this, getString(R.string.percent_completed)));
    binding.tvFinishMessage.setText(
        getStringKeyValue(this, getString(R.string.questionnaire_done)));
    binding.finishBTN.setText(getStringKeyValue(this, getString(R.string.finish)));
  }

  @Override
  protected void injectView() {
    App.getAppComponent().plus(new QuestionnaireModule(this)).inject(this);
  }

  /**
   * Up does the same as onBackPressed, and super is still called afterward.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        if (isBackToMain) {
          finish();
        } else {
          binding.flipper.showPrevious();
          isBackToMain = true;
          // Next is re-enabled because onDone may have disabled it for a required question before
          // the flip to the finish panel.
          enableNextButton(true);
        }
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void setQuestions(List<Question> questions) {
    this.questions = questions;
    // canScrollHorizontally returns false, so a swipe cannot change the question; only
    // scrollToPosition in showQuestion does.
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
          @Override
          public boolean canScrollHorizontally() {
            return false;
          }
        };

    binding.questionsRV.setLayoutManager(linearLayoutManager);
    // With nested scrolling off, vertical scrolling is left to the enclosing nestedScrollView,
    // which showQuestion resets to the top.
    binding.questionsRV.setNestedScrollingEnabled(false);

    mAdapter = new QuestionsAdapter(questions);
    binding.questionsRV.setAdapter(mAdapter);
  }

  @Override
  public void setQuestionNumberTitle(int questionCount, int questionSize) {
    // For example, questionCount 3 and questionSize 10 give "<question> 3 <of> 10", where the
    // bracketed words are the localized strings.
    String number =
        getStringKeyValue(QuestionnaireActivity.this, getString(R.string.question))
            + " "
            + questionCount
            + " "
            + getStringKeyValue(QuestionnaireActivity.this, getString(R.string.of))
            + " "
            + questionSize;
    binding.questionNumberTV.setText(number);
  }

  @Override
  public void hideQuestionNumber() {
    binding.questionNumberTV.setVisibility(View.INVISIBLE);
    binding.imageView8.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showQuestionNumber() {
    binding.questionNumberTV.setVisibility(View.VISIBLE);
    binding.imageView8.setVisibility(View.VISIBLE);
  }

  @Override
  public void showQuestion(int position) {
    // Previous is disabled only on the first position, 0.
    if (position == 0) {
      enablePrevButton(false);
    } else {
      enablePrevButton(true);
    }
    binding.questionsRV.scrollToPosition(position);
    mAdapter.notifyItemChanged(position);
    // The full rebind runs onBindViewHolder again, and that is where Next is enabled or disabled
    // for the required state of the shown question.
    mAdapter.notifyDataSetChanged();

    // Both calls bring the outer scroll view back to the top, so a new question is not shown
    // part-way scrolled.
    binding.nestedScrollView.fullScroll(View.FOCUS_UP);
    binding.nestedScrollView.scrollTo(0, 0);
  }

  /**
   * The tint follows the enabled state: color_slate1 when enabled, color_slate3 when disabled.
   */
  private void enablePrevButton(boolean isEnabled) {
    binding.previousQuestionBTN.setEnabled(isEnabled);
    if (isEnabled) {
      binding.previousQuestionBTN.setBackgroundTintList(
          ContextCompat.getColorStateList(this, R.color.color_slate1));
    } else {
      binding.previousQuestionBTN.setBackgroundTintList(
          ContextCompat.getColorStateList(this, R.color.color_slate3));
    }
  }

  /**
   * Uses the same tint rule as enablePrevButton, so both buttons look alike in each state.
   */
  private void enableNextButton(boolean isEnabled) {
    binding.nextQuestionBTN.setEnabled(isEnabled);
    if (isEnabled) {
      binding.nextQuestionBTN.setBackgroundTintList(
          ContextCompat.getColorStateList(this, R.color.color_slate1));
    } else {
      binding.nextQuestionBTN.setBackgroundTintList(
          ContextCompat.getColorStateList(this, R.color.color_slate3));
    }
  }

  @Override
  public void hideKeyboard() {
    Utils.hideKeyboard(this, getCurrentFocus());
  }

  @Override
  public void showKeyboard() {
    Utils.showKeyboard(this, getCurrentFocus());
  }

  @Override
  public void showRequiredText() {
    Snackbar.make(
            binding.rootCL,
            getStringKeyValue(QuestionnaireActivity.this, getString(R.string.user_input_required)),
            Snackbar.LENGTH_LONG)
        .show();
  }

  @Override
  public void showRequiredDropDown() {
    Snackbar.make(
            binding.rootCL,
            getStringKeyValue(QuestionnaireActivity.this, getString(R.string.select_valid_option)),
            Snackbar.LENGTH_LONG)
        .show();
  }

  @Override
  public void showDateError() {
    Snackbar.make(
            binding.rootCL,
            getStringKeyValue(QuestionnaireActivity.this, getString(R.string.error_valid_date)),
            Snackbar.LENGTH_LONG)
        .show();
  }

  @Override
  public void setDateTitle(String language, int dateType) {
    String currentDate;
    DateTime now = new DateTime();

    // dateType 11 gives a year-month-day string; any other value gives "dd MMM, yyyy" in the
    // system locale, uppercased.
    if (TextUtils.isEmpty(language) || !language.equalsIgnoreCase("en")) {
      if (dateType == 11) {
        currentDate = now.toLocalDate().toString("YYYY-MM-dd").toUpperCase();
      } else {
        Locale locale = Resources.getSystem().getConfiguration().locale;
        currentDate = now.toLocalDate().toString("dd MMM, yyyy", locale).toUpperCase();
        // Removes any periods that a locale's short month name carries, so the title has none.
        if (currentDate.contains(".")) {
          currentDate = currentDate.replace(".", "");
        }
      }
    } else {
      if (dateType == 11) {
        currentDate = now.toLocalDate().toString("YYYY-MM-dd").toUpperCase();
      } else {
        Locale locale = Resources.getSystem().getConfiguration().locale;
        currentDate = now.toLocalDate().toString("dd MMM, yyyy", locale).toUpperCase();
        if (currentDate.contains(".")) {
          currentDate = currentDate.replace(".", "");
        }
      }
    }

    binding.dateTV.setText(currentDate);
  }

  @Override
  public void showPercentage(int progress) {
    // progress is taken as a percentage; 40 gives the text "40% <completed>" and a bar at 40 out
    // of a maximum of 100.
    String percentCompleted =
        progress
            + "% "
            + getStringKeyValue(QuestionnaireActivity.this, getString(R.string.percent_completed));
    binding.percentageTV.setText(percentCompleted);
    binding.progressBar.setProgress(progress);
    binding.progressBar.setMax(100);
  }

  @Override
  public void setToolBarTitle(String name) {
    setTitle(name);
  }

  /**
   * Moves to the finish panel and sets isBackToMain to false, so back or up returns to the
   * questions instead of closing.
   */
  @Override
  public void showQuestionnaireDone() {
    hideKeyboard();
    isBackToMain = false;
    binding.flipper.showNext();
  }

  public void showInternetDialog() {
    Utils.showToast(
        this,
        Utils.getStringKeyValue(QuestionnaireActivity.this, getString(R.string.error_internet)));
  }

  /**
   * Back and outside taps cannot cancel the dialog, so the OK button is the only way on, and it
   * asks the presenter for email confirmation of this task.
   */
  public void showSubmittedMessage() {
    AlertDialog alertDialog =
        AlertDialogUtils.showSingleButtonAlertDialog(
            QuestionnaireActivity.this,
            getStringKeyValue(QuestionnaireActivity.this, getString(R.string.ok_uppercase)),
            getStringKeyValue(QuestionnaireActivity.this, getString(R.string.success)),
            getStringKeyValue(
                QuestionnaireActivity.this, getString(R.string.answers_successfully_submitted)),
            (dialog, which) -> {
              dialog.dismiss();
              presenter.showEmailConfirmation(id);
            });
    alertDialog.setCancelable(false);
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.show();
  }

  @Override
  public void navigateToMain(boolean shouldShowSubmittedDialog) {
    // true leads on to the submitted dialog and then the email confirmation; false closes the
    // activity straight away.
    if (shouldShowSubmittedDialog) showSubmittedMessage();
    else finish();
  }

  @Override
  public void showError(String errorMessage) {
    Utils.showSnackBar(
            binding.rootCL,
            getStringKeyValue(QuestionnaireActivity.this, errorMessage),
            Snackbar.LENGTH_SHORT)
        .show();
  }

  @Override
  public void startUpdateService() {
    startService();
  }

  @Override
  public void onBackPressed() {
    if (isBackToMain) {
      super.onBackPressed();
    } else {
      binding.flipper.showPrevious();
      isBackToMain = true;
      enableNextButton(true);
    }
  }

  /**
   * Delivered on the main thread. The progress indicator is hidden and the submitted dialog is
   * shown even when the upload failed; on failure a toast with the error comes first.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  @Override
  public void onEvent(UploadEvent event) {
    hideProgress();
    if (!event.success) {
      Utils.showToast(QuestionnaireActivity.this, event.error);
    }
    showSubmittedMessage();
  }

  @Override
  public void showErrorMessage() {
    Snackbar.make(
            binding.rootCL,
            getStringKeyValue(QuestionnaireActivity.this, getString(R.string.error_occurred)),
            Snackbar.LENGTH_SHORT)
        .show();
  }

  @Override
  public void showKitErrorMessage(String error) {
    Snackbar.make(binding.rootCL, error, Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void updateQuestions(List<Question> questions) {
    mAdapter.setItems(questions);
  }

  @Override
  public void setFinishScreenText(String questionnaireDone, String finish, int id) {
    // The finish message is parsed as HTML, and an image id of 0 keeps the current image.
    binding.tvFinishMessage.setText(
        Html.fromHtml(
            getStringKeyValue(QuestionnaireActivity.this.getApplicationContext(), questionnaireDone)));
    binding.finishBTN.setText(
        getStringKeyValue(QuestionnaireActivity.this.getApplicationContext(), finish));
    if (id != 0) {
      binding.imgDone.setImageResource(id);
    }
  }

  @Override
  public void setIsIdInDynamicTag(boolean isIdInDynamicTag) {
    this.isIdInDynamicTag = isIdInDynamicTag;
  }

  @Override
  public void showQuestionnaireEmailPopup(String message) {
    // A Dialog with a custom layout. It is inflated against the content view for layout
    // parameters, but not attached to it.
    final Dialog dialog = new Dialog(QuestionnaireActivity.this, R.style.DialogTheme);
    ViewGroup viewGroup = findViewById(android.R.id.content);
    View dialogView =
        LayoutInflater.from(QuestionnaireActivity.this)
            .inflate(R.layout.dialog_doc_success, viewGroup, false);
    dialog.setContentView(dialogView);
    dialog.setCancelable(false);

    TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
    tvTitle.setText(
        getStringKeyValue(QuestionnaireActivity.this, getString(R.string.confirmation)));

    TextView tvBody = dialogView.findViewById(R.id.tvBody);
    tvBody.setText(getStringKeyValue(QuestionnaireActivity.this, message));

    Button btnNo = dialogView.findViewById(R.id.btnCancelDialog);
    Button btnYes = dialogView.findViewById(R.id.btnYes);
    btnYes.setText(getStringKeyValue(QuestionnaireActivity.this, getString(R.string.yes)));
    btnNo.setText(getStringKeyValue(QuestionnaireActivity.this, getString(R.string.no)));

    // No closes the activity through navigateToMain(false), while Yes asks the presenter to send
    // the questionnaire email for this task.
    btnNo.setOnClickListener(
        v -> {
          navigateToMain(false);
          dialog.dismiss();
        });

    btnYes.setOnClickListener(
        v -> {
          presenter.sendQuestionnaireMail(id);
          dialog.dismiss();
        });
    dialog.show();
  }

  @Override
  public void showQuestionnaireEmailStatus(String message) {
    Utils.showToast(QuestionnaireActivity.this, message);
  }

  private void showEmailConfirmation() {}

  @Override
  public void showEnterValidEmail() {
    Snackbar.make(
            binding.rootCL,
            getStringKeyValue(QuestionnaireActivity.this, getString(R.string.error_wrong_email)),
            Snackbar.LENGTH_SHORT)
        .show();
  }

  @Override
  public void showConfirmEmailError() {
    Snackbar.make(
            binding.rootCL,
            getStringKeyValue(
                QuestionnaireActivity.this, getString(R.string.error_confirm_wrong_email)),
            Snackbar.LENGTH_SHORT)
        .show();
  }

  @Override
  public void setIntroScreen(String intro, String ok, boolean hasQuestions) {
    hasQuestion = hasQuestions;
    // The intro text goes through replaceFontSize before the web view loads it as HTML.
    binding.introWebView.loadHtml(replaceFontSize(
                        getStringKeyValue(QuestionnaireActivity.this.getApplicationContext(), intro)));
    binding.btnOK.setText(
        getStringKeyValue(QuestionnaireActivity.this.getApplicationContext(), ok));
  }

  @Override
  public void showQuestionChild(boolean hasQuestions) {
    // Flips forward one panel, from the intro to the questions, without changing isBackToMain.
    binding.flipper.showNext();
    hasQuestion = hasQuestions;
  }

  @Override
  public void resetData(List<Question> questions) {
    // Matches ids without regard to case, and each match in this.questions has its result set to
    // "". A required question cleared this way disables Next on its next bind.
    for (Question q : questions) {
      for (Question r : this.questions) {
        if (r.getId().equalsIgnoreCase(q.getId())) {
          r.setResult("");
        }
      }
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void showPopupDialog(ConfirmationPopupDetails details) {
    // Shown with an empty title, and its single button only dismisses it.
    AlertDialog alertDialog =
        AlertDialogUtils.showSingleButtonAlertDialog(
            QuestionnaireActivity.this,
            details.getButtonText(),
            "",
            details.getPopupBody(),
            (dialog, which) -> dialog.dismiss());
    alertDialog.show();
  }

  @Override
  public void showSelectionError() {
    Snackbar.make(binding.rootCL,
            getStringKeyValue(QuestionnaireActivity.this, getString(R.string.selection_error)),
            Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void showEnterZipcode() {
    Snackbar.make(binding.rootCL,
            getStringKeyValue(QuestionnaireActivity.this, getString(R.string.enter_zip_code)),
            Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void showPhoneValidation() {
    Snackbar.make(binding.rootCL,
            getStringKeyValue(QuestionnaireActivity.this, getString(R.string.phone_validation)),
            Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void showRangeError(int min, int max) {
    // range_error is used as a format string with min and max filled in that order; for example, 1
    // and 5 fill its two integer placeholders.
    Snackbar.make(binding.rootCL,
            String.format(getStringKeyValue(QuestionnaireActivity.this, getString(R.string.range_error)), min, max),
            Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void onClick(View view) {
    if (view.equals(binding.nextQuestionBTN)) {
      presenter.nextQuestion();
    } else if (view.equals(binding.previousQuestionBTN)) {
      presenter.previousQuestion();
    } else if (view.equals(binding.btnOK)) {
      // With questions, btnOK moves to the question panel. Without them it finishes straight away,
      // but only with a network connection; otherwise it shows a toast.
      if (hasQuestion) presenter.navigateToQuestionView();
      else {
        if (NetworkUtil.isNetworkConnected(QuestionnaireActivity.this))
          presenter.questionnaireFinish(id, dateTime, hasQuestion);
        else showInternetDialog();
      }
    } else if (view.equals(binding.finishBTN)) {
      // The finish button runs the same connectivity check before finishing the questionnaire.
      if (NetworkUtil.isNetworkConnected(QuestionnaireActivity.this))
        presenter.questionnaireFinish(id, dateTime, hasQuestion);
      else showInternetDialog();
    }
  }

  /**
   * Each question's Type ordinal is its view type, and onCreateViewHolder turns it back into a
   * Type with Type.values(), so ordinals must match on both sides.
   */
  private class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder> {

    private List<Question> items;

    QuestionsAdapter(List<Question> items) {
      this.items = items;
    }

    /**
     * Only the adapter's reference is replaced; the activity's questions field keeps the list it
     * already held.
     */
    public void setItems(List<Question> items) {
      this.items = items;
      notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      QuestionView questionView = new QuestionView(parent.getContext());
      // The task id and the isIdInDynamicTag flag are read from the activity when the view is
      // created.
      questionView.setTaskID(id);
      questionView.setIsIdInDynamicTag(isIdInDynamicTag);
      questionView.setType(Type.values()[viewType]);
      QuestionViewHolder questionViewHolder = new QuestionViewHolder(questionView);
      // A holder marked non-recyclable is not reused, so each QuestionView is never rebound to a
      // different question.
      questionViewHolder.setIsRecyclable(false);
      return questionViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
      Question question = this.items.get(position);
      // Next is enabled unless the question is required and still unanswered; a required question
      // with result "" disables it, and an optional one keeps it enabled.
      enableNextButton(!(question.getResult().isEmpty() && question.isRequired()));
      holder.mQuestionView.setOnResultListener(
          question,
          new ResultListener() {
            @Override
            public void onResult(String result) {
              // The answer is stored on the Question and also reported to the presenter. For a
              // required question, Next follows whether the answer is empty.
              question.setResult(result);
              presenter.addResult(question, result);
              if (question.isRequired()) enableNextButton(!result.isEmpty());
            }

            @Override
            public void onDone() {
              // Advances to the next question. For a required question, Next is disabled until the
              // rebind in showQuestion works it out again.
              presenter.nextQuestion();
              if (question.isRequired()) enableNextButton(false);
            }

            @Override
            public void onError(String error) {
              showError(error);
            }

            @Override
            public void showZoomImage(String urlImage, boolean prev) {}
          });
      holder.mQuestionView.showError(
          errorMsg ->
              Snackbar.make(
                      binding.rootCL,
                      getStringKeyValue(
                          QuestionnaireActivity.this, getString(R.string.check_select_error)),
                      Snackbar.LENGTH_LONG)
                  .show());
    }

    @Override
    public int getItemViewType(int position) {
      return this.items.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
      return this.items.size();
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {
      private QuestionView mQuestionView;

      QuestionViewHolder(@NonNull View itemView) {
        super(itemView);
        mQuestionView = (QuestionView) itemView;
      }
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // A restored questionnaire is not resumed; the screen is closed instead.
    finish();
  }
}
