/*
 * Checks that IHealthActivity loads the page each web task points to. After login, the blood
 * pressure task and the study web page task each open with their title and with the study guide
 * URL on the test server. A PDF link followed inside the web view is handed on as an ACTION_VIEW
 * intent of type application/pdf.
 */
package com.teltezo.claimit.presentation.ihealth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The iHealth and web-page tasks: IHealthActivity shows the task's page.
 */
@RunWith(RobolectricTestRunner.class)
public class IHealthTest {

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    /** An iHealth task loads its auth URL, a web-view task its URL; a PDF link opens outside. */
    @Test
    public void showsTheTasksPage() throws Exception {
        // The expected URL is built from the test server's base URL, read from the
        // claimit.server.url system property.
        String guide = System.getProperty("claimit.server.url") + "files/study-guide.pdf";
        MainActivity main = Participant.login(false);
        IHealthActivity ihealth = Participant.startTask(main, "Blood pressure", IHealthActivity.class);
        WebView web = ihealth.findViewById(R.id.webView);
        assertEquals("Blood pressure", ihealth.getTitle().toString());
        assertEquals(guide, shadowOf(web).getLastLoadedUrl());

        // Passing the PDF URL to the client's shouldOverrideUrlLoading acts as following the link;
        // a viewer intent must be started in place of a page load.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, guide);
        Intent pdf = Screens.started();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());

        IHealthActivity page = Participant.startTask(main, "Study web page", IHealthActivity.class);
        assertEquals("Study web page", page.getTitle().toString());
        assertEquals(guide, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
