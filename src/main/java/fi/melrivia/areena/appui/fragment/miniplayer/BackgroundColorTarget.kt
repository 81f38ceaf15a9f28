package fi.melrivia.areena.appui.fragment.miniplayer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import fi.melrivia.areena.util.ImageTargetAdapter

internal class BackgroundColorTarget(
    private val emit: (Int?) -> Unit,
) : ImageTargetAdapter() {
    /**
     * A failed load reports null, so the waiting caller still gets a result.
     */
    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
        emit(null)
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        nh.a_2.a("loadBackground")
        // Extract the colour from the bitmap's palette off the calling thread
        bh.u_2.m(BitmapPaletteCallable(bitmap))
            .z(kh.a_2.a())
            .x(
                SwitchConsumer<Int> { color ->
                    nh.a_2.a("loadBackground onNext color=$color")
                    emit(color)
                },
                fh.b_2<Throwable> {
                    emit(null)
                },
            )
    }
}
