/*
 * Abstract binding for the collapsing app-bar layout, with its search bars, toolbar, tabs, title
 * and Compose views held as final fields. It has no bound variables and zero local observable
 * fields. The static inflate() and bind() helpers go through DataBindingUtil, which creates the
 * concrete binding registered for the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import fi.melrivia.areena.appui.CustomTabLayout;
import fi.melrivia.areena.ui.view.SearchBar;

public abstract class SearchToolbarBinding extends ViewDataBinding {
    public static final int sNoId = 0;

    public final SearchBar searchBar;
    public final Toolbar toolbar;
    public final FrameLayout toolbarTitleContainer;
    public final SearchBar collapsedSearchBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ComposeView initialsComposeView;
    public final TextView titleText;
    public final CustomTabLayout tabLayout;
    public final ComposeView toolbarComposeView;
    public final ImageView toolbarImageView;

    /**
     * Arguments are positional and out of field order: pArg2 becomes collapsedSearchBar and pArg4
     * searchBar, both SearchBar, so swapping them would compile but exchange the two views.
     */
    public SearchToolbarBinding(final Object pBindingComponent, final View pRoot
        , final TextView pArg1, final SearchBar pArg2
        , final CollapsingToolbarLayout pArg3, final SearchBar pArg4
        , final ComposeView pArg5, final CustomTabLayout pArg6
        , final Toolbar pArg7, final ComposeView pArg8
        , final ImageView pArg9, final FrameLayout pArg10) {
        super(pBindingComponent, pRoot, 0);
        this.titleText = pArg1;
        this.collapsedSearchBar = pArg2;
        this.collapsingToolbar = pArg3;
        this.searchBar = pArg4;
        this.initialsComposeView = pArg5;
        this.tabLayout = pArg6;
        this.toolbar = pArg7;
        this.toolbarComposeView = pArg8;
        this.toolbarImageView = pArg9;
        this.toolbarTitleContainer = pArg10;
    }

    public static SearchToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when true the inflated layout is added to
        // root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_appbar, root, attachToRoot);
    }

    public static SearchToolbarBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
