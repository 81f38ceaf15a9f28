/*
 * Binds a card and a click listener onto an overlay made of a root ConstraintLayout, a text view
 * and a play icon. Each setter stores its value, sets its own bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose inputs changed. The text, its visibility and the root background all follow
 * card.playNavigator.title, while the listener goes to both the root and the icon.
 */
package fi.melrivia.areena.shared.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class ContinueButtonOverlayBindingImpl extends ContinueButtonOverlayBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every bound view is found through its binding tag rather than through an
        // id.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ContinueButtonOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: slot 0 is the root layout, 1 the continue text and
        // 2 the play icon, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContinueButtonOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clears the tags used to locate the views; setRootTag then ties this binding to the root
        // view.
        this.continueText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playIconBottomRight.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 2 alone matches both the 0x6 and 0x5 masks in
                // executeBindings, so it forces the card branch and the listener branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means a rebind was requested but has not run yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // ignored.
        boolean variableSet = true;
        if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((ViewModelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnPlayClickListener(@Nullable View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 1 reaches only the card-driven views; the click listeners are not rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observable fields are tracked and
        // nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setter running during
            // this pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        ViewModelCard card = mCard;
        String continueButtonMenuItemCardTitle = null;
        boolean bindingTitleMissing = false;
        boolean cardPlayNavigatorTitleNotNull = false;
        Drawable continueButtonBackgroundCardTitleNotNullContinueTextAndroidDrawableContinueButtonBackgroundDrawable = null;
        AppUiMenuChildNavigator cardPlayNavigator = null;
        String cardPlayNavigatorTitle = null;

        // Runs when the card changed or a full rebind is pending. Example: a card whose
        // playNavigator title is "Continue" gives that text, bindingTitleMissing false and the
        // background drawable; a null card, navigator or title gives null text, a gone text view
        // and no background.
        if ((dirtyFlags & 0x6L) != 0) {


                if (card != null) {
                    // read card.playNavigator
                    cardPlayNavigator = card.getPlayNavigator();
                }


                if (cardPlayNavigator != null) {
                    // read card.playNavigator.title
                    cardPlayNavigatorTitle = cardPlayNavigator.getTitle();
                }


                // read (card.playNavigator.title) != (null)
                cardPlayNavigatorTitleNotNull = (cardPlayNavigatorTitle) != (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(cardPlayNavigatorTitleNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read !((card.playNavigator.title) != (null))
                bindingTitleMissing = !(cardPlayNavigatorTitleNotNull);
                if(cardPlayNavigatorTitleNotNull) {
                        continueButtonMenuItemCardTitle = cardPlayNavigatorTitle;
                }


                // read (card.playNavigator.title) != (null) ? @drawable/continue_button_background : null
                continueButtonBackgroundCardTitleNotNullContinueTextAndroidDrawableContinueButtonBackgroundDrawable = ((cardPlayNavigatorTitleNotNull) ? (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.continue_button_background)) : (null));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Same mask as the computation above, so these three views are touched only when their
            // values were recomputed.
            TextViewBindingAdapter.setText(this.continueText, continueButtonMenuItemCardTitle);
            ViewBindingAdapters.setIsGone(this.continueText, bindingTitleMissing);
            ViewBindingAdapter.setBackground(this.mboundView0, continueButtonBackgroundCardTitleNotNullContinueTextAndroidDrawableContinueButtonBackgroundDrawable);
        }
        // 0x5 is bit 0 plus the full-rebind bit; a null listener is passed on to both views as is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(onPlayClickListener);
            this.playIconBottomRight.setOnClickListener(onPlayClickListener);
        }
    }
    // bit 0: onPlayClickListener, bit 1: card, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
