/*
 * Keeps a media row in step with three inputs: a media item, a remove-click listener and the mini
 * player's view model. Each setter stores its value, sets its own dirty bit, notifies listeners
 * and requests a rebind. Four observables from the view model report changes through
 * onFieldChange, which sets one bit per slot: the playing flag, the minutes left, the progress
 * maximum and the progress. executeBindings takes and clears the bits, reads only the sources
 * whose bits are set, re-registers the observables it reads, and then writes each group of views
 * whose mask matches. Bit 0x100 is the full-redraw bit, and it is part of every mask.
 */
package fi.melrivia.areena.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.util.UiUtils;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class ListitemAudioCurrentItemBindingImpl extends ListitemAudioCurrentItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  static {
    sIncludes = null;
    // The two barriers carry ids rather than binding tags, so they are mapped by id to slots 8 and
    // 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_barrier_end, 8);
    sViewsWithIds.put(R.id.remove_button_barrier_start, 9);
  }

  public ListitemAudioCurrentItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 10 slots: 0 is the root FrameLayout, 1 to 7 are the tagged views and 8 to 9 are
    // the barriers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ListitemAudioCurrentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 observable slots, matching onFieldChange cases 0 to 3.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.ImageButton) bindings[7]
        , (androidx.constraintlayout.widget.Barrier) bindings[9]
        , (android.widget.TextView) bindings[3]
        );
    this.description.setTag(null);
    this.imageFrame.setTag(null);
    // The root is held privately because the base class has no field for it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ondemandLeft.setTag(null);
    this.playPauseToggle.setTag(null);
    this.progress.setTag(null);
    this.removeButton.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings write every view, including the image scale type, which is
    // written only on a full redraw.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 is the full-redraw bit. Every mask in executeBindings includes it, so one pass after
      // this touches every view.
      mDirtyFlags = 0x100L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Each of ids 83, 105, 55 and 57 selects one setter. An unknown id returns false and changes
    // nothing.
    if (83 == variableId) {
      setOnRemoveFromQueueClickListener((android.view.View.OnClickListener) variable);
    }
    else if (105 == variableId) {
      setShowRemoveButton((Boolean) variable);
    }
    else if (55 == variableId) {
      setMediaInfo((fi.melrivia.areena.model.ICommonMediaInfo) variable);
    }
    else if (57 == variableId) {
      setMiniPlayerViewModel((fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnRemoveFromQueueClickListener(
      @Nullable android.view.View.OnClickListener OnRemoveFromQueueClickListener) {
    this.mOnRemoveFromQueueClickListener = OnRemoveFromQueueClickListener;
    synchronized(this) {
      // 0x10 only reaches the 0x110 mask, so a new listener reattaches the click handler without
      // reloading text or images.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public void setShowRemoveButton(@Nullable Boolean ShowRemoveButton) {
    this.mShowRemoveButton = ShowRemoveButton;
  }

  @Override
  public void setMediaInfo(@Nullable fi.melrivia.areena.model.ICommonMediaInfo MediaInfo) {
    this.mMediaInfo = MediaInfo;
    synchronized(this) {
      // 0x40 reaches the 0x140 mask, which re-reads the title, secondary title, image and video
      // flag and rewrites the text views and the image.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void setMiniPlayerViewModel(
      @Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel MiniPlayerViewModel) {
    this.mMiniPlayerViewModel = MiniPlayerViewModel;
    synchronized(this) {
      // 0x80 is in all four view-model masks (0x181 to 0x188), so a new view model re-reads and
      // re-registers every one of its observables.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateStateFlowRegistration in
    // executeBindings. Returning true tells the base class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeMiniPlayerViewModelIsPlayingObservable((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeMiniPlayerViewModelProgressLeftInMinutes((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeMiniPlayerViewModelProgressMax((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeMiniPlayerViewModelProgress((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMiniPlayerViewModelIsPlayingObservable(
      ObservableBoolean MiniPlayerViewModelIsPlayingObservable, int fieldId) {
    // Only fieldId 0, the whole-value change that these observables report, sets the bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMiniPlayerViewModelProgressLeftInMinutes(
      kotlinx.coroutines.flow.StateFlow<java.lang.Integer> MiniPlayerViewModelProgressLeftInMinutes,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMiniPlayerViewModelProgressMax(
      kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> MiniPlayerViewModelProgressMax,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMiniPlayerViewModelProgress(
      kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> MiniPlayerViewModelProgress,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are snapshotted and cleared under the lock, so a change that arrives during
      // binding sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onRemoveFromQueueClickListener = mOnRemoveFromQueueClickListener;
    ICommonMediaInfo mediaInfo = mMediaInfo;
    MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
    Image mediaInfoImage = null;
    Boolean mediaInfoIsVideo = null;
    String mediaInfoTitle = null;
    String mediaInfoSecondaryTitle = null;
    boolean mediaInfoIsAudio = false;
    Drawable playPauseDrawable = null;
    String timeLeftText = null;
    int progressMaxValue = 0;
    int progressValue = 0;

    // Runs when the media item changed or on a full redraw. With a null mediaInfo, isVideo stays
    // null and safeUnbox gives false, so mediaInfoIsAudio becomes true.
    if ((dirtyFlags & 0x140L) != 0) {
      if (mediaInfo != null) {
        // read mediaInfo.image
        mediaInfoImage = mediaInfo.getImage();
        // read mediaInfo.isVideo
        mediaInfoIsVideo = mediaInfo.isVideo();
        // read mediaInfo.title
        mediaInfoTitle = mediaInfo.getTitle();
        // read mediaInfo.secondaryTitle
        mediaInfoSecondaryTitle = mediaInfo.getSecondaryTitle();
      }

      // read !safeUnbox(mediaInfo.isVideo)
      mediaInfoIsAudio = !ViewDataBinding.safeUnbox(mediaInfoIsVideo);
    }
    // Entered for any observable bit (0x1 to 0x8), the view-model bit 0x80 or a full redraw.
    if ((dirtyFlags & 0x18fL) != 0) {
      if ((dirtyFlags & 0x181L) != 0) {
        ObservableBoolean miniPlayerViewModelIsPlayingObservable = null;
        if (miniPlayerViewModel != null) {
          // read miniPlayerViewModel.isPlayingObservable
          miniPlayerViewModelIsPlayingObservable = miniPlayerViewModel.isPlayingObservable();
        }
        // Moves slot 0's listener to the current observable, or drops it when the view model is
        // null, so later set() calls on the old one are ignored.
        updateRegistration(0, miniPlayerViewModelIsPlayingObservable);

        boolean isPlaying = false;
        if (miniPlayerViewModelIsPlayingObservable != null) {
          // read miniPlayerViewModel.isPlayingObservable.get()
          isPlaying = miniPlayerViewModelIsPlayingObservable.get();
        }
        if ((dirtyFlags & 0x181L) != 0) {
          // Marks the chosen branch in the local flags: 0x400 for playing, 0x200 for not playing.
          if (isPlaying) {
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x200L;
          }
        }

        // pause icon while playing, play icon otherwise
        playPauseDrawable = AppCompatResources.getDrawable(playPauseToggle.getContext(),
            isPlaying ? R.drawable.ic_icon_pause : R.drawable.ic_icon_play);
      }
      if ((dirtyFlags & 0x182L) != 0) {
        StateFlow<Integer> miniPlayerViewModelProgressLeftInMinutes = null;
        if (miniPlayerViewModel != null) {
          // read miniPlayerViewModel.progressLeftInMinutes
          miniPlayerViewModelProgressLeftInMinutes = miniPlayerViewModel.getProgressLeftInMinutes();
        }
        // Slot 1 now follows this flow. Its emissions reach onFieldChange only while a lifecycle
        // owner is set on the binding.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, miniPlayerViewModelProgressLeftInMinutes);

        // A null flow or a null value unboxes to 0 minutes, which is then formatted with the root
        // view's context.
        int minutesLeft = ViewDataBinding.safeUnbox(miniPlayerViewModelProgressLeftInMinutes != null
            ? miniPlayerViewModelProgressLeftInMinutes.getValue() : null);
        timeLeftText = UiUtils.INSTANCE.formatMinutesToTimeLeftString(minutesLeft, getRoot().getContext());
      }
      if ((dirtyFlags & 0x184L) != 0) {
        MutableStateFlow<Integer> miniPlayerViewModelProgressMax = null;
        if (miniPlayerViewModel != null) {
          // read miniPlayerViewModel.progressMax
          miniPlayerViewModelProgressMax = miniPlayerViewModel.getProgressMax();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, miniPlayerViewModelProgressMax);

        // A missing flow or value gives a maximum of 0.
        progressMaxValue = ViewDataBinding.safeUnbox(miniPlayerViewModelProgressMax != null
            ? miniPlayerViewModelProgressMax.getValue() : null);
      }
      if ((dirtyFlags & 0x188L) != 0) {
        MutableStateFlow<Integer> miniPlayerViewModelProgress = null;
        if (miniPlayerViewModel != null) {
          // read miniPlayerViewModel.progress
          miniPlayerViewModelProgress = miniPlayerViewModel.getProgress();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, miniPlayerViewModelProgress);

        // A missing flow or value gives a progress of 0.
        progressValue = ViewDataBinding.safeUnbox(miniPlayerViewModelProgress != null
            ? miniPlayerViewModelProgress.getValue() : null);
      }
    }
    if ((dirtyFlags & 0x140L) != 0) {

      // The description view gets mediaInfo's title, and the title view gets its secondary title.
      TextViewBindingAdapter.setText(this.description, mediaInfoTitle);
      // Loads the item's image at the "small" size and passes the audio flag computed above.
      CloudinaryAdapter.loadImage(this.imageFrame, mediaInfoImage, "small", mediaInfoIsAudio, null, 1F);
      TextViewBindingAdapter.setText(this.title, mediaInfoSecondaryTitle);
    }
    // The scale type is written only on a full redraw, because it never depends on a variable.
    if ((dirtyFlags & 0x100L) != 0) {

      this.imageFrame.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
    }
    if ((dirtyFlags & 0x182L) != 0) {

      TextViewBindingAdapter.setText(this.ondemandLeft, timeLeftText);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.playPauseToggle, playPauseDrawable);
    }
    // The maximum is written before the progress because ProgressBar clamps progress to its
    // current maximum. With the maximum going from 100 to 300 and progress 120, the reverse order
    // would leave the bar at 100.
    if ((dirtyFlags & 0x184L) != 0) {

      this.progress.setMax(progressMaxValue);
    }
    if ((dirtyFlags & 0x188L) != 0) {

      this.progress.setProgress(progressValue);
    }
    // Triggered by the listener bit or a full redraw. A null listener is applied as given.
    if ((dirtyFlags & 0x110L) != 0) {

      this.removeButton.setOnClickListener(onRemoveFromQueueClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
