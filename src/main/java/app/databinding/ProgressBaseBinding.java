/*
 * Abstract base for progress bindings. It holds the progress bar and the variable fields that
 * subclasses read when they rebind, and it declares abstract setters for the view model and the
 * playing flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    public boolean isPlaying;
    public boolean isVisible;
    public MiniPlayerViewModel viewModel;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressBaseBinding(Object _bindingComponent, View _root,
            ProgressBar progressBar) {
        // Two observable slots are reserved; a subclass uses them for the duration and position
        // flows.
        super(_bindingComponent, _root, 2);
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable MiniPlayerViewModel viewModel);

    public abstract void setIsPlaying(boolean isPlaying);

}
