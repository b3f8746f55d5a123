/*
 * Shows the result screen after a failed level-one run. It reads score, lives, game number and
 * elapsed time from the launching intent, then shows the score, the life count and the life
 * indicators. It then stacks a failure dialog and, when the score is positive, a name-entry dialog
 * on top. Saving a name turns the elapsed seconds and remaining lives into a final score and
 * stores it through DataBaseHandler. Continue restarts NumberStart, and Back asks for confirmation
 * before returning to NumberGame. A screen on/off receiver lives from onCreate to onDestroy, and
 * immersive full-screen mode is reapplied each time the window regains focus.
 */
package galtania.wizroots.galtania.number;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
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

public class NumberGameFail extends BaseActivty {

    Button btnContinue, btnExit, btnMainMenu;
    public static final String MyPREFERENCES = "MyPrefs";
    public MediaPlayer mp_beep;
    Vibrator vibe;
    SharedPreferences sharedpreferences;
    TextView tvScore, tvScoreValue, tvLifeValue, textView;
    View decorView;
    private AdView mAdView;

    /**
     * score and life are read from the intent in onCreate; the save handler rewrites score in
     * place, so the value it stores already includes the bonus.
     */
    int score = 0, life = 0, sec2;
    public int flags = 1;
    String nameEntered = "";
    String gameName = "number";
    /**
     * Static, so the game number last read from an intent is shared by every instance of this
     * class.
     */
    static int no;
    String time, newTime, dbTimer;
    String vibrate_check , beep_check;

    BroadcastReceiver mScreenStateReceiver;

    Button[] btnLife = new Button[6];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because
        // requestWindowFeature can no longer be applied once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_game_fail2);
        
        // Listens for screen on and off broadcasts; the matching unregisterReceiver call is in
        // onDestroy, so the two must stay paired.
        mScreenStateReceiver = new BroadcastMusic();
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStateReceiver, screenStateFilter);
        
        decorView = getWindow().getDecorView();
        
        Log.d("mindgame", "INUMBER GAME FAIL    ");

        btnContinue = (Button) findViewById(R.id.btnContinue);

        tvScoreValue = (TextView) findViewById(R.id.tvScoreValue);
        tvLifeValue = (TextView) findViewById(R.id.tvLifeValue);
        tvScore = (TextView) findViewById(R.id.textView);
        textView = (TextView) findViewById(R.id.tvLife);


        // Missing int extras default to 0; time is expected as minutes:seconds text such as
        // "0:25", and only its seconds part is read later.
        score = getIntent().getIntExtra("score", 0);
        life = getIntent().getIntExtra("life", 0);
        no = getIntent().getIntExtra("no", 0);
        time = getIntent().getStringExtra("time");

        Log.d("mindgame", "score=" + score + " life " + life);

        // A negative score is shown as 0, but the score field itself is left unchanged.
        if (score <= 0)
            tvScoreValue.setText(String.valueOf(0));
        else
            tvScoreValue.setText(String.valueOf(score));
        tvLifeValue.setText(String.valueOf(life));

        String font = "fonts/audiowide.ttf";
        Typeface tf1 = Typeface.createFromAsset(getAssets(), font);
        tvScore.setTypeface(tf1);
        tvScoreValue.setTypeface(tf1);
        textView.setTypeface(tf1);
        tvLifeValue.setTypeface(tf1);

        btnLife[0] = (Button) findViewById(R.id.btnLife1);
        btnLife[1] = (Button) findViewById(R.id.btnLife2);
        btnLife[2] = (Button) findViewById(R.id.btnLife3);
        btnLife[3] = (Button) findViewById(R.id.btnLife4);
        btnLife[4] = (Button) findViewById(R.id.btnLife5);

        // Blacks out 5 - life slots from the right: life 2 darkens indices 4, 3 and 2 and leaves 0
        // and 1 as laid out. A value above 4 or below 0 matches no branch, so every slot keeps its
        // layout background.
        if (life == 4)
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
        else if (life == 3) {
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
        } else if (life == 2) {
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
            btnLife[2].setBackgroundResource(R.drawable.shapes_black);
        } else if (life == 1) {
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
            btnLife[2].setBackgroundResource(R.drawable.shapes_black);
            btnLife[1].setBackgroundResource(R.drawable.shapes_black);
        } else if (life == 0) {
            btnLife[4].setBackgroundResource(R.drawable.shapes_black);
            btnLife[3].setBackgroundResource(R.drawable.shapes_black);
            btnLife[2].setBackgroundResource(R.drawable.shapes_black);
            btnLife[1].setBackgroundResource(R.drawable.shapes_black);
            btnLife[0].setBackgroundResource(R.drawable.shapes_black);
        }

        // The failure notice is shown first; touching outside it does not close it, but its image
        // button dismisses it.
        final Dialog dialog = new Dialog(this);
        //set content view
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.level1_failed);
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


        // The name dialog is offered only for a positive score; it is shown after the failure
        // dialog, so it appears on top of it.
        if (score > 0) {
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

                    DataBaseHandler db = new DataBaseHandler(NumberGameFail.this);
                    nameEntered = editText.getText().toString();
                    // Nothing is saved unless time holds a colon. The second colon-separated field
                    // is read as seconds, and minutes are dropped. A one-digit value rewrites time
                    // as "0:0" plus that field, so "0:7" is stored as "0:07".
                    if (time.contains(":")) {
                        String[] parts = time.split(":");
                        String seconds = parts[1];
                        int sec = Integer.valueOf(seconds);
                        if (sec < 10)
                            time = "0:0" + seconds;
                        // Each remaining life adds 100, plus the seconds: score 40, life 2 and
                        // time "0:25" give 40 + 200 + 25 = 265.
                        score = score + (life * 100) + sec;
                        Toast.makeText(getBaseContext(), "Score " + score, Toast.LENGTH_LONG).show();
                        if (score >= 0) {
                            db.insertScore(new GaltaNia(gameName, nameEntered, score, life, time));
                        }
                    }

                }
            });
            dialog2.show();
        }

        // Continue restarts NumberStart with the same game number, zero lives and flag 1, then
        // finishes this screen so it does not remain on the back stack.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), NumberStart.class);
                Log.d("mindgame", "inside btncon levl1 fail");
                i.putExtra("noOfGame", no);
                i.putExtra("life", 0);
                i.putExtra("flag", 1);
                startActivity(i);
                finish();
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        // Back does not leave at once: on Yes the non-cancelable prompt opens NumberGame with
        // flag3 = 1 and finishes this screen, and on No it only closes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit ???").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent(getBaseContext(), NumberGame.class);
                i.putExtra("flag3", 1);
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
        // Immersive sticky mode is reapplied whenever the window regains focus, for example after
        // a dialog closes, because the system clears the hide flags once the bars are revealed.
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
