/*
 * Carousel page for a live program. onCreate reads the item, live info and position from the
 * bundle built by newInstance, and onCreateView binds them to the layout. The binding exists only
 * between onCreateView and onDestroyView.
 */
package fi.melrivia.areena.ui.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import fi.melrivia.areena.databinding.FragmentLiveImageBinding
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.ILiveProgramInfo

class LiveImageFragment : CarouselImageFragment() {

    private var _binding : FragmentLiveImageBinding? = null
    /**
     * Throws a NullPointerException if read while _binding is null, that is before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            item = it.getSerializable(ARG_ITEM) as? ICommonMediaInfo
            liveItem = it.getSerializable(ARG_LIVE_ITEM) as? ILiveProgramInfo
            position = it.getInt(ARG_POSITION, -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveImageBinding.inflate(inflater, container, false)
        // With no item, nothing is bound and the inflated layout is returned as it is.
        item?.let { item ->
            binding.image.tag = position
            // A live program image takes the main slot, with the item's image as the service
            // image. Without one, the item's image is the main picture and the service slot is
            // cleared.
            if (liveItem?.image != null ) {
                binding.liveImage = liveItem?.image
                binding.broadcastServiceImage = item.image
            } else {
                binding.liveImage = item.image
                binding.broadcastServiceImage = null
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(
            item: ICommonMediaInfo?,
            liveInfo : ILiveProgramInfo?,
            position: Int
        ) =
            LiveImageFragment().apply {
                arguments = bundleOf(
                    ARG_ITEM to item,
                    ARG_LIVE_ITEM to liveInfo,
                    ARG_POSITION to position
                )
            }
    }
}
