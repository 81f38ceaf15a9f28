/*
 * Binds the video player activity layout to a player view model, two flags, a touch handler and
 * three click sources that call back into the view model. Setters and LiveData change callbacks
 * set bits in a shared dirty mask under the object lock and request a rebind. executeBindings
 * later takes and clears that mask, and updates only the views whose bits are set. An included
 * series card binding is found from the layout and kept in step for invalidation, pending checks
 * and lifecycle owner, and it is bound after this binding's own views. Views are located once in
 * the constructor through mapBindings, using the static include and id tables.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click listener callback so that each generated OnClickListener created in the
 * constructor routes to _internalCallbackOnClick with its own source id.
 */
public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding implements fi.melrivia.areena.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table for 29 binding slots, the same count passed to mapBindings, so
        // every slot index used in the tables and the constructor casts must stay below 29.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // The view at slot 3 hosts the included series card layout, whose binding object is stored
        // at slot 16 and later read as mboundView3.
        sIncludes.setIncludes(3, 
            new String[] {"series_activity_card_image"},
            new int[] {16},
            new int[] {fi.melrivia.areena.R.layout.series_activity_card_image});
        // Maps view ids that carry no binding expression to slots 15 and 17 to 28, so mapBindings
        // can store them for the superclass fields; slot 16 is taken by the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.melrivia.areena.R.id.resizer, 15);
        sViewsWithIds.put(fi.melrivia.areena.R.id.player_coordinator, 17);
        sViewsWithIds.put(fi.melrivia.areena.R.id.player_content_container, 18);
        sViewsWithIds.put(fi.melrivia.areena.R.id.player_wrap, 19);
        sViewsWithIds.put(fi.melrivia.areena.R.id.content, 20);
        sViewsWithIds.put(fi.melrivia.areena.R.id.player_restriction_group, 21);
        sViewsWithIds.put(fi.melrivia.areena.R.id.cue_buttons, 22);
        sViewsWithIds.put(fi.melrivia.areena.R.id.details_title_background, 23);
        sViewsWithIds.put(fi.melrivia.areena.R.id.sliding_tabs, 24);
        sViewsWithIds.put(fi.melrivia.areena.R.id.pager, 25);
        sViewsWithIds.put(fi.melrivia.areena.R.id.webview_overlay, 26);
        sViewsWithIds.put(fi.melrivia.areena.R.id.custom_input_fragment_container, 27);
        sViewsWithIds.put(fi.melrivia.areena.R.id.miniplayer_overlay, 28);
    }
    // views
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Binding of the included series card layout; it is registered as a contained binding in the
     * constructor and bound at the end of each executeBindings pass.
     */
    @NonNull
    private final fi.melrivia.areena.databinding.SeriesActivityCardImageBinding mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * mCallback9 above carries source id 2, this one id 1 and mCallback10 below id 3;
     * _internalCallbackOnClick switches on that id, not on the field name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Resolves all 29 slots from the inflated root in one pass, then hands the array to the
     * private constructor, which casts each slot to its view type.
     */
    public ActivityVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching the ids 0 to 5 handled in
        // onFieldChange; nulls are passed for superclass views that no slot here supplies.
        super(bindingComponent, root, 6
            , null
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , null
            , null
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[3]
            , null
            , null
            , null
            , (fi.melrivia.areena.ui.activity.player.CueButtonsView) bindings[22]
            , (android.widget.FrameLayout) bindings[27]
            , (android.view.View) bindings[23]
            , null
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[28]
            , null
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            , (fi.melrivia.areena.ui.activity.player.PlayerControlsView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (fi.melrivia.areena.ui.view.NonPressDelayingCoordinatorLayout) bindings[17]
            , null
            , null
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[15]
            , null
            , null
            , null
            , null
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (android.widget.TextView) bindings[9]
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , null
            , null
            , null
            , (fi.melrivia.areena.ui.view.ExtendedWebView) bindings[26]
            );
        // Clears the tags on the views that expressions bind to; the root is handled separately by
        // setRootTag below.
        this.activityPlayerDetailsMenuButton.setTag(null);
        this.activityPlayerDetailsTitle.setTag(null);
        this.activityPlayerDetailsTitle2.setTag(null);
        this.contentWrapper.setTag(null);
        this.fullscreenContentControls.setTag(null);
        this.mainWrap.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 16 holds the included card binding rather than a view, as the include table set up,
        // and setContainedBinding links it to this binding as its parent.
        this.mboundView3 = (fi.melrivia.areena.databinding.SeriesActivityCardImageBinding) bindings[16];
        setContainedBinding(this.mboundView3);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mediacontrollerContainer.setTag(null);
        this.playbackControls.setTag(null);
        this.playerRoot.setTag(null);
        this.toolbarEpisodeTitle.setTag(null);
        this.toolbarPlayer.setTag(null);
        this.toolbarSeriesTitle.setTag(null);
        // Tags the root with this binding so the binding can be looked up later from its view.
        setRootTag(root);
        // listeners
        mCallback9 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 2);
        mCallback8 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 1);
        mCallback10 = new fi.melrivia.areena.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty and schedules the first bind, so the views get their initial
        // values and listeners even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x800 alone makes every block in
                // executeBindings run, as every mask there includes it; the field starts with all
                // bits set, which this call replaces.
                mDirtyFlags = 0x800L;
        }
        // Cascades to the included card binding, which keeps its own dirty state.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the same lock the setters use, so a bit set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts, since this binding runs it at the end of
        // executeBindings.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by generated variable id: 13 touch handler, 113 tabsVisible, 89 pipActive, 91
        // playlistVisible, 127 view model; any other id returns false so the caller knows this
        // layout has no such variable.
        boolean variableSet = true;
        if (13 == variableId) {
            setContentClickHandler((android.view.View.OnTouchListener) variable);
        }
        else if (113 == variableId) {
            // The Boolean is unboxed on the way into the setter, so a null value for ids 113, 89
            // or 91 throws NullPointerException instead of binding false.
            setTabsVisible((java.lang.Boolean) variable);
        }
        else if (89 == variableId) {
            setPipActive((java.lang.Boolean) variable);
        }
        else if (91 == variableId) {
            setPlaylistVisible((java.lang.Boolean) variable);
        }
        else if (127 == variableId) {
            setViewModel((fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bound setters follow one order: store the value, OR its dirty bit under the lock, notify
     * observers of the variable id, then request a rebind; here the bit is 0x40, read only by the
     * touch listener block in executeBindings.
     */
    @Override
    public void setContentClickHandler(@Nullable android.view.View.OnTouchListener ContentClickHandler) {
        this.mContentClickHandler = ContentClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings does
     * not read it.
     */
    @Override
    public void setTabsVisible(boolean TabsVisible) {
        this.mTabsVisible = TabsVisible;
    }
    /**
     * Bit 0x100 drives only the 0x900 block, which passes this flag to setIsGone for the
     * fullscreen controls.
     */
    @Override
    public void setPipActive(boolean PipActive) {
        this.mPipActive = PipActive;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Like setTabsVisible, this only stores the value without marking anything dirty.
     */
    @Override
    public void setPlaylistVisible(boolean PlaylistVisible) {
        this.mPlaylistVisible = PlaylistVisible;
    }
    /**
     * Bit 0x400 is part of every LiveData mask (0xc01, 0xc04, 0xc18, 0xc20), so a new view model
     * rereads all four LiveData groups and re-registers their observers on the next pass.
     */
    @Override
    public void setViewModel(@Nullable fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included card so its LiveData observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the local field id under which an observable was registered; each handler sets
     * that field's dirty bit and returns true to ask for a rebind, while unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayerTitle((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSeriesImage((fi.melrivia.areena.databinding.SeriesActivityCardImageBinding) object, fieldId);
            case 2 :
                return onChangeViewModelPlayerDescription((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPlayerActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUiActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEpisodeCardLiveData((androidx.lifecycle.LiveData<fi.melrivia.areena.appui.model.ViewModelCard>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlayerTitle(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelPlayerTitle, int fieldId) {
        // Field id 0 means the whole observed value changed, and the LiveData handlers react only
        // to it, setting one bit each: 0x1 title, 0x4 description, 0x8 player active, 0x10 UI
        // active, 0x20 episode card.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeriesImage(fi.melrivia.areena.databinding.SeriesActivityCardImageBinding SeriesImage, int fieldId) {
        // Sets bit 0x2 for a change in the included card binding; that bit is not part of any mask
        // below, so the resulting pass only reaches executeBindingsOn for the included card.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerDescription(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelPlayerDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayerActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUiActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpisodeCardLiveData(androidx.lifecycle.LiveData<fi.melrivia.areena.appui.model.ViewModelCard> ViewModelEpisodeCardLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the mask and clears it in one locked step, so a change arriving during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once so the whole pass uses one consistent set of values
        // even if a setter runs meanwhile.
        android.view.View.OnTouchListener contentClickHandler = mContentClickHandler;
        boolean pipActive = mPipActive;
        fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel viewModel = mViewModel;
        // These defaults apply when the view model or a LiveData is null: text null, the null
        // checks true, booleans false.
        java.lang.String viewModelPlayerTitleGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelPlayerTitle = null;
        boolean viewModelPlayerTitleGetValueNull = false;
        fi.melrivia.areena.appui.model.ViewModelCard viewModelEpisodeCardLiveDataGetValue = null;
        boolean viewModelEpisodeCardDetailsCardNull = false;
        androidx.lifecycle.LiveData<fi.melrivia.areena.appui.model.ViewModelCard> viewModelEpisodeCardLiveData = null;
        java.lang.Boolean viewModelUiActiveGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelPlayerDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUiActive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlayerActive = null;
        java.lang.String viewModelPlayerDescriptionGetValue = null;
        boolean viewModelPlayerDescriptionGetValueNull = false;
        java.lang.Boolean viewModelPlayerActiveGetValue = null;
        boolean viewModelPlayerActiveGetValueSafeUnbox = false;
        boolean viewModelPlayerActiveGetValueSafeUnboxInv = false;
        boolean viewModelUiActiveGetValueSafeUnbox = false;
        boolean viewModelUiActiveAndPlayerActive = false;

        // 0xc3d is the union of the four LiveData masks; it skips all view model reads when only
        // the touch handler or pipActive changed.
        if ((dirtyFlags & 0xc3dL) != 0) {

                if ((dirtyFlags & 0xc01L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playerTitle
                            viewModelPlayerTitle = viewModel.getPlayerTitle();
                        }
                        // Registers an observer on the current title LiveData under local field 0,
                        // replacing any earlier one; passing null when there is no view model
                        // drops the registration.
                        updateLiveDataRegistration(0, viewModelPlayerTitle);

                        if (viewModelPlayerTitle != null) {
                            // read viewModel.playerTitle.getValue()
                            viewModelPlayerTitleGetValue = viewModelPlayerTitle.getValue();
                        }

                        // Example: a null title gives true here, so both title views get null
                        // text, setIsInvisible receives true for the details title and setIsGone
                        // receives true for the toolbar copy.
                        viewModelPlayerTitleGetValueNull = viewModelPlayerTitleGetValue == null;
                }

                if ((dirtyFlags & 0xc04L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playerDescription
                            viewModelPlayerDescription = viewModel.getPlayerDescription();
                        }
                        updateLiveDataRegistration(2, viewModelPlayerDescription);

                        if (viewModelPlayerDescription != null) {
                            // read viewModel.playerDescription.getValue()
                            viewModelPlayerDescriptionGetValue = viewModelPlayerDescription.getValue();
                        }

                        viewModelPlayerDescriptionGetValueNull = viewModelPlayerDescriptionGetValue == null;
                }

                // Example: uiActive true and playerActive null unbox to true and false, so the
                // media controller flag is false, contentWrapper gets setIsGone false and
                // mboundView6 gets setIsGone true.
                if ((dirtyFlags & 0xc18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playerActive
                            viewModelPlayerActive = viewModel.getPlayerActive();
                            // read viewModel.uiActive
                            viewModelUiActive = viewModel.getUiActive();
                        }
                        // Both LiveData are fetched together because the combined visibility below
                        // needs both values whenever either one changes.
                        updateLiveDataRegistration(3, viewModelPlayerActive);
                        updateLiveDataRegistration(4, viewModelUiActive);

                        if (viewModelPlayerActive != null) {
                            // read viewModel.playerActive.getValue()
                            viewModelPlayerActiveGetValue = viewModelPlayerActive.getValue();
                        }
                        if (viewModelUiActive != null) {
                            // read viewModel.uiActive.getValue()
                            viewModelUiActiveGetValue = viewModelUiActive.getValue();
                        }

                        // safeUnbox turns a null Boolean into false, so a LiveData with no value
                        // yet counts as inactive.
                        viewModelPlayerActiveGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayerActiveGetValue);
                        viewModelUiActiveGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiActiveGetValue);
                        // mark which branch of the uiActive condition is taken
                        if(viewModelUiActiveGetValueSafeUnbox) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }

                        // Inverse of player active, e.g. player active true gives false; it feeds
                        // setIsGone for mboundView6 and the last argument of its transformation.
                        viewModelPlayerActiveGetValueSafeUnboxInv = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelPlayerActiveGetValueSafeUnbox);
                        // media controller is shown only while both the UI and the player are active
                        viewModelUiActiveAndPlayerActive = viewModelUiActiveGetValueSafeUnbox ? viewModelPlayerActiveGetValueSafeUnbox : false;
                }

                if ((dirtyFlags & 0xc20L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.episodeCardLiveData
                            viewModelEpisodeCardLiveData = viewModel.getEpisodeCardLiveData();
                        }
                        updateLiveDataRegistration(5, viewModelEpisodeCardLiveData);

                        // A missing view model, LiveData, value or details card all make the null
                        // flag below true, and that flag goes to setIsGone for the menu button.
                        if (viewModelEpisodeCardLiveData != null) {
                            // read viewModel.episodeCardLiveData.getValue()
                            viewModelEpisodeCardLiveDataGetValue = viewModelEpisodeCardLiveData.getValue();
                        }

                        // read viewModel.episodeCardLiveData.getValue().getDetailsCard() == null
                        viewModelEpisodeCardDetailsCardNull = viewModelEpisodeCardLiveDataGetValue == null || viewModelEpisodeCardLiveDataGetValue.getDetailsCard() == null;
                }
        }

        // In this class only invalidateAll sets 0x800, so these listeners, the "huge" image size
        // and the landscape value are applied once per full invalidation and not on ordinary
        // changes.
        if ((dirtyFlags & 0x800L) != 0) {

                this.activityPlayerDetailsMenuButton.setOnClickListener(mCallback10);
                this.mboundView3.setImageSize("huge");
                this.mboundView3.setOnControlIconClickListener(mCallback8);
                this.mboundView3.setOnStartPortabilityIdentificationClickListener(mCallback9);
                this.playbackControls.setLandscape(androidx.databinding.ViewDataBinding.safeUnbox(false));
        }
        // The card value is pushed into the included binding here; that binding's pending work
        // then runs in executeBindingsOn at the end of this pass.
        if ((dirtyFlags & 0xc20L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.activityPlayerDetailsMenuButton, viewModelEpisodeCardDetailsCardNull);
            this.mboundView3.setCard(viewModelEpisodeCardLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityPlayerDetailsTitle, viewModelPlayerTitleGetValue);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.activityPlayerDetailsTitle, viewModelPlayerTitleGetValueNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarSeriesTitle, viewModelPlayerTitleGetValue);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.toolbarSeriesTitle, viewModelPlayerTitleGetValueNull);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityPlayerDetailsTitle2, viewModelPlayerDescriptionGetValue);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.activityPlayerDetailsTitle2, viewModelPlayerDescriptionGetValueNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarEpisodeTitle, viewModelPlayerDescriptionGetValue);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.toolbarEpisodeTitle, viewModelPlayerDescriptionGetValueNull);
        }
        // Runs on bit 0x8 and reuses the player active values from the 0xc18 block, which has
        // always run when this one does, since 0xc08 is a subset of 0xc18.
        if ((dirtyFlags & 0xc08L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.contentWrapper, viewModelPlayerActiveGetValueSafeUnbox);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView6, viewModelPlayerActiveGetValueSafeUnboxInv);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fullscreenContentControls, pipActive);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.mboundView2.setOnTouchListener(contentClickHandler);
        }
        // Likewise 0xc10 is covered by 0xc18, so the UI active value has been computed whenever
        // this block runs.
        if ((dirtyFlags & 0xc10L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTransformation(this.mboundView5, viewModelUiActiveGetValueSafeUnbox, true, false);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setFadeVisible(this.toolbarPlayer, viewModelUiActiveGetValueSafeUnbox);
        }
        // Needs both flags, so it runs when either bit 0x8 or 0x10 is set.
        if ((dirtyFlags & 0xc18L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTransformation(this.mboundView6, viewModelUiActiveGetValueSafeUnbox, false, viewModelPlayerActiveGetValueSafeUnboxInv);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setFadeVisible(this.mediacontrollerContainer, viewModelUiActiveAndPlayerActive);
        }
        // Runs last so the included card sees the card and listeners set above in this same pass.
        executeBindingsOn(mboundView3);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel viewModel = mViewModel;

        // Ids match those given to the OnClickListener instances in the constructor: 1 is the
        // control icon, 2 the portability identification listener, 3 the details menu button; with
        // no view model set, a click does nothing.
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.showIdentification();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.onControlClick();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onDetailsClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
