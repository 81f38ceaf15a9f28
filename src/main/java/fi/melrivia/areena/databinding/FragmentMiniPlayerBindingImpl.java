/*
 * Feeds click listeners and values derived from a MiniPlayerViewModel into the included
 * collapsed-player binding. Setters and flow observers each OR a bit into mDirtyFlags and lead to
 * a rebind. executeBindings takes those bits under the lock and re-reads and re-registers only the
 * flows whose bits are set. It then derives progressMax and isAudioLiveItem, pushes the results
 * into the child and runs the child's bindings. The three StateFlows are registered as local
 * fields 1 to 3 so that their emissions return through onFieldChange, and the included binding is
 * local field 0.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

public class FragmentMiniPlayerBindingImpl extends FragmentMiniPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include lives inside the root at bindings[0] and is stored in bindings[1].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"miniplayer_collapsed"},
            new int[] {1},
            new int[] {fi.melrivia.areena.R.layout.miniplayer_collapsed});
        sViewsWithIds = null;
    }

    public FragmentMiniPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMiniPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 4 local fields: field 0 is the included binding, and fields 1 to 3 are the
        // progressMax, liveTransmissions and playableItem flows that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (fi.melrivia.areena.databinding.MiniplayerCollapsedBinding) bindings[1]
            , (fi.melrivia.areena.ui.view.ForceIgnoreInsetsFrameLayout) bindings[0]
            );
        // Makes the child report to this binding, which is why invalidateAll, hasPendingBindings
        // and setLifecycleOwner below also reach into it.
        setContainedBinding(this.miniplayerCollapsed);
        this.miniplayerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask that executeBindings checks, so assigning it makes
                // the next pass recompute everything and push it all to the child.
                mDirtyFlags = 0x200L;
        }
        miniplayerCollapsed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, because executeBindings always ends by running
        // the child's bindings.
        if (miniplayerCollapsed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, except 95 and 96,
        // whose setters only store the value. Those two values are cast to Integer and unboxed, so
        // passing null for them throws NullPointerException.
        if (66 == variableId) {
            setOnClickCollapsedMiniPlayer((android.view.View.OnClickListener) variable);
        }
        else if (57 == variableId) {
            setMiniPlayerViewModel((fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel) variable);
        }
        else if (95 == variableId) {
            setProgressMax((java.lang.Integer) variable);
        }
        else if (96 == variableId) {
            setProgressProgress((java.lang.Integer) variable);
        }
        else if (65 == variableId) {
            setOnClickCloseMiniPlayer((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickCollapsedMiniPlayer(@Nullable android.view.View.OnClickListener OnClickCollapsedMiniPlayer) {
        this.mOnClickCollapsedMiniPlayer = OnClickCollapsedMiniPlayer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel MiniPlayerViewModel) {
        this.mMiniPlayerViewModel = MiniPlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Only stores the value, with no dirty bit, notification or rebind. executeBindings takes
     * progressMax from the view model's flow instead.
     */
    public void setProgressMax(int ProgressMax) {
        this.mProgressMax = ProgressMax;
    }
    public void setProgressProgress(int ProgressProgress) {
        this.mProgressProgress = ProgressProgress;
    }
    public void setOnClickCloseMiniPlayer(@Nullable android.view.View.OnClickListener OnClickCloseMiniPlayer) {
        this.mOnClickCloseMiniPlayer = OnClickCloseMiniPlayer;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so its own lifecycle-scoped observation stays
        // in step with this binding's.
        miniplayerCollapsed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which observed source changed. Each handler sets that source's dirty
        // bit and returns true so that a rebind is scheduled. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMiniplayerCollapsed((fi.melrivia.areena.databinding.MiniplayerCollapsedBinding) object, fieldId);
            case 1 :
                return onChangeMiniPlayerViewModelProgressMax((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeMiniPlayerViewModelLiveTransmissions((kotlinx.coroutines.flow.StateFlow<fi.melrivia.areena.appui.model.Transmissions>) object, fieldId);
            case 3 :
                return onChangeMiniPlayerViewModelPlayableItem((kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeMiniplayerCollapsed(fi.melrivia.areena.databinding.MiniplayerCollapsedBinding MiniplayerCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in none of the masks executeBindings tests, so this change only leads
                    // to a pass whose effect is executeBindingsOn on the child.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelProgressMax(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> MiniPlayerViewModelProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls inside masks 0x22e and 0x222, so the next pass re-reads
                    // progressMax and pushes it to the child.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelLiveTransmissions(kotlinx.coroutines.flow.StateFlow<fi.melrivia.areena.appui.model.Transmissions> MiniPlayerViewModelLiveTransmissions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelPlayableItem(kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo> MiniPlayerViewModelPlayableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 falls inside 0x228, which redoes the playable item read and the
                    // isAudioLiveItem calculation.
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
        java.lang.Integer miniPlayerViewModelProgressMaxGetValue = null;
        fi.melrivia.areena.model.ICommonMediaInfo miniPlayerViewModelPlayableItemGetValue = null;
        android.view.View.OnClickListener onClickCollapsedMiniPlayer = mOnClickCollapsedMiniPlayer;
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
        int progressMax = 0;
        kotlinx.coroutines.flow.StateFlow<fi.melrivia.areena.appui.model.Transmissions> miniPlayerViewModelLiveTransmissions = null;
        fi.melrivia.areena.appui.model.Transmissions miniPlayerViewModelLiveTransmissionsGetValue = null;
        android.view.View.OnClickListener onClickCloseMiniPlayer = mOnClickCloseMiniPlayer;
        kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo> miniPlayerViewModelPlayableItem = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> miniPlayerViewModelProgressMax = null;
        boolean miniPlayerViewModelPlayableItemGetValueIsLive = false;
        java.lang.Boolean miniPlayerViewModelPlayableItemGetValueIsVideo = null;
        boolean isAudioLiveItem = false;
        boolean miniPlayerViewModelPlayableItemGetValueIsVideoIsAudioLiveItemMiniPlayerViewModelPlayableItemGetValue = false;

        // 0x22e combines the view model bit 0x20, the flow bits 0x2, 0x4 and 0x8, and
        // invalidate-all 0x200. When only a listener changed, all flow work is skipped.
        if ((dirtyFlags & 0x22eL) != 0) {


            if (((dirtyFlags & 0x222L) != 0)) {
                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.progressMax
                        miniPlayerViewModelProgressMax = miniPlayerViewModel.getProgressMax();
                    }
                    // Runs even when the model or flow is null. It moves local field 1's
                    // registration to the current flow or drops it, so a replaced view model's
                    // flow is no longer observed.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, miniPlayerViewModelProgressMax);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModel.progressMax.getValue())
                    if (miniPlayerViewModelProgressMax != null) {
                        // read miniPlayerViewModel.progressMax.getValue()
                        miniPlayerViewModelProgressMaxGetValue = miniPlayerViewModelProgressMax.getValue();
                    }

                    // safeUnbox turns a missing model, flow or null value into 0.
                    progressMax = androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelProgressMaxGetValue);
            }
            if (((dirtyFlags & 0x224L) != 0)) {
                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.liveTransmissions
                        miniPlayerViewModelLiveTransmissions = miniPlayerViewModel.getLiveTransmissions();
                    }
                    // Re-registers local field 2 on the current liveTransmissions flow, or drops
                    // the registration when the flow is null.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, miniPlayerViewModelLiveTransmissions);


                    if (miniPlayerViewModelLiveTransmissions != null) {
                        // read miniPlayerViewModel.liveTransmissions.getValue()
                        miniPlayerViewModelLiveTransmissionsGetValue = miniPlayerViewModelLiveTransmissions.getValue();
                    }
            }
            if (((dirtyFlags & 0x228L) != 0)) {
                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.playableItem
                        miniPlayerViewModelPlayableItem = miniPlayerViewModel.getPlayableItem();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, miniPlayerViewModelPlayableItem);


                    if (miniPlayerViewModelPlayableItem != null) {
                        // read miniPlayerViewModel.playableItem.getValue()
                        miniPlayerViewModelPlayableItemGetValue = miniPlayerViewModelPlayableItem.getValue();
                    }


                    // isLive stays false when the model, the flow or the item is null.
                    if (miniPlayerViewModelPlayableItemGetValue != null) {
                        // read miniPlayerViewModel.playableItem.getValue().isLive()
                        miniPlayerViewModelPlayableItemGetValueIsLive = miniPlayerViewModelPlayableItemGetValue.isLive();
                    }
                // Records the isLive outcome in the local copy only, as 0x800 for true and 0x400
                // for false. Neither bit is ever written back to mDirtyFlags.
                if((dirtyFlags & 0x228L) != 0) {
                    if(miniPlayerViewModelPlayableItemGetValueIsLive) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        // 0x800 is set only above, when the playable item was re-read and is live, so isVideo is
        // read only for live items.
        if ((dirtyFlags & 0x800L) != 0) {


            if (miniPlayerViewModelPlayableItemGetValue != null) {
                // read miniPlayerViewModel.playableItem.getValue().isVideo()
                miniPlayerViewModelPlayableItemGetValueIsVideo = miniPlayerViewModelPlayableItemGetValue.isVideo();
            }

                // A null isVideo unboxes to false and is negated to true, so a live item whose
                // video status is unknown counts as audio.
                miniPlayerViewModelPlayableItemGetValueIsVideoIsAudioLiveItemMiniPlayerViewModelPlayableItemGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelPlayableItemGetValueIsVideo);
            if ((dirtyFlags & 0x228L) != 0) {

                    // Example: isLive true with isVideo false gives true, and isLive true with
                    // isVideo true gives false. An item that is not live leaves this at its
                    // default of false.
                    isAudioLiveItem = miniPlayerViewModelPlayableItemGetValueIsLive && miniPlayerViewModelPlayableItemGetValueIsVideoIsAudioLiveItemMiniPlayerViewModelPlayableItemGetValue;
            }
        }
        // Each push to the child tests its own value's bit together with 0x200. For example, after
        // setOnClickCloseMiniPlayer only 0x100 is set, so only the close listener is passed on.
        if ((dirtyFlags & 0x210L) != 0) {

            this.miniplayerCollapsed.setOnClickCollapsedMiniPlayer(onClickCollapsedMiniPlayer);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.miniplayerCollapsed.setOnClickCloseMiniPlayer(onClickCloseMiniPlayer);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.miniplayerCollapsed.setMiniPlayerViewModel(miniPlayerViewModel);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            // Passes the flow's current value, or null when the model or the flow is absent.
            this.miniplayerCollapsed.setLiveTransmissions(miniPlayerViewModelLiveTransmissionsGetValue);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            this.miniplayerCollapsed.setProgressMax(progressMax);
        }
        if ((dirtyFlags & 0x228L) != 0) {

            this.miniplayerCollapsed.setIsAudioLiveItem(isAudioLiveItem);
        }
        // Runs the child's pending bindings immediately, after every value above has been set on
        // it.
        executeBindingsOn(miniplayerCollapsed);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): miniplayerCollapsed
        flag 1 (0x2L): miniPlayerViewModel.progressMax
        flag 2 (0x4L): miniPlayerViewModel.liveTransmissions
        flag 3 (0x8L): miniPlayerViewModel.playableItem
        flag 4 (0x10L): onClickCollapsedMiniPlayer
        flag 5 (0x20L): miniPlayerViewModel
        flag 8 (0x100L): onClickCloseMiniPlayer
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): miniPlayerViewModel.playableItem.getValue().isLive() is false
        flag 11 (0x800L): miniPlayerViewModel.playableItem.getValue().isLive() is true
    flag mapping end*/
}
