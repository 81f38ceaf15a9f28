/*
 * Binds the large strip card: it maps the root content view, a text container and two included
 * layouts, an image and a strip body, and updates them from the card, image size and listeners.
 * Setters set bits in mDirtyFlags and request a rebind. executeBindings clears those bits, derives
 * the audio flag and the background color from the card, and updates only the affected views. The
 * included image binding is also observed as local field 0, so its own invalidation marks this
 * binding dirty too.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardLargeStripBindingImpl extends AppUiListItemCardLargeStripBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 content, 1 textContent, 2 the image binding placed inside content, 3 the
        // strip body binding placed inside textContent.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"app_ui_item_image"},
            new int[] {2},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_item_image});
        sIncludes.setIncludes(1, 
            new String[] {"app_ui_strip_item_body"},
            new int[] {3},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_strip_item_body});
        sViewsWithIds = null;
    }
    // views
    private final fi.melrivia.areena.shared.databinding.AppUiStripItemBodyBinding mboundView1;

    public AppUiListItemCardLargeStripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private AppUiListItemCardLargeStripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange maps to the image
        // binding.
        super(bindingComponent, root, 1
            , (fi.melrivia.areena.ui.view.ForegroundConstraintLayout) bindings[0]
            , (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.content.setTag(null);
        // The image binding is both a public field and a registered child, so it is rebound and
        // given the lifecycle owner along with this binding.
        setContainedBinding(this.image);
        this.mboundView1 = (fi.melrivia.areena.shared.databinding.AppUiStripItemBodyBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.textContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so a full rebind drives each
                // branch, including the setIsLargeStrip and aspect-ratio steps.
                mDirtyFlags = 0x40L;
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

    /**
     * Unknown ids return false and leave state untouched, while ids that match are cast without a
     * check, so a value of the wrong type throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            setImageSize((String) variable);
        }
        else if (BR.transmissionHandlers == variableId) {
            setTransmissionHandlers((java.util.List<android.view.View.OnClickListener>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            // In this class the play listener uses bit 0x2, not the 0x1 used in the grid card,
            // because 0x1 is taken by the observed image binding.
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
    public void setImageSize(@Nullable String imageSize) {
        this.mImageSize = imageSize;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    /**
     * Only stores the list; no bit is set and no rebind is requested.
     */
    public void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> transmissionHandlers) {
        this.mTransmissionHandlers = transmissionHandlers;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the image binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(fi.melrivia.areena.shared.databinding.AppUiItemImageBinding Image, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. No mask in executeBindings tests 0x1,
        // so it marks a pending rebind without pushing new values.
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
        // Taking and clearing the bits under the lock lets setters called during binding queue
        // their bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String imageSize = mImageSize;
        boolean cardShouldShowPausePlay = false;
        boolean shouldShowBackgroundCard = false;
        int colorFromResourceContentAndroidColorTransparentContentAndroidColorPaletteWhite = 0;

        // The card branch runs for 0x8 or 0x40. A null card leaves both derived flags false, which
        // gives a transparent background and false for setAiPad.
        if ((dirtyFlags & 0x48L) != 0) {

                if (card != null) {
                    cardShouldShowPausePlay = card.isAudio();
                    shouldShowBackgroundCard = card.isPresentationArticle();
                }

            // The extra 0x100 or 0x80 bit records which background was chosen in the local copy of
            // the bits only; the field itself was already cleared.
            if((dirtyFlags & 0x48L) != 0) {
                if(shouldShowBackgroundCard) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // presentation articles get a white background, other cards a transparent one
            colorFromResourceContentAndroidColorTransparentContentAndroidColorPaletteWhite = getColorFromResource(content, shouldShowBackgroundCard ? R.color.palette_white : R.color.transparent);
        }

        if ((dirtyFlags & 0x48L) != 0) {

            // The resolved color int is wrapped as a drawable and set as the background of
            // content.
            ViewBindingAdapter.setBackground(this.content, Converters.convertColorToDrawable(colorFromResourceContentAndroidColorTransparentContentAndroidColorPaletteWhite));
            this.image.setCard(card);
            this.image.setAiPad(cardShouldShowPausePlay);
            this.mboundView1.setCard(card);
        }
        // The body is told it is in a large strip only on a full rebind, since no variable changes
        // that value.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setIsLargeStrip(true);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.image.setAspectRatio(1.7777778f);
            this.image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.content.setOnClickListener(onCardClickListener);
        }
        // For example, after only setImageSize the flags are 0x10; 0x10 & 0x50 is nonzero, so only
        // the image size is pushed and the card branch is skipped.
        if ((dirtyFlags & 0x50L) != 0) {

            this.image.setImageSize(imageSize);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.image.setOnPlayClickListener(onPlayClickListener);
        }
        // Runs the child bindings at once with the values just pushed, image first, then the body.
        executeBindingsOn(image);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: image
        0x2L: onPlayClickListener
        0x4L: onCardClickListener
        0x8L: card
        0x10L: imageSize
        0x40L: full rebind
        0x80L / 0x100L: background card off / on
    */
}
