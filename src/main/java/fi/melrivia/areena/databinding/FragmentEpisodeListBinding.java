/*
 * Abstract base for the `fragment_episode_list` layout. It holds five view references and seven
 * bindable values, each with a getter, while the matching setters are left to a subclass that
 * applies the values to the views. The static `inflate` and `bind` methods inflate or wrap the
 * layout through `ViewDataBinding` and cast the result to this type.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentEpisodeListBinding extends ViewDataBinding {
    /**
     * Public view fields are set once in the constructor and stay final for the binding's life.
     */
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout details;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView serieTitle;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * The bindable fields below are read back by the getters; the subclass setters decide which of
     * them trigger a view update.
     */
    @Bindable
    protected TabLayout mTabLayout;
    /**
     * Drives visibility: the subclass hides `details` while true and hides the progress bar while
     * false.
     */
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected int mTopMargin;
    @Bindable
    protected int mWidth;
    @Bindable
    protected View.OnClickListener mOnCloseClickListener;
    /**
     * The subclass hides `tabLayout` when this is 1 or less.
     */
    @Bindable
    protected int mTabCount;
    @Bindable
    protected String mTitle;

    /**
     * A subclass passes views already resolved from the inflated tree; `_localFieldCount` is how
     * many observable fields the subclass watches.
     */
    protected FragmentEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton closeButton, ConstraintLayout details, ViewPager pager, TextView serieTitle,
        TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.details = details;
        this.pager = pager;
        this.serieTitle = serieTitle;
        this.tabLayout = tabLayout;
    }

    /**
     * Each setter is abstract so the subclass can mark its own dirty bit and request a rebind
     * alongside storing the value.
     */
    public abstract void setTabLayout(@Nullable TabLayout tabLayout);
    @Nullable
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public abstract void setLoading(boolean loading);
    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setTabCount(int tabCount);
    public int getTabCount() {
        return mTabCount;
    }

    public abstract void setOnCloseClickListener(@Nullable View.OnClickListener onCloseClickListener);
    @Nullable
    public View.OnClickListener getOnCloseClickListener() {
        return mOnCloseClickListener;
    }

    public abstract void setWidth(int width);
    public int getWidth() {
        return mWidth;
    }

    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTopMargin(int topMargin);
    public int getTopMargin() {
        return mTopMargin;
    }

    @NonNull
    public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the global default component from `DataBindingUtil`.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // `inflateInternal` inflates `R.layout.fragment_episode_list` into `root`, attaches it
        // when `attachToRoot` is true, and returns the binding created for that layout.
        return (FragmentEpisodeListBinding)ViewDataBinding.<FragmentEpisodeListBinding>inflateInternal(inflater, fi.melrivia.areena.R.layout.fragment_episode_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FragmentEpisodeListBinding)ViewDataBinding.<FragmentEpisodeListBinding>inflateInternal(inflater, fi.melrivia.areena.R.layout.fragment_episode_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentEpisodeListBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEpisodeListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so `bind` can create the binding class registered for this
        // layout.
        return (FragmentEpisodeListBinding)bind(bindingComponent, view, fi.melrivia.areena.R.layout.fragment_episode_list);
    }
}
