/*
 * Saves three scores out of order, then checks that NumberScore lists them by score, highest
 * first, and that Back goes home. It also checks that a level-2 screen shows the best saved score.
 */
package galtania.wizroots.galtania.number;

import static galtania.wizroots.galtania.number.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galtania.wizroots.galtania.DataBaseHandler;
import galtania.wizroots.galtania.GaltaNia;
import galtania.wizroots.galtania.R;

/** The score board and the high score that the rounds show. */
@RunWith(RobolectricTestRunner.class)
public class NumberScoreTest {

    @Test
    public void theBoardListsSavedScoresHighestFirstAndBackReturnsHome() {
        DataBaseHandler db = new DataBaseHandler(RuntimeEnvironment.getApplication());
        db.insertScore(new GaltaNia("number", "Ann", 120, 1, "0:07"));
        db.insertScore(new GaltaNia("number", "Bob", 300, 2, "01:15"));
        db.insertScore(new GaltaNia("number", "Cy", 200, 0, "0:40"));

        NumberScore board = Robolectric.buildActivity(NumberScore.class).setup().get();
        // Each column begins with a newline before its first entry, and the rows follow score
        // order 300, 200, 120, not insertion order.
        assertEquals("\nBob\nCy\nAnn", text(board, R.id.tvName));
        assertEquals("\n300\n200\n120", text(board, R.id.tvScore));
        assertEquals("\n01:15\n0:40\n0:07", text(board, R.id.tvTime));

        // Back from the board starts NumberGame and finishes the board.
        board.onBackPressed();
        assertEquals(NumberGame.class.getName(), next().getComponent().getClassName());
        assertTrue(board.isFinishing());

        // A level-2 screen opened with flag3 shows 300, Bob's score and the highest of the three.
        level2 round = Robolectric.buildActivity(level2.class, new Intent().putExtra("flag3", 1)).setup().get();
        assertEquals("300", text(round, R.id.tvHighScoreView));
    }
}
