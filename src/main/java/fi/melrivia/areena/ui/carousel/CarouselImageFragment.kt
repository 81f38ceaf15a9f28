/*
 * Base for carousel page fragments. It injects the image attribute provider in onCreate and
 * resolves a page's image URL, preferring the live program's image over the media item's.
 * Subclasses fill item, liveItem and position from arguments stored under the companion keys.
 */
package fi.melrivia.areena.ui.carousel

import android.os.Bundle
import androidx.fragment.app.Fragment
import fi.melrivia.areena.apiservices.service.ImageService
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.provider.PicassoAttributesProvider
import javax.inject.Inject

abstract class CarouselImageFragment : Fragment() {

    var item: ICommonMediaInfo? = null

    @Inject
    lateinit var picassoAttributesProvider: PicassoAttributesProvider

    /**
     * -1 means that no position was supplied.
     */
    protected var position: Int = -1
    protected var liveItem: ILiveProgramInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getImageUrl, which reads picassoAttributesProvider.
        AppComponentProvider.appComponent.inject(this)
    }

    protected fun getImageUrl(item: ICommonMediaInfo, liveItem: ILiveProgramInfo?): String? {
        // Falls back to the item's image when liveItem or its image is null.
        val image = liveItem?.image ?: item.image
        return ImageService.getImageUrlFromImage(
            image,
            picassoAttributesProvider.hugeAttributesMap
        )
    }

    companion object {
        const val ARG_ITEM = "arg_item"
        const val ARG_LIVE_ITEM = "arg_live_item"
        const val ARG_POSITION = "arg_position"
    }
}
