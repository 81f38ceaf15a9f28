/*
 * Binds a current and a next transmission to one row layout. It shows the current title with its
 * start time and a progress bar that appears only while the current item is live. A block for the
 * next item is hidden when there is no next transmission. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind; executeBindings later snapshots those bits and
 * updates only the view groups whose mask matches. Both transmissions are registered as
 * observables, so a progress change on the current item refreshes only the bar.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;

public class AppUiItemTransmissionRowBindingImpl extends AppUiItemTransmissionRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks the inflated tree and fills a six-slot array indexed by the layout's
     * binding tags. Both static tables are null because this layout has no includes and no views
     * mapped by id alone.
     */
    public AppUiItemTransmissionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppUiItemTransmissionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1 for the two transmissions; slot
        // 2 of the array is the progress bar held by the parent class.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each bound view carried for mapping, which frees the view's tag again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progress.setTag(null);
        // Links the root view to this binding so later lookups on that view find it.
        setRootTag(root);
        // Starts with the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bit rather than ORing it: 0x10 alone passes every mask tested
                // in executeBindings (0x19, 0x11, 0x12), so all groups rebind.
                mDirtyFlags = 0x10L;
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
        // Returns false for ids this layout does not declare, telling the caller the value was
        // ignored.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.transmissionNow == variableId) {
            setTransmissionNow((fi.melrivia.areena.appui.model.AppUiTransmission) variable);
        }
        else if (BR.transmissionNext == variableId) {
            setTransmissionNext((fi.melrivia.areena.appui.model.AppUiTransmission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
    }
    public void setTransmissionNow(@Nullable fi.melrivia.areena.appui.model.AppUiTransmission TransmissionNow) {
        // Moves observer slot 0 to the new transmission, so its later changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, TransmissionNow);
        this.mTransmissionNow = TransmissionNow;
        synchronized(this) {
            // Bit 0x1 passes the 0x19 and 0x11 masks, so title, max lines, bar visibility and
            // progress rebind, while the next-item group (0x12) is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transmissionNow);
        super.requestRebind();
    }
    public void setTransmissionNext(@Nullable fi.melrivia.areena.appui.model.AppUiTransmission TransmissionNext) {
        // Slot 1 follows the new next transmission; bit 0x2 only passes the 0x12 mask, so only the
        // next-item container and its two texts rebind.
        updateRegistration(1, TransmissionNext);
        this.mTransmissionNext = TransmissionNext;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.transmissionNext);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration in the setters; returning true
        // tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTransmissionNow((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
            case 1 :
                return onChangeTransmissionNext((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransmissionNow(fi.melrivia.areena.appui.model.AppUiTransmission TransmissionNow, int fieldId) {
        // BR._all means the whole object reported a change, handled like replacing the
        // transmission.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransmissionNext(fi.melrivia.areena.appui.model.AppUiTransmission TransmissionNext, int fieldId) {
        // Only whole-object notifications count for the next transmission; any single-property
        // change on it returns false and triggers nothing.
        if (fieldId == BR._all) {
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
        // Snapshot and clear happen in one locked step, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a transmission is null: progress 0, not live, null texts.
        int transmissionNowProgress = 0;
        java.lang.String transmissionNowTitleWithStartTime = null;
        boolean transmissionNowIsLive = false;
        fi.melrivia.areena.appui.model.AppUiTransmission transmissionNow = mTransmissionNow;
        boolean transmissionNextIsNull = false;
        java.lang.String transmissionNextFormattedStartTime = null;
        fi.melrivia.areena.appui.model.AppUiTransmission transmissionNext = mTransmissionNext;
        int transmissionNowMaxLines = 0;
        boolean transmissionNowIsNotLive = false;
        java.lang.String transmissionNextTitle = null;

        // 0x19 covers a full rebind, a new current transmission, or a change to its progress.
        if ((dirtyFlags & 0x19L) != 0) {



                if (transmissionNow != null) {
                    // read transmissionNow.progress
                    transmissionNowProgress = transmissionNow.getProgress();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null current transmission isLive stays false, so the title gets two lines
                // and the bar is hidden; a live item gets one line and a visible bar.
                if (transmissionNow != null) {
                    // read transmissionNow.isLive()
                    transmissionNowIsLive = transmissionNow.isLive();
                    // read transmissionNow.getTitleWithStartTime()
                    transmissionNowTitleWithStartTime = transmissionNow.getTitleWithStartTime();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(transmissionNowIsLive) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read transmissionNow.isLive() ? 1 : 2
                transmissionNowMaxLines = ((transmissionNowIsLive) ? (1) : (2));
                // read !transmissionNow.isLive()
                transmissionNowIsNotLive = ((transmissionNowIsLive) ? false : true);
        }
        // A null next transmission makes transmissionNextIsNull true, which hides mboundView3; its
        // two texts are still set, to null.
        if ((dirtyFlags & 0x12L) != 0) {



                // read transmissionNext == null
                transmissionNextIsNull = (transmissionNext) == (null);



                if (transmissionNext != null) {
                    // read transmissionNext.getFormattedStartTime()
                    transmissionNextFormattedStartTime = transmissionNext.getFormattedStartTime();
                    // read transmissionNext.getTitle()
                    transmissionNextTitle = transmissionNext.getTitle();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView1.setMaxLines(transmissionNowMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, transmissionNowTitleWithStartTime);
            // The negated live flag is passed, so the bar is gone exactly when the current item is
            // not live.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.progress, transmissionNowIsNotLive);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView3, transmissionNextIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ((transmissionNextFormattedStartTime)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, transmissionNextTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This also runs for progress-only changes (bit 0x8), which is what keeps the bar
            // current without rebinding the texts.
            this.progress.setProgress(transmissionNowProgress);
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: transmissionNow
        0x2L: transmissionNext
        0x8L: transmissionNow.progress
        0x10L: full rebind
        0x20L / 0x40L: transmissionNow.isLive() false / true
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
