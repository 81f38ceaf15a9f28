/*
 * Picks a background color for the mini player as one suspending call. A non-blank color string on
 * a ViewModelCard is used directly. Otherwise an image URL is resolved from the media item and the
 * live transmission's current entry, and Picasso loads it. A palette swatch of the loaded bitmap
 * is then computed off the main thread. Every path ends with exactly one resume, either a color or
 * null, and the image callback object is kept in target while the load is in flight.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.palette.graphics.Palette

import com.squareup.picasso.Picasso

import fi.melrivia.areena.apiservices.service.ImageService
import fi.melrivia.areena.appui.model.Transmissions
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.provider.PicassoAttributesProvider
import fi.melrivia.areena.util.ImageTargetAdapter
import fi.melrivia.areena.util.Utils

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import rx.Observable
import rx.schedulers.Schedulers

import timber.log.Timber

class MiniPlayerBackgroundLoader @Inject constructor(
        private val picassoAttributesProvider: PicassoAttributesProvider
) {

    /**
     * Holds the most recent image target. Picasso keeps only a weak reference to a Target, so this
     * field keeps it reachable until a callback fires.
     */
    var target: ImageTargetAdapter? = null

    /**
     * Returns null when no URL can be resolved, when the image fails to load, or when the palette
     * has neither light swatch.
     */
    suspend fun loadBackgroundColor(item: ICommonMediaInfo?, liveItem: Transmissions?): Int? =
            suspendCoroutine { continuation ->

                if (item is ViewModelCard) {
                    val itemColor: String? = item.color
                    if (!itemColor.isNullOrBlank()) {
                        Timber.d("loadBackground itemColor=$itemColor")
                        // A malformed but non-blank color string, such as "#12", makes parseColor
                        // throw. It then falls back to black rather than to the image path.
                        val color = try {
                            Color.parseColor(itemColor)
                        } catch (e: IllegalArgumentException) {
                            Color.BLACK
                        }
                        continuation.resume(color)

                        // Exits here so the image path below never resumes the same continuation a
                        // second time.
                        return@suspendCoroutine
                    }
                }

                // Image attributes come from the media item combined with the current live
                // transmission. A null liveItem passes null here.
                val imageAttrs = Utils.resolveImageAttrsFromMediaAndLiveInfo(item, liveItem?.current)
                val url = ImageService.getImageUrlFromImage(imageAttrs, picassoAttributesProvider.largeAttributesMap)
                Timber.d("loadBackground url=$url")
                if (url != null) {
                    Picasso.get()
                            .load(url)
                            .into(getBgTarget {
                                continuation.resume(it)
                            })
                } else {
                    continuation.resume(null)
                }
            }

    /*
     * The created target is stored in [target] while the image loads.
     */
    private fun getBgTarget(emit: (Int?) -> Unit): ImageTargetAdapter {
        // Each call creates a new target that replaces the previous one in target.
        return object : ImageTargetAdapter() {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                Timber.d("loadBackground")
                // Palette generation runs on the computation scheduler. The continuation is
                // therefore resumed from a background thread.
                Observable.fromCallable {
                    val palette = Palette.from(bitmap).generate()
                    (palette.lightMutedSwatch ?: palette.lightVibrantSwatch)?.rgb
                }.subscribeOn(Schedulers.computation())
                        .subscribe(
                                {
                                    Timber.d("loadBackground onNext color=$it")
                                    emit(it)
                                },
                                {
                                    Timber.d("loadBackground onError color=null")
                                    emit(null)
                                }
                        )
            }

            /**
             * A failed load resumes with null so the suspended caller does not hang.
             */
            override fun onBitmapFailed(ex: Exception, errorDrawable: Drawable?) {
                super.onBitmapFailed(ex, errorDrawable)
                emit(null)
            }
        }.also {
            target = it
        }
    }
}
