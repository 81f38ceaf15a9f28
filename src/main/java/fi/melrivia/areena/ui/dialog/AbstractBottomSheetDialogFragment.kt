/*
 * Base bottom sheet dialog that shows a toolbar with a title and a close button above a content
 * fragment supplied by the subclass, and stretches the sheet to the full window height when the
 * dialog is shown. onCreate applies the sheet style, onCreateDialog registers a show listener that
 * runs setupFullHeight, and onCreateView inflates the shared layout. onViewCreated then applies an
 * optional background taken from the arguments, wires the toolbar, and places createContent() into
 * the content container. The binding lives in a nullable field and is read through a non-null
 * getter, so it can only be used after onCreateView has run.
 */
package fi.melrivia.areena.ui.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import fi.melrivia.areena.shared.R
import fi.melrivia.areena.shared.databinding.FragmentBottomSheetDialogBinding
import fi.melrivia.areena.util.extension.findParentWithId

abstract class AbstractBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentBottomSheetDialogBinding? = null
    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Resizing waits until the dialog is shown. A dialog that is not a BottomSheetDialog
            // is left at its default size.
            setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)?.let { bottomSheetDialog ->
                    setupFullHeight(bottomSheetDialog)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBottomSheetDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so the > 0 check keeps the layout's own
        // background when no resource id was passed.
        arguments?.getInt(ARG_CUSTOM_BACKGROUND_RESOURCE)?.let { customBackgroundResource ->
            if (customBackgroundResource > 0) {
                binding.bottomsheetBackground.setBackgroundResource(customBackgroundResource)
            }
        }

        binding.apply {
            // Closing sets the sheet behavior to hidden rather than calling dismiss. Nothing
            // happens if the dialog is not a BottomSheetDialog.
            toolbar.setNavigationOnClickListener {
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            textModalTitle.text = title
            toolbar.navigationContentDescription = getString(R.string.content_description_close)
        }

        // The content fragment is created anew and swapped in under the tag "dialog_content" each
        // time the view is created.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_dialog_content, createContent(), "dialog_content")
            .commit()
    }

    abstract fun createContent(): Fragment

    @Suppress("UnsafeCallOnNullableType")
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // Returns early if the framework's sheet view is missing or is not a FrameLayout.
        val bottomSheet = bottomSheetDialog
            .findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout ?: return

        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        // Status bar height or top cut out height, added to the sheet height
        val topPaddingOrTopCut = getTopPaddingOrTopCut()
        // For example, a window height of 2000 px plus an 80 px inset gives a sheet 2080 px tall.
        layoutParams?.height = getWindowHeight() + topPaddingOrTopCut

        bottomSheet.layoutParams = layoutParams
        // The sheet opens fully expanded, and skipCollapsed makes it go straight from expanded to
        // hidden.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true

        val container = view?.findParentWithId(R.id.container)
        // The positive inset is used as top padding. Otherwise the container's existing top
        // padding is moved onto the fragment view: with an inset of 0 and a container paddingTop
        // of 24, the container drops to 0 and the view gets 24.
        val topPadding = if (topPaddingOrTopCut > 0) {
            topPaddingOrTopCut
        } else container?.paddingTop ?: 0

        container?.setPadding(0, 0, 0, 0)
        view?.setPadding(0, topPadding, 0, 0)
    }

    /**
     * Returns 0 when there is no activity, because the metrics are then never filled in.
     */
    private fun getWindowHeight() = DisplayMetrics().let { displayMetrics ->
        @Suppress("DEPRECATION")
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }

    private fun getTopPaddingOrTopCut(): Int {
        // From API 28 the top cutout inset is used. Earlier versions look up the platform
        // status_bar_height dimension and fall back to 0 if it is not found.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getTopCutOut()
        } else {
            val statusHeightId = requireContext().resources
                .getIdentifier("status_bar_height", "dimen", "android")

            if (statusHeightId > 0) {
                requireContext()
                    .resources
                    .getDimensionPixelSize(statusHeightId)
            } else 0
        }
    }

    /**
     * Gives 0 when any link in the chain is null, such as a detached decor view or a display
     * without a cutout.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun getTopCutOut() = activity
        ?.window
        ?.decorView
        ?.rootWindowInsets
        ?.displayCutout
        ?.safeInsetTop ?: 0

    /**
     * Read once in onViewCreated and shown as the toolbar title.
     */
    abstract val title: String

    companion object {
        /**
         * Argument key for a drawable resource id used as the sheet background.
         */
        const val ARG_CUSTOM_BACKGROUND_RESOURCE = "arg_background_res"
    }
}
