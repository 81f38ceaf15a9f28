/*
 * Binds a card's title, title gravity and background color to one text row inside a frame.
 * setVariable stores the card and marks it dirty. executeBindings registers the card's observable
 * background color as local field 0, so later changes to that color come back through
 * onFieldChange and set their own bit. Title and gravity are rebound only when the card changes,
 * while the background is recomputed on any change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.ViewModelCard;

public final class AppUiListItemCardLiveDummyBindingImpl extends CardTextBinding {

    
    /**
     * Bits: 0x1 background color value changed, 0x2 card changed, 0x4 full rebind. The initial -1
     * is overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;
    public final LinearLayout contentLayout;

    public AppUiListItemCardLiveDummyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, found by binding tags alone: slot 0 is the frame root, slot 1 the content
        // layout and slot 2 the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private AppUiListItemCardLiveDummyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]
            );
        this.titleView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.contentLayout = (LinearLayout) bindings[1]
;
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackgroundColor((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeBackgroundColor(ObservableField<String> object, int fieldId) {
        // Field id 0 is a change to the observed ObservableField itself. It sets 0x1, so only the
        // background is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        if (9 == variableId) {
            this.card = (ViewModelCard) object;
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
                dirty = dirtyFlags;
                dirtyFlags = 0;
            }
        final ViewModelCard card = this.card;
        int headerTitleGravity;
        String title;
        String backgroundColorValue;
        boolean hasBackgroundColor = false;
        Object background = null;

        // Any of the three bits leads here, because the observable has to be re-read and
        // re-registered even when only its value changed.
        if ((dirty & 0x7) != 0x0) {
            if ((dirty & 0x6) != 0x0 && card != null) {
                headerTitleGravity = card.getHeaderTitleGravity();
                title = card.getTitle();
            }
            else {
                title = null;
                headerTitleGravity = 0;
            }
            // With a null card, null is registered as local field 0, which drops the earlier
            // registration so a previous card's color no longer triggers rebinds.
            ObservableField<String> backgroundColor = null;
            if (card != null) {
                backgroundColor = card.getBackgroundColor();
            }
            this.updateRegistration(0, backgroundColor);
            backgroundColorValue = null;
            if (backgroundColor != null) {
                backgroundColorValue = backgroundColor.get();
            }
            hasBackgroundColor = backgroundColorValue != null;
            if ((dirty & 0x7) != 0x0) {
                if (hasBackgroundColor) {
                    dirty |= 0x10;
                }
                else {
                    dirty |= 0x8;
                }
            }
        }
        else {
            backgroundColorValue = null;
            title = null;
            headerTitleGravity = 0;
        }
        if ((dirty & 0x7) != 0x0) {
            // Without a color string, the background falls back to the app_background resource
            // color, boxed as an Integer. Otherwise the string itself is passed, so a null card
            // always gets the resource color.
            background = !hasBackgroundColor ? Integer.valueOf(ViewDataBinding.getColorFromResource(this.contentLayout, R.color.app_background)) : backgroundColorValue;
        }
        if ((dirty & 0x6) != 0x0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            // A null card gives gravity 0 and a null title.
            this.contentLayout.setGravity(headerTitleGravity);
        }
        if ((dirty & 0x7) != 0x0) {
            BindingAdaptersKt.setBackgroundColor(this.contentLayout, background);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks (0x6 and 0x7), so a full rebind sets the title, the
                // gravity and the background.
                dirtyFlags = 0x4;
            }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
            }
    }
}
