/*
 * Base for the app's activities that adds a five-minute inactivity logout, screenshot blocking, a
 * fixed font scale with locale wrapping, connectivity toasts and a shared progress dialog. The
 * timeout task runs on the main looper. It is restarted on every user interaction and on resume,
 * and removed on pause and destroy. EventBus registration follows resume and pause, so upload and
 * toast events reach only the foreground activity, where they close the dialog opened by
 * startService or showProgress. Subclasses supply injectView, which runs during onCreate.
 */
package com.teltezo.claimit.presentation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.entity.event.ToastEvent;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.presentation.common.utils.LocaleHelper;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.login.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog mProgressDialog;
    private Disposable connectivityDisposable;

    private Handler handler;
    private Runnable sessionTimeoutTask;
    protected Context originalContext;


    /**
     * removeCallbacks drops every pending post of the task, so one call clears the posts made by
     * both onCreate and onResume.
     */
    public void stopHandler() {
        handler.removeCallbacks(sessionTimeoutTask);
    }


    public void startHandler() {
        // 1000 * 60 * 5 ms, so the session ends after five minutes without interaction.
        handler.postDelayed(sessionTimeoutTask, 1000 * 60 * 5);
    }

    @Override
    public void onUserInteraction() {
        //Reset the Handler (stops and restarts it)
        stopHandler();            //stopping the handler manually
        startHandler();            //starting the handler again

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window can never be captured in screenshots or shown on
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);


        ISettingsRepository iSettingsRepository = SettingsRepository.instance(this) ;
        injectView();
        handler = new Handler(getMainLooper());
        // The lambda captures the repository obtained above. For a logged-in user it clears the
        // login state and the saved timeout, opens LoginActivity with the session_time_out extra
        // and finishes this activity. If the user is already logged out, it does nothing.
        sessionTimeoutTask = () -> {
            // Session expired: log out and return to the login screen
            if (iSettingsRepository.isLoggedIn()) {
                iSettingsRepository.setLoggedIn(false);
                iSettingsRepository.setSessionTimeOut(false);
                iSettingsRepository.saveTimeout(0L);

                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.putExtra("session_time_out", true);
                startActivity(intent);
                finish();
            }

        };
        startHandler();
    }

    protected abstract void injectView();


    @Override
    protected void onResume() {
        startHandler();
        super.onResume();
        // Must stay paired with the unregister in onPause, because EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each connectivity change triggers an internet reachability check on the io scheduler,
        // and the result reaches performOperation on the main thread. The subscription is disposed
        // in onStop.
        connectivityDisposable = ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                .flatMapSingle(connectivity -> ReactiveNetwork.checkInternetConnectivity(NetworkUtil.internetCheck()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::performOperation, Throwable::printStackTrace);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        originalContext = newBase;
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        // The configuration is copied from the unwrapped context and fontScale is forced to 1.0,
        // so the system font size setting does not scale layouts. applyOverrideConfiguration has
        // to run before resources are first read, which is why it happens here.
        final Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }

    private void performOperation(boolean isConnectedToInternet) {
        try {
            if (!isConnectedToInternet) {
                // Skipped while finishing, so a closing screen shows no toast.
                if (!isFinishing())
                    showInternetDialog();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }


    private void showInternetDialog() {
        Utils.showToast(this, Utils.getStringKeyValue(this, getString(R.string.error_internet)));
    }

    @Override
    protected void onPause() {
        stopHandler();
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (connectivityDisposable != null) {
            connectivityDisposable.dispose();
        }
    }

    /**
     * Without a network nothing is shown or queued. Otherwise the dialog stays open until an
     * UploadEvent or ToastEvent arrives.
     */
    protected void startService() {
        if (NetworkUtil.isNetworkConnected(this)) {
            showProgress();
            SyncAPIService.enqueueWork(this, new Intent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent e) {
        hideProgress();
        // Only a failed upload shows its error text.
        if (!e.success) {
            Utils.showToast(this, e.error);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToastEvent e) {
        hideProgress();
        // Shows e.error only when success is set.
        if (e.success) {
            Utils.showToast(this, e.error);
        }

    }

    public void showProgress() {
        try {
            // Any open dialog is closed first, so mProgressDialog always refers to the one
            // currently shown.
            hideProgress();
            mProgressDialog = Utils.showLoadingDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onDestroy() {
        stopHandler();
        hideProgress();
        super.onDestroy();
    }
}
