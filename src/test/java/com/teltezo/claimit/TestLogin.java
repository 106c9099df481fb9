package com.teltezo.claimit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.presentation.dashboard.DashboardView;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The way into the main screen that the tests of the main screen and the services share: the
 * host's Firebase set-up, then activation through the launcher and the activation screen.
 */
public final class TestLogin {

    /** A new participant; and one on hold, whose password is "secret12". */
    public static final String NEW = "123456789";
    public static final String ON_HOLD = "345678912";

    private static DashboardView last;

    private TestLogin() {
    }

    /** Registers Firebase's components as the merged manifest would and initializes the app. */
    public static void initFirebase() {
        Application app = RuntimeEnvironment.getApplication();
        if (!FirebaseApp.getApps(app).isEmpty()) {
            return;
        }
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.metaData = new Bundle();
        for (String registrar : new String[]{"datatransport.TransportRegistrar",
                "installations.FirebaseInstallationsRegistrar", "messaging.FirebaseMessagingRegistrar"}) {
            discovery.metaData.putString("com.google.firebase.components:com.google.firebase." + registrar,
                    "com.google.firebase.components.ComponentRegistrar");
        }
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("claimit-test").setApiKey("test").setGcmSenderId("1").build());
    }

    /** Activates the new participant with a new password. */
    public static ActivityController<MainActivity> activate() {
        return activate(NEW, "Sleep#Diary5");
    }

    /** Activates from the program's start; returns the main screen once its first sync is stored. */
    public static ActivityController<MainActivity> activate(String participant, String password) {
        // The dashboard of an earlier test would still hear the app-wide event bus.
        if (last != null && EventBus.getDefault().isRegistered(last)) {
            EventBus.getDefault().unregister(last);
        }
        initFirebase();
        Robolectric.buildActivity(LoginActivity.class).setup();
        FragmentActivity activation = Robolectric.buildActivity(LoginPassCodeActivity.class, nextStarted()).setup().get();
        ViewGroup pin = activation.findViewById(R.id.pinView);
        for (int i = 0; i < 9; i++) {
            ((EditText) pin.getChildAt(i)).setText(participant.substring(i, i + 1));
        }
        View enter = activation.findViewById(R.id.btnEnterPassword);
        waitFor(enter::isShown);
        enter.performClick();
        ((EditText) activation.findViewById(R.id.etPassword)).setText(password);
        ((EditText) activation.findViewById(R.id.etConfirmPassword)).setText(password);
        activation.findViewById(R.id.btnLogin).performClick();
        // Where biometrics are available, fingerprint login is offered first: Cancel.
        waitFor(() -> {
            for (Fragment offer : activation.getSupportFragmentManager().getFragments()) {
                if (offer.getView() != null) {
                    offer.getView().findViewById(R.id.cancelButton).performClick();
                }
            }
            return activation.isFinishing();
        });
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        // The study's data start at version 2.
        waitFor(() -> SettingsRepository.instance(activation).getSyncVersion() != 1);
        last = first(main.get().getWindow().getDecorView(), DashboardView.class);
        return main;
    }

    /** The next activity the program starts. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the drawer's item with that label. */
    public static void openDrawerItem(Activity main, int labelId) {
        RecyclerView items = main.findViewById(R.id.rvDrawer);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            if (main.getString(labelId).contentEquals(((TextView) row.findViewById(R.id.drawerItemName)).getText())) {
                row.findViewById(R.id.drawerItemContainer).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no drawer item " + main.getString(labelId));
    }

    /** The list's row at that position, scrolled into sight. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 10 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The first view of the type in the tree. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
