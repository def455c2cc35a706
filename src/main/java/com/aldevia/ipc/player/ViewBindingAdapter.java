package com.aldevia.ipc.player;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Binding adapters of the player tile.
 */
public class ViewBindingAdapter {

    /** Spins the view while loading, and stops it otherwise. */
    public static void startAnim(View view, boolean loading) {
        if (!loading) {
            view.clearAnimation();
            return;
        }
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }
}
