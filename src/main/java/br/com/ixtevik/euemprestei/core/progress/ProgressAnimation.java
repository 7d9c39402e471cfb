/*
 * Animates a ProgressBar from a start value to an end value by setting its progress on each
 * animation frame.
 */
package br.com.ixtevik.euemprestei.core.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class ProgressAnimation extends Animation {

    private final ProgressBar progressBar;
    private final float startValue;
    private final float endValue;

    public ProgressAnimation(ProgressBar progressBar, float startValue, float endValue) {
        super();
        this.progressBar = progressBar;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // A linear blend by interpolated time: from 20 to 80, a time of 0.5 gives 50. The int cast
        // truncates, so 49.9 shows as 49.
        float value = this.startValue + (this.endValue - this.startValue) * interpolatedTime;
        this.progressBar.setProgress((int) value);
    }

}
