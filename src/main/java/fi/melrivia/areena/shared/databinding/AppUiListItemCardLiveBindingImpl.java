/*
 * Binds a live-broadcast card to a six-view row. The root ConstraintLayout gets the click
 * listener, long-click listener and background color, and its five children show the title,
 * service name, start time, play icon and live progress. Each setter stores a variable, ORs a bit
 * into mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears those bits, derives extra branch bits from the card's state, and writes only the views
 * whose masks match. The card's observable background color is registered as local field 0, so
 * setting it re-runs the pass with bit 0x1 without another setCard call.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardLiveBindingImpl extends AppUiListItemCardLiveBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views that are looked
     * up only by id, so mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills six slots: index 0 is the root ConstraintLayout, and indexes 1 to 5 are
     * the children cast in the private constructor.
     */
    public AppUiListItemCardLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount of 1 reserves one observable slot, index 0, which executeBindings
        // uses for the card's background color field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the binding tags once the views are captured gives the tags back to ordinary
        // use by the app.
        this.broadcastTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playIcon.setTag(null);
        this.progress.setTag(null);
        this.service.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
        // The first bind is scheduled here, so a new instance fills every view even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit, and every mask tested in executeBindings includes
                // it. The other input bits are 0x1 for a background-color change, 0x2 for the card
                // click listener, 0x4 for the card and 0x8 for the long-click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the card click, card and long-click setters mark dirty bits and request a rebind.
        // The operator listener, image size, play listener and centering setters only store their
        // field, and executeBindings reads none of those fields.
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((ViewModelCard) variable);
        }
        else if (BR.onLongClickListener == variableId) {
            setOnLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.operatorClickListener == variableId) {
            setOperatorClickListener((androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((java.lang.String) variable);
        }
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.isCentered == variableId) {
            setIsCentered((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which matches only the 0x102 mask, so the next pass reapplies the root click
     * listener and nothing else.
     */
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which falls inside the 0x10d, 0x104, 0x10c and 0x105 masks. One card change
     * therefore refreshes the texts, play icon, progress, long-click listener and background.
     */
    public void setCard(@Nullable ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8. The listener is still applied only when the card has a details card; otherwise
     * the root receives null.
     */
    public void setOnLongClickListener(@Nullable android.view.View.OnLongClickListener OnLongClickListener) {
        this.mOnLongClickListener = OnLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onLongClickListener);
        super.requestRebind();
    }
    public void setOperatorClickListener(@Nullable androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener OperatorClickListener) {
        this.mOperatorClickListener = OperatorClickListener;
    }
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
    }
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
    }
    public void setIsCentered(boolean IsCentered) {
        this.mIsCentered = IsCentered;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the background-color ObservableField that executeBindings
                // registers, so its notifications arrive here with localFieldId 0.
                return onChangeCardBackgroundColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardBackgroundColor(androidx.databinding.ObservableField<java.lang.String> CardBackgroundColor, int fieldId) {
        // ObservableField.set notifies with BR._all, so every set of the color reaches this branch
        // and marks bit 0x1. Other field ids do not trigger a rebind.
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
        // Taking and zeroing the bits under the lock means that a setter running during this pass
        // sets fresh bits and causes another pass, instead of having its change wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnCardClickListener = mOnCardClickListener;
        java.lang.String CardAvailabilityStartFormatted = null;
        fi.melrivia.areena.appui.model.ViewModelCard Card = mCard;
        java.lang.String CardCurrentTransmissionOrTitle = null;
        int CardLiveProgress = 0;
        java.lang.String CardBackgroundColorGet = null;
        boolean CardBackgroundColorNull = false;
        boolean CardBackgroundColorNotNull = false;
        boolean IsNotOndemandCurrent = false;
        android.view.View.OnLongClickListener OnLongClickListener = mOnLongClickListener;
        androidx.databinding.ObservableField<java.lang.String> CardBackgroundColor = null;
        java.lang.String CardId = null;
        android.graphics.drawable.Drawable PlayIconDrawable = null;
        boolean IsOndemandCurrent = false;
        java.lang.String CardBroadcastService = null;
        boolean CardIsOndemandUpcoming = false;
        boolean CardDetailsCardDetailsCardNull = false;
        boolean PlayIconIsGone = false;
        int CardIdDefaultBackgroundTransparent = 0;
        boolean ProgressIsInvisible = false;
        java.lang.Object BackgroundColor = null;

        // 0x10d covers the card, long-click, background and full-refresh bits, and every
        // card-derived value below is computed inside it.
        if ((dirtyFlags & 0x10dL) != 0) {
            if ((dirtyFlags & 0x104L) != 0) {
                // When the card is null, the texts stay null, the progress stays 0 and
                // IsOndemandCurrent stays false.
                if (Card != null) {
                    // read card.availabilityStartFormatted
                    CardAvailabilityStartFormatted = Card.getAvailabilityStartFormatted();
                    // read card.ondemandCurrent
                    IsOndemandCurrent = Card.isOndemandCurrent();
                    // read card.liveProgress
                    CardLiveProgress = Card.getLiveProgress();
                    // read card.broadcastService
                    CardBroadcastService = Card.getBroadcastService();
                    // read card.currentTransmissionOrTitle
                    CardCurrentTransmissionOrTitle = Card.getCurrentTransmissionOrTitle();
                }
                // The 0x10000/0x8000 pair records whether the card is currently on demand. 0x8000
                // later gates reading ondemandUpcoming for the upcoming icon.
                if((dirtyFlags & 0x104L) != 0) {
                    if(IsOndemandCurrent) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read !card.ondemandCurrent
                    IsNotOndemandCurrent = !IsOndemandCurrent;
                // The 0x40000/0x20000 pair records the negation. 0x40000 later gates computing
                // whether the play icon is gone.
                if((dirtyFlags & 0x104L) != 0) {
                    if(IsNotOndemandCurrent) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10cL) != 0) {

                    // read card.detailsCard != null
                    CardDetailsCardDetailsCardNull = (Card != null ? Card.getDetailsCard() : null) != null;
                // 0x100000 marks a card with a details card and 0x80000 marks one without. The
                // long-click listener is passed on only in the first case.
                if((dirtyFlags & 0x10cL) != 0) {
                    if(CardDetailsCardDetailsCardNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read card.detailsCard != null ? OnLongClickListener : null
                OnLongClickListener = (CardDetailsCardDetailsCardNull) ? OnLongClickListener : null;
            }
            // The background and progress visibility are recomputed when the card changes, the
            // observable color changes or everything is invalid.
            if ((dirtyFlags & 0x105L) != 0) {

                    // read card.backgroundColor
                    CardBackgroundColor = (Card != null ? Card.getBackgroundColor() : null);

                    // Points local field 0 at the current card's color field, so a later set on it
                    // calls onFieldChange. Passing null, when there is no card or field, removes
                    // the earlier registration.
                    updateRegistration(0, CardBackgroundColor);


                    // read card.backgroundColor.get()
                    CardBackgroundColorGet = (CardBackgroundColor != null ? CardBackgroundColor.get() : null);


                    CardBackgroundColorNull = CardBackgroundColorGet == null;
                    CardBackgroundColorNotNull = CardBackgroundColorGet != null;
                // 0x4000 and 0x2000 split on a null color, and the next pair splits on the same
                // test. A null color therefore sets both 0x4000 and 0x200.
                if((dirtyFlags & 0x105L) != 0) {
                    if(CardBackgroundColorNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x105L) != 0) {
                    if(CardBackgroundColorNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // Either bit means the color is null, so the card id is read only when a fallback
        // background or the progress visibility depends on it.
        if ((dirtyFlags & 0x4200L) != 0) {

                // read card.id
                CardId = ((Card) != (null)) ? Card.getId() : null;
            // Fallback background: a card with an id gets default_background, and one without an
            // id gets transparent.
            if((dirtyFlags & 0x200L) != 0) {
                if((CardId) != null) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }


                // read card.id != null ? @color/default_background : @color/transparent
                CardIdDefaultBackgroundTransparent = getColorFromResource(mboundView0, CardId != null ? R.color.default_background : R.color.transparent);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                // progress is hidden when the card has neither a background color nor an id
                ProgressIsInvisible = CardId == null;
            }
        }
        // Both bits mean the card is not currently on demand, so ondemandUpcoming is read only in
        // that case.
        if ((dirtyFlags & 0x48000L) != 0) {

                // read card.ondemandUpcoming
                CardIsOndemandUpcoming = ((Card) != (null)) ? Card.isOndemandUpcoming() : false;
            if((dirtyFlags & 0x8000L) != 0) {
                if(CardIsOndemandUpcoming) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // An upcoming card that is not current gets the play_icon_epg_uc drawable.
            if ((dirtyFlags & 0x8000L) != 0 && CardIsOndemandUpcoming) {
                PlayIconDrawable = AppCompatResources.getDrawable(playIcon.getContext(), R.drawable.play_icon_epg_uc);
            }
            // A card that is neither current nor upcoming has its icon gone; an upcoming one keeps
            // it.
            if ((dirtyFlags & 0x40000L) != 0) {
                PlayIconIsGone = !CardIsOndemandUpcoming;
            }
        }

        if ((dirtyFlags & 0x105L) != 0) {

                // A non-null color string is passed as is, otherwise the resolved resource color
                // is boxed as an Integer. With no card, the color and id are both null, so the
                // background is transparent and the progress is invisible. A set color always
                // leaves the progress visible.
                BackgroundColor = CardBackgroundColorNotNull ? CardBackgroundColorGet : java.lang.Integer.valueOf(CardIdDefaultBackgroundTransparent);
                ProgressIsInvisible = CardBackgroundColorNull ? ProgressIsInvisible : false;
        }
        else {
                // These defaults are never written to views, because the view updates below are
                // gated by the same 0x105 mask.
                BackgroundColor = null;
                ProgressIsInvisible = false;
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // Worked cases: current gives play_icon_epg and visible; not current but upcoming
            // gives play_icon_epg_uc and visible; neither gives a null drawable and gone. A null
            // card falls in the last case.
            if (IsOndemandCurrent) {
                    PlayIconDrawable = AppCompatResources.getDrawable(playIcon.getContext(), R.drawable.play_icon_epg);
            }
                PlayIconIsGone = IsNotOndemandCurrent ? PlayIconIsGone : false;
        }
        else {
                PlayIconDrawable = null;
                PlayIconIsGone = false;
        }

        if ((dirtyFlags & 0x102L) != 0) {

                this.mboundView0.setOnClickListener(OnCardClickListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcastTitle, CardCurrentTransmissionOrTitle);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playIcon, PlayIconDrawable);
                fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.playIcon, PlayIconIsGone);
                // The progress value comes straight from the card, and it is 0 when the card is
                // null.
                this.progress.setProgress(CardLiveProgress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.service, CardBroadcastService);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, CardAvailabilityStartFormatted);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

                // The listener here is null unless the card has a details card, which clears any
                // earlier listener on the recycled root.
                this.mboundView0.setOnLongClickListener(OnLongClickListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {

                // The background and progress visibility are written together because both depend
                // on whether the color is null.
                fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setBackgroundColor(this.mboundView0, BackgroundColor);
                fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.progress, ProgressIsInvisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
