/*
 * Binds a ViewModelCard, a content-description string and two click listeners onto a progress card
 * layout. Setters and observable-field callbacks OR bits into mDirtyFlags under a lock and request
 * a rebind. executeBindings then snapshots and clears those bits, recomputes only the values whose
 * inputs changed, and pushes them to the views. Each recompute that touches the card's four
 * observable fields registers them again in slots 0–3, so their change callbacks reach
 * onFieldChange by slot number. Views come from an array filled by mapBindings: eight slots feed
 * CardBadgeBinding, slots 0 and 5 feed this class, and slots 10 and 11 are located but not stored.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter
import fi.melrivia.areena.appui.bindingadapter.setGone
import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.Labels
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.ui.view.AspectRatioImageView
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout
import fi.melrivia.areena.ui.view.HighlightLabelBadgeView
import fi.melrivia.areena.util.UiUtils
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Casts fixed slots of bindings into the superclass views, so the slot order must match the array
 * mapBindings builds or these casts fail at construction.
 */
class ProgressCardBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : CardBadgeBinding(
  bindingComponent, view,
  bindings[8] as TextView,
  bindings[4] as TextView,
  bindings[2] as HighlightLabelBadgeView,
  bindings[9] as ImageView,
  bindings[1] as AspectRatioImageView,
  bindings[7] as TextView,
  bindings[6] as ProgressBar,
  bindings[3] as TextView) {
  /**
   * Slot 0. Its clicks go to clickListener, which is rebound only when bit 0x10 or 0x100 is set.
   */
  @JvmField
  val rootLayout: ForegroundConstraintLayout
  /**
   * Slot 5. It is hidden whenever the card's isProgress value is false.
   */
  @JvmField
  val contentGroup: Group

  // Bits 0x1-0x8 track the card's observable fields, 0x10-0x80 the variables, 0x100 a full rebind.
  @JvmField
  var mDirtyFlags: Long = -1L

  /**
   * Asks mapBindings for 12 slots: slots 0–9 are cast in the primary constructor, and slots 10 and
   * 11 come from the ids in sViewsWithIds.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View)
    : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds))

  init {
    // Each located view has its tag cleared once it has been stored in a field.
    this.footerView.setTag(null)
    this.descriptionView.setTag(null)
    this.highlightLabelBadgeView.setTag(null)
    this.imageView.setTag(null)
    this.aspectImage.setTag(null)
    this.rootLayout = bindings[0] as ForegroundConstraintLayout
    this.rootLayout.setTag(null)
    contentGroup = bindings[5] as Group
    contentGroup.setTag(null)
    this.durationView.setTag(null)
    this.progressBar.setTag(null)
    this.titleView.setTag(null)
    setRootTag(view)
    // invalidateAll sets only bit 0x100, and every mask tested in executeBindings includes 0x100,
    // so the first pass binds every view.
    invalidateAll()
  }

  /**
   * localFieldId is the slot passed to updateRegistration in executeBindings: 0 is current
   * progress, 1 isProgress, 2 max progress and 3 minutes left. Unknown slots return false, and
   * only a change reported with fieldId 0 marks anything dirty.
   */
  public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int, ): Boolean {
    var changed = false
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          if (localFieldId != 3) {
            return false
          }
          obj as ObservableInt?
          return onChangeCardProgressLeftInMinutes(fieldId)
        }
        obj as ObservableInt?
        return onChangeCardMaxProgress(fieldId)
      }
      obj as ObservableBoolean?
      return onChangeCardIsProgress(fieldId)
    }
    // Slot 0 is handled inline and sets bit 0x1, following the same pattern as the three helper
    // methods.
    obj as ObservableInt?
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
        changed = true
      }
    }
    return changed
  }

  override fun invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so pending bits are dropped; that is harmless because 0x100
      // alone makes executeBindings redo every block.
      mDirtyFlags = 0x100L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // Id 55 is the click listener, 9 the card, 30 the content description and 69 the action
    // listener. Any other id returns false, telling the caller the variable does not belong to
    // this binding.
    if (55 == variableId) {
      // The click listener is set inline rather than through a setter and marks 0x10, which only
      // the root click binding reads.
      this.clickListener = variable as View.OnClickListener?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      notifyPropertyChanged(55)
      super.requestRebind()
    }
    else if (9 == variableId) {
      setCard(variable as ViewModelCard?)
    }
    else if (30 == variableId) {
      setContentDescription(variable as String?)
    }
    else if (69 == variableId) {
      setActionClickListener(variable as View.OnClickListener?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Shared pattern for observable slots 2, 1 and 3: a change with fieldId 0 sets that slot's bit
   * and reports true, and any other id reports false.
   */
  fun onChangeCardMaxProgress(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 4L
        return true
      }
    }
    return false
  }

  fun onChangeCardIsProgress(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 2L
        return true
      }
    }
    return false
  }

  fun onChangeCardProgressLeftInMinutes(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 8L
        return true
      }
    }
    return false
  }

  /**
   * Marks 0x20, which every card-derived mask includes. Replacing the card therefore recomputes
   * texts and the image and registers all four observable fields again.
   */
  fun setCard(Card: ViewModelCard?) {
    this.card = Card
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(9)
    super.requestRebind()
  }
  /**
   * The string is stored in label and marks 0x40, which only the image block (mask 0x160) reads,
   * passing it to ImageBindingAdapter.bindImage.
   */
  fun setContentDescription(ContentDescription: String?) {
    this.label = ContentDescription
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x40L
    }
    notifyPropertyChanged(30)
    super.requestRebind()
  }
  /**
   * Marks 0x80; only the imageView click binding reads that bit.
   */
  fun setActionClickListener(ActionClickListener: View.OnClickListener?) {
    this.actionClickListener = ActionClickListener
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x80L
    }
    notifyPropertyChanged(69)
    super.requestRebind()
  }

  public override fun executeBindings() {
    // Bits are copied and zeroed under the lock, so a change arriving mid-bind sets fresh bits and
    // triggers another pass instead of being lost.
    var dirtyFlags: Long = synchronized(this) {
      val temp = mDirtyFlags
      mDirtyFlags = 0L
      temp
    }

    val clickListener = this.clickListener
    val card: ViewModelCard? = this.card
    val label = this.label
    val actionClickListener = this.actionClickListener
    var labels: Labels?
    var title: String?
    var isSeries: Boolean
    var highlightLabels: List<Label>?
    var isProgress: Boolean
    var imageUrl: Image?
    var subtitleContent: String?
    var currentProgress: Int
    var hidePlayIcon: Boolean
    var maxProgressCard: Int
    var highlightVisibility: Int
    var progressLeftInMinutesString: String?
    var hideContentGroup: Boolean

    // Mask 0x16f covers every input except the two click listeners. If only listeners changed, the
    // else branch leaves all derived values at their defaults, and only the listener blocks
    // further down apply anything.
    if ((dirtyFlags and 0x16fL) != 0L) {
      val cardFlags = dirtyFlags and 0x120L
      if (cardFlags != 0L) {
        val hasPlayNavigator: Boolean
        val hasHighlight: Boolean
        // A null card yields null texts and false flags, so the bound views are cleared rather
        // than keeping the previous card's values.
        if (card != null) {
          labels = card.labels
          title = card.title
          isSeries = card.isSeries
          subtitleContent = card.description
          hasPlayNavigator = card.hasPlayNavigator
          hasHighlight = card.hasHighlight()
        }
        else {
          labels = null
          title = null
          isSeries = false
          subtitleContent = null
          hasPlayNavigator = false
          hasHighlight = false
        }

        // Branch bits above 0x100 are added only to the local copy and are never stored. 0x200
        // (not a series) later lets the generic labels become the footer text.
        if (cardFlags != 0L) {
          if (isSeries) {
            dirtyFlags = dirtyFlags or 0x400L
          }
          else {
            dirtyFlags = dirtyFlags or 0x200L
          }
        }

        if ((dirtyFlags and 0x120L) != 0L) {
          dirtyFlags = dirtyFlags or if (hasHighlight) 0x4000L else 0x2000L
        }

        if (labels != null) {
          highlightLabels = labels.highlightLabels
        }
        else {
          highlightLabels = null
        }
        hidePlayIcon = !hasPlayNavigator
        // 8 is View.GONE and 0 is View.VISIBLE, so the badge hides when the card has no highlight.
        highlightVisibility = if (!hasHighlight) 8 else 0
      }
      else {
        labels = null
        title = null
        highlightLabels = null
        isSeries = false
        subtitleContent = null
        hidePlayIcon = false
        highlightVisibility = 0
      }

      if ((dirtyFlags and 0x121L) != 0L) {
        val currentProgressField: ObservableInt?
        if (card != null) {
          currentProgressField = card.currentProgress
        }
        else {
          currentProgressField = null
        }
        // Points slot 0's listener at the current card's field, or clears it for null, so later
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, currentProgressField)
        if (currentProgressField != null) {
          currentProgress = currentProgressField.get()
        }
        else {
          currentProgress = 0
        }
      }
      else {
        currentProgress = 0
      }

      val progressFlags = dirtyFlags and 0x122L
      if (progressFlags != 0L) {
        val isProgressField: ObservableBoolean?
        if (card != null) {
          isProgressField = card.isProgress
        }
        else {
          isProgressField = null
        }
        updateRegistration(1, isProgressField)
        if (isProgressField != null) {
          isProgress = isProgressField.get()
        }
        else {
          isProgress = false
        }

        // 0x800 (not in progress) enables the first-transmission-live read further down, and
        // 0x1000 marks the opposite case.
        if (progressFlags != 0L) {
          if (isProgress) {
            dirtyFlags = dirtyFlags or 0x1000L
          }
          else {
            dirtyFlags = dirtyFlags or 0x800L
          }
        }
        hideContentGroup = !isProgress
      }
      else {
        isProgress = false
        hideContentGroup = false
      }

      if ((dirtyFlags and 0x124L) != 0L) {
        val maxProgressField: ObservableInt?
        if (card != null) {
          maxProgressField = card.maxProgress
        }
        else {
          maxProgressField = null
        }
        updateRegistration(2, maxProgressField)
        if (maxProgressField != null) {
          maxProgressCard = maxProgressField.get()
        }
        else {
          maxProgressCard = 0
        }
      }
      else {
        maxProgressCard = 0
      }

      if ((dirtyFlags and 0x128L) != 0L) {
        val progressLeftInMinutesField: ObservableInt?
        if (card != null) {
          progressLeftInMinutesField = card.progressLeftInMinutes
        }
        else {
          progressLeftInMinutesField = null
        }
        updateRegistration(3, progressLeftInMinutesField)
        // A missing field is formatted as 0 minutes rather than leaving the duration text null.
        val progressLeftInMinutes = if (progressLeftInMinutesField != null) progressLeftInMinutesField.get() else 0
        progressLeftInMinutesString = UiUtils.formatMinutesToTimeLeftString(progressLeftInMinutes, root.context)
      }
      else {
        progressLeftInMinutesString = null
      }

      // The image is recomputed on a card change, a label change or a full rebind, because
      // bindImage takes both values.
      imageUrl = if ((dirtyFlags and 0x160L) != 0L && card != null) card.getUIImage(true) else null
    }
    else {
      hideContentGroup = false
      subtitleContent = null
      labels = null
      title = null
      highlightVisibility = 0
      isProgress = false
      hidePlayIcon = false
      highlightLabels = null
      imageUrl = null
      isSeries = false
      currentProgress = 0
      maxProgressCard = 0
      progressLeftInMinutesString = null
    }

    val imageFlags = dirtyFlags and 0x160L
    val actionListenerFlags = dirtyFlags and 0x180L
    // Worked case: setting a non-series card alone gives 0x20 and adds 0x200, so typeLabel is the
    // joined generic labels. A series card adds 0x400 instead, so typeLabel starts null and the
    // next block replaces it with the type_series string.
    var typeLabel: String? = if ((dirtyFlags and 0x200L) != 0L && labels != null) labels.joinedGenericLabels else null
    val firstTransmissionLive: Boolean
    if ((dirtyFlags and 0x800L) != 0L && card != null) {
      firstTransmissionLive = card.isFirstTransmissionLive
    }
    else {
      firstTransmissionLive = false
    }
    val cardBindFlags = dirtyFlags and 0x120L
    if (cardBindFlags != 0L) {
      if (isSeries) {
        typeLabel = footerView.resources.getString(R.string.type_series)
      }
    }
    else {
      typeLabel = null
    }
    val progressBindFlags = dirtyFlags and 0x122L
    // The footer is hidden while in progress, or when not in progress and the card is
    // first-transmission live. For example, isProgress false with live true hides it.
    val hideTypeLabel = if (progressBindFlags != 0L) (if (isProgress) true else firstTransmissionLive) else false

    if (cardBindFlags != 0L) {
      TextViewBindingAdapter.setText(footerView, typeLabel)
      TextViewBindingAdapter.setText(descriptionView, subtitleContent)
      highlightLabelBadgeView.visibility = highlightVisibility
      val view = highlightLabelBadgeView
      // Only the first highlight label is shown in the badge.
      val firstLabel = highlightLabels?.firstOrNull()
      // With no highlight labels, the badge keeps whatever label it had and only its visibility
      // changes.
      if (firstLabel != null) {
        view.binding.setLabel(firstLabel)
        view.binding.setText("normal")
        view.binding.executePendingBindings()
      }
      setGone(imageView, hidePlayIcon)
      TextViewBindingAdapter.setText(titleView, title)
    }

    if (progressBindFlags != 0L) {
      setGone(footerView, hideTypeLabel)
      setGone(contentGroup, hideContentGroup)
    }

    if (actionListenerFlags != 0L) {
      imageView.setOnClickListener(actionClickListener)
    }

    // One-time setup runs only on a full rebind: a square aspect ratio with center crop, and a
    // layout request posted to run after the current pass.
    if ((0x100L and dirtyFlags) != 0L) {
      val view: View = imageView
      view.post { view.requestLayout() }
      aspectImage.setAspectRatio(1.0f)
      aspectImage.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    if (imageFlags != 0L) {
      ImageBindingAdapter.bindImage(aspectImage, imageUrl, label, null)
    }

    if ((0x110L and dirtyFlags) != 0L) {
      rootLayout.setOnClickListener(clickListener)
    }

    if ((0x128L and dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(durationView, progressLeftInMinutesString)
    }

    // Max is applied before progress so that a new progress value larger than the old max is not
    // clamped by the ProgressBar.
    if ((0x124L and dirtyFlags) != 0L) {
      progressBar.max = maxProgressCard
    }

    if ((dirtyFlags and 0x121L) != 0L) {
      progressBar.progress = currentProgress
    }
  }

  /**
   * These views are found by id rather than by tag. Their slots, 10 and 11, lie beyond those cast
   * in the constructors, so they are located but never kept in fields.
   */
  companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.image_barrier_end, 10)
      sViewsWithIds.put(R.id.icon_play_barrier_start, 11)
    }
  }
}
