/*
 * Abstract binding for the mini-player layout, holding its container, scroll, content and footer
 * views, an image carousel and two nested control bindings as final fields set once in the
 * constructor. A MiniPlayerViewModel and a click listener come in through abstract setters and sit
 * in public fields; how they reach the views is left to the implementing subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.ui.carousel.MiniPlayerImageCarousel;

public abstract class MiniPlayerBinding4 extends ViewDataBinding {
    public static final int sNoId = 0;

    public MiniPlayerViewModel viewModel;
    public View.OnClickListener clickListener;
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;
    public final FrameLayout footerContainer;
    public final MiniPlayerImageCarousel imageCarousel;
    /**
     * Nested binding for the included controls layout; its buttons and labels are reached through
     * this object rather than as fields of this class.
     */
    public final MiniPlayerControlsBinding controlsBinding;
    public final NestedScrollView scrollView;
    public final PlayerControlsBinding footerBinding;

    public MiniPlayerBinding4(final Object pBindingComponent, final View pRoot,
        final MiniPlayerControlsBinding controlsBinding, final FrameLayout container,
        final NestedScrollView scrollView, final ConstraintLayout contentLayout, final FrameLayout footerContainer,
        final MiniPlayerImageCarousel imageCarousel, final PlayerControlsBinding footerBinding) {
        // Passes 5 as ViewDataBinding's local field count, which sizes the table of observable
        // slots; any local field id a subclass registers must stay below 5.
        super(pBindingComponent, pRoot, 5);
        this.controlsBinding = controlsBinding;
        this.container = container;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.footerContainer = footerContainer;
        this.imageCarousel = imageCarousel;
        this.footerBinding = footerBinding;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setViewModel(fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel viewModel);
}
