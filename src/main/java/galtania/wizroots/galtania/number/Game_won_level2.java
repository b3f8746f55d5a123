package galtania.wizroots.galtania.number;

import android.content.Intent;

/**
 * A won level-2 round. Continue plays the next round with the time left, and after the fifth
 * round opens level 3.
 */
public class Game_won_level2 extends Game_Won {

    @Override
    Intent next() {
        if (getIntent().getIntExtra("noOfGame", 0) >= 5)
            return new Intent(getBaseContext(), NumberGameLevel3.class);
        Intent i = new Intent(getBaseContext(), level2.class);
        i.putExtra("time", getIntent().getStringExtra("new_timer"));
        i.putExtra("score", getIntent().getIntExtra("score", 0));
        return i;
    }
}
