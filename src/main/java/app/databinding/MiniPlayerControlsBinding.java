/*
 * Abstract binding for the mini-player control strip, exposing its buttons, labels and two nested
 * bindings as final fields assigned once in the constructor. State comes in through abstract
 * setters for one MiniPlayerViewModel and six click listeners, and the matching public fields hold
 * those values for the implementing subclass. The constructor takes 17 view arguments in a fixed
 * order, and each must line up with the field it is assigned to, since several share a type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.cast.CastControlButton;
import fi.melrivia.areena.ui.view.RippleButton;

public abstract class MiniPlayerControlsBinding extends ViewDataBinding {
    public MiniPlayerViewModel viewModel;
    public View.OnClickListener castClickListener;
    public View.OnClickListener closeClickListener;
    public View.OnClickListener expandClickListener;
    public View.OnClickListener nextClickListener;
    public View.OnClickListener playClickListener;
    public View.OnClickListener previousClickListener;

    public final ImageButton nextButton;
    public final RippleButton playButton;
    public final CastControlButton castButton;
    public final FrameLayout playContainer;
    public final ConstraintLayout controlsLayout;
    /**
     * Nested binding object for the progress area, reached through this field rather than as a
     * plain view.
     */
    public final ProgressBaseBinding progressBinding;
    public final ImageButton rewindButton;
    public final TextView durationText;
    public final Button retryButton;
    public final TextView titleText;
    public final ImageButton forwardButton;
    public final ImageButton previousButton;
    public final ImageButton closeButton;
    public final RippleButton expandButton;
    public final FrameLayout rootLayout;
    /**
     * Second nested binding, for the seek bar; its views are reached through this object.
     */
    public final MiniPlayerControlsBinding2 seekBarBinding;
    public final TextView subtitleText;

    public MiniPlayerControlsBinding(final Object pBindingComponent, final View pRoot,
        final FrameLayout playContainer, final RippleButton playButton, final CastControlButton castButton,
        final ConstraintLayout controlsLayout, final ImageButton closeButton, final Button retryButton,
        final TextView durationText, final ImageButton forwardButton, final ProgressBaseBinding progressBinding,
        final MiniPlayerControlsBinding2 seekBarBinding, final FrameLayout rootLayout, final ImageButton nextButton,
        final ImageButton previousButton, final ImageButton rewindButton, final RippleButton expandButton,
        final TextView subtitleText, final TextView titleText) {
        // Passes 17 as ViewDataBinding's local field count, the number of observable slots
        // subclasses may register listeners on.
        super(pBindingComponent, pRoot, 17);
        // Assignments follow the parameter list, not the field declarations; for example the two
        // RippleButton arguments playButton and expandButton are told apart only by position.
        this.playContainer = playContainer;
        this.playButton = playButton;
        this.castButton = castButton;
        this.controlsLayout = controlsLayout;
        this.closeButton = closeButton;
        this.retryButton = retryButton;
        this.durationText = durationText;
        this.forwardButton = forwardButton;
        this.progressBinding = progressBinding;
        this.seekBarBinding = seekBarBinding;
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.rewindButton = rewindButton;
        this.expandButton = expandButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * These setters are only declared here; applying a listener or the view model to the views is
     * left to the implementing subclass.
     */
    public abstract void setPreviousClickListener(android.view.View.OnClickListener previousClickListener);

    public abstract void setCloseClickListener(android.view.View.OnClickListener closeClickListener);

    public abstract void setNextClickListener(android.view.View.OnClickListener nextClickListener);

    public abstract void setPlayClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setCastClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setViewModel(fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel viewModel);

    public abstract void setExpandClickListener(android.view.View.OnClickListener expandClickListener);
}
