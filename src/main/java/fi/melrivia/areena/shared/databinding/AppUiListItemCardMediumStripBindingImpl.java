/*
 * Binds a card view model to a medium strip card whose layout holds two included layouts, an image
 * binding and a strip item body binding, and passes the card, image size and click listeners down
 * into them. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and reapplies only the properties
 * whose mask overlaps them. The included bindings are invalidated, given the lifecycle owner and
 * executed together with this one, and their pending state counts as this binding's pending state.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardMediumStripBindingImpl extends AppUiListItemCardMediumStripBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: the image layout is included inside the view at slot 0 and ends up in
        // slot 2, and the strip body is included inside the view at slot 1 and ends up in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"app_ui_item_image"},
            new int[] {2},
            new int[] {R.layout.app_ui_item_image});
        sIncludes.setIncludes(1, 
            new String[] {"app_ui_strip_item_body"},
            new int[] {3},
            new int[] {R.layout.app_ui_strip_item_body});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final fi.melrivia.areena.shared.databinding.AppUiStripItemBodyBinding mboundView1;
    /**
     * Bits: 0x1 image binding changed, 0x2 play listener, 0x4 card listener, 0x8 card, 0x10 image
     * size, 0x20 full rebind. The value is all ones until the constructor's invalidateAll replaces
     * it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public AppUiListItemCardMediumStripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMediumStripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and local field 0 is the image binding.
        // The casts assume slot 0 is the root ForegroundConstraintLayout and slot 1 is the
        // FrameLayout that hosts the body include.
        super(bindingComponent, root, 1
            , (fi.melrivia.areena.ui.view.ForegroundConstraintLayout) bindings[0]
            , (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.content.setTag(null);
        setContainedBinding(this.image);
        // The body binding has no public field, so it is kept privately from slot 3.
        this.mboundView1 = (fi.melrivia.areena.shared.databinding.AppUiStripItemBodyBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.textContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so finer bits are dropped; that loses nothing
                // because 0x20 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        image.invalidateAll();
        mboundView1.invalidateAll();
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. An unknown id returns false and changes nothing, and a value of the
        // wrong type throws ClassCastException at the cast.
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow one pattern: store the value, OR their own bit under the lock,
     * notify observers of that property, then request a rebind, so several calls before the next
     * rebind coalesce into one executeBindings pass.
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(fi.melrivia.areena.shared.databinding.AppUiItemImageBinding ImageObj, int fieldId) {
        // Only a change reported for the whole image binding (BR._all) sets bit 0x1; any other
        // field id returns false and leaves the flags alone.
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
        synchronized(this) {
            // Reading and clearing under the same lock means a bit ORed in by a setter after this
            // point stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String imageSize = mImageSize;
        int contentContentGetColorObj = 0;
        boolean cardIsAudio = false;
        boolean cardIsPresentationArticle = false;

        if ((dirtyFlags & 0x28L) != 0) {



                // A null card leaves both booleans false, so the background turns transparent and
                // the image receives aiPad false and a null card.
                if (card != null) {
                    // read card.isAudio()
                    cardIsAudio = card.isAudio();
                    // read card.isPresentationArticle()
                    cardIsPresentationArticle = card.isPresentationArticle();
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(cardIsPresentationArticle) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read cardIsPresentationArticle ? @color/palette_white : @color/transparent
                contentContentGetColorObj = getColorFromResource(content, cardIsPresentationArticle ? R.color.palette_white : R.color.transparent);
        }
        // Example: setCard alone sets 0x8. Because 0x8 & 0x28 is nonzero, the background, aiPad
        // and both card setters run; because 0x8 & 0x24 and 0x8 & 0x22 are zero, neither listener
        // is reapplied.
        if ((dirtyFlags & 0x28L) != 0) {

            ViewBindingAdapter.setBackground(this.content, Converters.convertColorToDrawable(contentContentGetColorObj));
            this.image.setAiPad(cardIsAudio);
            this.image.setCard(card);
            this.mboundView1.setCard(card);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.content.setOnClickListener(onCardClickListener);
        }
        // Fixed values that depend on no variable, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.image.setAspectRatio(1.7777778F);
            this.image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            this.mboundView1.setIsLargeStrip(false);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.image.setImageSize(imageSize);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.image.setOnPlayClickListener(onPlayClickListener);
        }
        // The included bindings run their own pending work after the new values are pushed in, so
        // they show the new card in this same pass.
        executeBindingsOn(image);
        executeBindingsOn(mboundView1);
    }
}
