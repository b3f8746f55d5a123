package galtania.wizroots.galtania.number;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by every screen for SCREEN_ON and SCREEN_OFF: the background music pauses while the
 * screen is off and plays again when it comes back on.
 */
public class BroadcastMusic extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivty.music == null)
            return;
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
            BaseActivty.music.pause();
        else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()))
            BaseActivty.music.start();
    }
}
