package app.ui.controls;

import rx.functions.Action0;

import fi.melrivia.areena.ui.view.AspectRatioImageView;

/**
 * Action whose only effect is class initialization. The value read is discarded.
 */
public final class AspectRatioImageWarmup implements Action0 {
    @Override
    public final void call() {
        // Reading the static field loads and initializes AspectRatioImageView.
        int defaultValue = AspectRatioImageView.DEFAULT_VALUE;
    }
}
