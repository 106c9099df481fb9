/*
 * Opens the study information screen from the drawer after login and checks its two sections. The
 * first is a PDF: the web screen hands its URL to a viewer intent and then finishes. The second is
 * a message whose HTML travels in the intent bundle. A web page opened with the open flag loads in
 * the in-app WebView. Expected URLs are built on the test server's address from the
 * claimit.server.url property.
 */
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
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.Participant;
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
        Screens.startHost();
        MainActivity main = Participant.login(false);
        // This is the test server's base URL, and each expected URL appends a path to it.
        String server = System.getProperty("claimit.server.url");
        RecyclerView drawer = main.findViewById(R.id.rvDrawer);
        // Waiting for nine drawer rows makes sure the information entry is there before the click.
        Screens.waitUntil("the synced drawer", () -> drawer.getChildCount() == 9);
        Participant.click(drawer, main.getString(R.string.drawer_information));
        // The click only records an intent, so the activity is built from it by hand, since
        // Robolectric does not launch activities on its own.
        Activity content = Robolectric.buildActivity(StudyContentActivity.class, Screens.started()).setup().get();
        RecyclerView list = Screens.first(content.getWindow().getDecorView(), RecyclerView.class);
        // The content loads asynchronously, so the test waits until both section rows are laid
        // out.
        Screens.waitUntil("the list", () -> list.getChildCount() == 2);
        assertEquals("Study guide", ((TextView) list.getChildAt(0).findViewById(R.id.tvSectionTitle)).getText().toString());
        assertEquals("How the study works.", ((TextView) list.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString());

        // The guide is a PDF: the web screen hands it to the device's viewer.
        list.getChildAt(0).findViewById(R.id.sectionRootView).performClick();
        Intent page = Screens.started();
        assertEquals(server + "files/study-guide.pdf", page.getStringExtra("url"));
        // Setting up the web screen with the PDF URL is what starts the viewer intent checked
        // next.
        Activity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        Intent viewer = Screens.started();
        // Action and MIME type are joined so that one assertion checks both.
        assertEquals(Intent.ACTION_VIEW + " application/pdf", viewer.getAction() + " " + viewer.getType());
        // The web screen finishes itself once it has passed the PDF on.
        assertTrue(web.isFinishing());

        list.getChildAt(1).findViewById(R.id.sectionRootView).performClick();
        // The second section opens a message screen, and its HTML arrives under msg in the bundle
        // extra.
        assertEquals("<p>Study Site 1, 1 Example Street, Example Town.</p>",
                Screens.started().getBundleExtra("bundle").getString("msg"));

        // A web page, as message links open it, shows in the app.
        web = Robolectric.buildActivity(WebActivity.class, WebActivity.getCallingIntent(main, server + "study")
                .putExtra("open", true)).setup().get();
        // The shadow WebView reports the last URL it was asked to load, which shows the page is
        // loaded in the app.
        assertEquals(server + "study", shadowOf(Screens.first(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }
}
