/*
 * Screen that shows a document for signing and records whether the user agrees or disagrees. It
 * reads the record id and task id from its intent and starts the presenter with the id. It
 * downloads the file through Fetch with a progress dialog, renders it in the PDF view, and enables
 * the agree and disagree buttons once the last page is shown. Agree asks the presenter for user
 * details; navToConsentSignScreen then either has the presenter build the PDF or opens
 * ConsentSignActivity. The Fetch observer is attached on resume, removed on pause, and Fetch is
 * closed on destroy.
 */
package com.teltezo.claimit.presentation.documentsign;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.itextpdf.text.pdf.PdfReader;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityDocumentSignBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskField;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity;
import com.teltezo.claimit.presentation.documentsign.fragments.OnDocumentDisagreeDialog;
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
import java.util.List;

import javax.inject.Inject;

public class DocumentSignActivity extends BaseActivity implements
        DocumentSignContract.View, View.OnClickListener, FetchObserver<Download> {

    /**
     * Set in onCreate; every view method reaches its widgets through this binding, so none of them
     * can run before onCreate.
     */
    private ActivityDocumentSignBinding binding;
    @Inject
    DocumentSignContract.Presenter presenter;
    private long id;
    private long taskId;
    /**
     * Stays false until setEICDocumentMode is called, and decides which branch
     * navToConsentSignScreen takes.
     */
    private boolean eICButtonMode;
    /**
     * Set only by setDocTitle and appended to the email subject; if it was never set, the
     * concatenation appends the text null.
     */
    private String fileName;
    @Inject
    ISettingsRepository mISettingsRepository;
    /**
     * Built once in initProgressDialog and reused for every progress update of every download.
     */
    ProgressDialog progressDialog;

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new DocumentSignModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra falls back to 0 for both ids; the keys must match the ones written by
        // getCallingIntent.
        id = getIntent().getLongExtra("id", 0);
        taskId = getIntent().getLongExtra("task_id", 0);
        // Creates the Fetch instance and the progress dialog, which download callbacks and
        // onChanged rely on, before the presenter is started.
        setUpFetchObjects();
        presenter.onCreate(id);
        binding.linearHelp.setVisibility(presenter.isStudyCoordinator() ? View.VISIBLE : View.GONE);
        binding.btnNext.setOnClickListener(this);
        binding.btnDisagree.setOnClickListener(this);
        binding.btnAgree.setOnClickListener(this);
        binding.linearHelp.setOnClickListener(this);
        setViewText();
        // Starts with child 1 of the bottom flipper shown; flipperPrevious switches back to child
        // 0.
        flipperNext();
    }

    private void setViewText() {
        binding.btnDisagree.setText(Utils.getStringKeyValue(this, getString(R.string.disagree)));
        binding.btnAgree.setText(Utils.getStringKeyValue(this, getString(R.string.agree)));
        binding.tvNeedHelp.setText(Html.fromHtml(Utils.getFormattedString(this, getString(R.string.need_help))));
        binding.btnNext.setText(Utils.getStringKeyValue(this, getString(R.string.get_started)));
    }

    public static Intent getCallingIntent(Context context, long id, long taskId) {
        // The extras "id" and "task_id" are the only inputs onCreate reads from the intent.
        Intent intent = new Intent(context, DocumentSignActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("task_id", taskId);
        return intent;
    }

    @Override
    public void setupViewPager(List<TaskField> tasks) {

    }

    private void setUpFetchObjects() {
        // At most 3 downloads run at once, and interrupted downloads are retried when the network
        // returns.
        Integer concurrentLimit = 3;
        fetchConfiguration = new FetchConfiguration.Builder(App.getAppContext())
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(concurrentLimit)
                .build();
        // This Fetch instance is shared by downloadFileInChunks and the lifecycle methods, and it
        // is closed in onDestroy.
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        initProgressDialog();
    }

    @Override
    public void selectPage(int itemNumber) {
        binding.pager.setCurrentItem(itemNumber);
    }

    @Override
    public void flipperNext() {
        binding.bottomVF.setDisplayedChild(1);
    }

    @Override
    public void flipperPrevious() {
        binding.bottomVF.setDisplayedChild(0);
    }

    @Override
    public void navToConsentSignScreen(User user) {
        // In eIC mode the presenter builds the PDF from the user's names and both ids, and the
        // screen stays open; otherwise the consent-sign screen gets the same data and this one
        // finishes.
        if (eICButtonMode) {
            presenter.generatePdfDocument(DocumentSignActivity.this, user.getFirstName(), user.getLastName(),
                    id, taskId);
        } else {
            startActivity(ConsentSignActivity.getCallingIntent(DocumentSignActivity.this, user.getFirstName(), user.getLastName(),
                    id, taskId));
            finish();
        }
    }

    @Override
    public void setDocTitle(String taskTitle) {
        setTitle(Utils.getStringKeyValue(this, taskTitle));
        // The same mapped title is kept as the file name later used in the email subject.
        fileName = Utils.getStringKeyValue(this, taskTitle);
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(this, taskTitle));
    }

    private void showEmailPrompt(File file, String msg) {
        // The dialog cannot be cancelled by touching outside or pressing back, so one of its two
        // buttons must be pressed.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_doc_success, viewGroup, false);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.tvTitle)).setText(Utils.getStringKeyValue(this, getString(R.string.success)));
        ((TextView) dialogView.findViewById(R.id.tvBody)).setText(Utils.getStringKeyValue(this, msg));

        Button btnCancelDialog = dialogView.findViewById(R.id.btnCancelDialog);
        Button btnConfirmDialog = dialogView.findViewById(R.id.btnYes);
        btnConfirmDialog.setText(Utils.getStringKeyValue(this, getString(R.string.yes)));
        btnCancelDialog.setText(Utils.getStringKeyValue(this, getString(R.string.no)));
        // Both buttons dismiss the dialog and call sendMail; only the boolean differs, false for
        // No and true for Yes.
        btnCancelDialog.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.sendMail(id, file, false);
        });
        btnConfirmDialog.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.sendMail(id, file, true);

        });
        dialog.show();
    }

    @Override
    public void setEICDocumentMode(boolean isEICDocument) {
        this.eICButtonMode = isEICDocument;
    }

    @Override
    public void setDisagreeButtonVisibility(boolean isNeedToDisplay) {
        // The trial id is parsed as an integer on every call, so a non-numeric value throws
        // NumberFormatException.
        int selectedTrialID = Integer.parseInt(mISettingsRepository.getToken().getTrialID());
        //Only trial ID 21 shows the disagree button conditionally; all others always show it
        if (selectedTrialID == 21) {
            binding.btnDisagree.setVisibility(isNeedToDisplay ? View.VISIBLE : View.GONE);
        } else
            binding.btnDisagree.setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewPager(String videoUrl, String videoTitle, String leftMsg) {
        // The video URL and title go to the presenter's requirePermission, and the left message is
        // rendered as HTML after key-value mapping.
        presenter.requirePermission(videoUrl, videoTitle);
        binding.tvElcMessage.setText(Html.fromHtml(Utils.getStringKeyValue(this, leftMsg)));
    }

    @Override
    public void setUpPdfView(String path, String title) {
        // Pages in iText's PdfReader are numbered from 1, so page 1 gives the first page's size to
        // the presenter; any read failure is only printed, and rendering goes on.
        showProgress(true);
        File file = new File(path);
        try {
            PdfReader reader = new PdfReader(path);
            presenter.setPdfRectObj(reader.getPageSize(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.pdfView.fromFile(file).
                enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .onPageChange((page, pageCount) -> {
                    Log.d("TAG", "Here onPageChanged");
                    // The page index starts at 0, so for a 5-page file the last page gives 4 + 1
                    // == 5, and only then are the buttons enabled.
                    if (page + 1 == pageCount) {
                        enableButtons();
                    }
                }).load();
        showProgress(false);
    }

    /**
     * Enables both decision buttons and gives them their active tints.
     */
    private void enableButtons() {
        binding.btnAgree.setEnabled(true);
        binding.btnDisagree.setEnabled(true);
        binding.btnAgree.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_pink2));
        binding.btnDisagree.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate1));

    }

    @Override
    public void requirePermission(String videoUrl, String title) {
        // Both storage permissions are requested together and reported as one combined result.
        new RxPermissions(this).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(permission -> {
            // On API 33 and above the download starts whatever the grant result is.
            if (permission.granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                downloadFileInChunks(videoUrl);
            } else if (permission.shouldShowRequestPermissionRationale) {
                Snackbar allowPermissionSnackBar = Utils.showSnackBar(findViewById(android.R.id.content),
                        Utils.getStringKeyValue(this, getString(R.string.allow_storage_permission)),
                        Snackbar.LENGTH_LONG)
                        .setAction(Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)), v -> requirePermission(videoUrl, title));
                TextView txtSnackBIar = allowPermissionSnackBar.getView().findViewById(R.id.snackbar_text);
                // Allows up to 5 lines so the long permission text is not cut off.
                txtSnackBIar.setMaxLines(5);
                allowPermissionSnackBar.show();

            } else {
                // Denied permission with ask never again
                // Need to go to the settings
                Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content),
                        Utils.getStringKeyValue(this, getString(R.string.permission_alert)),
                        Snackbar.LENGTH_LONG)
                        .setAction(Utils.getStringKeyValue(this, getString(R.string.settings)), view -> {
                            Intent i = new Intent();
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package: URI points the settings screen at this app's own
                            // details page.
                            i.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(i);
                        });
                TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                textView.setMaxLines(5);
                snackbar.show();

            }
        });

    }

    @Override
    public void showConfirmationDialog(TaskDetails task) {
        // Confirm calls presenter.onDisagree with this screen's id and then dismisses the dialog;
        // cancel only dismisses it.
        OnDocumentDisagreeDialog onDocumentSignDialog = new OnDocumentDisagreeDialog();
        onDocumentSignDialog.show(getSupportFragmentManager(), onDocumentSignDialog.getClass().getCanonicalName());
        onDocumentSignDialog.setUpListener(task, new OnDocumentDisagreeDialog.SuccessListener() {
            @Override
            public void onConfirm(DialogFragment dialog) {
                presenter.onDisagree(id);
                dialog.dismiss();
            }

            @Override
            public void onCancel(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showSuccess(String msg) {
        // The message is mapped through getStringKeyValue before it is shown, and the screen
        // finishes right after.
        Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this, msg), Snackbar.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError(String msg) {
        // Unlike showSuccess, the text is shown as given, without key-value mapping.
        Utils.showSnackBar(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(boolean isShow) {
        binding.progressBar.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public void navigate() {
        // Marks that a sync is needed before the screen closes.
        presenter.needToSync(true);
        finish();
    }

    @Override
    public void showPromptEmail(File pdfFile, TaskDetails taskDetails) {
        showEmailPrompt(pdfFile, taskDetails.getPromptText());
    }

    @Override
    public void showMailSuccess(File pdfFile) {
        // A null file skips the whole email step, so the screen stays open.
        if (pdfFile != null) {
            try {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, Utils.getStringKeyValue(this, getString(R.string.signed_copy_of)) + fileName);
                emailIntent.putExtra(Intent.EXTRA_TEXT, Utils.getFormattedString(this, getResources().getString(R.string.pdf_protection_msg)));
                // FileProvider throws IllegalArgumentException when the file is outside its
                // configured paths; the catch below shows a file-not-found error instead.
                Uri contentUri = FileProvider.getUriForFile(this, "com.obvio.claimit.pippastudy.fileprovider", pdfFile);
                emailIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // The message/rfc822 type narrows the chooser to apps that handle email.
                emailIntent.setType("message/rfc822");
                startActivity(Intent.createChooser(emailIntent, Utils.getStringKeyValue(this, getString(R.string.send_mail))));
                // navigate runs as soon as the chooser starts, so the sync flag is set and the
                // screen finishes whether or not a mail is sent.
                navigate();
            } catch (IllegalArgumentException e) {
                Log.getStackTraceString(e);
                showError(Utils.getStringKeyValue(this, getString(R.string.file_not_found)));
            }
        }
    }


    protected void setupTitle(int itemNumber) {
        // The back icon is hidden on item 1 and on the item equal to the adapter count; with a
        // count of 4, items 1 and 4 hide it and items 2 and 3 show it.
        if (itemNumber == 1 || (itemNumber == binding.pager.getAdapter().getCount()))
            binding.toolbar.toolbar.setNavigationIcon(null);
        else
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_back);
    }

    @Override
    public void onClick(View view) {
        // View.equals compares identity here, so each branch matches exactly one bound widget.
        if (view.equals(binding.btnNext)) {
            presenter.onNextClicked(binding.pager.getCurrentItem(), binding.pager.getAdapter().getCount());
        } else if (view.equals(binding.btnDisagree)) {
            presenter.onDisagreeButton(id);
        } else if (view.equals(binding.btnAgree)) {
            presenter.getUserDetail();
        } else if (view.equals(binding.linearHelp)) {
            App.openChatActivity(this);
        }
    }

    /**
     * Holds the most recent download request; it stays null until the first download, and
     * onChanged, onResume and onPause read it.
     */
    Request request;

    private void downloadFileInChunks(String videoUrl) {
        Uri uri = Uri.parse(videoUrl);
        // The file is saved under App.filePath() with the URL's last path segment as its name; a
        // URL path ending in /files/consent.pdf becomes App.filePath()/consent.pdf.
        String filePath = uri.getLastPathSegment();

        String[] paths = {App.filePath() + File.separator + filePath};
        request = new Request(videoUrl, paths[0]);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        // The observer is attached before enqueueing so that progress from the start reaches
        // onChanged; an enqueue error retries by the request id.
        fetch.attachFetchObserversForDownload(request.getId(), this)
                .enqueue(request, updatedRequest -> {
                    Log.d("TAG", "onenque " + updatedRequest.toString());

                }, error -> {
                    Log.d("Error", error.toString());

                    if (request != null)
                        fetch.retry(request.getId());
                });
    }

    FetchConfiguration fetchConfiguration;
    Fetch fetch;

    private void initProgressDialog() {
        // A maximum of 100 matches the percentage progress that Fetch reports, and the message
        // starts formatted with 0.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setMessage(String.format(Utils.getStringKeyValue(this, getString(R.string.file_download_alert)), 0));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }


    @Override
    public void onChanged(@NonNull Download download, @NonNull Reason reason) {
        // A failed or cancelled download only closes the dialog; no error is shown and the PDF
        // view is not loaded.
        if (download.getStatus() == Status.FAILED || download.getStatus() == Status.CANCELLED) {
            progressDialog.dismiss();
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Null formats hide the dialog's number and percent labels, leaving the message text as
        // the only progress readout.
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
        // A negative progress value is shown as 0 in the message.
        progressDialog.setMessage(String.format(Utils.getStringKeyValue(this, getString(R.string.file_download_alert)), Math.max(download.getProgress(), 0)));
        progressDialog.setProgress(download.getProgress());
        // When progress reaches 100, the file at the request's path is rendered.
        if (download.getProgress() == progressDialog.getMax()) {
            progressDialog.dismiss();
            setUpPdfView(request.getFile(), "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches the observer for an existing download so updates resume after a pause;
        // changes that happen while paused are not delivered.
        if (request != null) {
            fetch.attachFetchObserversForDownload(request.getId(), this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (request != null) {
            fetch.removeFetchObserversForDownload(request.getId(), this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing releases this activity's Fetch instance; it must not be used after this.
        fetch.close();
    }
}
