/*
 * Captures a drawn signature and takes the participant through authentication, PDF generation, an
 * optional email copy and a final upload or download. The names come from the launching intent,
 * together with either a DocumentData parcel or a pair of task ids. The ConsentSignContract.View
 * callbacks are entered from outside, and each one hands work back to the presenter:
 * requestPermissions leads to a biometric or password check, which calls setAuthenticateDocument;
 * authSuccess calls generatePdfDocument; showPromptEmail leads to sendMail. Several pieces of
 * state are shared across these steps. inProgress blocks touches on the screen behind any dialog.
 * request ties the Fetch download to lifecycle observer calls. isAfterProcessing chooses between
 * the download progress dialog and the inline progress bar.
 */
package com.teltezo.claimit.presentation.consent;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityConsentSignBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.biometricauth.BiometricAuthHelper;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.views.signaturepad.views.SignaturePad;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Reason;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsentSignActivity extends BaseActivity implements ConsentSignContract.View, View.OnClickListener,
        FetchObserver<Download> {

    /**
     * Set by injectView through ConsentSignModule and the members injector; onCreate relies on it
     * already being present.
     */
    @Inject
    ConsentSignContract.Presenter presenter;
    private ActivityConsentSignBinding binding;
    // while true, all touch input to the screen is blocked
    private boolean inProgress = false;
    /**
     * Both ids are set together. With a DocumentData parcel they hold its task ID; otherwise they
     * come from the "id" and "task_id" extras, defaulting to 0 when absent.
     */
    private long id;
    private long taskID;
    private String firstName, lastName;
    /**
     * Supplied through setStageModel. showMailSuccess reads its task title for the email subject,
     * so it must be set before that call.
     */
    private TaskTable taskTable;
    /**
     * Null unless the activity was started with the "bundle" extra. It is passed unchanged to
     * generatePdfDocument.
     */
    private DocumentData documentData;
    Fetch fetch;
    /**
     * The most recent download request. It stays null until downloadPdfFileWithChunks runs, which
     * is why onResume and onPause check it before touching observers.
     */
    Request request;
    /**
     * Built in setUpFetchObjects and driven by onChanged. It is shown only for downloads where
     * isAfterProcessing is false.
     */
    ProgressDialog progressDialog;
    FetchConfiguration fetchConfiguration;
    /**
     * When true, onChanged keeps the progress dialog hidden and resets the inline progress bar
     * instead. It is still false when onCreate calls setUpFetchObjects, so the dialog is always
     * built then.
     */
    boolean isAfterProcessing;

    /**
     * All three factories store the names under "first_name" and "last_name". This one adds
     * nothing else, so the screen ends up on the id branch of onCreate with both ids at 0.
     */
    public static Intent getCallingIntent(Context context, String firstName, String lastName) {
        Intent callingIntent = new Intent(context, ConsentSignActivity.class);
        callingIntent.putExtra("first_name", firstName);
        callingIntent.putExtra("last_name", lastName);
        return callingIntent;
    }

    /**
     * Adds the form id under "id" and the task id under "task_id"; onCreate reads these only when
     * no "bundle" extra is present.
     */
    public static Intent getCallingIntent(Context context, String firstName, String lastName, long taskFormXId, long taskID) {
        Intent callingIntent = new Intent(context, ConsentSignActivity.class);
        callingIntent.putExtra("first_name", firstName);
        callingIntent.putExtra("last_name", lastName);
        callingIntent.putExtra("id", taskFormXId);
        callingIntent.putExtra("task_id", taskID);
        return callingIntent;
    }

    /**
     * Passes the document as a parcelable under "bundle". onCreate checks for that key first and,
     * when it is present, ignores the id extras.
     */
    public static Intent getCallingIntent(Context context, String firstName, String lastName, DocumentData documentData) {
        Intent callingIntent = new Intent(context, ConsentSignActivity.class);
        callingIntent.putExtra("first_name", firstName);
        callingIntent.putExtra("last_name", lastName);
        callingIntent.putExtra("bundle", documentData);
        return callingIntent;
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new ConsentSignModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConsentSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before the window and view setup so that fetch and progressDialog exist before any
        // presenter callback can start a download.
        setUpFetchObjects();
        // From Android 11 the content is drawn edge to edge, with the status and navigation bars
        // hidden until the user swipes them in. Older versions only lay the content out under a
        // translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            if (getWindow().getInsetsController() != null) {
                getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.grey_transparent));
        }
        // The help row, which opens chat, is shown only to study coordinators.
        binding.linearHelp.setVisibility(presenter.isStudyCoordinator() ? View.VISIBLE : View.GONE);
        firstName = getIntent().getStringExtra("first_name");
        lastName = getIntent().getStringExtra("last_name");
        binding.toolbar.setTitle(Utils.getStringKeyValue(this, getString(R.string.signature)));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(menuItem -> finish());
        binding.textView4.setText(Utils.getStringKeyValue(this, getString(R.string.please_sign)));
        binding.tvNeedHelp.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(this, getString(R.string.need_help)), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.btnClear.setText(Utils.getStringKeyValue(this, getString(R.string.clear)));
        binding.btnDone.setText(Utils.getStringKeyValue(this, getString(R.string.done)));
        binding.btnDone.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
        binding.linearHelp.setOnClickListener(this);
        binding.signaturePad.setOnSignedListener(signatureListener);
        // With a parcel whose task ID is 0, both ids stay 0 and the presenter receives no task
        // details at all. Without a parcel, presenter.onCreate is always called, even when the id
        // is 0.
        if (getIntent().hasExtra("bundle")) {
            documentData = getIntent().getParcelableExtra("bundle");
            if (documentData.getTaskID() != 0) {
                id = documentData.getTaskID();
                taskID = documentData.getTaskID();
                presenter.setTaskDetails(documentData);
            }
        } else {
            id = getIntent().getLongExtra("id", 0);
            taskID = getIntent().getLongExtra("task_id", 0);
            presenter.onCreate(id);
        }
    }

    private void setUpFetchObjects() {
        // Downloads are retried when the network comes back, and at most three run at once. This
        // configuration is handed to Fetch.Impl.getInstance.
        fetchConfiguration = new FetchConfiguration.Builder(App.getAppContext())
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(3)
                .build();
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        if (!isAfterProcessing)
            initProgressDialog();
    }

    @Override
    public void requestPermissions(TaskDetails taskDetails, String participantIdWithFormat) {
        // requestEachCombined reports both storage permissions as one result. It counts as granted
        // only when both are granted, and it asks for a rationale when either one needs it.
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    // Storage permissions are required before authenticating, except from Android
                    // 13 on, which always refuses them; biometrics are offered only if enabled at
                    // login, otherwise the password dialog.
                    if (permission.granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (presenter.isFingerPrintEnableFromLogin()) {
                            fingerCheck(taskDetails, participantIdWithFormat);
                        } else {
                            showPasswordPrompt(taskDetails, participantIdWithFormat);
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // A denial that needs a rationale shows a long Snackbar whose OK action
                        // asks again by calling this method recursively. A permanent denial before
                        // Android 13 matches neither branch, so nothing visible happens.
                        Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this, getString(R.string.allow_storage_permission)), Snackbar.LENGTH_LONG)
                                .setAction(Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)), v -> requestPermissions(taskDetails, participantIdWithFormat));
                        // The text view inside the Snackbar is allowed up to five lines, so the
                        // longer permission message is not cut off.
                        TextView snackTextView = snackbar.getView().findViewById(R.id.snackbar_text);
                        snackTextView.setMaxLines(5);
                        snackbar.show();
                    }
                }, throwable -> {
                    // Errors from the permission stream are shown briefly as a Snackbar using the
                    // throwable's own message.
                    Utils.showSnackBar(findViewById(android.R.id.content), throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                });
    }

    private void fingerCheck(TaskDetails taskDetails, String participantIDWithFormat) {
        // Both the negative button and a lockout fall back to the password dialog. Any other error
        // only shows a cancelled toast and does not retry.
        BiometricAuthHelper.from(this, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    showPasswordPrompt(taskDetails, participantIDWithFormat);
                } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    showPasswordPrompt(taskDetails, participantIDWithFormat);
                } else {
                    Utils.showToast(getApplicationContext(), Utils.getStringKeyValue(getApplicationContext(),
                            getString(R.string.fingerprint_operation_canceled_by_user)));
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Touches are blocked before the hand-off, so the signature cannot change while
                // the document is being authenticated.
                inProgress = true;
                Utils.showToast(getApplicationContext(),
                        Utils.getStringKeyValue(getApplicationContext(), getString(R.string.biometric_success)));
                presenter.setAuthenticateDocument("");
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Utils.showToast(getApplicationContext(), Utils.getStringKeyValue(getApplicationContext(),
                        getString(R.string.authentication_failed)));
            }
        }).showBiometricPrompt();
    }

    @Override
    public void navigate() {
        presenter.deleteLocalFiles(this);
        if (NetworkUtil.isNetworkConnected(this))
            startService();
        else
            finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Everything is cleared, including the view state saved by super. A recreated screen
        // therefore rebuilds only from its intent, and any drawn signature is lost.
        outState.clear();
    }

    @Override
    public void showError(String message) {
        // Lets the screen accept touches again, so the user can retry after any failure that
        // reaches this method.
        inProgress = false;
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, message), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void clearSignature() {
        binding.signaturePad.clear();
    }

    @Override
    public void showSignatureRequired() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.signature_required)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showPromptEmail(File file, TaskDetails taskDetails) {
        // Touches stay blocked on the activity while the email dialog is open. The dialog's own
        // buttons still work because the dialog has its own window.
        inProgress = true;
        showEmailPrompt(file, taskDetails.getPromptText());
    }

    @Override
    public void showMailSuccess(File file) {
        // A null file does nothing. getUriForFile throws IllegalArgumentException when the file is
        // outside the provider's configured paths, and that case is shown as file not found.
        if (file != null) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // The subject is the localised "signed copy of" prefix followed directly by the
                // task title.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, Utils.getStringKeyValue(this, getString(R.string.signed_copy_of)) + taskTable.getTaskTitle());
                sendIntent.putExtra(Intent.EXTRA_TEXT, Utils.getFormattedString(this, getString(R.string.pdf_protection_msg)));
                Uri pdfUri = FileProvider.getUriForFile(this, "com.obvio.claimit.pippastudy.fileprovider", file);
                sendIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                // With the message/rfc822 type, the chooser offers apps that handle email
                // messages.
                sendIntent.setType("message/rfc822");
                startActivity(Intent.createChooser(sendIntent, Utils.getStringKeyValue(this, getString(R.string.send_mail))));
                // Clear is hidden once a chooser opens, so the signature on a document that has
                // already been sent cannot be wiped.
                binding.btnClear.setVisibility(View.GONE);
            } catch (IllegalArgumentException e) {
                Log.getStackTraceString(e);
                showError(Utils.getStringKeyValue(this, getString(R.string.file_not_found)));
            }
        }
    }

    @Override
    public void setStageModel(TaskTable taskTable) {
        this.taskTable = taskTable;
    }

    @Override
    public void showProgress(boolean show) {
        // Both buttons are disabled while the bar is visible, so Done cannot start a second run in
        // parallel.
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.btnDone.setEnabled(!show);
        binding.btnClear.setEnabled(!show);
    }

    @Override
    public void authSuccess() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.uploading_sign)), Snackbar.LENGTH_LONG).show();
        // The signature is taken as a transparent bitmap and passed with the names, both ids and
        // the optional DocumentData. When no parcel was given, documentData is null.
        presenter.generatePdfDocument(this, firstName, lastName, id,
                binding.signaturePad.getTransparentSignatureBitmap(), documentData, taskID);
    }

    private void showPasswordPrompt(TaskDetails taskDetails, String participantIDWithFormat) {
        // The dialog cannot be cancelled, so it closes only through its two buttons. The title and
        // HTML body come from the task details, and the participant id is appended below the body
        // after a blank line.
        final Dialog mDialog = new Dialog(this, R.style.DialogTheme);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_password_prompt, viewGroup, false);
        mDialog.setContentView(dialogView);
        mDialog.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.tvPasswordTitle)).setText(Utils.getStringKeyValue(this, taskDetails.getPromptTitle()));
        TextView tvBody = dialogView.findViewById(R.id.tvBody);
        tvBody.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(this, taskDetails.getPromptTextForReAuth()), HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvBody.append("\n\n");
        tvBody.append(Utils.getStringKeyValue(this, getString(R.string.password_for)) + " " + participantIDWithFormat);
        EditText etPassword = dialogView.findViewById(R.id.etPassword);
        etPassword.setHint(Utils.getStringKeyValue(this, getString(R.string.enter_password_hint)));
        Button btnCancelDialog = dialogView.findViewById(R.id.btnCancelDialog);
        btnCancelDialog.setText(Utils.getStringKeyValue(this, getString(R.string.cancel)));
        Button btnContinueEmail = dialogView.findViewById(R.id.btnContinue);
        btnContinueEmail.setText(Utils.getStringKeyValue(this, getString(R.string.continue_label)));
        // Cancel releases the touch block. Otherwise the activity would stay unresponsive after
        // the dialog closes.
        btnCancelDialog.setOnClickListener(v -> {
            inProgress = false;
            mDialog.dismiss();
        });
        btnContinueEmail.setOnClickListener(v -> {
            // An empty password shakes the field and leaves the dialog open. Otherwise touches are
            // blocked, the dialog closes and the typed text goes to the presenter.
            if (TextUtils.isEmpty(Utils.getText(etPassword))) {
                etPassword.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_animation));
            } else {
                inProgress = true;
                mDialog.dismiss();
                presenter.setAuthenticateDocument(Utils.getText(etPassword));
            }
        });
        mDialog.show();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        hideProgress();
        if (!event.success) {
            Utils.showToast(this, event.error);
        } else {
            presenter.deleteLocalFiles(this);
            finish();
        }
    }

    private void showEmailPrompt(File file, String promptTitle) {
        // Both answers close the dialog and call sendMail for taskID with the file. No passes
        // false and Yes passes true. inProgress is not reset here.
        final Dialog mDialog = new Dialog(this, R.style.DialogTheme);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_doc_success, viewGroup, false);

        mDialog.setContentView(dialogView);
        mDialog.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.tvTitle)).setText(Utils.getStringKeyValue(this, getString(R.string.success)));
        ((TextView) dialogView.findViewById(R.id.tvBody)).setText(Utils.getStringKeyValue(this, promptTitle));
        Button btnCancelDialog = dialogView.findViewById(R.id.btnCancelDialog);
        Button btnYes = dialogView.findViewById(R.id.btnYes);
        btnYes.setText(Utils.getStringKeyValue(this, getString(R.string.yes)));
        btnCancelDialog.setText(Utils.getStringKeyValue(this, getString(R.string.no)));
        btnCancelDialog.setOnClickListener(v -> {
            mDialog.dismiss();
            presenter.sendMail(taskID, file, false);
        });
        btnYes.setOnClickListener(v -> {
            mDialog.dismiss();
            presenter.sendMail(taskID, file, true);
        });
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        // If Done is labelled Complete, compared without regard to case, the presenter is skipped
        // and navigate runs directly. Any other label starts the presenter's done flow for id.
        if (v.equals(binding.btnDone)) {
            if (binding.btnDone.getText().toString().equalsIgnoreCase("Complete")) {
                navigate();
            } else {
                presenter.onDoneClick(id);
            }
        } else if (v.equals(binding.btnClear)) {
            presenter.onClearSignatureClick();
        } else if (v.equals(binding.linearHelp)) {
            App.openChatActivity(this);
        }
    }

    // swallows all touch events while an operation is in progress
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // if true, do not pass the event to other underlying views
        if (inProgress)
            return true;
        else
            return super.dispatchTouchEvent(event);
    }

    /**
     * Only a completed stroke is reported to the presenter. Clearing through the pad and starting
     * a stroke are ignored. The presenter is read when the callback fires, not when this field is
     * created.
     */
    private SignaturePad.OnSignedListener signatureListener = new SignaturePad.OnSignedListener() {
        @Override
        public void onSigned() {
            presenter.signed();
        }

        @Override
        public void onClear() {
        }

        @Override
        public void onStartSigning() {
        }
    };

    @Override
    public void downloadPdfFileWithChunks(String url, boolean isAfterProcessing) {
        // Stored for onChanged, which uses it to decide how progress is shown.
        this.isAfterProcessing = isAfterProcessing;
        Uri uri = Uri.parse(url);
        // The file keeps the URL's last path segment as its name. For example, a URL ending in
        // /docs/a.pdf is saved as App.filePath() followed by /a.pdf.
        String generatedFileName = uri.getLastPathSegment();
        final String[] filePath = {App.filePath() + File.separator + generatedFileName};
        request = new Request(url, filePath[0]);
        request.setPriority(Priority.HIGH);
        // NetworkType.ALL lets the download run on any connection, not only Wi-Fi.
        request.setNetworkType(NetworkType.ALL);
        // Completion (seen in onChanged) deletes local files and closes the screen; on error the
        // download is retried by id with no cap.
        fetch.attachFetchObserversForDownload(request.getId(), this)
                .enqueue(request, updatedRequest -> {
                }, error -> {
                    Log.d("Error", error.toString());
                    if (request != null)
                        fetch.retry(request.getId());
                });
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        // A maximum of 100 matches Fetch's percentage progress, which the completion check in
        // onChanged compares against. The message starts at 0 percent, and the dialog cannot be
        // cancelled.
        progressDialog.setMax(100);
        progressDialog.setMessage(String.format(Utils.getStringKeyValue(this, getString(R.string.file_download_alert)), 0));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onChanged(@NonNull Download download, @NonNull Reason reason) {
        // A failed or cancelled download closes the dialog. It also hides the inline bar when that
        // was in use, and shows the error through showError, which unblocks touches.
        if (download.getStatus() == Status.FAILED || download.getStatus() == Status.CANCELLED) {
            progressDialog.dismiss();
            if (isAfterProcessing) {
                showProgress(false);
            }
            showError(String.valueOf(download.getError()));
            return;
        }
        // The dialog is shown on the first progress update, and only when isAfterProcessing is
        // false.
        if (!progressDialog.isShowing() && !isAfterProcessing)
            progressDialog.show();
        // Clearing both formats removes the numeric labels, so the percentage appears only in the
        // message.
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
        // Negative progress, which Fetch reports when the total size is unknown, is shown as 0 in
        // the message.
        progressDialog.setMessage(String.format(Utils.getStringKeyValue(this, getString(R.string.file_download_alert)), Math.max(download.getProgress(), 0)));
        progressDialog.setProgress(download.getProgress());
        // Reaching 100 also calls navigate, so it may run alongside the completed-status handling.
        if (download.getProgress() == progressDialog.getMax()) {
            progressDialog.dismiss();
            showProgress(false);
            navigate();
        }
        // A completed download deletes local files and closes the screen, whether or not navigate
        // has already run.
        if (download.getStatus() == Status.COMPLETED) {
            presenter.deleteLocalFiles(this);
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Observers are attached only while the screen is in the foreground, so no updates arrive
        // while it is paused. The check for null skips this before any download has started.
        super.onResume();
        if (request != null)
            fetch.attachFetchObserversForDownload(request.getId(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (request != null)
            fetch.removeFetchObserversForDownload(request.getId(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Fetch instance obtained in setUpFetchObjects once the activity is gone.
        fetch.close();
    }
}
