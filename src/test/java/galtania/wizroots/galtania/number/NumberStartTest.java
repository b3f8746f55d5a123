/*
 * Plays level-1 rounds of NumberStart from a fresh level, as Play starts them with flag3 1. The
 * tests win by tapping four hidden numbers smallest first, lose by a wrong tap, let the clock run
 * out, and answer Back with No or Yes. They check the intent each outcome starts and the static
 * Score, life, noOfGame and startTime left behind.
 */
package galtania.wizroots.galtania.number;

import static galtania.wizroots.galtania.number.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import galtania.wizroots.galtania.R;

/** A level-1 round, from a fresh level as NumberGame's Play starts it. */
@RunWith(RobolectricTestRunner.class)
public class NumberStartTest {

    private ActivityController<NumberStart> startFreshLevel() {
        return Robolectric.buildActivity(NumberStart.class, new Intent().putExtra("flag3", 1)).setup();
    }

    private NumberStart freshLevel() {
        return startFreshLevel().get();
    }

    @Test
    public void tappingTheHiddenNumbersSmallestFirstWinsTheRound() throws Exception {
        NumberStart round = freshLevel();
        // A fresh level opens with the rules dialog, recognised by its textView3, and shows round
        // 1 of 5.
        assertNotNull("rules", ShadowDialog.getLatestDialog().findViewById(R.id.textView3));
        assertEquals("1 / 5", text(round, R.id.tvNoOfGame));

        // Four correct taps give score 10 with all 5 lives, and Game_Won gets the clock read when
        // the round is won.
        String clock = winRound(round, 4);

        Intent won = next();
        assertEquals(Game_Won.class.getName(), won.getComponent().getClassName());
        assertEquals(clock, won.getStringExtra("time"));
        assertEquals(10, won.getIntExtra("score", 0));
        assertEquals(5, won.getIntExtra("life", 0));
        assertEquals(1, won.getIntExtra("noOfGame", 0));
    }

    @Test
    public void aWrongTapCostsALifeAndAPointAndFailsTheRound() throws Exception {
        NumberStart round = freshLevel();
        Button[] balloons = playRound(round, 4);
        String clock = text(round, R.id.tvTimeView);
        // The first tap goes to index 1, out of order. Lives drop from 5 to 4 and the score from 0
        // to -1, while the score view still shows 0.
        balloons[1].performClick();

        Intent fail = waitForNext();
        assertEquals(GameFail.class.getName(), fail.getComponent().getClassName());
        assertEquals(4, fail.getIntExtra("life", 0));
        assertEquals(-1, fail.getIntExtra("score", 0));
        assertEquals(clock, fail.getStringExtra("time"));
        assertEquals("0", text(round, R.id.tvScoreView));
        waitForThreadsToEnd();
    }

    @Test
    public void whenTheClockRunsOutTapsAreIgnoredAndTheDialogReturnsHome() throws Exception {
        NumberStart round = freshLevel();
        Button[] balloons = playRound(round, 4);
        balloons[0].performClick();
        // Sixty idle seconds drain the 0:60 clock to 0:0.
        idleFor(60);
        assertEquals("0:0", text(round, R.id.tvTimeView));

        // A tap after time ran out changes nothing, so life stays at 5. The time-up dialog's
        // imageButton returns to NumberGame with CLEAR_TOP, which closes the screens above it.
        balloons[1].performClick();
        assertEquals(5, NumberStart.life);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageButton).performClick();
        Intent home = next();
        assertEquals(NumberGame.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // In a fresh level three taps fall one short of the four needed, which shows the tap from
        // the timed-out round was dropped.
        Button[] again = playRound(freshLevel(), 4);
        for (int n = 0; n < 3; n++)
            again[n].performClick();
        assertNull("the pick before time ran out counted", next());
    }

    @Test
    public void backYesStopsTheRunningClock() throws Exception {
        ActivityController<NumberStart> screen = startFreshLevel();
        playRound(screen.get(), 4);
        // After Back then Yes the clock stops, so 60 more seconds leave it short of 0:0.
        backYes(screen);
        idleFor(60);
        assertNotEquals("0:0", text(screen.get(), R.id.tvTimeView));
    }

    @Test
    public void backAsksFirstAndOnlyYesResetsTheLevel() {
        // Starts as a round after a failure: round "no" 2 becomes noOfGame 3, with 3 lives and
        // 0:40 left.
        ActivityController<NumberStart> screen = Robolectric.buildActivity(NumberStart.class, new Intent()
                .putExtra("flagFromFail", 2).putExtra("no", 2).putExtra("life", 3)
                .putExtra("time", "0:40")).setup();
        NumberStart round = screen.get();
        NumberStart.Score = 20;

        round.onBackPressed();
        // No only closes the dialog: nothing starts, the screen stays open and round 3 is kept.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertNull(next());
        assertFalse(round.isFinishing());
        assertEquals(3, NumberStart.noOfGame);

        // Yes goes home and resets Score, life, noOfGame and startTime to a fresh level's 0, 5, 0
        // and 60000 ms.
        backYes(screen);
        assertEquals(NumberGame.class.getName(), next().getComponent().getClassName());
        assertTrue(round.isFinishing());
        assertEquals(0, NumberStart.Score);
        assertEquals(5, NumberStart.life);
        assertEquals(0, NumberStart.noOfGame);
        assertEquals(60000, NumberStart.startTime);
    }
}
