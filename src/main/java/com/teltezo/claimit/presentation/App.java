/*
 * Application object that sets up the DBFlow database, the Dagger component and the Retrofit base
 * domain at startup, and offers static helpers that rely on the stored application context.
 * onCreate must finish before those helpers are used, since they read the appContext and
 * appComponent it sets. It also watches every activity: a pause while a token is stored starts a
 * five-minute timer, and the timer task flags reLogin if the user is still logged in. The next
 * resume then closes the session and opens LoginActivity in a fresh task, while a resume before
 * the timer fires cancels it. clearApplicationData wipes app files, caches, tables and preferences
 * and resets the base URL.
 */
package com.teltezo.claimit.presentation;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.StageLogService;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.persistance.db.AppDatabase;
import com.teltezo.claimit.framework.persistance.db.ConfigModel;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.chatbot.ChatActivity;
import com.teltezo.claimit.presentation.common.di.AppComponent;
import com.teltezo.claimit.presentation.common.di.DaggerAppComponent;
import com.teltezo.claimit.presentation.common.di.modules.AppModule;
import com.teltezo.claimit.presentation.common.utils.LocaleHelper;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.login.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import net.danlew.android.joda.JodaTimeAndroid;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in initAppComponent during onCreate and null before that.
     */
    private static AppComponent appComponent;
    /**
     * Set in onCreate; filePath, isNetworkConnected, stopSyncService and startStageLogService all
     * need it to be non-null.
     */
    private static Context appContext;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Inject
    ISettingsRepository iSettingsRepository;
    /**
     * Pending inactivity timer from the last pause, or null once a resume has cancelled it.
     */
    private Timer timer;

    /**
     * Set on the Timer thread by LogOutTimerTask and consumed on the next activity resume.
     */
    private boolean reLogin;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Opens the chat screen only when the stored config's help JSON parses to a list with at least
     * two entries. The second entry (index 1) goes into the bundle extra, with open set to true.
     * With no config, or zero or one entries, nothing starts. blockingGet waits for the database
     * read on the calling thread.
     */
    public static void openChatActivity(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        ConfigModel configModel = DatabaseHelper.getConfigModel().blockingGet();
        if (configModel != null) {
            String help = configModel.getHelp();
            Type helpModelList = new TypeToken<List<HelpDeskModel>>() {
            }.getType();
            List<HelpDeskModel> helpDeskModelList = new Gson().fromJson(help, helpModelList);

            if (helpDeskModelList != null && !helpDeskModelList.isEmpty() && helpDeskModelList.size() > 1) {
                HelpDeskModel helpDesk = helpDeskModelList.get(1);
                intent.putExtra("open", true);
                intent.putExtra("bundle", helpDesk);
                context.startActivity(intent);
            }

        }
    }

    public static String filePath() {
        // Index 0 is the first external cache directory; a signature subfolder is created in it on
        // demand.
        File externalCacheDirs = ContextCompat.getExternalCacheDirs(appContext)[0];
        File note = new File(externalCacheDirs, "signature");
        if (!note.exists())
            note.mkdirs();
        return note.getAbsolutePath();
    }

    public static void stopSyncService() {
        final Context context = getAppContext();
        Intent intent = new Intent(context, SyncAPIService.class);
        context.stopService(intent);
    }

    public static boolean isNetworkConnected() {
        return NetworkUtil.isNetworkConnected(appContext);
    }

    /**
     * The stage log work is enqueued only while a network is available. Any exception from the
     * check or the enqueue is caught, so the caller carries on.
     */
    public static void startStageLogService() {
        try {
            if (isNetworkConnected()) {
                StageLogService.enqueueWork(appContext, new Intent());
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Resets the whole AppDatabase through DBFlow rather than clearing tables one by one.
     */
    public static void clearTables() {
        FlowManager.getDatabase(AppDatabase.class).reset();
    }

    /**
     * Recursively deletes the files under a directory and leaves the directories themselves in
     * place. It returns true for null or an unlistable directory, and false if any file deletion
     * failed.
     */
    public static boolean deleteFile(File file) throws IOException {
        boolean res = true;
        if (file == null) return true;
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children == null) return true;
            for (String child : children) {
                // The recursive call is evaluated before res, so every remaining child is still
                // processed after a failure. For example, if child a fails and child b succeeds, b
                // is deleted and the result is false.
                if (deleteFile(new File(file, child)) && res) {
                    res = true;
                } else {
                    res = false;
                }
            }
        } else {
            res = file.delete();
        }
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // DBFlow must be initialised before any database access, including the config reads in
        // DatabaseHelper and the reset in clearTables.
        FlowManager.init(new FlowConfig.Builder(this)
                .addDatabaseConfig(
                        new DatabaseConfig.Builder(AppDatabase.class)
                                .databaseName("claimitDB")
                                .build())
                .build());

        JodaTimeAndroid.init(this);
        // Notifications left from an earlier run are removed on every app start.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            notificationManager.cancelAll();
        }
        Utils.deleteTempFiles(this);
        appContext = this;
        // Injection must happen before the two repository calls below and before any activity
        // callback fires, because all of them use iSettingsRepository.
        initAppComponent();
        this.registerActivityLifecycleCallbacks(this);
        iSettingsRepository.closeCurrentSession(false);
        setupBaseURL();
    }

    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();

        appComponent.inject(this);
    }

    /**
     * Runs before onCreate, so the language comes from system resources through the static
     * getCurrentLocale and not from anything that onCreate sets up.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base, getCurrentLocale().getLanguage()));
    }

    /**
     * On API 24 and later the first entry of the system locale list is used; older versions read
     * the single locale field.
     */
    public static Locale getCurrentLocale() {
        Locale current;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            current = Resources.getSystem().getConfiguration().locale;
        }
        return current;
    }

    /**
     * Makes the cached user's subdomain Retrofit's global domain, so requests after a restart go
     * to the same server. Without a user or subdomain, the current domain is kept.
     */
    private void setupBaseURL() {
        User cachedUser = iSettingsRepository.getUser();
        if (cachedUser != null && !TextUtils.isEmpty(cachedUser.getSubDomain())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(cachedUser.getSubDomain());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // True only if the inactivity timer fired while the app was in the background. The flag is
        // cleared before LoginActivity starts, and the new-task and clear-task flags drop the
        // existing back stack.
        if (reLogin) {
            iSettingsRepository.setSessionTimeOut(true);
            iSettingsRepository.closeCurrentSession(false);
            reLogin = false;
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // Returning within five minutes cancels the pending logout timer.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The timer is armed only while a token is stored; 1000 * 60 * 5 ms is five minutes.
        if (iSettingsRepository.getToken() != null) {
            timer = new Timer();
            LogOutTimerTask logoutTimerTask = new LogOutTimerTask();
            timer.schedule(logoutTimerTask, 1000 * 60 * 5);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Only sets the flag on the Timer thread; navigation waits for onActivityResumed on the main
     * thread.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {
            if (iSettingsRepository.isLoggedIn()) {
                reLogin = true;
            }
        }
    }

    /**
     * The cache directory's parent is the app's private data directory. Every entry there except
     * lib and databases is deleted file by file; the database contents are cleared afterwards by
     * clearTables.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        if (cache.getParent() != null) {
            File appDir = new File(cache.getParent());
            if (appDir.exists()) {
                String[] children = appDir.list();
                if (children != null) {
                    for (String s : children) {
                        if (!s.equals("lib") && !s.equals("databases")) {
                            try {
                                deleteFile(new File(appDir, s));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        clearExternalCache();
        setGlobalAPIURL();
        clearTables();
        iSettingsRepository.clearPreferences();
        Utils.clearTimestamp(App.getAppContext());

    }

    private void clearExternalCache() {
        File externalCache = getExternalCacheDir();
        if (externalCache != null) {
            // The files under the external cache are removed recursively first; File.delete then
            // removes the directory only if nothing is left in it.
            try {
                deleteFile(externalCache);
            } catch (IOException e) {
                e.printStackTrace();
            }
            externalCache.delete();
        }

    }

    private void setGlobalAPIURL() {
        // The base comes from the claimit.server.url system property, with a built-in fallback.
        // api/ is appended, then the last path segment plus its slash is removed again, so the
        // fallback yields the base itself. This replaces any subdomain that setupBaseURL set.
        String url = System.getProperty("claimit.server.url", "https://v1.portal.example/") + "api/";
        Uri uri = Uri.parse(url);
        String segment = uri.getLastPathSegment();
        url = url.replace(segment + "/", "");
        RetrofitUrlManager.getInstance().setGlobalDomain(url);
    }
}
