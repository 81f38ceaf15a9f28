/*
 * Carries a subtitle controller to the fragment through its arguments bundle and restores it in
 * onCreate. Subtitle track and size choices are forwarded to that controller.
 */
package fi.melrivia.areena.player

import android.os.Bundle
import androidx.core.os.bundleOf
import fi.melrivia.areena.util.Utils

class SubControlFragment : AbstractSubControlFragment() {

    companion object {
        private const val ARG_SUBCONTROL = "arg_subcontrol"
        /**
         * The controller must be Serializable at runtime, because onCreate reads it back with
         * getSerializable.
         */
        fun newInstance(subControl: ISubControl?) = SubControlFragment().apply {
            arguments = bundleOf(ARG_SUBCONTROL to subControl)
        }
    }

    override var subControl: ISubControl? = null

    override val preferredSubSize: Int get() {
        return Utils.preferredSubSize
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast leaves subControl null if the argument is missing or of another type, so
        // both handlers below do nothing.
        subControl = arguments?.getSerializable(ARG_SUBCONTROL) as? ISubControl
    }

    override fun onSubtitleSelected(index: Int) {
        subControl?.changeToSubAtIndex(index)
    }

    override fun onSubtitleSizeSelected(percent: Int) {
        subControl?.changeSubtitleSize(percent)
    }
}
