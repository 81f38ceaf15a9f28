package fi.melrivia.areena.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ConstraintLayout that shows the android:foreground drawable of its layout (the card ripple) over
 * its children. The platform View reads and draws the foreground, so nothing is added here.
 */
open class ForegroundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle)
