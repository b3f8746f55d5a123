/*
 * Runs one round of a number-ordering game. After a five-second preview, four balloon buttons show
 * distinct random numbers, their text is hidden, and the player must tap them from smallest to
 * largest before the countdown ends. Tapping Start draws the numbers, sorts a copy into
 * sortedValues, and launches Worker and MyLooper. Worker's message passes through MyLooper's
 * handler to mainHandler on the main thread, which starts the memTimer countdown and enables the
 * buttons. Four correct taps open Game_Won, a wrong tap opens GameFail, and the countdown's end
 * shows a time-up dialog. Score, life, noOfGame and noOfButtons are static, so they carry across
 * instances of this screen until an intent flag or the back-press exit resets them.
 */
package galtania.wizroots.galtania.number;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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

public class NumberStart extends BaseActivty {
    /**
     * Not used by the listeners or by mainHandler: onCreate declares its own final local array of
     * the same name, which shadows this field inside that method.
     */
    Button buttons[]=new Button[4];
    /**
     * The four numbers drawn on Start, one per button in index order. They are pairwise distinct
     * once the re-roll loops have run.
     */
    int value,value1,value2,value3;
    /**
     * Ascending copy of value to value3, filled by sortValues. Each correct tap removes its head,
     * so index 0 is the next number that must be picked.
     */
    ArrayList<Integer> sortedValues=new ArrayList<Integer>();

    Button start;
    View decorView;
    /**
     * Main round countdown, built in onCreate from startTime and started by mainHandler's first
     * message; its onFinish shows the time-up dialog.
     */
    private memTimer timer;
    /**
     * Five-second preview countdown started by the Start tap. It only writes text; the switch to
     * the real round comes from Worker's own 5000 ms sleep.
     */
    private memTimer1 previewCountdown;
    /**
     * Assigned on the MyLooper thread inside its run method; Worker sends its one message for the
     * round here.
     */
    private Handler handler;
    final int flag=0;
    /**
     * Index into sortedValues used by the tap handlers. Each handler resets it to 0 before
     * checking, so the i++ after a check does not carry into the next tap.
     */
    int i=0;
    /**
     * Static, so these survive when this activity is recreated or relaunched within the same
     * process. The flag, flag3 and flag4 extras and the back-press exit reset them. noOfButtons
     * counts correct taps in the current round, from 0 to 4.
     */
    static int noOfButtons=0,Score=0,life=5,id,noOfGame=0;
    /**
     * startTime is the round length in milliseconds (60000 is one minute) and is overwritten by a
     * "time" extra. startt is the 5000 ms preview before the numbers are hidden.
     */
    static long startTime=60000,startt=5000;
    /**
     * Guard for the tap handlers: each tap raises it to 1, and the while loop body runs once and
     * puts it back to 0.
     */
    int flags=0;
    String vibrate_check,beep_check;
    Vibrator vibe;
    public MediaPlayer mp_beep;
    MediaPlayer mp1;

    TextView tvTimeView,tvScoreView,tvHighScoreView,tvNoOfGame;

    TextView tvTime,tvScore,tvhighScore,tvGame,tvTimerView;

    private long timeElapsed;

    /**
     * Tick interval in milliseconds for both countdowns, so the time text is refreshed roughly
     * every 4 ms.
     */
    static final int interval=4;

    /**
     * Points for a fully correct round; it is set to 10 just before being added to Score.
     */
    int increment=0;

    /**
     * Stays null until Start is tapped, which is why onPause, onResume and onDestroy check it
     * first.
     */
    private AdView mAdView;

    MediaPlayer mp;

    /**
     * False until mainHandler's first message starts the round timer. A message that arrives while
     * it is true cancels the timer and closes the screen.
     */
    private Boolean timer_flag=false;

    /**
     * Registered in onCreate for screen on and off broadcasts and unregistered in onDestroy; the
     * two calls must stay paired.
     */
    BroadcastReceiver mScreenStateReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // setup comes ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

    super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_start2);


        mScreenStateReceiver = new BroadcastMusic() ;
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStateReceiver, screenStateFilter);

        // Final locals so that the anonymous listeners and mainHandler can capture them; these,
        // not the field, are the arrays the game uses. btnLife holds six markers, and the sixth is
        // hidden below.
        final Button buttons[] = new Button[4];
        final Button btnLife[]=new Button[6];

        Log.d("mindgame","IN NUMBER START    ");

        Log.d("mindgame","noof game "+noOfGame+" score"+Score+" life"+life);

        // flag, flag3 and flag4 each do the same full reset to a fresh level: one minute, round 0,
        // score 0, five lives. They are checked before the "time" extra, so a time passed
        // alongside one of them still takes effect.
        int flag=getIntent().getIntExtra("flag",0);

        if(flag==1){
            startTime=60000;
            noOfGame=0;
            Score=0;
            life=5;
        }

        int flagFromFail = getIntent().getIntExtra("flagFromFail",0);

        // Restores the round number and lives passed under "no" and "life". A missing "life" extra
        // gives 0, which paints all five markers black and makes Start draw no numbers.
        if(flagFromFail==2){
            noOfGame = getIntent().getIntExtra("no",0);
            life= getIntent().getIntExtra("life",0);
        }

        int flag3 = getIntent().getIntExtra("flag3",0);

        if(flag3==1){
            startTime=60000;
            noOfGame=0;
            Score=0;
            life=5;
        }

        int flag4 = getIntent().getIntExtra("flag4",0);

        if(flag4==1){
            startTime=60000;
            noOfGame=0;
            Score=0;
            life=5;
        }

        // With no "time" extra, or one without a colon, startTime keeps whatever the static field
        // already holds from an earlier round or reset. Example: "0:45" gives digits "045", which
        // parses to 45 and scales to 45000 ms.
        String tempTime=getIntent().getStringExtra("time");

        // The remaining time arrives as "m:s"; its digits are joined and read as seconds
        if(tempTime!=null&&tempTime.contains(":")) {
            String parts[] = tempTime.split(":");
            String minutes=parts[0];
            String seconds=parts[1];

            String digits=minutes+seconds;

            Log.d("mindgame", "temp3" + digits);
            Log.d("mindgame", "temp2" + seconds);


            Log.d("mindgame", "temp3 " + digits);

            startTime = Long.parseLong(digits);
            startTime = startTime * 1000;
        }

        btnLife[0]=(Button)findViewById(R.id.btnLife1);
        btnLife[1]=(Button)findViewById(R.id.btnLife2);
        btnLife[2]=(Button)findViewById(R.id.btnLife3);
        btnLife[3]=(Button)findViewById(R.id.btnLife4);
        btnLife[4]=(Button)findViewById(R.id.btnLife5);
        btnLife[5]=(Button)findViewById(R.id.btnLife6);

        buttons[0]=(Button)findViewById(R.id.btnNumber1);
        buttons[1]=(Button)findViewById(R.id.btnNumber2);
        buttons[2]=(Button)findViewById(R.id.btnNumber3);
        buttons[3]=(Button)findViewById(R.id.btnNumber4);

        // Black text shows the numbers. mainHandler later makes the text transparent to hide them,
        // and a tapped button turns it black again.
        buttons[0].setTextColor(getResources().getColor(android.R.color.black));
        buttons[1].setTextColor(getResources().getColor(android.R.color.black));
        buttons[2].setTextColor(getResources().getColor(android.R.color.black));
        buttons[3].setTextColor(getResources().getColor(android.R.color.black));

        tvScoreView=(TextView)findViewById(R.id.tvScoreView);
        tvNoOfGame=(TextView)findViewById(R.id.tvNoOfGame);
        tvHighScoreView=(TextView)findViewById(R.id.tvHighScoreView);


        tvScore=(TextView)findViewById(R.id.tvScore);

        // Score can drop below zero after wrong taps, but it is never displayed below 0.
        if(Score<=0) {
            tvScoreView.setText(String.valueOf(0));
        }
        else
            tvScoreView.setText(String.valueOf(Score));

        tvTime=(TextView)findViewById(R.id.tvTime);
        tvTimeView=(TextView)findViewById(R.id.tvTimeView);
        tvTimerView=(TextView)findViewById(R.id.tvTimerView);
        tvhighScore=(TextView)findViewById(R.id.tvHighScore);
        tvGame=(TextView)findViewById(R.id.tvGame);


        Log.d("mindgame","buttons are created");

        Log.d("mindgame","buttons are disabled");
        buttons[0].setBackgroundResource(R.drawable.balloon_blue);
        buttons[1].setBackgroundResource(R.drawable.balloon_blue);
        buttons[2].setBackgroundResource(R.drawable.balloon_blue);
        buttons[3].setBackgroundResource(R.drawable.balloon_blue);
        // The buttons stay disabled through the preview, so no tap is checked before the round
        // timer runs and the numbers are hidden.
        buttons[0].setEnabled(false);
        buttons[1].setEnabled(false);
        buttons[2].setEnabled(false);
        buttons[3].setEnabled(false);
        buttons[0].setClickable(false);
        buttons[1].setClickable(false);
        buttons[2].setClickable(false);
        buttons[3].setClickable(false);

        // Both timers are built here but started later: previewCountdown by the Start tap and
        // timer by mainHandler.
        timer=new memTimer(startTime,interval);
        previewCountdown=new memTimer1(startt,interval);
        // Runs on every creation, so the round shown is one past the stored count. A restored "no"
        // of 2 displays as 3 / 5.
        countGame();

        String count=String.valueOf(TimeUnit.MILLISECONDS.toSeconds(startTime));
        // Seeds the time text as "0:" plus whole seconds, so 60000 ms gives "0:60". firstTime
        // reads this exact text, so it must be set before that call.
        tvTimeView.setText("0:"+count);
        firstTime();

        count=String.valueOf(TimeUnit.MILLISECONDS.toSeconds(startt));
        // The preview starts at "0:5" for a startt of 5000 ms. The round time text stays hidden
        // until mainHandler shows it.
        tvTimerView.setText("0:"+count);
        tvTime.setVisibility(View.GONE);
        tvTimeView.setVisibility(View.GONE);


        tvNoOfGame.setText(noOfGame+" / 5");
        start=(Button)findViewById(R.id.btnStart);

        String timerFont="fonts/digital.ttf";
        Typeface tf = Typeface.createFromAsset(getAssets(), timerFont);

        tvTimeView.setTypeface(tf);
        tvTimerView.setTypeface(tf);
        String font="fonts/audiowide.ttf";
        Typeface tf1 = Typeface.createFromAsset(getAssets(), font);
        tvScore.setTypeface(tf1);
        tvScoreView.setTypeface(tf1);
        tvHighScoreView.setTypeface(tf1);
        tvhighScore.setTypeface(tf1);
        tvNoOfGame.setTypeface(tf1);
        tvGame.setTypeface(tf1);

        // Only five life markers are used. Lost lives are painted black from the right: life 3
        // blackens indices 4 and 3, and life 0 blackens all five. Any other value, including 5 or
        // a negative one, leaves every marker unchanged.
        btnLife[5].setVisibility(View.GONE);
        if(life==4){
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
        }
        else if(life==3){
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
        }
        else if(life==2){
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
            btnLife[2].setBackgroundResource(R.drawable.shapes_black);
        }
        else if(life==1){
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
            btnLife[2].setBackgroundResource(R.drawable.shapes_black);
            btnLife[1].setBackgroundResource(R.drawable.shapes_black);
        }
        else if(life==0){
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
            btnLife[2].setBackgroundResource(R.drawable.shapes_black);
            btnLife[1].setBackgroundResource(R.drawable.shapes_black);
            btnLife[0].setBackgroundResource(R.drawable.shapes_black);
        }


        // Each row overwrites the text, so the last score in the returned list is the one shown.
        // An empty list leaves the layout's own text.
        DataBaseHandler db=new DataBaseHandler(this);
       List<GaltaNia> mem=db.getHighestScore();

        for (GaltaNia cn : mem) {
            tvHighScoreView.setText(""+cn.getScore());
        }

        // First message starts the game timer, a second one ends the round
        mainHandler = new Handler() {
            // Created on the main thread with no Looper argument, so it binds to the main looper.
            // This method therefore runs on the UI thread even though the message is sent from
            // MyLooper's thread.
            public void handleMessage(Message msg) {
                // The preview's message can come after the screen was closed: start nothing then.
                if(isDestroyed())
                    return;
                // Rounds 1 to 5 go through the start/stop toggle. Past round 5 the timer is not
                // touched, but the buttons below are still enabled.
                if(noOfGame<=5){
                    if(timer_flag==false) {
                        tvTimeView.setVisibility(View.VISIBLE);
                        tvTimerView.setVisibility(View.GONE);
                        timer.start();
                        timer_flag=true;
                    }
                    else {
                        timer_flag=false;
                        timer.cancel();
                        finish();
                    }
                }
                // The 800 ms sleep blocks the main thread before the buttons are revealed, so
                // nothing on screen updates during it.
                try {
                    Log.d("mindgame","main handler ");
                    Thread.sleep(800);
                    Log.d("mindgame","aftr sleep");


                    // Each button is enabled with transparent text, so the numbers seen during the
                    // preview are now hidden and must be recalled.
                    buttons[0].setBackgroundResource(R.drawable.balloon_blue);
                    buttons[0].setEnabled(true);
                    buttons[0].setClickable(true);
                    buttons[0].setTextColor(getResources().getColor(android.R.color.transparent));

                    Log.d("mindgame","button1 blue");
                    buttons[1].setBackgroundResource(R.drawable.balloon_blue);
                    buttons[1].setEnabled(true);
                    buttons[1].setClickable(true);
                    buttons[1].setTextColor(getResources().getColor(android.R.color.transparent));
                    Log.d("mindgame","button1 blue");

                    buttons[2].setBackgroundResource(R.drawable.balloon_blue);
                    buttons[2].setEnabled(true);
                    buttons[2].setClickable(true);
                    buttons[2].setTextColor(getResources().getColor(android.R.color.transparent));
                    Log.d("mindgame","button1 blue");

                    buttons[3].setBackgroundResource(R.drawable.balloon_blue);
                    buttons[3].setEnabled(true);
                    buttons[3].setClickable(true);
                    buttons[3].setTextColor(getResources().getColor(android.R.color.transparent));
                    Log.d("mindgame","button1 blue");



                    ColorDrawable buttonColor = (ColorDrawable) buttons[0].getBackground();
                    int colorId = buttonColor.getColor();
                    if (colorId == Color.BLUE) {
                        buttons[0].setEnabled(true);
                        buttons[0].setClickable(true);
                    }
                    ColorDrawable buttonColor1 = (ColorDrawable) buttons[1].getBackground();
                    int colorId1 = buttonColor1.getColor();
                    if (colorId1 == Color.BLUE) {
                        buttons[1].setEnabled(true);
                        buttons[1].setClickable(true);
                    }
                    ColorDrawable buttonColor2 = (ColorDrawable) buttons[2].getBackground();
                    int colorId2 = buttonColor2.getColor();
                    if (colorId2 == Color.BLUE) {
                        buttons[2].setEnabled(true);
                        buttons[2].setClickable(true);
                    }
                    ColorDrawable buttonColor3 = (ColorDrawable) buttons[3].getBackground();
                    int colorId3 = buttonColor3.getColor();
                    if (colorId3 == Color.BLUE) {
                        buttons[3].setEnabled(true);
                        buttons[3].setClickable(true);
                    }


                }catch (Exception e){
                    // Any exception from the sleep or the button setup is only logged; the round
                    // goes on with whatever state had been reached.
                    Log.d("mindgame","exception: "+e);
                }


                Log.d("mindgame","NoOFGame "+noOfGame);

            }
        };

            // Start path: begin the preview and load the banner ad. Then, if lives are left, draw
            // the numbers, fill sortedValues and launch the two threads that end the preview after
            // 5 s.
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    {

                        // The preview countdown and the ad load run even when life is 0. In that
                        // case no numbers are drawn and no Worker runs, so mainHandler gets no
                        // message.
                        previewCountdown.start();
                        mAdView = (AdView) findViewById(R.id.ad_view);
                        mAdView.setVisibility(View.VISIBLE);
                        AdRequest adRequest = new AdRequest.Builder()
                                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                                .build();
                        mAdView.loadAd(adRequest);

                        if (tvTimeView.getText() != "0:0") {

                            {

                                buttons[0].setEnabled(false);
                                buttons[1].setEnabled(false);
                                buttons[2].setEnabled(false);
                                buttons[3].setEnabled(false);

                                if (life != 0) {
                                    Log.d("mindgame", "start clicked");

                                    buttons[0].setEnabled(false);
                                    buttons[1].setEnabled(false);
                                    buttons[2].setEnabled(false);
                                    buttons[3].setEnabled(false);
                                    // The first draws use shifted ranges: 1 to 100, 2 to 101, 3 to
                                    // 102 and 4 to 103. Re-rolls use 1 to 100, so a shown number
                                    // can be as high as 103.
                                    Random Rand = new Random();
                                    value = Rand.nextInt(100) + 1;
                                    value1 = Rand.nextInt(100) + 2;
                                    value2 = Rand.nextInt(100) + 3;
                                    value3 = Rand.nextInt(100) + 4;
                                    Log.d("mindgame", "assigning values  ");

                                    buttons[0].setBackgroundResource(R.drawable.balloon_blue);
                                    buttons[1].setBackgroundResource(R.drawable.balloon_blue);
                                    buttons[2].setBackgroundResource(R.drawable.balloon_blue);
                                    buttons[3].setBackgroundResource(R.drawable.balloon_blue);
                                    buttons[0].setText(String.valueOf(value));
                                    buttons[1].setText(String.valueOf(value1));
                                    buttons[2].setText(String.valueOf(value2));
                                    buttons[3].setText(String.valueOf(value3));

                                    // Re-roll until all four numbers differ
                                    while (value == value1 || value == value2 || value == value3) {
                                        value = Rand.nextInt(100) + 1;
                                        buttons[0].setText(String.valueOf(value));
                                    }
                                    // Each loop makes its own number differ from the other three
                                    // as they stand, and later loops only change later numbers, so
                                    // every pair ends distinct. Example: 5, 5, 9, 9 could become
                                    // 12, 5, 30, 9.
                                    while (value1 == value || value1 == value2 || value1 == value3) {
                                        value1 = Rand.nextInt(100) + 1;
                                        buttons[1].setText(String.valueOf(value1));
                                    }
                                    while (value2 == value || value2 == value1 || value2 == value3) {
                                        value2 = Rand.nextInt(100) + 1;
                                        buttons[2].setText(String.valueOf(value2));
                                    }
                                    while (value3 == value || value3 == value1 || value3 == value2) {
                                        value3 = Rand.nextInt(100) + 1;
                                        buttons[3].setText(String.valueOf(value3));
                                    }

                                    buttons[0].setBackgroundResource(R.drawable.balloon_blue);
                                    buttons[1].setBackgroundResource(R.drawable.balloon_blue);
                                    buttons[2].setBackgroundResource(R.drawable.balloon_blue);
                                    buttons[3].setBackgroundResource(R.drawable.balloon_blue);

                                    // Start is hidden after one use, so each screen launches a
                                    // single pair of Worker and MyLooper threads.
                                    start.setEnabled(false);
                                    start.setVisibility(View.GONE);

                                    // The buttons stay non-clickable until mainHandler reveals the
                                    // round, so taps during the preview are ignored.
                                    buttons[0].setClickable(false);
                                    buttons[1].setClickable(false);
                                    buttons[2].setClickable(false);
                                    buttons[3].setClickable(false);

                                    Log.d("mindgame", "calling test");
                                    // Must run after the re-roll loops, so that sortedValues holds the
                                    // final numbers shown on the buttons.
                                    sortValues();

                                    // MyLooper must have created the handler field before Worker's
                                    // 5000 ms sleep ends, because Worker posts to that field.
                                    new MyLooper().start();

                                    new Worker().start();

                                }
                            }
                        }
                    }
                }
            });



        // Tap check for the first balloon; the other three listeners repeat it for their own
        // buttons. A tap shows the number in green at once, then compares it with the smallest
        // number left.
        buttons[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                if (tvTimeView.getText() != "0:0") {
                    Log.d("mindgame", "in check");

                    flags++;

                    final String v = buttons[0].getText().toString();

                    // The number is read back from the button text, which holds the final
                    // re-rolled value.
                    final int picked = Integer.parseInt(v);

                    Log.d("mindgame", "in check b4 4");

                    // The pick is always checked against index 0, the smallest number still left
                    // in sortedValues. Earlier correct picks have already been removed from the
                    // front.
                    i = 0;
                    while (flags == 1) {

                        Log.d("mindgame", "in check in side for ");

                        flags = 0;

                        buttons[0].setBackgroundResource(R.drawable.balloon_green);
                        buttons[0].setTextColor(getResources().getColor(android.R.color.black));

                        Log.d("mindgame", "value of v: " + v + " c " + sortedValues.get(i) + sortedValues);

                        // The smallest remaining number must be picked next
                        if (picked == sortedValues.get(i)) {

                            // Example: buttons showing 42, 7, 88, 15 give sortedValues [7, 15, 42,
                            // 88]. Tapping 7 matches and removes it, leaving 15 as the next
                            // required pick.
                            noOfButtons++;
                            buttons[0].setBackgroundResource(R.drawable.balloon_green);
                            buttons[0].setEnabled(false);
                            buttons[0].setTextColor(getResources().getColor(android.R.color.black));
                            Log.d("mindgame", "no of buttons: " + noOfButtons);

                            // Fourth correct tap: stop the countdown, reset the tap count for the
                            // next round, add 10 points, and open Game_Won with the remaining time
                            // text, score, lives and round number.
                            if (noOfButtons == 4) {

                                timer.cancel();
                                // Read right after cancel, so this is the time left at the last
                                // tick.
                                String time = tvTimeView.getText().toString();
                                noOfButtons = 0;

                                increment = 10;
                                Score += increment;

                                tvScoreView.setText(String.valueOf(Score));

                                Log.d("mindgame", "value of v: " + v + " c " + sortedValues.get(i) + sortedValues);

                                Context context = getBaseContext();

                                Intent intent = new Intent(context, Game_Won.class);

                                intent.putExtra("time", time);
                                intent.putExtra("score", Score);
                                intent.putExtra("life", life);
                                intent.putExtra("noOfGame",noOfGame);

                                Log.d("mindgame","value passed to game won"+"\ntime "+time+"\nscore "+Score+"\nlife "+life+"\nno of games "+noOfGame);

                                startActivity(intent);
                            }
                            // Also runs after the win branch, so the list is empty once all four
                            // numbers are picked.
                            sortedValues.remove(i);

                        } else {
                            Log.d("sham","id"+view.getId());
                            // Wrong tap: the balloon is hidden, every button is disabled, and a
                            // burst of 30 pink star particles is shot from this button.
                            buttons[0].setVisibility(View.GONE);


                            buttons[0].setEnabled(false);
                            buttons[1].setEnabled(false);
                            buttons[2].setEnabled(false);
                            buttons[3].setEnabled(false);

                            new ParticleSystem(NumberStart.this, 60, R.drawable.star_pink, 10000)
                                    .setSpeedRange(0.2f, 0.5f)
                                    .oneShot(buttons[0], 30);

                            // One life and one point are lost per miss. Score may go negative (0
                            // becomes -1), though the display stops at 0.
                            life--;
                            Score--;

                            if (Score <= 0) {
                                tvScoreView.setText(String.valueOf(0));
                            } else
                                tvScoreView.setText(String.valueOf(Score));

                            // Here timer is still the memTimer field. The java.util.Timer declared
                            // below shadows that name for the rest of this block, so
                            // timer.cancel() inside the task stops the java.util.Timer.
                            timer.cancel();
                            final String time = tvTimeView.getText().toString();
                            Log.d("mindgame", "game fail timer value " + time);

                            // GameFail opens 500 ms later from the Timer's background thread, so
                            // the burst plays on this screen first; noOfButtons is reset there
                            // too.
                            Timer timer = new Timer();
                            TimerTask timerTask = new TimerTask() {
                                @Override
                                public void run() {

                                    Intent i = new Intent(getBaseContext(), GameFail.class);
                                    i.putExtra("noOfGame", noOfGame);
                                    i.putExtra("time", time);
                                    i.putExtra("score", Score);
                                    i.putExtra("life", life);

                                    Log.d("mindgame", "NoOFGame " + noOfGame);

                                    noOfButtons = 0;

                                    startActivity(i);
                                    // One task only: end this Timer's thread.
                                    timer.cancel();
                                }
                            };
                            timer.schedule(timerTask, 500);
                        }
                        Log.d("mindgame", "outside for ");
                        i++;
                    }
                }
            }
        });

        // Same ordered check for the second balloon; a correct tap removes index 0 of
        // sortedValues, and a miss ends the round through GameFail.
        buttons[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                if(tvTimeView.getText()!="0:0") {

                    Log.d("mindgame","in check");

                    flags++;

                    final String v = buttons[1].getText().toString();

                    // A tap is only accepted after mainHandler has made the button clickable, by
                    // which point the final re-rolled number is on it.
                    final int picked = Integer.parseInt(v);

                    Log.d("mindgame","in check b4 4");

                    i = 0;
                    while (flags == 1) {

                        Log.d("mindgame", "in check in side for ");

                        flags = 0;

                        buttons[1].setBackgroundResource(R.drawable.balloon_green);
                        buttons[1].setTextColor(getResources().getColor(android.R.color.black));

                        Log.d("mindgame","value of v: "+v+ " c " +sortedValues.get(i)+sortedValues);

                        // Compared with the current smallest number. After one correct tap on 7 in
                        // the earlier example, this button must show 15 to match.
                        if (picked == sortedValues.get(i)) {

                            noOfButtons++;
                            buttons[1].setBackgroundResource(R.drawable.balloon_green);
                            buttons[1].setEnabled(false);
                            buttons[1].setTextColor(getResources().getColor(android.R.color.black));
                            Log.d("mindgame", "no of buttons: " + noOfButtons);

                            if (noOfButtons == 4) {

                                timer.cancel();
                                String time = tvTimeView.getText().toString();
                                noOfButtons = 0;

                                increment=10;
                                Score+=increment;

                                tvScoreView.setText(String.valueOf(Score));

                                Log.d("mindgame","value of v: "+v+ " c " +sortedValues.get(i)+sortedValues);

                                Context context = getBaseContext();
                                Intent intent = new Intent(context, Game_Won.class);

                                intent.putExtra("time", time);
                                intent.putExtra("score", Score);
                                intent.putExtra("life", life);
                                intent.putExtra("noOfGame",noOfGame);

                                Log.d("mindgame","value passed to game won"+"\ntime "+time+"\nscore "+Score+"\nlife "+life+"\nno of games "+noOfGame);


                                startActivity(intent);
                            }
                            // Drops the matched number so the next tap is compared with the
                            // following one in ascending order.
                            sortedValues.remove(i);

                        } else  {
                            Log.d("sham","id"+view.getId());
                            // Wrong tap: the balloon is hidden and all four buttons are disabled,
                            // so no further taps count in this round.
                            buttons[1].setVisibility(View.GONE);

                            buttons[0].setEnabled(false);
                            buttons[1].setEnabled(false);
                            buttons[2].setEnabled(false);
                            buttons[3].setEnabled(false);

                            new ParticleSystem(NumberStart.this, 60, R.drawable.star_pink, 10000)
                                    .setSpeedRange(0.2f, 0.5f)
                                    .oneShot(buttons[1], 30);

                            // A miss costs one life and one point; the life markers reflect the
                            // new value when the next NumberStart is created.
                            life--;
                            Score--;

                            if(Score<=0) {
                                tvScoreView.setText(String.valueOf(0));
                            }
                            else
                                tvScoreView.setText(String.valueOf(Score));

                            timer.cancel();
                            final String time=tvTimeView.getText().toString();
                            Log.d("mindgame","game fail timer value "+time);


                            // This local java.util.Timer shadows the memTimer field from here on,
                            // so the cancel in the task ends this one-shot Timer's thread.
                            Timer timer = new Timer();
                            TimerTask timerTask = new TimerTask() {
                                @Override
                                public void run() {

                                    Intent i = new Intent(getBaseContext(), GameFail.class);
                                    i.putExtra("noOfGame",noOfGame);
                                    i.putExtra("time",time);
                                    i.putExtra("score",Score);
                                    i.putExtra("life",life);
                                    Log.d("mindgame","NoOFGame "+noOfGame);
                                    noOfButtons=0;

                                    startActivity(i);
                                    // One task only: end this Timer's thread.
                                    timer.cancel();
                                }
                            };
                            timer.schedule(timerTask, 500);


                        }
                        Log.d("mindgame", "outside for ");
                        i++;
                    }
                }
            }
        });

        // Same ordered check for the third balloon, against the head of sortedValues.
        buttons[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                if(tvTimeView.getText()!="0:0") {

                    Log.d("mindgame","in check");

                    flags++;

                    final String v = buttons[2].getText().toString();

                    final int picked = Integer.parseInt(v);

                    Log.d("mindgame","in check b4 4");

                    i = 0;
                    while (flags == 1) {

                        Log.d("mindgame", "in check in side for ");

                        flags = 0;

                        buttons[2].setBackgroundResource(R.drawable.balloon_green);
                        buttons[2].setTextColor(getResources().getColor(android.R.color.black));

                        Log.d("mindgame","value of v: "+v+ " c " +sortedValues.get(i)+sortedValues);

                        // Matches only when this button's number is the smallest one still in
                        // sortedValues.
                        if (picked == sortedValues.get(i)) {

                            noOfButtons++;
                            buttons[2].setBackgroundResource(R.drawable.balloon_green);
                            buttons[2].setEnabled(false);
                            buttons[2].setTextColor(getResources().getColor(android.R.color.black));
                            Log.d("mindgame", "no of buttons: " + noOfButtons);

                            // Reaching 4 means every number was picked in ascending order, because
                            // each earlier tap had to match the head of the list.
                            if (noOfButtons == 4) {

                                timer.cancel();
                                String time = tvTimeView.getText().toString();
                                noOfButtons = 0;

                                increment=10;

                                Score+=increment;

                                tvScoreView.setText(String.valueOf(Score));

                                Log.d("mindgame","value of v: "+v+ " c " +sortedValues.get(i)+sortedValues);

                                Context context = getBaseContext();
                                Intent intent = new Intent(context, Game_Won.class);

                                intent.putExtra("time", time);
                                intent.putExtra("score", Score);
                                intent.putExtra("life", life);
                                intent.putExtra("noOfGame",noOfGame);

                                Log.d("mindgame","value passed to game won"+"\ntime "+time+"\nscore "+Score+"\nlife "+life+"\nno of games "+noOfGame);


                                startActivity(intent);
                            }
                            // Removing index 0 keeps the list ascending, with the next required
                            // number at its front.
                            sortedValues.remove(i);

                        } else  {

                            Log.d("sham","id"+view.getId());
                            // Wrong tap: hide this balloon, disable all buttons, play the burst
                            // and lose a life and a point.
                            buttons[2].setVisibility(View.GONE);

                            buttons[0].setEnabled(false);
                            buttons[1].setEnabled(false);
                            buttons[2].setEnabled(false);
                            buttons[3].setEnabled(false);


                            new ParticleSystem(NumberStart.this, 60, R.drawable.star_pink, 10000)
                                    .setSpeedRange(0.2f, 0.5f)
                                    .oneShot(buttons[2], 30);

                            life--;
                            Score--;

                            if(Score<=0) {
                                tvScoreView.setText(String.valueOf(0));
                            }
                            else
                                tvScoreView.setText(String.valueOf(Score));

                            timer.cancel();
                            final String time=tvTimeView.getText().toString();
                            Log.d("mindgame","game fail timer value "+time);



                            // Named timer1 here, so unlike the other listeners it does not shadow
                            // the memTimer field; timer1.cancel() below ends this one-shot Timer.
                            Timer timer1 = new Timer();
                            TimerTask timerTask = new TimerTask() {
                                @Override
                                public void run() {

                                    Intent i = new Intent(getBaseContext(), GameFail.class);
                                    i.putExtra("noOfGame",noOfGame);
                                    i.putExtra("time",time);
                                    i.putExtra("score",Score);
                                    i.putExtra("life",life);
                                    Log.d("mindgame","NoOFGame "+noOfGame);
                                    noOfButtons=0;

                                    startActivity(i);
                                    // One task only: end this Timer's thread.
                                    timer1.cancel();
                                }
                            };
                            timer1.schedule(timerTask,500);


                        }
                        Log.d("mindgame", "outside for ");
                        i++;
                    }
                }
            }
        });

        // Same ordered check for the fourth balloon.
        buttons[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                if(tvTimeView.getText()!="0:0") {

                    Log.d("mindgame","in check");

                    flags++;

                    final String v = buttons[3].getText().toString();

                    final int picked = Integer.parseInt(v);

                    Log.d("mindgame","in check b4 4");

                    i = 0;
                    while (flags == 1) {

                        Log.d("mindgame", "in check in side for ");

                        flags = 0;

                        buttons[3].setBackgroundResource(R.drawable.balloon_green);
                        buttons[3].setTextColor(getResources().getColor(android.R.color.black));

                        Log.d("mindgame","value of v: "+v+ " c " +sortedValues.get(i)+sortedValues);

                        // A tapped button is also disabled, so the same number cannot be counted
                        // twice.
                        if (picked == sortedValues.get(i)) {

                            noOfButtons++;
                            buttons[3].setBackgroundResource(R.drawable.balloon_green);
                            buttons[3].setEnabled(false);
                            buttons[3].setTextColor(getResources().getColor(android.R.color.black));
                            Log.d("mindgame", "no of buttons: " + noOfButtons);

                            // The win check reads the static noOfButtons, which is shared by all
                            // four listeners and reset to 0 on a win, a miss, time-up and the
                            // back-press exit.
                            if (noOfButtons == 4) {

                                timer.cancel();
                                String time = tvTimeView.getText().toString();
                                noOfButtons = 0;

                                increment=10;
                                Score+=increment;

                                tvScoreView.setText(String.valueOf(Score));

                                Log.d("mindgame","value of v: "+v+ " c " +sortedValues.get(i)+sortedValues);

                                Context context = getBaseContext();
                                Intent intent = new Intent(context, Game_Won.class);

                                intent.putExtra("time", time);
                                intent.putExtra("score", Score);
                                intent.putExtra("life", life);
                                intent.putExtra("noOfGame",noOfGame);

                                Log.d("mindgame","value passed to game won"+"\ntime "+time+"\nscore "+Score+"\nlife "+life+"\nno of games "+noOfGame);


                                startActivity(intent);
                            }
                            // The list shrinks by one on each correct tap, from four numbers down
                            // to none.
                            sortedValues.remove(i);

                        } else {
                            Log.d("sham","id"+view.getId());
                            // Wrong tap: hide this balloon and stop all input for the round.
                            buttons[3].setVisibility(View.GONE);

                            buttons[0].setEnabled(false);
                            buttons[1].setEnabled(false);
                            buttons[2].setEnabled(false);
                            buttons[3].setEnabled(false);

                            new ParticleSystem(NumberStart.this, 60, R.drawable.star_pink, 10000)
                                    .setSpeedRange(0.2f, 0.5f)
                                    .oneShot(buttons[3], 30);

                            life--;
                            Score--;

                            if(Score<=0) {
                                tvScoreView.setText(String.valueOf(0));
                            }
                            else
                                tvScoreView.setText(String.valueOf(Score));

                            timer.cancel();
                            final String time=tvTimeView.getText().toString();
                            Log.d("mindgame","game fail timer value "+time);



                            // The local Timer named timer shadows the memTimer field in the rest
                            // of this block.
                            Timer timer = new Timer();
                            TimerTask timerTask = new TimerTask() {
                                @Override
                                public void run() {

                                    Intent i = new Intent(getBaseContext(), GameFail.class);
                                    i.putExtra("noOfGame", noOfGame);
                                    i.putExtra("time", time);
                                    i.putExtra("score", Score);
                                    i.putExtra("life", life);
                                    Log.d("mindgame","NoOFGame "+noOfGame);
                                    noOfButtons = 0;

                                    startActivity(i);
                                    // One task only: end this Timer's thread.
                                    timer.cancel();
                                }
                            };
                            timer.schedule(timerTask, 500);


                        }
                        Log.d("mindgame", "outside for ");
                        i++;
                    }
                }
            }
        });


    }


    /**
     * Shows the intro dialog only on a fresh level: score 0, five lives, and time text exactly
     * "0:60", which onCreate sets when startTime is 60000. A restored or shorter round skips it.
     */
    public void firstTime(){
        Log.d("mindgame","inside first");
        String timeText=tvTimeView.getText().toString();
        Log.d("mindgame","inside first"+timeText);

        if(Score==0&&timeText.equals("0:60")&&life==5) {
            String font = "fonts/audiowide.ttf";
            Typeface tf1 = Typeface.createFromAsset(getAssets(), font);

            final Dialog dialog = new Dialog(NumberStart.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.activity_first_time_alert);
            // The dialog closes only through its button, not by a tap outside it.
            dialog.setCanceledOnTouchOutside(false);

            TextView textView1;
            textView1 = (TextView) dialog.findViewById(R.id.textView1);

            TextView textView2;
            textView2 = (TextView) dialog.findViewById(R.id.textView2);

            TextView textView3;
            textView3 = (TextView) dialog.findViewById(R.id.textView3);

            textView1.setTypeface(tf1);
            textView2.setTypeface(tf1);
            textView3.setTypeface(tf1);



            // Cancel button click of custom layout
            Button declineButton = (Button) dialog.findViewById(R.id.button);
            // if decline button is clicked, close the custom dialog
            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close dialog
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Adds one to the static round count. onCreate calls it once per screen, before the count is
     * displayed.
     */
    public void countGame(){
        noOfGame+=1;
        Log.d("mindgame","NoOFGame "+noOfGame);

    }

    /**
     * Preview countdown. It only writes the remaining time into tvTimerView and does nothing on
     * finish; mainHandler, driven by Worker's sleep, is what ends the preview.
     */
    public class memTimer1 extends CountDownTimer{
        public memTimer1(long millisInFuture,long countDownInterval){
            super(millisInFuture,countDownInterval);
        }
        public void onFinish(){
        }
        /**
         * Shows whole minutes, then total seconds left; 4500 ms reads "0:4".
         */
        public void onTick(long millisUntilFinished){
            tvTimerView.setText(""+ TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)+":"
                    +TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
        }
    }


    /**
     * Round countdown started by mainHandler. Each tick updates the text and its colour, and
     * finishing shows the time-up dialog.
     */
    public class memTimer extends CountDownTimer{
        public  memTimer(long millisInFuture,long countDownInterval){
            super(millisInFuture,countDownInterval);
        }
        @Override
        public void onFinish(){
            tvTimeView.setText("0:0");
            // Picks made before time ran out must not count towards the next round.
            noOfButtons=0;

                // The time-up dialog closes only through its image button, which returns to
                // NumberGame.
                final Dialog dialog = new Dialog(NumberStart.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.activity_time_up);
                dialog.setCanceledOnTouchOutside(false);

                // Font path
                String font="fonts/audiowide.ttf";
                Typeface tf1 = Typeface.createFromAsset(NumberStart.this.getAssets(), font);
                TextView textView;
                textView=(TextView)dialog.findViewById(R.id.textView1);
                textView.setTypeface(tf1);


                // Cancel button
                ImageButton declineButton = (ImageButton) dialog.findViewById(R.id.imageButton);
                // if decline button is clicked, close the custom dialog
                declineButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close dialog
                        dialog.dismiss();

                        Intent i1 = new Intent(NumberStart.this,NumberGame.class);
                        // If NumberGame is already in the task, CLEAR_TOP closes the screens above
                        // it, this one included.
                        i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i1);
                    }
                });

                dialog.show();

        }

        @Override
        public void onTick(long millisUntilFinished){
            // Milliseconds used so far, e.g. 60000 - 45000 = 15000.
            timeElapsed = startTime-millisUntilFinished;
            // The checks run in order, so the last match sets the colour: 45 s is green, 20 s
            // orange and 8 s red. Above 60 s the colour is left unchanged.
            if(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)<=60) {
                tvTimeView.setTextColor(Color.GREEN);
            }
            if(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)<=30) {
                tvTimeView.setTextColor(Color.parseColor("#ff8000"));
            }
            if(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)<=10){
                tvTimeView.setTextColor(Color.RED);
            }
            tvTimeView.setText(""+ TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)+":"
                    +TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
        }
    }
    /**
     * Back asks for confirmation instead of leaving. Because the dialog is not cancelable, back or
     * an outside tap will not dismiss it; only Yes or No will.
     */
    public void onBackPressed() {
        // ask for exit confirmation while back key is pressed
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit Level 1 ???")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // yes button pressed, reset the level state

                                noOfButtons=0;
                                // Resets every static counter to a fresh level, so the next
                                // NumberStart begins at round 1 (countGame raises 0 to 1) with
                                // five lives and a full minute.
                                Score=0;
                                life=5;
                                noOfGame=0;
                                startTime=60000;

                                Intent i2 = new Intent(getBaseContext(),NumberGame.class);
                                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                startActivity(i2);
                                // finish() closes this screen even when NumberGame is not in the
                                // task for CLEAR_TOP to clear.
                                finish();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // no button pressed
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    // Stores the four numbers in ascending order, the order they must be picked in
    public void sortValues(){

        Log.d("mindgame","in test ");

        // Cleared first so leftovers from an earlier draw, such as numbers not yet picked, are
        // dropped. Example: 63, 21, 99, 4 sort to [4, 21, 63, 99].
        sortedValues.clear();
        sortedValues.add(value);
        sortedValues.add(value1);
        sortedValues.add(value2);
        sortedValues.add(value3);
        Collections.sort(sortedValues);

        Log.d("mindgame","values sorted ");

    }

    /**
     * Background thread with its own looper. It receives Worker's message, passes it on to
     * mainHandler and quits.
     */
    @SuppressLint("HandlerLeak")
    private class MyLooper extends Thread {
        @Override
        public void run() {
            // Looper.prepare must run before the Handler is created on this thread. Looper.loop
            // then blocks here, handling messages until quit() is called.
            Looper.prepare();
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        Log.d("mindgame","in looper thread handler");
                        // Forwards to mainHandler at once; the 3000 ms sleep afterwards only
                        // delays this thread's quit, not the main thread.
                        mainHandler.sendEmptyMessage(0);
                        Thread.sleep(3000);


                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Worker sends one message a round, so the thread ends after it.
                    getLooper().quit();
                }
            };

            Looper.loop();
            // Reached only after the looper has quit.
            super.run();
        }
    }

    /**
     * Created in onCreate on the main thread; MyLooper's handler posts to it.
     */
    private Handler mainHandler;
    /**
     * Waits 5000 ms, the same length as the startt preview, then sends one message to MyLooper's
     * handler. If interrupted, it logs the interruption and sends at once.
     */
    private class Worker extends Thread {
        @Override
        public void run() {
            Log.d("mindgame","in worker thread ");
            try {
                Log.d("mindgame","main handler ");
                Thread.sleep(5000);
                Log.d("mindgame","aftr sleep");


            }catch (InterruptedException e){
                Log.d("mindgame","exception: "+e);
            }

            // MyLooper's handler does not read the bundle's text; only the arrival of the message
            // matters.
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("text", "New data");
            message.setData(bundle);
            handler.sendMessage(message);
            Log.d("mindgame","in worker thread end ");
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Dialogs and other windows take focus. When focus returns, the immersive flags are
        // applied again so the system bars stay hidden.
        if(hasFocus)
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Called before the activity is destroyed. */
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        super.onDestroy();

        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(mScreenStateReceiver);
        // A countdown left running would show its time-up dialog on this closed screen.
        timer.cancel();

        // mAdView is only set once Start has been tapped.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    /** Called when leaving the activity */
    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the ad while the screen is not in front; onResume resumes it.
        if (mAdView != null) {
            mAdView.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

}
