/*
 * Hands a file download to the system DownloadManager from an IntentService worker thread. Callers
 * build the start intent with getDownloadService, which packs the URL, target directory and title
 * under private extra keys. onHandleIntent unpacks them and startDownload enqueues the request,
 * after which the system performs the transfer and shows the notification.
 */
package com.teltezo.claimit.framework.notifications;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DownloadFileService extends IntentService {

    private static final String DOWNLOAD_PATH = "com.teltezo.claimit_DownloadFileService_Download_path";
    private static final String DESTINATION_PATH = "com.teltezo.claimit_DownloadFileService_Destination_path";
    private static final String FILENAME = "com.teltezo.claimit_DownloadFileService_FileName";

    public DownloadFileService() {
        super("DownloadFileService");
    }

    /**
     * Use this factory to start the service, since onHandleIntent reads the extras back only under
     * these keys.
     */
    public static Intent getDownloadService(Context context, String fileName, String downloadPath, String destinationPath) {
        return new Intent(context, DownloadFileService.class)
                .putExtra(DOWNLOAD_PATH, downloadPath)
                .putExtra(DESTINATION_PATH, destinationPath)
                .putExtra(FILENAME, fileName);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        String downloadPath = intent.getStringExtra(DOWNLOAD_PATH);
        String destinationPath = intent.getStringExtra(DESTINATION_PATH);
        String fileName = intent.getStringExtra(FILENAME);
        startDownload(fileName, downloadPath, destinationPath);
    }

    private void startDownload(String fileName, String downloadPath, String destinationPath) {
        Uri uri = Uri.parse(downloadPath);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        //Allow the download over both Wi-Fi and mobile networks.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

        //Show a notification while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // fileName sets only the notification and Downloads title, not the saved name.
        request.setTitle(fileName);
        request.setVisibleInDownloadsUi(true);
        // Saves into the named public external directory under the URL's last path segment. For a
        // URL ending in "/files/report.pdf" the file is report.pdf whatever fileName holds.
        request.setDestinationInExternalPublicDir(destinationPath, uri.getLastPathSegment());
        //Enqueue the download
        DownloadManager downloadManager = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE));
        // Returns at once with a download ID that is dropped here, so nothing in this class tracks
        // completion.
        downloadManager.enqueue(request);

    }

}
