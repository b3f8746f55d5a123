package galtania.wizroots.galtania.number;

import android.content.Intent;

/**
 * A lost level-2 round. While lives and rounds are left, Continue plays the next round with them,
 * the score and the time left; otherwise level 2 is over.
 */
public class GameFail_level2 extends BetweenRounds {

    @Override
    String text() {
        return "Wrong pick! Lives left " + getIntent().getIntExtra("life", 0);
    }

    @Override
    Intent next() {
        int life = getIntent().getIntExtra("life", 0);
        int noOfGame = getIntent().getIntExtra("noOfGame", 0);
        Intent i;
        if (life > 0 && noOfGame < 5) {
            i = new Intent(getBaseContext(), level2.class);
            i.putExtra("flagFromFail", 2);
            i.putExtra("flag2", 2);
        } else {
            i = new Intent(getBaseContext(), NumberGameFailLevel2.class);
            i.putExtra("timer1", getIntent().getStringExtra("timer1"));
        }
        i.putExtra("no", noOfGame);
        i.putExtra("life", life);
        i.putExtra("time", getIntent().getStringExtra("time"));
        i.putExtra("score", getIntent().getIntExtra("score", 0));
        return i;
    }
}
