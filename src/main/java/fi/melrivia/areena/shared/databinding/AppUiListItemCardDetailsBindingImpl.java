/*
 * Binds a card view model and a control click listener onto a list-item layout: a root linear
 * layout holding a title, a description, a navigators view and two included child bindings.
 * Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and pushes only the values whose bits are set. The card's
 * isInUserQueue observable is registered as local field 0, so toggling it sets bit 0x1 through
 * onFieldChange. Lifecycle owner, invalidation and pending-binding checks are passed on to both
 * included bindings.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

@SuppressWarnings("unchecked")
public class AppUiListItemCardDetailsBindingImpl extends AppUiListItemCardDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the count passed to mapBindings; each include maps a layout tag found
        // under view index 0 or 1 to the binding slot (6 or 5) where mapBindings stores the
        // included binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"availability_row_wide"},
            new int[] {6},
            new int[] {R.layout.availability_row_wide});
        sIncludes.setIncludes(1, 
            new String[] {"controls"},
            new int[] {5},
            new int[] {R.layout.controls});
        sViewsWithIds = null;
    }
    /**
     * Slot 0 is the root; slots 1, 2 and 4 are plain views, and slots 5 and 6 are included
     * bindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final app.ui.binding.CardLabelBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final fi.melrivia.areena.shared.databinding.ControlsBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final fi.melrivia.areena.ui.view.NavigatorsView mboundView4;

    public AppUiListItemCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 7-entry array by binding tag; the
        // private constructor then picks its views out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count and must match the single observable registered at index
        // 0 in executeBindings; slot 3 becomes the inherited description view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        // Tags were used only to locate views during mapBindings, so they are cleared once each
        // view is captured.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (app.ui.binding.CardLabelBinding) bindings[6];
        // Linking the included binding lets its pending bindings run with this one's.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (fi.melrivia.areena.shared.databinding.ControlsBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (fi.melrivia.areena.ui.view.NavigatorsView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, overwriting the all-ones value the field initializer gave mDirtyFlags, so
        // the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x8 falls inside every mask executeBindings tests,
                // so any bits it replaces are covered anyway.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then each included binding, so pending work
            // in a child also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.onControlClickListener == variableId) {
            setOnControlClickListener((androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener) variable);
        }
        else {
            // Unknown ids are reported as unhandled rather than ignored silently.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read title, description, navigators, operators and
            // the queue flag from the new card.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setOnControlClickListener(@Nullable androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener OnControlClickListener) {
        this.mOnControlClickListener = OnControlClickListener;
        synchronized(this) {
            // Bit 0x4 only re-pushes the listener to the controls binding; card-derived views are
            // left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onControlClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings keep their own lifecycle owner, so it is passed down to each.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardIsInUserQueue((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardIsInUserQueue(androidx.databinding.ObservableBoolean CardIsInUserQueue, int fieldId) {
        // Only a change to the whole observable, which an ObservableBoolean reports for set, marks
        // bit 0x1; a true result tells the base class the change is relevant.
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
            // Flags are copied and cleared together, so a setter called during binding sets fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<fi.melrivia.areena.appui.model.AppUiMenuChildNavigator> cardNavigators = null;
        java.lang.String cardTitle = null;
        java.lang.String cardDescription = null;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        boolean cardIsInUserQueueGet = false;
        androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener onControlClickListener = mOnControlClickListener;
        java.util.List<fi.melrivia.areena.appui.model.AppUiMenuChild> operatorsAndActivatorsWithoutFunctionality = null;
        androidx.databinding.ObservableBoolean cardIsInUserQueue = null;

        // Mask 0xb is 0x8 | 0x2 | 0x1. For dirtyFlags 0x1 (queue toggled only), 0x1 & 0xa is 0, so
        // title, description, navigators and operators are not re-read, but the queue value is.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                if (card != null) {
                    // read card.navigators
                    cardNavigators = card.getNavigators();
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.description
                    cardDescription = card.getDescription();
                    // read card.getOperatorsAndActivatorsWithoutFunctionality("login", "toggle-reminder")
                    operatorsAndActivatorsWithoutFunctionality = card.getOperatorsAndActivatorsWithoutFunctionality("login", "toggle-reminder");
                }
            }

                if (card != null) {
                    // read card.isInUserQueue
                    cardIsInUserQueue = card.isInUserQueue();
                }
                // Runs whenever card or queue bits are set; registering the current card's
                // observable (or null when there is no card) stops listening to a previous card's
                // one.
                updateRegistration(0, cardIsInUserQueue);


                // Defaults to false when there is no card or no observable.
                if (cardIsInUserQueue != null) {
                    // read card.isInUserQueue.get()
                    cardIsInUserQueueGet = cardIsInUserQueue.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, cardDescription);
            this.mboundView01.setCard(card);
            this.mboundView11.setOperatorsAndActivators(operatorsAndActivatorsWithoutFunctionality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cardTitle);
            // The last argument is passed as null.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setNavigators(this.mboundView4, cardNavigators, null);
        }
        // Mask 0xc is 0x8 | 0x4; for dirtyFlags 0x2 (new card), 0x2 & 0xc is 0, so the listener is
        // not re-set.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView11.setOnControlClickListener(onControlClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView11.setIsInUserQueue(cardIsInUserQueueGet);
        }
        // The included bindings run their own pending bindings after this binding has pushed their
        // new values.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card.isInUserQueue
        flag 1 (0x2L): card
        flag 2 (0x4L): onControlClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
