/*
 * Checks that the first screen starts the shared background player, and that screen-off and
 * screen-on broadcasts pause and resume it through BroadcastMusic.
 */
package galtania.wizroots.galtania.number;

import static galtania.wizroots.galtania.number.Play.idleFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The background music plays from the first screen, and pauses while the screen is off. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastMusicTest {

    /**
     * BaseActivty.music is static and would outlive the test. Clearing it lets the next test's
     * first screen create a new player.
     */
    @After
    public void forgetThePlayer() {
        BaseActivty.music = null;
    }

    @Test
    public void screenOffPausesTheMusicAndScreenOnResumesIt() {
        // Gives every data source a 1000 ms duration, so the shadow player can be created from the
        // raw resource and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Cleared first so that onCreate takes the branch that creates and starts the player.
        BaseActivty.music = null;
        Robolectric.buildActivity(NumberGame.class).setup();
        assertTrue(BaseActivty.music.isPlaying());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts reach receivers through the main looper, so the looper is idled before the
        // check.
        idleFor(0);
        assertFalse(BaseActivty.music.isPlaying());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idleFor(0);
        assertTrue(BaseActivty.music.isPlaying());
    }
}
