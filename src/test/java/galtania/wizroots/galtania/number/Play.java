package galtania.wizroots.galtania.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import galtania.wizroots.galtania.R;

/** What the tests do as a player would: tap, let the clock run, see which screen comes next. */
final class Play {

    static final int[] BALLOONS = {R.id.btnNumber1, R.id.btnNumber2, R.id.btnNumber3,
            R.id.btnNumber4, R.id.btnNumber5, R.id.btnNumber6};

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleFor(0);
    }

    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen started last, taken off the queue; null if none. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits in real time, running the main looper, until the app's own threads make it true. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(100);
            idleFor(0);
        }
    }

    /** Waits until a screen is started from a timer thread, and takes it. */
    static Intent waitForNext() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    /** Answers Yes to back's question, and closes the screen as the system then does. */
    static void backYes(ActivityController<?> screen) {
        screen.get().onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        screen.pause().stop().destroy();
    }

    /** Waits until the rounds' own threads, their loopers and java.util.Timers, have all ended. */
    static void waitForThreadsToEnd() throws InterruptedException {
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t ->
                t.getClass().getName().endsWith("$MyLooper") || t.getName().startsWith("Timer-")));
    }

    /**
     * Presses start, waits for the preview to end and the clock to start, lets 2 s of it run, and
     * gives the balloons, smallest number first.
     */
    static Button[] playRound(Activity activity, int balloons) throws InterruptedException {
        tap(activity, R.id.btnStart);
        Button[] buttons = new Button[balloons];
        for (int n = 0; n < balloons; n++)
            buttons[n] = activity.findViewById(BALLOONS[n]);
        assertTrue("numbers differ", Arrays.stream(buttons).map(b -> b.getText().toString()).distinct().count() == balloons);
        View clock = activity.findViewById(R.id.tvTimeView);
        waitFor(() -> clock.getVisibility() == View.VISIBLE);
        idleFor(2);
        Arrays.sort(buttons, Comparator.comparingInt(b -> Integer.parseInt(b.getText().toString())));
        return buttons;
    }

    /** Plays a round, tapping each hidden number smallest first; gives the clock as it stopped. */
    static String winRound(Activity activity, int balloons) throws InterruptedException {
        Button[] sorted = playRound(activity, balloons);
        String clock = text(activity, R.id.tvTimeView);
        assertTrue(clock, clock.matches("0:5\\d"));
        for (Button balloon : sorted) {
            assertEquals("hidden", Color.TRANSPARENT, balloon.getCurrentTextColor());
            balloon.performClick();
        }
        return clock;
    }
}
