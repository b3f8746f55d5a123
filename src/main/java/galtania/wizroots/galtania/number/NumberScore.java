/*
 * Shows the stored high-score board for the number game in a full-screen activity with a banner
 * ad. onCreate hides the system bars, registers a receiver for screen on/off broadcasts, and
 * styles the header labels. It then reads every entry from the database handler and appends its
 * name, score and time as new lines in three column TextViews. Focus changes reapply immersive
 * mode, back starts NumberGame and closes this screen, and onDestroy unregisters the receiver
 * registered in onCreate.
 */
package galtania.wizroots.galtania.number;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import galtania.wizroots.galtania.DataBaseHandler;
import galtania.wizroots.galtania.GaltaNia;
import galtania.wizroots.galtania.R;

public class NumberScore extends BaseActivty {
    View decorView;
    private AdView mAdView;
    Integer life, final_score, score;
    Long time_taken;
    String timer, timeTaken;
    TextView tvName, tvScore, tvTtime, tvLife, tvname, tvscore, tvGameName, tvScoreBoard, tvtime , tvSlno;
    int slno = 1;
    BroadcastReceiver mScreenStateReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, otherwise Android
        // throws, so this precedes setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_score2);

        // The receiver stays registered for the activity's whole life and must be released in
        // onDestroy to avoid leaking it.
        mScreenStateReceiver = new BroadcastMusic();
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStateReceiver, screenStateFilter);

        Log.d("mindgame", "IN NUMBER SCORE    ");
        timer = getIntent().getStringExtra("timer");

        tvScore = (TextView) findViewById(R.id.tvScore);
        tvTtime = (TextView) findViewById(R.id.tvTime);
        tvName = (TextView) findViewById(R.id.tvName);
        tvname = (TextView) findViewById(R.id.name);
        tvscore = (TextView) findViewById(R.id.score);
        tvScoreBoard = (TextView) findViewById(R.id.tvScoreBoard);
        tvGameName = (TextView) findViewById(R.id.tvGameName);
        tvtime = (TextView) findViewById(R.id.time);

        String font="fonts/audiowide.ttf";
        Typeface tf1 = Typeface.createFromAsset(getAssets(), font);
        tvname.setTypeface(tf1);
        tvscore.setTypeface(tf1);
        tvtime.setTypeface(tf1);
        tvGameName.setTypeface(tf1);
        tvScoreBoard.setTypeface(tf1);


        mAdView = (AdView) findViewById(R.id.ad_view);
        // Registering the emulator as a test device makes ad requests made there return test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);
        DataBaseHandler db = new DataBaseHandler(this);

        List<GaltaNia> mem = db.getHighScore();

        // Append each high score entry as a new line in the score board columns
        for (GaltaNia cn : mem) {
            String log = "Life : " + cn.getLife() + " ,Score : " + cn.getScore();
            Log.d("focus : ", log);

            // Each column keeps its existing text and gains one line per entry, so the three
            // columns stay row-aligned; for example, a column that starts empty becomes "\n40\n25"
            // after entries scoring 40 and 25. With no entries, the columns keep their layout
            // text.
            tvScore.setText(tvScore.getText().toString() + "\n" + cn.getScore());
            tvName.setText(tvName.getText().toString() + "\n" + cn.getName());
            tvTtime.setText(tvTtime.getText().toString() + "\n" + cn.getTime());
            Log.d("mem : ", "Life : " + cn.getLife() + "Score : " + cn.getScore() + "name : " + cn.getName() + "time : " + cn.getTime());
        }

    }

    protected void onPause(){
        super.onPause();
    }

    protected void onResume(){
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The system clears the hidden-navigation flags when the user touches the screen, so they
        // are set again whenever the window regains focus.
        if (hasFocus) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );

        }
    }

    @Override
    public void onBackPressed() {
        // Back opens a new NumberGame, and finish removes this score screen from the stack.
        Intent intent = new Intent(getBaseContext(), NumberGame.class);
        startActivity(intent);
        finish();
    }


    protected void onDestroy(){
        super.onDestroy();
        unregisterReceiver(mScreenStateReceiver);
    }

}
