/*
 * Binds two observable transmissions to a title, a progress bar, a time row and a subtitle. The
 * setters register each transmission as observable slot 0 or 1, so later property changes come
 * back through onFieldChange as dirty bits. executeBindings() takes and clears the bits, works out
 * live state, line count, progress and the next transmission's texts, and then writes only to the
 * views whose masks match.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.ViewModelCard;

/**
 * Item showing a transmission and the transmission after it.
 *
 * {transmission} is the current transmission; the progress bar is hidden unless it is live
 * {nextTransmission} is the next transmission; its time row is hidden when there is none
 */
public final class TransmissionBinding extends ProgressTransmissionBinding {

    /**
     * Bits: 0x1 transmission replaced, 0x2 next transmission replaced, 0x8 field 82 of the
     * transmission changed, 0x10 full rebind. Starting as all ones keeps hasPendingBindings() true until the first
     * executeBindings().
     */
    public long dirtyFlags = -1L;

    public final TextView titleView;
    public final LinearLayout timeLayout;
    public final TextView startTimeView;
    public final TextView subtitleView;

    public TransmissionBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds the root layout at 0, the title at 1, the progress bar at 2, the time
        // row at 3, the start time at 4 and the subtitle at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, (IncludedLayouts) null, null));
    }

    private TransmissionBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root,
                (ProgressBar) objects[2]);
        LinearLayout localLinearLayout = (LinearLayout) objects[0];
        localLinearLayout.setTag(null);
        this.titleView = (TextView) objects[1];
        this.titleView.setTag(null);
        this.timeLayout = (LinearLayout) objects[3];
        this.timeLayout.setTag(null);
        this.startTimeView = (TextView) objects[4];
        this.startTimeView.setTag(null);
        this.subtitleView = (TextView) objects[5];
        this.subtitleView.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings() (0x19, 0x11 and 0x12), so one pass redraws all
            // views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow updateRegistration(): 0 is the transmission and 1 is the next
        // transmission. Field id 0 means the whole object changed.
        switch (localFieldId) {
            case 0 :
                AppUiTransmission changedTransmission = (AppUiTransmission) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 82) {
                    // Example: field 82 sets only 0x8. That bit matches mask 0x19 but not 0x11, so
                    // progress is recomputed and set while the title and the progress bar's
                    // visibility stay untouched.
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 1 :
                AppUiTransmission changedNextTransmission = (AppUiTransmission) object;
                return onChangeNextTransmission(fieldId);
        }
        return false;
    }

    /**
     * The next transmission reacts only to whole-object changes; any other field id is ignored.
     */
    public final boolean onChangeNextTransmission(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean wasHandled = false;
        if (9 == variableId) {
            // The card is accepted but not kept, and setCard() is empty too.
            ViewModelCard card = (ViewModelCard) variable;
            wasHandled = true;
        } else if (111 == variableId) {
            setTransmission((AppUiTransmission) variable);
            wasHandled = true;
        } else if (110 == variableId) {
            setNextTransmission((AppUiTransmission) variable);
            wasHandled = true;
        }
        return wasHandled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        AppUiTransmission transmission = this.transmission;
        AppUiTransmission nextTransmission = this.nextTransmission;
        String nextStartTime = null;
        boolean isNextTransmissionNull = false;
        int progressValue;
        String titleWithStartTime;
        boolean isNotLive;
        int TYPE_SHOW_MAX_LINES1;

        // 0x19: the transmission was replaced, field 82 changed, or a full rebind.
        if ((flags & 0x19L) != 0L) {
            // A null transmission shows zero progress.
            progressValue = transmission != null ? transmission.getProgress() : 0;
            long titleFlags = flags & 0x11L;
            if (titleFlags != 0L) {
                boolean isLive;
                if (transmission != null) {
                    isLive = transmission.isLive();
                    titleWithStartTime = transmission.getTitleWithStartTime();
                } else {
                    titleWithStartTime = null;
                    isLive = false;
                }
                if (titleFlags != 0L) {
                    if (isLive) {
                        flags |= 0x40L;
                    } else {
                        flags |= 0x20L;
                    }
                }
                isNotLive = !isLive;
                // Example: a live transmission gives one title line and a visible progress bar. A
                // transmission that is not live, or a null one, gives two lines with isNotLive
                // true.
                TYPE_SHOW_MAX_LINES1 = isLive ? 1 : 2;
            } else {
                titleWithStartTime = null;
                isNotLive = false;
                TYPE_SHOW_MAX_LINES1 = 0;
            }
        } else {
            titleWithStartTime = null;
            progressValue = 0;
            isNotLive = false;
            TYPE_SHOW_MAX_LINES1 = 0;
        }
        long nextFlags = flags & 0x12L;
        String nextTitle;
        if (nextFlags != 0L) {
            // With no next transmission the time row is hidden and both texts are set to null.
            if (nextTransmission == null) {
                isNextTransmissionNull = true;
            }
            if (nextTransmission != null) {
                nextStartTime = nextTransmission.getFormattedStartTime();
                nextTitle = nextTransmission.getTitle();
            } else {
                nextTitle = null;
            }
        } else {
            nextTitle = null;
        }
        if ((flags & 0x11L) != 0) {
            this.titleView.setMaxLines(TYPE_SHOW_MAX_LINES1);
            TextViewBindingAdapter.setText(this.titleView, titleWithStartTime);
            // Visibility follows isNotLive, so the progress bar shows only for a live
            // transmission.
            BindingAdaptersKt.setGone(this.progress, isNotLive);
        }
        if (nextFlags != 0) {
            BindingAdaptersKt.setGone(this.timeLayout, isNextTransmissionNull);
            TextViewBindingAdapter.setText(this.startTimeView, nextStartTime);
            TextViewBindingAdapter.setText(this.subtitleView, nextTitle);
        }
        // Also runs for field-82 changes alone, which update progress without rebinding the title.
        if ((flags & 0x19L) != 0) {
            this.progress.setProgress(progressValue);
        }
    }

    @Override public final void setCard(ViewModelCard Value) {}
    @Override public final void setNextTransmission(AppUiTransmission Value) {
        // Moves the property listener for slot 1 to the new value, so changes on it reach
        // onChangeNextTransmission.
        updateRegistration(1, Value);
        this.nextTransmission = Value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }
    @Override public final void setTransmission(AppUiTransmission Value) {
        // Moves the property listener for slot 0 to the new value, so its changes reach
        // onFieldChange case 0.
        updateRegistration(0, Value);
        this.transmission = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }
}
