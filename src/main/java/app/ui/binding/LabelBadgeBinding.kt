/*
 * Binds a Label and a size text onto a badge made of a container, an icon and a title. Setters
 * store the value, mark a dirty bit and request a rebind; executeBindings later takes and clears
 * the bits under the object lock and refreshes only the views whose inputs changed. Bit 0x1 tracks
 * the label, 0x2 the text and 0x4 a full invalidation. The text decides spacing and font size,
 * while the label decides colours, icon and title.
 */
package app.ui.binding

import bindingadapters.DimensionBindings
import androidx.databinding.adapters.TextViewBindingAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import com.yle.webtv.R
import androidx.core.graphics.drawable.DrawableCompat
import fi.melrivia.areena.appui.bindingadapter.loadIcon
import fi.melrivia.areena.appui.bindingadapter.setGone
import fi.melrivia.areena.appui.bindingadapter.setTextColor
import fi.melrivia.areena.appui.model.AppUiIcon
import fi.melrivia.areena.appui.model.Label
import timber.log.Timber
class LabelBadgeBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    LabelBinding(bindingComponent, root, bindings[0] as LinearLayout,bindings[1] as ImageView,bindings[2] as TextView
) {

    /**
     * Starts with every bit set; init then calls invalidateAll, which replaces it with 0x4 so the
     * first pass refreshes both the label views and the size views.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Maps three views out of the root, which the private constructor casts by index as container,
     * icon and title.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    init {
        layoutContainer.tag = null
        imageView.tag = null
        titleView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        // Any set bit, including the one left by the constructor, means a rebind is still owed.
        synchronized(this) { return if (mDirtyFlags != 0L) return true else false }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4L }

        requestRebind();
    }

    /**
     * No observable fields are registered here, so every change callback is declined.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            else -> false
        }
    }

    /**
     * Returns false for unknown ids so the caller can tell the variable is not used by this
     * binding.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {

        when(variableId) {
            44 -> setLabel(variableValue as Label?)
            112 -> setText(variableValue as String?)
            else -> return false
        }
        return true
    }

    override fun setLabel(label: Label?) {
        this.mLabel = label
        synchronized(this) { mDirtyFlags =  mDirtyFlags or 0x1 }
        super.notifyPropertyChanged(44)
        super.requestRebind()
    }

    override fun setText(text: String?) {
        this.mText = text
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        super.notifyPropertyChanged(112)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        var labelColor: String? = null
        var labelBackgroundColor: String? = null
        var labelIcon: AppUiIcon? = null
        var labelIconMissing = false
        var labelFormatted: String? = null
        var containerDimens: Float = 0F
        var titleDimens: Float = 0F

        // Snapshot and clear happen under the same lock the setters use, so a setter running
        // during this pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val label: Label? = mLabel
        val text: String? = mText

        // 0x5 matches a label change or a full invalidation; a null label leaves all four values
        // null, so the icon counts as missing.
        if ((dirtyFlags and 0x5L) != 0L) {

            if (label != null) {
                labelBackgroundColor = label.backgroundColor
                labelColor = label.color
                labelFormatted = label.formatted
                labelIcon = label.icon
            }

            labelIconMissing = labelIcon == null
        }
        // 0x6 matches a text change or a full invalidation. For example setText("TINY") marks only
        // 0x2, skips the label block and, since the comparison ignores case, picks the xxsmall
        // spacing and the tiny font; null or any other text picks xsmall spacing and the x_small
        // font.
        if ((dirtyFlags and 0x6L) != 0L) {
            val textEqualsTiny = (text?.equals("tiny", true)) ?: false

            if ((dirtyFlags and 0x6L) != 0L) {
                if (textEqualsTiny) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            if ((dirtyFlags and 0x6L) != 0L) {
                if (textEqualsTiny) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }

            containerDimens = layoutContainer.getResources()
                .getDimension(if (textEqualsTiny) R.dimen.app_ui_spacing_xxsmall else R.dimen.app_ui_spacing_xsmall)

            if (textEqualsTiny) {
                titleDimens = titleView.getResources().getDimension(R.dimen.font_size_tiny)
            } else
                titleDimens = titleView.getResources().getDimension(R.dimen.font_size_x_small)

        }

        if ((dirtyFlags and 0x6L) != 0L) {
            // The same spacing goes to start and then to end, keeping top and bottom; the second
            // call reads back the start padding that the first call just set.
            layoutContainer.setPaddingRelative(DimensionBindings.toPixels(containerDimens),layoutContainer.paddingTop,layoutContainer.paddingEnd,layoutContainer.paddingBottom)
            layoutContainer.setPaddingRelative(layoutContainer.paddingStart,layoutContainer.paddingTop,DimensionBindings.toPixels(containerDimens),layoutContainer.paddingBottom)
            // The dimension is already in pixels, so the size is given in px units to avoid
            // scaling it a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleDimens)
        }

        if ((dirtyFlags and 0x5L) != 0L) {
            val view: View = layoutContainer
            // the background tint accepts a color int, a color string or nothing (white)
            val backgroundColor: Any? = labelBackgroundColor
            if (backgroundColor is Int) {
                ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(backgroundColor))
            } else if (backgroundColor is String) {
                try {
                    // A blank string is thrown into the outer catch, which only logs and leaves
                    // the current tint in place; a non-blank but unparseable string is logged and
                    // tinted with -1.
                    if (backgroundColor.isBlank()) {
                        throw IllegalArgumentException("colorString was null")
                    }
                    val parsedColor = try {
                        Color.parseColor(backgroundColor)
                    } catch (e: Exception) {
                        Timber.e(e, "parseColor() Could not parse color $backgroundColor")
                        -1
                    }
                    DrawableCompat.setTintList(DrawableCompat.wrap(view.background), ColorStateList.valueOf(parsedColor))
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "Could not parse color")
                }
            } else if (backgroundColor == null) {
                // A null colour tints the wrapped background with the palette white.
                val white = ContextCompat.getColor(view.context, R.color.palette_white)
                DrawableCompat.setTintList(DrawableCompat.wrap(view.background), ColorStateList.valueOf(white))
            }

            setGone(imageView, labelIconMissing)
            val icon: ImageView = imageView
            // The icon is loaded with palette white as its tint colour, whether or not it is
            // shown.
            loadIcon(icon, labelIcon, ViewDataBinding.getColorFromResource(icon, R.color.palette_white))
            TextViewBindingAdapter.setText(titleView, labelFormatted)
            setTextColor(titleView, labelColor)
        }
    }
}
