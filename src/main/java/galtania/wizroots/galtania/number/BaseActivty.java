package galtania.wizroots.galtania.number;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import galtania.wizroots.galtania.R;

/**
 * The Activity every screen of the number game extends. The first screen starts the game's
 * looping background music; all screens share that one player, which BroadcastMusic pauses and
 * resumes.
 */
public class BaseActivty extends Activity {

    static MediaPlayer music;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (music == null) {
            // MediaPlayer.create gives null when the sound can't be played.
            music = MediaPlayer.create(getApplicationContext(), R.raw.music);
            if (music != null) {
                music.setLooping(true);
                music.start();
            }
        }
    }
}
