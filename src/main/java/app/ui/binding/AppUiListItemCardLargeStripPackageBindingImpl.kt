/*
 * Binds a ViewModelCard, a click listener and an aspect-ratio mode onto a square card with an
 * image, a colored background view and title and description texts. Each setter stores its value,
 * ORs its own bit into dirtyFlags under the lock and requests a rebind. executeBindings then takes
 * and clears the bits in one locked step and updates only the view groups whose bits are set. Bit
 * 0x1 marks the listener, 0x2 the card, 0x4 the mode and 0x8 a full invalidation, so the masks
 * 0x9, 0xA and 0xC each mean "this input changed or everything is stale".
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter
import fi.melrivia.areena.appui.bindingadapter.setDominantSide
import fi.melrivia.areena.appui.bindingadapter.setNotificationOrientation
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.ui.view.AspectRatioImageView
import fi.melrivia.areena.ui.view.SquareFrameLayout

/**
 * mapBindings returns five views: index 0 is the square frame, 1 the image, 2 the background view
 * kept in this class, 3 the title and 4 the description.
 */
class AppUiListItemCardLargeStripPackageBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : SquareCardBinding(
    bindingComponent, root,
    bindings[0] as SquareFrameLayout,
    bindings[1] as AspectRatioImageView,
    bindings[4] as TextView,  // descriptionView
    bindings[3] as TextView  // titleView
) {
    /**
     * Starts with every bit set, and invalidateAll in init then replaces it with 0x8, so the first
     * pass refreshes all view groups.
     */
    @JvmField
    var dirtyFlags: Long = -1

    @JvmField
    val backgroundView: View

    init {
        this.layout.tag = null
        this.imageView.tag = null
        this.backgroundView = bindings[2] as View
        this.backgroundView.tag = null
        this.descriptionView.tag = null
        this.titleView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    /**
     * The mode is stored in the inherited position field. executeBindings reads 1 as
     * width-important and 2 as height-dominant, and treats any other value as width-dominant with
     * no width priority.
     */
    fun setAspectRatioMode(aspectRatioMode: Int) {
        this.position = aspectRatioMode
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }


    public override fun invalidateAll() {
        synchronized(this) {
            // rebuild composite
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Unknown ids return false so the caller knows this binding holds no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            55 -> {
                this.clickListener = variable as View.OnClickListener?
                synchronized(this) {
                    // set boolean flag on
                    dirtyFlags = dirtyFlags or 0x1L
                }

                notifyPropertyChanged(55)
                super.requestRebind()

                return true
            }

            9 -> {
                setCard(variable as ViewModelCard?)
                return true
            }

            28 -> {
                setAspectRatioMode(variable as Int)
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var clickListener: View.OnClickListener? = null
        // Snapshot and clear happen in one locked step, so a setter racing with this pass is
        // either seen now or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
            clickListener = this.clickListener
        }
        // Card Data
        val card: ViewModelCard? = this.card
        var title: String? = null
        var description: String? = null
        var cardHasBgColor = false
        var imageObject: Image? = null

        var dominantSide: AspectRatioImageView.DominantSide? = null

        var headerWidth = false
        var orientation = false
        val position: Int = this.position

        var cardBgColor: Int

        // Example: after only setCard the flags are 0x2. 0x2 and 0xA is nonzero, so the card
        // texts, image and color are rebound, while 0x2 and 0xC and 0x2 and 0x9 are zero, so the
        // orientation and the click listener stay as they were.
        if ((dirtyFlags and 0xAL) != 0L) {
            if (card != null) {
                // Title
                title = card.title
                // Description
                description = card.description
                // Card has Color background
                cardHasBgColor = card.hasColor()
                // Image
                imageObject = card.image
            }

            if ((dirtyFlags and 0xAL) != 0L) {
                // A null card leaves cardHasBgColor false, which takes the 0x10 branch and the
                // resource color below.
                if (cardHasBgColor) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
        }
        if ((dirtyFlags and 0xCL) != 0L) {
            // Example: position 1 gives headerWidth true and a WIDTH dominant side, position 2
            // gives orientation true and HEIGHT, and 0 gives neither and WIDTH.
            headerWidth = position == 1

            orientation = position == 2
            if ((dirtyFlags and 0xCL) != 0L) {
                if (orientation) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }

            if (orientation) {
                dominantSide = AspectRatioImageView.DominantSide.HEIGHT
            } else {
                dominantSide = AspectRatioImageView.DominantSide.WIDTH
            }
        }
        cardBgColor = 0


        // 0x20 is set just above only for cards that report their own color, so getIntColor is
        // read only for those cards.
        if ((dirtyFlags and 0x20L) != 0L) {
            if (card != null) {
                cardBgColor = card.getIntColor()
            }
        }
        if ((dirtyFlags and 0xAL) != 0L) {
            cardBgColor = if (cardHasBgColor) {
                cardBgColor

            } else {
                getColorFromResource(this.backgroundView, R.color.card_background)
            }
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            this.layout.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0xCL) != 0L) {
            // Frame orientation, width priority and the image's dominant side are all derived from
            // the same position in this pass.
            setNotificationOrientation(this.layout, position)

            this.layout.setWidthImportant(headerWidth)
            this.imageView.setDominantSide(dominantSide)
        }
        if ((dirtyFlags and 0xAL) != 0L) {
            ImageBindingAdapter.bindImage(this.imageView, imageObject, null, null)
            this.backgroundView.background = ColorDrawable(cardBgColor)
            TextViewBindingAdapter.setText(this.titleView, title)
            TextViewBindingAdapter.setText(this.descriptionView, description)
        }
    }

    fun setCard(card: ViewModelCard?) {
        this.card = card
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }
}
