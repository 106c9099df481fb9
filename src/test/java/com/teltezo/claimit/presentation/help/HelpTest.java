package com.teltezo.claimit.presentation.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The help menu: the server's help desks in a bottom sheet, one desk's FAQ, then its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** The lab staff's FAQ leads to their chat, where the lab staff sign with name and initial. */
    @Test
    public void helpMenuShowsTheFaqAndOpensTheChat() throws Exception {
        MainActivity main = Participant.activate();
        Participant.click(main, "Help");
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag(HelpBottomSheetDialog.class.getCanonicalName());
        View entries = sheet.requireView();
        assertNotNull(Participant.find(entries, "IT Help Desk"));
        assertNotNull(Participant.find(entries, "Study Coordinator"));
        Participant.find(entries, "Lab Staff").performClick();

        Activity help = Participant.start(Participant.nextStarted());
        assertEquals("Lab Staff", ((TextView) help.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("<p>Questions about samples and visits.</p>",
                shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        Participant.click(help, "Question not answered? Chat with us");

        Activity chat = Participant.start(Participant.nextStarted());
        assertEquals("Chat with the lab staff", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
        Participant.waitFor(() -> Participant.find(chat.getWindow().getDecorView(), "Lab staff here.") != null);
        assertNotNull(Participant.find(chat.getWindow().getDecorView(), "Lars L."));
        assertEquals(View.GONE, chat.findViewById(R.id.tvCall).getVisibility());
    }
}
