/*
 * LinearLayout base that injects its fields as a NavigatorsView from a Hilt view component. Both
 * constructors inject at most once, guarded by the injected flag. The component manager is created
 * on the first generatedComponent call, which already happens during construction.
 */
package app.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import fi.melrivia.areena.ui.view.NavigatorsView;

public abstract class HiltLinearLayout extends LinearLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public HiltLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // The flag limits injection to one call per instance. The cast means only a NavigatorsView
        // can finish construction without a ClassCastException.
        if (!injected) {
            injected = true;
            ((NavigatorsViewInjector) generatedComponent()).inject((NavigatorsView) this);
        }

    }

    @Override
    public final Object generatedComponent() {
        // Created on first request and reused, so every call asks the same manager.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }

        return componentManager.generatedComponent();
    }

    public HiltLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // Same once-only injection as the two-argument constructor.
        if (!injected) {
            injected = true;
            ((NavigatorsViewInjector) generatedComponent()).inject((NavigatorsView) this);
        }
    }
}
