/*
 * Binds a SearchViewModel to the search screen and switches between two containers based on query
 * state. A new viewModel sets a dirty bit and requests a rebind. executeBindings maps
 * viewModel.queryState through a QueryValidator into a Boolean LiveData, observes it in local
 * field slot 0, and uses its current value to make exactly one of the two containers gone. The tab
 * layout and view pager are only captured by id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.CustomTabLayout;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.ui.search.QueryValidator;
import fi.melrivia.areena.ui.search.SearchViewModel;

public final class FragmentSearchBindingImpl extends SearchTabsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Views with ids but no binding expressions: tabs are stored at slot 3 and the pager at slot 4
    // of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabs, 3);
    sViewsWithIds.put(R.id.pager, 4);
  }

  // views
  public final FrameLayout mboundView1;

  public final LinearLayout mboundView2;

  public long mDirtyFlags = -1L;

  public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots cover the root frame (0), the two toggled containers (1, 2), the tabs (3) and the
    // pager (4).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The pager and tabs go to the superclass, which exposes them to callers.
    super(bindingComponent, root, (ViewPager) bindings[4],
        (CustomTabLayout) bindings[3]);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override public final void invalidateAll() {
    synchronized (this) {
      // 4 is flag 2, which lies inside the only mask (0x7) used in executeBindings, so a full
      // invalidate reapplies both visibilities.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override public final boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // 87 is the id of the viewModel variable
    if (87 == variableId) {
      setViewModel((SearchViewModel) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override public final void setViewModel(SearchViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Flag 0x2 marks the view model as changed and also falls within mask 0x7.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(87);
    requestRebind();
  }

  @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only one registered, holding the mapped query-state LiveData; any other id is
    // ignored.
    if (localFieldId != 0) {
      return false;
    }
    LiveData viewModelQueryState = (LiveData) object;
    // fieldId 0 means the LiveData emitted a new value; it sets flag 0x1 so both containers are
    // re-evaluated.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchViewModel viewModel = this.viewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelQueryStateGetValue = false;
    boolean viewModelQueryStateGetValue;

    if ((dirtyFlags & 0x7L) != 0) {
      LiveData viewModelQueryState;
      if (viewModel != null) {
        // A new mapped LiveData is created on each pass that has any flag dirty.
        // updateLiveDataRegistration then moves the slot-0 observer from the previous one to it.
        viewModelQueryState = androidx.lifecycle.Transformations.map(viewModel.queryState,
            new QueryValidator(viewModel));
      } else {
        viewModelQueryState = null;
      }
      updateLiveDataRegistration(0, viewModelQueryState);
      // safeUnbox turns a null value, or a missing view model, into false.
      androidxDatabindingViewDataBindingSafeUnboxViewModelQueryStateGetValue =
          ViewDataBinding.safeUnbox(
              viewModelQueryState != null ? (Boolean) viewModelQueryState.getValue() : null);
      viewModelQueryStateGetValue =
          ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelQueryStateGetValue);
    } else {
      viewModelQueryStateGetValue = false;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The two containers are always set to opposite states. Example: a value of true hides
      // mboundView1 and shows mboundView2, while false or null does the reverse.
      BindingAdaptersKt.setGone(this.mboundView1,
          androidxDatabindingViewDataBindingSafeUnboxViewModelQueryStateGetValue);
      BindingAdaptersKt.setGone(this.mboundView2,
          viewModelQueryStateGetValue);
    }
  }
}
