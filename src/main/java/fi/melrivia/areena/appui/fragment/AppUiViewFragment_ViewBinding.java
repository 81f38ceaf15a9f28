/*
 * A ButterKnife binding for AppUiViewFragment. The constructor finds four views in the source by
 * id and assigns them to the fragment. unbind sets those fields back to null.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so the layout must
 * contain all four ids.
 */
package fi.melrivia.areena.appui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fi.melrivia.areena.appui.CustomTabLayout;
import fi.melrivia.areena.shared.R;

public class AppUiViewFragment_ViewBinding implements Unbinder {
  private AppUiViewFragment target;

  public AppUiViewFragment_ViewBinding(AppUiViewFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", ViewGroup.class);
    target.internalTabs = Utils.findRequiredViewAsType(source, R.id.tabs_internal, "field 'internalTabs'", CustomTabLayout.class);
  }

  @Override
  public void unbind() {
    AppUiViewFragment target = this.target;
    // A second call to unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the fragment, so this binding no longer holds it.
    this.target = null;

    target.viewPager = null;
    target.content = null;
    target.loadingContainer = null;
    target.internalTabs = null;
  }
}
