package com.teltezo.claimit.presentation.sign_ecrf.print;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.print.PrintJob;
import android.print.PrintManager;

/**
 * Runs while print jobs are under way: it checks the print manager's jobs once a second and
 * stops itself when none is still queued, started or blocked.
 */
public class PrintJobMonitorService extends Service {

    private static final long POLL_INTERVAL_MS = 1000;

    /**
     * Checks run on the main thread, the same thread as the service's lifecycle callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable checkJobs = new Runnable() {
        @Override
        public void run() {
            if (hasActiveJobs()) {
                handler.postDelayed(this, POLL_INTERVAL_MS);
            } else {
                stopSelf();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Drops a pending check so that repeated start commands keep a single polling loop.
        handler.removeCallbacks(checkJobs);
        // The first check waits one interval, so the job handed over right after the start is
        // already listed.
        handler.postDelayed(checkJobs, POLL_INTERVAL_MS);
        // Not recreated if the process is killed; a new start command is needed.
        return START_NOT_STICKY;
    }

    private boolean hasActiveJobs() {
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        // With no print manager there are no jobs to wait for, so the service stops on the next
        // check.
        if (printManager == null) {
            return false;
        }
        for (PrintJob job : printManager.getPrintJobs()) {
            // A job counts as active until it is completed, cancelled or failed.
            if (!job.isCompleted() && !job.isCancelled() && !job.isFailed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Keeps a queued check from running after the service is gone.
        handler.removeCallbacks(checkJobs);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
