/*
 * Abstract binding for a player screen with tabs. It holds the back button, container, view pager,
 * title and tab layout, plus state fields that concrete bindings fill in. The three abstract
 * setters are how callers push the colour index, tab index and title into a concrete binding. The
 * constructor passes 0, so no observable field slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class PlayerTabsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public boolean isSelected;

    public int mColorIndex;

    public int mTabIndex;

    public int mCount;

    @Nullable
    public String mTitleText;

    @Nullable
    public View.OnClickListener mClickListener;

    @Nullable
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The views come from a concrete binding's mapped slots; only backButton may be null.
     */
    public PlayerTabsBinding(@NonNull final Object component, @NonNull final View root,
                   @Nullable final ImageButton backButton, @NonNull final ConstraintLayout container,
                   @NonNull final ViewPager viewPager, @NonNull final TextView titleView,
                   @NonNull final TabLayout tabLayout) {
        super(component, root, 0);
        this.backButton = backButton;
        this.container = container;
        this.viewPager = viewPager;
        this.titleView = titleView;
        this.tabLayout = tabLayout;
    }

    public abstract void setColorIndex(final int colorIndex);

    public abstract void setTabIndex(final int tabIndex);

    public abstract void setTitle(@Nullable final String titleText);
}
