package galtania.wizroots.galtania.number;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import galtania.wizroots.galtania.DataBaseHandler;
import galtania.wizroots.galtania.GaltaNia;
import galtania.wizroots.galtania.R;

public class level2 extends BaseActivty {
    /**
     * Registered for screen on and off broadcasts in onCreate and unregistered in onDestroy, so
     * the registration lasts exactly as long as this screen.
     */
    BroadcastReceiver mScreenStateReceiver;
    Button[] buttons = new Button[6];
    Button btnLife, start;
    View decorView;
    private Handler mainHandler;
    /**
     * Tick period in milliseconds for both countdowns, so onTick runs and redraws the time text
     * many times a second.
     */
    static final int interval = 6;
    static int id;
    TextView tvTimeView, tvHighScoreView, tvScore, tvGame, tvTime, tvNoOfGame, tvhighScore;
    /**
     * timer1 is set only from the "timer" extra when "flag4" is 1. It is static, so it keeps that
     * value over later launches and is passed on unchanged as "old_timer" on a win and "timer1" on
     * a failure.
     */
    static String timer1, timer2 = null, temp = null;
    /**
     * Correct taps so far in the current round. Reaching 6 means a win. It is reset to 0 on a win,
     * when the fail screen is launched, when time runs out and from the back dialog.
     */
    static int noOfButtons = 0;
    /**
     * Static, so both outlive this instance. Score carries between rounds and noOfGame counts
     * rounds played, shown as "n / 5".
     */
    static int Score = 0, noOfGame = 0;
    /**
     * The round clock, built once in onCreate from the startTime of that moment and started by
     * mainHandler when the preview ends.
     */
    private memTimer timer;
    /**
     * Counts down startt (8000 ms) on tvTimerView while the numbers are still visible.
     */
    private memTimer1 previewCountdown;
    private AdView mAdView;
    /**
     * Tap guard for the click handlers: each tap raises it from 0 to 1, and the loop body puts it
     * back to 0, so the check runs once per tap.
     */
    int flags = 0;
    /**
     * Ascending copy of the six dealt numbers. Element 0 is the number the next tap must match,
     * and each correct tap removes it.
     */
    ArrayList<Integer> sortedValues = new ArrayList<>();
    ArrayList<Integer> k = new ArrayList<>();
    TextView tvScoreView;
    /**
     * Index into sortedValues used by the tap handlers. It is set to 0 before each check, so the
     * comparison is with the smallest number still left.
     */
    int i = 0;
    int flag;
    /**
     * startTime is the round length in milliseconds: 60000 by default, or rebuilt from a "time"
     * extra. It is static, so a value set by one launch stays in place for the next unless an
     * extra or the back dialog resets it. startt is the preview length, 8000 ms, which matches the
     * 3000 ms timer delay plus Worker's 5000 ms sleep before the numbers hide.
     */
    static long startTime = 60000, startt = 8000;
    int increment = 0;
    /**
     * Set on each tick to startTime minus the time remaining. For example, 60000 ms total with
     * 45000 ms left gives 15000.
     */
    private long timeElapsed;
    /**
     * Tracks whether mainHandler has started the round clock. The first message starts it; any
     * later message cancels it and closes the screen.
     */
    private Boolean timer_flag = false;
    TextView tvTimerView;
    Vibrator vibe;
    /**
     * Lives left, 0 to 6 as drawn by the life slots. It is reduced by one per wrong tap and
     * restored from extras or reset to 5.
     */
    static int life;
    public MediaPlayer mp_beep;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    String beep_check;
    /**
     * The six dealt numbers. Their first draws fall in 1..100 up to 6..105 by button position, and
     * any redraw to remove a duplicate falls in 1..100. They must match the button texts, because
     * taps parse the texts and sortedValues is built from these fields.
     */
    int value, value1, value2, value3, value4, value5, sec;
    /**
     * Set by MyLooper on its own thread and read by Worker when it sends its message.
     */
    private Handler handler;
    String vibrate_check;

    /**
     * Sets up the full-screen layout, the screen broadcast receiver and the beep sound. It then
     * applies the launch extras to the static game state, prepares the life slots, number buttons,
     * labels and the best score, and wires mainHandler, the start button and the six tap handlers
     * that drive the round.
     */
    @SuppressWarnings({"deprecation", "ResourceType"})

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before setContentView, which comes further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level2);
        vibe = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // The receiver listens for the screen turning on and off.
        mScreenStateReceiver = new BroadcastMusic();
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStateReceiver, screenStateFilter);
        mp_beep = MediaPlayer.create(getBaseContext(), R.raw.beep);
        Log.d("mindgame", "IN LEVEL 2     ");
        Log.d("mindgame", "timer passed level2" + timer1);
        // Read first; the extra checks below may then replace it or set it back to 0.
        Score = getIntent().getIntExtra("score", 0);
        // These locals hide the buttons and btnLife fields of the same names. The start listener,
        // the tap listeners and mainHandler all capture these local arrays, which onCreate fills
        // below.
        final Button[] buttons = new Button[6];
        final Button[] btnLife = new Button[6];
        // "flag" equal to 1 starts a new run: a full 60-second round, no games counted yet, score
        // 0 and 5 lives.
        if (getIntent().getIntExtra("flag", 0) == 1) {
            startTime = 60000;
            noOfGame = 0;
            Score = 0;
            life = 5;
        }
        // Coming back from the fail screen restores the game count from "no". countGame() then adds
        // one for this launch.
        if (getIntent().getIntExtra("flagFromFail", 0) == 2) {
            noOfGame = getIntent().getIntExtra("no", 0);
        }
        // "flag3" equal to 1 resets the state in the same way as "flag".
        if (getIntent().getIntExtra("flag3", 0) == 1) {
            startTime = 60000;
            noOfGame = 0;
            Score = 0;
            life = 5;
        }
        // Read here but applied after the "flag4" block, so a "time" extra takes priority over the
        // 60000 that "flag4" sets.
        String tempTime = getIntent().getStringExtra("time");
        // "flag4" equal to 1 brings in timer1, the score and lives from the extras, restarts the
        // game count and sets a 60-second round.
        if (getIntent().getIntExtra("flag4", 0) == 1) {
            timer1 = getIntent().getStringExtra("timer");
            Score = getIntent().getIntExtra("score", 0);
            life = getIntent().getIntExtra("life", 0);
            startTime = 60000;
            noOfGame = 0;
        }
        // Joins the text on both sides of the colon and reads the result as seconds. For example,
        // "0:45" becomes "045", which gives 45 and then 45000 ms; "0:5" gives 5000 ms. A text
        // without a colon leaves startTime as it was.
        if (tempTime != null && tempTime.contains(":")) {
            Log.d("mindgame", "new_timer" + tempTime);
            String[] parts = tempTime.split(":");
            String minutes = parts[0];
            String seconds = parts[1];
            String digits = minutes + seconds;
            Log.d("sham", "temp3" + digits);
            Log.d("mindgame", "temp2" + seconds);
            Log.d("mindgame", "temp3 " + digits);
            startTime = Long.parseLong(digits);
            startTime = startTime * 1000;
        }
        // The six life markers. The blocks further down blacken them from the last one backwards,
        // one for each life below 6.
        btnLife[0] = (Button) findViewById(R.id.btnLife1);
        btnLife[1] = (Button) findViewById(R.id.btnLife2);
        btnLife[2] = (Button) findViewById(R.id.btnLife3);
        btnLife[3] = (Button) findViewById(R.id.btnLife4);
        btnLife[4] = (Button) findViewById(R.id.btnLife5);
        btnLife[5] = (Button) findViewById(R.id.btnLife6);
        buttons[0] = (Button) findViewById(R.id.btnNumber1);
        buttons[1] = (Button) findViewById(R.id.btnNumber2);
        buttons[2] = (Button) findViewById(R.id.btnNumber3);
        buttons[3] = (Button) findViewById(R.id.btnNumber4);
        buttons[4] = (Button) findViewById(R.id.btnNumber5);
        buttons[5] = (Button) findViewById(R.id.btnNumber6);
        // The numbers start black so they can be read during the preview. mainHandler later makes
        // them transparent to hide them.
        buttons[0].setTextColor(getResources().getColor(android.R.color.black));
        buttons[1].setTextColor(getResources().getColor(android.R.color.black));
        buttons[2].setTextColor(getResources().getColor(android.R.color.black));
        buttons[3].setTextColor(getResources().getColor(android.R.color.black));
        buttons[4].setTextColor(getResources().getColor(android.R.color.black));
        buttons[5].setTextColor(getResources().getColor(android.R.color.black));
        Log.d("mindgame", "buttons are created");
        Log.d("mindgame", "buttons are disabled");
        buttons[0].setBackgroundResource(R.drawable.balloon_blue);
        buttons[1].setBackgroundResource(R.drawable.balloon_blue);
        buttons[2].setBackgroundResource(R.drawable.balloon_blue);
        buttons[3].setBackgroundResource(R.drawable.balloon_blue);
        buttons[4].setBackgroundResource(R.drawable.balloon_blue);
        buttons[5].setBackgroundResource(R.drawable.balloon_blue);
        // Neither enabled nor clickable until mainHandler opens the round, so taps during the
        // preview do nothing.
        buttons[0].setEnabled(false);
        buttons[1].setEnabled(false);
        buttons[2].setEnabled(false);
        buttons[3].setEnabled(false);
        buttons[4].setEnabled(false);
        buttons[5].setEnabled(false);
        buttons[0].setClickable(false);
        buttons[1].setClickable(false);
        buttons[2].setClickable(false);
        buttons[3].setClickable(false);
        buttons[4].setClickable(false);
        buttons[5].setClickable(false);
        tvScoreView = (TextView) findViewById(R.id.tvScoreView);
        tvScore = (TextView) findViewById(R.id.tvScore);
        tvScoreView.setText(String.valueOf(Score));
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvTimeView = (TextView) findViewById(R.id.tvTimeView);
        tvHighScoreView = (TextView) findViewById(R.id.tvHighScoreView);
        tvGame = (TextView) findViewById(R.id.tvGame);
        tvNoOfGame = (TextView) findViewById(R.id.tvNoOfGame);
        tvhighScore = (TextView) findViewById(R.id.tvHighScore);
        tvTimerView = (TextView) findViewById(R.id.tvTimerView);
        start = (Button) findViewById(R.id.btnStart);
        // Both countdowns take their length now. Changes to startTime after this point do not
        // affect the timer already built.
        timer = new memTimer(startTime, interval);
        previewCountdown = new memTimer1(startt, interval);
        // Runs after the extras are handled, so the count restored from "no" or reset to 0 gets
        // one added for this launch.
        countGame();
        // For example, a startTime of 60000 shows "0:60" and startt shows "0:8", because toSeconds
        // gives whole seconds.
        tvTimeView.setText("0:" + TimeUnit.MILLISECONDS.toSeconds(startTime));
        tvTimerView.setText("0:" + TimeUnit.MILLISECONDS.toSeconds(startt));
        // The round clock stays hidden while the preview countdown is on screen. mainHandler swaps
        // the two views.
        tvTime.setVisibility(View.GONE);
        tvTimeView.setVisibility(View.GONE);
        // For example, the first game after a reset shows "1 / 5".
        tvNoOfGame.setText(noOfGame + " / 5");
        // A digital font for the two countdown texts and a second font for the score and game
        // labels, both loaded from assets.
        String fontPath = "fonts/digital.ttf";
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
        tvTimeView.setTypeface(tf);
        tvTimerView.setTypeface(tf);
        String font = "fonts/audiowide.ttf";
        Typeface tf1 = Typeface.createFromAsset(getAssets(), font);
        tvScore.setTypeface(tf1);
        tvScoreView.setTypeface(tf1);
        tvHighScoreView.setTypeface(tf1);
        tvhighScore.setTypeface(tf1);
        tvNoOfGame.setTypeface(tf1);
        tvGame.setTypeface(tf1);
        // "flag2" equal to 2 takes lives from the extra and overrides whatever the blocks above
        // set.
        int flag2 = getIntent().getIntExtra("flag2", 0);
        if (flag2 == 2) {
            life = getIntent().getIntExtra("life", 0);
        }
        // Blackens the last 6 minus life markers. For example, life 4 blackens markers 5 and 4,
        // and life 0 blackens all six. Life 6 gives marker 5 the plain shape. A value outside 0..6
        // leaves the layout backgrounds as they are.
        if (life == 6) {
            btnLife[5].setBackgroundResource(R.drawable.shapes);
        }
        if (life == 5) {
            btnLife[5].setBackgroundResource(R.drawable.shapes_black);
        }
        if (life == 4) {
            btnLife[5].setBackgroundResource(R.drawable.shapes_black);
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
        } else if (life == 3) {
            btnLife[5].setBackgroundResource(R.drawable.shapes_black);
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
        } else if (life == 2) {
            btnLife[5].setBackgroundResource(R.drawable.shapes_black);
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
            btnLife[2].setBackgroundResource(R.drawable.shapes_black);
        } else if (life == 1) {
            btnLife[5].setBackgroundResource(R.drawable.shapes_black);
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
            btnLife[2].setBackgroundResource(R.drawable.shapes_black);
            btnLife[1].setBackgroundResource(R.drawable.shapes_black);
        } else if (life == 0) {
            btnLife[5].setBackgroundResource(R.drawable.shapes_black);
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
            btnLife[2].setBackgroundResource(R.drawable.shapes_black);
            btnLife[1].setBackgroundResource(R.drawable.shapes_black);
            btnLife[0].setBackgroundResource(R.drawable.shapes_black);
        }
        // The label ends up showing the score of the last entry returned. An empty list leaves the
        // layout's own text.
        DataBaseHandler db = new DataBaseHandler(this);
        List<GaltaNia> mem = db.getHighestScore();
        for (GaltaNia cn : mem) {
            tvHighScoreView.setText("" + cn.getScore());
        }
        // Created on the main thread with no looper argument, so it is bound to the main looper
        // and can touch the views. It receives the single empty message that MyLooper passes on
        // when the preview ends.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The preview's message can come after the screen was closed: start nothing then.
                if (isDestroyed()) {
                    return;
                }
                // Rounds up to and including the fifth start or stop the clock. Above five, only
                // the button changes below take place.
                if (noOfGame <= 5) {
                    if (timer_flag == false) {
                        tvTimeView.setVisibility(View.VISIBLE);
                        tvTimerView.setVisibility(View.GONE);
                        timer.start();
                        timer_flag = true;
                    } else {
                        timer_flag = false;
                        timer.cancel();
                        finish();
                    }
                }
                try {
                    Log.d("mindgame", "main handler ");
                    Log.d("mindgame", "aftr sleep");
                    // Each number becomes transparent and its button enabled and clickable, so the
                    // player must recall where each number was.
                    buttons[0].setBackgroundResource(R.drawable.balloon_blue);
                    buttons[0].setEnabled(true);
                    buttons[0].setClickable(true);
                    buttons[0].setTextColor(getResources().getColor(android.R.color.transparent));
                    Log.d("mindgame", "button1 blue");
                    buttons[1].setBackgroundResource(R.drawable.balloon_blue);
                    buttons[1].setEnabled(true);
                    buttons[1].setClickable(true);
                    buttons[1].setTextColor(getResources().getColor(android.R.color.transparent));
                    Log.d("mindgame", "button1 blue");
                    buttons[2].setBackgroundResource(R.drawable.balloon_blue);
                    buttons[2].setEnabled(true);
                    buttons[2].setClickable(true);
                    buttons[2].setTextColor(getResources().getColor(android.R.color.transparent));
                    Log.d("mindgame", "button1 blue");
                    buttons[3].setBackgroundResource(R.drawable.balloon_blue);
                    buttons[3].setEnabled(true);
                    buttons[3].setClickable(true);
                    buttons[3].setTextColor(getResources().getColor(android.R.color.transparent));
                    Log.d("mindgame", "button1 blue");
                    buttons[4].setBackgroundResource(R.drawable.balloon_blue);
                    buttons[4].setEnabled(true);
                    buttons[4].setClickable(true);
                    buttons[4].setTextColor(getResources().getColor(android.R.color.transparent));
                    buttons[5].setBackgroundResource(R.drawable.balloon_blue);
                    buttons[5].setEnabled(true);
                    buttons[5].setClickable(true);
                    buttons[5].setTextColor(getResources().getColor(android.R.color.transparent));
                    // The cast works only when the background is a ColorDrawable; otherwise it
                    // throws, and the catch below logs it. The buttons have already been enabled
                    // above either way.
                    ColorDrawable buttonColor = (ColorDrawable) buttons[0].getBackground();
                    if (buttonColor.getColor() == Color.BLUE) {
                        buttons[0].setEnabled(true);
                        buttons[0].setClickable(true);
                    }
                    ColorDrawable buttonColor1 = (ColorDrawable) buttons[1].getBackground();
                    if (buttonColor1.getColor() == Color.BLUE) {
                        buttons[1].setEnabled(true);
                        buttons[1].setClickable(true);
                    }
                    ColorDrawable buttonColor2 = (ColorDrawable) buttons[2].getBackground();
                    if (buttonColor2.getColor() == Color.BLUE) {
                        buttons[2].setEnabled(true);
                        buttons[2].setClickable(true);
                    }
                    ColorDrawable buttonColor3 = (ColorDrawable) buttons[3].getBackground();
                    if (buttonColor3.getColor() == Color.BLUE) {
                        buttons[3].setEnabled(true);
                        buttons[3].setClickable(true);
                    }
                    ColorDrawable buttonColor4 = (ColorDrawable) buttons[4].getBackground();
                    if (buttonColor4.getColor() == Color.BLUE) {
                        buttons[4].setEnabled(true);
                        buttons[4].setClickable(true);
                    }
                    ColorDrawable buttonColor5 = (ColorDrawable) buttons[5].getBackground();
                    if (buttonColor5.getColor() == Color.BLUE) {
                        buttons[5].setEnabled(true);
                        buttons[5].setClickable(true);
                    }
                } catch (Exception e) {
                    // Any exception in this block is logged and the message handling goes on.
                    Log.d("mindgame", "exception: " + e);
                }
                Log.d("mindgame", "NoOFGame " + noOfGame);
            }
        };
        // Deals one round. The preview countdown and the ad load run before the guards, so they
        // start even when the clock reads "0:0" or no lives are left.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previewCountdown.start();
                mAdView = (AdView) findViewById(R.id.ad_view);
                mAdView.setVisibility(View.VISIBLE);
                // Builds the ad request with the emulator listed as a test device.
                AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
                mAdView.loadAd(adRequest);
                // "0:0" is the clock's text after time has run out, or in its final second since
                // whole seconds are shown. With that text, nothing is dealt.
                if (!"0:0".contentEquals(tvTimeView.getText())) {
                    buttons[0].setEnabled(false);
                    buttons[1].setEnabled(false);
                    buttons[2].setEnabled(false);
                    buttons[3].setEnabled(false);
                    buttons[4].setEnabled(false);
                    buttons[5].setEnabled(false);
                    // With no lives left, no numbers are dealt and the start button stays visible.
                    if (life != 0) {
                        Log.d("mindgame", "start clicked");
                        buttons[0].setEnabled(false);
                        buttons[1].setEnabled(false);
                        buttons[2].setEnabled(false);
                        buttons[3].setEnabled(false);
                        buttons[4].setEnabled(false);
                        buttons[5].setEnabled(false);
                        // nextInt(100) gives 0..99, so the first draws run from 1..100 for the
                        // first button up to 6..105 for the sixth.
                        Random Rand = new Random();
                        value = Rand.nextInt(100) + 1;
                        value1 = Rand.nextInt(100) + 2;
                        value2 = Rand.nextInt(100) + 3;
                        value3 = Rand.nextInt(100) + 4;
                        value4 = Rand.nextInt(100) + 5;
                        value5 = Rand.nextInt(100) + 6;
                        Log.d("mindgame", "assigning values  ");
                        buttons[0].setText(String.valueOf(value));
                        buttons[1].setText(String.valueOf(value1));
                        buttons[2].setText(String.valueOf(value2));
                        buttons[3].setText(String.valueOf(value3));
                        buttons[4].setText(String.valueOf(value4));
                        buttons[5].setText(String.valueOf(value5));
                        // Each loop redraws one number until it differs from all five others, and
                        // it updates the button text so the text and field stay the same. A number
                        // is never changed after its own loop, and every later loop checks against
                        // it, so all six end distinct. For example, 42, 7, 42 becomes 42, 7, x
                        // with x not equal to 42 or 7.
                        while (value == value1 || value == value2 || value == value3 || value == value4 || value == value5) {
                            value = Rand.nextInt(100) + 1;
                            buttons[0].setText(String.valueOf(value));
                        }
                        while (value1 == value || value1 == value2 || value1 == value3 || value1 == value4 || value1 == value5) {
                            value1 = Rand.nextInt(100) + 1;
                            buttons[1].setText(String.valueOf(value1));
                        }
                        while (value2 == value || value2 == value1 || value2 == value3 || value2 == value4 || value2 == value5) {
                            value2 = Rand.nextInt(100) + 1;
                            buttons[2].setText(String.valueOf(value2));
                        }
                        while (value3 == value || value3 == value1 || value3 == value2 || value3 == value4 || value3 == value5) {
                            value3 = Rand.nextInt(100) + 1;
                            buttons[3].setText(String.valueOf(value3));
                        }
                        while (value4 == value || value4 == value1 || value4 == value2 || value4 == value3 || value4 == value5) {
                            value4 = Rand.nextInt(100) + 1;
                            buttons[4].setText(String.valueOf(value4));
                        }
                        while (value5 == value || value5 == value1 || value5 == value2 || value5 == value3 || value5 == value4) {
                            value5 = Rand.nextInt(100) + 1;
                            buttons[5].setText(String.valueOf(value5));
                        }
                        // Every balloon is reset to blue, which clears any green left from an
                        // earlier deal.
                        buttons[0].setBackgroundResource(R.drawable.balloon_blue);
                        buttons[1].setBackgroundResource(R.drawable.balloon_blue);
                        buttons[2].setBackgroundResource(R.drawable.balloon_blue);
                        buttons[3].setBackgroundResource(R.drawable.balloon_blue);
                        buttons[4].setBackgroundResource(R.drawable.balloon_blue);
                        buttons[5].setBackgroundResource(R.drawable.balloon_blue);
                        // The start button is disabled and hidden after one deal, so each launch
                        // of this screen plays a single round.
                        start.setEnabled(false);
                        start.setVisibility(View.GONE);
                        // Taps stay off during the preview; mainHandler turns them back on.
                        buttons[0].setClickable(false);
                        buttons[1].setClickable(false);
                        buttons[2].setClickable(false);
                        buttons[3].setClickable(false);
                        buttons[4].setClickable(false);
                        buttons[5].setClickable(false);
                        Log.d("mindgame", "calling test");
                        // Must run after the loops that remove duplicates, so sortedValues holds
                        // exactly the numbers shown, and before any tap is checked.
                        sortValues();
                        // After 3000 ms this starts MyLooper and Worker. Worker sleeps another
                        // 5000 ms, so the numbers hide about 8000 ms after start, the same as the
                        // preview countdown.
                        final Timer previewTimer = new Timer();
                        previewTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                new MyLooper().start();
                                new Worker().start();
                                // One task only: end this Timer's thread.
                                previewTimer.cancel();
                            }
                        }, 3000);
                    }
                }
            }
        });
        // Checks one tap. The same steps repeat for the other five buttons, changing only the
        // index of the button that is marked, hidden or used as the particle origin.
        buttons[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the clock shows "0:0", taps are ignored.
                if (!"0:0".contentEquals(tvTimeView.getText())) {
                    Log.d("mindgame", "in check");
                    flags++;
                    final String v = buttons[0].getText().toString();
                    // The button's text holds the dealt number, even while it is drawn
                    // transparent.
                    int picked = Integer.parseInt(v);
                    Log.d("mindgame", "in check b4 4");
                    i = 0;
                    // A tap only counts if it matches the smallest number still left
                    while (flags == 1) {
                        Log.d("mindgame", "in check in side for ");
                        flags = 0;

                        Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                        // picked is an int, so the Integer from the list is unboxed and compared by
                        // numeric value. sortedValues must be non-empty here; it holds six entries
                        // after sortValues() and loses one per correct tap.
                        if (picked == sortedValues.get(i)) {
                            // Counts this correct tap. The button turns green, stops taking taps
                            // and shows its number again in black.
                            noOfButtons++;
                            buttons[0].setBackgroundResource(R.drawable.balloon_green);
                            buttons[0].setEnabled(false);
                            buttons[0].setTextColor(getResources().getColor(android.R.color.black));
                            Log.d("mindgame", "no of buttons: " + noOfButtons);
                            // The sixth correct tap means all numbers were taken in ascending
                            // order.
                            if (noOfButtons == 6) {
                                timer.cancel();
                                // The remaining time as it is displayed, for example "0:23", which
                                // the won screen receives as "new_timer".
                                String newTime = tvTimeView.getText().toString();
                                noOfButtons = 0;
                                increment = 10;
                                // A round win adds 10, for example from 20 to 30, before the score
                                // is shown and sent on.
                                Score = Score + increment;
                                tvScoreView.setText(String.valueOf(Score));
                                // At this point sortedValues still holds the last number; the
                                // remove below empties it.
                                Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                                Context context = getBaseContext();
                                Intent i1 = new Intent(context, Game_won_level2.class);
                                i1.putExtra("new_timer", newTime);
                                i1.putExtra("old_timer", timer1);
                                i1.putExtra("score", Score);
                                i1.putExtra("life", life);
                                i1.putExtra("noOfGame", noOfGame);

                                Log.d("mindgame", "value passed to game won\ntime " + newTime + "\nscore " + Score + "\nlife " + life + "\nno of games " + noOfGame);
                                startActivity(i1);
                            }
                            // Removes the matched head, so the next smallest number becomes
                            // element 0 for the next tap.
                            sortedValues.remove(i);
                        } else {
                            // Wrong number: this balloon disappears and all six stop taking taps,
                            // so the round ends here.
                            buttons[0].setVisibility(View.GONE);
                            buttons[0].setEnabled(false);
                            buttons[1].setEnabled(false);
                            buttons[2].setEnabled(false);
                            buttons[3].setEnabled(false);
                            buttons[4].setEnabled(false);
                            buttons[5].setEnabled(false);
                            // A one-shot burst from the tapped button: 30 particles emitted, up to
                            // 60 alive at once, each living 10000 ms.
                            new ParticleSystem(level2.this, 60, R.drawable.star_pink, 10000)
                                    .setSpeedRange(0.2f, 0.5f)
                                    .oneShot(buttons[0], 30);
                            // One life and one point are taken. For example, life 5 and score 20
                            // become 4 and 19, and both are sent to the fail screen.
                            life--;
                            Score--;
                            timer.cancel();
                            final String time = tvTimeView.getText().toString();
                            Log.d("mindgame", "game fail timer value " + time);
                            // The fail screen opens 500 ms later, after the burst has begun. The
                            // time snapshot above is what it receives.
                            final Timer failTimer = new Timer();
                            failTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(getBaseContext(), GameFail_level2.class);
                                    i.putExtra("noOfGame", noOfGame);
                                    i.putExtra("time", time);
                                    i.putExtra("timer1", timer1);
                                    i.putExtra("score", Score);
                                    i.putExtra("life", life);
                                    Log.d("mindgame", "NoOFGame " + noOfGame + " life " + life);
                                    // Runs on the Timer's thread and clears the static tap count
                                    // so the next round starts from zero.
                                    noOfButtons = 0;
                                    startActivity(i);
                                    // One task only: end this Timer's thread.
                                    failTimer.cancel();
                                }
                            }, 500);
                        }
                        Log.d("mindgame", "outside for ");
                        // Ends the single pass; with flags back at 0, the loop does not run again.
                        i++;
                    }
                }
            }
        });
        // The same check as buttons[0], applied to the second button's number, colour and burst.
        buttons[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0:0".contentEquals(tvTimeView.getText())) {
                    Log.d("mindgame", "in check");
                    flags++;
                    final String v = buttons[1].getText().toString();
                    int picked = Integer.parseInt(v);
                    Log.d("mindgame", "in check b4 4");
                    i = 0;
                    while (flags == 1) {
                        Log.d("mindgame", "in check in side for ");
                        flags = 0;

                        Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                        if (picked == sortedValues.get(i)) {
                            noOfButtons++;
                            buttons[1].setBackgroundResource(R.drawable.balloon_green);
                            buttons[1].setEnabled(false);
                            buttons[1].setTextColor(getResources().getColor(android.R.color.black));
                            Log.d("mindgame", "no of buttons: " + noOfButtons);
                            if (noOfButtons == 6) {
                                timer.cancel();
                                String newTime = tvTimeView.getText().toString();
                                noOfButtons = 0;
                                increment = 10;
                                Score = Score + increment;
                                tvScoreView.setText(String.valueOf(Score));
                                Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                                Context context = getBaseContext();
                                Intent i1 = new Intent(context, Game_won_level2.class);
                                i1.putExtra("new_timer", newTime);
                                i1.putExtra("old_timer", timer1);
                                i1.putExtra("score", Score);
                                i1.putExtra("life", life);
                                i1.putExtra("noOfGame", noOfGame);

                                Log.d("mindgame", "value passed to game won\ntime " + newTime + "\nscore " + Score + "\nlife " + life + "\nno of games " + noOfGame);
                                startActivity(i1);
                            }
                            sortedValues.remove(i);
                        } else {
                            buttons[1].setVisibility(View.GONE);
                            buttons[0].setEnabled(false);
                            buttons[1].setEnabled(false);
                            buttons[2].setEnabled(false);
                            buttons[3].setEnabled(false);
                            buttons[4].setEnabled(false);
                            buttons[5].setEnabled(false);
                            new ParticleSystem(level2.this, 60, R.drawable.star_pink, 10000)
                                    .setSpeedRange(0.2f, 0.5f)
                                    .oneShot(buttons[1], 30);
                            life--;
                            Score--;
                            timer.cancel();
                            final String time = tvTimeView.getText().toString();
                            Log.d("mindgame", "game fail timer value " + time);
                            final Timer failTimer = new Timer();
                            failTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(getBaseContext(), GameFail_level2.class);
                                    i.putExtra("noOfGame", noOfGame);
                                    i.putExtra("time", time);
                                    i.putExtra("timer1", timer1);
                                    i.putExtra("score", Score);
                                    i.putExtra("life", life);
                                    Log.d("mindgame", "NoOFGame " + noOfGame + " life " + life);
                                    noOfButtons = 0;
                                    startActivity(i);
                                    // One task only: end this Timer's thread.
                                    failTimer.cancel();
                                }
                            }, 500);
                        }
                        Log.d("mindgame", "outside for ");
                        i++;
                    }
                }
            }
        });
        // The same check as buttons[0], applied to the third button.
        buttons[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0:0".contentEquals(tvTimeView.getText())) {
                    Log.d("mindgame", "in check");
                    flags++;
                    final String v = buttons[2].getText().toString();
                    int picked = Integer.parseInt(v);
                    Log.d("mindgame", "in check b4 4");
                    i = 0;
                    while (flags == 1) {
                        Log.d("mindgame", "in check in side for ");
                        flags = 0;

                        Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                        if (picked == sortedValues.get(i)) {
                            noOfButtons++;
                            buttons[2].setBackgroundResource(R.drawable.balloon_green);
                            buttons[2].setEnabled(false);
                            buttons[2].setTextColor(getResources().getColor(android.R.color.black));
                            Log.d("mindgame", "no of buttons: " + noOfButtons);
                            if (noOfButtons == 6) {
                                timer.cancel();
                                String newTime = tvTimeView.getText().toString();
                                noOfButtons = 0;
                                increment = 10;
                                Score = Score + increment;
                                tvScoreView.setText(String.valueOf(Score));
                                Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                                Context context = getBaseContext();
                                Intent i1 = new Intent(context, Game_won_level2.class);
                                i1.putExtra("new_timer", newTime);
                                i1.putExtra("old_timer", timer1);
                                i1.putExtra("score", Score);
                                i1.putExtra("life", life);
                                i1.putExtra("noOfGame", noOfGame);

                                Log.d("mindgame", "value passed to game won\ntime " + newTime + "\nscore " + Score + "\nlife " + life + "\nno of games " + noOfGame);
                                startActivity(i1);
                            }
                            sortedValues.remove(i);
                        } else {
                            buttons[2].setVisibility(View.GONE);
                            buttons[0].setEnabled(false);
                            buttons[1].setEnabled(false);
                            buttons[2].setEnabled(false);
                            buttons[3].setEnabled(false);
                            buttons[4].setEnabled(false);
                            buttons[5].setEnabled(false);
                            new ParticleSystem(level2.this, 60, R.drawable.star_pink, 10000)
                                    .setSpeedRange(0.2f, 0.5f)
                                    .oneShot(buttons[2], 30);
                            life--;
                            Score--;
                            timer.cancel();
                            final String time = tvTimeView.getText().toString();
                            Log.d("mindgame", "game fail timer value " + time);
                            final Timer failTimer = new Timer();
                            failTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(getBaseContext(), GameFail_level2.class);
                                    i.putExtra("noOfGame", noOfGame);
                                    i.putExtra("time", time);
                                    i.putExtra("timer1", timer1);
                                    i.putExtra("score", Score);
                                    i.putExtra("life", life);
                                    Log.d("mindgame", "NoOFGame " + noOfGame + " life " + life);
                                    noOfButtons = 0;
                                    startActivity(i);
                                    // One task only: end this Timer's thread.
                                    failTimer.cancel();
                                }
                            }, 500);
                        }
                        Log.d("mindgame", "outside for ");
                        i++;
                    }
                }
            }
        });
        // The same check as buttons[0], applied to the fourth button.
        buttons[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0:0".contentEquals(tvTimeView.getText())) {
                    Log.d("mindgame", "in check");
                    flags++;
                    final String v = buttons[3].getText().toString();
                    int picked = Integer.parseInt(v);
                    Log.d("mindgame", "in check b4 4");
                    i = 0;
                    while (flags == 1) {
                        Log.d("mindgame", "in check in side for ");
                        flags = 0;

                        Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                        if (picked == sortedValues.get(i)) {
                            noOfButtons++;
                            buttons[3].setBackgroundResource(R.drawable.balloon_green);
                            buttons[3].setEnabled(false);
                            buttons[3].setTextColor(getResources().getColor(android.R.color.black));
                            Log.d("mindgame", "no of buttons: " + noOfButtons);
                            if (noOfButtons == 6) {
                                timer.cancel();
                                String newTime = tvTimeView.getText().toString();
                                noOfButtons = 0;
                                increment = 10;
                                Score = Score + increment;
                                tvScoreView.setText(String.valueOf(Score));
                                Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                                Context context = getBaseContext();
                                Intent i1 = new Intent(context, Game_won_level2.class);
                                i1.putExtra("new_timer", newTime);
                                i1.putExtra("old_timer", timer1);
                                i1.putExtra("score", Score);
                                i1.putExtra("life", life);
                                i1.putExtra("noOfGame", noOfGame);

                                Log.d("mindgame", "value passed to game won\ntime " + newTime + "\nscore " + Score + "\nlife " + life + "\nno of games " + noOfGame);
                                startActivity(i1);
                            }
                            sortedValues.remove(i);
                        } else {
                            buttons[3].setVisibility(View.GONE);
                            buttons[0].setEnabled(false);
                            buttons[1].setEnabled(false);
                            buttons[2].setEnabled(false);
                            buttons[3].setEnabled(false);
                            buttons[4].setEnabled(false);
                            buttons[5].setEnabled(false);
                            new ParticleSystem(level2.this, 60, R.drawable.star_pink, 10000)
                                    .setSpeedRange(0.2f, 0.5f)
                                    .oneShot(buttons[3], 30);
                            life--;
                            Score--;
                            timer.cancel();
                            final String time = tvTimeView.getText().toString();
                            Log.d("mindgame", "game fail timer value " + time);
                            final Timer failTimer = new Timer();
                            failTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(getBaseContext(), GameFail_level2.class);
                                    i.putExtra("noOfGame", noOfGame);
                                    i.putExtra("time", time);
                                    i.putExtra("timer1", timer1);
                                    i.putExtra("score", Score);
                                    i.putExtra("life", life);
                                    Log.d("mindgame", "NoOFGame " + noOfGame + " life " + life);
                                    noOfButtons = 0;
                                    startActivity(i);
                                    // One task only: end this Timer's thread.
                                    failTimer.cancel();
                                }
                            }, 500);
                        }
                        Log.d("mindgame", "outside for ");
                        i++;
                    }
                }
            }
        });
        // The same check as buttons[0], applied to the fifth button.
        buttons[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0:0".contentEquals(tvTimeView.getText())) {
                    Log.d("mindgame", "in check");
                    flags++;
                    final String v = buttons[4].getText().toString();
                    int picked = Integer.parseInt(v);
                    Log.d("mindgame", "in check b4 4");
                    i = 0;
                    while (flags == 1) {
                        Log.d("mindgame", "in check in side for ");
                        flags = 0;

                        Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                        if (picked == sortedValues.get(i)) {
                            noOfButtons++;
                            buttons[4].setBackgroundResource(R.drawable.balloon_green);
                            buttons[4].setEnabled(false);
                            buttons[4].setTextColor(getResources().getColor(android.R.color.black));
                            Log.d("mindgame", "no of buttons: " + noOfButtons);
                            if (noOfButtons == 6) {
                                timer.cancel();
                                String newTime = tvTimeView.getText().toString();
                                noOfButtons = 0;
                                increment = 10;
                                Score = Score + increment;
                                tvScoreView.setText(String.valueOf(Score));
                                Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                                Context context = getBaseContext();
                                Intent i1 = new Intent(context, Game_won_level2.class);
                                i1.putExtra("new_timer", newTime);
                                i1.putExtra("old_timer", timer1);
                                i1.putExtra("score", Score);
                                i1.putExtra("life", life);
                                i1.putExtra("noOfGame", noOfGame);

                                Log.d("mindgame", "value passed to game won\ntime " + newTime + "\nscore " + Score + "\nlife " + life + "\nno of games " + noOfGame);
                                startActivity(i1);
                            }
                            sortedValues.remove(i);
                        } else {
                            buttons[4].setVisibility(View.GONE);
                            buttons[0].setEnabled(false);
                            buttons[1].setEnabled(false);
                            buttons[2].setEnabled(false);
                            buttons[3].setEnabled(false);
                            buttons[4].setEnabled(false);
                            buttons[5].setEnabled(false);
                            new ParticleSystem(level2.this, 60, R.drawable.star_pink, 10000)
                                    .setSpeedRange(0.2f, 0.5f)
                                    .oneShot(buttons[4], 30);
                            life--;
                            Score--;
                            timer.cancel();
                            final String time = tvTimeView.getText().toString();
                            Log.d("mindgame", "game fail timer value " + time);
                            final Timer failTimer = new Timer();
                            failTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(getBaseContext(), GameFail_level2.class);
                                    i.putExtra("noOfGame", noOfGame);
                                    i.putExtra("time", time);
                                    i.putExtra("timer1", timer1);
                                    i.putExtra("score", Score);
                                    i.putExtra("life", life);
                                    Log.d("mindgame", "NoOFGame " + noOfGame + " life " + life);
                                    noOfButtons = 0;
                                    startActivity(i);
                                    // One task only: end this Timer's thread.
                                    failTimer.cancel();
                                }
                            }, 500);
                        }
                        Log.d("mindgame", "outside for ");
                        i++;
                    }
                }
            }
        });
        // The same check as buttons[0], applied to the sixth button.
        buttons[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0:0".contentEquals(tvTimeView.getText())) {
                    Log.d("mindgame", "in check");
                    flags++;
                    final String v = buttons[5].getText().toString();
                    int picked = Integer.parseInt(v);
                    Log.d("mindgame", "in check b4 4");
                    i = 0;
                    while (flags == 1) {
                        Log.d("mindgame", "in check in side for ");
                        flags = 0;

                        Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                        if (picked == sortedValues.get(i)) {
                            noOfButtons++;
                            buttons[5].setBackgroundResource(R.drawable.balloon_green);
                            buttons[5].setEnabled(false);
                            buttons[5].setTextColor(getResources().getColor(android.R.color.black));
                            Log.d("mindgame", "no of buttons: " + noOfButtons);
                            if (noOfButtons == 6) {
                                timer.cancel();
                                String newTime = tvTimeView.getText().toString();
                                noOfButtons = 0;
                                increment = 10;
                                Score = Score + increment;
                                tvScoreView.setText(String.valueOf(Score));
                                Log.d("mindgame", "value of v: " + v + " c " + String.valueOf(sortedValues.get(i)) + sortedValues);
                                Context context = getBaseContext();
                                Intent i1 = new Intent(context, Game_won_level2.class);
                                i1.putExtra("new_timer", newTime);
                                i1.putExtra("old_timer", timer1);
                                i1.putExtra("score", Score);
                                i1.putExtra("life", life);
                                i1.putExtra("noOfGame", noOfGame);

                                Log.d("mindgame", "value passed to game won\ntime " + newTime + "\nscore " + Score + "\nlife " + life + "\nno of games " + noOfGame);
                                startActivity(i1);
                            }
                            sortedValues.remove(i);
                        } else {
                            buttons[5].setVisibility(View.GONE);
                            buttons[0].setEnabled(false);
                            buttons[1].setEnabled(false);
                            buttons[2].setEnabled(false);
                            buttons[3].setEnabled(false);
                            buttons[4].setEnabled(false);
                            buttons[5].setEnabled(false);
                            new ParticleSystem(level2.this, 60, R.drawable.star_pink, 10000)
                                    .setSpeedRange(0.2f, 0.5f)
                                    .oneShot(buttons[5], 30);
                            life--;
                            Score--;
                            timer.cancel();
                            final String time = tvTimeView.getText().toString();
                            Log.d("mindgame", "game fail timer value " + time);
                            final Timer failTimer = new Timer();
                            failTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(getBaseContext(), GameFail_level2.class);
                                    i.putExtra("noOfGame", noOfGame);
                                    i.putExtra("time", time);
                                    i.putExtra("timer1", timer1);
                                    i.putExtra("score", Score);
                                    i.putExtra("life", life);
                                    Log.d("mindgame", "NoOFGame " + noOfGame + " life " + life);
                                    noOfButtons = 0;
                                    startActivity(i);
                                    // One task only: end this Timer's thread.
                                    failTimer.cancel();
                                }
                            }, 500);
                        }
                        Log.d("mindgame", "outside for ");
                        i++;
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mScreenStateReceiver);
        // A round clock left running would show its time-up dialog on this closed screen.
        timer.cancel();
        // MediaPlayer.create gives null when the sound can't be played.
        if (mp_beep != null) {
            mp_beep.release();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    /**
     * Pauses the ad view, if one was loaded by pressing start, while the screen is in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    /**
     * Resumes the ad view paused in onPause, if one exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Adds one to the static game count. onCreate calls it once per launch, after the extras have
     * set or reset the count.
     */
    public void countGame() {
        Log.d("mindgame", "inside validate");
        Log.d("mindgame", "inside if");
        noOfGame++;
        Log.d("mindgame", "NoOFGame " + noOfGame);
    }

    /**
     * The round clock. Each tick redraws the remaining time and its colour; the finish sets "0:0",
     * which blocks taps, and shows the time-up dialog.
     */
    @SuppressWarnings({"deprecation", "ResourceType"})
    public class memTimer extends CountDownTimer {

        public memTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressWarnings("WrongConstant")
        @Override
        public void onFinish() {
            // Sets the text that the start and tap handlers check to ignore further input.
            tvTimeView.setText("0:0");
            // Taps made before time ran out must not count towards the next round.
            noOfButtons = 0;
            // A dialog with no title, built from the time-up layout, which only closes through its
            // button.
            final Dialog dialog = new Dialog(level2.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.activity_time_up);
            // Touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
            String font = "fonts/audiowide.ttf";
            Typeface tf1 = Typeface.createFromAsset(getAssets(), font);
            TextView textView = (TextView) dialog.findViewById(R.id.textView1);
            textView.setTypeface(tf1);
            final ImageButton declineButton = (ImageButton) dialog.findViewById(R.id.imageButton);
            // if decline button is clicked, close the custom dialog
            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close dialog
                    dialog.dismiss();
                    // CLEAR_TOP returns to NumberGame; if it is already in the task, the screens
                    // above it are finished.
                    Intent intent = new Intent(level2.this, NumberGame.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            dialog.show();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // startTime is the static value at tick time, which matches this clock's length unless
            // a later launch has changed it.
            timeElapsed = startTime - millisUntilFinished;
            // The checks run in order, so later ones override earlier ones. For example, 25
            // seconds left sets green, then orange; 8 seconds ends red.
            if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) <= 60) {
                tvTimeView.setTextColor(Color.GREEN);
            }
            if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) <= 30) {
                tvTimeView.setTextColor(Color.parseColor("#ff8000"));
            }
            if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) <= 10) {
                tvTimeView.setTextColor(Color.RED);
            }
            // Minutes, a colon, then total whole seconds. For example, 45000 ms shows "0:45" and
            // 800 ms shows "0:0".
            tvTimeView.setText(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) + ":" + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
        }
    }

    /**
     * The preview countdown. It only updates tvTimerView and does not itself start the round; the
     * Worker thread's message does that.
     */
    public class memTimer1 extends CountDownTimer {
        public memTimer1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Leaves the preview display at zero; mainHandler hides this view when the round
            // starts.
            tvTimerView.setText("0:0");


        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Same format as the round clock, for example 7000 ms left shows "0:7".
            tvTimerView.setText(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) + ":" + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
        }
    }

    /**
     * Asks before leaving. The dialog can only be closed with Yes or No.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit Level 2 ???")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Yes sets every static back to a new run's values (no taps, score 0, 5
                        // lives, game count 0, 60-second round), so a later launch without extras
                        // starts fresh.
                        noOfButtons = 0;
                        Score = 0;
                        life = 5;
                        noOfGame = 0;
                        startTime = 60000;
                        Intent intent = new Intent(getBaseContext(), NumberGame.class);
                        // CLEAR_TOP returns to NumberGame, and finish closes this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // No closes the dialog and the round goes on.
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Rebuilds the expected order from the six dealt fields. For example, 42, 7, 90, 15, 58, 23
     * becomes [7, 15, 23, 42, 58, 90], so 7 must be tapped first.
     */
    public void sortValues() {
        Log.d("mindgame", "in test ");
        // Clearing first removes anything left from an earlier deal, so the list holds exactly six
        // entries.
        sortedValues.clear();
        sortedValues.add(value);
        sortedValues.add(value1);
        sortedValues.add(value2);
        sortedValues.add(value3);
        sortedValues.add(value4);
        sortedValues.add(value5);
        // Integers sort in ascending numeric order, which sets the tap order.
        Collections.sort(sortedValues);
        Log.d("mindgame", "values sorted ");
    }

    /**
     * Each time the window gains focus, for example after a dialog closes, a fuller set of
     * full-screen flags including IMMERSIVE_STICKY is applied again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Supplies the 5000 ms wait between the timer firing and the numbers being hidden, then sends
     * one message to MyLooper's handler.
     */
    private class Worker extends Thread {
        public void run() {
            Log.d("mindgame", "in worker thread ");
            try {
                Log.d("mindgame", "main handler ");
                // Combined with the 3000 ms timer delay, this gives the 8000 ms preview. If
                // interrupted, the wait is cut short and the message is still sent.
                Thread.sleep(5000);
                Log.d("mindgame", "aftr sleep");
            } catch (InterruptedException e) {
                Log.d("mindgame", "exception: " + e);
            }
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("text", "New data");
            message.setData(bundle);
            // Goes to the handler that MyLooper sets on its own thread. Both threads are started
            // together, and this line runs after the sleep.
            handler.sendMessage(message);
            Log.d("mindgame", "in worker thread end ");
        }
    }

    /**
     * A background thread with its own message loop. Its handler receives Worker's message and
     * passes it on to mainHandler on the main thread.
     */
    private class MyLooper extends Thread {
        @Override
        public void run() {
            // prepare must run before the Handler below is created, so that the handler binds to
            // this thread's looper.
            Looper.prepare();
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        Log.d("mindgame", "in looper thread handler");
                        // An empty message; mainHandler does not read its content, only its
                        // arrival.
                        mainHandler.sendEmptyMessage(0);
                        // The main handler has already been sent its message, so this sleep only
                        // delays the end of this thread.
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Worker sends one message a round, so the thread ends after it.
                    getLooper().quit();
                }
            };
            // Blocks and handles messages until getLooper().quit() runs in the handler above.
            Looper.loop();
            // This thread was made with no Runnable, so Thread.run does nothing here.
            super.run();
        }
    }
}
