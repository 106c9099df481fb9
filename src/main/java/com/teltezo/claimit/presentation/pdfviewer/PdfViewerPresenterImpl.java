/*
 * Loads a task row by id, parses its details as JSON, sets the toolbar title from the task title
 * and passes the "url" field to the view, which starts the permission and download flow.
 * requirePermission just hands the URL back to the view. A JSON parse failure is shown through the
 * view's showError.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PdfViewerPresenterImpl implements PdfViewerContract.Presenter {

    private final PdfViewerContract.View view;
    private final PdfViewerContract.Interactor interactor;

    public PdfViewerPresenterImpl(PdfViewerContract.View view, PdfViewerContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Stays null when the details have no "url" key, and setPDFView is still called with that
     * null.
     */
    private String pdfURL;
    @Override
    public void onCreate(long ID) {
        TaskTable taskTable = interactor.getTaskFromTaskTable(ID);
        String details = taskTable.getTaskDetails();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(details);
            // The title is set only after parsing succeeds, so malformed details leave the title
            // unset and show the error instead.
            view.setToolBarTitle(Utils.getStringKeyValue(App.getAppContext(), taskTable.getTaskTitle()));
            if (jsonObject.has("url"))
                pdfURL = Utils.getStringKeyValue(App.getAppContext(), jsonObject.optString("url"));
            view.setPDFView(pdfURL);
        } catch (JSONException e) {
            e.printStackTrace();
            view.showError(e.getMessage());
        }
    }

    @Override
    public void requirePermission(String url) {
        view.requirePermission(url);
    }
}
