/*
 * Binds a card and a click listener onto a continue button made of a root ConstraintLayout, a
 * title text and an image. The title comes from the card's play navigator. When the title exists
 * it is shown over a background drawable; when it is null the title is hidden and the background
 * cleared. The same click listener goes on both the root and the image. The dirty-bit flow is the
 * same as the other bindings: setters mark bits, and executeBindings consumes them.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;

public final class ContinueButtonBinding extends CardBinding   {

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ContinueButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root layout, the title and the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ContinueButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent
            );
        this.titleView.setTag(null);
        // The root is kept as its own field because it receives both the background and the click
        // listener.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, included in both masks 0x6 and 0x5.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
            // Id 69 sets the click listener and id 9 sets the card. Other ids return false.
            if (69 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else if (9 == variableId) {
                setCard((ViewModelCard) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public final void setCard(ViewModelCard Card) {
        this.card = Card;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so only the two setters schedule rebinds.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        ViewModelCard card = this.card;
        String titleCard = null;
        boolean titleCardPlayNavigatorGetTitleNull = false;
        Drawable rootLayoutGetContextDrawableContinue_button_background = null;
        AppUiMenuChildNavigator playNavigator = null;

        // Runs when the card changed (0x2) or on a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                if (card != null) {
                    // read card.getPlayNavigator()
                    playNavigator = card.getPlayNavigator();
                }

                // A null card or navigator leaves the title null, which hides it and drops the
                // background.
                if (playNavigator != null) {
                    titleCard = playNavigator.getTitle();
                }

                boolean hasTitle = titleCard != null;
                if (titleCard == null) {
                    titleCardPlayNavigatorGetTitleNull = true;
                }

                if ((dirtyFlags & 0x6L) != 0) {
                    if (hasTitle) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // the background is only set while a title is shown
                rootLayoutGetContextDrawableContinue_button_background = hasTitle ? androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.continue_button_background) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleCard);
            // Example: a title "Resume" is shown with the background; a null title is hidden and
            // the root background is set to null.
            BindingAdaptersKt.setGone(this.titleView, titleCardPlayNavigatorGetTitleNull);
            this.rootLayout.setBackground(rootLayoutGetContextDrawableContinue_button_background);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only for a listener change or a full refresh. A null listener clears clicks on
            // both views.
            this.rootLayout.setOnClickListener(clickListener);
            this.imageView.setOnClickListener(clickListener);
        }
    }
}
