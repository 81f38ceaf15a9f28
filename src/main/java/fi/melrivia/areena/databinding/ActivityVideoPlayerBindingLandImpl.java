/*
 * Binds the player screen's views to an AreenaPlayerViewModel and to a few screen-level flags.
 * Setters and LiveData observers each set one bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the LiveData values whose bits
 * are set, derives combined visibility booleans, and pushes them into views through binding
 * adapters. A nested series card image binding in slot 18 gets the episode card and two click
 * listeners, and it is invalidated, rebound and given the lifecycle owner together with this
 * binding. Clicks on that card come back through _internalCallbackOnClick and are forwarded to the
 * view model.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

/**
 * Implements the callback listener interface so the two listener objects built in the constructor
 * can send clicks back here, tagged with a source id.
 */
public class ActivityVideoPlayerBindingLandImpl extends ActivityVideoPlayerBinding implements fi.melrivia.areena.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 36 to match the slot count passed to mapBindings in the constructor, so every
        // included layout and id-only view has a place in the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // The view in slot 5 includes the series_activity_card_image layout, and mapBindings puts
        // that layout's binding object in slot 18, which becomes seriesImage.
        sIncludes.setIncludes(5, 
            new String[] {"series_activity_card_image"},
            new int[] {18},
            new int[] {R.layout.series_activity_card_image});
        // Views that have an id but no binding tag are found through this map and placed in slots
        // 19 to 35, which the constructor then casts and hands to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_root, 19);
        sViewsWithIds.put(R.id.webview_guideline, 20);
        sViewsWithIds.put(R.id.content, 21);
        sViewsWithIds.put(R.id.draggable_view, 22);
        sViewsWithIds.put(R.id.original_sized_view_guide, 23);
        sViewsWithIds.put(R.id.series_image_bg, 24);
        sViewsWithIds.put(R.id.restriction_group_wrap, 25);
        sViewsWithIds.put(R.id.player_restriction_group, 26);
        sViewsWithIds.put(R.id.controls_list, 27);
        sViewsWithIds.put(R.id.cue_buttons, 28);
        sViewsWithIds.put(R.id.bottom_gradient_guide, 29);
        sViewsWithIds.put(R.id.player_coordinator, 30);
        sViewsWithIds.put(R.id.miniplayer_overlay, 31);
        sViewsWithIds.put(R.id.webview_container, 32);
        sViewsWithIds.put(R.id.webview_overlay, 33);
        sViewsWithIds.put(R.id.custom_input_fragment_container, 34);
        sViewsWithIds.put(R.id.episode_list_fragment_container, 35);
    }
    // views
    @NonNull
    private final fi.melrivia.areena.ui.view.ScaleDetector scaleDetector;
    /**
     * Slot 6 view that receives the content touch handler whenever bit 0x100 or the full-rebind
     * bit is set.
     */
    @NonNull
    private final android.view.View contentView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener identificationCallback;
    /**
     * Both listeners are created once in the constructor and are attached to seriesImage only in
     * the full-rebind block of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener controlClickCallback;

    /**
     * mapBindings walks the root view once and fills the 36-slot array that the private
     * constructor reads by index.
     */
    public ActivityVideoPlayerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of local observable ids, 0 to 7, that onFieldChange
        // dispatches on. Each cast fixes the type of one slot, and a null leaves that base-class
        // field null in this binding.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[8]
            , null
            , null
            , null
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[29]
            , (android.widget.FrameLayout) bindings[21]
            , null
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (fi.melrivia.areena.ui.activity.player.CueButtonsView) bindings[28]
            , (android.widget.FrameLayout) bindings[34]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (fi.melrivia.areena.player.playlist.DraggablePlaylistView) bindings[22]
            , (android.widget.FrameLayout) bindings[35]
            , (fi.melrivia.areena.ui.view.GuideFrameLayout) bindings[2]
            , null
            , null
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[31]
            , (android.view.View) bindings[23]
            , null
            , (fi.melrivia.areena.ui.activity.player.PlayerControlsView) bindings[10]
            , null
            , (fi.melrivia.areena.ui.view.NonPressDelayingCoordinatorLayout) bindings[30]
            , (fi.melrivia.areena.ui.view.GuideFrameLayout) bindings[1]
            , (fi.melrivia.areena.player.playlist.PlayerPlaylistView) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.view.View) bindings[19]
            , null
            , null
            , (android.widget.FrameLayout) bindings[25]
            , (fi.melrivia.areena.databinding.SeriesActivityCardImageBinding) bindings[18]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , null
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (fi.melrivia.areena.ui.view.ExtendedWebView) bindings[33]
            );
        // Clearing the tags that mapBindings used to find these views keeps them from being
        // matched again as binding markers.
        this.actionBarPlaceholder.setTag(null);
        this.bottomGradient.setTag(null);
        this.controlsBackground.setTag(null);
        this.controlsListWrap.setTag(null);
        this.draggableMainLayout.setTag(null);
        this.fitGuide.setTag(null);
        // Slot 0 is the root view, kept in a private field here because the base class takes no
        // argument for it.
        this.scaleDetector = (fi.melrivia.areena.ui.view.ScaleDetector) bindings[0];
        this.scaleDetector.setTag(null);
        this.contentView = (android.view.View) bindings[6];
        this.contentView.setTag(null);
        this.mediacontrollerContainer.setTag(null);
        this.playbackControls.setTag(null);
        this.playerGuide.setTag(null);
        this.playerPlaylist.setTag(null);
        // Attaches the nested binding to this one; onFieldChange handles its change notices under
        // local id 2.
        setContainedBinding(this.seriesImage);
        this.seriesImageVisibility.setTag(null);
        this.toolbarEpisodeTitle.setTag(null);
        this.toolbarGroup.setTag(null);
        this.toolbarPlayer.setTag(null);
        this.toolbarSeriesTitle.setTag(null);
        this.topGradient.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        identificationCallback = new fi.melrivia.areena.generated.callback.OnClickListener(this, 2);
        // The source ids 2 and 1 given here are the values switched on in
        // _internalCallbackOnClick: 2 goes to showIdentification and 1 to onControlClick.
        controlClickCallback = new fi.melrivia.areena.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and listener is assigned, because it invalidates
        // seriesImage and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 appears in every mask that executeBindings tests, so setting it alone
                // makes the next pass refresh every view. It also replaces the all-ones value the
                // field starts with.
                mDirtyFlags = 0x2000L;
        }
        // The child binding must be invalidated as well, or its views would keep stale values
        // after a full refresh of this binding.
        seriesImage.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters use, so a bit set on another thread is not
            // missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested card binding counts as pending for this binding too.
        if (seriesImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids to the typed setters. It returns false for an id that no branch matches,
     * so callers can tell the variable does not belong to this layout. A value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setContentClickHandler((android.view.View.OnTouchListener) variable);
        }
        else if (113 == variableId) {
            setTabsVisible((boolean) variable);
        }
        else if (89 == variableId) {
            setPipActive((boolean) variable);
        }
        else if (91 == variableId) {
            setPlaylistVisible((boolean) variable);
        }
        else if (127 == variableId) {
            setViewModel((fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentClickHandler(@Nullable android.view.View.OnTouchListener ContentClickHandler) {
        // Bit 0x100 is tested only by the 0x2100 mask, so this setter alone triggers nothing but
        // the touch-listener update on contentView.
        this.mContentClickHandler = ContentClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, and executeBindings
     * never reads mTabsVisible.
     */
    public void setTabsVisible(boolean TabsVisible) {
        this.mTabsVisible = TabsVisible;
    }
    public void setPipActive(boolean PipActive) {
        this.mPipActive = PipActive;
        synchronized(this) {
            // Bit 0x400 only takes part in the 0x2400 mask. For example, setPipActive(true) leaves
            // 0x400 as the only bit, so the next pass only hides toolbarGroup.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setPlaylistVisible(boolean PlaylistVisible) {
        this.mPlaylistVisible = PlaylistVisible;
        synchronized(this) {
            // Bit 0x800 belongs to the 0x3821, 0x38fb and 0x3830 masks, so a playlist change
            // recomputes the playlist visibility and the bottom gradient but not the toolbar
            // texts.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setViewModel(@Nullable fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 appears in every mask that reads the view model, so a new view model
            // makes the next pass re-read all seven of its LiveData sources and move the observers
            // to them.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the child lets its own LiveData observations follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        seriesImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsInMultiWindowLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPlayerTitle((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSeriesImage((fi.melrivia.areena.databinding.SeriesActivityCardImageBinding) object, fieldId);
            case 3 :
                return onChangeViewModelPlayerDescription((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPlayerActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelUiActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLandscapeControlsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelEpisodeCardLiveData((androidx.lifecycle.LiveData<fi.melrivia.areena.appui.model.ViewModelCard>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsInMultiWindowLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsInMultiWindowLiveData, int fieldId) {
        // Only fieldId 0, the notice that the whole observed value changed, marks the bit. Other
        // property ids return false and cause no rebind. The same rule holds for every handler
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerTitle(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelPlayerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeriesImage(fi.melrivia.areena.databinding.SeriesActivityCardImageBinding SeriesImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 makes hasPendingBindings report true. The nested card's own views
                    // are refreshed by executeBindingsOn at the end of every pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerDescription(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelPlayerDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayerActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUiActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLandscapeControlsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLandscapeControlsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpisodeCardLiveData(androidx.lifecycle.LiveData<fi.melrivia.areena.appui.model.ViewModelCard> ViewModelEpisodeCardLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals keeps one consistent set of values for the whole pass,
        // even if a setter runs on another thread meanwhile.
        android.view.View.OnTouchListener contentClickHandler = mContentClickHandler;
        boolean pipActive = mPipActive;
        boolean playlistVisible = mPlaylistVisible;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUiActive = null;
        boolean viewModelPlayerActiveGetValueBoolean = false;
        fi.melrivia.areena.appui.model.ViewModelCard viewModelEpisodeCardLiveDataGetValueJava = null;
        boolean viewModelDataBindingViewModelIsInMultiWindowLiveDataGetValueBoolean = false;
        java.lang.Boolean viewModelDataBindingViewModelIsInMultiWindowLiveDataGetValueJava = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelPlayerTitle = null;
        boolean viewModelPlayerDescriptionIsNull = false;
        boolean viewModelPlayerTitleIsNull = false;
        java.lang.String viewModelPlayerTitleGetValueJava = null;
        boolean viewModelUiActiveGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlayerActive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDataBindingViewModelIsInMultiWindowLiveData = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelPlayerDescription = null;
        java.lang.Boolean viewModelUiActiveGetValueJava = null;
        fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel viewModel = mViewModel;
        boolean viewModelPlayerActiveInvIsGone = false;
        java.lang.String viewModelPlayerDescriptionGetValueJava = null;
        boolean viewModelLandscapeControlsVisibleGetValueBoolean = false;
        java.lang.Boolean viewModelLandscapeControlsVisibleGetValueJava = null;
        java.lang.Boolean viewModelPlayerActiveGetValueJava = null;
        boolean seriesControlsVisible = false;
        androidx.lifecycle.LiveData<fi.melrivia.areena.appui.model.ViewModelCard> viewModelEpisodeCardLiveData = null;
        boolean playlistFitsSystemControls = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLandscapeControlsVisible = null;
        boolean controlsListVisible = false;
        boolean playlistVisibleAndUiActive = false;
        boolean playlistShown = false;
        boolean playerActiveOrPlaylistVisible = false;
        boolean bottomGradientVisible = false;

        // Bits 0x100000 and up exist only in this local copy and record which branch of a ternary
        // was taken. Here 0x200000 means playlistVisible is true, and it later causes uiActive to
        // be read.
        if ((dirtyFlags & 0x3821L) != 0) {
            if(playlistVisible) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        // 0x38fb combines every persistent bit that reads the view model: the seven LiveData bits
        // except 0x4, plus 0x800, 0x1000 and 0x2000.
        if ((dirtyFlags & 0x38fbL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {


                    // When the view model is null, the registration below receives null and the
                    // value stays false through safeUnbox.
                    if (viewModel != null) {
                        // read viewModel.isInMultiWindowLiveData
                        viewModelDataBindingViewModelIsInMultiWindowLiveData = viewModel.isInMultiWindowLiveData();
                    }
                    // Registers this binding as observer of the LiveData under local id 0, so its
                    // later updates come back through onFieldChange case 0 and set bit 0x1.
                    updateLiveDataRegistration(0, viewModelDataBindingViewModelIsInMultiWindowLiveData);


                    if (viewModelDataBindingViewModelIsInMultiWindowLiveData != null) {
                        // read viewModel.isInMultiWindowLiveData.getValue()
                        viewModelDataBindingViewModelIsInMultiWindowLiveDataGetValueJava = viewModelDataBindingViewModelIsInMultiWindowLiveData.getValue();
                    }
                    // read ViewModel.isInMultiWindowLiveData.getValue()->safeUnbox
                    viewModelDataBindingViewModelIsInMultiWindowLiveDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataBindingViewModelIsInMultiWindowLiveDataGetValueJava);
            }
            if ((dirtyFlags & 0x3002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.playerTitle
                        viewModelPlayerTitle = viewModel.getPlayerTitle();
                    }
                    updateLiveDataRegistration(1, viewModelPlayerTitle);


                    if (viewModelPlayerTitle != null) {
                        // read viewModel.playerTitle.getValue()
                        viewModelPlayerTitleGetValueJava = viewModelPlayerTitle.getValue();
                    }


                    // read ViewModel.playerTitle.getValue()->isNull()
                    viewModelPlayerTitleIsNull = viewModelPlayerTitleGetValueJava == null;
            }
            if ((dirtyFlags & 0x3008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.playerDescription
                        viewModelPlayerDescription = viewModel.getPlayerDescription();
                    }
                    updateLiveDataRegistration(3, viewModelPlayerDescription);


                    if (viewModelPlayerDescription != null) {
                        // read viewModel.playerDescription.getValue()
                        viewModelPlayerDescriptionGetValueJava = viewModelPlayerDescription.getValue();
                    }


                    // read ViewModel.playerDescription.getValue()->isNull()
                    viewModelPlayerDescriptionIsNull = viewModelPlayerDescriptionGetValueJava == null;
            }
            // playerActive and uiActive are read together because several derived values need
            // both. For example, the bottom gradient depends on uiActive, playerActive and
            // playlistVisible.
            if ((dirtyFlags & 0x3830L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.playerActive
                        viewModelPlayerActive = viewModel.getPlayerActive();
                        // read viewModel.uiActive
                        viewModelUiActive = viewModel.getUiActive();
                    }
                    updateLiveDataRegistration(4, viewModelPlayerActive);
                    updateLiveDataRegistration(5, viewModelUiActive);


                    if (viewModelPlayerActive != null) {
                        // read viewModel.playerActive.getValue()
                        viewModelPlayerActiveGetValueJava = viewModelPlayerActive.getValue();
                    }
                    if (viewModelUiActive != null) {
                        // read viewModel.uiActive.getValue()
                        viewModelUiActiveGetValueJava = viewModelUiActive.getValue();
                    }
                    // read viewModel.playerActive.getValue()->safeUnbox
                    viewModelPlayerActiveGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayerActiveGetValueJava);
                    // read viewModel.uiActive.getValue()->safeUnbox
                    viewModelUiActiveGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiActiveGetValueJava);
                // At this point 0x800000 is only present if an earlier step set it, because the
                // uiActive branch bits are added below.
                if((dirtyFlags & 0x800000L) != 0) {
                    if(viewModelPlayerActiveGetValueBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // 0x800000 records that uiActive is true, which is the only case where
                // playerActiveOrPlaylistVisible is evaluated later; otherwise the ternary returns
                // false without it.
                if((dirtyFlags & 0x3830L) != 0) {
                    if(viewModelUiActiveGetValueBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // 0x2000000 records that uiActive is true for the seriesControlsVisible ternary,
                // which then reads playerActive.
                if((dirtyFlags & 0x3030L) != 0) {
                    if(viewModelUiActiveGetValueBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read !(ViewModel.playerActive.getValue())
                    viewModelPlayerActiveInvIsGone = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelPlayerActiveGetValueBoolean));
            }
            // landscapeControlsVisible shares bit 0x40, and uiActive's bit 0x20 is in this mask
            // too, because controlsListVisible needs both.
            if ((dirtyFlags & 0x3060L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.landscapeControlsVisible
                        viewModelLandscapeControlsVisible = viewModel.getLandscapeControlsVisible();
                    }
                    updateLiveDataRegistration(6, viewModelLandscapeControlsVisible);


                    if (viewModelLandscapeControlsVisible != null) {
                        // read viewModel.landscapeControlsVisible.getValue()
                        viewModelLandscapeControlsVisibleGetValueJava = viewModelLandscapeControlsVisible.getValue();
                    }
                    // read ViewModel.landscapeControlsVisible.getValue()->safeUnbox
                    viewModelLandscapeControlsVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLandscapeControlsVisibleGetValueJava);
                // 0x20000 marks landscapeControlsVisible as true, which makes the block below read
                // uiActive even if the 0x3830 block did not run.
                if((dirtyFlags & 0x3060L) != 0) {
                    if(viewModelLandscapeControlsVisibleGetValueBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // The card value may be null, and it is passed on as is to seriesImage.setCard.
            if ((dirtyFlags & 0x3080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.episodeCardLiveData
                        viewModelEpisodeCardLiveData = viewModel.getEpisodeCardLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelEpisodeCardLiveData);


                    if (viewModelEpisodeCardLiveData != null) {
                        // read viewModel.episodeCardLiveData.getValue()
                        viewModelEpisodeCardLiveDataGetValueJava = viewModelEpisodeCardLiveData.getValue();
                    }
            }
        }
        // uiActive is read again here because the 0x3830 block may not have run this pass, for
        // example when only bit 0x40 changed, yet controlsListVisible still needs the value.
        if ((dirtyFlags & 0x20000L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.uiActive
                    viewModelUiActive = viewModel.getUiActive();
                }
            updateLiveDataRegistration(5, viewModelUiActive);


                if (viewModelUiActive != null) {
                    // read ViewModel.uiActive.getValue()
                    viewModelUiActiveGetValueJava = viewModelUiActive.getValue();
                }
            // read ViewModel.uiActive.getValue()->safeUnbox
            viewModelUiActiveGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiActiveGetValueJava);
            if((dirtyFlags & 0x3830L) != 0) {
                if(viewModelUiActiveGetValueBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3030L) != 0) {
                if(viewModelUiActiveGetValueBoolean) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // A false playerActive means playerActiveOrPlaylistVisible depends on playlistVisible, so
        // the playlist branch bits are set when that mask applies.
        if ((dirtyFlags & 0x40000L) != 0) {
            if((dirtyFlags & 0x3821L) != 0) {
                if(playlistVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Example: landscapeControlsVisible true and uiActive true gives true; if
        // landscapeControlsVisible is false, uiActive is never needed and the result is false.
        if ((dirtyFlags & 0x3060L) != 0) {
            // read landscapeControlsVisible ? uiActive : false
            controlsListVisible = viewModelLandscapeControlsVisibleGetValueBoolean ? viewModelUiActiveGetValueBoolean : false;
        }
        // When playlistVisible is true, uiActive decides playlistVisibleAndUiActive, so the value
        // is read here in case no earlier block loaded it.
        if ((dirtyFlags & 0x200000L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.uiActive
                    viewModelUiActive = viewModel.getUiActive();
                }
            updateLiveDataRegistration(5, viewModelUiActive);


                if (viewModelUiActive != null) {
                    // read ViewModel.uiActive.getValue()
                    viewModelUiActiveGetValueJava = viewModelUiActive.getValue();
                }
            // read ViewModel.uiActive.getValue()->safeUnbox
            viewModelUiActiveGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiActiveGetValueJava);
            if((dirtyFlags & 0x3830L) != 0) {
                if(viewModelUiActiveGetValueBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3030L) != 0) {
                if(viewModelUiActiveGetValueBoolean) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        if ((dirtyFlags & 0x3821L) != 0) {
            // read playlistVisible ? uiActive : false
            playlistVisibleAndUiActive = playlistVisible ? viewModelUiActiveGetValueBoolean : false;
            if(playlistVisibleAndUiActive) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // Multi-window is read again here because the 0x3001 block only runs when bit 0x1, 0x1000
        // or 0x2000 is set.
        if ((dirtyFlags & 0x8000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isInMultiWindowLiveData
                    viewModelDataBindingViewModelIsInMultiWindowLiveData = viewModel.isInMultiWindowLiveData();
                }
                updateLiveDataRegistration(0, viewModelDataBindingViewModelIsInMultiWindowLiveData);


                if (viewModelDataBindingViewModelIsInMultiWindowLiveData != null) {
                    // read viewModel.isInMultiWindowLiveData.getValue()
                    viewModelDataBindingViewModelIsInMultiWindowLiveDataGetValueJava = viewModelDataBindingViewModelIsInMultiWindowLiveData.getValue();
                }
                // read ViewModel.isInMultiWindowLiveData.getValue()->safeUnbox
                viewModelDataBindingViewModelIsInMultiWindowLiveDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataBindingViewModelIsInMultiWindowLiveDataGetValueJava);

            // The playlist is allowed to show only outside multi-window mode.
            playlistFitsSystemControls = !viewModelDataBindingViewModelIsInMultiWindowLiveDataGetValueBoolean;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            // read playerActive ? true : playlistVisible
            playerActiveOrPlaylistVisible = viewModelPlayerActiveGetValueBoolean ? true : playlistVisible;
        }
        if ((dirtyFlags & 0x3030L) != 0) {
            // read uiActive ? playerActive : false
            seriesControlsVisible = viewModelUiActiveGetValueBoolean ? viewModelPlayerActiveGetValueBoolean : false;
        }
        if ((dirtyFlags & 0x3821L) != 0) {
            // read playlistVisibleAndUiActive ? !isInMultiWindow : false
            playlistShown = playlistVisibleAndUiActive ? playlistFitsSystemControls : false;
        }
        if ((dirtyFlags & 0x3830L) != 0) {
            // read uiActive ? playerActiveOrPlaylistVisible : false
            bottomGradientVisible = viewModelUiActiveGetValueBoolean ? playerActiveOrPlaylistVisible : false;
        }

        // Four views follow uiActive directly. The top gradient uses setTransformation with fixed
        // flags instead of a plain fade.
        if ((dirtyFlags & 0x3020L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setFadeVisible(this.actionBarPlaceholder, viewModelUiActiveGetValueBoolean);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setFadeVisible(this.controlsBackground, viewModelUiActiveGetValueBoolean);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setFadeVisible(this.toolbarPlayer, viewModelUiActiveGetValueBoolean);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTransformation(this.topGradient, viewModelUiActiveGetValueBoolean, true, false);
        }
        if ((dirtyFlags & 0x3830L) != 0) {

            // The last argument is the inverse of playerActive, computed in the 0x3830 block.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTransformation(this.bottomGradient, bottomGradientVisible, false, viewModelPlayerActiveInvIsGone);
        }
        if ((dirtyFlags & 0x3060L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setFadeVisible(this.controlsListWrap, controlsListVisible);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.fitGuide.setMultiWindowMode(viewModelDataBindingViewModelIsInMultiWindowLiveDataGetValueBoolean);
            // setFitsSystemWindows needs API level 14, so the call is skipped on older builds.
            if (getBuildSdkInt() >= 14) {
                this.playerGuide.setFitsSystemWindows(viewModelDataBindingViewModelIsInMultiWindowLiveDataGetValueBoolean);
            }
        }
        if ((dirtyFlags & 0x2100L) != 0) {

            this.contentView.setOnTouchListener(contentClickHandler);
        }
        if ((dirtyFlags & 0x3030L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setFadeVisible(this.mediacontrollerContainer, seriesControlsVisible);
        }
        // Only a full rebind sets 0x2000, so this fixed setup, namely the landscape mode, the
        // image size and the two card click listeners, is done once per invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.playbackControls.setLandscape(true);
            this.seriesImage.setImageSize("huge");
            this.seriesImage.setOnControlIconClickListener(this.controlClickCallback);
            this.seriesImage.setOnStartPortabilityIdentificationClickListener(this.identificationCallback);
        }
        if ((dirtyFlags & 0x3821L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setFadeVisible(this.playerPlaylist, playlistShown);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.seriesImage.setCard(viewModelEpisodeCardLiveDataGetValueJava);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // The series image is set gone while the player is active and shown otherwise.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.seriesImageVisibility, viewModelPlayerActiveGetValueBoolean);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarEpisodeTitle, viewModelPlayerDescriptionGetValueJava);
            // The description is hidden when its LiveData value is null, so no empty text line is
            // shown.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.toolbarEpisodeTitle, viewModelPlayerDescriptionIsNull);
        }
        if ((dirtyFlags & 0x2400L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.toolbarGroup, pipActive);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarSeriesTitle, viewModelPlayerTitleGetValueJava);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.toolbarSeriesTitle, viewModelPlayerTitleIsNull);
        }
        // Runs the nested card binding's pending work last, after setCard and the listeners above
        // were applied to it in this same pass.
        executeBindingsOn(seriesImage);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so a click before a view model is set, or after it is
        // cleared, does nothing. Source ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Source id 2 is the identification click listener that the full-rebind block
                    // attaches to the series card.
                    viewModel.showIdentification();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Source id 1 is the control icon click listener that the full-rebind block
                    // attaches to the series card.
                    viewModel.onControlClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
