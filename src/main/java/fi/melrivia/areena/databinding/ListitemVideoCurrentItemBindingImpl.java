/*
 * Binds the current-item row to its data. The listener, media info and view model setters store a
 * variable, mark a bit in mDirtyFlags and request a rebind; executeBindings later reads the marked
 * bits and updates only the views that depend on them. Four values inside the mini player view
 * model (playing state, minutes left, progress maximum and progress) are registered as observed
 * fields in slots 0 to 3. When one of them changes, onFieldChange marks its own bit. Bit 0x100
 * stands for a full invalidation and is part of every mask tested in executeBindings, so
 * invalidateAll rebinds everything.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public class ListitemVideoCurrentItemBindingImpl extends ListitemVideoCurrentItemBinding {

    /**
     * There are no included layouts. sViewsWithIds gives the two barriers, which have ids but no
     * binding expression, slots 8 and 9 so mapBindings still finds them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier_end, 8);
        sViewsWithIds.put(R.id.remove_button_barrier_start, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and returns a 10-element array indexed by slot; the
     * private constructor hands the entries to the parent in its parameter order, for example slot
     * 4 becomes description and slot 3 becomes title.
     */
    public ListitemVideoCurrentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListitemVideoCurrentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed-field slots used by updateRegistration and
        // updateStateFlowRegistration and dispatched in onFieldChange.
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
        // Clears the tags that marked each bound view for mapBindings, then tags the root with
        // this binding and schedules a first full pass through invalidateAll.
        this.description.setTag(null);
        this.imageFrame.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ondemandLeft.setTag(null);
        this.playPauseToggle.setTag(null);
        this.progress.setTag(null);
        this.removeButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits rather than ORing them, since 0x100 alone already
                // selects every update in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setOnRemoveFromQueueClickListener((android.view.View.OnClickListener) variable);
        }
        else if (105 == variableId) {
            setShowRemoveButton((java.lang.Boolean) variable);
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
    public void setOnRemoveFromQueueClickListener(@Nullable android.view.View.OnClickListener OnRemoveFromQueueClickListener) {
        this.mOnRemoveFromQueueClickListener = OnRemoveFromQueueClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setShowRemoveButton(@Nullable java.lang.Boolean ShowRemoveButton) {
        this.mShowRemoveButton = ShowRemoveButton;
    }
    @Override
    public void setMediaInfo(@Nullable fi.melrivia.areena.model.ICommonMediaInfo MediaInfo) {
        this.mMediaInfo = MediaInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel MiniPlayerViewModel) {
        this.mMiniPlayerViewModel = MiniPlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * A fieldId of 0 means the whole observed object changed; only then is bit 0x1 marked and true
     * returned so a rebind follows, while other field ids are ignored.
     */
    private boolean onChangeMiniPlayerViewModelIsPlayingObservable(androidx.databinding.ObservableBoolean MiniPlayerViewModelIsPlayingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelProgressLeftInMinutes(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> MiniPlayerViewModelProgressLeftInMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelProgressMax(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> MiniPlayerViewModelProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelProgress(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> MiniPlayerViewModelProgress, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onRemoveFromQueueClickListener = mOnRemoveFromQueueClickListener;
        fi.melrivia.areena.model.ICommonMediaInfo mediaInfo = mMediaInfo;
        java.lang.String mediaInfoTitle = null;
        java.lang.String mediaInfoSecondaryTitle = null;
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
        fi.melrivia.areena.model.Image mediaInfoImage = null;
        androidx.databinding.ObservableBoolean miniPlayerViewModelIsPlayingObservable = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> progressLeftInMinutes = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> miniPlayerViewModelProgressMax = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> miniPlayerViewModelProgress = null;
        int miniPlayerViewModelProgressLeftInMinutesGetValue = 0;
        boolean miniPlayerViewModelIsPlayingObservableGet = false;
        int miniPlayerViewModelProgressMaxGetValue = 0;
        android.graphics.drawable.Drawable playPauseToggleDrawable = null;
        int miniPlayerViewModelProgressGetValue = 0;

        // The media fields are read only when mediaInfo changed or on a full pass; with a null
        // mediaInfo all three stay null, so both text views are emptied and loadImage receives a
        // null image.
        if ((dirtyFlags & 0x140L) != 0) {



                if (mediaInfo != null) {
                    // read mediaInfo.title
                    mediaInfoTitle = mediaInfo.getTitle();
                    // read mediaInfo.secondaryTitle
                    mediaInfoSecondaryTitle = mediaInfo.getSecondaryTitle();
                    // read mediaInfo.image
                    mediaInfoImage = mediaInfo.getImage();
                }
        }
        // 0x18f joins the four observed-value bits with the view model and full-pass bits. For
        // example, when only the progress flow emits, onFieldChange sets 0x8, this test passes,
        // and only the inner 0x188 test matches, so setProgress is the only view-model update that
        // runs.
        if ((dirtyFlags & 0x18fL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.isPlayingObservable
                        miniPlayerViewModelIsPlayingObservable = miniPlayerViewModel.isPlayingObservable();
                }
                // Moves the slot 0 listener onto the current observable; a null observable just
                // drops the registration.
                updateRegistration(0, miniPlayerViewModelIsPlayingObservable);


                if (miniPlayerViewModelIsPlayingObservable != null) {
                        // read miniPlayerViewModel.isPlayingObservable.get()
                        miniPlayerViewModelIsPlayingObservableGet = miniPlayerViewModelIsPlayingObservable.get();
                }
                if (miniPlayerViewModelIsPlayingObservableGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // A null view model or observable leaves the flag false and shows the play icon;
                // only a true value selects the pause icon.
                if (miniPlayerViewModelIsPlayingObservableGet) {
                    playPauseToggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(playPauseToggle.getContext(), R.drawable.ic_icon_pause);
                }
                else {
                    playPauseToggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(playPauseToggle.getContext(), R.drawable.ic_icon_play);
                }
            }

            if ((dirtyFlags & 0x182L) != 0) {


                if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.progressLeftInMinutes
                        progressLeftInMinutes = miniPlayerViewModel.getProgressLeftInMinutes();
                }
                // Ties the minutes-left StateFlow to slot 1 so its emissions reach onFieldChange;
                // safeUnbox turns a missing flow or a null value into 0, which is then formatted.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, progressLeftInMinutes);


                        // read miniPlayerViewModel.progressLeftInMinutes.getValue()
                        miniPlayerViewModelProgressLeftInMinutesGetValue = androidx.databinding.ViewDataBinding.safeUnbox((progressLeftInMinutes != null) ? progressLeftInMinutes.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {


                if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.progressMax
                        miniPlayerViewModelProgressMax = miniPlayerViewModel.getProgressMax();
                }
                // With a null view model the flow is null, so the progress maximum becomes 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, miniPlayerViewModelProgressMax);


                        // read miniPlayerViewModel.progressMax.getValue()
                        miniPlayerViewModelProgressMaxGetValue = androidx.databinding.ViewDataBinding.safeUnbox((miniPlayerViewModelProgressMax != null) ? miniPlayerViewModelProgressMax.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {


                if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.progress
                        miniPlayerViewModelProgress = miniPlayerViewModel.getProgress();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, miniPlayerViewModelProgress);


                        // read miniPlayerViewModel.progress.getValue()
                        miniPlayerViewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox((miniPlayerViewModelProgress != null) ? miniPlayerViewModelProgress.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The description view shows mediaInfo.getTitle() and the title view shows
            // getSecondaryTitle(); loadImage gets fixed arguments besides the image.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, mediaInfoTitle);
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.imageFrame, mediaInfoImage, "small", false, null, 1.7777778f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mediaInfoSecondaryTitle);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The scale type depends on no variable, so it is applied only on a full pass.
            this.imageFrame.setScaleType(android.widget.ImageView.ScaleType.FIT_START);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ondemandLeft, fi.melrivia.areena.util.UiUtils.INSTANCE.formatMinutesToTimeLeftString(miniPlayerViewModelProgressLeftInMinutesGetValue, getRoot().getContext()));
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playPauseToggle, playPauseToggleDrawable);
        }
        // Max and progress have separate masks, so either can update alone; ProgressBar clamps a
        // progress above the current max.
        if ((dirtyFlags & 0x184L) != 0) {

            this.progress.setMax(miniPlayerViewModelProgressMaxGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.progress.setProgress(miniPlayerViewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.removeButton.setOnClickListener(onRemoveFromQueueClickListener);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): miniPlayerViewModel.isPlayingObservable
        flag 1 (0x2L): miniPlayerViewModel.progressLeftInMinutes
        flag 2 (0x4L): miniPlayerViewModel.progressMax
        flag 3 (0x8L): miniPlayerViewModel.progress
        flag 4 (0x10L): onRemoveFromQueueClickListener
        flag 5 (0x20L): showRemoveButton
        flag 6 (0x40L): mediaInfo
        flag 7 (0x80L): miniPlayerViewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): miniPlayerViewModel.isPlayingObservable.get() ? @drawable/ic_icon_pause : @drawable/ic_icon_play
        flag 10 (0x400L): miniPlayerViewModel.isPlayingObservable.get() ? @drawable/ic_icon_pause : @drawable/ic_icon_play
    flag mapping end*/
}
