/*
 * Binds a ViewModelCard, several click listeners and the card's observable progress and playing
 * state onto a ConstraintLayout card that includes an ItemImageBinding. Setters OR their bit into
 * mDirtyFlags: 0x20 primary click, 0x40 card, 0x100 long click, 0x200 menu click and 0x400 action
 * click. Observable changes add 0x2, 0x4, 0x8 or 0x10 through onFieldChange, and invalidateAll
 * sets 0x800. executeBindings takes those bits and derives higher bits from the card's article and
 * video state to choose line counts. It then pushes values to the views and to the included
 * binding, and executes that binding last.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.setAspectRatio
import fi.melrivia.areena.appui.bindingadapter.setGone
import fi.melrivia.areena.appui.model.Labels
import fi.melrivia.areena.appui.model.ViewModelCard
import timber.log.Timber
import androidx.databinding.adapters.TextViewBindingAdapter

class ItemCardBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: kotlin.Array<Any?>) : CardProgressBinding(bindingComponent, view, bindings[5] as TextView, bindings[6] as TextView, bindings[7] as AppCompatImageButton, bindings[3] as ProgressBar, bindings[4] as ProgressBar, bindings[2] as TextView, bindings[1] as Guideline, bindings[8] as ItemImageBinding) {
    /**
     * Forwards the owner to the included image binding so both bindings use the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        innerBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Also reports pending work in the included binding, which executeBindings runs at its end.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (innerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Id 55 is stored directly with bit 0x20, while ids 9, 68, 69 and 66 go through their setters.
     * Ids not handled here return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (55 == variableId) {
            mPrimaryClickListener = variable as View.OnClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(55)
            super.requestRebind()
        } else if (9 == variableId) {
            setCard(variable as ViewModelCard?)
        } else if (88 == variableId) {
            variable as Boolean?
        } else if (68 == variableId) {
            setOnCardLongClick(variable as View.OnLongClickListener?)
        } else if (69 == variableId) {
            setOnMenuClick(variable as View.OnClickListener?)
        } else if (66 == variableId) {
            setOnActionClick(variable as View.OnClickListener?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    fun setCard(Card: ViewModelCard?) {
        this.mCard = Card
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    fun setOnCardLongClick(OnCardLongClick: View.OnLongClickListener?) {
        mOnCardLongClick = OnCardLongClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(68)
        super.requestRebind()
    }

    fun setOnMenuClick(OnMenuClick: View.OnClickListener?) {
        mOnMenuClick = OnMenuClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(69)
        super.requestRebind()
    }

    fun setOnActionClick(OnActionClick: View.OnClickListener?) {
        mOnActionClick = OnActionClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(66)
        super.requestRebind()
    }

    /**
     * The flags are copied and cleared under the lock, so changes that arrive mid-pass are kept
     * for the next rebind. Locals keep their defaults when their mask is clear, and each view
     * update below is guarded by the same mask that computed its value.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val primaryClickListener = mPrimaryClickListener
        val card = mCard
        val onCardLongClick = mOnCardLongClick
        val onMenuClick = mOnMenuClick
        val onActionClick = mOnActionClick
        var video: Boolean? = null
        var joinedGenericLabels: String? = null
        var presentationArticle = false
        var isVideo = false
        var hasDetailsCard = false
        var aspectRatio = 0.0f
        var title: String? = null
        var notLive = false
        var description: String? = null
        var backgroundColor = 0
        var liveProgress = 0
        var descriptionMissing = false
        var currentProgressValue = 0
        var progressHidden = false
        var labelsEmpty = false
        var detailsCard: ViewModelCard? = null
        var aspectRatioText: String? = null
        var maxProgressValue = 0
        // 0x95e covers the card, observable, long-click and invalidation bits. Changes that touch
        // only listeners (0x20, 0x200, 0x400) skip all card reads.
        if ((dirtyFlags and 0x95eL) != 0L) {
            val cardDirty = dirtyFlags and 0x840L
            if (cardDirty != 0L) {
                var labels: Labels? = null
                var firstTransmissionLive = false
                // With a null card every value stays at its default: not an article, not a video,
                // no title. The secondary progress bar is hidden because firstTransmissionLive
                // stays false.
                if (card != null) {
                    labels = card.labels
                    video = card.isVideo
                    title = card.title
                    firstTransmissionLive = card.isFirstTransmissionLive
                    description = card.description
                    liveProgress = card.liveProgress
                    presentationArticle = card.isPresentationArticle
                }
                if (cardDirty != 0L) {
                    // The derived bits choose the line-count branches below. Only non-article
                    // cards set 0x1000, 0x40000 and 0x400000, and those are the bits that
                    // videoDescriptionMaxLines, videoTitleMaxLines and noDetailsCard test.
                    if (presentationArticle) {
                        dirtyFlags = dirtyFlags or 0x2000L or 0x80000L or 0x800000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L or 0x40000L or 0x400000L
                    }
                }
                joinedGenericLabels = if (labels != null) labels.joinedGenericLabels else null
                // A null isVideo unboxes to false, so such a card is treated as non-video and gets
                // aspect ratio 1.0 with text "1" instead of 16:9.
                isVideo = safeUnbox(video)
                notLive = !firstTransmissionLive
                descriptionMissing = description == null
                if ((dirtyFlags and 0x40000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isVideo) 0x8000L else 0x4000L)
                }
                if ((dirtyFlags and 0x840L) != 0L) {
                    if (isVideo) {
                        dirtyFlags = dirtyFlags or 0x20000L or 0x2000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000L or 0x1000000L
                    }
                }
                if ((dirtyFlags and 0x400000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isVideo) 0x200000L else 0x100000L)
                }
                // A null label string leaves labelsEmpty false, so only an empty string hides the
                // subtitle.
                labelsEmpty = if (joinedGenericLabels != null) joinedGenericLabels.isEmpty() else false
                aspectRatio = if (isVideo) 1.7777778f else 1.0f
                aspectRatioText = if (isVideo) "16:9" else "1"
            }
            // updateRegistration subscribes to the current ObservableInt as local field 1,
            // replacing any earlier registration in that slot. A later set() on it reaches
            // onFieldChange and marks 0x2. The card bit 0x40 is in this mask, so a new card
            // registers its own observable.
            if ((dirtyFlags and 0x842L) != 0L) {
                val currentProgress: ObservableInt? = card?.currentProgress
                updateRegistration(1, currentProgress)
                currentProgressValue = if (currentProgress != null) currentProgress.get() else 0
            }
            val playingDirty = dirtyFlags and 0x844L
            if (playingDirty != 0L) {
                val playing: ObservableBoolean? = card?.isPlaying()
                updateRegistration(2, playing)
                val isPlaying = if (playing != null) playing.get() else false
                if (playingDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (isPlaying) 0x8000000L else 0x4000000L)
                }
                // A playing card gets the highlight colour as background and any other card the
                // transparent resource; the root applies it under mask 0x844.
                if (isPlaying) {
                    backgroundColor = getColorFromResource(mRoot, R.color.app_dark_highlight)
                } else {
                    backgroundColor = getColorFromResource(mRoot, R.color.transparent)
                }
            }
            if ((dirtyFlags and 0x848L) != 0L) {
                val progress: ObservableBoolean? = card?.isProgress
                updateRegistration(3, progress)
                progressHidden = !(if (progress != null) progress.get() else false)
            }
            if ((dirtyFlags and 0x850L) != 0L) {
                val maxProgress: ObservableInt? = card?.maxProgress
                updateRegistration(4, maxProgress)
                maxProgressValue = if (maxProgress != null) maxProgress.get() else 0
            }
            // 0x940 is a superset of the card mask 0x840, so detailsCard is always recomputed
            // whenever the card branches below run.
            val detailsDirty = dirtyFlags and 0x940L
            if (detailsDirty != 0L) {
                detailsCard = card?.detailsCard
                hasDetailsCard = detailsCard != null
                if (detailsDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasDetailsCard) 0x20000000L else 0x10000000L)
                }
            }
        }
        val menuClickFlags = dirtyFlags and 0xa00L
        val actionClickFlags = dirtyFlags and 0xc00L
        // Example: a non-article video card has 0x40000 and 0x400000 set, so the description gets
        // 2 lines and the title 2. A non-article audio card gets 1 and 3. The 0 fallbacks occur
        // only for articles, whose values are replaced below.
        val videoDescriptionMaxLines = if ((dirtyFlags and 0x40000L) != 0L) (if (isVideo) 2 else 1) else 0
        val videoTitleMaxLines = if ((dirtyFlags and 0x400000L) != 0L) (if (isVideo) 2 else 3) else 0
        // Only non-article cards set 0x1000, so the action button is hidden when such a card has
        // no detailsCard.
        val noDetailsCard = (dirtyFlags and 0x1000L) != 0L && detailsCard == null
        val cardFlags = dirtyFlags and 0x840L
        var descriptionMaxLines = 0
        var titleMaxLines = 0
        var actionButtonGone = false
        if (cardFlags != 0L) {
            // Presentation articles use fixed line counts and always hide the action button
            descriptionMaxLines = if (presentationArticle) 0 else videoDescriptionMaxLines
            titleMaxLines = if (presentationArticle) 4 else videoTitleMaxLines
            actionButtonGone = if (presentationArticle) true else noDetailsCard
        }
        val longClickFlags = dirtyFlags and 0x940L
        // Without a detailsCard the long-click listener is set to null, which removes any earlier
        // one from the root.
        val longClickListener = if (longClickFlags != 0L) (if (hasDetailsCard) onCardLongClick else null) else null
        if (cardFlags != 0L) {
            descriptionView.setMaxLines(descriptionMaxLines)
            TextViewBindingAdapter.setText(descriptionView, description)
            setGone(descriptionView, descriptionMissing)
            TextViewBindingAdapter.setText(subtitleView, joinedGenericLabels)
            setGone(subtitleView, labelsEmpty)
            setGone(actionButton, actionButtonGone)
            secondaryProgressBar.progress = liveProgress
            setGone(secondaryProgressBar, notLive)
            titleView.setMaxLines(titleMaxLines)
            TextViewBindingAdapter.setText(titleView, title)
            val view: View = guideline
            // A null video value leaves the guideline untouched. Otherwise both dimension
            // percentages are read, and the audio one is used only when video is false.
            if (video != null) {
                // Image guideline position differs between video and audio cards
                val value = TypedValue()
                view.resources.getValue(R.dimen.video_episode_card_image_guide_percent, value, true)
                val videoPercent = value.float
                val value2 = TypedValue()
                view.resources.getValue(R.dimen.audio_episode_card_image_guide_percent, value2, true)
                val audioPercent = value2.float
                Timber.d("setGuideCondition() isVideoGuide: %s", video)
                val layoutParams = view.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    layoutParams.guidePercent = if (!video) audioPercent else videoPercent
                    view.layoutParams = layoutParams
                }
            }
            // The card and aspect ratio are pushed into the included binding here, and
            // executeBindingsOn at the end applies them. aspectRatioText is non-null at this point
            // because it is assigned under the same 0x840 mask.
            innerBinding.setAspectRatio(aspectRatio)
            innerBinding.setCard(card)
            setAspectRatio(innerBinding.image, aspectRatioText!!)
        }
        if (actionClickFlags != 0L) {
            actionButton.setOnClickListener(onActionClick)
        }
        if ((dirtyFlags and 0x850L) != 0L) {
            progressBar.max = maxProgressValue
        }
        if ((dirtyFlags and 0x842L) != 0L) {
            progressBar.progress = currentProgressValue
        }
        if ((dirtyFlags and 0x848L) != 0L) {
            setGone(progressBar, progressHidden)
        }
        // These fixed values reach the included binding only on a full invalidation, not on later
        // card or listener changes.
        if ((dirtyFlags and 0x800L) != 0L) {
            innerBinding.setText("large")
            innerBinding.setShowProgress(true)
            innerBinding.setLive(true)
            innerBinding.setSelected(true)
        }
        // Under mask 0xa00 the menu listener is reapplied on its own setter (0x200) or on
        // invalidation (0x800). The action (0xc00) and primary (0x820) masks follow the same
        // pattern.
        if (menuClickFlags != 0L) {
            innerBinding.setClickListener(onMenuClick)
        }
        if ((dirtyFlags and 0x844L) != 0L) {
            mRoot.background = ColorDrawable(backgroundColor)
        }
        if ((dirtyFlags and 0x820L) != 0L) {
            mRoot.setOnClickListener(primaryClickListener)
        }
        if (longClickFlags != 0L) {
            mRoot.setOnLongClickListener(longClickListener)
        }
        // The included binding runs after its inputs were set above, so it renders with this
        // pass's card.
        executeBindingsOn(innerBinding)
    }

    /**
     * Replaces all bits with 0x800, which every input mask in executeBindings includes, and
     * invalidates the included binding as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        innerBinding.invalidateAll()
        super.requestRebind()
    }
    /**
     * Each onChange handler accepts only fieldId 0, which observable fields report on set(); any
     * other id returns false. This one marks the isProgress bit 0x8.
     */
    fun onChangeProgressBar(ProgressBar: Int): Boolean {
        if (ProgressBar == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    /**
     * Marks 0x2 for the currentProgress ObservableInt registered as local field 1.
     */
    fun onChangeProgressLibrary(ProgressLibrary: Int): Boolean {
        if (ProgressLibrary == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    /**
     * Marks 0x4, which reruns the playing branch and the root background.
     */
    fun onChangePlaying(Playing: Int): Boolean {
        if (Playing == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    /**
     * Marks 0x10 so the progress bar maximum is read again.
     */
    fun onChangeMaxProgress(MaxProgress: Int): Boolean {
        if (MaxProgress == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings (1 to 4). Slot 0 is
     * cast to ItemImageBinding and only sets 0x1 for fieldId 0.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ItemImageBinding?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                `object` as ObservableInt?
                return onChangeProgressLibrary(fieldId)
            }
            2 -> {
                `object` as ObservableBoolean?
                return onChangePlaying(fieldId)
            }
            3 -> {
                `object` as ObservableBoolean?
                return onChangeProgressBar(fieldId)
            }
            4 -> {
                `object` as ObservableInt?
                return onChangeMaxProgress(fieldId)
            }
        }
        return false
    }

    val mRoot: ConstraintLayout
    var mDirtyFlags = -1L

    /**
     * Clears the tags on the mapped views and registers the included binding before invalidateAll
     * queues the first full bind.
     */
    init {
        descriptionView.setTag(null)
        subtitleView.setTag(null)
        actionButton.setTag(null)
        progressBar.setTag(null)
        secondaryProgressBar.setTag(null)
        titleView.setTag(null)
        guideline.setTag(null)
        setContainedBinding(innerBinding)
        mRoot = bindings[0] as ConstraintLayout
        mRoot.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * There are eleven binding slots. The included app_ui_item_image layout, attached at root
     * index 0, fills slot 8, and the two barrier ids fill slots 9 and 10.
     */
    companion object {
        private val sIncludes: IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            val includes = IncludedLayouts(11)
            sIncludes = includes
            includes.setIncludes(0,
                    arrayOf("app_ui_item_image"),
                    intArrayOf(8),
                    intArrayOf(R.layout.app_ui_item_image))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.barrierProgress, 9)
            sViewsWithIds.put(R.id.menu_barrier, 10)
        }
    }
    /**
     * Maps all 11 slots from the root using the include and id tables above.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
            sIncludes, sViewsWithIds))

}
