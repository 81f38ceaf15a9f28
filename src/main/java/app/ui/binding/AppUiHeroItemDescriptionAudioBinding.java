/*
 * Shows an audio card's title and description, each with its own line limit. Every setter stores
 * its value, sets its own dirty bit and schedules a rebind. executeBindings then copies and clears
 * the bits under the lock and updates only the views whose masks match. No fields inside the card
 * are observed, so changing the card's contents alone does not cause a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.ViewModelCard;

/**
 * Binding of app_ui_hero_item_description_audio: the title and description of an audio hero card.
 * Slot 0 is the root, 1 the title and 2 the description. progress is the title's and maxProgress
 * the description's maximum line count (variables 105 and 16).
 */
public final class AppUiHeroItemDescriptionAudioBinding extends CardInfoBinding {

    // 0x1 card, 0x2 title lines, 0x4 description lines, 0x8 full rebind
    public long dirtyFlags = -1L;

    /**
     * Only stored; executeBindings does not hand this or longClickListener to any view.
     */
    public View.OnClickListener clickListener;

    public View.OnClickListener longClickListener;

    public AppUiHeroItemDescriptionAudioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AppUiHeroItemDescriptionAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // 0x8 is part of all three masks (0x9, 0xa and 0xc), so the first pass fills the text and
        // both line limits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 already covers every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id calls its setter; an unknown id returns false, so the caller can tell the
        // layout lacks that variable.
        if (9 == variableId) {
            setCard((ViewModelCard) variable);
        } else if (105 == variableId) {
            // The cast is unboxed into an int parameter, so a null value for ids 105 or 16 throws
            // NullPointerException.
            setProgress((Integer) variable);
        } else if (16 == variableId) {
            setMaxProgress((Integer) variable);
        } else if (69 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (55 == variableId) {
            setLongClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCard(ViewModelCard card) {
        this.card = card;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setLongClickListener(View.OnClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // A setter that runs while the views are being written sets fresh bits and schedules
            // another pass, so its change is not lost.
            this.dirtyFlags = 0;
        }
        ViewModelCard card = this.card;
        String title = null;
        String description = null;
        // With a null card, title and description stay null: both texts are cleared and the
        // description is hidden.
        if ((dirtyFlags & 0x9L) != 0 && card != null) {
            title = card.getCurrentTransmissionOrTitle();
            description = card.getDescriptionOrTransmissionDescription();
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            // Only the description is hidden when its text is null. The title view stays visible
            // even when it is empty.
            BindingAdaptersKt.setGone(this.descriptionView, description == null);
        }
        // Example: setProgress(2) sets 0x2. 0x2 & 0xa is nonzero, so the title gets 2 max lines.
        // 0x2 & 0x9 is zero, so the texts are not written again.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleView.setMaxLines(progress);
        }
        // Example: setMaxProgress(3) sets 0x4. Only this mask matches, so only the description's
        // max line count changes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.descriptionView.setMaxLines(maxProgress);
        }
    }
}
