/*
 * Abstract data-binding base for a layout with one ProgressBar; it reserves two observable
 * local-field slots, keeps the current and next transmissions in public fields, and leaves the
 * card and transmission setters to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class ProgressTransmissionBinding extends ViewDataBinding {
    public AppUiTransmission nextTransmission;
    public AppUiTransmission transmission;
    public final ProgressBar progress;
    public ProgressTransmissionBinding(Object bindingComponent, View root
        , ProgressBar progress
    ) {
        super(bindingComponent, root, 2);
        this.progress = progress;
    }
    public abstract void setCard(ViewModelCard v2);
    public abstract void setNextTransmission(AppUiTransmission v2);
    public abstract void setTransmission(AppUiTransmission v2);
}
