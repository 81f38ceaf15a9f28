/*
 * RelativeLayout base that injects its fields as an AppUiNotificationView from a Hilt view
 * component. The component manager is created lazily, and injection happens once in the
 * constructor.
 */
package app.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import fi.melrivia.areena.ui.view.AppUiNotificationView;

public abstract class HiltRelativeLayout extends RelativeLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public HiltRelativeLayout(Context context, AttributeSet attributes) {
        super(context, attributes);

        // Runs once per instance; the cast requires the instance to be an AppUiNotificationView.
        if (!injected) {
            injected = true;
            ((NotificationViewInjector) generatedComponent()).inject((AppUiNotificationView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created lazily and reused for later calls.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }

        return componentManager.generatedComponent();
    }
}
