/*
 * Inflates one layout when created and does nothing more: no state, no input handling, no
 * navigation.
 */
package galtania.wizroots.galtania.number;

import android.app.Activity;
import android.os.Bundle;

import galtania.wizroots.galtania.R;

public class NumberGameLevel3 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_number_game_level3);
	}

}
