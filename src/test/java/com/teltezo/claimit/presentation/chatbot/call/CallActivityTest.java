/*
 * Goes from login through the IT help desk chat's "Call now" action to the call screen. It checks
 * the text handed to the call screen's WebView, then taps the number and expects a dial intent.
 */
package com.teltezo.claimit.presentation.chatbot.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
 * The call screen from the IT help desk's chat: its call-now content, then the dialler.
 */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    @Test
    public void showsTheCallNowContentAndDials() throws Exception {
        MainActivity main = Participant.login(false);
        Participant.drawer(main, "IT help desk");
        ChatActivity chat = Screens.next(ChatActivity.class);
        Screens.click(chat, "Call now");

        CallActivity call = Screens.next(CallActivity.class);
        Screens.waitForText(call, "Call now");
        // WebView renders nothing under Robolectric. The raw data of the last loadDataWithBaseURL
        // call, read from the shadow, is what gets compared.
        assertEquals("The IT help desk answers on weekdays from 9:00 to 17:00.",
                shadowOf((WebView) call.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        Screens.click(call, "+10000000001");

        // ACTION_DIAL only opens the dialler with the number filled in, so no call permission is
        // involved.
        Intent dial = Screens.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+10000000001", dial.getDataString());
    }
}
