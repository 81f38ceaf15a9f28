/*
 * FrameLayout base that injects its dependencies from its constructor: it lazily creates a Hilt
 * ViewComponentManager, casts the generated component to TrailerPlayerInjector and passes itself
 * as a TrailerPlayerView. The injected flag guards against injecting twice, and generatedComponent
 * reuses the manager once made.
 */
package fi.melrivia.areena.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TrailerPlayerViewBase extends FrameLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public TrailerPlayerViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection runs inside the superclass constructor, so field initializers of subclasses
        // have not run yet when inject is called.
        if (!this.injected) {
            this.injected = true;
            ((TrailerPlayerInjector) generatedComponent()).inject((TrailerPlayerView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // false means no fragment bindings are requested for this view's component.
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
