/*
 * Shows a list of signed, pending, rejected and expired documents as a custom ConstraintLayout
 * that an injected presenter drives through the view contract. Each time the view becomes shown,
 * it gets the PrintManager from the context passed to setOriginalContext, sets the activity title
 * and calls presenter.onCreate. The presenter then calls back into methods such as setTaskList,
 * showPasswordDialog, printDoc and onFileDownloadComplete. A tap on a row action works out a local
 * cache path for the file. If the file is there, the presenter mails it or opens the password
 * dialog; if not, the presenter downloads it. A correct password in that dialog hands control back
 * to the presenter to print or preview.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivitySignedDocBinding;
import com.teltezo.claimit.databinding.ItemFileAdapterBinding;
import com.teltezo.claimit.framework.api.entity.response.DocumentContainer;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity;
import com.teltezo.claimit.presentation.sign_ecrf.print.PdfDocumentAdapter;
import com.teltezo.claimit.presentation.sign_ecrf.print.PrintJobMonitorService;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SignedDocView extends ConstraintLayout implements SignedDocContract.View {

    /**
     * Choice codes that travel through presenter.showPasswordDialog back into showPasswordDialog.
     * PRINT selects printing, and any other value, PDF included, selects preview.
     */
    private static final int PRINT = 1;
    private static final int PDF = 2;
    /**
     * Set in init only when the layout inflater service is found.
     */
    private ActivitySignedDocBinding binding;
    /**
     * Filled by the component call in init, so it is ready before any callback can use it.
     */
    @Inject
    SignedDocContract.Presenter presenter;
    /**
     * Fetched only in onVisibilityChanged, and only while originalContext is set; print() uses it
     * with no null check of its own.
     */
    private PrintManager mgr;
    /**
     * Supplied from outside. It is the source of the PrintManager, and whether it is null decides
     * if printDoc prints or shows an error snackbar.
     */
    private Context originalContext;

    /**
     * Every constructor ends in init, so injection and inflation happen whether the view is built
     * from code or inflated from XML.
     */
    public SignedDocView(Context context) {
        super(context);
        init();
    }

    public SignedDocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignedDocView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Injection runs first so the presenter exists before anything else. The layout is inflated
     * with attachToParent true, so its root becomes a child of this view.
     */
    private void init() {
        App.getAppComponent().plus(new SignedDocModule(this)).inject(this);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            binding = ActivitySignedDocBinding.inflate(inflater, this, true);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // isShown needs this view and all its ancestors to be visible. The block below therefore
        // reruns each time the view becomes visible again, and each run calls presenter.onCreate
        // again.
        if (isShown()) {

            // If setOriginalContext has not been called by this point, mgr stays unset until the
            // next time the view is shown.
            if (originalContext != null) {
                mgr = (PrintManager) originalContext.getSystemService(Context.PRINT_SERVICE);
            }

            ((MainActivity) getContext()).setTitle(Utils.getStringKeyValue(getContext(),
                    getContext().getString(R.string.signed_ecrf)));

            // The cast above requires the view's context to be a MainActivity, or it throws
            // ClassCastException.
            presenter.onCreate();
        }
    }

    /**
     * Opens PdfViewerActivity with the file name and title under the extra keys "filename" and
     * "title".
     */
    @Override
    public void showPreviewScreen(String patFileName, String title) {
        Intent intent = new Intent(getContext(), PdfViewerActivity.class);
        intent.putExtra("filename", patFileName);
        intent.putExtra("title", title);
        getContext().startActivity(intent);
    }

    /**
     * The subject is the looked-up prefix followed straight by the file name, and the body ends
     * with the file URL. The message/rfc822 type limits the chooser to apps that accept mail
     * messages.
     */
    @Override
    public void sendURLMail(final String fileUrl, final String fileName) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, Utils.getStringKeyValue(getContext(),
                getContext().getString(R.string.signed_copy_of)) + fileName);
        emailIntent.putExtra(Intent.EXTRA_TEXT, Utils.getFormattedString(getContext(),
                getContext().getString(R.string.find_signed_copy)) + fileUrl);
        emailIntent.setType("message/rfc822");
        getContext().startActivity(Intent.createChooser(emailIntent,
                Utils.getStringKeyValue(getContext(), getContext().getString(R.string.send_mail))));
    }

    /**
     * Called after a download that popupHandle asked for. It replays the same tap through
     * handleClick, so the email, print or preview action runs again now that the cached file may
     * exist. The binding parameter is the row's binding and hides the field, which is why the list
     * is reached through this.binding.
     */
    @Override
    public void onFileDownloadComplete(View view, ItemFileAdapterBinding binding, int position) {
        if (this.binding.recyclerView.getAdapter() != null) {
            ((FileAdapter) this.binding.recyclerView.getAdapter()).handleClick(view, binding, position);
        }

        Utils.showSnackBar(this,
                Utils.getStringKeyValue(getContext(), getContext().getString(R.string.file_downloaded)),
                -1).show();
    }

    /**
     * The message is passed through the same string lookup as the fixed labels before it is shown.
     */
    @Override
    public void showMailSuccessDialog(String message) {
        AlertDialogUtils.showSingleButtonAlertDialog((Activity) getContext(),
                Utils.getStringKeyValue(getContext(), getContext().getString(R.string.ok_uppercase)),
                Utils.getStringKeyValue(getContext(), getContext().getString(R.string.alert)),
                Utils.getStringKeyValue(getContext(), message),
                (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Prints with default attributes, using an adapter built on the application context. If
     * originalContext is null, nothing is printed and an error snackbar appears instead.
     */
    @Override
    public void printDoc(String filePath, String jobName) {
        File file = new File(filePath);

        if (originalContext != null) {
            print(jobName,
                    new PdfDocumentAdapter(getContext().getApplicationContext(), file),
                    new PrintAttributes.Builder().build());
        } else {
            Utils.showSnackBar(this,
                    Utils.getStringKeyValue(getContext(), getContext().getString(R.string.print_error)),
                    -1).show();
        }
    }

    /**
     * The text goes through the same key lookup as every other label; it is not shown verbatim.
     */
    @Override
    public void showError(String s) {
        Utils.showSnackBar(this,
                Utils.getStringKeyValue(getContext(), s),
                -1).show();
    }

    @Override
    public void showProgress(boolean show) {
        binding.progressPB.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The expected password comes in from the presenter and is compared here, on the device. Only
     * an exact match dismisses the dialog and passes filePath on to print or preview.
     */
    @Override
    public void showPasswordDialog(int choice, String patFileName, String filePath, String cacheFilePath,
                                   String password) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margin values are in pixels, not dp, so the inset looks different on screens of
        // different density.
        params.setMargins(50, 0, 50, 0);

        final EditText documentPasswordET = new EditText(getContext());
        linearLayout.addView(documentPasswordET, params);

        final TextView passwordErrorMessageTV = new TextView(getContext());
        passwordErrorMessageTV.setTextColor(Color.RED);
        linearLayout.addView(passwordErrorMessageTV, params);

        builder.setView(linearLayout);

        documentPasswordET.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        documentPasswordET.setMaxLines(1);
        documentPasswordET.setHint(Utils.getStringKeyValue(getContext(),
                getResources().getString(R.string.document_password_dialog_hint)));
        documentPasswordET.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Any choice other than PRINT gets the preview message and the preview title.
        if (choice == PRINT) {
            builder.setMessage(Utils.getStringKeyValue(getContext(),
                    getContext().getString(R.string.print_pdf_alert)));
        } else {
            builder.setMessage(Utils.getStringKeyValue(getContext(),
                    getContext().getString(R.string.view_pdf_alert)));
        }

        builder.setTitle(Utils.getStringKeyValue(getContext(), choice == PRINT ?
                getContext().getString(R.string.print) : getContext().getString(R.string.preview)));

        builder.setView(linearLayout);
        // The positive button gets a null listener here and its real handler in the show listener.
        // The builder's own handling would dismiss the dialog on every press, which would close it
        // even after a wrong password.
        builder.setPositiveButton(Utils.getStringKeyValue(getContext(),
                getContext().getString(R.string.ok_uppercase)), null);

        builder.setNegativeButton(Utils.getStringKeyValue(getContext(),
                getContext().getString(R.string.cancel)), (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        // getButton returns the button only once the dialog is shown, so the handler is attached
        // inside this listener.
        dialog.setOnShowListener(dialogInterface -> {
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(view -> {
                String inputPassword = documentPasswordET.getText().toString();
                // Empty input shakes the field and clears the error line, but shows no message.
                if (TextUtils.isEmpty(inputPassword)) {
                    documentPasswordET.startAnimation
                            (AnimationUtils.loadAnimation(getContext(), R.anim.shake_animation));
                    passwordErrorMessageTV.setText("");
                } else {
                    // The comparison is exact and case-sensitive, so "Secret" does not match
                    // "secret". If password is null, every non-empty input counts as a mismatch.
                    if (!inputPassword.equals(password)) {
                        documentPasswordET.startAnimation
                                (AnimationUtils.loadAnimation(getContext(), R.anim.shake_animation));
                        passwordErrorMessageTV.setText(Utils
                                .getStringKeyValue(getContext(),
                                        getContext().getString(R.string.password_not_match)));
                        Utils.showToast(getContext(), Utils.getStringKeyValue(getContext(),
                                getContext().getString(R.string.password_not_match)));
                    } else {
                        passwordErrorMessageTV.setText("");
                        dialog.dismiss();

                        // Print hands both filePath and cacheFilePath to the presenter; preview
                        // uses only filePath and the name.
                        if (choice == PRINT) {
                            presenter.printDoc(filePath, cacheFilePath, patFileName);
                        } else {
                            presenter.showPreview(filePath, patFileName);
                        }
                    }
                }
            });
        });

        dialog.show();
    }

    /**
     * A null list throws here. A non-empty list gets a new layout manager, another divider
     * decoration and a fresh adapter that keeps a reference to the same list object.
     */
    @Override
    public void setTaskList(List<DocumentContainer> documentContainers) {
        if (!documentContainers.isEmpty()) {
            binding.tvPasswordNote.setText(Utils.getStringKeyValue(getContext(),
                    getContext().getString(R.string.note_password)));
            binding.tvPasswordNote.setVisibility(VISIBLE);
            binding.tvEmptyMsg.setVisibility(GONE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                    DividerItemDecoration.VERTICAL));
            binding.recyclerView.setAdapter(new FileAdapter(documentContainers));
        } else {
            // INVISIBLE hides the note but keeps its space. Any adapter installed by an earlier
            // call stays attached to the list.
            binding.tvPasswordNote.setVisibility(INVISIBLE);
            binding.tvEmptyMsg.setText(Utils.getStringKeyValue(getContext(),
                    getContext().getString(R.string.empty_sign_doc)));
            binding.tvEmptyMsg.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the PrintJob, but printDoc ignores it. mgr must have been fetched in
     * onVisibilityChanged before this runs.
     */
    private PrintJob print(String jobName,
                           PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        // Start the print job monitor service before handing the job to the print manager.
        getContext().startService(new Intent(getContext(), PrintJobMonitorService.class));

        return mgr.print(jobName, documentAdapter, attributes);
    }

    /**
     * For mgr to be fetched, call this before the view becomes shown. A later call changes
     * printDoc's check at once but mgr only on the next show.
     */
    public void setOriginalContext(Context originalContext) {
        this.originalContext = originalContext;
    }

    /**
     * An inner class: it reads the outer view's context and presenter, and it works on the list
     * passed in, not a copy.
     */
    class FileAdapter extends RecyclerView.Adapter<FileAdapter.MyViewHolder> {

        private final List<DocumentContainer> mFileList;
        /**
         * Parses the stored updated and signed dates. Each one is then printed in English as an
         * abbreviated month, a two-digit day and the year. A string that does not fit this pattern
         * makes parseDateTime throw while the row is bound.
         */
        private final DateTimeFormatter dateTimeFormat;
        /**
         * Resolved once, so every row uses the same color.
         */
        private final int pinkColor;

        public FileAdapter(List<DocumentContainer> fileList) {
            this.mFileList = fileList;
            dateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

            pinkColor = ContextCompat
                    .getColor(getContext(), R.color.color_pink2);
        }

        @Override
        public FileAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(ItemFileAdapterBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Rows are recycled, so every branch sets the title, the date text, the icon and the
         * visibility of optionLayout. This keeps a reused row from showing the previous document's
         * state. The three action labels are parsed from HTML on every bind.
         */
        @Override
        public void onBindViewHolder(FileAdapter.MyViewHolder holder, int position) {
            final DocumentContainer document = mFileList.get(position);
            holder.itemFileAdapterBinding.tvEmail.setText(
                    Html.fromHtml(Utils.getStringKeyValue(getContext(),
                            getContext().getResources().getString(R.string.document_email))));

            holder.itemFileAdapterBinding.tvPrint.setText(
                    Html.fromHtml(Utils.getStringKeyValue(getContext(),
                            getContext().getResources().getString(R.string.document_print))));

            holder.itemFileAdapterBinding.tvPreview.setText(
                    Html.fromHtml(Utils.getStringKeyValue(getContext(),
                            getContext().getResources().getString(R.string.document_preview))));

            // A pending document shows its name and version, for example "Consent v3", hides the
            // actions and shows the pending message over the updated date.
            if (document.getStatus() == DocumentContainer.Status.INCOMPLETE) {
                String updated_on = Utils
                        .getStringKeyValue(getContext(),
                                getContext().getString(R.string.updated_on)) + " " +
                        dateTimeFormat.parseDateTime(document.getUpdatedDate())
                                .toString("MMM dd, yyyy", Locale.ENGLISH);

                holder.itemFileAdapterBinding.tvTitle.setText
                        (String.format(Locale.ENGLISH, "%s v%d", Utils
                                .getStringKeyValue(getContext(), document.getName()), document.getVersion()));
                holder.itemFileAdapterBinding.optionLayout.setVisibility(GONE);
                holder.itemFileAdapterBinding.imgSign.setImageResource(R.drawable.ic_exclamation_pink);
                holder.itemFileAdapterBinding.tvDate.setTextColor(pinkColor);
                String pendingSign = Utils.getStringKeyValue(getContext(),
                        getContext().getString(R.string.pending_sign_msg));
                holder.itemFileAdapterBinding.tvDate.setText(String.format("%s\n%s", pendingSign, updated_on));
            } else if (document.getStatus() == DocumentContainer.Status.REJECTED) {
                String updated_on = Utils
                        .getStringKeyValue(getContext(),
                                getContext().getString(R.string.updated_on)) + " " +
                        dateTimeFormat.parseDateTime(document.getUpdatedDate())
                                .toString("MMM dd, yyyy", Locale.ENGLISH);

                holder.itemFileAdapterBinding.tvTitle.setText(Utils
                        .getStringKeyValue(getContext(), document.getName()));
                holder.itemFileAdapterBinding.optionLayout.setVisibility(GONE);
                holder.itemFileAdapterBinding.imgSign.setImageResource(R.drawable.ic_exclamation_pink);
                holder.itemFileAdapterBinding.tvDate.setTextColor(pinkColor);
                String pendingSign = Utils.getStringKeyValue(getContext(),
                        getContext().getString(R.string.rejected_sign_msg));
                holder.itemFileAdapterBinding.tvDate.setText(String.format("%s\n%s", pendingSign, updated_on));
            } else if (document.getStatus() == DocumentContainer.Status.EXPIRED) {
                String updated_on = Utils
                        .getStringKeyValue(getContext(),
                                getContext().getString(R.string.updated_on)) + " " +
                        dateTimeFormat.parseDateTime(document.getUpdatedDate())
                                .toString("MMM dd, yyyy", Locale.ENGLISH);

                holder.itemFileAdapterBinding.tvTitle.setText
                        (String.format(Locale.ENGLISH, "%s v%d", Utils
                                .getStringKeyValue(getContext(), document.getName()), document.getVersion()));
                holder.itemFileAdapterBinding.optionLayout.setVisibility(GONE);
                holder.itemFileAdapterBinding.imgSign.setImageResource(R.drawable.eic_expired_icon);
                holder.itemFileAdapterBinding.tvDate.setTextColor(pinkColor);
                String expiredEIC = Utils.getStringKeyValue(getContext(),
                        getContext().getString(R.string.expired_eic_msg));
                holder.itemFileAdapterBinding.tvDate.setText(String.format("%s\n%s", expiredEIC, updated_on));
            } else {
                holder.itemFileAdapterBinding.tvDate.setTextColor(pinkColor);

                // The version suffix appears only when the document has content: with empty
                // content the title is just the name, otherwise it is, for example, "Report v2".
                if (TextUtils.isEmpty(document.getContent())) {
                    holder.itemFileAdapterBinding.tvTitle.setText(Utils
                            .getStringKeyValue(getContext(), document.getName()));
                } else {
                    holder.itemFileAdapterBinding.tvTitle.setText(String.format(Locale.ENGLISH,
                            "%s v%d", Utils.getStringKeyValue(getContext(),
                                    document.getName()), document.getVersion()));
                }

                String signed = Utils.getStringKeyValue(getContext(),
                        getContext().getString(R.string.signed));
                // Signed rows parse getSignedDate, not getUpdatedDate, so that value must fit the
                // same pattern.
                String signedOn = Utils.getStringKeyValue(getContext(),
                        getContext().getString(R.string.signed_on)) + " " +
                        dateTimeFormat.parseDateTime(document.getSignedDate())
                                .toString("MMM dd, yyyy", Locale.ENGLISH);
                holder.itemFileAdapterBinding.tvDate.setText(String.format("%s\n%s", signed, signedOn));
                holder.itemFileAdapterBinding.optionLayout.setVisibility(VISIBLE);
                holder.itemFileAdapterBinding.imgSign.setImageResource(R.drawable.verified_icon_pink);
            }
        }

        @Override
        public int getItemCount() {
            return mFileList.size();
        }

        /**
         * A single listener serves the row root and the three action texts, and onClick tells them
         * apart by view identity.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ItemFileAdapterBinding itemFileAdapterBinding;

            public MyViewHolder(ItemFileAdapterBinding itemFileAdapterBinding) {
                super(itemFileAdapterBinding.getRoot());
                this.itemFileAdapterBinding = itemFileAdapterBinding;
                itemFileAdapterBinding.rootCL.setOnClickListener(this);
                this.itemFileAdapterBinding.tvEmail.setOnClickListener(this);
                this.itemFileAdapterBinding.tvPreview.setOnClickListener(this);
                this.itemFileAdapterBinding.tvPrint.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // A tap on the row itself does something only for a pending document that has
                // non-null content. It opens the signing screen for that document.
                if (view.equals(itemFileAdapterBinding.rootCL)) {
                    if (mFileList.get(getBindingAdapterPosition()) != null) {
                        if (mFileList.get(getBindingAdapterPosition()).getStatus()
                                == DocumentContainer.Status.INCOMPLETE) {
                            DocumentContainer documentContainer = mFileList.get(getBindingAdapterPosition());
                            if (documentContainer.getContent() != null) {
                                // The status is carried over by enum name, so valueOf throws
                                // IllegalArgumentException if DocumentData.Status has no constant
                                // with the same name.
                                DocumentData data = new DocumentData(documentContainer.getLabel(),
                                        documentContainer.getContent(), documentContainer.getName(),
                                        documentContainer.getVersion(), documentContainer.getTrialDocumentsVersionsId()
                                        , documentContainer.getFile(), DocumentData.Status
                                        .valueOf(documentContainer.getStatus().name()),
                                        documentContainer.getSignedDate(), documentContainer.getUpdatedDate(),
                                        documentContainer.getTaskID(), documentContainer.getTaskDetails());

                                getContext().startActivity(PendingDocumentActivity.getCallingIntent(getContext(), data));
                            }
                        }
                    }
                } else if (view.equals(itemFileAdapterBinding.tvEmail) || view.equals(itemFileAdapterBinding.tvPrint) ||
                        view.equals(itemFileAdapterBinding.tvPreview)) {
                    // Uses the holder's current adapter position, so the row it acts on matches
                    // the list even after items move.
                    handleClick(view, itemFileAdapterBinding, getBindingAdapterPosition());
                }
            }
        }

        /**
         * With an empty file URL, only a not-found toast appears. Otherwise only the email view
         * leads to presenter.sendUrlMail; print and preview do nothing here.
         */
        private void handleExternalLink(View view, ItemFileAdapterBinding binding, int position) {
            final DocumentContainer documentContainer = mFileList.get(position);
            String fileName = documentContainer.getName();
            String fileUrl = documentContainer.getFile();

            if (TextUtils.isEmpty(fileUrl)) {
                Utils.showToast(getContext(), Utils.getStringKeyValue(getContext(),
                        getContext().getString(R.string.file_not_found)));
            } else {
                if (view.equals(binding.tvEmail)) {
                    presenter.sendUrlMail(fileUrl, fileName);
                }
            }
        }

        private void handleClick(View view, ItemFileAdapterBinding binding, int position) {
            // check valid position
            if (position != RecyclerView.NO_POSITION) {
                // getFile() must be non-null in both branches below, or the parsing throws.
                DocumentContainer documentContainer = mFileList.get(position);
                String fileName = documentContainer.getName();
                String cacheFilePath;
                String fileUrl;

                // The cache file name is the URI's last path segment. For example,
                // "docs/x/report.pdf" gives "report.pdf", and a query part is dropped.
                if (documentContainer.getSignedDate() != null) {
                    cacheFilePath = App.filePath() + File.separator + Uri
                            .parse(documentContainer.getFile()).getLastPathSegment();
                    fileUrl = documentContainer.getFile();
                } else {
                    // The text after the last slash, with slashes stripped, becomes the file name.
                    // For example, "docs/x/report.pdf" gives "/report.pdf" and then "report.pdf".
                    // A query part is kept, and a value with no slash at all makes substring(-1)
                    // throw.
                    cacheFilePath = App.filePath() + File.separator
                            + documentContainer.getFile().substring(documentContainer.getFile().lastIndexOf("/"))
                            .replaceAll("/", "");
                    fileUrl = documentContainer.getFile();
                }

                popupHandle(cacheFilePath, fileUrl, fileName, view, binding, position);
            }
        }

        /**
         * Acts when the cached file exists; otherwise starts a download if there is a URL, and
         * reports not found if there is none.
         */
        private void popupHandle(String cacheFilePath, String fileUrl, String fileName, View view,
                                 ItemFileAdapterBinding binding, int position) {
            if (!TextUtils.isEmpty(cacheFilePath)) {
                // Throws NullPointerException when the parsed path has no path component;
                // localFilePath below relies on this check.
                Objects.requireNonNull(Uri.parse(cacheFilePath).getPath());
                final String localFilePath = Uri.parse(cacheFilePath).getPath();

                if (new File(localFilePath).exists()) {
                    String filePathClient = Uri.parse(cacheFilePath).getPath();

                    // Email passes only the URL's last path segment to the presenter, not the
                    // local path.
                    if (view.equals(binding.tvEmail)) {
                        String originalFileName;
                        originalFileName = Uri.parse(fileUrl).getLastPathSegment();
                        presenter.sendMail(originalFileName);
                    } else if (view.equals(binding.tvPrint)) {
                        // Print and preview pass the local file path and a temp path from Utils;
                        // the presenter answers through showPasswordDialog on this view.
                        presenter.showPasswordDialog(PRINT, fileName,
                                filePathClient, Utils
                                        .getTempFilePath(getContext()));
                    } else if (view.equals(binding.tvPreview)) {
                        presenter.showPasswordDialog(PDF, fileName,
                                filePathClient, Utils
                                        .getTempFilePath(getContext()));
                    }
                } else {
                    if (!TextUtils.isEmpty(fileUrl)) {
                        Utils.showSnackBar(SignedDocView.this, Utils.getStringKeyValue(getContext(),
                                getContext().getString(R.string.file_download_progress)),
                                -1).show();
                        // The view, binding and position travel with the download so that
                        // onFileDownloadComplete can replay this same tap when the download
                        // finishes.
                        presenter.downloadFile(fileUrl, fileName, view, binding, position);
                    } else {
                        Utils.showSnackBar(SignedDocView.this, Utils.getStringKeyValue(getContext(),
                                getContext().getString(R.string.file_not_found)),
                                -1).show();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(fileUrl)) {
                    Utils.showSnackBar(SignedDocView.this, Utils.getStringKeyValue(getContext(),
                            getContext().getString(R.string.file_download_progress)),
                            -1).show();
                    presenter.downloadFile(fileUrl, fileName, view, binding, position);
                } else {
                    Utils.showSnackBar(SignedDocView.this, Utils.getStringKeyValue(getContext(),
                            getContext().getString(R.string.file_not_found)),
                            -1).show();
                }
            }
        }
    }

}
