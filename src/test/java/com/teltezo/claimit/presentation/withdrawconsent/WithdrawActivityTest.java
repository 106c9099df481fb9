package com.teltezo.claimit.presentation.withdrawconsent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.presentation.Participant;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Withdrawing consent from the drawer: the server's withdrawal task is fetched and its document
 * shown; disagree closes, agree leads to signing the withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Before
    public void startServer() throws Exception {
        Screens.startHost();
    }

    @Test
    public void disagreeClosesAndAgreeLeadsToSigning() throws Exception {
        MainActivity main = Participant.login(false);
        WithdrawActivity screen = open(main);
        screen.findViewById(R.id.btnDisagree).performClick();
        assertTrue(screen.isFinishing());

        // The first screen finished, so a new one is opened for the agree path.
        screen = open(main);
        assertTrue(Participant.shows(screen.getWindow().getDecorView(), "Withdraw consent"));
        screen.findViewById(R.id.btnAgree).performClick();
        Intent sign = Screens.started();
        assertEquals(ConsentSignActivity.class.getName(), sign.getComponent().getClassName());
        // getLongExtra gives 0 when an extra is missing, so these checks fail then.
        assertEquals(20, sign.getLongExtra("id", 0));
        assertEquals(120, sign.getLongExtra("task_id", 0));
        assertEquals("Anna", sign.getStringExtra("first_name"));
        // Agree both starts signing and finishes this screen.
        assertTrue(screen.isFinishing());
    }

    /** Opens the screen from the drawer and waits until its document is read to the last page. */
    private static WithdrawActivity open(MainActivity main) throws Exception {
        // The item is near the drawer's end: the list is scrolled down to it.
        RecyclerView drawer = main.findViewById(R.id.rvDrawer);
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        // The offer is awaited, not checked once, since the scrolled-to item may not be bound yet.
        Participant.await(() -> Participant.shows(drawer, main.getString(R.string.drawer_withdraw_consent)), "the drawer offers the withdrawal");
        Participant.click(drawer, main.getString(R.string.drawer_withdraw_consent));
        WithdrawActivity screen = Screens.next(WithdrawActivity.class);
        View agree = screen.findViewById(R.id.btnAgree);
        Participant.await(agree::isEnabled, "the withdrawal document is read to its last page");
        return screen;
    }
}
