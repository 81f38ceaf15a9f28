package fi.melrivia.areena.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.LabelBinding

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
}
