/*
 * Binds a mute control button to a boolean state: true selects the button and shows the volume-off
 * icon, false shows the volume-on icon. Setting variable 52 stores the state, marks bit 0x1 and
 * requests a rebind. executeBindings then chooses the drawable and applies it with the selected
 * state.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.media3.ui.PlayerView
import com.yle.webtv.R
import databinding.PlayerControlsBinding
import androidx.appcompat.content.res.AppCompatResources

class PlayerMuteButtonBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) :
    PlayerControlsBinding(
        bindingComponent,
        root,
        bindings[1] as ImageButton?,
        bindings[2] as PlayerView?
    ) {
    // variables
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
    )

    /**
     * The start value of -1 counts as pending until the first pass clears it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x2 is the full-bind bit and is part of the 0x3 mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 52 takes the state as a non-null Boolean, so a null value makes the cast throw; other ids
     * return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (52 == variableId) {
            this.pending = variable as Boolean
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            notifyPropertyChanged(52)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bits are copied and cleared under the lock, so a state set while binding runs is kept for
     * the next pass.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long
        var drawable: Drawable? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val pending: Boolean = this.pending
        // 0x3 is a state change or a full bind; 0x8 or 0x4 records which drawable was chosen.
        if ((dirtyFlags and 0x3L) != 0L) {
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = if (pending) {
                    dirtyFlags or 0x8L
                } else {
                    dirtyFlags or 0x4L
                }
            }
            drawable = if (pending)
                AppCompatResources.getDrawable(
                    this.controlButton.getContext(),
                    R.drawable.ic_volume_off_white_24dp
                ) else AppCompatResources.getDrawable(
                    this.controlButton.getContext(),
                    R.drawable.ic_volume_on_white_24dp
                )
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // Selected state and drawable come from the same value, so state-based styling and the
            // icon match.
            this.controlButton.setSelected(pending)
            this.controlButton.setImageDrawable(drawable)
        }
    }

    /**
     * Maps the player view id to position 2; the button is at position 1 and the root layout at 0.
     */
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()


        init {
            sViewsWithIds.put(R.id.player_view, 2)
        }
    }

    /**
     * Clears the tags on the root layout and button, tags the root with this binding and schedules
     * the first full pass.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        controlButton.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
