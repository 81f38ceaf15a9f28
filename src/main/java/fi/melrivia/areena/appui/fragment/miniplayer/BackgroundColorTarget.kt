/*
 * Reports a loaded image's background colour through emit: null when loading fails, otherwise the
 * colour that BitmapPaletteCallable derives, computed on the computation scheduler.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import fi.melrivia.areena.util.ImageTargetAdapter

internal class BackgroundColorTarget(
    private val emit: (Int?) -> Unit,
) : ImageTargetAdapter() {
    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
        emit(null)
    }

    /**
     * Here emit runs on a computation thread, not on the thread Picasso called back on.
     */
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        timber.log.Timber.d("loadBackground")
        // Extract the colour from the bitmap's palette off the calling thread
        rx.Observable.fromCallable(BitmapPaletteCallable(bitmap))
            .subscribeOn(rx.schedulers.Schedulers.computation())
            .subscribe(
                SwitchConsumer<Int> { color ->
                    timber.log.Timber.d("loadBackground onNext color=$color")
                    emit(color)
                },
                rx.functions.Action1<Throwable> {
                    // A palette error is reported the same way as a load failure, as null.
                    emit(null)
                },
            )
    }
}
