package fi.melrivia.areena.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Static helpers that animate view alpha and vertical translation.
 */
public class AnimationUtil {

    /**
     * Crossfades elements.
     *
     * @param view           View to be faded in
     * @param viewToFadeOut  View to be faded out
     * @param durationMillis Animation duration
     */
    public static void crossFadeViews(final View view, final View viewToFadeOut, int durationMillis) {
        // The incoming view is made visible at zero alpha first, so it does not show at full
        // opacity before the animator's first frame.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);

        ValueAnimator alphaAnimIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alphaAnimIn.setDuration(durationMillis);

        ValueAnimator alphaAnimOut = ObjectAnimator.ofFloat(viewToFadeOut, "alpha", 1f, 0f);
        alphaAnimOut.setDuration(durationMillis);
        // Only the outgoing view changes visibility afterwards. Setting it to GONE stops it taking
        // layout space and touches. Android also calls onAnimationEnd after a cancel.
        alphaAnimOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewToFadeOut.setVisibility(View.GONE);
            }
        });

        // Both animators get the same duration and start back to back, so the two fades run in
        // parallel.
        alphaAnimIn.start();
        alphaAnimOut.start();
    }

    /**
     * Slides a view in from bottom.
     *
     * @param view View to animate in.
     */
    public static void slideInFromBottom(final View view) {
        // This acts only on a GONE view, and it makes the view visible. A view that has
        // never been laid out has height 0, so it starts from offset 0.
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            view.setTranslationY(view.getHeight());
            view.animate()
                    .translationY(0f)
                    .start();
        }
    }

    /**
     * Slides view out to bottom.
     *
     * @param view View to animate out.
     */
    public static void slideOutToBottom(final View view) {
        // The target is the view's full height, which puts it just below its own bottom edge.
        // Visibility is left as it is.
        view.clearAnimation();
        view.animate()
                .translationY(view.getHeight())
                .start();
    }

    /**
     * Slides view to current offset (relative to its height).
     * <p>
     * If view is GONE then it's set to VISIBLE.
     * <p>
     * Translation is calculated with height and given offset.
     * <p>
     * If offset <= 0 then view is slided in.
     * <p>
     * If offset >= 1 then view is slided out.
     * <p>
     * If offset is in range (0,1) then view is slided to offset part.
     *
     * @param view   View to animate.
     * @param offset Relative offset (0.0f - 1.0f).
     */
    public static void slideToOffset(final View view, final float offset) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }

        float translationY = calculateOffset(view, offset);

        view.clearAnimation();
        view.animate()
                .translationY(translationY)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    /**
     * Similar to {@link #slideToOffset(View, float)} except movement is instant without animation.
     */
    public static void moveToOffset(final View view, final float offset) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }

        float translationY = calculateOffset(view, offset);

        view.clearAnimation();
        view.setTranslationY(translationY);
    }

    /**
     * Offsets in (0,1) scale the height, so height 200px with offset 0.25 gives 50px. Offsets of 0
     * or less give 0. Offsets of 1 or more give the full height. NaN fails both comparisons and
     * also gives the full height.
     */
    private static float calculateOffset(View view, float offset) {
        float translationY;
        if (offset < 1f && offset > 0f) {
            translationY = view.getHeight() * offset;
        } else if (offset <= 0f) {
            translationY = 0;
        } else {
            translationY = view.getHeight();
        }
        return translationY;
    }
}
