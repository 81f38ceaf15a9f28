/*
 * Binds a ViewModelCard for a live transmission onto a card of image, title, description,
 * highlight badge, play icon, channel name and progress bar. Setters and change callbacks each OR
 * a bit into mDirtyFlags; executeBindings snapshots and clears those bits, derives extra bits from
 * the card's service and highlight state, then updates only the views whose masks match. The
 * card's first transmission is registered as observed, so its changes come back through
 * onFieldChange and refresh the progress without rebinding the texts. Bit 0x40, set by
 * invalidateAll, matches every mask and forces a full pass.
 */
package app.ui.binding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter
import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.addIncreasedTouchArea
import fi.melrivia.areena.appui.bindingadapter.setGone
import fi.melrivia.areena.appui.model.AppUiTransmission
import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.Labels
import fi.melrivia.areena.appui.model.Transmissions
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.ui.view.AspectRatioImageView
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout
import fi.melrivia.areena.ui.view.HighlightLabelBadgeView

class TransmissionCardBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    CardItemBinding(bindingComponent, root, bindings[6] as TextView,bindings[4] as TextView,bindings[2] as HighlightLabelBadgeView,bindings[7] as ImageView,bindings[1] as AspectRatioImageView,bindings[5] as ProgressBar,bindings[3] as TextView
) {

    /**
     * Input bits are 0x1 observed transmission, 0x2 card click listener, 0x4 card, 0x8 title, 0x10
     * item click listener, 0x20 the transmission's field 82 and 0x40 full invalidation; higher
     * bits are added only inside executeBindings.
     */
    @JvmField
    var mDirtyFlags = -1L
    /**
     * The root layout, taken from index 0, receives the card click listener.
     */
    @JvmField
    val rootLayout: ForegroundConstraintLayout

    /**
     * Eleven slots are mapped; the three barriers from sViewsWithIds fill slots 8 to 10, while the
     * superclass views come from indices 1 to 7.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    init {
        descriptionView.tag = null
        titleView.tag = null
        highlightBadgeView.tag = null
        playIconView.tag = null
        cardImageView.tag = null
        rootLayout = bindings[0] as ForegroundConstraintLayout
        rootLayout.tag = null
        progressBar.tag = null
        broadcastServiceView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0L) return true else false }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 64 }

        requestRebind();
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeCardTransmissions(`object` as AppUiTransmission?, fieldId)
            else -> false
        }
    }

    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {

        when(variableId) {
            // The card click listener is stored directly here rather than through a setter, and
            // marks bit 0x2.
            55 -> {
                cardClickListener = variableValue as View.OnClickListener?
                synchronized(this) { mDirtyFlags =  mDirtyFlags or 0x2 }
                super.notifyPropertyChanged(55)
                super.requestRebind()
            }
            9 -> setCard(variableValue as ViewModelCard?)
            30 -> setTitle(variableValue as String?)
            69 -> setItemClickListener(variableValue as View.OnClickListener?)
            else -> return false
        }
        return true
    }

    fun setCard(card: ViewModelCard?) {
        this.card = card
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
        super.notifyPropertyChanged(9)
        super.requestRebind()
    }

    fun setTitle(title: String?) {
        this.title = title
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8 }
        super.notifyPropertyChanged(30)
        super.requestRebind()
    }

    fun setItemClickListener(itemClickListener: View.OnClickListener?) {
        this.itemClickListener = itemClickListener
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10 }
        super.notifyPropertyChanged(69)
        super.requestRebind()
    }

    /**
     * Field id 0 marks the whole transmission changed (0x1) and field 82 marks 0x20; both return
     * true so a rebind follows, while any other field id is ignored.
     */
    private fun onChangeCardTransmissions(transmission: AppUiTransmission?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
                return true
            }
            82 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20 }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val cardClickListener = cardClickListener
        val card = card
        val title = title
        val itemClickListener = itemClickListener

        var cardIsService = false
        var cardIsService2 = false
        var highlightLabels: List<Label>? = null
        var transmissions: Transmissions? = null
        var cardTransmissionsProgress = 0
        var cardUIImage: Image? = null
        var highlightVisibility = View.VISIBLE
        var progressString: String? = null
        var broadcastService: String? = null

        // 0x6D covers the observed transmission, card, title, field 82 and full invalidation, the
        // only inputs that need card data.
        if ((dirtyFlags and 0x6DL) != 0L) {
            // isService is read into two flags: one steers the play icon, the other which program
            // texts are shown.
            if ((dirtyFlags and 0x44L) != 0L) {
                var labels: Labels? = null
                var cardHasHighlight = false
                if (card != null) {
                    labels = card.labels
                    cardIsService = card.isService()
                    broadcastService = card.broadcastService
                    cardIsService2 = card.isService()
                    cardHasHighlight = card.hasHighlight()
                }
                // the extra bits select which program texts are resolved below
                if (cardIsService) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                if (cardIsService2) {
                    dirtyFlags = dirtyFlags or 0x100L or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L or 0x200L
                }
                if (cardHasHighlight) {
                    dirtyFlags = dirtyFlags or 0x4000L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
                highlightLabels = labels?.highlightLabels
                highlightVisibility = if (cardHasHighlight) View.VISIBLE else View.GONE
            }

            // Runs on a card change, a transmission change or field 82. The registration is redone
            // each time, so a new card moves observation to its own first transmission; an empty
            // or null list yields null, progress 0 and the text "0%", while progress 42 gives
            // "42%".
            if ((dirtyFlags and 0x65L) != 0L) {
                transmissions = card?.transmissions
                val transmission: AppUiTransmission? =
                    if (transmissions != null) ViewDataBinding.getFromList( transmissions,0) as AppUiTransmission? else null
                updateRegistration(0, transmission)
                cardTransmissionsProgress = transmission?.progress ?: 0
                progressString = "$cardTransmissionsProgress%"
            }

            // 0x4c matches card, title or full invalidation; the image itself comes from the card,
            // and the title is passed along to bindImage below.
            if ((dirtyFlags and 0x4cL) != 0L && card != null) {
                cardUIImage = card.getUIImage(true)
            }
        }

        val imageDirty = dirtyFlags and 0x4cL
        val itemClickDirty = dirtyFlags and 0x50L

        var cardTransmissionsNextTitleWithStartTime: String? = null
        // 0x400 is set only for service cards, so the next program's timed title is read only
        // then.
        if ((dirtyFlags and 0x400L) != 0L) {
            val next: ILiveProgramInfo? = transmissions?.next
            cardTransmissionsNextTitleWithStartTime = next?.titleWithStartTime
        }

        var cardTransmissionsCurrentDescription: String? = null
        var cardTransmissionsCurrentPrimaryTitle: String? = null
        var cardTransmissionsCurrentTitleWithStartTime: String? = null
        // 0x380 is any of the three current-program bits; a service card sets 0x100 and reads the
        // timed title, and any other card sets 0x80 and 0x200 and reads the primary title and
        // description.
        if ((dirtyFlags and 0x380L) != 0L) {
            val current: ILiveProgramInfo? = transmissions?.current
            if ((dirtyFlags and 0x200L) != 0L && current != null) {
                cardTransmissionsCurrentDescription = current.description
            }
            if ((dirtyFlags and 0x80L) != 0L && current != null) {
                cardTransmissionsCurrentPrimaryTitle = current.primaryTitle
            }
            if ((dirtyFlags and 0x100L) != 0L && current != null) {
                cardTransmissionsCurrentTitleWithStartTime = current.titleWithStartTime
            }
        }

        var cardHasNoPlayNavigator = false
        // 0x800 is set only for non-service cards; such a card hides the play icon when it has no
        // play navigator, while a service card always hides it.
        if ((dirtyFlags and 0x800L) != 0L) {
            val cardHasPlayNavigator = card?.hasPlayNavigator ?: false
            cardHasNoPlayNavigator = !cardHasPlayNavigator
        }

        var playIconGone = false
        var descriptionText: String? = null
        var titleText: String? = null
        // For a service card the title is the current program with its start time and the
        // description is the next program with its start time; otherwise they are the current
        // program's primary title and description.
        if ((dirtyFlags and 0x44L) != 0L) {
            titleText = if (cardIsService2) cardTransmissionsCurrentTitleWithStartTime else cardTransmissionsCurrentPrimaryTitle
            playIconGone = if (cardIsService) true else cardHasNoPlayNavigator
            descriptionText = if (cardIsService2) cardTransmissionsNextTitleWithStartTime else cardTransmissionsCurrentDescription
        }

        if ((dirtyFlags and 0x44L) != 0L) {
            TextViewBindingAdapter.setText(descriptionView, descriptionText)
            TextViewBindingAdapter.setText(titleView, titleText)
            highlightBadgeView.visibility = highlightVisibility
            val view: HighlightLabelBadgeView = highlightBadgeView
            val label = highlightLabels?.firstOrNull()
            // Only the first highlight label is shown, bound with the "normal" size and applied at
            // once through executePendingBindings. With no label the badge keeps its previous
            // content, but its visibility still follows hasHighlight.
            if (label != null) {
                view.binding.setLabel(label)
                view.binding.setText("normal")
                view.binding.executePendingBindings()
            }
            setGone(playIconView, playIconGone)
            TextViewBindingAdapter.setText(broadcastServiceView, broadcastService)
        }

        if (itemClickDirty != 0L) {
            playIconView.setOnClickListener(itemClickListener)
        }

        // Only a full invalidation, such as the first bind, reaches this one-time setup of touch
        // area, square aspect ratio and centre crop.
        if ((dirtyFlags and 0x40L) != 0L) {
            val view: View = playIconView
            // deferred until the play icon has been laid out
            view.addIncreasedTouchArea(true)
            cardImageView.setAspectRatio(1.0f)
            cardImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        if (imageDirty != 0L) {
            ImageBindingAdapter.bindImage(cardImageView, cardUIImage, title, null)
        }

        if ((dirtyFlags and 0x42L) != 0L) {
            rootLayout.setOnClickListener(cardClickListener)
        }

        // Progress refreshes on card, transmission or field-82 changes, and the content
        // description carries it as a percentage.
        if ((dirtyFlags and 0x65L) != 0L) {
            progressBar.progress = cardTransmissionsProgress
            if (getBuildSdkInt() >= 4) {
                progressBar.contentDescription = progressString
            }
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.image_barrier_end, 8)
            sViewsWithIds.put(R.id.title_row_barrier, 9)
            sViewsWithIds.put(R.id.icon_play_barrier_start, 10)
        }

    }

}
