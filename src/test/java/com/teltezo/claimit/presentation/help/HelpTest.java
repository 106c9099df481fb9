package com.teltezo.claimit.presentation.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.chatbot.ChatActivity;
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
    public void setUp() throws Exception {
        Screens.startHost();
    }

    /**
     * The lab staff's FAQ, also after the screen is turned, leads to their chat, where the lab
     * staff sign with name and initial.
     */
    @Test
    public void helpMenuShowsTheFaqAndOpensTheChat() throws Exception {
        MainActivity main = Participant.login(false);
        Screens.click(main, "Help");
        Screens.waitForText(main, "IT Help Desk");
        Screens.waitForText(main, "Study Coordinator");
        // Turning the phone rebuilds the screen and the sheet, which keeps the desks.
        main = Screens.recreate(main);
        Screens.click(main, "Lab Staff");

        HelpActivity help = Screens.next(HelpActivity.class);
        Screens.waitForText(help, "Lab Staff");
        assertEquals("<p>Questions about samples and visits.</p>",
                shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        Screens.click(help, "Question not answered? Chat with us");

        ChatActivity chat = Screens.next(ChatActivity.class);
        Screens.waitForText(chat, "Chat with the lab staff");
        Screens.waitForText(chat, "Lab staff here.");
        Screens.waitForText(chat, "Lars L.");
        assertEquals(View.GONE, chat.findViewById(R.id.tvCall).getVisibility());
    }
}
