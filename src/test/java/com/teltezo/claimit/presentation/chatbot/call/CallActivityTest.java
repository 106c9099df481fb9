package com.teltezo.claimit.presentation.chatbot.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.TestServer;
import com.teltezo.claimit.presentation.Participant;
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
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void showsTheCallNowContentAndDials() throws Exception {
        MainActivity main = Participant.activate();
        Participant.click(main, "IT help desk");
        Activity chat = Participant.start(Participant.nextStarted());
        Participant.click(chat, "Call now");

        Activity call = Participant.start(Participant.nextStarted());
        assertEquals("Call now", ((TextView) call.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("The IT help desk answers on weekdays from 9:00 to 17:00.",
                shadowOf((WebView) call.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        Participant.click(call, "+10000000001");

        Intent dial = Participant.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+10000000001", dial.getDataString());
    }
}
