package com.teltezo.claimit.presentation.study_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestLogin;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The study information from the drawer, and the pages and attachments it opens. */
@RunWith(RobolectricTestRunner.class)
public class StudyContentActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private String server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void listsTheStudyContentAndOpensItsPdfAndMessage() {
        MainActivity main = TestLogin.activate().get();
        RecyclerView drawer = main.findViewById(R.id.rvDrawer);
        TestLogin.waitFor(() -> drawer.getChildCount() == 9);
        TestLogin.openDrawerItem(main, R.string.drawer_information);
        StudyContentActivity content = Robolectric.buildActivity(StudyContentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = TestLogin.first(content.getWindow().getDecorView(), RecyclerView.class);
        TestLogin.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Study guide", ((TextView) list.getChildAt(0).findViewById(R.id.tvSectionTitle)).getText().toString());
        assertEquals("How the study works.", ((TextView) list.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString());

        // The guide is a PDF: the web screen hands it to the device's viewer.
        list.getChildAt(0).findViewById(R.id.sectionRootView).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(server + "files/study-guide.pdf", page.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertTrue(web.isFinishing());

        list.getChildAt(1).findViewById(R.id.sectionRootView).performClick();
        Intent message = shadowOf(app).getNextStartedActivity();
        assertEquals(DisplayMessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("<p>Study Site 1, 1 Example Street, Example Town.</p>", message.getBundleExtra("bundle").getString("msg"));
    }

    @Test
    public void webPageOpensInTheApp() {
        String url = server + "study";
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getCallingIntent(app, url).putExtra("open", true)).setup().get();
        WebView view = TestLogin.first(web.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }
}
