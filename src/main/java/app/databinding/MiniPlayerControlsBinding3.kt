/*
 * Binds the player control buttons to a MiniPlayerViewModel and three click listeners. The
 * previous, next and play listeners go straight onto the left, right and action buttons, while the
 * icon button gets one ClickListenerImpl built around this binding, which implements onShareClick.
 * Three view-model flows decide visibility: the left button follows the live flag of the current
 * media info, the right button the navigator flag, and the action button the comment-navigator
 * flag. Setters and flow callbacks OR bits into mDirtyFlags and request a rebind, and
 * executeBindings applies only the changed parts.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import callback.ClickListenerImpl
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.setGone
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel

/**
 * Slot 0 is the toolbar, 1 is a Button, 2 and 3 are AppCompatButtons, and 4 is the ImageButton;
 * the superclass takes them in its own order.
 */
class MiniPlayerControlsBinding3 private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>,
) : PlayerControlsBinding(
    bindingComponent,
    root,
    bindings[3] as AppCompatButton,
    bindings[2] as AppCompatButton,
    bindings[4] as ImageButton,
    bindings[1] as Button,
    bindings[0] as Toolbar,
), ClickListenerImpl.Listener {
  /**
   * Pending-work bits: 0x1 navigator flow, 0x2 current media info, 0x4 comment-navigator flow, 0x8
   * previous listener, 0x10 play listener, 0x20 next listener, 0x40 view model and 0x80 full
   * invalidation. Every bit is set until invalidateAll in init.
   */
  private var mDirtyFlags: Long = -1L

  /**
   * Created once in init, with this binding as listener and id 1, before invalidateAll, so the
   * first full bind can attach it.
   */
  val mCallback1: ClickListenerImpl

  /**
   * Five slots, with no included layouts and no extra id table.
   */
  constructor(bindingComponent: DataBindingComponent, root: View) : this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null),
  )

  init {
    this.leftButton.setTag(null)
    this.rightButton.setTag(null)
    this.iconButton.setTag(null)
    this.actionButton.setTag(null)
    this.toolbar.setTag(null)
    root.setTag(R.id.dataBinding, this)
    mCallback1 = ClickListenerImpl(this, 1)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L
    }
    requestRebind()
  }

  /**
   * There are no included bindings, so only this binding's own flags count.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Each flow handler reacts only to field id 0 by setting its bit and returning true; other field
   * ids and unknown local fields return false.
   */
  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    when (localFieldId) {
      LOCAL_FIELD_HASNAVIGATORS -> {
        return onChangeModelHasNavigators(`object` as kotlinx.coroutines.flow.p0_2<*>?, fieldId)
      }
      LOCAL_FIELD_CURRENTMEDIAINFO -> {
        return onChangeModelCurrentMediaInfo(`object` as kotlinx.coroutines.flow.b0_2<*>?, fieldId)
      }
      LOCAL_FIELD_HASCOMMENTNAVIGATOR -> {
        return onChangeModelHasCommentNavigator(`object` as kotlinx.coroutines.flow.p0_2<*>?,
            fieldId)
      }
    }
    return false
  }

  private fun onChangeModelHasNavigators(
    modelHasNavigators: kotlinx.coroutines.flow.p0_2<*>?,
    fieldId: Int,
  ): Boolean {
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

  private fun onChangeModelCurrentMediaInfo(
    modelCurrentMediaInfo: kotlinx.coroutines.flow.b0_2<*>?,
    fieldId: Int,
  ): Boolean {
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

  private fun onChangeModelHasCommentNavigator(
    modelHasCommentNavigator: kotlinx.coroutines.flow.p0_2<*>?,
    fieldId: Int,
  ): Boolean {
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

  /**
   * Accepts id 72 (next), 70 (previous), 51 (view model) and 63 (play); 72 matches the id the mini
   * player binding uses for its click listener.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      72 -> {
        setNextClickListener(variable as View.OnClickListener?)
      }
      70 -> {
        setPreviousClickListener(variable as View.OnClickListener?)
      }
      51 -> {
        setViewModel(variable as MiniPlayerViewModel?)
      }
      63 -> {
        setPlayClickListener(variable as View.OnClickListener?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  /**
   * Each listener setter only records the listener and its bit, and the button is updated in
   * executeBindings. For example, play sets 0x10, which the 0x90 mask checks before setting the
   * action button's listener.
   */
  public override fun setPlayClickListener(playClickListener: View.OnClickListener?) {
    this.mPlayClickListener = playClickListener
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(63)
    super.requestRebind()
  }

  public override fun setNextClickListener(nextClickListener: View.OnClickListener?) {
    this.mNextClickListener = nextClickListener
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(72)
    super.requestRebind()
  }

  public override fun setPreviousClickListener(previousClickListener: View.OnClickListener?) {
    this.mPreviousClickListener = previousClickListener
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(70)
    super.requestRebind()
  }

  /**
   * 0x40 is in all three flow masks, so a new view model re-registers all three flows and
   * recomputes all three visibilities.
   */
  public override fun setViewModel(viewModel: MiniPlayerViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x40L
    }
    notifyPropertyChanged(51)
    super.requestRebind()
  }

  /**
   * Copying and clearing the flags under the lock means a change during this pass schedules
   * another pass instead of being lost.
   */
  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val previousClickListener: View.OnClickListener? = this.mPreviousClickListener
    val playClickListener: View.OnClickListener? = this.mPlayClickListener
    val nextClickListener: View.OnClickListener? = this.mNextClickListener
    val viewModel: MiniPlayerViewModel? = this.mViewModel
    var isLive: Boolean = false
    var noNavigators: Boolean = false
    var noCommentNavigator: Boolean = false
    // 0xc7 covers the three flow masks; each branch re-registers its flow in its local field slot
    // before reading the current value.
    if ((dirtyFlags and 0xc7L) != 0L) {
      if ((dirtyFlags and 0xc1L) != 0L) {
        val hasNavigators = if (viewModel != null) viewModel.hasNavigators else null
        ViewDataBindingKtx.updateStateFlowRegistration(this, LOCAL_FIELD_HASNAVIGATORS, hasNavigators)
        // A missing view model, flow or value unboxes to false, so noNavigators becomes true;
        // noCommentNavigator is derived the same way below.
        noNavigators = safeUnbox(!safeUnbox(hasNavigators?.value))
      }
      if ((dirtyFlags and 0xc2L) != 0L) {
        val currentMediaInfo = if (viewModel != null) viewModel.currentMediaInfo else null
        ViewDataBindingKtx.updateStateFlowRegistration(this, LOCAL_FIELD_CURRENTMEDIAINFO, currentMediaInfo)
        val value = currentMediaInfo?.value
        // isLive defaults to false when there is no view model, flow or value.
        isLive = value?.isLive ?: false
      }
      if ((dirtyFlags and 0xc4L) != 0L) {
        val hasCommentNavigator = if (viewModel != null) viewModel.hasCommentNavigator else null
        ViewDataBindingKtx.updateStateFlowRegistration(this, LOCAL_FIELD_HASCOMMENTNAVIGATOR,
            hasCommentNavigator)
        noCommentNavigator = safeUnbox(!safeUnbox(hasCommentNavigator?.value))
      }
    }
    // The listener masks pair each listener bit only with 0x40 or 0x80 absent, so a flow change
    // alone never replaces a listener.
    if ((dirtyFlags and 0x88L) != 0L) {
      this.leftButton.setOnClickListener(previousClickListener)
    }
    if ((dirtyFlags and 0xc2L) != 0L) {
      // The previous button's visibility follows isLive and is recomputed only under the 0xc2
      // mask.
      setGone(this.leftButton, isLive)
    }
    if ((dirtyFlags and 0xa0L) != 0L) {
      this.rightButton.setOnClickListener(nextClickListener)
    }
    if ((dirtyFlags and 0xc1L) != 0L) {
      setGone(this.rightButton, noNavigators)
    }
    if ((dirtyFlags and 0x80L) != 0L) {
      // The callback never changes, so it is attached only on a full invalidation.
      this.iconButton.setOnClickListener(mCallback1)
    }
    if ((dirtyFlags and 0x90L) != 0L) {
      this.actionButton.setOnClickListener(playClickListener)
    }
    if ((dirtyFlags and 0xc4L) != 0L) {
      setGone(this.actionButton, noCommentNavigator)
    }
  }

  /**
   * Does nothing without a view model. The analytics event is sent before the intent is built, so
   * it is recorded even when createShareIntent returns null and no activity starts.
   */
  public override fun onShareClick(view: View, index: Int) {
    val viewModel: MiniPlayerViewModel? = this.mViewModel
    if (viewModel != null) {
      viewModel.sendAudioPlayerAnalytics("audio_player_share")
      val value = viewModel.currentMediaInfo.value
      val intent = viewModel.shareIntentFactory.createShareIntent(value)
      if (intent != null) {
        view.context.startActivity(intent)
      }
    }
  }

  companion object {
    /**
     * Local field slots for the three flows; onFieldChange and the updateStateFlowRegistration
     * calls must agree on them.
     */
    private val LOCAL_FIELD_HASNAVIGATORS: Int = 0
    private val LOCAL_FIELD_CURRENTMEDIAINFO: Int = 1
    private val LOCAL_FIELD_HASCOMMENTNAVIGATOR: Int = 2
  }
}
