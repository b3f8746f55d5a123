/*
 * Plays level-2 rounds started the way Game_Won starts them, with level 1's clock 0:20, score 50
 * and 3 lives. The tests win by tapping six hidden numbers smallest first, lose by a wrong tap,
 * let the clock run out, and press Back then Yes. Each checks the intent the outcome starts or the
 * static level state left behind.
 */
package galtania.wizroots.galtania.number;

import static galtania.wizroots.galtania.number.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import galtania.wizroots.galtania.R;

/** A level-2 round, as Game_Won starts it after level 1. */
@RunWith(RobolectricTestRunner.class)
public class Level2Test {

    private ActivityController<level2> startFromLevelOne() {
        return Robolectric.buildActivity(level2.class, new Intent().putExtra("flag4", 1)
                .putExtra("timer", "0:20").putExtra("score", 50).putExtra("life", 3)).setup();
    }

    private level2 fromLevelOne() {
        return startFromLevelOne().get();
    }

    @Test
    public void tappingSixHiddenNumbersSmallestFirstWinsTheRound() throws Exception {
        level2 round = fromLevelOne();
        // Six correct taps raise the score from 50 to 60, keep 3 lives and count as round 1. Level
        // 1's clock goes out as old_timer and this round's clock as new_timer.
        String clock = winRound(round, 6);

        Intent won = next();
        assertEquals(Game_won_level2.class.getName(), won.getComponent().getClassName());
        assertEquals(clock, won.getStringExtra("new_timer"));
        assertEquals("0:20", won.getStringExtra("old_timer"));
        assertEquals(60, won.getIntExtra("score", 0));
        assertEquals(3, won.getIntExtra("life", 0));
        assertEquals(1, won.getIntExtra("noOfGame", 0));
    }

    @Test
    public void aWrongTapCostsALifeAndAPointAndFailsTheRound() throws Exception {
        level2 round = fromLevelOne();
        Button[] balloons = playRound(round, 6);
        // The first tap is right and the tap at index 5 is wrong. Life drops from 3 to 2, the
        // score from 50 to 49, and the failure screen gets the clock read between the two taps.
        balloons[0].performClick();
        String clock = text(round, R.id.tvTimeView);
        balloons[5].performClick();

        Intent fail = waitForNext();
        assertEquals(GameFail_level2.class.getName(), fail.getComponent().getClassName());
        assertEquals(2, fail.getIntExtra("life", 0));
        assertEquals(49, fail.getIntExtra("score", 0));
        assertEquals(clock, fail.getStringExtra("time"));
        assertEquals("0:20", fail.getStringExtra("timer1"));
        waitForThreadsToEnd();
    }

    @Test
    public void whenTheClockRunsOutTheTapsSoFarDoNotCountInTheNextRound() throws Exception {
        level2 round = fromLevelOne();
        playRound(round, 6)[0].performClick();
        // Sixty seconds of idling run the clock down to 0:0 after one correct tap.
        idleFor(60);
        assertEquals("0:0", text(round, R.id.tvTimeView));

        // In a new round, five of the six taps start nothing, which shows the tap made before time
        // ran out was not carried over.
        Button[] again = playRound(fromLevelOne(), 6);
        for (int n = 0; n < 5; n++)
            again[n].performClick();
        assertNull("the tap before time ran out counted", next());
    }

    @Test
    public void backYesInThePreviewOrInTheRoundLeavesNoClockRunning() throws Exception {
        // One screen is left in the preview just after Start and the other in a running round.
        // After Back then Yes on both and 60 more seconds, neither clock has reached 0:0.
        ActivityController<level2> inPreview = startFromLevelOne();
        tap(inPreview.get(), R.id.btnStart);
        backYes(inPreview);
        ActivityController<level2> inRound = startFromLevelOne();
        playRound(inRound.get(), 6);
        backYes(inRound);
        waitForThreadsToEnd();
        idleFor(60);
        assertNotEquals("0:0", text(inPreview.get(), R.id.tvTimeView));
        assertNotEquals("0:0", text(inRound.get(), R.id.tvTimeView));
    }

    @Test
    public void backYesResetsTheLevelAndReturnsHome() {
        // Back then Yes returns home and resets level 2's statics to score 0, 5 lives and round 0.
        ActivityController<level2> screen = startFromLevelOne();
        backYes(screen);
        level2 round = screen.get();

        assertEquals(NumberGame.class.getName(), next().getComponent().getClassName());
        assertTrue(round.isFinishing());
        assertEquals(0, level2.Score);
        assertEquals(5, level2.life);
        assertEquals(0, level2.noOfGame);
    }
}
