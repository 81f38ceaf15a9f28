/*
 * Fills the recommendations header row from one bound variable: the header title string, which
 * goes into the title view. The description text and the switch are found by id and handed to the
 * superclass, but nothing here writes to them. Setting the title sets bit 0x1, invalidateAll sets
 * the full-refresh bit 0x2, and executeBindings takes and clears the bits under the lock before
 * setting the text.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

public class ListitemRecommendationsHeaderBindingImpl extends ListitemRecommendationsHeaderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // The description and the switch are found by id at slots 2 and 3 of the four-slot array; the
    // constructor reads the root from slot 0 and the title from slot 1.
    sViewsWithIds.put(R.id.description_text, 2);
    sViewsWithIds.put(R.id.recommendations_switch, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): headerTitleText
      flag 1 (0x2L): null
  flag mapping end*/

  public ListitemRecommendationsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root layout 0, title 1, description 2, switch 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListitemRecommendationsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (android.widget.TextView) bindings[1]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root and the title have their tags cleared; the two views found by id are left as
    // they are.
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Last step, so the first pass writes the title, or null when none has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone is enough for a full pass, since the mask in executeBindings includes it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 28 is handled. Other ids return false untouched, and a non-String value fails the
    // cast.
    if (28 == variableId) {
      setHeaderTitleText((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the title, marks bit 0x1, notifies listeners of id 28 and requests a rebind; the view
   * is updated later.
   */
  public void setHeaderTitleText(@Nullable java.lang.String HeaderTitleText) {
    this.mHeaderTitleText = HeaderTitleText;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are swapped out inside one lock, so a setter racing with this pass keeps its bit
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String headerTitleText = mHeaderTitleText;
    // 0x3 matches the title bit or the full refresh. The text goes to the title view, not to
    // descriptionText.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, headerTitleText);
    }
  }
}
