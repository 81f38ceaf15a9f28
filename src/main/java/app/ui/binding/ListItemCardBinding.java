/*
 * Binds a ViewModelCard, a label, an icon and four listeners to a medium list card made of a
 * FrameLayout root and three included bindings: an image binding, a header binding and an action
 * binding. The setters record values and dirty bits, and executeBindings clears the bits under the
 * lock, forwards each changed value to the included bindings and then runs their own passes. The
 * card's isInUserQueue observable is tracked in listener slot 3, and when no icon is set the
 * action binding falls back to the card's first operator or activator icon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.util.Transformations.ImageTransformation;

public final class ListItemCardBinding extends AppUiListItemCardMediumListAudioBinding {
    /**
     * Five slots: 0 is the root, 1 the card ConstraintLayout, and 2 to 4 the three includes, all
     * of them declared under slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Bits are 0x1 image, 0x2 action and 0x4 header bindings, 0x8 isInUserQueue, 0x10 click, 0x20
     * card, 0x40 menu, 0x80 label, 0x200 share, 0x400 play listener, 0x800 icon and 0x2000 full
     * invalidation; 0x4000 and 0x8000 are set only inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    static {
        String[] layouts = {"app_ui_item_image", "app_ui_list_item_card_medium_list_text_content",
                "app_ui_list_item_card_medium_list_controls"};
        sIncludes.setIncludes(1, layouts, new int[]{2, 3, 4},
                new int[]{com.yle.webtv.R.layout.app_ui_item_image,
                com.yle.webtv.R.layout.app_ui_list_item_card_medium_list_text_content,
                com.yle.webtv.R.layout.app_ui_list_item_card_medium_list_controls});
    }

    public ListItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // No views are looked up by id, so the id table is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    // Receives the views found by mapBindings, indexed as declared in sIncludes.
    private ListItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the controls include, becomes the action binding, slot 2 becomes the image
        // binding, and slot 3, the text content, becomes the header binding.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (AppUiIconBinding) bindings[4],
                (ItemImageBinding) bindings[2], (CardLoadingBinding) bindings[3]);
        this.cardLayout.setTag(null);
        ViewDataBinding includedActionBinding = actionBinding;
        if (includedActionBinding != null) {
            setContainedBinding(includedActionBinding);
        }
        ViewDataBinding includedImageBinding = imageBinding;
        if (includedImageBinding != null) {
            setContainedBinding(includedImageBinding);
        }
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        ViewDataBinding includedHeaderBinding = headerBinding;
        if (includedHeaderBinding != null) {
            setContainedBinding(includedHeaderBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 means the queue observable changed as a whole; bit 0x8 lies inside mask 0x2028,
     * so the next pass reads the value again.
     */
    public final boolean onChangeCardInUserQueue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change reported by the included action binding sets 0x2, and one from the header binding
     * sets 0x4.
     */
    public final boolean onChangeActionBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeaderBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 lies inside the icon mask 0x2820, so any new icon, null included, makes the next
     * pass recompute the shown icon.
     */
    public final void setIcon(AppUiIcon Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each of the three included bindings receives the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.imageBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 3 is the observable registered in executeBindings, and slots 0 to 2 correspond to
        // the included image, action and header bindings.
        switch (localFieldId) {
            case 0: {
                ItemImageBinding changedImageBinding = (ItemImageBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                AppUiIconBinding changedActionBinding = (AppUiIconBinding) object;
                return onChangeActionBinding(fieldId);
            }
            case 2: {
                CardLoadingBinding changedHeaderBinding = (CardLoadingBinding) object;
                return onChangeHeaderBinding(fieldId);
            }
            case 3: {
                ObservableBoolean changedInUserQueue = (ObservableBoolean) object;
                return onChangeCardInUserQueue(fieldId);
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (55 == variableId) {
                // The click listener has no setter, so it is handled inline with bit 0x10.
                this.mClickListener = (View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(55);
                requestRebind();
            }
            else if (9 == variableId) {
                setCard((ViewModelCard) variable);
            }
            else if (64 == variableId) {
                setMenuListener((ActionMenuView.OnMenuItemClickListener) variable);
            }
            else if (30 == variableId) {
                setLabel((String) variable);
            }
            else if (36 == variableId) {
                // Accepted but not bound by this layout.
                ((Boolean) variable).booleanValue();
            }
            else if (69 == variableId) {
                setShareListener((View.OnClickListener) variable);
            }
            else if (65 == variableId) {
                setPlayListener((View.OnClickListener) variable);
            }
            else if (34 == variableId) {
                // Accepted but not bound by this layout.
                ((Boolean) variable).booleanValue();
            }
            else if (3 == variableId) {
                setIcon((AppUiIcon) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The setters store the value, set their bit under the lock, notify the property id and
     * request a rebind; the card uses 0x20, the menu 0x40 and the label 0x80.
     */
    public final void setCard(ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    public final void setMenuListener(ActionMenuView.OnMenuItemClickListener MenuListener) {
        this.mMenuListener = MenuListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }
    public final void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    /**
     * The share listener (0x200) ends up as the image binding's click listener, and the play
     * listener (0x400) as the action binding's click listener.
     */
    public final void setShareListener(View.OnClickListener ShareListener) {
        this.mShareListener = ShareListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }
    public final void setPlayListener(View.OnClickListener PlayListener) {
        this.mPlayListener = PlayListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared in one locked step, so a change made during the
        // pass triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener ClickListener = mClickListener;
        ViewModelCard Card = mCard;
        ActionMenuView.OnMenuItemClickListener MenuListener = mMenuListener;
        String Label = mLabel;
        View.OnClickListener ShareListener = mShareListener;
        View.OnClickListener PlayListener = mPlayListener;
        AppUiIcon Icon = mIcon;
        boolean iconMissing = false;
        boolean cardInUserQueueValue;
        // 0x2028 covers full invalidation, the card or the queue observable; slot 3 then moves to
        // the current card's observable, and a null card leaves the value false.
        if ((dirtyFlags & 0x2028L) != 0) {
            ObservableBoolean cardInUserQueue;
            if (Card != null) {
                cardInUserQueue = Card.isInUserQueue();
            } else {
                cardInUserQueue = null;
            }
            updateRegistration(3, cardInUserQueue);
            if (cardInUserQueue != null) {
                cardInUserQueueValue = cardInUserQueue.get();
            } else {
                cardInUserQueueValue = false;
            }
        } else {
            cardInUserQueueValue = false;
        }
        // 0x2820 covers full invalidation, the icon or the card; a null explicit icon sets 0x8000
        // so that the card's operator icon is read, and otherwise 0x4000 is set and the explicit
        // icon is kept.
        long iconDirty = dirtyFlags & 0x2820L;
        if (iconDirty != 0) {
            if (Icon == null) {
                iconMissing = true;
            }
            if (iconDirty != 0) {
                if (iconMissing) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // Without an explicit icon the first operator or activator icon of the card is shown.
        AppUiIcon operatorIcon;
        // Example: setIcon(null) with a card whose first operator or activator has icon X shows X,
        // while with no card or no operator the action binding receives null.
        if ((dirtyFlags & 0x8000L) != 0) {
            AppUiMenuChild firstOperatorOrActivator;
            if (Card != null) {
                firstOperatorOrActivator = Card.getFirstOperatorOrActivator();
            } else {
                firstOperatorOrActivator = null;
            }
            if (firstOperatorOrActivator != null) {
                operatorIcon = firstOperatorOrActivator.getIcon();
            } else {
                operatorIcon = null;
            }
        } else {
            operatorIcon = null;
        }
        long shownIconDirty = dirtyFlags & 0x2820L;
        if (shownIconDirty != 0) {
            if (iconMissing) {
                Icon = operatorIcon;
            }
        } else {
            // When the icon mask is clear the local is reset but never read, because setIcon below
            // is skipped.
            Icon = null;
        }
        // A new card is passed to all three included bindings.
        if ((dirtyFlags & 0x2020L) != 0) {
            this.actionBinding.setCard(Card);
            this.imageBinding.setCard(Card);
            this.headerBinding.setCard(Card);
        }
        if (shownIconDirty != 0) {
            this.actionBinding.setIcon(Icon);
        }
        if ((dirtyFlags & 0x2028L) != 0) {
            this.actionBinding.setInUserQueue(cardInUserQueueValue);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.actionBinding.setMenuListener(MenuListener);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.actionBinding.setClickListener(PlayListener);
        }
        // These image settings are constant, a square 1.0 aspect, live and highlighted on and
        // rounded corners of 4, so they are pushed only in a full-invalidation pass.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.imageBinding.setAspectRatio(1.0F);
            this.imageBinding.setLive(true);
            this.imageBinding.setHighlighted(true);
            this.imageBinding.setImageConfig(fi.melrivia.areena.util.Transformations.SquaredWithRoundedCornersTransformation.create(4));
        }
        // The label becomes the image binding's text.
        if ((dirtyFlags & 0x2080L) != 0) {
            this.imageBinding.setText(Label);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.imageBinding.setClickListener(ShareListener);
        }
        // The general click listener goes on the root FrameLayout.
        if ((dirtyFlags & 0x2010L) != 0) {
            this.mboundView0.setOnClickListener(ClickListener);
        }
        // Each include runs its own pass after its variables have been set.
        executeBindingsOn(this.imageBinding);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.actionBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, which is part of every mask, so the next pass pushes every
                // value; the three includes are invalidated as well.
                mDirtyFlags = 8192L;
        }
        this.imageBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.actionBinding.invalidateAll();
        requestRebind();
    }

}
