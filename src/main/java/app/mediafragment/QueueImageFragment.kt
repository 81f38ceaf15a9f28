/*
 * Shows a queue item's image, loaded with Picasso at Huge card size, into a scaled image view.
 * onCreate copies the media item, live item, position and an off-page scale from the fragment
 * arguments into fields, and onCreateView uses them to build the load request. A live image takes
 * precedence over the media item's image. The binding is set in onCreateView and cleared in
 * onDestroyView.
 */
package app.mediafragment

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.android.b0_2
import androidx.compose.ui.text.android.c0_2
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ImageViewBinding
import com.squareup.picasso.Picasso
import com.yle.webtv.R
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.util.AspectRatioTransformation
import fi.melrivia.areena.util.BitmapResizer

/**
 * Fragment to display a queue image.
 */
class QueueImageFragment : MediaFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var binding: ImageViewBinding? = null
    /**
     * Applied to both axes of the image view; stays 0.85 unless arg_offpagescale is present.
     */
    private var offPageScale: Float = 0.85f

    /**
     * @see Fragment.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            mediaInfo = (if (Build.VERSION.SDK_INT >= 33) b0_2.b(args) else args.getSerializable("arg_item") as ICommonMediaInfo?) as? ICommonMediaInfo
            liveInfo = (if (Build.VERSION.SDK_INT >= 33) c0_2.d(args) else args.getSerializable("arg_live_item") as ILiveProgramInfo?) as? ILiveProgramInfo
            position = args.getInt("arg_position", -1)
            offPageScale = args.getFloat("arg_offpagescale", offPageScale)
        }
    }

    /**
     * @see Fragment.onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ImageViewBinding>(inflater, R.layout.fragment_queue_image, container, false, null)
        mediaInfo?.let { mediaInf ->
            val image: Image? = liveInfo?.image ?: mediaInf.image
            val imageUrl = buildImageUrl(image, ViewModelCardImageSize.Huge)
            val binding = binding!!
            binding.imageView.tag = position
            // At the default 0.85, a 1000-pixel-wide view is drawn at 850 pixels on each axis.
            binding.imageView.scaleX = offPageScale
            binding.imageView.scaleY = offPageScale
            var creator = Picasso.get().load(imageUrl)
            var errorImage: Drawable
            // Only isVideo == true takes this branch; false and null both go to the else branch,
            // which crops by aspect ratio and resizes the error bitmap.
            if (mediaInf.isVideo == true) {
                errorImage = ContextCompat.getDrawable(requireActivity(), R.drawable.yle_areena_placeholder_image)!!
            } else {
                val atp = AspectRatioTransformation()
                creator = creator.transform(atp)
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.yle_areena_placeholder_image)
                // Resized with factor 1f before being wrapped as the error drawable.
                val imageResized = BitmapResizer.resize(bitmap, 1f)
                errorImage = BitmapDrawable(resources, imageResized)

            }
            // The logo shows while loading, and the error image replaces it if the load fails.
            creator = creator.placeholder(R.drawable.placeholder_logo)
            creator = creator.error(errorImage)
            // No callback is passed, so load success or failure is not reported back to the
            // fragment.
            creator.into(binding.imageView, null)
        }
        return binding!!.root
    }

    /**
     * @see Fragment.onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that no views are held after destruction.
        binding = null
    }
}
