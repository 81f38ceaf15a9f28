/*
 * Implements the recycler binding: it sets recyclerView's bottom padding from a shared observable
 * flag and copies the tag string onto recyclerView. The flag comes from
 * UiUtils.INSTANCE.getMiniPlayerDismissed() and is registered as local field 0. A change to it
 * reaches onFieldChange, sets dirty bit 0x1 and makes the padding recompute. setTag sets bit 0x2,
 * while invalidateAll sets 0x4, which both masks include. executeBindings drains the mask under
 * the lock and runs only the branches whose bits are set.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.PaginatingRecyclerView;
import fi.melrivia.areena.util.UiUtils;
import fi.melrivia.areena.util.Utils;

public class AppUiRecyclerBindingImpl extends AppUiRecyclerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with no binding expression are found by id: swipe_refresh_layout goes to slot 2 and
    // package_content to slot 3, while slots 0 and 1 are the root and recyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
    sViewsWithIds.put(R.id.package_content, 3);
  }
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public AppUiRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots in total, matching the indices the constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AppUiRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, for the one observed field, the dismissed flag.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3]
        , (PaginatingRecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and recyclerView carry binding tags to clear, because the other two views were
    // found by id.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites pending bits with 0x4, which lies in both the 0x5 and 0x6 masks, so padding
        // and tag are both rewritten.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the tag variable is known here; any other id returns false.
      if (BR.tag == variableId) {
        setTag((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTag(@Nullable String Tag) {
    this.mTag = Tag;
    synchronized(this) {
      // Bit 0x2 enters only the tag branch (mask 0x6), so a tag change does not recompute padding.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.tag);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the dismissed flag registered in executeBindings, and any other id is
    // ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeUiUtilsINSTANCEMiniPlayerDismissed((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUiUtilsINSTANCEMiniPlayerDismissed(ObservableBoolean UiUtilsINSTANCEMiniPlayerDismissed, int fieldId) {
    // Only the _all field id is accepted; any other id returns false and sets no dirty bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    float recyclerViewPaddingBottom = 0;
    String tag = mTag;

    if ((dirtyFlags & 0x5L) != 0) {
        // read UiUtils.INSTANCE.miniPlayerDismissed
        ObservableBoolean uiUtilsINSTANCEMiniPlayerDismissed = UiUtils.INSTANCE.getMiniPlayerDismissed();
        boolean miniPlayerDismissed = false;
        // Registering on each pass keeps local field 0 tied to whichever object the getter returns
        // now.
        updateRegistration(0, uiUtilsINSTANCEMiniPlayerDismissed);
        // A null flag counts as not dismissed, which selects the mini player padding.
        if (uiUtilsINSTANCEMiniPlayerDismissed != null) {
            miniPlayerDismissed = uiUtilsINSTANCEMiniPlayerDismissed.get();
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(miniPlayerDismissed) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // read miniPlayerDismissed ? @dimen/app_ui_recycler_item_padding : Utils.INSTANCE.getRecyclerBottomPaddingWithMiniPlayer(context)
        recyclerViewPaddingBottom = (miniPlayerDismissed) ? (recyclerView.getResources().getDimension(R.dimen.app_ui_recycler_item_padding)) : (Utils.INSTANCE.getRecyclerBottomPaddingWithMiniPlayer(getRoot().getContext()));
    }
    // Example: dismissed true uses the app_ui_recycler_item_padding dimension, while false uses
    // Utils.INSTANCE.getRecyclerBottomPaddingWithMiniPlayer with the root view's context. Either
    // value is a float applied as bottom padding.
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdapter.setPaddingBottom(this.recyclerView, recyclerViewPaddingBottom);
    }
    // A tag change or invalidateAll writes the string into recyclerView's View tag, and a null
    // string clears it.
    if ((dirtyFlags & 0x6L) != 0) {
        this.recyclerView.setTag(tag);
    }
  }
}
