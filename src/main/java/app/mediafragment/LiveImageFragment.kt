/*
 * Shows a live program's image through data binding. onCreate copies the media item, live item and
 * position from the fragment arguments into the inherited MediaFragment fields, and onCreateView
 * reads those fields to bind the image, preferring the live image and keeping the media image as
 * the fallback. The binding exists only between onCreateView and onDestroyView.
 */
package app.mediafragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.android.b0_2
import androidx.compose.ui.text.android.c0_2
import androidx.databinding.DataBindingUtil
import app.databinding.LiveImageBinding
import com.yle.webtv.R
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.ILiveProgramInfo

class LiveImageFragment : MediaFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    private var binding: LiveImageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // Below API 33 the item is read with getSerializable under arg_item; on either path a
            // value that is not an ICommonMediaInfo becomes null through the safe cast.
            mediaInfo = (if (Build.VERSION.SDK_INT >= 33) b0_2.b(args) else args.getSerializable("arg_item") as ICommonMediaInfo?) as? ICommonMediaInfo
            liveInfo = (if (Build.VERSION.SDK_INT >= 33) c0_2.d(args) else args.getSerializable("arg_live_item") as ILiveProgramInfo?) as? ILiveProgramInfo
            // Without arg_position the position stays -1, the same value MediaFragment starts
            // with.
            position = args.getInt("arg_position", -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<LiveImageBinding>(inflater, R.layout.fragment_live_image, container, false, null)
        // With no media info the layout is still returned, but no tag or images are set.
        mediaInfo?.let { mediaInf ->
            binding!!.imageView.tag = position
            // With a live image, both image and fallback are bound; otherwise the media image is
            // bound and the fallback is explicitly cleared to null.
            if (liveInfo?.image != null) {
                binding!!.setImage(liveInfo?.image ?: null)
                binding!!.setFallbackImage(mediaInf.image)
            } else {
                binding!!.setImage(mediaInf.image)
                binding!!.setFallbackImage(null)
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed; the binding!! calls
        // above are valid only after inflate.
        binding = null
    }
}
