/*
 * Binds a card to the dummy live layout, a FrameLayout root that wraps a LinearLayout holding the
 * title. The card setter and the card's observable background color each set a dirty bit, and
 * executeBindings writes the title, the row gravity and the LinearLayout background. The color
 * field is registered as local field 0, so setting it alone re-runs the pass and updates only the
 * background.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardLiveDummyBindingImpl extends AppUiListItemCardLiveDummyBinding {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Three slots: index 0 is the FrameLayout root, 1 is the LinearLayout and 2 is the title
     * TextView.
     */
    public AppUiListItemCardLiveDummyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardLiveDummyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.broadcastTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 means the color changed, 0x2 means the card changed and 0x4 means
                // full refresh. Every mask in executeBindings includes 0x4, so the first pass
                // writes all views.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Card is the only variable; any other id returns false so the caller knows it was not
        // applied.
        if (BR.card == variableId) {
            setCard((ViewModelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x2 falls in both the 0x7 and 0x6 masks, so a new card refreshes the title,
            // gravity and background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardBackgroundColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardBackgroundColor(androidx.databinding.ObservableField<java.lang.String> CardBackgroundColor, int fieldId) {
        // ObservableField.set notifies with BR._all, so each set marks bit 0x1 and triggers a
        // background-only pass.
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
        // The bits are copied and cleared under the lock, so changes made during the pass schedule
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        int CardHeaderTitleGravity = 0;
        androidx.databinding.ObservableField<java.lang.String> CardBackgroundColor = null;
        java.lang.String CardTitle = null;
        java.lang.String CardBackgroundColorGet = null;
        boolean CardBackgroundColorGetBackgroundColorNotNull = false;
        java.lang.Object BackgroundColor = null;

        // 0x7 includes the color-only bit, so the color is re-read on every pass, while the title
        // and gravity are read only when 0x6 matches.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null card the gravity stays 0 and the title null.
                if (card != null) {
                    // read card.headerTitleGravity
                    CardHeaderTitleGravity = card.getHeaderTitleGravity();
                    // read card.title
                    CardTitle = card.getTitle();
                }
            }

                // read card.backgroundColor
                CardBackgroundColor = (card != null ? card.getBackgroundColor() : null);

                // Registers the current card's color field as local field 0; a null field removes
                // the earlier registration.
                updateRegistration(0, CardBackgroundColor);


                // read card.backgroundColor.get()
                CardBackgroundColorGet = (CardBackgroundColor != null ? CardBackgroundColor.get() : null);


                // read card.backgroundColor.get() != null
                CardBackgroundColorGetBackgroundColorNotNull = ((CardBackgroundColorGet) != (null));
            // 0x10 marks a non-null color and 0x8 a null one; the value chosen below uses the same
            // boolean.
            if((dirtyFlags & 0x7L) != 0) {
                if(CardBackgroundColorGetBackgroundColorNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read card.backgroundColor.get() != null ? card.backgroundColor.get() : @color/app_background
                BackgroundColor = CardBackgroundColorGetBackgroundColorNotNull ? CardBackgroundColorGet : java.lang.Integer.valueOf(getColorFromResource(mboundView1, R.color.app_background));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcastTitle, CardTitle);
            // The gravity integer is applied to the LinearLayout, so it positions the title inside
            // that row.
            this.mboundView1.setGravity(CardHeaderTitleGravity);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // The background goes on the inner LinearLayout, not on the FrameLayout root.
                fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setBackgroundColor(this.mboundView1, BackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
