/*
 * Shows the result screen after a failed level-two run. onCreate reads score, lives, game number
 * and two elapsed times from the launching intent and shows the score and lives. It then stacks a
 * failure dialog, loads a banner ad and paints six life indicators. When the score is above 50 it
 * also offers a name dialog. Its Save button combines the seconds of both times with the lives
 * into a final score, stores that through DataBaseHandler and opens NumberGame. Continue opens
 * NumberStart, Back goes to the home screen after confirmation, and a screen on/off receiver lives
 * from onCreate to onDestroy.
 */
package galtania.wizroots.galtania.number;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import galtania.wizroots.galtania.DataBaseHandler;
import galtania.wizroots.galtania.GaltaNia;
import galtania.wizroots.galtania.R;

public class NumberGameFailLevel2 extends BaseActivty {

    Button btnContinue, btnExit, btnNext;
    TextView tvScore, tvScoreValue, tvLifeValue, tvLife1;
    View decorView;
    private AdView mAdView;

    /**
     * sec2 holds the summed seconds of both times and is written only by the save handler.
     */
    int score = 0, life = 0, sec2;
    String nameEntered = "";
    String gameName = "number";
    /**
     * Static, so the game number last read from an intent is shared by every instance of this
     * class.
     */
    static int no;
    static long startTime;
    /**
     * timer starts as a copy of the time extra and newTime holds the timer1 extra; the save
     * handler reads and may rewrite both, and dbTimer is the combined time it stores.
     */
    String timer, time, newTime, dbTimer;
    
    BroadcastReceiver mScreenStateReceiver;

    Button[] btnLife = new Button[7];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features and flags come before super.onCreate and setContentView, because
        // requestWindowFeature cannot be applied after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_game_fail_level2);
        
        // Screen on/off receiver; onDestroy unregisters it, so registration and removal must stay
        // paired.
        mScreenStateReceiver = new BroadcastMusic();
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStateReceiver, screenStateFilter);
        
        decorView = getWindow().getDecorView();
        
        Log.d("mindgame", "IN NUMBER GAME FAIL LEAVEL 2    ");

        btnContinue = (Button) findViewById(R.id.btnContinue);

        tvScoreValue = (TextView) findViewById(R.id.tvScoreValue);
        tvLifeValue = (TextView) findViewById(R.id.tvLifeValue);
        tvScore = (TextView) findViewById(R.id.textView);
        tvLife1 = (TextView) findViewById(R.id.tvLife1);


        score = getIntent().getIntExtra("score", 0);
        life = getIntent().getIntExtra("life", 0);
        no = getIntent().getIntExtra("no", 0);
        // Both time extras are expected as minutes:seconds text; only their seconds fields are
        // used when a name is saved.
        time = getIntent().getStringExtra("time");
        timer = time;
        newTime = getIntent().getStringExtra("timer1");

        Log.d("mindgame", "score=" + score + " life " + life);
        // Unlike the level-one screen, the score is shown as received, including negative values.
        tvScoreValue.setText(String.valueOf(score));
        tvLifeValue.setText(String.valueOf(life));

        String font = "fonts/audiowide.ttf";
        Typeface tf1 = Typeface.createFromAsset(getAssets(), font);
        tvScore.setTypeface(tf1);
        tvScoreValue.setTypeface(tf1);
        tvLife1.setTypeface(tf1);
        tvLifeValue.setTypeface(tf1);

        final Dialog dialog = new Dialog(this);
        //set content view
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The failure notice is shown first; touching outside it does not close it, but its image
        // button dismisses it.
        dialog.setContentView(R.layout.level2_failed);
        dialog.setCanceledOnTouchOutside(false);

        String font1 = "fonts/audiowide.ttf";
        Typeface tf2 = Typeface.createFromAsset(getAssets(), font1);
        TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        textView1.setTypeface(tf2);
        ImageButton declineButton = (ImageButton) dialog.findViewById(R.id.imageButton);

        //when cancel button is clicked
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //close dialog screen
                dialog.dismiss();
            }
        });
        dialog.show();

        mAdView = (AdView) findViewById(R.id.ad_view);
        // Registering the emulator as a test device makes ads requested there test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);

        btnLife[0] = (Button) findViewById(R.id.btnLife1);
        btnLife[1] = (Button) findViewById(R.id.btnLife2);
        btnLife[2] = (Button) findViewById(R.id.btnLife3);
        btnLife[3] = (Button) findViewById(R.id.btnLife4);
        btnLife[4] = (Button) findViewById(R.id.btnLife5);
        btnLife[5] = (Button) findViewById(R.id.btnLife6);

        // Darkens 6 - life slots from the right: life 3 darkens indices 5, 4 and 3. Life 6 gives
        // the last slot the plain shape. The checks for 6 and 5 are separate ifs, while 4 down to
        // 0 form one chain. Any other value leaves every slot with its layout background.
        if (life == 6)
            btnLife[5].setBackgroundResource(R.drawable.shapes);
        if (life == 5)
            btnLife[5].setBackgroundResource(R.drawable.shapes_black);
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


        // The name dialog is offered only when the score is above 50, and it opens on top of the
        // failure dialog.
        if (score > 50) {
            final Dialog dialog2 = new Dialog(this);

            //set content view
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.enter_name);
            dialog2.setCanceledOnTouchOutside(false);

            final EditText editText = (EditText) dialog2.findViewById(R.id.editText);

            final Button btnCancel = (Button) dialog2.findViewById(R.id.btnCancel);
            final Button btnSave = (Button) dialog2.findViewById(R.id.btnSave);


            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //close dialog screen
                    dialog2.dismiss();
                }
            });
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();

                    // This intent is built before parsing but started only when both times contain
                    // a colon. This screen is not finished, so it stays beneath NumberGame.
                    Intent i = new Intent(getBaseContext(), NumberGame.class);

                    DataBaseHandler db = new DataBaseHandler(NumberGameFailLevel2.this);
                    nameEntered = editText.getText().toString();

                    // Nothing is saved unless newTime holds a colon. The second colon-separated
                    // field is read as seconds, and minutes are ignored. A one-digit value
                    // rewrites newTime as "0:0" plus that field.
                    if (newTime.contains(":")) {
                        String[] parts = newTime.split(":");
                        String seconds = parts[1];
                        int sec = Integer.valueOf(seconds);
                        Log.d("sham", "sec" + sec);
                        if (sec < 10)
                            newTime = "0:0" + seconds;
                        Log.d("mindgame", "success" + sec);
                        Log.d("mindgame", "temp2 in won" + seconds);

                        // timer gets the same treatment, and the score is saved only if it also
                        // contains a colon.
                        if (timer.contains(":")) {
                            String[] parts1 = timer.split(":");
                            String seconds1 = parts1[1];
                            int sec1 = Integer.valueOf(seconds1);
                            if (sec1 < 10)
                                timer = "0:0" + seconds1;

                            // The combined seconds become dbTimer: 20 + 5 = 25 gives "00:25",
                            // while 45 + 30 = 75 is above 60, drops to 15 and gives "01:15".
                            sec2 = sec + sec1;
                            dbTimer = (sec2 < 10 ? "00:0" : "00:") + sec2;
                            if (sec2 > 60) {
                                sec2 = sec2 - 60;
                                dbTimer = (sec2 < 10 ? "01:0" : "01:") + sec2;
                            }

                            Log.d("mindgame", "timer passed in success" + newTime + "old time:" + timer);

                            // Each remaining life adds 100, plus both second counts: score 80,
                            // life 3 and seconds 20 and 5 give 80 + 300 + 25 = 405.
                            score = score + (life * 100) + sec + sec1;

                            Toast.makeText(getBaseContext(), "Score " + score, Toast.LENGTH_LONG).show();
                            if (score >= 0) {
                                db.insertScore(new GaltaNia(gameName, nameEntered, score, life, dbTimer));
                            }
                            startActivity(i);
                        }
                    }

                }
            });
            dialog2.show();


        }
        // Continue opens NumberStart with only flag 1, passing no game number or life count, and
        // finishes this screen.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), NumberStart.class);
                Log.d("mindgame", "inside btncon levl 2 fail");
                i.putExtra("flag", 1);
                startActivity(i);
                finish();
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        // On Yes an ACTION_MAIN intent with CATEGORY_HOME brings up the home screen and this
        // activity finishes. On No the non-cancelable prompt only closes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit ???").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            	Intent i = new Intent(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive sticky mode is reapplied each time the window regains focus, for example after
        // a dialog closes, because the system clears the hide flags when the bars are revealed.
        if (hasFocus) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        unregisterReceiver(mScreenStateReceiver);
    }
}
