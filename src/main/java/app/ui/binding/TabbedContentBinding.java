/*
 * Abstract data-binding base for a tabbed screen that exposes four views as final fields: a
 * LinearLayout container, a FrameLayout content area, a ViewPager and a CustomTabLayout. It
 * declares no observable local fields, and LoadingTabsBinding is one subclass that fills these
 * views from its mapped bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import fi.melrivia.areena.appui.CustomTabLayout;

public abstract class TabbedContentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout container;
    public final FrameLayout content;
    public final ViewPager pager;
    public final CustomTabLayout tabs;

    static {
        DEFAULT_VALUE = 0;
    }

    public TabbedContentBinding(Object bindingComponent, View root
        , LinearLayout container
        , FrameLayout content
        , ViewPager pager
        , CustomTabLayout tabs
    ) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.content = content;
        this.pager = pager;
        this.tabs = tabs;
    }
}
