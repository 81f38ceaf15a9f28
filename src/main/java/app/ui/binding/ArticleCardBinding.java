/*
 * Binds a card view model onto an article card made of three included sub-bindings (body, image
 * and badge count) and a standalone image view. Each setter stores its value, sets one dirty bit,
 * notifies the property id and requests a rebind. executeBindings later takes and clears the bits
 * under the lock, pushes only the changed values into views and child bindings, then runs the
 * children's own pending bindings. invalidateAll marks the whole tree for a full pass, and the
 * constructor calls it so the first pass binds everything.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

public final class ArticleCardBinding extends fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumGridBroadcastDeckBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the bindings array size. Each setIncludes entry names the container
        // index holding an include and the array index its binding lands in; for example,
        // app_ui_item_body inside bindings[1] becomes bindings[7].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            1,
            new String[] {"app_ui_item_body"},
            new int[] {7},
            new int[] {com.yle.webtv.R.layout.app_ui_item_body});
        sIncludes.setIncludes(
            2,
            new String[] {"app_ui_item_image"},
            new int[] {5},
            new int[] {com.yle.webtv.R.layout.app_ui_item_image});
        sIncludes.setIncludes(
            3,
            new String[] {"badge_count"},
            new int[] {6},
            new int[] {com.yle.webtv.R.layout.badge_count});
        sViewsWithIds = new SparseIntArray();
        // image_frame has an id but no binding expression, so mapBindings finds it by id and
        // stores it at index 8.
        sViewsWithIds.put(com.yle.webtv.R.id.image_frame, 8);
    }
    // views
    public final FrameCardBinding mboundView7;
    public final ItemImageBinding mboundView5;
    public final FrameTextBinding mboundView6;
    public final android.widget.ImageView mboundView4;

    public ArticleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 9-slot array; the private
        // constructor's casts depend on the index layout declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ArticleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (RelativeLayout) bindings[8]
            );
        // the image frame only has an id and is not bound
        RelativeLayout imageFrame = (RelativeLayout) bindings[8];
        // Clearing a tag removes the marker mapBindings used to locate that view.
        this.content.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView7 = (FrameCardBinding) bindings[7];
        if (this.mboundView7 != null) {
            // Registering an included binding as contained routes its rebind requests through this
            // binding, so both refresh in one pass.
            setContainedBinding(this.mboundView7);
        }
        ((FrameLayout) bindings[2]).setTag(null);
        this.mboundView5 = (ItemImageBinding) bindings[5];
        if (this.mboundView5 != null) {
            setContainedBinding(this.mboundView5);
        }
        ((FrameLayout) bindings[3]).setTag(null);
        this.mboundView6 = (FrameTextBinding) bindings[6];
        if (this.mboundView6 != null) {
            setContainedBinding(this.mboundView6);
        }
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later; invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits collapse into 0x40. Every mask in
                // executeBindings includes 0x40, so the next pass rebinds every view once.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so a full refresh also reaches the included layouts.
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any of the three children has unapplied
            // changes, stopping at the first one found.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable field is ever registered here, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Dispatches a numeric variable id to the matching field and returns false for ids this
        // layout does not use. For example, id 9 goes to setCard, which sets bit 0x4.
        boolean variableSet = true;
            if (69 == variableId) {
                // Id 69 performs setOnPlayClickListener's steps inline rather than calling it.
                this.mOnPlayClickListener = (View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(69);
                super.requestRebind();
            }
            else if (55 == variableId) {
                setOnCardClickListener((android.view.View.OnClickListener) variable);
            }
            else if (9 == variableId) {
                setCard((ViewModelCard) variable);
            }
            else if (14 == variableId) {
                setDeckCardSelectClickListener((android.view.View.OnClickListener) variable);
            }
            else if (30 == variableId) {
                setImageSize((String) variable);
            }
            else if (109 == variableId) {
                // Id 109 only stores the list: it sets no dirty bit and requests no rebind, and
                // executeBindings reads no such list.
                this.mTransmissionHandlers = (List) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public final void setOnPlayClickListener(android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public final void setTransmissionHandlers(List<android.view.View.OnClickListener> TransmissionHandlers) {
        this.mTransmissionHandlers = TransmissionHandlers;
    }
    public final void setCard(ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public final void setDeckCardSelectClickListener(android.view.View.OnClickListener CardClickListener) {
        this.mDeckCardSelectClickListener = CardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Stores the text that executeBindings later passes to the image child's setText under bit
     * 0x10.
     */
    public final void setImageSize(String Title) {
        this.mImageSize = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public final void setOnCardClickListener(android.view.View.OnClickListener ImageClickListener) {
        this.mOnCardClickListener = ImageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter running during this pass sets
        // a fresh bit and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mOnPlayClickListener;
        // imageClickListener
        android.view.View.OnClickListener imageClickListener = mOnCardClickListener;
        // card
        ViewModelCard card = mCard;
        // cardClickListener
        android.view.View.OnClickListener cardClickListener = mDeckCardSelectClickListener;
        // title
        String title = mImageSize;
        // card != null ? card.getLabels() : null
        Labels cardJavaLangObjectNullFiYleAreenaAppuiModelLabels = null;
        // card.presentationArticle ? @color/article_card_background : @color/primary
        int cardPresentationArticleArticle_card_backgroundAndroidColorPrimary = 0;
        // card.labels.badgeCountFormatted
        String cardLabelsBadgeCountFormatted = null;
        // card.presentationArticle
        boolean cardPresentationArticle = false;

        // Card-derived values are read only when bit 0x4 (card) or 0x40 (full bind) is set. With a
        // null card the defaults stay: not an article, no labels and null badge text.
        if ((dirtyFlags & 0x44L) != 0) {
                if (card != null) {
                    // read card.presentationArticle
                    cardPresentationArticle = card.isPresentationArticle();
                    // read card.labels
                    cardJavaLangObjectNullFiYleAreenaAppuiModelLabels = card.getLabels();
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (cardPresentationArticle) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Worked example: a card whose isPresentationArticle() returns true gets
                // article_card_background, while a null card or a false result gets primary. The
                // colour is resolved through the content view's resources.
                cardPresentationArticleArticle_card_backgroundAndroidColorPrimary = getColorFromResource(this.content,
                        cardPresentationArticle ? com.yle.webtv.R.color.article_card_background : com.yle.webtv.R.color.primary);
                // Null labels leave the badge text null, and that null is still passed to the
                // badge child's setText.
                if (cardJavaLangObjectNullFiYleAreenaAppuiModelLabels != null) {
                    // read card.labels.badgeCountFormatted
                    cardLabelsBadgeCountFormatted = cardJavaLangObjectNullFiYleAreenaAppuiModelLabels.getBadgeCountFormatted();
                }
        }

        // The background, both card-consuming children and the badge text update under the same
        // mask, so they always reflect the same card.
        if ((dirtyFlags & 0x44L) != 0) {
            this.content.setBackground(new ColorDrawable(cardPresentationArticleArticle_card_backgroundAndroidColorPrimary));
            this.mboundView7.setCard(card);
            this.mboundView5.setCard(card);
            this.mboundView6.setText(cardLabelsBadgeCountFormatted);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The bit 0x2 listener is set on the whole content view.
            this.content.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // A fixed aspect ratio is applied only on a full bind, because no setter sets bit
            // 0x40.
            this.mboundView5.setAspectRatio(1.7777778F);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView5.setText(title);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The bit 0x1 play listener is handed to the image child rather than set on a view
            // here.
            this.mboundView5.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The bit 0x8 listener goes on the standalone image view at index 4.
            this.mboundView4.setOnClickListener(cardClickListener);
        }
        // The children run their own pending bindings only after every value above is pushed into
        // them, so they bind against the new values in this same pass.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
    }
    // dirty flags: 0x1 clickListener, 0x2 imageClickListener, 0x4 card, 0x8 cardClickListener,
    // 0x10 title, 0x40 initial bind, 0x80/0x100 background colour choice
    public long mDirtyFlags = 0xffffffffffffffffL;
}
