package com.teltezo.claimit.presentation.main;

import static com.teltezo.claimit.TestLogin.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestLogin;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.chatbot.ChatActivity;
import com.teltezo.claimit.presentation.dashboard.DashboardView;
import com.teltezo.claimit.presentation.settings.SettingsView;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocView;
import com.teltezo.claimit.presentation.study_content.StudyContentActivity;
import com.teltezo.claimit.presentation.tasks.TasksView;
import com.teltezo.claimit.presentation.withdrawconsent.WithdrawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's drawer: its items, their badges, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void drawerShowsTheSyncedItemsWithBadgesAndOpensEachScreen() {
        MainActivity main = TestLogin.activate().get();
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView items = main.findViewById(R.id.rvDrawer);
        TestLogin.waitFor(() -> items.getChildCount() == 9);
        List<String> names = new ArrayList<>();
        List<String> badges = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            names.add(((TextView) items.getChildAt(i).findViewById(R.id.drawerItemName)).getText().toString());
            TextView badge = items.getChildAt(i).findViewById(R.id.txtDrawerNotifCount);
            badges.add(badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "");
        }
        assertEquals(Arrays.asList("Dashboard", "Pending tasks", "Profile", "Study information", "Signed documents",
                "Chat with study team", "IT help desk", "Withdraw consent", "Settings"), names);
        // The server's welcome messages are unread: one in each chat.
        assertEquals(Arrays.asList("", "", "", "", "", "1", "1", "", ""), badges);

        openDrawerItem(main, R.string.drawer_pending_tasks);
        assertTrue(TestLogin.first(main.getWindow().getDecorView(), TasksView.class).isShown());
        openDrawerItem(main, R.string.drawer_profile);
        assertEquals("Participant ID: #123-456-789", text(main, R.id.tvParticipateId));
        assertEquals("Anna Parker", text(main, R.id.tvUserName));
        assertEquals("Trial Sleep and Pain Diary Study", text(main, R.id.tvTrialName));
        openDrawerItem(main, R.string.drawer_settings);
        assertTrue(TestLogin.first(main.getWindow().getDecorView(), SettingsView.class).isShown());
        assertFalse(((CompoundButton) main.findViewById(R.id.fingerprintSwitch)).isChecked());
        openDrawerItem(main, R.string.drawer_eic_document);
        assertTrue(TestLogin.first(main.getWindow().getDecorView(), SignedDocView.class).isShown());
        openDrawerItem(main, R.string.drawer_dashboard);
        assertTrue(TestLogin.first(main.getWindow().getDecorView(), DashboardView.class).isShown());
        // Shown again, the dashboard syncs.
        TestLogin.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        openDrawerItem(main, R.string.drawer_information);
        assertEquals(StudyContentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        openDrawerItem(main, R.string.drawer_withdraw_consent);
        assertEquals(WithdrawActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        openDrawerItem(main, R.string.drawer_study_team);
        assertEquals(2, chatDesk(shadowOf(app).getNextStartedActivity()));
        openDrawerItem(main, R.string.drawer_it_help);
        assertEquals(1, chatDesk(shadowOf(app).getNextStartedActivity()));
    }

    private static int chatDesk(Intent chat) {
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        return ((HelpDeskModel) chat.getParcelableExtra("bundle")).getHelpDeskID();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
