/*
 * Drives each between-rounds screen with the extras a round would send, presses Continue, and
 * checks the intent it starts: which screen comes next and which extras it carries. Where the next
 * screen is a round, the test opens it with that same intent and reads the clock, round counter,
 * score and life buttons it shows, so both sides of the handoff are checked. The first test covers
 * level 1's win, failure, move to level 2 and game over; the second does the same for level 2,
 * ending in level 3 or NumberGameFailLevel2.
 */
package galtania.wizroots.galtania.number;

import static galtania.wizroots.galtania.number.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import galtania.wizroots.galtania.R;

/** The screens between rounds carry score, lives, time and round on to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class BetweenRoundsTest {

    /** Opens a between-rounds screen with the extras its caller gives, presses Continue. */
    private Intent proceed(Class<? extends Activity> screen, Intent extras) {
        // Returns what Play's next reports after the tap, which the tests read as the screen
        // Continue started.
        Activity activity = Robolectric.buildActivity(screen, extras).setup().get();
        tap(activity, R.id.btnContinue);
        // Continue must also finish this screen, so no stale between-rounds screen stays on the
        // back stack.
        assertTrue(activity.isFinishing());
        return next();
    }

    /**
     * Tells a full life (shapes) from a lost one (shapes_black) by the drawable resource the
     * button's background was created from.
     */
    private static int lifeDrawn(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A wrong target fails here rather than later as an odd view lookup.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void levelOneRoundsCarryOnAndEndInLevelTwoOrGameOver() {
        // A fresh level shows the rules dialog. Counting the shown dialogs now lets the later
        // check confirm that the round-2 screen adds none.
        Robolectric.buildActivity(NumberStart.class, new Intent().putExtra("flag3", 1)).setup();
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Round 1 of 5 won: Game_Won passes on only the time, and the next NumberStart shows round
        // 2 with that clock.
        Intent won = proceed(Game_Won.class, new Intent().putExtra("time", "0:45")
                .putExtra("score", 10).putExtra("life", 5).putExtra("noOfGame", 1));
        NumberStart second = open(NumberStart.class, won);
        assertEquals("0:45", text(second, R.id.tvTimeView));
        assertEquals("2 / 5", text(second, R.id.tvNoOfGame));
        assertEquals("no rules after round 1", dialogs, ShadowDialog.getShownDialogs().size());

        // Round 2 lost with 3 lives: GameFail forwards the lives, the round as "no", the score and
        // the time with flagFromFail 2. Round 3 then shows 3 / 5, life button 3 still full and
        // button 4 dark.
        Intent failed = proceed(GameFail.class, new Intent().putExtra("time", "0:30")
                .putExtra("score", 9).putExtra("life", 3).putExtra("noOfGame", 2));
        NumberStart third = open(NumberStart.class, failed);
        assertEquals("0:30", text(third, R.id.tvTimeView));
        assertEquals("3 / 5", text(third, R.id.tvNoOfGame));
        assertEquals(R.drawable.shapes, lifeDrawn(third, R.id.btnLife3));
        assertEquals(R.drawable.shapes_black, lifeDrawn(third, R.id.btnLife4));

        // noOfGame 5 ends level 1. Its clock goes out as "timer", not "time", so level 2 opens on
        // its own 0:60 at round 1, carrying score 40.
        Intent level2 = proceed(Game_Won.class, new Intent().putExtra("time", "0:20")
                .putExtra("score", 40).putExtra("life", 3).putExtra("noOfGame", 5));
        assertEquals("0:20", level2.getStringExtra("timer"));
        level2 round = open(level2.class, level2);
        assertEquals("0:60", text(round, R.id.tvTimeView));
        assertEquals("1 / 5", text(round, R.id.tvNoOfGame));
        assertEquals("40", text(round, R.id.tvScoreView));

        // Life 0 at round 3 ends level 1 in NumberGameFail, which gets the score and the round
        // number as "no".
        Intent noLives = proceed(GameFail.class, new Intent().putExtra("time", "0:30")
                .putExtra("score", 9).putExtra("life", 0).putExtra("noOfGame", 3));
        assertEquals(NumberGameFail.class.getName(), noLives.getComponent().getClassName());
        assertEquals(9, noLives.getIntExtra("score", -1));
        assertEquals(3, noLives.getIntExtra("no", -1));
        // With 2 lives but noOfGame 5, the check noOfGame < 5 fails, so GameFail still ends the
        // level.
        Intent noRounds = proceed(GameFail.class, new Intent().putExtra("time", "0:30")
                .putExtra("life", 2).putExtra("noOfGame", 5));
        assertEquals(NumberGameFail.class.getName(), noRounds.getComponent().getClassName());
    }

    @Test
    public void levelTwoRoundsCarryOnAndEndInLevelThreeOrGameOver() {
        // Starts level 2 as Game_Won would, with score 50 and 5 lives, before the between-rounds
        // screens feed it further rounds.
        Robolectric.buildActivity(level2.class, new Intent().putExtra("flag4", 1)
                .putExtra("score", 50).putExtra("life", 5).putExtra("timer", "0:20")).setup();
        // Game_won_level2 reads the clock from "new_timer" and forwards it as "time" together with
        // the score. The "old_timer" extra is given but not passed on.
        Intent won = proceed(Game_won_level2.class, new Intent().putExtra("new_timer", "0:40")
                .putExtra("old_timer", "0:20").putExtra("score", 60).putExtra("life", 5).putExtra("noOfGame", 1));
        level2 second = open(level2.class, won);
        assertEquals("0:40", text(second, R.id.tvTimeView));
        assertEquals("2 / 5", text(second, R.id.tvNoOfGame));
        assertEquals("60", text(second, R.id.tvScoreView));

        // GameFail_level2 reuses GameFail's forwarding and adds flag2. Round 3 therefore shows
        // 0:25, score 59, life button 2 full and button 3 dark.
        Intent failed = proceed(GameFail_level2.class, new Intent().putExtra("time", "0:25")
                .putExtra("timer1", "0:20").putExtra("score", 59).putExtra("life", 2).putExtra("noOfGame", 2));
        level2 third = open(level2.class, failed);
        assertEquals("0:25", text(third, R.id.tvTimeView));
        assertEquals("3 / 5", text(third, R.id.tvNoOfGame));
        assertEquals("59", text(third, R.id.tvScoreView));
        assertEquals(R.drawable.shapes, lifeDrawn(third, R.id.btnLife2));
        assertEquals(R.drawable.shapes_black, lifeDrawn(third, R.id.btnLife3));

        // A won round 5 opens NumberGameLevel3 with no extras; open checks only the target and
        // that the screen starts.
        Intent level3 = proceed(Game_won_level2.class, new Intent().putExtra("new_timer", "0:10")
                .putExtra("score", 100).putExtra("life", 2).putExtra("noOfGame", 5));
        open(NumberGameLevel3.class, level3);

        // Level 2 game over keeps both clocks, level 1's as "timer1" and this level's as "time",
        // along with the score.
        Intent over = proceed(GameFail_level2.class, new Intent().putExtra("time", "0:25")
                .putExtra("timer1", "0:20").putExtra("score", 58).putExtra("life", 0).putExtra("noOfGame", 3));
        assertEquals(NumberGameFailLevel2.class.getName(), over.getComponent().getClassName());
        assertEquals("0:20", over.getStringExtra("timer1"));
        assertEquals("0:25", over.getStringExtra("time"));
        assertEquals(58, over.getIntExtra("score", -1));
    }
}
