/*
 * Carousel page that loads a queued item's image with Picasso, drawn smaller by an off-page scale.
 * onCreate reads the item, live info, position and scale from the bundle built by newInstance.
 * onCreateView then resolves the URL through getImageUrl and starts the load, showing a logo while
 * it loads and a placeholder if it fails.
 */
package fi.melrivia.areena.ui.carousel

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.squareup.picasso.Picasso
import fi.melrivia.areena.R
import fi.melrivia.areena.databinding.FragmentQueueImageBinding
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.util.ImageUtil
import fi.melrivia.areena.util.Transformations

class QueueImageFragment : CarouselImageFragment() {

    private var _binding : FragmentQueueImageBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            item = it.getSerializable(ARG_ITEM) as? ICommonMediaInfo
            liveItem = it.getSerializable(ARG_LIVE_ITEM) as? ILiveProgramInfo
            position = it.getInt(ARG_POSITION, -1)
            // A missing scale argument falls back to 0.85, the same as the field's initial value.
            offPageScale = it.getFloat(ARG_OFFPAGESCALE, 0.85f)
        }
    }

    private var offPageScale = 0.85f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQueueImageBinding.inflate(inflater, container, false)
        item?.let { item ->
            val imageUrl = getImageUrl(item, liveItem)
            binding.image.tag = position
            // Both axes use the same factor, so 0.85 draws the image at 85% of its laid-out width
            // and height.
            binding.image.scaleX = offPageScale
            binding.image.scaleY = offPageScale
            val requestCreator = Picasso.get().load(imageUrl)

            // A null isVideo counts as not a video. Videos use the placeholder drawable unchanged
            // as the error image. Other items get a square error image, and their loaded image is
            // given an aspect-ratio transformation with ratio 1.
            val bitmapDrawable = if (item.isVideo == true) {
                ContextCompat.getDrawable(requireActivity(), R.drawable.yle_areena_placeholder_image)!!
            } else {
                // Square placeholder image.
                requestCreator.transform(Transformations.AspectRatioTransformation(1f))
                // Builds the square error image from the same placeholder resource at ratio 1,
                // matching the transformation set on the request.
                val placeholderBitmap = ImageUtil.getBitmapFromResources(resources, R.drawable.yle_areena_placeholder_image)
                val transformedPlaceholderBitmap = ImageUtil.createAspectRatioBitmap(placeholderBitmap, 1f)
                BitmapDrawable(resources, transformedPlaceholderBitmap)
            }

            // The logo shows while the image loads, and bitmapDrawable is shown only if the load
            // fails.
            requestCreator
                .placeholder(R.drawable.placeholder_logo)
                .error(bitmapDrawable)
                .into(binding.image)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_OFFPAGESCALE = "arg_offpagescale"

        fun newInstance(
            item: ICommonMediaInfo?,
            liveInfo: ILiveProgramInfo?,
            position: Int,
            offPageScale : Float
        ) =
            QueueImageFragment().apply {
                arguments = bundleOf(
                    ARG_ITEM to item,
                    ARG_LIVE_ITEM to liveInfo,
                    ARG_POSITION to position,
                    ARG_OFFPAGESCALE to offPageScale
                )
            }
    }
}
