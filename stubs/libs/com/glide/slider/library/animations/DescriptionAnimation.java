package com.glide.slider.library.animations;

import android.view.View;

/**
 * Stand-in for GlideSlider: the animation SliderLayout plays on the slide that comes into view.
 * It fades that slide in over 400 ms.
 */
public class DescriptionAnimation {

    public void onNextItemAppear(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(400);
    }
}
