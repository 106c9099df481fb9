package com.teltezo.claimit.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.widget.TextView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestLogin;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.presentation.dashboard.DashboardView;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Every screen's watch on the connection. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void losingTheConnectionShowsTheNoInternetMessageAndTheDashboardItsRetryMessage() {
        MainActivity main = TestLogin.activate().get();
        TestLogin.waitForTimeline(main);

        // The host loses its network: the study server is out of reach.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        TestServer.stop();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        TestLogin.waitFor(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));

        TestLogin.openDrawerItem(main, R.string.drawer_pending_tasks);
        TestLogin.openDrawerItem(main, R.string.drawer_dashboard);
        DashboardView dashboard = TestLogin.first(main.getWindow().getDecorView(), DashboardView.class);
        assertEquals(main.getString(R.string.retry_api), ((TextView) dashboard.findViewById(R.id.tvEndTrialMsg)).getText().toString());
    }
}
