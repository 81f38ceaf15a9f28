/*
 * Concrete toolbar binding that attaches caller-supplied click listeners to the playlist and
 * send-message buttons and routes share clicks to the view model. It passes the playable item's
 * isLive() as the playlist button's gone flag, and the negated studio-message flag as the
 * send-message button's gone flag. Setters and observers of two state flows set bits in
 * mDirtyFlags; executeBindings consumes them once and touches only the affected views. The share
 * listener is a single callback built in the constructor and attached only on a full pass.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

public class MiniplayerToolbarBindingImpl extends MiniplayerToolbarBinding implements fi.melrivia.areena.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public MiniplayerToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 views: toolbar at 0, send-message button at 1, playlist button at 2, share button
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MiniplayerToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local id 0 is the studio-message flag flow and 1 is the playable item
        // flow.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        this.buttonPlaylist.setTag(null);
        this.buttonSendMessageToStudio.setTag(null);
        this.buttonShare.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested, including the lone 0x20 test for the share
                // listener, so only a full invalidation reattaches it.
                mDirtyFlags = 0x20L;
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
        // Ids 82, 84 and 57 must match the ones the setters pass to notifyPropertyChanged; any
        // other id returns false.
        if (82 == variableId) {
            setOnPlaylistButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (84 == variableId) {
            setOnSendMessageButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (57 == variableId) {
            setMiniPlayerViewModel((fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnPlaylistButtonClickListener(@Nullable android.view.View.OnClickListener OnPlaylistButtonClickListener) {
        this.mOnPlaylistButtonClickListener = OnPlaylistButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public void setOnSendMessageButtonClickListener(@Nullable android.view.View.OnClickListener OnSendMessageButtonClickListener) {
        this.mOnSendMessageButtonClickListener = OnSendMessageButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel MiniPlayerViewModel) {
        this.mMiniPlayerViewModel = MiniPlayerViewModel;
        synchronized(this) {
            // 0x10 lies in both 0x31 and 0x32, so a new view model re-reads both flows and
            // re-evaluates both gone flags.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the slots passed to updateStateFlowRegistration below; only fieldId 0, a
        // whole-value change, marks the binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeMiniPlayerViewModelPlayableItemHasMessageToStudioFunctionality((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMiniPlayerViewModelPlayableItem((kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelPlayableItemHasMessageToStudioFunctionality(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> MiniPlayerViewModelPlayableItemHasMessageToStudioFunctionality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniPlayerViewModelPlayableItem(kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo> MiniPlayerViewModelPlayableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        android.view.View.OnClickListener onPlaylistButtonClickListener = mOnPlaylistButtonClickListener;
        boolean miniPlayerViewModelPlayableItemHasMessageToStudioFunctionalityNot = false;
        boolean miniPlayerViewModelPlayableItemGetBoolean = false;
        android.view.View.OnClickListener onSendMessageButtonClickListener = mOnSendMessageButtonClickListener;
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;
        boolean miniPlayerViewModelPlayableItemHasMessageToStudioFunctionalityNot1 = false;
        fi.melrivia.areena.model.ICommonMediaInfo miniPlayerViewModelPlayableItemGet = null;
        kotlinx.coroutines.flow.MutableStateFlow<fi.melrivia.areena.model.ICommonMediaInfo> miniPlayerViewModelPlayableItem = null;
        java.lang.Boolean miniPlayerViewModelPlayableItemHasMessageToStudioFunctionalityGet = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> miniPlayerViewModelPlayableItemHasMessageToStudioFunctionality = null;

        // 0x33 covers both flows, the view model and the full pass; listener-only changes skip
        // every flow read.
        if ((dirtyFlags & 0x33L) != 0) {


            // With no view model, or a null flag value, safeUnbox gives false; the negation then
            // yields true and the send-message button is set gone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.playableItemHasMessageToStudioFunctionality
                        miniPlayerViewModelPlayableItemHasMessageToStudioFunctionality = miniPlayerViewModel.getPlayableItemHasMessageToStudioFunctionality();
                    }
                    // Called even when the flow is null, so swapping the view model unsubscribes
                    // from the previous flow.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, miniPlayerViewModelPlayableItemHasMessageToStudioFunctionality);


                    if (miniPlayerViewModelPlayableItemHasMessageToStudioFunctionality != null) {
                        // read miniPlayerViewModel.playableItemHasMessageToStudioFunctionality.getValue()
                        miniPlayerViewModelPlayableItemHasMessageToStudioFunctionalityGet = miniPlayerViewModelPlayableItemHasMessageToStudioFunctionality.getValue();
                    }


                    // read safeUnbox(miniPlayerViewModel.playableItemHasMessageToStudioFunctionality.getValue())
                    miniPlayerViewModelPlayableItemHasMessageToStudioFunctionalityNot = androidx.databinding.ViewDataBinding.safeUnbox(miniPlayerViewModelPlayableItemHasMessageToStudioFunctionalityGet);


                    // read !safeUnbox(miniPlayerViewModel.playableItemHasMessageToStudioFunctionality.getValue())
                    miniPlayerViewModelPlayableItemHasMessageToStudioFunctionalityNot1 = !miniPlayerViewModelPlayableItemHasMessageToStudioFunctionalityNot;
            }
            // Re-reads the playable item when it, the view model or the full-pass bit changed.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (miniPlayerViewModel != null) {
                        // read miniPlayerViewModel.playableItem
                        miniPlayerViewModelPlayableItem = miniPlayerViewModel.getPlayableItem();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, miniPlayerViewModelPlayableItem);


                    if (miniPlayerViewModelPlayableItem != null) {
                        // read miniPlayerViewModel.playableItem.getValue()
                        miniPlayerViewModelPlayableItemGet = miniPlayerViewModelPlayableItem.getValue();
                    }


                    // A missing item leaves isLive false, so the playlist button's gone flag is
                    // false.
                    if (miniPlayerViewModelPlayableItemGet != null) {
                        // read miniPlayerViewModel.playableItem.getValue().isLive()
                        miniPlayerViewModelPlayableItemGetBoolean = miniPlayerViewModelPlayableItemGet.isLive();
                    }
            }
        }
        // 0x24 fires on a new playlist listener or a full pass; a null listener is passed straight
        // to setOnClickListener.
        if ((dirtyFlags & 0x24L) != 0) {

            this.buttonPlaylist.setOnClickListener(onPlaylistButtonClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.buttonPlaylist, miniPlayerViewModelPlayableItemGetBoolean);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.buttonSendMessageToStudio.setOnClickListener(onSendMessageButtonClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.buttonSendMessageToStudio, miniPlayerViewModelPlayableItemHasMessageToStudioFunctionalityNot1);
        }
        // mCallback2 never changes, so it is attached only on full passes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonShare.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // miniPlayerViewModel != null
        boolean miniPlayerViewModelJavaLangObjectNull = false;
        // miniPlayerViewModel
        fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel = mMiniPlayerViewModel;



        // sourceId is not checked because only one callback exists. The view model is read once
        // into a local, and the click is ignored when none is set.
        miniPlayerViewModelJavaLangObjectNull = (miniPlayerViewModel) != (null);
        if (miniPlayerViewModelJavaLangObjectNull) {


            miniPlayerViewModel.onClickShare(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): miniPlayerViewModel.playableItemHasMessageToStudioFunctionality
        flag 1 (0x2L): miniPlayerViewModel.playableItem
        flag 2 (0x4L): onPlaylistButtonClickListener
        flag 3 (0x8L): onSendMessageButtonClickListener
        flag 4 (0x10L): miniPlayerViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
