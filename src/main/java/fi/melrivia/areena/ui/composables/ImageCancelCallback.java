/*
 * Cleanup that runs when a Compose DisposableEffect is disposed. It resets the loading state to
 * null and sets the visible state to false. It then cancels the Picasso request bound to the
 * PicassoImageTarget, so Picasso delivers no later callback to that target.
 */
package fi.melrivia.areena.ui.composables;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import com.squareup.picasso.Picasso;

public final class ImageCancelCallback implements DisposableEffectResult
{
    public final Picasso picasso;
    public final PicassoImageTarget target;
    public final MutableState loadingState;
    public final MutableState visibleState;

    public ImageCancelCallback(Picasso picasso, PicassoImageTarget target, MutableState loadingState, MutableState visibleState)
    {
        this.picasso = picasso;
        this.target = target;
        this.loadingState = loadingState;
        this.visibleState = visibleState;
    }

    @Override
    public final void dispose()
    {
        this.loadingState.setValue(null);
        this.visibleState.setValue(false);
        // Cancellation comes after both state resets; the states are cleared whether or not a
        // request was still pending.
        this.picasso.cancelRequest(this.target);
    }
}
