package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import fi.melrivia.areena.appui.CustomTabLayout;
import fi.melrivia.areena.ui.search.SearchViewModel;

/**
 * Holds the ViewPager and tab layout of the search screen. setViewModel is left to subclasses,
 * with viewModel public for them.
 */
public abstract class SearchTabsBinding extends ViewDataBinding {

    public final ViewPager pager;

    public final CustomTabLayout tabLayout;

    public SearchViewModel viewModel;

    public abstract void setViewModel(SearchViewModel searchViewModel);

    public SearchTabsBinding(Object bindingComponent, View root, ViewPager viewPager,
                             CustomTabLayout customTabLayout) {
        super(bindingComponent, root, 1);
        this.pager = viewPager;
        this.tabLayout = customTabLayout;
    }

    public static final int layoutId = 0;
}
