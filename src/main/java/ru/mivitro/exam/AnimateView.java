package ru.mivitro.exam;

import android.view.View;

/**
 * Reveals a hidden view by fading it in.
 */
public class AnimateView {
    private final View view;

    public AnimateView(View view) {
        this.view = view;
    }

    public void showAnimation() {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300).start();
    }
}
