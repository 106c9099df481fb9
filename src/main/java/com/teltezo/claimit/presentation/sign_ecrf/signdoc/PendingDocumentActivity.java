/*
 * onCreate reads the DocumentData back from the intent, prepares Fetch and a progress dialog, and
 * hands the task details to the presenter. It then starts the presenter's permission step, which
 * leads to downloadPdfFileWithChunks. Fetch reports progress to onChanged. When the download
 * reaches 100, onChanged either shows the PDF through setUpPdfView or, for the post-signing
 * download, closes the screen. The fields request and isAfterProcessing link each enqueue to its
 * observer callbacks. Observers are detached in onPause and reattached in onResume, and the Fetch
 * instance is closed in onDestroy.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.itextpdf.text.pdf.PdfReader;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityDocumentSignBinding;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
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

import javax.inject.Inject;

/**
 * Shows a pending (updated) version of a signed document and lets the participant agree or
 * disagree once the last page is reached. Agreeing signs the new version: in eIC mode here, by
 * uploading the updated PDF, otherwise on the consent sign screen.
 */
public class PendingDocumentActivity extends BaseActivity implements PendingDocumentContract.View,
        View.OnClickListener, FetchObserver<Download> {

    /**
     * Set through the Dagger component built in injectView.
     */
    @Inject
    PendingDocumentContract.Presenter presenter;

    /**
     * View binding created in onCreate; every view access goes through it.
     */
    private ActivityDocumentSignBinding binding;
    /**
     * Document passed in by getCallingIntent; read once in onCreate.
     */
    private DocumentData documentData;
    /**
     * Stays false until setEICDocumentMode is called. It decides the agree path in
     * navToConsentSignScreen.
     */
    private boolean eICButtonMode;
    /**
     * True for the download of the updated document after it was signed; that download closes
     * the screen instead of showing the PDF.
     */
    private boolean isAfterProcessing;
    /**
     * Shared Fetch instance; it is closed when the activity is destroyed.
     */
    private Fetch fetch;
    /**
     * Last enqueued download. Its id is used to attach and detach observers, and its file path is
     * handed to setUpPdfView. It is null until the first download.
     */
    private Request request;
    /**
     * Shown only for the first download, not for the one after signing.
     */
    private ProgressDialog progressDialog;

    /**
     * The data is stored under "bundle", the key onCreate reads it back from.
     */
    public static Intent getCallingIntent(Context context, DocumentData data) {
        Intent intent = new Intent(context, PendingDocumentActivity.class);
        intent.putExtra("bundle", data);
        return intent;
    }

    @Override
    protected void injectView() {
        // Builds a subcomponent around this view and fills the presenter field.
        App.getAppComponent().plus(new PendingDocumentModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        // The action bar exists here because setSupportActionBar was just called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Precondition: the screen is started through getCallingIntent. Without the extra,
        // documentData is null and the calls below fail.
        documentData = getIntent().getParcelableExtra("bundle");
        // Must run before any download, since downloadPdfFileWithChunks uses fetch and onChanged
        // uses progressDialog.
        setUpFetchObjects();
        // The presenter reads the task details from here on, so they are set first.
        presenter.setTaskDetails(documentData);
        presenter.getEICDocumentMode(documentData.getTaskID());
        setDocTitle(presenter.getTaskTitle());
        // The help row is shown only to study coordinators.
        binding.linearHelp.setVisibility(presenter.isStudyCoordinator() ? View.VISIBLE : View.GONE);

        binding.btnAgree.setOnClickListener(this);
        binding.btnDisagree.setOnClickListener(this);
        binding.linearHelp.setOnClickListener(this);
        binding.btnDisagree.setText(Utils.getStringKeyValue(this, getString(R.string.disagree)));
        binding.btnAgree.setText(Utils.getStringKeyValue(this, getString(R.string.agree)));
        binding.tvNeedHelp.setText(Html.fromHtml(Utils.getFormattedString(this, getString(R.string.need_help))));
        // The document has no intro pages, so the agree and disagree bar shows at once.
        flipperNext();

        // The document content is passed as the PDF URL; this starts the permission and download
        // chain.
        setViewPager(documentData.getContent(), presenter.getTaskTitle());
    }

    private void setUpFetchObjects() {
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(App.getAppContext())
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(3)
                .build();
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        // The localized text takes the percentage as a format argument and starts at 0.
        progressDialog.setMessage(String.format(Utils.getStringKeyValue(this, getString(R.string.file_download_alert)), 0));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        // Not cancelable, so a tap cannot dismiss the dialog while the download runs.
        progressDialog.setCancelable(false);
    }

    @Override
    public void selectPage(int pageNumber) {
        binding.pager.setCurrentItem(pageNumber);
    }

    @Override
    public void flipperNext() {
        // Child 1 of the bottom flipper is the agree and disagree bar.
        binding.bottomVF.setDisplayedChild(1);
    }

    @Override
    public void flipperPrevious() {
        binding.bottomVF.setDisplayedChild(0);
    }

    @Override
    public void navToConsentSignScreen(User user) {
        // In eIC mode the presenter builds the signed PDF in this screen's directory. Otherwise
        // the user's names go to the consent sign screen, and finish removes this screen from the
        // back stack.
        if (eICButtonMode) {
            presenter.generatePdfDocument(this, presenter.getTaskTitle(), presenter.getDirPath(this),
                    documentData.getTaskID(), documentData);
        } else {
            startActivity(ConsentSignActivity.getCallingIntent(this, user.getFirstName(), user.getLastName(), documentData));
            finish();
        }
    }

    @Override
    public void setDocTitle(String taskTitle) {
        setTitle(Utils.getStringKeyValue(this, taskTitle));
        // Sets both the activity title and the toolbar title to the localized text.
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(this, taskTitle));
    }

    @Override
    public void setEICDocumentMode(boolean isEICButtonMode) {
        this.eICButtonMode = isEICButtonMode;
    }

    @Override
    public void setElcButtonMessage(String elcActionButtonMessage) {
        // The localized message may contain HTML markup.
        binding.tvElcMessage.setText(Html.fromHtml(Utils.getStringKeyValue(this, elcActionButtonMessage)));
    }

    @Override
    public void requirePermission(String url, String message) {
        // requestEachCombined emits one combined result for both storage permissions.
        new RxPermissions(this).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(permission -> {
            // From Android 13 these storage permissions are no longer granted, so the download
            // goes ahead there anyway. Passing false marks it as the first download, which shows
            // the PDF.
            if (permission.granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                downloadPdfFileWithChunks(url, false);
            } else if (permission.shouldShowRequestPermissionRationale) {
                Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content),
                        Utils.getStringKeyValue(this, getString(R.string.allow_storage_permission)),
                        Snackbar.LENGTH_LONG)
                        .setAction(Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)), v -> requirePermission(url, message));
                TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                // Lets long localized text use up to five lines instead of being cut short.
                textView.setMaxLines(5);
                snackbar.show();
            } else {
                Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content),
                        Utils.getStringKeyValue(this, getString(R.string.permission_alert)),
                        Snackbar.LENGTH_LONG)
                        .setAction(Utils.getStringKeyValue(this, getString(R.string.settings)), view -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        });
                TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                textView.setMaxLines(5);
                snackbar.show();
            }
        });
    }

    @Override
    public void showConfirmationDialog(TaskDetails taskDetails) {
        OnDocumentDisagreeDialog dialog = new OnDocumentDisagreeDialog();
        dialog.show(getSupportFragmentManager(), dialog.getClass().getCanonicalName());
        // Confirming sends the disagreement for this task and closes the dialog; cancelling only
        // closes it.
        dialog.setUpListener(taskDetails, new OnDocumentDisagreeDialog.SuccessListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                presenter.onDisagree(documentData.getTaskID());
                dialogFragment.dismiss();
            }

            @Override
            public void onCancel(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }
        });
    }

    @Override
    public void navigate() {
        finish();
    }

    @Override
    public void showProgress(boolean show) {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Saves the PDF under the URL's last path segment in the signature folder, where the
     * presenter reads the source document from when it builds the signed copy.
     */
    @Override
    public void downloadPdfFileWithChunks(String docContentPdfUrl, boolean status) {
        // The flag is stored for onChanged to read. True means the download that follows signing.
        this.isAfterProcessing = status;
        // The local name is the URL's last path segment, so two URLs ending in the same segment
        // write to the same file.
        String fileName = Uri.parse(docContentPdfUrl).getLastPathSegment();
        request = new Request(docContentPdfUrl, App.filePath() + File.separator + fileName);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        // The observer is attached before the enqueue so it sees the first status change. An
        // enqueue error retries the request currently held in the field.
        fetch.attachFetchObserversForDownload(request.getId(), this)
                .enqueue(request, updatedRequest -> Log.d("TAG", "onenque " + updatedRequest.toString()),
                        error -> {
                            Log.d("Error", error.toString());
                            if (request != null)
                                fetch.retry(request.getId());
                        });
    }

    @Override
    public void setViewPager(String agreementPdfFileUrl, String fileName) {
        // Only forwards to the presenter's permission step; nothing is set up on a pager here.
        presenter.requirePermission(agreementPdfFileUrl, fileName);
    }

    @Override
    public void showSuccess(String message) {
        Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this, message), Snackbar.LENGTH_SHORT).show();
        // Closes the screen after showing the localized message.
        finish();
    }

    @Override
    public void showError(String message) {
        // The message is shown as given, not looked up as a string key as in showSuccess.
        Utils.showSnackBar(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUpPdfView(String path, String taskTitle) {
        try {
            // iText numbers pages from 1, so this gives the first page's size to the presenter. A
            // read failure is only logged, and the PDF is still displayed.
            PdfReader reader = new PdfReader(path);
            presenter.setPdfRectObj(reader.getPageSize(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page index starts at 0. In a 5-page PDF the last page is 4, and 4 + 1 == 5 unlocks
        // the buttons.
        binding.pdfView.fromFile(new File(path))
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .onPageChange((page, pageCount) -> {
                    // Agree and disagree unlock once the last page is shown.
                    if (page + 1 == pageCount) {
                        enableButtons();
                    }
                }).load();
    }

    /**
     * Enables both buttons and gives them their active tints. Calling it again has no further
     * effect.
     */
    private void enableButtons() {
        binding.btnAgree.setEnabled(true);
        binding.btnDisagree.setEnabled(true);
        binding.btnAgree.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_pink2));
        binding.btnDisagree.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate1));
    }

    @Override
    public void onClick(View view) {
        // Agree goes through the presenter's user lookup; disagree goes through the presenter's
        // confirmation step.
        if (view.equals(binding.btnDisagree)) {
            presenter.onDisagreeButton();
        } else if (view.equals(binding.btnAgree)) {
            presenter.getUserDetail();
        } else if (view.equals(binding.linearHelp)) {
            App.openChatActivity(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen, and the item is still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onChanged(@NonNull Download download, @NonNull Reason reason) {
        // A failed or cancelled download closes the dialog and hides the inline progress after
        // signing, then shows Fetch's error and stops.
        if (download.getStatus() == Status.FAILED || download.getStatus() == Status.CANCELLED) {
            progressDialog.dismiss();
            if (isAfterProcessing) {
                showProgress(false);
            }
            showError(String.valueOf(download.getError()));
            return;
        }
        // The download after signing uses only the inline progress bar, never the dialog.
        if (!progressDialog.isShowing() && !isAfterProcessing) {
            progressDialog.show();
        }
        // Null formats hide the dialog's own number and percent labels, because the message
        // already shows the percentage.
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
        // A negative progress value is shown as 0.
        progressDialog.setMessage(String.format(Utils.getStringKeyValue(this, getString(R.string.file_download_alert)), Math.max(download.getProgress(), 0)));
        progressDialog.setProgress(download.getProgress());
        // Completion is detected by progress reaching the dialog's maximum of 100, not by the
        // download status.
        if (download.getProgress() == progressDialog.getMax()) {
            progressDialog.dismiss();
            if (isAfterProcessing) {
                showProgress(false);
                navigate();
            } else {
                // request.getFile() is the local path set when the download was enqueued.
                setUpPdfView(request.getFile(), presenter.getTaskTitle());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (request != null) {
            // Restores the observer removed in onPause, so progress updates reach this screen
            // again.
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
        // Closes the Fetch instance once the activity goes away.
        fetch.close();
    }
}
