/*
 * Binds a media item row. Each setter stores a value, sets its own dirty bit and requests a
 * rebind; executeBindings later takes and clears the bits under the lock and updates only the
 * views whose inputs changed. The bits are 0x1 for the playing flag, 0x2 for the click listener,
 * 0x4 for the live flag, 0x8 for the media info and 0x10 for invalidateAll. Each mask pairs one
 * input bit with 0x10, so a full invalidation refreshes every view. The playing flag is an
 * observable in slot 0, so toggling it marks 0x1 through B without any setter call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

import com.yle.webtv.R;

public final class MediaItemBinding2 extends MediaItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two barriers get slots 7 and 8 by id; slots 0 to 6 are the bound views whose tags
        // the constructor resets.
        sViewsWithIds.put(R.id.image_barrier_end, 7);
        sViewsWithIds.put(R.id.remove_button_barrier_start, 8);
    }
    public long mDirtyFlags = -1L;

    public MediaItemBinding2(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MediaItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (AspectRatioImageView) bindings[1]
            , (ImageButton) bindings[5]
            , (TextView) bindings[2]
            );
        Barrier imageBarrierEnd = (Barrier) bindings[7];
        Barrier removeButtonBarrierStart = (Barrier) bindings[8];
        this.metaView.setTag(null);
        this.titleView.setTag(null);
        this.playingIcon.setTag(null);
        this.thumbnailView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.playButton.setTag(null);
        this.secondaryTitleView.setTag(null);
        // Tagging the root with this binding lets later lookups on the root view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Only 0x10 is set, so the first pass refreshes every view and applies the fixed
        // CENTER_CROP scale type.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Id 71 is handled inline rather than through a setter and marks 0x2. Unknown ids return
        // false, telling the caller that this layout does not declare them.
        if (71 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(71);
            requestRebind();
        }
        else if (92 == variableId) {
            setIsPlaying((ObservableBoolean) variable);
        }
        else if (93 == variableId) {
            setIsLive((Boolean) variable);
        }
        else if (49 == variableId) {
            setMediaInfo((ICommonMediaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setMediaInfo(@Nullable ICommonMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }
    public final void setIsPlaying(@Nullable ObservableBoolean isPlaying) {
        // Moves slot 0's listener to the new observable so that its later changes mark 0x1;
        // passing null drops the observation.
        updateRegistration(0, isPlaying);
        this.isPlayingObservable = isPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }
    public final void setIsLive(@Nullable Boolean isLive) {
        this.isLive = isLive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, @Nullable Object object) {
        // Only slot 0 is registered, so any other local field id returns false and leaves the
        // flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeIsPlaying((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsPlaying(ObservableBoolean isPlaying, int fieldId) {
        // Only a change reported with field id 0 counts; any other field id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during the
            // view updates sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        ObservableBoolean isPlaying = this.isPlayingObservable;
        Boolean isLive = this.isLive;
        ICommonMediaInfo mediaInfo = this.mediaInfo;
        long clickListenerFlags = 0x12L & dirtyFlags;
        boolean mediaInfoVideoNot = false;
        long isPlayingFlags = 0x11L & dirtyFlags;
        // A null observable counts as not playing, so with no observable set, setGone receives
        // true for the playing icon.
        boolean isPlayingNot = isPlayingFlags != 0 && (isPlaying != null ? !isPlaying.get() : true);
        long isLiveFlags = 0x14L & dirtyFlags;
        // safeUnbox turns a null isLive into false, so a null isLive yields true here. Example:
        // setIsLive(TRUE) alone leaves the flags at 0x4; 0x14 & 0x4 is nonzero, and setGone
        // receives false for the play button.
        boolean isLiveIsNotLive = isLiveFlags != 0
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isLive))) : false;
        Boolean mediaInfoVideo = null;
        long mediaInfoFlags = 0x18L & dirtyFlags;
        String mediaInfoMetas;
        Image mediaInfoImage;
        String mediaInfoSecondaryTitle;
        String mediaInfoTitle;

        if (mediaInfoFlags != 0) {
                if (mediaInfo != null) {
                    mediaInfoImage = mediaInfo.getImage();
                    mediaInfoMetas = mediaInfo.getMetas();
                    mediaInfoVideo = mediaInfo.isVideo();
                    mediaInfoTitle = mediaInfo.getTitle();
                    mediaInfoSecondaryTitle = mediaInfo.getSecondaryTitle();
                } else {
                    mediaInfoSecondaryTitle = null;
                    mediaInfoImage = null;
                    mediaInfoMetas = null;
                    mediaInfoTitle = null;
                }
                // A null media info and a null isVideo both unbox to false, so the image adapter
                // receives true in either case.
                mediaInfoVideoNot = !ViewDataBinding.safeUnbox(mediaInfoVideo);
        } else {
            mediaInfoTitle = null;
            mediaInfoSecondaryTitle = null;
            mediaInfoMetas = null;
            mediaInfoImage = null;
        }

        if (mediaInfoFlags != 0) {
                z1.a_2.a(this.metaView, mediaInfoMetas);
                z1.a_2.a(this.titleView, mediaInfoTitle);
                ImageBindingAdapter.bindAspectRatioImage(this.thumbnailView, mediaInfoImage, "small", mediaInfoVideoNot, null, 1.0F);
                z1.a_2.a(this.secondaryTitleView, mediaInfoSecondaryTitle);
        }
        if (isPlayingFlags != 0) {
                BindingAdaptersKt.setGone(this.playingIcon, isPlayingNot);
        }
        // The scale type never changes, so it is applied only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
                this.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (clickListenerFlags != 0) {
                this.playButton.setOnClickListener(clickListener);
        }
        if (isLiveFlags != 0) {
                BindingAdaptersKt.setGone(this.playButton, isLiveIsNotLive);
        }
    }
}
