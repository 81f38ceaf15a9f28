/*
 * Binds a card's title, description and image, a click listener and an orientation value onto a
 * SquareFrameLayout. The frame holds an AspectRatioImageView and two TextViews. Setters mark 0x1
 * (click), 0x2 (card) or 0x4 (orientation), and invalidateAll sets 0x8. executeBindings recomputes
 * only the groups whose bits or 0x8 are set. The orientation decides both the frame's width
 * priority and which side of the image drives its aspect ratio.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter
import fi.melrivia.areena.appui.bindingadapter.setDominantSide
import fi.melrivia.areena.appui.bindingadapter.setNotificationOrientation
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.ui.view.AspectRatioImageView
import fi.melrivia.areena.ui.view.SquareFrameLayout
import androidx.databinding.adapters.TextViewBindingAdapter

class SquareImageCardBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : SquareCardImageBinding(bindingComponent, view, bindings[0] as SquareFrameLayout, bindings[1] as AspectRatioImageView, bindings[3] as TextView, bindings[2] as TextView) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * A null orientation fails the non-null Int cast and throws. Ids other than 55, 9 and 28
     * return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (55 == variableId) {
            clickListener = variable as View.OnClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(55)
            super.requestRebind()
        } else if (9 == variableId) {
            setCard(variable as ViewModelCard?)
        } else if (28 == variableId) {
            setOrientation(variable as Int)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setCard(Card: ViewModelCard?) {
        this.card = Card
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * Stores the orientation in selectedIndex, which executeBindings reads back as the
     * orientation.
     */
    fun setOrientation(Orientation: Int) {
        this.selectedIndex = Orientation
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    /**
     * The flags are copied and cleared under the lock, so setters that run during this pass are
     * kept for the next one.
     */
    override fun executeBindings() {
        var cardTitle: String? = null
        var cardDescription: String? = null
        var cardImage: Image? = null
        var widthImportant = false
        var dominantSide: AspectRatioImageView.DominantSide? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val PrimaryClickListener = clickListener
        val Card = card
        val orientation = selectedIndex
        // A null card leaves title, description and image null. The update below then clears both
        // texts and passes a null image to bindImage.
        if ((dirtyFlags and 0xaL) != 0L && Card != null) {
            cardTitle = Card.title
            cardDescription = Card.description
            cardImage = Card.image
        }
        val orientationFlags = dirtyFlags and 0xcL
        // Example: orientation 2 gives DominantSide.HEIGHT with widthImportant false. Orientation
        // 1 gives WIDTH with widthImportant true. Any other value, such as 0, gives WIDTH with
        // widthImportant false.
        if (orientationFlags != 0L) {
            val isPortrait = orientation == 2
            if (orientation == 1) {
                widthImportant = true
            }
            if (orientationFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (isPortrait) 0x20L else 0x10L)
            }
            dominantSide = if (isPortrait) AspectRatioImageView.DominantSide.HEIGHT else AspectRatioImageView.DominantSide.WIDTH
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            frame.setOnClickListener(PrimaryClickListener)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            // These are applied only on orientation changes (0x4) or invalidation (0x8); card or
            // listener changes leave them as they were.
            setNotificationOrientation(frame, orientation)
            frame.isWidthImportant = widthImportant
            setDominantSide(image, dominantSide)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            ImageBindingAdapter.bindImage(image, cardImage, null, null)
            TextViewBindingAdapter.setText(subtitle, cardDescription)
            TextViewBindingAdapter.setText(title, cardTitle)
        }
    }

    /**
     * Leaves only 0x8, which every mask in executeBindings includes, so the listener, orientation
     * and card groups are all bound again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        super.requestRebind()
    }

    var mDirtyFlags: Long = -1L

    /**
     * The four mapped views have their tags cleared before invalidateAll queues the first bind.
     */
    init {
        mDirtyFlags = -1L
        frame.setTag(null)
        image.setTag(null)
        title.setTag(null)
        subtitle.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))
}
