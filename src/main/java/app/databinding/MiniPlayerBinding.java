/*
 * Binds the mini player layout, which includes a collapsed layout binding, to a view model and two
 * click listeners. Setters and flow change notices set dirty bits. executeBindings reads the view
 * model's duration, current transmissions and current media info flows, re-registers an observer
 * on each, and forwards the derived values to the collapsed binding's setters. The included
 * binding is invalidated, checked for pending work and given the lifecycle owner together with
 * this one, so the two behave as one unit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.ui.view.ForceIgnoreInsetsFrameLayout;

public final class MiniPlayerBinding extends MiniPlayerLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.a(0, new int[] {1}, new int[] {R.layout.miniplayer_collapsed}, new String[] {"miniplayer_collapsed"});
    }

    public MiniPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 holds the insets frame layout and index 1 the included collapsed
        // binding, which is placed there using sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private MiniPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MiniPlayerCollapsedBinding) bindings[1]
            , (ForceIgnoreInsetsFrameLayout) bindings[0]
            );
        ViewDataBinding binding = this.collapsedBinding;
        if (binding != null) {
            // the included layout is rebound through this binding
            binding.mContainingBinding = this;
        }
        this.insetsLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 matches every variable mask in executeBindings. The included binding is
                // invalidated as well, so it rebinds all of its own views.
                dirtyFlags = 0x80L;
        }
        this.collapsedBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (collapsedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its lifecycle-aware observations start and
        // stop together with this binding's.
        this.collapsedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 59, 51 and 58 match the ids notified by the three setters, and any other id returns
        // false.
        if (59 == variableId) {
            setCloseClickListener((View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setViewModel((MiniPlayerViewModel) variable);
        }
        else if (58 == variableId) {
            setExpandClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MiniPlayerViewModel ViewModel) {
        // Bit 0x20 is part of the duration, transmissions and media info masks, so a new view
        // model re-reads and re-registers all three flows.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public final void setExpandClickListener(@Nullable View.OnClickListener ExpandClickListener) {
        // Only the expand forward, under mask 0xc0, depends on this bit.
        this.mExpandClickListener = ExpandClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setCloseClickListener(@Nullable View.OnClickListener CloseClickListener) {
        // Only the close forward, under mask 0x90, uses this bit.
        this.mCloseClickListener = CloseClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        // Local ids 1 to 3 match the updateStateFlowRegistration calls in executeBindings. Each
        // handler sets its flow's bit only for field id 0.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelDuration(fieldId);
            case 2 :
                return onChangeViewModelCurrentTransmissions(fieldId);
            case 3 :
                return onChangeViewModelCurrentMediaInfo(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDuration(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCurrentTransmissions(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCurrentMediaInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener CloseClickListener = this.mCloseClickListener;
        MiniPlayerViewModel ViewModel = this.mViewModel;
        View.OnClickListener ExpandClickListener = this.mExpandClickListener;
        int statusIndex = 0;
        Transmissions ViewModelCurrentTransmissionsGetValue = null;
        ICommonMediaInfo MediaInfo = null;
        boolean MediaInfoIsLive = false;

        // 0xae is the union of the three flow masks below. Each of those masks combines its own
        // bit with the view model bit 0x20 and the all bit 0x80.
        if ((dirtyFlags & 0xaeL) != 0) {
            if ((dirtyFlags & 0xa2L) != 0) {
                    kotlinx.coroutines.flow.q0_2 ViewModelDuration = null;
                    if (ViewModel != null) {
                        ViewModelDuration = ViewModel.duration;
                    }
                    // Points local observer 1 at the current duration flow, or clears it when
                    // there is no view model, so later emissions come back through case 1 of B.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ViewModelDuration);
                    // A missing view model or a null value unboxes to 0, so the collapsed binding
                    // then receives status index 0.
                    statusIndex = ViewDataBinding.safeUnbox(ViewModelDuration != null ? (Integer) ViewModelDuration.getValue() : null);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    kotlinx.coroutines.flow.d0_2 ViewModelCurrentTransmissions = null;
                    if (ViewModel != null) {
                        ViewModelCurrentTransmissions = ViewModel.currentTransmissions;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ViewModelCurrentTransmissions);
                    if (ViewModelCurrentTransmissions != null) {
                        ViewModelCurrentTransmissionsGetValue = (Transmissions) ViewModelCurrentTransmissions.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    kotlinx.coroutines.flow.q0_2 ViewModelCurrentMediaInfo = null;
                    if (ViewModel != null) {
                        ViewModelCurrentMediaInfo = ViewModel.currentMediaInfo;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, ViewModelCurrentMediaInfo);
                    if (ViewModelCurrentMediaInfo != null) {
                        MediaInfo = (ICommonMediaInfo) ViewModelCurrentMediaInfo.getValue();
                    }
                    if (MediaInfo != null) {
                        MediaInfoIsLive = MediaInfo.isLive();
                    }
                // Records liveness only in the local flags, with 0x200 for live media and 0x100
                // otherwise, so the isVideo check below runs only for live media.
                if((dirtyFlags & 0xa8L) != 0) {
                    if(MediaInfoIsLive) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        boolean MediaInfoIsNotVideo = false;
        if ((dirtyFlags & 0x200L) != 0) {
                // For example, live media whose isVideo is false gives true here, and liveVisible
                // becomes true, while live video gives false. A null isVideo result unboxes to
                // false, which makes this true.
                MediaInfoIsNotVideo = !ViewDataBinding.safeUnbox(MediaInfo != null ? MediaInfo.isVideo() : null);
        }
        // shown only for live media that is not video
        boolean liveVisible = ((dirtyFlags & 0xa8L) != 0 && MediaInfoIsLive) ? MediaInfoIsNotVideo : false;
        // Each forward to the included binding is guarded by a mask made of its own bit plus 0x80,
        // and values derived from the view model also include 0x20.
        if ((dirtyFlags & 0x90L) != 0) {
            this.collapsedBinding.setCloseListener(CloseClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.collapsedBinding.setExpandListener(ExpandClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.collapsedBinding.setViewModel(ViewModel);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.collapsedBinding.setTransmissions(ViewModelCurrentTransmissionsGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.collapsedBinding.setStatusIndex(statusIndex);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.collapsedBinding.setLiveVisible(liveVisible);
        }
        // Runs on every pass, after the setters, whatever bits were dirty.
        this.collapsedBinding.e();
    }
    // dirty flags: 0x1 collapsed binding, 0x2 duration, 0x4 transmissions, 0x8 media info,
    // 0x10 close listener, 0x20 view model, 0x40 expand listener, 0x80 all, 0x100 not live, 0x200 live
    public long dirtyFlags = 0xffffffffffffffffL;
}
