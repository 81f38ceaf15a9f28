package fi.melrivia.areena.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.LabelBinding
import fi.melrivia.areena.appui.model.Label

/**
 * Shows a highlight label badge.
 */
class HighlightLabelBadgeView : LinearLayout {

    var binding: LabelBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        // The label layout is attached as this LinearLayout's child, and binding exposes its
        // views.
        binding = LabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Shows the label in the badge style given by type ("normal" ...), bound at once.
     */
    fun bind(label: Label, type: String) {
        binding.setLabel(label)
        binding.setText(type)
        binding.executePendingBindings()
    }
}
