/*
 * Binds the collapsed mini player layout to a MiniPlayerViewModel, a Transmissions object, three
 * click listeners, an audio-live flag and a progress maximum. Setters and observer callbacks only
 * record what changed as bits in mDirtyFlags, under a lock, and then ask for a rebind.
 * executeBindings later takes and clears those bits, recomputes only the values whose inputs are
 * dirty, and pushes them into the views. While computing, it registers observers on the view
 * model's observable and StateFlow properties so that later changes reach onFieldChange. The
 * play/pause button sends its clicks through a callback object to _internalCallbackOnClick, which
 * calls the view model's onClickPlay.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

/**
 * Also acts as the listener for the shared OnClickListener callback class, so the play/pause click
 * arrives here as a source id plus the clicked view.
 */
public class MiniplayerCollapsedBindingImpl extends MiniplayerCollapsedBinding implements fi.melrivia.areena.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into the extra binding slots 8 to 11, after the slots 0 to 7 that
        // are found by tag.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; for example
        // closeMiniPlayerButton lands in slot 10, which the constructor casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accessibility_description_view, 8);
        sViewsWithIds.put(R.id.barrier2, 9);
        sViewsWithIds.put(R.id.closeMiniPlayerButton, 10);
        sViewsWithIds.put(R.id.miniplayer_loadingView, 11);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback15;

    /**
     * Asks mapBindings for 12 slots, one for each index from 0 to 11 that the private constructor
     * reads.
     */
    public MiniplayerCollapsedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of observable local fields, matching the cases 0 to 6 in
     * onFieldChange and the ids given to the registration calls in executeBindings.
     */
    private MiniplayerCollapsedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that each view
        // is held in a field.
        this.closeMiniPlayerWrapper.setTag(null);
        this.miniplayerCollapsedRoot.setTag(null);
        this.miniplayerImageView.setTag(null);
        this.miniplayerLowerTitle.setTag(null);
        this.miniplayerPlayPauseToggle.setTag(null);
        this.miniplayerProgressAod.setTag(null);
        this.miniplayerProgressLive.setTag(null);
        this.miniplayerUpperTitle.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit 0x4000 and schedules the first pass, so every view gets
        // its initial value and the one-time listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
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

    /**
     * Routes a variable id to its setter and returns false for an id it does not know, so callers
     * can tell whether the variable belongs to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setOnClickCollapsedMiniPlayer((android.view.View.OnClickListener) variable);
        }
        else if (57 == variableId) {
            setMiniPlayerViewModel((fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel) variable);
        }
        else if (53 == variableId) {
            setLiveTransmissions((fi.melrivia.areena.appui.model.Transmissions) variable);
        }
        else if (37 == variableId) {
            setIsAudioLiveItem((Boolean) variable);
        }
        else if (95 == variableId) {
            setProgressMax((java.lang.Integer) variable);
        }
        else if (81 == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (65 == variableId) {
            setOnClickCloseMiniPlayer((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter below follows the same steps: store the value, set its own dirty bit under the
     * lock, notify observers of the property with its variable id, and request a rebind. This one
     * uses bit 0x80, which only the root click-listener step in executeBindings tests.
     */
    public void setOnClickCollapsedMiniPlayer(@Nullable android.view.View.OnClickListener OnClickCollapsedMiniPlayer) {
        this.mOnClickCollapsedMiniPlayer = OnClickCollapsedMiniPlayer;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Bit 0x100 appears in almost every mask in executeBindings, because a new view model changes
     * the source of every observed property and the observers must be registered again.
     */
    public void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel MiniPlayerViewModel) {
        this.mMiniPlayerViewModel = MiniPlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 0x200 marks the live program data, which feeds the image choice and both title lines.
     */
    public void setLiveTransmissions(@Nullable fi.melrivia.areena.appui.model.Transmissions LiveTransmissions) {
        this.mLiveTransmissions = LiveTransmissions;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Bit 0x400 chooses which live titles feed the two title lines.
     */
    public void setIsAudioLiveItem(@Nullable Boolean IsAudioLiveItem) {
        this.mIsAudioLiveItem = IsAudioLiveItem;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Bit 0x800 drives only the setMax calls on both progress bars.
     */
    public void setProgressMax(int ProgressMax) {
        this.mProgressMax = ProgressMax;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
    }
    /**
     * Bit 0x2000 together with 0x4000 forms the 0x6000 mask that rebinds the close button
     * listener.
     */
    public void setOnClickCloseMiniPlayer(@Nullable android.view.View.OnClickListener OnClickCloseMiniPlayer) {
        this.mOnClickCloseMiniPlayer = OnClickCloseMiniPlayer;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMiniPlayerViewModelPlayableItemDescription((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMiniPlayerViewModelMiniPlayerExpandedAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeMiniPlayerViewModelProgress((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMiniPlayerViewModelIsPlaying((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMiniPlayerViewModelMiniPlayerCollapsedVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMiniPlayerViewModelPlayableItem((kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo>) object, fieldId);
            case 6 :
                return onChangeMiniPlayerViewModelPlayableItemTitle((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 and bit 0x1, read only when the lower title needs its description fallback.
     */
    private boolean onChangeMiniPlayerViewModelPlayableItemDescription(kotlinx.coroutines.flow.StateFlow<java.lang.String> MiniPlayerViewModelPlayableItemDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 and bit 0x2, which drive the root view's alpha.
     */
    private boolean onChangeMiniPlayerViewModelMiniPlayerExpandedAlpha(androidx.databinding.ObservableFloat MiniPlayerViewModelMiniPlayerExpandedAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 and bit 0x4, which set the position of both progress bars.
     */
    private boolean onChangeMiniPlayerViewModelProgress(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> MiniPlayerViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 and bit 0x8, which control whether the close button wrapper is hidden.
     */
    private boolean onChangeMiniPlayerViewModelIsPlaying(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> MiniPlayerViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 and bit 0x10, which control whether the root is invisible.
     */
    private boolean onChangeMiniPlayerViewModelMiniPlayerCollapsedVisible(androidx.databinding.ObservableBoolean MiniPlayerViewModelMiniPlayerCollapsedVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 and bit 0x20; the playable item drives the image, its aspect ratio and which progress
     * bar is shown.
     */
    private boolean onChangeMiniPlayerViewModelPlayableItem(kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo> MiniPlayerViewModelPlayableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 and bit 0x40, which feed the upper title when the item is not live audio.
     */
    private boolean onChangeMiniPlayerViewModelPlayableItemTitle(kotlinx.coroutines.flow.StateFlow<java.lang.String> MiniPlayerViewModelPlayableItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them while holding the lock, so a change that
        // arrives during this pass sets fresh bits and triggers another pass instead of being
        // lost. The fields are also copied into locals so that the whole pass sees one consistent
        // set of inputs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickCollapsedMiniPlayer = mOnClickCollapsedMiniPlayer;
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
        fi.melrivia.areena.appui.model.Transmissions liveTransmissions = mLiveTransmissions;
        java.lang.Boolean isAudioLiveItem = mIsAudioLiveItem;
        int progressMax = mProgressMax;
        android.view.View.OnClickListener onClickCloseMiniPlayer = mOnClickCloseMiniPlayer;
        float imageAspectRatio = 0.0f;
        float miniPlayerVMExpandedAlphaInverted = 0.0f;
        int miniPlayerViewModelProgressUnbox = 0;
        boolean isPlaying = false;
        boolean miniPlayerViewModelMiniPlayerCollapsedVisibleGetInv = false;
        fi.melrivia.areena.model.ICommonMediaInfo miniPlayerViewModelPlayableItemValue = null;
        boolean playableItemIsNotVideo = false;
        boolean miniPlayerViewModelPlayableItemIsLive = false;
        boolean playableItemIsNotLive = false;

        // 0x433e combines the full-refresh bit, the view model, the live data and each observed
        // view model property. The block is skipped when only listeners or the progress maximum
        // changed.
        if ((dirtyFlags & 0x433eL) != 0) {
                // 0x4102 is full refresh, view model or the expanded-alpha observable. A missing
                // view model or observable reads as 0, so the inverted alpha becomes 1 and the
                // collapsed view stays fully opaque. For example, an expanded alpha of 0.25 gives
                // 0.75.
                if ((dirtyFlags & 0x4102L) != 0) {
                        androidx.databinding.ObservableFloat miniPlayerViewModelMiniPlayerExpandedAlpha = null;
                        if (miniPlayerViewModel != null) {
                            // read miniPlayerViewModel.miniPlayerExpandedAlpha
                            miniPlayerViewModelMiniPlayerExpandedAlpha = miniPlayerViewModel.getMiniPlayerExpandedAlpha();
                        }
                        // Registration moves the slot 1 observer to the current object, or removes
                        // it when the object is null, so changes from an old view model no longer
                        // arrive.
                        updateRegistration(1, miniPlayerViewModelMiniPlayerExpandedAlpha);
                        float miniPlayerViewModelMiniPlayerExpandedAlphaGet = 0.0f;
                        if (miniPlayerViewModelMiniPlayerExpandedAlpha != null) {
                            // read miniPlayerViewModel.miniPlayerExpandedAlpha.get()
                            miniPlayerViewModelMiniPlayerExpandedAlphaGet = miniPlayerViewModelMiniPlayerExpandedAlpha.get();
                        }

                        // read 1.0f - miniPlayerViewModel.miniPlayerExpandedAlpha.get()
                        miniPlayerVMExpandedAlphaInverted = 1.0f - miniPlayerViewModelMiniPlayerExpandedAlphaGet;
                }

                if ((dirtyFlags & 0x4104L) != 0) {
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> miniPlayerViewModelProgress = null;
                        if (miniPlayerViewModel != null) {
                            // read miniPlayerViewModel.progress
                            miniPlayerViewModelProgress = miniPlayerViewModel.getProgress();
                        }
                        // A null progress value is unboxed to 0 by safeUnbox.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, miniPlayerViewModelProgress);
                        java.lang.Integer miniPlayerViewModelProgressGetValue = null;
                        if (miniPlayerViewModelProgress != null) {
                            // read miniPlayerViewModel.progress.getValue()
                            miniPlayerViewModelProgressGetValue = miniPlayerViewModelProgress.getValue();
                        }

                        // read safeUnbox(miniPlayerViewModel.progress.getValue())
                        miniPlayerViewModelProgressUnbox = androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelProgressGetValue);
                }

                if ((dirtyFlags & 0x4108L) != 0) {
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> miniPlayerViewModelIsPlaying = null;
                        if (miniPlayerViewModel != null) {
                            // read miniPlayerViewModel.isPlaying
                            miniPlayerViewModelIsPlaying = miniPlayerViewModel.isPlaying();
                        }
                        // A null value reads as not playing, so the close button is shown.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, miniPlayerViewModelIsPlaying);
                        java.lang.Boolean miniPlayerViewModelIsPlayingGetValue = null;
                        if (miniPlayerViewModelIsPlaying != null) {
                            // read miniPlayerViewModel.isPlaying.getValue()
                            miniPlayerViewModelIsPlayingGetValue = miniPlayerViewModelIsPlaying.getValue();
                        }

                        // read safeUnbox(miniPlayerViewModel.isPlaying.getValue())
                        isPlaying = androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelIsPlayingGetValue);
                }

                if ((dirtyFlags & 0x4110L) != 0) {
                        androidx.databinding.ObservableBoolean miniPlayerViewModelMiniPlayerCollapsedVisible = null;
                        if (miniPlayerViewModel != null) {
                            // read miniPlayerViewModel.miniPlayerCollapsedVisible
                            miniPlayerViewModelMiniPlayerCollapsedVisible = miniPlayerViewModel.getMiniPlayerCollapsedVisible();
                        }
                        // The value is inverted because the adapter's flag means hide; a missing
                        // observable reads as not visible, which makes the root invisible.
                        updateRegistration(4, miniPlayerViewModelMiniPlayerCollapsedVisible);
                        boolean miniPlayerViewModelMiniPlayerCollapsedVisibleGet = false;
                        if (miniPlayerViewModelMiniPlayerCollapsedVisible != null) {
                            // read miniPlayerViewModel.miniPlayerCollapsedVisible.get()
                            miniPlayerViewModelMiniPlayerCollapsedVisibleGet = miniPlayerViewModelMiniPlayerCollapsedVisible.get();
                        }

                        // read !(miniPlayerViewModel.miniPlayerCollapsedVisible.get())
                        miniPlayerViewModelMiniPlayerCollapsedVisibleGetInv = !miniPlayerViewModelMiniPlayerCollapsedVisibleGet;
                }

                if ((dirtyFlags & 0x4320L) != 0) {
                        kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo> miniPlayerViewModelPlayableItem = null;
                        if (miniPlayerViewModel != null) {
                            // read miniPlayerViewModel.playableItem
                            miniPlayerViewModelPlayableItem = miniPlayerViewModel.getPlayableItem();
                        }
                        // The item value is kept in an outer local because the image, the live
                        // checks and the progress visibility steps later in this method read it
                        // again.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, miniPlayerViewModelPlayableItem);

                        if (miniPlayerViewModelPlayableItem != null) {
                            // read miniPlayerViewModel.playableItem.getValue()
                            miniPlayerViewModelPlayableItemValue = miniPlayerViewModelPlayableItem.getValue();
                        }

                    // read !(safeUnbox(miniPlayerViewModel.playableItem.getValue().isVideo()))
                    playableItemIsNotVideo = !androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelPlayableItemValue != null ? miniPlayerViewModelPlayableItemValue.isVideo() : null);

                    // The high bits record which side of each choice was taken. Later steps test
                    // them so that they read only the values that side needs.
                    if((dirtyFlags & 0x4320L) != 0) {
                        if(playableItemIsNotVideo) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    // audio items get a square image, video items 16:9
                    imageAspectRatio = (playableItemIsNotVideo) ? (1.0f) : (1.7777778f);

                    // Liveness is only worked out when the item or the view model changed. A null
                    // item counts as not live, which sets bit 0x800000 and bit 0x40000.
                    if ((dirtyFlags & 0x4120L) != 0) {
                            if (miniPlayerViewModelPlayableItemValue != null) {
                                // read miniPlayerViewModel.playableItem.getValue().isLive()
                                miniPlayerViewModelPlayableItemIsLive = miniPlayerViewModelPlayableItemValue.isLive();
                            }
                        if((dirtyFlags & 0x4120L) != 0) {
                            if(miniPlayerViewModelPlayableItemIsLive) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                        // read !(miniPlayerViewModel.playableItem.getValue().isLive())
                        playableItemIsNotLive = !miniPlayerViewModelPlayableItemIsLive;
                        if((dirtyFlags & 0x4120L) != 0) {
                            if(playableItemIsNotLive) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                    }
                }
        }

        fi.melrivia.areena.model.ILiveProgramInfo liveTransmissionsCurrent = null;
        fi.melrivia.areena.model.Image liveTransmissionsCurrentImage = null;
        boolean liveTransmissionsCurrentImageNull = false;
        // The current live program's image is preferred; bit 0x10000 marks that it is missing, so
        // the playable item's image is read instead.
        if ((dirtyFlags & 0x4320L) != 0) {
                if (liveTransmissions != null) {
                    // read liveTransmissions.current
                    liveTransmissionsCurrent = liveTransmissions.getCurrent();
                }

                if (liveTransmissionsCurrent != null) {
                    // read liveTransmissions.current.image
                    liveTransmissionsCurrentImage = liveTransmissionsCurrent.getImage();
                }

                // read liveTransmissions.current.image == null
                liveTransmissionsCurrentImageNull = (liveTransmissionsCurrentImage) == (null);
            if((dirtyFlags & 0x4320L) != 0) {
                if(liveTransmissionsCurrentImageNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        boolean isAudioLiveItemBoolean = false;
        // safeUnbox turns a null isAudioLiveItem into false. Bits 0x100000 and 0x80000 pick next
        // or current data for the lower title, and bits 0x4000000 and 0x2000000 do the same for
        // the upper title.
        if ((dirtyFlags & 0x4741L) != 0) {
                // read safeUnbox(isAudioLiveItem)
                isAudioLiveItemBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isAudioLiveItem);
            if((dirtyFlags & 0x204701L) != 0) {
                if(isAudioLiveItemBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x4740L) != 0) {
                if(isAudioLiveItemBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }

        java.lang.String upperTitle = null;
        // The view model's title flow is only read and observed when the item is not live audio.
        // In that case the value becomes the upper title unless the audio-live branch below
        // replaces it.
        if ((dirtyFlags & 0x2000000L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.String> miniPlayerViewModelPlayableItemTitle = null;
                if (miniPlayerViewModel != null) {
                    // read miniPlayerViewModel.playableItemTitle
                    miniPlayerViewModelPlayableItemTitle = miniPlayerViewModel.getPlayableItemTitle();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, miniPlayerViewModelPlayableItemTitle);

                if (miniPlayerViewModelPlayableItemTitle != null) {
                    // read miniPlayerViewModel.playableItemTitle.getValue()
                    upperTitle = miniPlayerViewModelPlayableItemTitle.getValue();
                }
        }

        fi.melrivia.areena.model.Image miniPlayerViewModelPlayableItemImage = null;
        // This only runs when the live program has no image, matching the fallback choice made
        // further down.
        if ((dirtyFlags & 0x10000L) != 0 && miniPlayerViewModelPlayableItemValue != null) {
            // read miniPlayerViewModel.playableItem.getValue().getImage()
            miniPlayerViewModelPlayableItemImage = miniPlayerViewModelPlayableItemValue.getImage();
        }

        java.lang.String liveTransmissionsNextTitleWithStartTime = null;
        java.lang.String liveTransmissionsCurrentTitleWithStartTime = null;
        java.lang.String liveTransmissionsCurrentPrimaryTitle = null;
        // Reads only the live titles that the chosen branches need: the next program's title for
        // live audio, and the current program's timed title or primary title depending on the
        // flag.
        if ((dirtyFlags & 0x4180000L) != 0) {
                if ((dirtyFlags & 0x100000L) != 0) {
                        fi.melrivia.areena.model.ILiveProgramInfo liveTransmissionsNext = null;
                        if (liveTransmissions != null) {
                            // read liveTransmissions.next
                            liveTransmissionsNext = liveTransmissions.getNext();
                        }

                        if (liveTransmissionsNext != null) {
                            // read liveTransmissions.next.titleWithStartTime
                            liveTransmissionsNextTitleWithStartTime = liveTransmissionsNext.getTitleWithStartTime();
                        }
                }

                if ((dirtyFlags & 0x4080000L) != 0) {
                        if (liveTransmissions != null) {
                            // read liveTransmissions.current
                            liveTransmissionsCurrent = liveTransmissions.getCurrent();
                        }

                        if ((dirtyFlags & 0x4000000L) != 0 && liveTransmissionsCurrent != null) {
                            // read liveTransmissions.current.titleWithStartTime
                            liveTransmissionsCurrentTitleWithStartTime = liveTransmissionsCurrent.getTitleWithStartTime();
                        }
                        if ((dirtyFlags & 0x80000L) != 0 && liveTransmissionsCurrent != null) {
                            // read liveTransmissions.current.primaryTitle
                            liveTransmissionsCurrentPrimaryTitle = liveTransmissionsCurrent.getPrimaryTitle();
                        }
                }
        }

        boolean progressLiveIsGone = false;
        boolean playableItemIsVideoInv = false;
        // For a live item, the live bar is hidden for video and the inverse value is kept for the
        // on-demand bar. For example, live video hides the live bar but shows the on-demand bar.
        if ((dirtyFlags & 0x1020000L) != 0) {
                // read safeUnbox(miniPlayerViewModel.playableItem.getValue().isVideo())
                progressLiveIsGone = androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelPlayableItemValue != null ? miniPlayerViewModelPlayableItemValue.isVideo() : null);
                if ((dirtyFlags & 0x1000000L) != 0) {
                    playableItemIsVideoInv = !progressLiveIsGone;
                }
        }

        fi.melrivia.areena.model.Image miniPlayerImage = null;
        if ((dirtyFlags & 0x4320L) != 0) {
            // read (liveTransmissions.current.image == null) ? (miniPlayerViewModel.playableItem.getValue().getImage()) : (liveTransmissions.current.image)
            miniPlayerImage = (liveTransmissionsCurrentImageNull) ? (miniPlayerViewModelPlayableItemImage) : (liveTransmissionsCurrentImage);
        }

        boolean progressAodIsGone = false;
        // Non-live items always hide the live bar, and only live audio hides the on-demand bar.
        // When this block is not dirty, the progress values are not applied at all, so the else
        // branch has no visible effect.
        if ((dirtyFlags & 0x4120L) != 0) {
                // the live progress bar is hidden for non-live items and for video
                if (playableItemIsNotLive) {
                    progressLiveIsGone = true;
                }
                // the on-demand progress bar is hidden for live audio
                progressAodIsGone = (miniPlayerViewModelPlayableItemIsLive) ? (playableItemIsVideoInv) : (false);
        }
        else {
                progressLiveIsGone = false;
        }

        java.lang.String lowerTitleCandidate = null;
        boolean lowerTitleCandidateNull = false;
        if ((dirtyFlags & 0x4701L) != 0) {
                // read isAudioLiveItem ? liveTransmissions.next.titleWithStartTime : liveTransmissions.current.primaryTitle
                lowerTitleCandidate = (isAudioLiveItemBoolean) ? (liveTransmissionsNextTitleWithStartTime) : (liveTransmissionsCurrentPrimaryTitle);
                lowerTitleCandidateNull = (lowerTitleCandidate) == (null);
            if((dirtyFlags & 0x4701L) != 0) {
                if(lowerTitleCandidateNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }

        // For live audio, the current program's timed title replaces any title read earlier from
        // the view model.
        if ((dirtyFlags & 0x4740L) != 0) {
                if (isAudioLiveItemBoolean) {
                    // read isAudioLiveItem ? liveTransmissions.current.titleWithStartTime : miniPlayerViewModel.playableItemTitle.getValue()
                    upperTitle = liveTransmissionsCurrentTitleWithStartTime;
                }
        }
        else {
                upperTitle = null;
        }

        java.lang.String miniPlayerViewModelPlayableItemDescriptionValue = null;
        // The description flow is only read and observed when the lower title candidate is null,
        // so slot 0 stays unregistered while a program title is available.
        if ((dirtyFlags & 0x400000L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.String> miniPlayerViewModelPlayableItemDescription = null;
                if (miniPlayerViewModel != null) {
                    // read miniPlayerViewModel.playableItemDescription
                    miniPlayerViewModelPlayableItemDescription = miniPlayerViewModel.getPlayableItemDescription();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, miniPlayerViewModelPlayableItemDescription);

                if (miniPlayerViewModelPlayableItemDescription != null) {
                    // read miniPlayerViewModel.playableItemDescription.getValue()
                    miniPlayerViewModelPlayableItemDescriptionValue = miniPlayerViewModelPlayableItemDescription.getValue();
                }
        }

        java.lang.String lowerTitle = null;
        if ((dirtyFlags & 0x4701L) != 0) {
            // falls back to the item description when no program title is available
            lowerTitle = (lowerTitleCandidateNull) ? (miniPlayerViewModelPlayableItemDescriptionValue) : (lowerTitleCandidate);
        }

        if ((dirtyFlags & 0x4108L) != 0) {
            // The close button wrapper is hidden while playback is running.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.closeMiniPlayerWrapper, isPlaying);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.closeMiniPlayerWrapper.setOnClickListener(onClickCloseMiniPlayer);
        }
        if ((dirtyFlags & 0x4110L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.miniplayerCollapsedRoot, miniPlayerViewModelMiniPlayerCollapsedVisibleGetInv);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            // View.setAlpha only exists from API level 11, so the alpha is not set on older
            // builds.
            if (getBuildSdkInt() >= 11) {
                this.miniplayerCollapsedRoot.setAlpha(miniPlayerVMExpandedAlphaInverted);
            }
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.miniplayerCollapsedRoot.setOnClickListener(onClickCollapsedMiniPlayer);
        }
        if ((dirtyFlags & 0x4320L) != 0) {
            // Passes the size name "small", a square flag for non-video items, and the aspect
            // ratio chosen above.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.miniplayerImageView, miniPlayerImage, "small", java.lang.Boolean.valueOf(playableItemIsNotVideo), null, java.lang.Float.valueOf(imageAspectRatio));
        }
        // These run only on a full refresh, because they depend on no variable: both title lines
        // stop growing with the font scale setting, and the play/pause button gets the shared
        // callback.
        if ((dirtyFlags & 0x4000L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setDisableFontSizeScaleUp(this.miniplayerLowerTitle, true);
            this.miniplayerPlayPauseToggle.setOnClickListener(mCallback15);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setDisableFontSizeScaleUp(this.miniplayerUpperTitle, true);
        }
        if ((dirtyFlags & 0x4701L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miniplayerLowerTitle, lowerTitle);
        }
        // Both bars share the same maximum and, below, the same progress; only their visibility
        // differs.
        if ((dirtyFlags & 0x4800L) != 0) {
            this.miniplayerProgressAod.setMax(progressMax);
            this.miniplayerProgressLive.setMax(progressMax);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            this.miniplayerProgressAod.setProgress(miniPlayerViewModelProgressUnbox);
            this.miniplayerProgressLive.setProgress(miniPlayerViewModelProgressUnbox);
        }
        if ((dirtyFlags & 0x4120L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.miniplayerProgressAod, progressAodIsGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.miniplayerProgressLive, progressLiveIsGone);
        }
        if ((dirtyFlags & 0x4740L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miniplayerUpperTitle, upperTitle);
        }
    }
    /**
     * Receives play/pause clicks from the callback created in the constructor. It reads the view
     * model field at click time, so a click before a view model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // miniPlayerViewModel
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
        // miniPlayerViewModel != null
        boolean miniPlayerViewModelJavaLangObjectNull = false;

        miniPlayerViewModelJavaLangObjectNull = (miniPlayerViewModel) != (null);
        if (miniPlayerViewModelJavaLangObjectNull) {
            miniPlayerViewModel.onClickPlay();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
}
