/*
 * Abstract RelativeLayout that requests injection while it is being constructed. Each constructor
 * gets the component from generatedComponent(), casts it to PlayerPlaylistInjector and passes
 * itself, cast to PlayerPlaylistView, to injectPlaylistView. A subclass that is not a
 * PlayerPlaylistView fails there with ClassCastException.
 */
package fi.melrivia.areena.player.playlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltRelativeLayout extends RelativeLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;
    /**
     * Set just before the injection call, so each instance is injected at most once.
     */
    public boolean injected;

    public HiltRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!injected) {
            injected = true;
            ((PlayerPlaylistInjector) generatedComponent()).injectPlaylistView((PlayerPlaylistView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on the first generatedComponent() call, which already happens inside the
        // constructor.
        if (componentManager == null) {
            // Built lazily on the first call and reused for every later one.
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public HiltRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!injected) {
            injected = true;
            ((PlayerPlaylistInjector) generatedComponent()).injectPlaylistView((PlayerPlaylistView) this);
        }
    }
}
