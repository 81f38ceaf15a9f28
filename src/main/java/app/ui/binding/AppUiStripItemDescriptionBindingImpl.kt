/*
 * Binds a ViewModelCard onto a strip item with three texts, a thumbnail and an info group,
 * switching colors and line budgets between article and non-article cards. setCard stores the card
 * and sets bit 0x1, and invalidateAll sets 0x4. executeBindings takes and clears the bits under
 * the lock and runs its single update block whenever either bit is present. The text assignments
 * cross the view names: titleText shows nextTransmissionOrDescription, subtitleText shows the link
 * action text and badgeText shows currentTransmissionOrTitle. A pre-draw callback then splits the
 * line budget between badgeText and titleText.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.setGone
import fi.melrivia.areena.appui.model.ViewModelCard

class AppUiStripItemDescriptionBindingImpl : AppUiStripItemDescriptionBinding {
    @JvmField
    var dirtyFlags: Long = -1

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    /**
     * mapBindings finds six views. Index 0 is the root ConstraintLayout, which is only untagged
     * here and not kept in a field.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>,
    ) : super(
        bindingComponent,
        root,
        bindings[2] as TextView,   // titleText
        bindings[4] as TextView,   // subtitleText
        bindings[5] as ImageView,  // thumbnail
        bindings[3] as Group,      // infoGroup
        bindings[1] as TextView,   // badgeText
    ) {
        this.titleText.tag = null
        this.subtitleText.tag = null
        this.thumbnail.tag = null
        this.infoGroup.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.badgeText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /** Not used by this layout. */
    override fun setAudioVisible(value: Boolean) {
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Id 9 sets the card, and id 37 is accepted and routed to setAudioVisible, which keeps
     * nothing. Any other id returns false.
     */
    override fun setVariable(
        variableId: Int,
        variable: Any?,
    ): Boolean {
        var variableSet = true
        when (variableId) {
            9 ->
                setCard(variable as ViewModelCard?)
            37 ->
                setAudioVisible(variable as Boolean)
            else ->
                variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int,
    ): Boolean {
        return false
    }

    override fun executeBindings() {
        var card: ViewModelCard? = null
        var presentationLink = false
        var subTitleText: String? = null
        var presentationArticle = false
        var infoText: String? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var cardStateDescription: String? = null
        var linkActionText: String? = null
        var card_textColor = 0
        var subtitleLinesCount = 0
        var badgeTextColor = 0
        var badgeMaxLines = 0
        var infoGroupVisibility = false

        // A null card leaves every flag false, so the views get null texts, non-article colors and
        // a two-line budget.
        if ((dirtyFlags and 0x5L) != 0L) {
            card = this.card
            if (card != null) {
                presentationLink = card.isPresentationLink
                subTitleText = card.nextTransmissionOrDescription
                presentationArticle = card.isPresentationArticle
                infoText = card.currentTransmissionOrTitle
                cardStateDescription = card.getLinkActionText(root.context)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                if (presentationArticle) {
                    dirtyFlags = dirtyFlags or 0x10L or 0x40L or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L or 0x20L or 0x80L
                }
            }
            linkActionText = cardStateDescription

            if (presentationArticle) card_textColor = getColorFromResource(this.titleText, R.color.article_card_text)
            else card_textColor = getColorFromResource(this.titleText, R.color.app_ui_card_description)

            // Example: an article card gets 3 lines and the article_card_text color for both
            // titleText and badgeText. Any other card gets 2 lines, app_ui_card_description for
            // titleText and app_ui_card_title for badgeText.
            subtitleLinesCount = if (presentationArticle) 3 else 2
            badgeTextColor = if (presentationArticle) getColorFromResource(this.badgeText, R.color.article_card_text)
            else getColorFromResource(this.badgeText, R.color.app_ui_card_title)
            infoGroupVisibility = !presentationLink

            val textView = this.badgeText
            val otherView = this.titleText
            val maxLines = subtitleLinesCount
            // doOnPreDraw runs once, on the next pre-draw after layout, when badgeText's lineCount
            // reflects its wrapped text. Example: an article budget of 3 with a badge wrapped to 2
            // lines leaves titleText 1 line, and a 4-line badge leaves 0 through coerceAtLeast.
            // Each rebind registers a fresh one-shot callback.
            textView.doOnPreDraw {
                // The other view gets the lines this one leaves free
                otherView.maxLines = (maxLines - textView.lineCount).coerceAtLeast(0)
            }
            // 99 lets the badge wrap freely, so its own line count decides how much room titleText
            // gets.
            badgeMaxLines = 99
        }

        if ((dirtyFlags and 0x5L) != 0L) {
            TextViewBindingAdapter.setText(titleText, subTitleText) // text
            titleText.setTextColor(card_textColor)  // color

            // titleText receives presentationLink and infoGroup receives its negation, so for any
            // card exactly one of the two gets true.
            setGone(titleText, presentationLink)      // visibility
            TextViewBindingAdapter.setText(subtitleText, linkActionText) // text


            setGone(infoGroup, infoGroupVisibility)       // visibility

            badgeText.maxLines = badgeMaxLines   // maxLines
            TextViewBindingAdapter.setText(badgeText, infoText)  // text
            badgeText.setTextColor(badgeTextColor)  // setTextColor

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The thumbnail is described by the same link action text that is shown in
                // subtitleText.
                this.thumbnail.contentDescription = cardStateDescription
            }
        }
    }

    override fun setCard(card: ViewModelCard?) {
        this.card = card
        synchronized(this) {
            // notifies that card has changed
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }
}
