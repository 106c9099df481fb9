/*
 * Shows a consent-withdrawal document as a downloaded PDF and lets the user agree or disagree once
 * they have paged to its end. On creation the presenter fetches the task. Its callbacks store the
 * row id and task id, set the message and title, and pass the document URL back through the
 * presenter to requirePermission, which starts a Fetch download. Download progress reaches
 * onChanged, which drives a progress dialog; at 100 it loads the file into the PDF view and saves
 * page one's size through the presenter. Agree hands the stored ids to the consent signing screen,
 * and disagree just closes the activity.
 */
package com.teltezo.claimit.presentation.withdrawconsent;

import android.Manifest;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.itextpdf.text.pdf.PdfReader;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityDocumentSignBinding;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.util.Objects;

import javax.inject.Inject;

public class WithdrawActivity extends BaseActivity implements WithdrawContract.View, FetchObserver<Download>, View.OnClickListener {

    private ActivityDocumentSignBinding binding;
    /**
     * Set by injectView through the withdraw subcomponent, and read in onCreate, so it must be in
     * place before onCreate runs.
     */
    @Inject
    WithdrawContract.Presenter presenter;
    /**
     * Built in setUpFetchObjects and closed in onDestroy.
     */
    Fetch fetch;
    FetchConfiguration fetchConfiguration;
    ProgressDialog progressDialog;
    /**
     * The current download, null until downloadFileInChunks runs, which is why onResume and
     * onPause check it before touching observers.
     */
    Request request;
    /**
     * Row id and task id received in getTaskDetails and forwarded to the consent signing screen;
     * both stay 0 until the task arrives.
     */
    private long id, taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar.toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        // Throws NullPointerException here if the theme supplies no action bar, rather than
        // failing on a later call.
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);

        // The help link is shown only when the presenter reports the study coordinator chat as
        // available.
        binding.linearHelp.setVisibility(presenter.isStudyCoordinator() ? View.VISIBLE : View.GONE);

        binding.linearHelp.setOnClickListener(this);
        binding.btnDisagree.setOnClickListener(this);
        binding.btnAgree.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);

        // Shows the child at index 1 of the bottom view flipper.
        flipperNext();

        setViewText();

        // The Fetch client and dialog must exist before presenter.onCreate starts the chain that
        // ends in downloadFileInChunks and onChanged, which use them.
        setUpFetchObjects();
        presenter.onCreate();

    }

    /**
     * Fills in localized labels. The message set here is a default that getTaskDetails replaces
     * with the task's own message.
     */
    private void setViewText() {
        binding.tvElcMessage.setText(Utils.getStringKeyValue(this, getString(R.string.eic_confirm_msg)));
        binding.btnDisagree.setText(Utils.getStringKeyValue(this, getString(R.string.disagree)));
        binding.btnAgree.setText(Utils.getStringKeyValue(this, getString(R.string.agree)));
        binding.tvNeedHelp.setText(Html.fromHtml(Utils.getFormattedString(this, getString(R.string.need_help))));
        binding.btnNext.setText(Utils.getStringKeyValue(this, getString(R.string.get_started)));
    }

    private void flipperNext() {
        binding.bottomVF.setDisplayedChild(1);
    }

    /**
     * Receives the document URL from the presenter and sends it back through the presenter to
     * requirePermission; it only starts the permission check and download.
     */
    @Override
    public void setViewPager(String filePath) {
        presenter.requirePermission(filePath);
    }

    @Override
    public void showError(String message) {
        Utils.showSnackBar(binding.rootCL, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * Downloads resume when the network returns, and at most 3 run at once.
     */
    private void setUpFetchObjects() {
        fetchConfiguration = new FetchConfiguration.Builder(App.getAppContext())
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(3)
                .build();
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        initProgressDialog();
    }


    /**
     * Range 0 to 100, horizontal and not cancelable; onChanged shows it. The max of 100 matters
     * because onChanged treats progress equal to getMax as completion.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setMessage(
                String.format(Utils.getStringKeyValue(this, getString(R.string.file_download_alert)), 0));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    @Override
    protected void injectView() {
        App.getAppComponent()
                .plus(new WithdrawModule(this))
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the ids for navToConsentSignScreen; Html.fromHtml renders markup in the task's
     * message.
     */
    @Override
    public void getTaskDetails(TaskDetails taskDetails, long id, long taskId) {
        this.id = id;
        this.taskId = taskId;
        binding.tvElcMessage.setText(Html.fromHtml(Utils.getStringKeyValue(this, taskDetails.getElcActionButtonMessage())));
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(this, taskDetails.getDocumentTitle()));
    }

    @Override
    public void requirePermission(String filePath) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one combined result: granted is true only when both storage
        // permissions are granted.
        rxPermissions
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    // On API 33 and above the download proceeds whatever the permission result. If
                    // the user has denied without a rationale being offered, neither branch runs
                    // and nothing is shown.
                    if (permission.granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        downloadFileInChunks(filePath);
                    } else if (permission.shouldShowRequestPermissionRationale) {

                        TextView tvSnackBar;
                        // Rationale case: a long snackbar whose OK action requests the same
                        // permissions again for the same file.
                        Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content),
                                Utils.getStringKeyValue(this, getString(R.string.allow_storage_permission)),
                                Snackbar.LENGTH_LONG)
                                .setAction(Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)),
                                        v -> requirePermission(filePath));
                        tvSnackBar = snackbar.getView().findViewById(R.id.snackbar_text);
                        // Lets a long localized message wrap to five lines instead of being cut.
                        tvSnackBar.setMaxLines(5);
                        snackbar.show();

                    }
                });
    }

    @Override
    public void navToConsentSignScreen(User user) {
        // Passes the ids stored by getTaskDetails; finish removes this screen, so going back from
        // signing does not return here.
        startActivity(ConsentSignActivity.getCallingIntent(this, user.getFirstName(), user.getLastName(), id, taskId));
        finish();
    }

    /**
     * The target file name is the URL's last path segment. A URL whose path ends in
     * /docs/consent.pdf is saved as consent.pdf under App.filePath().
     */
    private void downloadFileInChunks(String url) {
        final String lastPathSegment = Uri.parse(url).getLastPathSegment();
        final String file = App.filePath() + File.separator + lastPathSegment;
        final String[] paths = {file};
        request = new Request(url, paths[0]);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        // The observer is attached before enqueue so updates for this request id reach onChanged
        // from the start.
        this.fetch.attachFetchObserversForDownload(request.getId(), WithdrawActivity.this)
                .enqueue(request, new Func<Request>() {
                    @Override
                    public void call(@NonNull Request it) {

                    }
                }, new Func<com.tonyodev.fetch2.Error>() {
                    @Override
                    public void call(@NonNull com.tonyodev.fetch2.Error it) {
                        // On an enqueue error, logs it and asks Fetch to retry the same request
                        // id.
                        Log.d("Error", it.toString());
                        if (request != null)
                            fetch.retry(request.getId());
                    }
                });
    }

    @Override
    public void onChanged(@NonNull Download download, @NonNull Reason reason) {
        // A FAILED or CANCELLED download closes the dialog and stops. Any other status shows the
        // dialog if it is hidden and updates it.
        if (download.getStatus() == Status.FAILED || download.getStatus() == Status.CANCELLED) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Null formats hide the numeric and percent labels, leaving the message text to show the
        // percentage.
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);

        progressDialog.setMessage(
                String.format(Utils.getStringKeyValue(this, getString(R.string.file_download_alert)), Math.max(download.getProgress(), 0)));
        progressDialog.setProgress(download.getProgress());

        // Progress 100 equals the dialog's max of 100, so the dialog closes and the PDF view loads
        // the local path that the request saved to.
        if (download.getProgress() == progressDialog.getMax()) {
            progressDialog.dismiss();
            setUpPdfView(request.getFile());
        }

    }

    /**
     * Reads page 1's size with iText, whose page numbers start at 1, and hands it to the presenter
     * for storage. A read failure is printed, and the view still loads the file.
     */
    private void setUpPdfView(String filePath) {
        File file = new File(filePath);
        try {
            PdfReader reader = new PdfReader(filePath);
            presenter.setPdfRectObj(reader.getPageSize(1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.pdfView.fromFile(file)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .onPageChange((page, pageCount) -> {
                    Log.d("TAG", "Here onPageChanged");
                    // Agree/disagree become available once the last page is shown
                    if (page + 1 == pageCount) {
                        // page is zero-based: with 5 pages the last is page 4, and 4 + 1 == 5.
                        enableButtons();
                    }
                })
                .load();
    }

    /**
     * Enables both buttons and gives them their active tints; until then they stay in the state
     * the layout gives them.
     */
    private void enableButtons() {
        binding.btnAgree.setEnabled(true);
        binding.btnDisagree.setEnabled(true);
        binding.btnAgree.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_pink2));
        binding.btnDisagree.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate1));
    }

    /**
     * Disagree only closes the screen; agree fetches the stored user and moves to signing; help
     * opens the chat screen.
     */
    @Override
    public void onClick(View view) {

        if (view.equals(binding.btnDisagree)) {
            finish();
        } else if (view.equals(binding.btnAgree)) {
            presenter.getUserDetail();
        } else if (view.equals(binding.linearHelp)) {
            App.openChatActivity(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (request != null) {
            // Re-attaches the observer removed in onPause so progress resumes updating the dialog.
            this.fetch.attachFetchObserversForDownload(request.getId(), this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (request != null) {
            // Stops updates to this activity while it is not in the foreground.
            this.fetch.removeFetchObserversForDownload(request.getId(), this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After close, this Fetch instance can no longer enqueue or report downloads.
        fetch.close();
    }
}
