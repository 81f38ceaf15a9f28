/*
 * Picasso Target that feeds image load results into Compose state. onPrepareLoad sets the loading
 * flag. onBitmapLoaded converts the bitmap to an ImageBitmap and stores it. onBitmapFailed logs
 * the error and, only when placeholderEnabled is false, stores the bundled placeholder's bitmap.
 * Both completion paths clear the loading flag after any bitmap write.
 */
package fi.melrivia.areena.ui.composables;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.yle.webtv.R;

import androidx.core.content.res.ResourcesCompat;
import timber.log.Timber;
public final class PicassoImageTarget implements Target
{
    public final MutableState<Boolean> loadingState;
    public final boolean placeholderEnabled;
    public final Context context;
    public final MutableState<ImageBitmap> bitmapState;

    public PicassoImageTarget(MutableState<Boolean> loadingState, boolean placeholderEnabled, Context context, MutableState<ImageBitmap> bitmapState)
    {
        this.loadingState = loadingState;
        this.placeholderEnabled = placeholderEnabled;
        this.context = context;
        this.bitmapState = bitmapState;
    }

    @Override
    public final void onBitmapFailed(Exception throwable, Drawable drawable) {
        Timber.d("ImageFromAPI failed to load bitmap " + throwable);
        // The placeholder is written only when placeholderEnabled is false; otherwise bitmapState
        // keeps whatever it held before.
        if (!this.placeholderEnabled) {
            Resources resources = this.context.getResources();
            ImageBitmap imageBitmap = null;
            Drawable placeholder = ResourcesCompat.getDrawable(resources, R.drawable.yle_areena_placeholder_image, null);
            BitmapDrawable bitmapDrawable;
            // Only a BitmapDrawable provides a Bitmap. Any other drawable type, or a missing one,
            // leaves imageBitmap null.
            if (placeholder instanceof BitmapDrawable) {
                bitmapDrawable = (BitmapDrawable) placeholder;
            } else {
                bitmapDrawable = null;
            }
            if (bitmapDrawable != null) {
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null) {
                    imageBitmap = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                }
            }

            // Written even when null, which clears any image stored earlier.
            this.bitmapState.setValue(imageBitmap);
        }

        // Cleared on failure whether or not a placeholder was set.
        this.loadingState.setValue(false);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        ImageBitmap imageBitmap = null;
        // A null bitmap stores null instead of being converted.
        if (bitmap != null) {
            imageBitmap = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        }
        this.bitmapState.setValue(imageBitmap);
        // Set after the bitmap, matching the failure path's order.
        this.loadingState.setValue(false);
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
        // Raised before loading starts; only onBitmapLoaded or onBitmapFailed lowers it again.
        this.loadingState.setValue(true);
    }
}
