package galtania.wizroots.galtania.number;

import android.content.Intent;

/**
 * A lost level-1 round. While lives and rounds are left, Continue plays the next round with them
 * and the time left; otherwise the level is over.
 */
public class GameFail extends BetweenRounds {

    @Override
    String text() {
        return "Wrong pick! Lives left " + getIntent().getIntExtra("life", 0);
    }

    @Override
    Intent next() {
        int life = getIntent().getIntExtra("life", 0);
        int noOfGame = getIntent().getIntExtra("noOfGame", 0);
        Intent i = life > 0 && noOfGame < 5 ? nextRound() : gameOver();
        i.putExtra("no", noOfGame);
        i.putExtra("life", life);
        i.putExtra("time", getIntent().getStringExtra("time"));
        i.putExtra("score", getIntent().getIntExtra("score", 0));
        return i;
    }

    Intent nextRound() {
        return new Intent(getBaseContext(), NumberStart.class).putExtra("flagFromFail", 2);
    }

    Intent gameOver() {
        return new Intent(getBaseContext(), NumberGameFail.class);
    }
}
