/*
 * Drives one participant through the study team's chat against the host: the unread badge, opening
 * the thread from the drawer, sending a text and a picture, downloading the picture and deleting
 * the text. Each send is measured by the thread's RecyclerView item count. The welcome is one row,
 * the text makes two and the picture makes three. The badge helper reads the drawer's count beside
 * an entry before the chat is opened and again after it is closed and the dashboard is shown once
 * more.
 */
package com.teltezo.claimit.presentation.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.notifications.DownloadFileService;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;

/**
 * The chat with the study team from the drawer: the thread (then read), a text and a picture
 * sent, the picture downloaded, the text deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test method, so every test starts with the host up.
        Screens.startHost();
    }

    @Test
    public void chatsWithTheStudyTeam() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Participant.login(false);
        // The badge is polled until it reads "1", the welcome message alone.
        Screens.waitUntil("the team's welcome unread", () -> badge(main, "Chat with study team").equals("1"));
        Participant.drawer(main, "Chat with study team");
        ChatActivity chat = Screens.next(ChatActivity.class);
        RecyclerView thread = chat.findViewById(R.id.recyclerView);
        Screens.waitForText(chat, "Welcome to the study! Write to me any time.");

        // This click happens while the input is still empty. The later check for exactly two rows,
        // and the absent prompt text, show that it added nothing.
        chat.findViewById(R.id.imgSend).performClick();
        EditText input = chat.findViewById(R.id.etChat);
        input.setText("When is my next visit?");
        chat.findViewById(R.id.imgSend).performClick();
        Screens.waitUntil("the text sent", () -> thread.getAdapter().getItemCount() == 2);
        // A successful send clears the input.
        assertEquals("", input.getText().toString());
        // Participant.find gives null when no view shows the text, so this asserts the
        // empty-message prompt was not left on screen.
        assertNull("the empty message was not sent", Participant.find(chat.getWindow().getDecorView(), "Please enter a message."));

        // Storage permissions are granted first, so the attachment click below starts the picker
        // activity directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.imgAttachment).performClick();
        // Robolectric does not launch the picker. The shadow only records the intent, and
        // receiveResult below delivers the answer to the chat.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked picture: its type from the app's file provider, its bytes from the host.
        Uri picked = FileProvider.getUriForFile(app, "com.obvio.claimit.pippastudy.fileprovider",
                new File(app.getExternalCacheDir(), "photo.png"));
        // Reading this URI through the content resolver now yields these bytes.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // One more row, three in all, once the picture is sent.
        Screens.waitUntil("the picture sent", () -> thread.getAdapter().getItemCount() == 3);

        Screens.click(chat, "Download");
        // Started services do not run by themselves here. The service is built from the recorded
        // intent, and startCommand(0, 1) calls onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(DownloadFileService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        // The service's request lands in the shadowed DownloadManager, and the test waits for it.
        Screens.waitUntil("the download", () -> shadowOf(downloads).getRequestCount() == 1);
        String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        // Only the part up to and including the last slash is compared. For a URL ending in
        // files/name, that is the server URL followed by files/, whatever the file's name.
        assertEquals(System.getProperty("claimit.server.url") + "files/", url.substring(0, url.lastIndexOf('/') + 1));

        // Row 1 is the sent text, since row 0 is the welcome. findViewByPosition returns null
        // until that row is laid out, hence the scroll and the wait.
        thread.scrollToPosition(1);
        Screens.waitUntil("the text's row", () -> thread.getLayoutManager().findViewByPosition(1) != null);
        View sent = thread.getLayoutManager().findViewByPosition(1);
        assertNotNull(Participant.find(sent, "When is my next visit?"));
        sent.findViewById(R.id.removeLL).performClick();
        // The scroll is repeated in every poll, so the row at position 1 is laid out again if the
        // list changes after the delete.
        Screens.waitUntil("the text deleted", () -> {
            thread.scrollToPosition(1);
            View row = thread.getLayoutManager().findViewByPosition(1);
            return row != null && Participant.find(row, chat.getString(R.string.deleted_msg)) != null;
        });

        // Back on the dashboard its next sync finds this thread read, the IT help desk's not.
        chat.findViewById(R.id.close).performClick();
        // Switching to another drawer entry and back shows the dashboard again.
        Participant.drawer(main, "Pending tasks");
        Participant.drawer(main, "Dashboard");
        Screens.waitUntil("the thread read", () -> badge(main, "Chat with study team").isEmpty());
        // The help desk's count is untouched, because its thread was never opened here.
        assertEquals("1", badge(main, "IT help desk"));
    }

    /** The unread count the drawer shows beside an entry, "" when it shows none. */
    private static String badge(MainActivity main, String entry) {
        // The view carrying the entry's text is found, and its parent is taken as the drawer row
        // holding the count. A missing entry makes find return null and this line throw.
        View row = (View) Participant.find(main.getWindow().getDecorView(), entry).getParent();
        TextView count = row.findViewById(R.id.txtDrawerNotifCount);
        // A hidden count reads as "", so an empty result means the count is not visible.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }
}
