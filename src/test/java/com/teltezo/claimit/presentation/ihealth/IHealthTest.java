package com.teltezo.claimit.presentation.ihealth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestServer;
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

    private String server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    /** An iHealth task loads its auth URL, a web-view task its URL; a PDF link opens outside. */
    @Test
    public void showsTheTasksPage() throws Exception {
        MainActivity main = Participant.activate();
        Activity ihealth = Participant.startTask(main, "Blood pressure");
        WebView web = ihealth.findViewById(R.id.webView);
        assertEquals("Blood pressure", ihealth.getTitle().toString());
        assertEquals(server + "files/study-guide.pdf", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server + "files/consent.pdf");
        Intent pdf = Participant.nextStarted();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());

        Activity page = Participant.startTask(main, "Study web page");
        assertEquals("Study web page", page.getTitle().toString());
        assertEquals(server + "files/study-guide.pdf", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
