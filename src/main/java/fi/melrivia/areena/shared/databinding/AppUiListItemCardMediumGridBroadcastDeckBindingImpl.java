/*
 * Binds one grid broadcast-deck card: it maps the inflated view tree into fields, including three
 * nested bindings for the image, the badge count and the body, and pushes the card and its click
 * listeners into them. Most setters store their value, set one bit in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of the flags, clears them under the lock, and
 * updates only the views whose bits are set, then runs the nested bindings. Bit 0x40 means a full
 * refresh: invalidateAll sets it so that every value is pushed again. The card's article flag
 * picks the root background colour, and the card's labels supply the badge text.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardMediumGridBroadcastDeckBindingImpl extends AppUiListItemCardMediumGridBroadcastDeckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 9 binding slots. Each setIncludes call puts an included layout inside the
        // view at the first index and stores its binding in the given slot: body under view 1 in
        // slot 7, image under view 2 in slot 5, and badge count under view 3 in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"app_ui_item_body"},
            new int[] {7},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_item_body});
        sIncludes.setIncludes(2, 
            new String[] {"app_ui_item_image"},
            new int[] {5},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_item_image});
        sIncludes.setIncludes(3, 
            new String[] {"badge_count"},
            new int[] {6},
            new int[] {fi.melrivia.areena.shared.R.layout.badge_count});
        sViewsWithIds = new android.util.SparseIntArray();
        // The image_frame view has an id but no expressions, so it takes slot 8, which the
        // constructor hands to the superclass as a RelativeLayout.
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.image_frame, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // includes
    private final fi.melrivia.areena.shared.databinding.AppUiItemImageBinding mboundView21;
    private final app.ui.binding.FrameTextBinding mboundView31;
    private final fi.melrivia.areena.shared.databinding.AppUiItemBodyBinding mboundView11;

    public AppUiListItemCardMediumGridBroadcastDeckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 9-entry array using the slot layout set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMediumGridBroadcastDeckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // react to. Slot 0 is the root frame, exposed as content.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Views are untagged once they are mapped so their mapping tags don't linger on them.
        this.content.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (fi.melrivia.areena.shared.databinding.AppUiItemBodyBinding) bindings[7];
        // Registers the included binding as a child of this one, so that rebinds and lifecycle
        // handling reach it.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (app.ui.binding.FrameTextBinding) bindings[6];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it again.
        setRootTag(root);
        // Makes the first binding pass apply every value, not just the ones that were set
        // explicitly.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings contains 0x40, so
                // every update branch runs on the next pass.
                mDirtyFlags = 0x40L;
        }
        // The nested bindings are refreshed as well, since each holds values of its own beyond
        // what this binding pushes.
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has dirty bits, or if any of the three nested
            // bindings does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave the state unchanged. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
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
        else if (BR.deckCardSelectClickListener == variableId) {
            setDeckCardSelectClickListener((android.view.View.OnClickListener) variable);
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

    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            // Each setter sets only its own bit. The rebind request schedules executeBindings, so
            // several setters called in a row are applied in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setDeckCardSelectClickListener(@Nullable android.view.View.OnClickListener DeckCardSelectClickListener) {
        this.mDeckCardSelectClickListener = DeckCardSelectClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.deckCardSelectClickListener);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    @Override
    public void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> TransmissionHandlers) {
        this.mTransmissionHandlers = TransmissionHandlers;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to the three nested bindings so they follow the same owner
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared atomically, so a setter that runs during this pass sets
        // new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        android.view.View.OnClickListener deckCardSelectClickListener = mDeckCardSelectClickListener;
        java.lang.String imageSize = mImageSize;
        boolean isPresentationArticle = false;
        Labels labels = null;
        int contentContentColorBackground = 0;
        int contentContentColor = 0;
        java.lang.String labelsBadgeCountFormatted = null;

        // Mask 0x44 means the card changed or a full refresh is due. Example: after only setCard,
        // the flags are 0x4, so this branch runs (0x4 & 0x44 != 0), while the card-click branch
        // does not (0x4 & 0x42 == 0).
        if ((dirtyFlags & 0x44L) != 0) {
            // With a null card, isPresentationArticle stays false and labels stay null, which
            // gives the primary background and a null badge text.
            if(card != null) {
                // read card.isPresentationArticle
                isPresentationArticle = card.isPresentationArticle();
                // read card.labels
                labels = card.getLabels();
            }
            if((dirtyFlags & 0x44L) != 0) {
                if(isPresentationArticle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // Article cards get article_card_background, and all other cards get primary.
                if(isPresentationArticle) {
                    contentContentColorBackground = R.color.article_card_background;
                } else {
                    contentContentColorBackground = R.color.primary;
                }
            // Turns the colour resource id into a colour int using the content view's resources.
            contentContentColor = getColorFromResource(this.content, contentContentColorBackground);
            if(labels != null) {
                // read labels.badgeCountFormatted
                labelsBadgeCountFormatted = labels.getBadgeCountFormatted();
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.content, androidx.databinding.adapters.Converters.convertColorToDrawable(contentContentColor));
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The body and image bindings receive the same card instance.
            this.mboundView11.setCard(card);
            this.mboundView21.setCard(card);
            this.mboundView31.setText(labelsBadgeCountFormatted);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.content.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // This constant ratio depends on no variable, so it is pushed only on a full refresh.
            this.mboundView21.setAspectRatio(1.7777778f);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView21.setOnPlayClickListener(onPlayClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView4.setOnClickListener(deckCardSelectClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView21.setImageSize(imageSize);
        }
        // Runs the nested bindings now, so that the values pushed above show up in this same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): onPlayClickListener
        flag 1 (0x2L): onCardClickListener
        flag 2 (0x4L): card
        flag 3 (0x8L): deckCardSelectClickListener
        flag 4 (0x10L): imageSize
        flag 5 (0x20L): transmissionHandlers
        flag 6 (0x40L): null
        flag 7 (0x80L): card.isPresentationArticle
        flag 8 (0x100L): card.isPresentationArticle
    flag mapping end*/
}
