/*
 * Checks the main screen after a login. The drawer is built from synced data with unread badges.
 * Each entry either shows a view inside the main screen or starts another activity. The tests also
 * cover the reaction to a lost network. The shared main field is set before each test, and the
 * private helpers tap a drawer entry by string resource, then look for a view class in the window,
 * read the next started intent, or read a text view.
 */
package com.teltezo.claimit.presentation.main;

import static com.teltezo.claimit.Screens.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.dashboard.DashboardView;
import com.teltezo.claimit.presentation.settings.SettingsView;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocView;
import com.teltezo.claimit.presentation.tasks.TasksView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen: the drawer, its badges and screens, and the watch on the connection. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Logged-in main screen shared by both tests, created anew before each one.
     */
    private MainActivity main;

    @Before
    public void activate() throws Exception {
        Screens.startHost();
        main = Participant.login(false);
    }

    @Test
    public void drawerShowsTheSyncedItemsWithBadgesAndOpensEachScreen() throws Exception {
        RecyclerView items = main.findViewById(R.id.rvDrawer);
        // The drawer counts as complete once all nine rows are laid out; rows are read only then.
        Screens.waitUntil("the synced drawer", () -> items.getChildCount() == 9);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Each row is read as its name plus a space and the badge count when the badge is
            // visible, so IT help desk 1 means one unread message.
            TextView badge = items.getChildAt(i).findViewById(R.id.txtDrawerNotifCount);
            rows.add(((TextView) items.getChildAt(i).findViewById(R.id.drawerItemName)).getText()
                    + (badge.getVisibility() == View.VISIBLE ? " " + badge.getText() : ""));
        }
        // The server's welcome messages are unread, one in each chat.
        assertEquals(Arrays.asList("Dashboard", "Pending tasks", "Profile", "Study information", "Signed documents",
                "Chat with study team 1", "IT help desk 1", "Withdraw consent", "Settings"), rows);

        // Entries that show a view inside the main screen are checked by finding that view class
        // in the window.
        shown(R.string.drawer_pending_tasks, TasksView.class);
        openDrawerItem(main, R.string.drawer_profile);
        assertEquals("Participant ID: #123-456-789", text(R.id.tvParticipateId));
        assertEquals("Anna Parker", text(R.id.tvUserName));
        shown(R.string.drawer_settings, SettingsView.class);
        // The settings switch starts unchecked for this participant.
        assertFalse(((CompoundButton) main.findViewById(R.id.fingerprintSwitch)).isChecked());
        shown(R.string.drawer_eic_document, SignedDocView.class);
        shown(R.string.drawer_dashboard, DashboardView.class);
        // Shown again, the dashboard syncs.
        Screens.waitUntil("the sync", () -> !ShadowDialog.getLatestDialog().isShowing());

        // Entries that start activities are checked by the started intent. Information and
        // withdrawal are checked by the class name after the last dot. The two chats are checked
        // by the help desk id in the bundle extra: 2 for the study team and 1 for IT.
        assertEquals("StudyContentActivity", opened(R.string.drawer_information).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("WithdrawActivity", opened(R.string.drawer_withdraw_consent).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(2, ((HelpDeskModel) opened(R.string.drawer_study_team).getParcelableExtra("bundle")).getHelpDeskID());
        assertEquals(1, ((HelpDeskModel) opened(R.string.drawer_it_help).getParcelableExtra("bundle")).getHelpDeskID());
    }

    @Test
    public void losingTheConnectionShowsTheNoInternetMessageAndTheDashboardItsRetryMessage() throws Exception {
        // The host loses its network; the study server is out of reach.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        // Stopping the test server and clearing the active network info makes the server
        // unreachable. Calling onLost on every registered callback then delivers the loss to
        // whatever listens for it.
        TestServer.stop();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        Screens.waitUntil("the message", () -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));

        // Switching away and back makes the dashboard sync again, now without a server, so its
        // message area must show the retry text.
        openDrawerItem(main, R.string.drawer_pending_tasks);
        openDrawerItem(main, R.string.drawer_dashboard);
        DashboardView dashboard = first(main.getWindow().getDecorView(), DashboardView.class);
        assertEquals(main.getString(R.string.retry_api), ((TextView) dashboard.findViewById(R.id.tvEndTrialMsg)).getText().toString());
    }

    /**
     * Opens a drawer entry and asserts that a view of the given class is now in the window.
     */
    private void shown(int item, Class<? extends View> screen) throws InterruptedException {
        openDrawerItem(main, item);
        assertNotNull(screen.getSimpleName() + " shown", first(main.getWindow().getDecorView(), screen));
    }

    /**
     * Returns the intent Robolectric recorded for the next started activity, or null when none was
     * started.
     */
    private Intent opened(int item) throws InterruptedException {
        openDrawerItem(main, item);
        return Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
    }

    /**
     * Taps the drawer row labelled with the given string resource.
     */
    private void openDrawerItem(MainActivity main, int item) throws InterruptedException {
        Participant.click(main.findViewById(R.id.rvDrawer), main.getString(item));
    }

    /**
     * Reads the text of a text view on the main screen by id.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
