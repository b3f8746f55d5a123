package galtania.wizroots.galtania.number;

import android.content.Intent;

/**
 * A lost level-2 round. While lives and rounds are left, Continue plays the next round with them,
 * the score and the time left; otherwise level 2 is over.
 */
public class GameFail_level2 extends GameFail {

    @Override
    Intent nextRound() {
        return new Intent(getBaseContext(), level2.class).putExtra("flagFromFail", 2).putExtra("flag2", 2);
    }

    @Override
    Intent gameOver() {
        return new Intent(getBaseContext(), NumberGameFailLevel2.class)
                .putExtra("timer1", getIntent().getStringExtra("timer1"));
    }
}
