/*
 * Binds an audio list card: a root FrameLayout whose ConstraintLayout holds three included child
 * bindings for the image, text content and controls. Most setters store a value, set its bit in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, pushes only the changed values down to the child bindings and then flushes each child. The
 * card's isInUserQueue ObservableBoolean is observed through onFieldChange, so a change to it
 * marks the binding dirty without any setter call. The controls get appUiIcon, or the card's first
 * operator or activator icon when appUiIcon is null.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.shared.BR;

public class AppUiListItemCardMediumListAudioBindingImpl extends AppUiListItemCardMediumListAudioBinding  {

    /**
     * Layout map with 5 binding slots. The three layouts included inside view 1, the cardContent
     * ConstraintLayout, get slots 2, 3 and 4, and the private constructor casts those slots to
     * image, text content and controls.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"app_ui_item_image", "app_ui_list_item_card_medium_list_text_content", "app_ui_list_item_card_medium_list_controls"},
            new int[] {2, 3, 4},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_item_image, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_medium_list_text_content,
                fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_medium_list_controls});
        // No views beyond the root and the included layouts are looked up, so there is no id
        // table.
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the binding array; it receives the card click listener.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AppUiListItemCardMediumListAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 5-slot array as sIncludes lays out; the
        // private constructor then reads each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMediumListAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListControlsBinding) bindings[4]
            , (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[2]
            , (fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListTextContentBinding) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.cardContent.setTag(null);
        // Registers each child as contained, so rebinds the child requests are routed through this
        // binding.
        setContainedBinding(this.controls);
        setContainedBinding(this.image);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.textContent);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all values and the constant
        // settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        image.invalidateAll();
        textContent.invalidateAll();
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        if (textContent.hasPendingBindings()) {
            return true;
        }
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.onControlClickListener == variableId) {
            setOnControlClickListener((androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((java.lang.String) variable);
        }
        else if (BR.isInUserQueue == variableId) {
            setIsInUserQueue((boolean) variable);
        }
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onControlIconClickListener == variableId) {
            setOnControlIconClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.appUiIcon == variableId) {
            setAppUiIcon((fi.melrivia.areena.appui.model.AppUiIcon) variable);
        }
        else if (BR.isCentered == variableId) {
            setIsCentered((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setOnControlClickListener(@Nullable androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener OnControlClickListener) {
        this.mOnControlClickListener = OnControlClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onControlClickListener);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    @Override
    public void setIsInUserQueue(boolean IsInUserQueue) {
        this.mIsInUserQueue = IsInUserQueue;
    }
    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnControlIconClickListener(@Nullable android.view.View.OnClickListener OnControlIconClickListener) {
        this.mOnControlIconClickListener = OnControlIconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onControlIconClickListener);
        super.requestRebind();
    }
    @Override
    public void setAppUiIcon(@Nullable fi.melrivia.areena.appui.model.AppUiIcon AppUiIcon) {
        this.mAppUiIcon = AppUiIcon;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.appUiIcon);
        super.requestRebind();
    }
    @Override
    public void setIsCentered(boolean IsCentered) {
        this.mIsCentered = IsCentered;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        textContent.setLifecycleOwner(lifecycleOwner);
        controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) object, fieldId);
            case 1 :
                return onChangeControls((fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListControlsBinding) object, fieldId);
            case 2 :
                return onChangeTextContent((fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListTextContentBinding) object, fieldId);
            case 3 :
                return onChangeCardIsInUserQueue((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its bit only for a whole-object change (BR._all). Any other field
     * id is ignored and returns false.
     */
    private boolean onChangeImage(fi.melrivia.areena.shared.databinding.AppUiItemImageBinding Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControls(fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListControlsBinding Controls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextContent(fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListTextContentBinding TextContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardIsInUserQueue(androidx.databinding.ObservableBoolean CardIsInUserQueue, int fieldId) {
        // Bit 0x8 is part of the 0x2028 mask, so the next pass re-reads get() and pushes the value
        // to the controls.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next rebind, and that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener onControlClickListener = mOnControlClickListener;
        java.lang.String imageSize = mImageSize;
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        android.view.View.OnClickListener onControlIconClickListener = mOnControlIconClickListener;
        fi.melrivia.areena.appui.model.AppUiIcon appUiIcon = mAppUiIcon;
        // Derived values start at defaults, so a null card gives no observable to watch and a
        // false queue state.
        androidx.databinding.ObservableBoolean cardIsInUserQueue = null;
        boolean cardIsInUserQueueGet = false;
        fi.melrivia.areena.appui.model.AppUiMenuChild cardFirstOperatorOrActivator = null;
        boolean appUiIconIconJavaLangObjectNull = false;
        fi.melrivia.areena.appui.model.AppUiIcon iconOperatorOrActivator = null;

        if ((dirtyFlags & 0x2028L) != 0) {



                if (card != null) {
                    // read card.isInUserQueue
                    cardIsInUserQueue = card.isInUserQueue();
                }
                // Runs even when cardIsInUserQueue is null, replacing whatever observable slot 3
                // watched before. This way a previous card's flag stops triggering rebinds after
                // the card changes.
                updateRegistration(3, cardIsInUserQueue);


                if (cardIsInUserQueue != null) {
                    // read card.isInUserQueue.get()
                    cardIsInUserQueueGet = cardIsInUserQueue.get();
                }
        }
        // Picks the icon source and records the choice in the local flag copy: 0x8000 when
        // appUiIcon is null, 0x4000 otherwise. For example, with flags 0x2000 after invalidateAll
        // and no icon set, 0x8000 is added and the next block reads the card's icon.
        if ((dirtyFlags & 0x2820L) != 0) {



                // read (appUiIcon) == (null)
                appUiIconIconJavaLangObjectNull = (appUiIcon) == (null);
            if((dirtyFlags & 0x2820L) != 0) {
                if(appUiIconIconJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Runs only on the null-icon path. It reads card.getFirstOperatorOrActivator().getIcon()
        // and leaves the result null if the card or its operator is null.
        if ((dirtyFlags & 0x8000L) != 0) {



                if (card != null) {
                    // read card.getFirstOperatorOrActivator()
                    cardFirstOperatorOrActivator = card.getFirstOperatorOrActivator();
                }


                if (cardFirstOperatorOrActivator != null) {
                    // read card.getFirstOperatorOrActivator().getIcon()
                    iconOperatorOrActivator = cardFirstOperatorOrActivator.getIcon();
                }
        }
        if ((dirtyFlags & 0x2820L) != 0) {



                // Substitutes the fallback only in the local variable; mAppUiIcon stays null, so
                // the lookup repeats on every pass where the card or icon bit is set.
                if (appUiIconIconJavaLangObjectNull) {
                    appUiIcon = iconOperatorOrActivator;
                }
        }

        // Each push below is guarded by its own bit ORed with 0x2000. A full bind therefore sets
        // everything, while later passes touch only what changed.
        if ((dirtyFlags & 0x2020L) != 0) {

            this.controls.setCard(card);
            this.image.setCard(card);
            this.textContent.setCard(card);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            this.controls.setAppUiIcon(appUiIcon);
        }
        if ((dirtyFlags & 0x2028L) != 0) {

            this.controls.setIsInUserQueue(cardIsInUserQueueGet);
        }
        if ((dirtyFlags & 0x2040L) != 0) {

            this.controls.setOnControlClickListener(onControlClickListener);
        }
        if ((dirtyFlags & 0x2400L) != 0) {

            this.controls.setOnControlIconClickListener(onControlIconClickListener);
        }
        // Fixed image settings applied only on a full invalidation: aspect ratio 1.0, centered,
        // list mode, and a squared transformation with rounded corners.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.image.setAspectRatio(1.0f);
            this.image.setIsCentered(true);
            this.image.setIsList(true);
            this.image.setTransformation(fi.melrivia.areena.util.Transformations.SquaredWithRoundedCornersTransformation.create(4));
        }
        if ((dirtyFlags & 0x2080L) != 0) {

            this.image.setImageSize(imageSize);
        }
        if ((dirtyFlags & 0x2200L) != 0) {

            this.image.setOnPlayClickListener(onPlayClickListener);
        }
        if ((dirtyFlags & 0x2010L) != 0) {

            // The root FrameLayout, which covers the whole card, takes the card click listener.
            this.mboundView0.setOnClickListener(onCardClickListener);
        }
        // Flushes each child now, so the values just set take effect in this same pass instead of
        // waiting for the children's own rebinds.
        executeBindingsOn(image);
        executeBindingsOn(textContent);
        executeBindingsOn(controls);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): controls
        flag 2 (0x4L): textContent
        flag 3 (0x8L): card.isInUserQueue
        flag 4 (0x10L): onCardClickListener
        flag 5 (0x20L): card
        flag 6 (0x40L): onControlClickListener
        flag 7 (0x80L): imageSize
        flag 8 (0x100L): isInUserQueue
        flag 9 (0x200L): onPlayClickListener
        flag 10 (0x400L): onControlIconClickListener
        flag 11 (0x800L): appUiIcon
        flag 12 (0x1000L): isCentered
        flag 13 (0x2000L): constant bindings
        flag 14 (0x4000L): appUiIcon != null
        flag 15 (0x8000L): appUiIcon == null, icon read from card.getFirstOperatorOrActivator().getIcon()
    flag mapping end*/
}
