/*
 * Binds the one ExtendedWebView of a WebviewActivity with Butter Knife, searching the decor view
 * when only the activity is given. It clears the field on unbind, which throws if called twice.
 */
package fi.melrivia.areena.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.ExtendedWebView;

public class WebviewActivity_ViewBinding implements Unbinder {
    private WebviewActivity target;

    public WebviewActivity_ViewBinding(WebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks this id or the view is not an ExtendedWebView.
        target.extendedWebView = Utils.findRequiredViewAsType(source, R.id.extendedWebView, "field 'extendedWebView'", ExtendedWebView.class);
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.extendedWebView = null;
    }
}
