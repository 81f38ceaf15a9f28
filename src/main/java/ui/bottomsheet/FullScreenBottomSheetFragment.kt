/*
 * Base for full-screen bottom sheet dialogs: subclasses supply a title and a content fragment.
 * This class applies the full-screen style, installs the show listener that sizes the sheet, and
 * builds the toolbar layout. The style is set in onCreate, before onCreateDialog builds the
 * dialog. The binding is created in onCreateView and must exist before onViewCreated dereferences
 * it.
 */
package ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.ToolbarBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.miniplayer.BottomSheetClickListener

abstract class FullScreenBottomSheetFragment : BottomSheetDialogFragment() {
    var binding: ToolbarBinding? = null

    abstract fun getTitle(): String
    abstract fun getContentFragment(): Fragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        
        dialog.setOnShowListener(BottomSheetShowListener(this))

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_dialog, container, true)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 for a missing key, so the background is only applied when a positive
        // resource id was passed in the arguments.
        arguments?.getInt("arg_background_res")?.let { backgroundRes ->
            if (backgroundRes > 0) {
                binding!!.rootLayout.setBackgroundResource(backgroundRes)
            }
        }

        binding!!.toolbar.setNavigationOnClickListener(BottomSheetClickListener(this, 1))
        binding!!.titleView.text = getTitle()
        binding!!.toolbar.setNavigationContentDescription(getString(R.string.content_description_close))

        // Replacing the fragment in fragment_dialog_content means each view creation swaps the
        // content there rather than stacking another copy.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_dialog_content, getContentFragment(), "dialog_content")
            commit()
        }
    }
}
