/*
 * Base binding for a layout with one progress bar. It passes the bar to the loading spinner
 * superclass with zero observed field slots and keeps its own reference to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding {

    public final ProgressBar progressBar;

    public ProgressBarBinding(Object bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, 0, progressBar);
        this.progressBar = progressBar;
    }
}
