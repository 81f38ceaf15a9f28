/*
 * Implements the expandable checkbox binding by tracking changed values in a bit mask and applying
 * only the affected view updates when executeBindings runs. Each setter stores its value, sets one
 * bit, notifies observers and requests a rebind. invalidateAll sets a separate bit that makes
 * every update run. executeBindings swaps the mask out and derives the arrow rotation, content
 * description and expanded-text visibility from expanded. It then writes the title and the
 * expanded text. The mask is shared between setters and the binding pass, so every read or write
 * of it happens inside synchronized(this).
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public class ExpandableCheckboxBindingImpl extends ExpandableCheckboxBinding {

  /**
   * There are no included layouts, so mapBindings only needs the id table below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The checkbox is found by its view id and placed at index 4 of the bindings array, while the
    // other views are found by tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.expandable_checkbox_checkbox, 4);
  }

  /**
   * The root container at index 0 and the expanded text view at index 3 stay private because only
   * executeBindings writes to them.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView3;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ExpandableCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 5 slots, one per view referenced by the layout, at indices 0
    // through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ExpandableCheckboxBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, as no bound value is an observable object. Array slots 4, 2 and 1 become
    // the checkbox, the arrow image and the title text.
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[4]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // The tags served only to locate views during mapping and are cleared once each view sits in
    // its field.
    this.expandableCheckboxImage.setTag(null);
    this.expandebleCheckboxTitleText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // invalidateAll has to run after every view field is assigned, because the first binding pass
    // writes to them.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 stands for everything, and every mask test in executeBindings includes it, so
        // the first pass sets every view.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // Any set bit, whether from a setter or from invalidateAll, means a pass is still
          // pending.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each variable id maps to one setter. An unknown id returns false instead of throwing, and a
    // value of the wrong type fails at the cast.
    if (12 == variableId) {
      setCheckBoxText((String) variable);
    }
    else if (19 == variableId) {
      setExpanded((Boolean) variable);
    }
    else if (20 == variableId) {
      setExpandedText((String) variable);
    }
    else if (51 == variableId) {
      setLessInfoLabel((String) variable);
    }
    else if (58 == variableId) {
      setMoreInfoLabel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bits per value: 0x1 title text, 0x2 expanded, 0x4 expanded text, 0x8 less-info label and 0x10
   * more-info label. Each setter or-s its bit in, so several changes before one pass are applied
   * together.
   */
  @Override
  public void setCheckBoxText(@Nullable String CheckBoxText) {
    this.mCheckBoxText = CheckBoxText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setExpanded(@Nullable Boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setExpandedText(@Nullable String ExpandedText) {
    this.mExpandedText = ExpandedText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setLessInfoLabel(@Nullable String LessInfoLabel) {
    this.mLessInfoLabel = LessInfoLabel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  @Override
  public void setMoreInfoLabel(@Nullable String MoreInfoLabel) {
    this.mMoreInfoLabel = MoreInfoLabel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the mask in one locked step means a setter running during this pass sets
    // a fresh bit and gets another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String checkBoxText = mCheckBoxText;
    java.lang.Boolean expanded = mExpanded;
    java.lang.String expandedText = mExpandedText;
    java.lang.String lessInfoLabel = mLessInfoLabel;
    java.lang.String moreInfoLabel = mMoreInfoLabel;

    float expandableCheckboxImageandroidRotationX = 0.0f;
    boolean androidxDatabindingViewDataBindingSafeUnboxExpandedBoolean = false;
    boolean expanded1 = false;
    java.lang.String expandedboxLessInfoLabelMoreInfoLabel = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxExpandedBoolean1 = false;

    // Mask 0x3a covers expanded, both labels and the full-invalidate bit, which is everything that
    // feeds the content description. safeUnbox turns a null expanded into false.
    if ((dirtyFlags & 0x3aL) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(expanded)
            androidxDatabindingViewDataBindingSafeUnboxExpandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
        if((dirtyFlags & 0x22L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxExpandedBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3aL) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxExpandedBoolean) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // Mask 0x22 is expanded or full invalidate. For example, expanded true gives a rotation of
        // 180 degrees and a negated flag of false, while null or false gives 0 degrees and true.
        if((dirtyFlags & 0x22L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(expanded)
                expanded1 = androidxDatabindingViewDataBindingSafeUnboxExpandedBoolean;
                // read !androidx.databinding.ViewDataBinding.safeUnbox(expanded)
                androidxDatabindingViewDataBindingSafeUnboxExpandedBoolean1 = !androidxDatabindingViewDataBindingSafeUnboxExpandedBoolean;

                expandableCheckboxImageandroidRotationX = expanded1 ? 180.0f : 0.0f;
        }
    }
    // With expanded null and both labels set, safeUnbox yields false, so moreInfoLabel becomes the
    // description. A change to either label alone reruns this choice without touching the
    // rotation.
    if ((dirtyFlags & 0x3aL) != 0) {

            // the image describes the action it performs: collapse when expanded, expand otherwise
            if(androidxDatabindingViewDataBindingSafeUnboxExpandedBoolean) {
                    expandedboxLessInfoLabelMoreInfoLabel = lessInfoLabel;
            }
            else {
                    expandedboxLessInfoLabelMoreInfoLabel = moreInfoLabel;
            }
    }
    if ((dirtyFlags & 0x22L) != 0) {

        // Rotation is applied only on SDK 11 and above. The expanded text view gets the negated
        // flag, so setIsGone receives true while collapsed.
        if (getBuildSdkInt() >= 11) {
            this.expandableCheckboxImage.setRotationX(expandableCheckboxImageandroidRotationX);
        }
        fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxExpandedBoolean1);
    }
    if ((dirtyFlags & 0x3aL) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.expandableCheckboxImage.setContentDescription(expandedboxLessInfoLabelMoreInfoLabel);
            }
    }
    // Mask 0x21 is title text or full invalidate, so a change to expanded alone (bit 0x2) leaves
    // the title untouched.
    if ((dirtyFlags & 0x21L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandebleCheckboxTitleText, checkBoxText);
    }
    // Mask 0x24 is expanded text or full invalidate, so only that string or a full refresh
    // rewrites the expanded text view.
    if ((dirtyFlags & 0x24L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, expandedText);
    }
  }
}
