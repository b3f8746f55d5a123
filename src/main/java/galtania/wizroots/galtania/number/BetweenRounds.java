package galtania.wizroots.galtania.number;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import galtania.wizroots.galtania.R;

/**
 * A screen between rounds: it tells how the round went, and Continue starts what comes next and
 * closes this screen.
 */
public abstract class BetweenRounds extends BaseActivty {

    BroadcastReceiver mScreenStateReceiver;

    /** The line shown above Continue. */
    abstract String text();

    /** The screen that Continue starts. */
    abstract Intent next();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_between_rounds);

        mScreenStateReceiver = new BroadcastMusic();
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStateReceiver, screenStateFilter);

        ((TextView) findViewById(R.id.tvText)).setText(text());
        findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(next());
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mScreenStateReceiver);
    }
}
