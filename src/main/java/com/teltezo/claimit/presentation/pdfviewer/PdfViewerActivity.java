/*
 * Shows a PDF in a PDFView, either from a local path passed in the intent or, when no path is
 * given, from a URL stored in a task record. In the URL path, onCreate builds a Fetch client and
 * calls presenter.onCreate, which calls back setToolBarTitle and setPDFView. setPDFView goes back
 * through the presenter to requirePermission, which asks for storage permission and then opens a
 * saved copy or starts a download. onChanged receives download progress, drives a progress dialog
 * and opens the file when progress reaches 100. The observer is attached in onResume and removed
 * in onPause; onDestroy deletes an unfinished download and closes the client.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.google.android.material.snackbar.Snackbar;
import com.itextpdf.text.pdf.PdfReader;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityPdfViewerBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;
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
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view and also FetchObserver, so it can register itself for updates on
 * its own download.
 */
public class PdfViewerActivity extends BaseActivity implements PdfViewerContract.View, FetchObserver<Download> {

    @Inject PdfViewerContract.Presenter presenter;
    @Inject ISettingsRepository repository;
    private ActivityPdfViewerBinding binding;

    /**
     * fetch, request and progressDialog stay null until setUpFetchObjects and downloadFileInChunks
     * run, and the lifecycle methods test them before use.
     */
    Fetch fetch;
    Request request;
    FetchConfiguration fetchConfiguration;
    ProgressDialog progressDialog;
    private long ID;
    /**
     * totalPage is set from the page count in setUpPdfView, and currentPage is set by the scroll
     * handle callback.
     */
    int totalPage = 0;
    int currentPage = 0;

    /**
     * Only "id" is put in the intent, so onCreate finds no "filename" extra and takes the download
     * path.
     */
    public static Intent getCallingIntent(Context context, long id) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String filePath = getIntent().getStringExtra("filename");
        String title = getIntent().getStringExtra("title");
        // Falls back to 1 when the caller gave no "id" extra.
        ID = getIntent().getLongExtra("id", 1);

        // A local path is opened straight away with the password, and no Fetch objects are built;
        // that is why fetch can still be null in onDestroy.
        if (filePath != null) {
            File file = new File(filePath);
            setTitle(Utils.getStringKeyValue(originalContext, title));
            initPDF(file);
        } else {
            // Fetch and the dialog are built before the presenter runs, because its callbacks can
            // reach downloadFileInChunks and onChanged, which use both.
            setUpFetchObjects();
            presenter.onCreate(ID);
        }
    }

    private void setUpFetchObjects() {
        // At most 3 downloads run at once, and a download resumes by itself when the network comes
        // back.
        fetchConfiguration = new FetchConfiguration.Builder(App.getAppContext()).setDownloadConcurrentLimit(3)
                .enableRetryOnNetworkGain(true)
                .build();
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        initProgressDialog();
    }

    @Override protected void onResume() {
        super.onResume();
        // request exists only after a download is queued, so resuming before that attaches
        // nothing; together with onPause, updates stop while the screen is paused.
        if (request != null) {
            fetch.attachFetchObserversForDownload(request.getId(), this);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        if (request != null) {
            fetch.removeFetchObserversForDownload(request.getId(), this);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // fetch is only set up when the PDF has to be downloaded
        if (fetch != null) {
            // An unfinished download is deleted, so its partial file is not opened later.
            if (request != null && progressDialog.getProgress() < progressDialog.getMax()) {
                fetch.delete(request.getId());
            }
            fetch.close();
        }
    }

    /**
     * A maximum of 100 matches Fetch's percent progress, and onDestroy and onChanged compare
     * against it; the dialog cannot be cancelled, so it stays up until onChanged dismisses it.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setMessage(String.format(
                Utils.getStringKeyValue(this, getString(R.string.file_download_alert)), 0));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    /**
     * The password comes from the settings repository's participant id; no default page is set, so
     * the first page opens.
     */
    private void initPDF(File file) {
        binding.pdfView.fromFile(file)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .autoSpacing(false)
                .password(repository.getParticipantIDNoFormat())
                .spacing(4)
                .load();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void injectView() {
        // Builds the screen's subcomponent around this activity, which fills presenter and
        // repository.
        App.getAppComponent().plus(new PdfViewerModule(this)).inject(this);
    }

    @Override public void setToolBarTitle(String title) {
        setTitle(title);
    }

    @Override public void setPDFView(String url) {
        // Does not load anything itself; the URL goes through the presenter and comes back to
        // requirePermission.
        presenter.requirePermission(url);
    }

    @Override public void showError(String error) {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, error),
                Snackbar.LENGTH_SHORT).show();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(UploadEvent event) {
        hideProgress();
        if (!event.success) {
            Utils.showToast(this, event.error);
        }
        finish();
    }

    @Override public void requirePermission(String url) {
        final RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined gives one combined result for both permissions.
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
            // On API 33 and later, the file step runs even when the combined result is not
            // granted.
            if (permission.granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The name is the URL's last path segment under App.filePath(), the same name
                // downloadFileInChunks uses. For example, ".../docs/a.pdf" becomes
                // "<filePath>/a.pdf", so an existing file counts as already downloaded.
                String filePath =
                        App.filePath() + File.separator + Uri.parse(url).getLastPathSegment();
                // Parsing as a Uri and taking getPath removes any scheme; requireNonNull throws if
                // there is no path.
                String localPath = Uri.parse(filePath).getPath();
                Objects.requireNonNull(localPath);
                File file = new File(localPath);

                if (!file.exists()) {
                    downloadFileInChunks(url);
                } else {
                    // Page 1 becomes defaultPage 0 in setUpPdfView.
                    setUpPdfView(filePath, 1);
                }
            } else if (permission.shouldShowRequestPermissionRationale) {

                // The user declined once: the snackbar's action asks for the permissions again
                // through this same method.
                Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content),
                        Utils.getStringKeyValue(this, getString(R.string.allow_storage_permission)),
                        Snackbar.LENGTH_LONG).setAction(
                        Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)),
                        v -> this.requirePermission(url));
                TextView textView =
                        snackbar.getView().findViewById(R.id.snackbar_text);
                // Allows up to five lines so the longer explanation is not cut to the default line
                // count.
                textView.setMaxLines(5);
                snackbar.show();
            } else {
                // The user declined and asked not to be asked again: the action opens this app's
                // settings page instead.
                Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content),
                        Utils.getStringKeyValue(this, getString(R.string.permission_alert)),
                        Snackbar.LENGTH_LONG).setAction(
                        Utils.getStringKeyValue(this, getString(R.string.settings)), v -> {
                            Intent intent1 = new Intent(
                                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                                    Uri.parse("package:" + getPackageName()));
                            startActivity(intent1);
                        });
                TextView textView =
                        snackbar.getView().findViewById(R.id.snackbar_text);
                textView.setMaxLines(5);
                snackbar.show();
            }
        }, e -> showError(e.getMessage()));
    }

    private void downloadFileInChunks(String url) {
        // The target path is built the same way as the existence check in requirePermission.
        String lastPathSegment = Uri.parse(url).getLastPathSegment();
        final String filePath = App.filePath()
                + File.separator
                + lastPathSegment;

        request = new Request(url, filePath);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        // The observer is attached before enqueue so the first status update is not missed; if
        // enqueuing fails, the same request id is retried.
        fetch.attachFetchObserversForDownload(request.getId(), this)
                .enqueue(request, updatedRequest -> {
                    //Request was successfully enqueued for download.
                    Log.d("TAG", "onenque " + updatedRequest.toString());
                }, error -> {
                    Log.d("Error", error.toString());
                    //An error occurred enqueuing the request.
                    if (request != null) {
                        fetch.retry(request.getId());
                    }
                });
    }

    @Override public void onChanged(final Download download,
            final Reason reason) {
        // A failed or cancelled download dismisses the dialog and shows the error, and returns
        // before the dialog can be shown again.
        if (download.getStatus() == Status.FAILED || download.getStatus() == Status.CANCELLED) {
            progressDialog.dismiss();
            showError(download.getError().toString());
            return;
        }
        if (!progressDialog.isShowing())
            progressDialog.show();

        // Clearing both formats hides the dialog's own counters, so only the formatted message
        // shows the percent, with negative values shown as 0.
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
        progressDialog.setMessage(String.format(
                Utils.getStringKeyValue(this, getString(R.string.file_download_alert)),
                Math.max(download.getProgress(), 0)));
        progressDialog.setProgress(download.getProgress());
        // At 100 the dialog closes and the downloaded file opens at page 1.
        if (download.getProgress() == progressDialog.getMax()) {
            progressDialog.dismiss();
            setUpPdfView(request.getFile(), 1);
        }
    }

    private void setUpPdfView(String pdfUrl, int page) {
        File file = new File(pdfUrl);
        try {
            // The page count is read with iText; on failure the trace is only printed and
            // totalPage keeps its earlier value (0 at first).
            totalPage = new PdfReader(pdfUrl).getNumberOfPages();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        binding.pdfView.fromFile(file)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .spacing(4)
                .defaultPage(page - 1)
                .scrollHandle(new ScrollHandle() {

                    @Override public void setPageNum(int i) {
                        currentPage = i;
                    }

                    @Override public boolean shown() {
                        return false;
                    }

                    @Override public void setScroll(float v) {
                    }

                    @Override public void hideDelayed() {
                    }

                    @Override public void setupLayout(PDFView pdfView) {
                    }

                    @Override public void destroyLayout() {
                    }

                    @Override public void show() {
                    }

                    @Override public void hide() {
                    }
                })
                .load();
    }
}
