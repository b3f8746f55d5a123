/*
 * Checks that the package's launch intent opens NumberGame, and that its Play and Score buttons
 * start NumberStart and NumberScore.
 */
package galtania.wizroots.galtania.number;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galtania.wizroots.galtania.R;

/** Starts the app as the launcher does: NumberGame, then Play and Score. */
@RunWith(RobolectricTestRunner.class)
public class NumberGameTest {

    @Test
    public void launcherOpensNumberGameWhosePlayAndScoreStartTheirScreens() {
        // Resolves the launcher entry from the manifest, so the check fails if another activity
        // holds the launcher filter.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("galtania.wizroots.galtania");
        assertEquals(NumberGame.class.getName(), launch.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(NumberGame.class, launch).setup().get();

        home.findViewById(R.id.btnPlay).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the Score check
        // reads only what its own click started.
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(NumberStart.class.getName(), play.getComponent().getClassName());
        // flag3 1 marks a fresh level; the round tests start NumberStart the same way.
        assertEquals(1, play.getIntExtra("flag3", 0));

        home.findViewById(R.id.btnScore).performClick();
        assertEquals(NumberScore.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
