package galtania.wizroots.galtania.number;

import android.content.Intent;

/**
 * A won level-1 round. Continue plays the next round with the time left, and after the fifth
 * round starts level 2 with the score and lives so far.
 */
public class Game_Won extends BetweenRounds {

    @Override
    String text() {
        return "Round won! Score " + getIntent().getIntExtra("score", 0);
    }

    @Override
    Intent next() {
        String time = getIntent().getStringExtra("time");
        if (getIntent().getIntExtra("noOfGame", 0) < 5) {
            Intent i = new Intent(getBaseContext(), NumberStart.class);
            i.putExtra("time", time);
            return i;
        }
        // No "time" here: it would replace level 2's fresh 60 s.
        Intent i = new Intent(getBaseContext(), level2.class);
        i.putExtra("flag4", 1);
        i.putExtra("timer", time);
        i.putExtra("score", getIntent().getIntExtra("score", 0));
        i.putExtra("life", getIntent().getIntExtra("life", 0));
        return i;
    }
}
