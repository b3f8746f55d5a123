/*
 * Opens the two game-over screens with the extras a lost level sends. It checks the score shown,
 * whether a name is asked for, what is saved and where Continue leads. saveAs fills the latest
 * dialog's name field, presses Save and reads the rows back through DataBaseHandler.
 * continueToAFreshLevel sets NumberStart's static level state to mid-level values and checks that
 * the screen Continue starts resets it.
 */
package galtania.wizroots.galtania.number;

import static galtania.wizroots.galtania.number.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import galtania.wizroots.galtania.DataBaseHandler;
import galtania.wizroots.galtania.GaltaNia;
import galtania.wizroots.galtania.R;

/** The game-over screens: the name prompt, the saved score, and Continue to a fresh level 1. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    /**
     * Expects exactly one saved row, so each test must start with no scores stored.
     */
    private static GaltaNia saveAs(String name) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.editText)).setText(name);
        prompt.findViewById(R.id.btnSave).performClick();
        List<GaltaNia> saved = new DataBaseHandler(RuntimeEnvironment.getApplication()).getHighScore();
        assertEquals(1, saved.size());
        assertEquals(name, saved.get(0).getName());
        return saved.get(0);
    }

    private static void continueToAFreshLevel(Activity gameOver) {
        // With the statics set to mid-level values, a fresh round that shows 1 / 5, 0:60, 5 lives
        // and score 0 proves that Continue reset them.
        NumberStart.Score = 30;
        NumberStart.life = 1;
        NumberStart.noOfGame = 4;
        NumberStart.startTime = 20000;
        tap(gameOver, R.id.btnContinue);
        NumberStart fresh = Robolectric.buildActivity(NumberStart.class, next()).setup().get();
        assertEquals("1 / 5", text(fresh, R.id.tvNoOfGame));
        assertEquals("0:60", text(fresh, R.id.tvTimeView));
        assertEquals(5, NumberStart.life);
        assertEquals(0, NumberStart.Score);
    }

    @Test
    public void levelOneSavesScorePlusLivesPlusSecondsThenContinuesFresh() {
        Activity over = Robolectric.buildActivity(NumberGameFail.class, new Intent().putExtra("score", 40)
                .putExtra("life", 2).putExtra("no", 3).putExtra("time", "0:7")).setup().get();
        assertEquals("40", text(over, R.id.tvScoreValue));
        GaltaNia saved = saveAs("Ann");
        // The saved score adds 100 per life left plus the seconds left: 40 + 2 × 100 + 7 = 247.
        // The time is stored zero-padded as 0:07.
        assertEquals(40 + 200 + 7, saved.getScore());
        assertEquals("0:07", saved.getTime());

        continueToAFreshLevel(over);
        // That row is now the only one and so the highest, which makes a new NumberStart show 247
        // as its high score.
        assertEquals("247", text(Robolectric.buildActivity(NumberStart.class).setup().get(), R.id.tvHighScoreView));
    }

    @Test
    public void levelOneAsksNoNameWithoutAScore() {
        // Score -1 is shown as 0. Instead of the name prompt, the dialog carrying imageButton
        // appears.
        Activity over = Robolectric.buildActivity(NumberGameFail.class, new Intent().putExtra("score", -1)
                .putExtra("life", 0).putExtra("time", "0:30")).setup().get();
        assertEquals("0", text(over, R.id.tvScoreValue));
        assertNotNull("level failed", ShadowDialog.getLatestDialog().findViewById(R.id.imageButton));
    }

    @Test
    public void levelTwoSavesBothTimingsRolledPastAMinuteThenContinuesFresh() {
        Activity over = Robolectric.buildActivity(NumberGameFailLevel2.class, new Intent().putExtra("score", 60)
                .putExtra("life", 1).putExtra("time", "0:30").putExtra("timer1", "0:45")).setup().get();
        GaltaNia saved = saveAs("Bob");
        // Level 2 adds both clocks' seconds: 60 + 1 × 100 + 45 + 30 = 235. The 75 seconds from 45
        // + 30 are stored as 01:15.
        assertEquals(60 + 100 + 45 + 30, saved.getScore());
        assertEquals("01:15", saved.getTime());
        // Saving on level 2's prompt starts NumberGame.
        assertEquals(NumberGame.class.getName(), next().getComponent().getClassName());

        continueToAFreshLevel(over);
    }

    @Test
    public void levelTwoAsksANameOnlyAboveFifty() {
        // With score 50 the latest dialog has no Save button, so a name is asked for only above
        // 50.
        Robolectric.buildActivity(NumberGameFailLevel2.class, new Intent().putExtra("score", 50)
                .putExtra("life", 0).putExtra("time", "0:30").putExtra("timer1", "0:45")).setup();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnSave));
    }
}
