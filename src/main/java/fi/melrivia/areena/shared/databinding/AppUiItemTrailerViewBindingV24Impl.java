/*
 * Concrete binding for the trailer view layout that behaves the same way as
 * AppUiItemTrailerViewBindingImpl. The muted flag drives both the mute button's selected state and
 * its volume icon. setMuted records the change as dirty bit 0x1 under a lock and requests a
 * rebind. executeBindings takes and clears the flags and, when bit 0x1 or the full-invalidation
 * bit 0x2 is set, loads and applies the matching icon. The PlayerView is only located by id and is
 * never bound.
 */
package fi.melrivia.areena.shared.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiItemTrailerViewBindingV24Impl extends AppUiItemTrailerViewBinding{

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is reserved for player_view, which is looked up by id rather than by tag.
    sViewsWithIds.put(R.id.player_view, 2);
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public AppUiItemTrailerViewBindingV24Impl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are mapped: root ConstraintLayout at 0, mute button at 1 and player view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AppUiItemTrailerViewBindingV24Impl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (PlayerView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tags left on the root and the mute button once they have been mapped.
    this.rootLayout.setTag(null);
    this.muteButton.setTag(null);
    setRootTag(root);
    // Invalidating here makes the first pass apply the icon for muted false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x2. Any earlier 0x1 bit would lead to the same work, so
        // dropping it changes nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.muted == variableId) {
      // Unboxes the Boolean, so a null value cannot be handled here.
      setMuted((Boolean) variable);
    }
    else {
      // Other variable ids are ignored and reported back as false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMuted(boolean Muted) {
    this.mMuted = Muted;
    synchronized(this) {
      // Raised under the lock that executeBindings uses, so no change is lost between passes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.muted);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields (count 0), so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The snapshot and the reset happen together, so anything set after this line is picked up
      // by the next pass.
      mDirtyFlags = 0;
    }
    boolean muted = mMuted;
    Drawable muteButtonMuteButtonGetContextMutedR1DrawableIcVolumeOffWhite24dpMuteButtonGetContextMutedR1DrawableIcVolumeOnWhite24dp = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if ((dirtyFlags & 0x3L) != 0) {
          if (muted) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }

        // For example, muted false loads ic_volume_on_white_24dp through the mute button's
        // context, and muted true loads ic_volume_off_white_24dp.
        muteButtonMuteButtonGetContextMutedR1DrawableIcVolumeOffWhite24dpMuteButtonGetContextMutedR1DrawableIcVolumeOnWhite24dp = AppCompatResources.getDrawable(muteButton.getContext(), muted ? R.drawable.ic_volume_off_white_24dp : R.drawable.ic_volume_on_white_24dp);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The selected state and the drawable use one muted snapshot, so they cannot disagree within
      // a pass.
      ViewBindingAdapters.setSelected(this.muteButton, muted);
      ImageViewBindingAdapter.setImageDrawable(this.muteButton, muteButtonMuteButtonGetContextMutedR1DrawableIcVolumeOffWhite24dpMuteButtonGetContextMutedR1DrawableIcVolumeOnWhite24dp);
    }
  }
}
