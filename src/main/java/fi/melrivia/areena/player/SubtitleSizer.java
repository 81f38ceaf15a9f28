package fi.melrivia.areena.player;

import androidx.media3.ui.SubtitleView;

import timber.log.Timber;
public final class SubtitleSizer {
    // Scales the default subtitle text size fraction by the given percentage.
    public static final void setSubtitleSize(SubtitleView subtitleView, int sizePercent) {
        // Example: 150 percent gives 1.5 × 0.0533 ≈ 0.08 of the view height.
        float scale = sizePercent * 1.0f / 100;
        Timber.d("changeSubtitleSize scale %f", scale);
        subtitleView.setFractionalTextSize(scale * SubtitleView.DEFAULT_TEXT_SIZE_FRACTION);
    }
}
