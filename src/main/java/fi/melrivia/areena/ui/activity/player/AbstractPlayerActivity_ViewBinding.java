/*
 * Binds the player activity's view pager and tab layout with Butter Knife. Both lookups are
 * optional, so layouts without a pager or tabs leave these fields null, and code using them must
 * check for null. unbind clears both and throws on a second call.
 */
package fi.melrivia.areena.ui.activity.player;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import fi.melrivia.areena.R;

public class AbstractPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Each binding class keeps its own target, so a subclass binding still clears this one by
     * calling super.unbind().
     */
    private AbstractPlayerActivity target;

    public AbstractPlayerActivity_ViewBinding(AbstractPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AbstractPlayerActivity_ViewBinding(AbstractPlayerActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.tabLayout = Utils.findOptionalViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        AbstractPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tabLayout = null;
    }
}
