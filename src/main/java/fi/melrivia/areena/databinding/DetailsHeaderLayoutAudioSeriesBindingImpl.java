/*
 * Fills an audio-series details header from one card model and a set of click listeners. Each
 * setter stores its value and sets one bit in mDirtyFlags under the instance lock, then asks for a
 * rebind. The library later calls executeBindings, which takes and clears those bits and updates
 * only the views whose masks they hit. The card drives the header image, the description text and
 * its links, the duration label, and whether the description, duration, geo-restriction button and
 * play button are shown. Most of the listeners are attached to buttons or the small title.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

public class DetailsHeaderLayoutAudioSeriesBindingImpl extends DetailsHeaderLayoutAudioSeriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_details_audio_background, 7);
        sViewsWithIds.put(R.id.fragment_details_color_overlay, 8);
        sViewsWithIds.put(R.id.fragment_details_large_title, 9);
        sViewsWithIds.put(R.id.fragment_details_restriction_group, 10);
        sViewsWithIds.put(R.id.fragment_details_controls_bottom_barrier, 11);
    }
    /**
     * The root ConstraintLayout sits in slot 0 and has no field in the base class, so it is kept
     * here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailsHeaderLayoutAudioSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 12-slot array, so valid indexes
        // are 0 to 11 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DetailsHeaderLayoutAudioSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must be passed in the base constructor's parameter order, because a slot in
        // the wrong position would be cast to the wrong view type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (fi.melrivia.areena.ui.view.ExpandableTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags that marked these views for mapping are cleared, and setRootTag then links the
        // root view back to this binding.
        this.fragmentDetailsCollapsingImage.setTag(null);
        this.fragmentDetailsDescription.setTag(null);
        this.fragmentDetailsDurationText.setTag(null);
        this.fragmentDetailsGeoRestrictedButton.setTag(null);
        this.fragmentDetailsPlayButton.setTag(null);
        this.fragmentDetailsSmallTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flagging everything here makes the first executeBindings push every value, including the
        // null defaults, into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 rather than OR-ing it in, which replaces any pending bits. Every
                // mask in executeBindings includes 0x80, so every bound view is rewritten on the
                // next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter ran after the last executeBindings; the read takes
            // the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (69 == variableId) {
            setOnClickNotificationButton((android.view.View.OnClickListener) variable);
        }
        else if (72 == variableId) {
            setOnClickSeriesLabel((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setHasNotification((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setIsSeriesView((java.lang.Boolean) variable);
        }
        else if (85 == variableId) {
            setOnStartPortabilityIdentificationClickListener((android.view.View.OnClickListener) variable);
        }
        else if (70 == variableId) {
            setOnClickPlay((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        // Nothing is written to the views here. The bit and the notify id 9 match the id
        // setVariable accepts, and the views change only when executeBindings runs.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setOnClickNotificationButton(@Nullable android.view.View.OnClickListener OnClickNotificationButton) {
        this.mOnClickNotificationButton = OnClickNotificationButton;
    }
    @Override
    public void setOnClickSeriesLabel(@Nullable android.view.View.OnClickListener OnClickSeriesLabel) {
        // Each rebinding setter follows the same pattern: store the value, set the bit shown for
        // it in the flag mapping, notify with its variable id, request a rebind.
        this.mOnClickSeriesLabel = OnClickSeriesLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setHasNotification(@Nullable java.lang.Boolean HasNotification) {
        this.mHasNotification = HasNotification;
    }
    @Override
    public void setIsSeriesView(@Nullable java.lang.Boolean IsSeriesView) {
        this.mIsSeriesView = IsSeriesView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setOnStartPortabilityIdentificationClickListener(@Nullable android.view.View.OnClickListener OnStartPortabilityIdentificationClickListener) {
        this.mOnStartPortabilityIdentificationClickListener = OnStartPortabilityIdentificationClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setOnClickPlay(@Nullable android.view.View.OnClickListener OnClickPlay) {
        this.mOnClickPlay = OnClickPlay;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one set of values even if
        // setters run concurrently.
        fi.melrivia.areena.appui.model.ViewModelCard Card = mCard;
        android.view.View.OnClickListener onClickSeriesLabel = mOnClickSeriesLabel;
        java.lang.Boolean isSeriesView = mIsSeriesView;
        android.view.View.OnClickListener onStartPortabilityIdentificationClickListener = mOnStartPortabilityIdentificationClickListener;
        android.view.View.OnClickListener onClickPlay = mOnClickPlay;
        java.util.List<fi.melrivia.areena.appui.model.AppUiMenuChildNavigator> cardExternalLinks = null;
        boolean cardIsPresentationLink = false;
        java.lang.String cardDescription = null;
        boolean utilsInstanceIsNullOrEmptyCardDescription = false;
        java.lang.String cardAvailabilityDescription = null;
        boolean cardIsNotGeoRestrictedAndUserInEU = false;
        java.lang.String cardFormattedDuration = null;
        fi.melrivia.areena.model.Image cardImage = null;
        boolean cardFormattedDurationIsNull = false;

        if ((dirtyFlags & 0x81L) != 0) {
            boolean cardIsGeoRestrictedAndUserInEU = false;
            // With a null card every value keeps its default: no links, not a presentation link,
            // not geo-restricted, and null description, duration and image.
            if (Card != null) {
                cardExternalLinks = Card.getLinks();
                cardIsPresentationLink = Card.isPresentationLink();
                cardDescription = Card.getDescription();
                cardAvailabilityDescription = Card.getAvailabilityDescription();
                cardIsGeoRestrictedAndUserInEU = Card.isGeoRestrictedAndUserInEU();
                cardFormattedDuration = Card.getFormattedDuration();
                cardImage = Card.getImage();
            }
            // The derived bits 0x400 to 0x800 go only into the local dirtyFlags. They decide which
            // lazily computed values below are evaluated and are never stored back.
            if((dirtyFlags & 0x81L) != 0) {
                if(cardIsPresentationLink) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            utilsInstanceIsNullOrEmptyCardDescription = fi.melrivia.areena.util.Utils.INSTANCE.isNullOrEmpty(cardDescription);
            // Inverted because it feeds setIsGone: the geo-restriction button is visible only when
            // the card reports geo-restricted and user in EU, so a null card hides it.
            cardIsNotGeoRestrictedAndUserInEU = !cardIsGeoRestrictedAndUserInEU;
            cardFormattedDurationIsNull = cardFormattedDuration == null;
            if((dirtyFlags & 0x81L) != 0) {
                if(utilsInstanceIsNullOrEmptyCardDescription) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // safeUnbox turns a null Boolean into false, so an unset isSeriesView makes the
        // description non-toggleable.
        boolean isSeriesViewSafeUnbox = (dirtyFlags & 0x90L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(isSeriesView) : false;
        // only read when the description is empty
        boolean utilsInstanceIsNullOrEmptyCardAvailabilityDescription = (dirtyFlags & 0x200L) != 0 ? fi.melrivia.areena.util.Utils.INSTANCE.isNullOrEmpty(cardAvailabilityDescription) : false;
        // only read when the card is not a presentation link
        boolean cardHasNoPlayNavigator = (dirtyFlags & 0x400L) != 0 ? !((Card != null) ? Card.getHasPlayNavigator() : false) : false;

        boolean descriptionGone = false;
        boolean playButtonGone = false;
        if ((dirtyFlags & 0x81L) != 0) {
            // Example: an empty description with availability text "x" sets 0x200, the
            // availability check is false, so the description stays visible and shows the preview
            // text. A non-empty description never sets 0x200, so this is false.
            descriptionGone = utilsInstanceIsNullOrEmptyCardDescription && utilsInstanceIsNullOrEmptyCardAvailabilityDescription;
            // A presentation link always hides the play button. Otherwise it hides when the card
            // has no play navigator. A null card sets 0x400, skips getHasPlayNavigator, and yields
            // !false, which hides the button.
            playButtonGone = cardIsPresentationLink ? true : cardHasNoPlayNavigator;
        }

        if ((dirtyFlags & 0x81L) != 0) {
            // The description widget gets its links, preview text and main text together each time
            // the card changes, so all three always come from the same card.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.fragmentDetailsCollapsingImage, cardImage, "xhuge", null, null);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsDescription, descriptionGone);
            this.fragmentDetailsDescription.setLinks(cardExternalLinks);
            this.fragmentDetailsDescription.setPreviewText(cardAvailabilityDescription);
            this.fragmentDetailsDescription.setText(cardDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentDetailsDurationText, cardFormattedDuration);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsDurationText, cardFormattedDurationIsNull);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsGeoRestrictedButton, cardIsNotGeoRestrictedAndUserInEU);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsPlayButton, playButtonGone);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Each later block tests its own bit plus 0x80. For example, after only setOnClickPlay
            // the bits are 0x40, and only the 0xc0 block runs.
            this.fragmentDetailsDescription.setIsToggleable(isSeriesViewSafeUnbox);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.fragmentDetailsGeoRestrictedButton.setOnClickListener(onStartPortabilityIdentificationClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.fragmentDetailsPlayButton.setOnClickListener(onClickPlay);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.fragmentDetailsSmallTitle.setOnClickListener(onClickSeriesLabel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false fits the zero local field count passed to the base constructor: no
        // observable fields are tracked, so nothing triggers a rebind here.
        return false;
    }

    /**
     * The all-ones start value never lasts, because the constructor's invalidateAll overwrites it
     * with 0x80. All reads and writes happen under the instance lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): onClickNotificationButton
        flag 2 (0x4L): onClickSeriesLabel
        flag 3 (0x8L): hasNotification
        flag 4 (0x10L): isSeriesView
        flag 5 (0x20L): onStartPortabilityIdentificationClickListener
        flag 6 (0x40L): onClickPlay
        flag 7 (0x80L): null
        flag 8 (0x100L): card.description is not empty
        flag 9 (0x200L): card.description is empty
        flag 10 (0x400L): card is not a presentation link
        flag 11 (0x800L): card is a presentation link
    flag mapping end*/
}
