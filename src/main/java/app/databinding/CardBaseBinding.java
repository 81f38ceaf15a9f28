/*
 * Abstract base for card bindings. It holds the nullable card model and passes zero observable
 * field slots to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardBaseBinding extends ViewDataBinding {

    @Nullable
    public ViewModelCard card;

    public CardBaseBinding(@NonNull final View root, @NonNull final Object component) {
        super(component, root, 0);
    }
}
