package app.mediafragment

import androidx.fragment.app.Fragment
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.ILiveProgramInfo

/**
 * Fragment base class.
 */
abstract class MediaFragment : Fragment() {
    /**
     * Media info to use.
     */
    var mediaInfo: ICommonMediaInfo? = null
    /**
     * Live program info to use.
     */
    var liveInfo: ILiveProgramInfo? = null
    /**
     * Position passed in the arguments, used as the image view's tag.
     */
    var position: Int = -1
}
