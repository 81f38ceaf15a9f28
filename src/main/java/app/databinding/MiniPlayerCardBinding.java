/*
 * Binds the mini player card from three inputs: a media info, a click listener and a view model.
 * The view model's playing flag, progress minutes, duration and position are observed in slots 0
 * to 3. Setters and slot callbacks set dirty bits. executeBindings reads each input only when its
 * own bit, the view model bit 0x80 or the invalidation bit 0x100 is set, and it re-registers the
 * slot observers from the current view model as it goes. Slots 0 to 3 use bits 0x1, 0x2, 0x4 and
 * 0x8; 0x10 is the listener and 0x40 the media info.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.util.TimeFormatter;

public final class MiniPlayerCardBinding extends MediaItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The barriers get slots 8 and 9 by id; slots 0 to 7 are the tagged views cast in the
        // constructor below.
        sViewsWithIds.put(R.id.image_barrier_end, 8);
        sViewsWithIds.put(R.id.remove_button_barrier_start, 9);
    }
    public long mDirtyFlags = -1L;

    public MiniPlayerCardBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MiniPlayerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4]
            , (AspectRatioImageView) bindings[1]
            , (TextView) bindings[6]
            , (ImageButton) bindings[2]
            , (ProgressBar) bindings[5]
            , (ImageButton) bindings[7]
            , (TextView) bindings[3]
            );
        Barrier imageBarrierEnd = (Barrier) bindings[8];
        Barrier removeButtonBarrierStart = (Barrier) bindings[9];
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.playButton.setTag(null);
        this.progressBar.setTag(null);
        this.removeButton.setTag(null);
        this.durationView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set; because every mask in executeBindings includes it, one
                // invalidation refreshes every view and every slot registration.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 71 stores the listener inline and marks 0x10; that listener later goes to the remove
        // button.
        if (71 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(71);
            requestRebind();
        }
        else if (93 == variableId) {
            Boolean isCastingVisible = (Boolean) variable;
        }
        else if (49 == variableId) {
            setMediaInfo((ICommonMediaInfo) variable);
        }
        else if (51 == variableId) {
            setViewModel((MiniPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setMediaInfo(@Nullable ICommonMediaInfo mediaInfo) {
        this.mMediaInfo = mediaInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    /**
     * A new view model marks 0x80. That bit is in the masks for the playing flag, the progress
     * text, the duration and the position, so on the next pass all four slots are re-registered
     * against the new model's fields.
     */
    public final void setViewModel(@Nullable MiniPlayerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, @Nullable Object object) {
        // The slot numbers match the registration calls in executeBindings: 0 is the playing flag,
        // 1 the progress minutes, 2 the duration and 3 the current position. Each case returns
        // whether the change marked a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeIsPlaying((ObservableBoolean) object, fieldId);
            case 1 : {
                kotlinx.coroutines.flow.p0_2 position = (kotlinx.coroutines.flow.p0_2) object;
                return onChangePosition(fieldId);
            }
            case 2 : {
                kotlinx.coroutines.flow.b0_2 loading = (kotlinx.coroutines.flow.b0_2) object;
                // Slot 2 is registered with viewModel.duration, and this handler sets 0x4, the bit
                // that makes executeBindings re-read the duration.
                return onChangeLoading(fieldId);
            }
            case 3 : {
                kotlinx.coroutines.flow.b0_2 duration = (kotlinx.coroutines.flow.b0_2) object;
                // Slot 3 is registered with viewModel.currentPosition, and this handler sets 0x8,
                // the bit that drives setProgress.
                return onChangeDuration(fieldId);
            }
        }
        return false;
    }
    private boolean onChangeIsPlaying(ObservableBoolean viewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDuration(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePosition(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Swapping and zeroing the flags under the lock means a slot change that arrives
            // mid-pass marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, after the flags are cleared, so every view in
        // this pass uses one snapshot.
        View.OnClickListener clickListener = mClickListener;
        ICommonMediaInfo mediaInfo = mMediaInfo;
        MiniPlayerViewModel viewModel = mViewModel;
        String mediaInfoTitle;
        String progressCardSubtitle;
        boolean mediaInfoVideoNot;
        Image mediaInfoImage;

        // 0x140 is the media info bit plus full invalidation; when neither is set, the media
        // locals stay null and go unused.
        if ((dirtyFlags & 0x140L) != 0) {
                Boolean mediaInfoVideo;
                if (mediaInfo != null) {
                    mediaInfoImage = mediaInfo.getImage();
                    mediaInfoVideo = mediaInfo.isVideo();
                    mediaInfoTitle = mediaInfo.getTitle();
                    progressCardSubtitle = mediaInfo.getSecondaryTitle();
                } else {
                    progressCardSubtitle = null;
                    mediaInfoImage = null;
                    mediaInfoVideo = null;
                    mediaInfoTitle = null;
                }
                // A null media info and a null isVideo both unbox to false, which gives true here.
                mediaInfoVideoNot = !ViewDataBinding.safeUnbox(mediaInfoVideo);
        } else {
            progressCardSubtitle = null;
            mediaInfoVideoNot = false;
            mediaInfoTitle = null;
            mediaInfoImage = null;
        }
        Drawable playButtonDrawable;
        String progressText;
        int duration;
        int currentPosition;
        // 0x18f groups the four slot bits with the view model and invalidation bits, so the view
        // model is consulted only when one of them changed.
        if ((dirtyFlags & 0x18fL) != 0) {
                long isPlayingFlags = dirtyFlags & 0x181L;
                if (isPlayingFlags != 0) {
                    ObservableBoolean viewModelIsPlaying;
                    if (viewModel != null) {
                        viewModelIsPlaying = viewModel.isPlaying;
                    } else {
                        viewModelIsPlaying = null;
                    }
                    // Registering inside executeBindings keeps slot 0 pointed at the current
                    // model's observable; a null model clears the registration.
                    updateRegistration(0, viewModelIsPlaying);

                    boolean isPlaying;
                    if (viewModelIsPlaying != null) {
                        isPlaying = viewModelIsPlaying.get();
                    } else {
                        // A missing model or a missing observable counts as not playing, which
                        // selects the play icon below.
                        isPlaying = false;
                    }

                    if (isPlayingFlags != 0) {
                        dirtyFlags |= isPlaying ? 0x400L : 0x200L;
                    }

                    // The drawable is resolved from the play button's own context; a playing model
                    // selects the pause icon, and otherwise the play icon is used.
                    playButtonDrawable = f.a_2.a(this.playButton.getContext(),
                            isPlaying ? R.drawable.ic_icon_pause : R.drawable.ic_icon_play);
                } else {
                    playButtonDrawable = null;
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    kotlinx.coroutines.flow.d0_2 viewModelProgressMinutes;
                    if (viewModel != null) {
                        viewModelProgressMinutes = viewModel.progressMinutes;
                    } else {
                        viewModelProgressMinutes = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelProgressMinutes);

                    // The value is read right after registering, so the text reflects the flow's
                    // current value; a null flow or a null value unboxes to 0 before formatting.
                    int progressMinutes = ViewDataBinding.safeUnbox(viewModelProgressMinutes != null
                            ? (Integer) viewModelProgressMinutes.getValue() : null);
                    progressText = TimeFormatter.formatTime(progressMinutes, p.getContext());
                } else {
                    progressText = null;
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    kotlinx.coroutines.flow.q0_2 viewModelDuration;
                    if (viewModel != null) {
                        viewModelDuration = viewModel.duration;
                    } else {
                        viewModelDuration = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDuration);

                    // Example: a model whose duration flow holds 90 gives a duration of 90, and
                    // setMax(90) runs below; with no model the duration is 0.
                    duration = ViewDataBinding.safeUnbox(viewModelDuration != null
                            ? (Integer) viewModelDuration.getValue() : null);
                } else {
                    duration = 0;
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    kotlinx.coroutines.flow.q0_2 viewModelCurrentPosition;
                    if (viewModel != null) {
                        viewModelCurrentPosition = viewModel.currentPosition;
                    } else {
                        viewModelCurrentPosition = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCurrentPosition);

                    currentPosition = ViewDataBinding.safeUnbox(viewModelCurrentPosition != null
                            ? (Integer) viewModelCurrentPosition.getValue() : null);
                } else {
                    currentPosition = 0;
                }
        } else {
            currentPosition = 0;
            playButtonDrawable = null;
            duration = 0;
            progressText = null;
        }
        // The title and thumbnail come from the media info, and its secondary title is written
        // into durationView.
        if ((dirtyFlags & 0x140L) != 0) {
                z1.a_2.a(this.titleView, mediaInfoTitle);
                ImageBindingAdapter.bindAspectRatioImage(this.thumbnailView, mediaInfoImage, "small", mediaInfoVideoNot, null, 1.0F);
                z1.a_2.a(this.durationView, progressCardSubtitle);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // The scale type is constant, so only the full-invalidation bit applies it.
                this.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                // The formatted progress minutes go into subtitleView.
                z1.a_2.a(this.subtitleView, progressText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                this.playButton.setImageDrawable(playButtonDrawable);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                // Max and progress use separate masks, so a position change (0x8) calls only
                // setProgress and leaves max untouched.
                this.progressBar.setMax(duration);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                this.progressBar.setProgress(currentPosition);
        }
        // The listener from id 71 is attached to the remove button, not the play button.
        if ((dirtyFlags & 0x110L) != 0) {
                this.removeButton.setOnClickListener(clickListener);
        }
    }
}
