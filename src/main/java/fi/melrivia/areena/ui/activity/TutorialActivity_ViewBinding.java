/*
 * Binds the tutorial screen's views to fields of a TutorialActivity with Butter Knife and wires
 * the next button's click to onClickNext. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's content view is set. unbind clears every bound field
 * and the click listener, and may be called only once.
 */
package fi.melrivia.areena.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import fi.melrivia.areena.R;

public class TutorialActivity_ViewBinding implements Unbinder {
    private TutorialActivity target;
    private View viewButtonNext;

    public TutorialActivity_ViewBinding(TutorialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is absent or the view has another type, naming
        // the field in the message, so a layout missing any of these fails at bind time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        target.background = Utils.findRequiredView(source, R.id.activity_tutorial_background, "field 'background'");
        target.backgroundOverlay = Utils.findRequiredView(source, R.id.backgroundOverlay, "field 'backgroundOverlay'");
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'closeButton'", Button.class);
        target.tutorialTitle = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'tutorialTitle'", TextView.class);
        // The next button is optional in some layouts
        View view = source.findViewById(R.id.button_next);
        // When the button is absent, nextButton is left null and no listener is attached, so
        // onClickNext is never reached through this binding.
        target.nextButton = Utils.castView(view, R.id.button_next, "field 'nextButton'", Button.class);
        if (view != null) {
            // The view is kept so unbind can detach the listener after the target's fields are
            // cleared.
            viewButtonNext = view;
            // DebouncingOnClickListener ignores clicks that arrive before its posted reset, so a
            // fast double tap calls onClickNext once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickNext(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        TutorialActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mViewPager = null;
        target.indicator = null;
        target.background = null;
        target.backgroundOverlay = null;
        target.closeButton = null;
        target.tutorialTitle = null;
        target.nextButton = null;

        if (viewButtonNext != null) {
            viewButtonNext.setOnClickListener(null);
            viewButtonNext = null;
        }
    }
}
