/*
 * Binds a hero card layout to its variables. Each observed setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later copies and clears those bits under a
 * lock and pushes only the affected values into the card's views, the included description and
 * button bindings, and the trailer stub. Four of the nine variables are only stored and are never
 * marked dirty. A full invalidation sets bit 0x400, which every section's mask includes, so the
 * first pass after construction writes everything, including the fixed two-line limits. Child
 * bindings are executed at the end of each pass, after their own variables have been set.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;

public class AppUiListItemCardHeroBindingImpl extends AppUiListItemCardHeroBinding  {

    /**
     * Layout index 0 includes two layouts, which land in binding slots 3 and 4; the size 6 matches
     * the slot count later passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"app_ui_hero_item_description", "app_ui_hero_button_wrapper"},
            new int[] {3, 4},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_hero_item_description,
                fi.melrivia.areena.shared.R.layout.app_ui_hero_button_wrapper});
        // Views that have ids but no binding expressions: the trailer stub in slot 1 and the
        // gradient in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.trailer, 1);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.gradient, 5);
    }
    // views
    @NonNull
    private final fi.melrivia.areena.shared.databinding.AppUiHeroItemDescriptionBinding mboundView0;

    public AppUiListItemCardHeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots this layout does not have are passed to the base constructor as null; the 1 is the
     * number of observed local fields, and onFieldChange handles field 0 as the hero buttons
     * binding.
     */
    private AppUiListItemCardHeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (android.widget.RelativeLayout) bindings[5]
            , null
            , null
            , (fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , null
            , null
            , null
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        // Tags used while mapping are cleared on the bound views, and both included bindings are
        // attached to this one as children.
        this.content.setTag(null);
        setContainedBinding(this.heroButtons);
        this.image.setTag(null);
        this.mboundView0 = (fi.melrivia.areena.shared.databinding.AppUiHeroItemDescriptionBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        // Lets the trailer's binding be linked to this parent once the stub inflates.
        this.trailer.setContainingBinding(this);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x400 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit, so every section of executeBindings runs. The
                // included bindings keep their own dirty state, so they are invalidated
                // separately.
                mDirtyFlags = 0x400L;
        }
        mboundView0.invalidateAll();
        heroButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if either included binding has pending
        // work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (heroButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a value by variable id and returns false for ids this layout does not
        // declare. A null passed for a boolean variable fails on unboxing, and a value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        if (BR.isHero == variableId) {
            setIsHero((boolean) variable);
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
            setTransmissionHandlers((java.util.List< android.view.View.OnClickListener>) variable);
        }
        else if (BR.referencesReady == variableId) {
            setReferencesReady((boolean) variable);
        }
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.shouldShowTrailer == variableId) {
            setShouldShowTrailer((boolean) variable);
        }
        else if (BR.isSimple == variableId) {
            setIsSimple((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * isHero is only stored: no dirty bit is set and executeBindings does not read it, so changing
     * it alone updates nothing. The same holds for imageSize, transmissionHandlers and isSimple.
     */
    @Override
    public void setIsHero(boolean IsHero) {
        this.mIsHero = IsHero;
    }
    /**
     * The observed setters store the value, set a bit under the lock, notify property observers,
     * then request a rebind. Their bits are 0x4 for the card listener, 0x8 for the card, 0x40 for
     * referencesReady, 0x80 for the play listener and 0x100 for shouldShowTrailer.
     */
    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
    }
    @Override
    public void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> TransmissionHandlers) {
        this.mTransmissionHandlers = TransmissionHandlers;
    }
    @Override
    public void setReferencesReady(boolean ReferencesReady) {
        this.mReferencesReady = ReferencesReady;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.referencesReady);
        super.requestRebind();
    }
    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    @Override
    public void setShouldShowTrailer(boolean ShouldShowTrailer) {
        this.mShouldShowTrailer = ShouldShowTrailer;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.shouldShowTrailer);
        super.requestRebind();
    }
    @Override
    public void setIsSimple(boolean IsSimple) {
        this.mIsSimple = IsSimple;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both included bindings so they use the same one as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        heroButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeroButtons((fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeroButtons(fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding HeroButtons, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // bits for the next pass and they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onCardClickListener
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        // card
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        // referencesReady
        boolean referencesReady = mReferencesReady;
        // onPlayClickListener
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        // shouldShowTrailer
        boolean shouldShowTrailer = mShouldShowTrailer;
        // card.title
        java.lang.String cardTitle = null;
        // card.image
        fi.melrivia.areena.model.Image cardImage = null;
        // !referencesReady
        boolean notReferencesReady = false;
        // shouldShowTrailer ? View.VISIBLE : View.GONE
        int shouldShowTrailerViewVisibleViewGone = 0;

        // Each section runs when its own bit or the full-rebind bit 0x400 is set. For example,
        // after only setCard the flags are 0x8: 0x408 matches, while 0x404 and 0x440 do not, so
        // the listeners and visibility are left alone. A null card leaves the title and image
        // null.
        if ((dirtyFlags & 0x408L) != 0) {



                if (card != null) {
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.image
                    cardImage = card.getImage();
                }
        }
        if (((dirtyFlags & 0x440L) != 0)) {
            // read !referencesReady
            notReferencesReady = !referencesReady;
        }
        // Bits 0x1000 and 0x800 record in the local copy only which branch of the trailer
        // visibility was taken; mDirtyFlags is not changed.
        if (((dirtyFlags & 0x500L) != 0)) {
                if((dirtyFlags & 0x500L) != 0) {
                    if(shouldShowTrailer) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            // read shouldShowTrailer ? View.VISIBLE : View.GONE
            shouldShowTrailerViewVisibleViewGone = ((shouldShowTrailer) ? (View.VISIBLE) : (View.GONE));
        }
        // The same card listener goes to the root content and to both included bindings.
        if ((dirtyFlags & 0x404L) != 0) {

            this.content.setOnClickListener(onCardClickListener);
            this.heroButtons.setOnCardClickListener(onCardClickListener);
            this.mboundView0.setOnCardClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            // content is hidden while references are not ready: referencesReady false passes true
            // to setIsGone.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.content, notReferencesReady);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // The image size is always "xhuge" here rather than mImageSize. An inflated trailer
            // receives the card through its own binding, and the content description call needs
            // API 4 or later.
            this.heroButtons.setCard(card);
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, cardImage, "xhuge", null, null);
            this.mboundView0.setCard(card);
            if (this.trailer.isInflated()) this.trailer.getBinding().setVariable(fi.melrivia.areena.shared.BR.card, card);
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(cardTitle);
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The two-line limits are constants, so they are written only on a full rebind.
            this.mboundView0.setDescriptionMaxLines(2);
            this.mboundView0.setTitleMaxLines(2);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.mboundView0.setOnPlayClickListener(onPlayClickListener);
        }
        if ((dirtyFlags & 0x500L) != 0) {
                // Only the uninflated stub is shown or hidden; once the trailer is inflated, this
                // visibility is no longer applied here.
                if (!this.trailer.isInflated()) this.trailer.getViewStub().setVisibility(shouldShowTrailerViewVisibleViewGone);
        }
        // Children run after receiving their new values, so they render them in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(heroButtons);
        if (trailer.getBinding() != null) {
            executeBindingsOn(trailer.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
