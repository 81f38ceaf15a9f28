/*
 * Implements the medium grid card binding. It has a FrameLayout content view whose background
 * colour depends on the card, and a ConstraintLayout holding included image, badge-count and body
 * bindings. Setters for the play listener, card listener, card and image size store the value, set
 * one bit in mDirtyFlags and request a rebind. executeBindings clears the bits under lock and
 * recomputes card-derived values only when the card bit or the full-refresh bit 0x40 is set. It
 * then passes the results to the content view and the three children before executing them.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardMediumGridBindingImpl extends AppUiListItemCardMediumGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is content, 1 is the ConstraintLayout, and 2 to 4 are the image,
        // badge_count and app_ui_item_body includes placed inside slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"app_ui_item_image", "badge_count", "app_ui_item_body"},
            new int[] {2, 3, 4},
            new int[] {R.layout.app_ui_item_image, R.layout.badge_count, R.layout.app_ui_item_body});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final app.ui.binding.FrameTextBinding mboundView3;
    @NonNull
    private final fi.melrivia.areena.shared.databinding.AppUiItemBodyBinding mboundView4;

    public AppUiListItemCardMediumGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMediumGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field; onFieldChange treats local id 0 as the image binding. Slot 0
        // becomes content and slot 2 becomes image in the base class.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[2]
            );
        this.content.setTag(null);
        // The image, badge and body children are all registered, so this binding carries their
        // pending work.
        setContainedBinding(this.image);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView3 = (app.ui.binding.FrameTextBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (fi.melrivia.areena.shared.databinding.AppUiItemBodyBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // Starts from bit 0x40, which every mask in executeBindings includes, so the first pass
        // binds everything once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any single-variable bits, since 0x40 alone selects every block.
                mDirtyFlags = 0x40L;
        }
        image.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three children counts as pending for this binding.
        if (image.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for the five declared variables, including transmissionHandlers, and false
        // for any other BR id.
        boolean variableSet = true;
        if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((java.lang.String) variable);
        }
        else if (BR.transmissionHandlers == variableId) {
            setTransmissionHandlers((java.util.List<android.view.View.OnClickListener>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Same pattern as the other setters: store the value, set the bit (0x2 here), notify, then
     * schedule a rebind.
     */
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    public void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> TransmissionHandlers) {
        this.mTransmissionHandlers = TransmissionHandlers;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the image binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(fi.melrivia.areena.shared.databinding.AppUiItemImageBinding Image, int fieldId) {
        // Only a whole-object change (BR._all) counts: it sets bit 0x1 and returns true. A change
        // to a single field of the image binding returns false.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a setter during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        android.graphics.drawable.Drawable androidxDatabindingAdaptersConvertersConvertColorToDrawableExampleColorsStringResourceInt0CardOptionalsIsPresentationArticleColorArticle_card_backgroundColorPrimaryStringResourceIntCardOptionalsIsPresentationArticleViewColorDataBindingComponentContentAndroidRDotColorPrimary = null;
        fi.melrivia.areena.appui.model.Labels cardGetLabels = null;
        java.lang.String cardOptionalsGetBadgeGetBadgeCountFormatted = null;
        boolean cardIsAudio = false;
        boolean cardOptionals = false;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawableExampleColors = 0;
        java.lang.String imageSize = mImageSize;

        // Card or full refresh. With a null card, cardOptionals and cardIsAudio stay false, so the
        // primary colour is chosen and the badge text stays null.
        if ((dirtyFlags & 0x48L) != 0) {



                if (card != null) {
                    // read card.isAudio
                    cardIsAudio = card.isAudio();
                    // read card.isPresentationArticle
                    cardOptionals = card.isPresentationArticle();
                    // read card.getLabels()
                    cardGetLabels = card.getLabels();
                }
            // Records the colour branch in the local copy only: 0x100 for an article presentation,
            // 0x80 otherwise. mDirtyFlags is not changed.
            if((dirtyFlags & 0x48L) != 0) {
                if(cardOptionals) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read card.isPresentationArticle ? @color/article_card_background : @color/primary
                androidxDatabindingAdaptersConvertersConvertColorToDrawableExampleColors = ((cardOptionals) ? (getColorFromResource(content, R.color.article_card_background)) : (getColorFromResource(content, R.color.primary)));
                // The badge text is read only from non-null labels. Otherwise setText
                // receives null.
                if (cardGetLabels != null) {
                    // read card.getLabels().badgeCountFormatted
                    cardOptionalsGetBadgeGetBadgeCountFormatted = cardGetLabels.getBadgeCountFormatted();
                }
                // convert the background color to a drawable
                androidxDatabindingAdaptersConvertersConvertColorToDrawableExampleColorsStringResourceInt0CardOptionalsIsPresentationArticleColorArticle_card_backgroundColorPrimaryStringResourceIntCardOptionalsIsPresentationArticleViewColorDataBindingComponentContentAndroidRDotColorPrimary = androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingAdaptersConvertersConvertColorToDrawableExampleColors);
        }
        // Bit 0x2, or a full refresh, gives the play listener to the image child only.
        if ((dirtyFlags & 0x42L) != 0) {

            this.image.setOnPlayClickListener(onPlayClickListener);
        }
        // Bit 0x4, or a full refresh, routes clicks on the content view to onCardClickListener.
        if ((dirtyFlags & 0x44L) != 0) {

            this.content.setOnClickListener(onCardClickListener);
        }
        // All card-derived results are applied together. The background drawable is rebuilt each
        // time this block runs, even when the colour is unchanged.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.content, androidxDatabindingAdaptersConvertersConvertColorToDrawableExampleColorsStringResourceInt0CardOptionalsIsPresentationArticleColorArticle_card_backgroundColorPrimaryStringResourceIntCardOptionalsIsPresentationArticleViewColorDataBindingComponentContentAndroidRDotColorPrimary);
            // setAiPad receives card.isAudio, which is false when the card is null.
            this.image.setAiPad(cardIsAudio);
            this.image.setCard(card);
            this.mboundView3.setText(cardOptionalsGetBadgeGetBadgeCountFormatted);
            // The same card object is handed to both the image and body children.
            this.mboundView4.setCard(card);
        }
        // The aspect ratio is set only on a full refresh, so later single-variable updates leave
        // it as it is.
        if ((dirtyFlags & 0x40L) != 0) {

            this.image.setAspectRatio(1.77777778f);
        }
        // Example: setImageSize alone sets 0x10, and 0x10 & 0x50 runs this block while 0x48, 0x42,
        // 0x44 and 0x40 all give zero.
        if ((dirtyFlags & 0x50L) != 0) {

            this.image.setImageSize(imageSize);
        }
        // Children run after all values have been passed to them in this pass.
        executeBindingsOn(image);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): onPlayClickListener
        flag 2 (0x4L): onCardClickListener
        flag 3 (0x8L): card
        flag 4 (0x10L): imageSize
        flag 6 (0x40L): null
        flag 7 (0x80L): card.isPresentationArticle == false
        flag 8 (0x100L): card.isPresentationArticle == true
    flag mapping end*/
}
