/*
 * A small working replacement for the particle library, which no registry here serves, with the
 * members this game calls: a burst of images of one drawable flying out from a view's centre.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles, drawableResId;
    private final long timeToLive;
    private float speedMin, speedMax;
    private final Random random = new Random();

    /** timeToLive is each particle's life in ms. */
    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
    }

    /** Speeds in dp per ms; each particle takes one at random in the range. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    /** Shows numParticles (at most maxParticles) over the activity's content, gone after timeToLive. */
    public void oneShot(View anchor, int numParticles) {
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        int[] from = new int[2], origin = new int[2];
        anchor.getLocationInWindow(from);
        content.getLocationInWindow(origin);
        float x = from[0] - origin[0] + anchor.getWidth() / 2f;
        float y = from[1] - origin[1] + anchor.getHeight() / 2f;
        float density = activity.getResources().getDisplayMetrics().density;
        for (int n = 0; n < Math.min(numParticles, maxParticles); n++) {
            final ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableResId);
            content.addView(particle, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            particle.setX(x - particle.getDrawable().getIntrinsicWidth() / 2f);
            particle.setY(y - particle.getDrawable().getIntrinsicHeight() / 2f);
            double angle = random.nextDouble() * 2 * Math.PI;
            float distance = (speedMin + random.nextFloat() * (speedMax - speedMin)) * density * timeToLive;
            particle.animate()
                    .translationXBy((float) Math.cos(angle) * distance)
                    .translationYBy((float) Math.sin(angle) * distance)
                    .setDuration(timeToLive)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            content.removeView(particle);
                        }
                    });
        }
    }
}
