/*
 * Binds the mini player layout to a MiniPlayerViewModel and a click listener, and hosts two
 * included bindings: the controls and the footer. Setters and observed-field callbacks only OR
 * bits into mDirtyFlags under the object lock and then request a rebind. executeBindings later
 * snapshots and clears those bits and touches only the views whose inputs changed. The view model
 * is pushed down to both included bindings, and the click listener is forwarded to the footer as
 * its next listener. Invalidation, pending checks, the lifecycle owner and execution all cascade
 * to the two children.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.setInvisible
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel
import fi.melrivia.areena.ui.carousel.MiniPlayerImageCarousel
import fi.melrivia.areena.ui.view.NonConsumingRelativeLayout
import fi.melrivia.areena.util.TimeFormatter

/**
 * The bindings array comes from mapBindings: slots 0 and 1 are FrameLayouts, 2 is a
 * NonConsumingRelativeLayout that only has its tag cleared, 3 is a ConstraintLayout, 4 and 5 are
 * the included controls and footer bindings, and 6 is the carousel. The superclass takes them in
 * its own order, with null for one argument.
 */
class MiniPlayerBinding5 private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>,
) : MiniPlayerBinding4(
    bindingComponent,
    root,
    bindings[4] as MiniPlayerControlsBinding,
    bindings[1] as FrameLayout,
    null,
    bindings[3] as ConstraintLayout,
    bindings[0] as FrameLayout,
    bindings[6] as MiniPlayerImageCarousel,
    bindings[5] as PlayerControlsBinding,
) {
  /**
   * Pending-work bits: 0x1 artwork field, 0x2 footer binding, 0x4 controls binding, 0x8 volume,
   * 0x10 background color, 0x20 click listener, 0x40 view model and 0x80 full invalidation. Every
   * bit is set until invalidateAll in init narrows the value to 0x80.
   */
  private var mDirtyFlags: Long = -1L

  private val controls: MiniPlayerControlsBinding
    get() = controlsBinding

  /**
   * Seven slots, matching the size of sIncludes; the include table and id table place the included
   * layouts in slots 4 and 5 and the carousel in slot 6.
   */
  constructor(bindingComponent: DataBindingComponent, root: View) : this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds),
  )

  /**
   * The included bindings are registered as children and the root is tagged with this binding;
   * invalidateAll then schedules the first full bind.
   */
  init {
    (bindings[2] as NonConsumingRelativeLayout).setTag(null)
    setContainedBinding(this.controls)
    this.container.setTag(null)
    this.contentLayout.setTag(null)
    this.footerContainer.setTag(null)
    setContainedBinding(this.footerBinding)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * A full invalidation sets only 0x80, which every mask in executeBindings contains, so the next
   * pass rewrites all views. The children are invalidated separately because their views are not
   * covered by this binding's flags.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L
    }
    controls.invalidateAll()
    footerBinding.invalidateAll()
    requestRebind()
  }

  /**
   * Reports pending work if this binding or either included binding still has dirty flags.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (controls.hasPendingBindings()) {
      return true
    }
    if (footerBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    this.controls.lifecycleOwner = lifecycleOwner
    this.footerBinding.lifecycleOwner = lifecycleOwner
  }

  /**
   * Dispatches a change from a registered observable by the local field id it was registered
   * under. Each handler reacts only to field id 0 by setting its bit and returning true, so a
   * rebind is scheduled; any other id returns false.
   */
  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    when (localFieldId) {
      LOCAL_FIELD_ARTWORKFIELD -> {
        return onChangeModelArtworkField(`object` as ObservableBoolean?, fieldId)
      }
      LOCAL_FIELD_FOOTERBINDING -> {
        return onChangeFooterBinding(`object` as PlayerControlsBinding?, fieldId)
      }
      LOCAL_FIELD_CONTROLS -> {
        return onChangeControls(`object` as MiniPlayerControlsBinding?, fieldId)
      }
      LOCAL_FIELD_VOLUME -> {
        return onChangeModelVolume(`object` as ObservableFloat?, fieldId)
      }
      LOCAL_FIELD_BACKGROUNDCOLOR -> {
        return onChangeModelBackgroundColor(`object` as kotlinx.coroutines.flow.p0_2<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeModelArtworkField(modelArtworkField: ObservableBoolean?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * Bits 0x2 and 0x4 appear in no mask of executeBindings, so they only keep hasPendingBindings
   * true until the next pass. The children's own views are refreshed by executeBindingsOn.
   */
  private fun onChangeFooterBinding(footerBinding: PlayerControlsBinding?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeControls(controls: MiniPlayerControlsBinding?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelVolume(modelVolume: ObservableFloat?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelBackgroundColor(
    modelBackgroundColor: kotlinx.coroutines.flow.p0_2<*>?,
    fieldId: Int,
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
      }
    }
    return false
  }

  /**
   * Only ids 72 (click listener) and 51 (view model) are accepted; any other id changes nothing
   * and returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      72 -> {
        setClickListener(variable as View.OnClickListener?)
      }
      51 -> {
        setViewModel(variable as MiniPlayerViewModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  /**
   * Sets 0x20, which together with 0x80 forms the 0xa0 mask that forwards the listener to the
   * footer.
   */
  override fun setClickListener(clickListener: View.OnClickListener?) {
    this.clickListener = clickListener
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(72)
    super.requestRebind()
  }

  /**
   * Bit 0x40 is part of every view-model mask (0xc1, 0xc8, 0xd0, 0xc0), so a new view model
   * re-reads every field and re-points every registration.
   */
  override fun setViewModel(viewModel: MiniPlayerViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x40L
    }
    notifyPropertyChanged(51)
    super.requestRebind()
  }

  /**
   * The flags are copied and cleared inside the lock, so a change arriving during this pass sets
   * fresh bits and triggers another pass.
   */
  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var androidxDatabindingViewDataBindingSafeUnboxModelBackgroundColor: Int = 0
    var footerAlpha: Float = 0f
    var fallback: Boolean = false
    val clickListener: View.OnClickListener? = this.clickListener
    val viewModel: MiniPlayerViewModel? = this.viewModel
    // 0xd9 is the union of the three view-model masks below. For example, a volume change alone
    // gives 0x8, which passes 0xc8 but not 0xc1 or 0xd0, so only the alpha is recomputed; the
    // unread defaults stay unused because the setters below check the same masks.
    if ((dirtyFlags and 0xd9L) != 0L) {
      if ((dirtyFlags and 0xc1L) != 0L) {
        val artworkField = if (viewModel != null) viewModel.artworkField else null
        // Re-points slot 0 at the current view model's field, so changes from a replaced view
        // model's field no longer reach this binding.
        updateRegistration(LOCAL_FIELD_ARTWORKFIELD, artworkField)
        // A null view model or null field yields false.
        fallback = artworkField?.get() ?: false
      }
      if ((dirtyFlags and 0xc8L) != 0L) {
        val volume = if (viewModel != null) viewModel.volume else null
        updateRegistration(LOCAL_FIELD_VOLUME, volume)
        if (volume != null) {
          // footerAlpha stays 0f when the view model or its volume is null.
          footerAlpha = volume.get()
        }
      }
      if ((dirtyFlags and 0xd0L) != 0L) {
        val backgroundColor = if (viewModel != null) viewModel.backgroundColor else null
        ViewDataBindingKtx.updateStateFlowRegistration(this, LOCAL_FIELD_BACKGROUNDCOLOR, backgroundColor)
        // safeUnbox turns a null flow or a null value into 0.
        androidxDatabindingViewDataBindingSafeUnboxModelBackgroundColor = safeUnbox(backgroundColor?.value)
      }
    }
    // Only a full invalidation sets 0x80, so the max height is recomputed on the first bind and
    // after invalidateAll, never on field changes.
    if ((dirtyFlags and 0x80L) != 0L) {
      val controlsBindingGetRoot: View = controls.root
      TimeFormatter.formatter
      val context = root.context
      // Font scale 0.8..2.0 mapped to 0..1, used to interpolate the controls' max height
      val uiScale = (com.google.android.gms.internal.cast.v_2.s(
          context.resources.configuration.fontScale, 0.8f, 2.0f) - 0.8f) / 1.2f
      val maxHeightMin = context.resources.getDimension(R.dimen.miniplayer_controls_max_height_min)
      // The height blends the two dimensions linearly. A uiScale of 0 gives the min dimension, 1
      // gives the max, and 0.5 gives their average: min 100 and max 200 give 150, which is then
      // passed to y_2.D.
      val maxHeight = androidx.activity.y_2.D(
          uiScale * context.resources.getDimension(R.dimen.miniplayer_controls_max_height_max)
              + (1.0f - uiScale) * maxHeightMin)
      val parent = controlsBindingGetRoot.parent
      val layout: ConstraintLayout? = if (parent is ConstraintLayout) parent else null
      // Nothing is constrained when the controls root is not inside a ConstraintLayout. Otherwise
      // the current constraints are cloned, so only the controls root's max height differs when
      // the set is applied back.
      if (layout != null) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.constrainMaxHeight(controlsBindingGetRoot.id, maxHeight)
        constraintSet.applyTo(layout)
        layout.setConstraintSet(null)
        layout.requestLayout()
      }
    }
    if ((dirtyFlags and 0xc0L) != 0L) {
      // Both included bindings get the same view model; their own 0x40 bit then drives their
      // re-reads.
      controls.setViewModel(viewModel)
      footerBinding.setViewModel(viewModel)
    }
    if ((dirtyFlags and 0xd0L) != 0L) {
      this.container.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxModelBackgroundColor)
    }
    // setAlpha is called only when the build SDK is 11 or newer.
    if (((dirtyFlags and 0xc8L) != 0L) && getBuildSdkInt() >= 11) {
      this.footerContainer.setAlpha(footerAlpha)
    }
    if ((dirtyFlags and 0xc1L) != 0L) {
      // Receives the negated artwork flag, so a false value, including a missing view model or
      // field, passes true.
      setInvisible(this.footerContainer, !fallback)
    }
    if ((dirtyFlags and 0xa0L) != 0L) {
      footerBinding.setNextClickListener(clickListener)
    }
    // Runs after this binding's own updates, so the children apply the view model and listener set
    // above in the same pass.
    executeBindingsOn(controls)
    executeBindingsOn(footerBinding)
  }
  companion object {
    /**
     * Slot 2 includes miniplayer_toolbar into slot 5, slot 3 includes miniplayer_controls into
     * slot 4, and the carousel id maps to slot 6.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts
    private val sViewsWithIds: SparseIntArray
    init {
      sIncludes = ViewDataBinding.IncludedLayouts(7)
      sIncludes.setIncludes(2, arrayOf("miniplayer_toolbar"), intArrayOf(5),
          intArrayOf(R.layout.miniplayer_toolbar))
      sIncludes.setIncludes(3, arrayOf("miniplayer_controls"), intArrayOf(4),
          intArrayOf(R.layout.miniplayer_controls))
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.miniplayer_image_carousel, 6)
    }
    /**
     * Slot numbers shared by updateRegistration, updateStateFlowRegistration and onFieldChange;
     * all of them must use the same values.
     */
    private val LOCAL_FIELD_ARTWORKFIELD: Int = 0
    private val LOCAL_FIELD_FOOTERBINDING: Int = 1
    private val LOCAL_FIELD_CONTROLS: Int = 2
    private val LOCAL_FIELD_VOLUME: Int = 3
    private val LOCAL_FIELD_BACKGROUNDCOLOR: Int = 4
  }
}
