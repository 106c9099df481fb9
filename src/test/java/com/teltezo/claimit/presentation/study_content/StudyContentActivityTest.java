package com.teltezo.claimit.presentation.study_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestLogin;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The study information from the drawer, and the pages and attachments it opens. */
@RunWith(RobolectricTestRunner.class)
public class StudyContentActivityTest {

    @Test
    public void listsTheStudyContentAndOpensItsPdfMessageAndPages() throws Exception {
        String server = TestServer.start();
        MainActivity main = TestLogin.activate().get();
        RecyclerView drawer = main.findViewById(R.id.rvDrawer);
        TestLogin.waitFor(() -> drawer.getChildCount() == 9);
        TestLogin.openDrawerItem(main, R.string.drawer_information);
        Activity content = Robolectric.buildActivity(StudyContentActivity.class, TestLogin.nextStarted()).setup().get();
        RecyclerView list = TestLogin.first(content.getWindow().getDecorView(), RecyclerView.class);
        TestLogin.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Study guide", ((TextView) list.getChildAt(0).findViewById(R.id.tvSectionTitle)).getText().toString());
        assertEquals("How the study works.", ((TextView) list.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString());

        // The guide is a PDF: the web screen hands it to the device's viewer.
        list.getChildAt(0).findViewById(R.id.sectionRootView).performClick();
        Intent page = TestLogin.nextStarted();
        assertEquals(server + "files/study-guide.pdf", page.getStringExtra("url"));
        Activity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        Intent viewer = TestLogin.nextStarted();
        assertEquals(Intent.ACTION_VIEW + " application/pdf", viewer.getAction() + " " + viewer.getType());
        assertTrue(web.isFinishing());

        list.getChildAt(1).findViewById(R.id.sectionRootView).performClick();
        assertEquals("<p>Study Site 1, 1 Example Street, Example Town.</p>",
                TestLogin.nextStarted().getBundleExtra("bundle").getString("msg"));

        // A web page, as message links open it, shows in the app.
        web = Robolectric.buildActivity(WebActivity.class, WebActivity.getCallingIntent(main, server + "study")
                .putExtra("open", true)).setup().get();
        assertEquals(server + "study", shadowOf(TestLogin.first(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }
}
