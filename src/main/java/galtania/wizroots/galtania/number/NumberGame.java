package galtania.wizroots.galtania.number;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import galtania.wizroots.galtania.R;

/**
 * The launcher and the number game's home: Play starts a fresh level 1 and Score opens the score
 * board. It stays under the game's screens, so the ones that return here with CLEAR_TOP close
 * everything above it.
 */
public class NumberGame extends BaseActivty {

    BroadcastReceiver mScreenStateReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_game);

        mScreenStateReceiver = new BroadcastMusic();
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStateReceiver, screenStateFilter);

        findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), NumberStart.class);
                i.putExtra("flag3", 1);
                startActivity(i);
            }
        });
        findViewById(R.id.btnScore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), NumberScore.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mScreenStateReceiver);
    }
}
