/*
 * Binds a medium list card built from three included layouts (image, text content and controls)
 * inside a clickable outer frame. The parent stores each variable under its own dirty bit.
 * executeBindings() forwards the card, the listeners, the menu handler and the title into the
 * included bindings, then runs their pending bindings itself. Changes the children report come
 * back through onFieldChange(). hasPendingBindings(), invalidateAll() and setLifecycleOwner() each
 * cascade to all three children, and the card's video flag picks the image aspect ratio.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.ViewModelCard;

public final class CardMediumListBinding extends ActionBarBinding  {

    /**
     * Describes the three layouts included inside view index 1, which go into binding slots 2, 3
     * and 4 of the five-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Starts with every bit set; the invalidateAll() call at the end of the constructor replaces this with
     * 0x400.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView1;

    static {
        String[] includeLayout1 = {"app_ui_item_image", "app_ui_list_item_card_medium_list_text_content", "app_ui_list_item_card_medium_list_controls"};
        sIncludes.setIncludes(1, includeLayout1, new int[]{2, 3, 4},
        new int[]{com.yle.webtv.R.layout.app_ui_item_image, com.yle.webtv.R.layout.app_ui_list_item_card_medium_list_text_content, com.yle.webtv.R.layout.app_ui_list_item_card_medium_list_controls});
    }

    public CardMediumListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private CardMediumListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (AppUiIconBinding) bindings[4]
            , (ItemImageBinding) bindings[2]
            , (CardLoadingBinding) bindings[3]
            );
        this.subtitleView.setTag(null);
        // included bindings point back to this binding as their container
        ViewDataBinding videoBinding = this.videoLayout;
        if (videoBinding != null) {
            setContainedBinding(videoBinding);
        }
        ViewDataBinding titleBinding = this.titleLayout;
        if (titleBinding != null) {
            setContainedBinding(titleBinding);
        }
        // The outer FrameLayout in slot 0 receives the share click listener in executeBindings().
        this.mboundView1 = (FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        ViewDataBinding textBinding = this.textContent;
        if (textBinding != null) {
            setContainedBinding(textBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but every mask in executeBindings() includes 0x400 (for example
                // 0x440 or 0x480), so a full rebind still refreshes every group.
                mDirtyFlags = 0x400L;
        }
        // The included bindings are invalidated too, because the parent only forwards values and
        // each child must refresh its own views.
        titleLayout.invalidateAll();
        textContent.invalidateAll();
        videoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked after the parent's own flags, so pending work in any included
        // layout keeps the whole card pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (textContent.hasPendingBindings()) {
            return true;
        }
        if (videoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding, so lifecycle-aware data observed there
        // follows the card's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        textContent.setLifecycleOwner(lifecycleOwner);
        videoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable 69, the secondary click listener, is handled inline under bit 0x8, with the
        // same store, flag, notify and rebind steps the setters use.
        if (69 == variableId) {
            this.mSecondaryClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(69);
            requestRebind();
        }
        else if (65 == variableId) {
            setPlayClickListener((View.OnClickListener) variable);
        }
        else if (55 == variableId) {
            setShareClickListener((View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setCard((ViewModelCard) variable);
        }
        else if (64 == variableId) {
            setMenuHandler((ActionMenuView.OnMenuItemClickListener) variable);
        }
        else if (30 == variableId) {
            setTitle((String) variable);
        }
        else if (34 == variableId) {
            ((Boolean) variable).booleanValue();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets only its own bit and then notifies, so executeBindings() rebinds only
     * the views that depend on it.
     */
    public final void setPlayClickListener(View.OnClickListener playClickListener) {
        this.mPlayClickListener = playClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }
    public final void setShareClickListener(View.OnClickListener shareClickListener) {
        this.mShareClickListener = shareClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
    public final void setCard(ViewModelCard card) {
        this.mCard = card;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    public final void setMenuHandler(ActionMenuView.OnMenuItemClickListener menuHandler) {
        this.mMenuHandler = menuHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to bits 0x1, 0x2 and 0x4. Only fieldId 0 marks the binding
        // dirty, which makes hasPendingBindings() report pending work.
        switch (localFieldId) {
            case 0 : {
                ItemImageBinding changedTitleLayout = (ItemImageBinding) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                AppUiIconBinding changedVideoLayout = (AppUiIconBinding) object;
                return onChangeVideoLayout(fieldId);
            }
            case 2 : {
                CardLoadingBinding changedTextContent = (CardLoadingBinding) object;
                return onChangeTextContent(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeVideoLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTextContent(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener secondaryClickListener = mSecondaryClickListener;
        View.OnClickListener playClickListener = mPlayClickListener;
        View.OnClickListener shareClickListener = mShareClickListener;
        ViewModelCard card = mCard;
        ActionMenuView.OnMenuItemClickListener menuHandler = mMenuHandler;
        String title = mTitle;
        Boolean videoIsVideoCard = null;
        String titleAspectRatio = null;
        // Bit map: 0x1 to 0x4 are child changes, 0x8 the secondary click, 0x10 play, 0x20 share,
        // 0x40 card, 0x80 menu, 0x100 title and 0x400 a full rebind; each mask below pairs one
        // variable's bit with 0x400.
        long cardDirty = dirtyFlags & 0x440L;

        if (cardDirty != 0L) {
                // The aspect ratio follows the video flag: setCard() with a video card sets 0x40,
                // matches 0x440 and yields "16:9", while a card whose flag unboxes to false yields
                // "1".
                boolean videoIsVideoCard2 = ViewDataBinding.safeUnbox(card != null ? card.isVideo() : videoIsVideoCard);
            if (cardDirty != 0L) {
                dirtyFlags |= videoIsVideoCard2 ? 0x1000L : 0x800L;
            }
                titleAspectRatio = videoIsVideoCard2 ? "16:9" : "1";
        }
        long menuDirty = 0x480L & dirtyFlags;
        long titleDirty = 0x500L & dirtyFlags;
        if ((0x440L & dirtyFlags) != 0L) {
            // The same card goes to all three included layouts, and the ratio is applied to the
            // root view of the image layout.
            this.videoLayout.setCard(card);
            this.titleLayout.setCard(card);
            BindingAdaptersKt.setAspectRatio(this.titleLayout.getRoot(), titleAspectRatio);
            this.textContent.setCard(card);
        }
        if (menuDirty != 0L) {
            this.videoLayout.setMenuListener(menuHandler);
        }
        // The play listener goes to the controls layout, while the secondary listener below goes
        // to the image layout.
        if ((0x410L & dirtyFlags) != 0L) {
            this.videoLayout.setClickListener(playClickListener);
        }
        if (titleDirty != 0L) {
            this.titleLayout.setText(title);
        }
        if ((0x400L & dirtyFlags) != 0L) {
            // Badge and progress are switched on only on a full rebind; no variable controls them.
            this.titleLayout.setShowBadge(true);
            this.titleLayout.setShowProgress(true);
        }
        if ((0x408L & dirtyFlags) != 0L) {
            this.titleLayout.setClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x420L) != 0L) {
            this.mboundView1.setOnClickListener(shareClickListener);
        }
        // Runs the children's pending bindings right after their variables were set above, so the
        // whole card updates in one pass.
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.textContent);
        executeBindingsOn(this.videoLayout);
    }
}
