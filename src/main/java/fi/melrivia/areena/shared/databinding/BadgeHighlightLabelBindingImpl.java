/*
 * Implements the badge binding. setLabel and setType store their value, set a bit in mDirtyFlags
 * and request a rebind; executeBindings later copies the changed values onto the views. Bit 0x1
 * marks the label, 0x2 marks the type and 0x4 is set by invalidateAll to force a full pass. So
 * mask 0x5 selects the label work and 0x6 the type work. mDirtyFlags is only read or written
 * inside synchronized(this), so bits set by a setter on another thread are not lost.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.Label;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class BadgeHighlightLabelBindingImpl extends BadgeHighlightLabelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no id map: mapBindings finds all three views through their binding
    // tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public BadgeHighlightLabelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the number of tagged views. mapBindings fills the array in tag order: container, image,
    // title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BadgeHighlightLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the binding tags that mapBindings used to find these views, leaving the tag free for
    // other use.
    this.highlightBadgeContainer.setTag(null);
    this.highlightBadgeImage.setTag(null);
    this.highlightBadgeTitle.setTag(null);
    setRootTag(root);
    // Schedules the first full pass so the views reflect the current (initially null) variables.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR: 0x4 already covers both the label mask 0x5 and the type
        // mask 0x6.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare, so callers can tell the variable was not
    // applied.
    if (BR.label == variableId) {
      setLabel((Label) variable);
    }
    else if (BR.type == variableId) {
      setType((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable Label Label) {
    this.mLabel = Label;
    synchronized(this) {
      // Bit 0x1 makes the next executeBindings redo the label part only, unless other bits are
      // also set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  @Override
  public void setType(@Nullable String Type) {
    this.mType = Type;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings redo the type part only, unless other bits are also
      // set.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears the flags in one locked step. A setter that runs while the
      // views are being updated therefore marks a fresh pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String labelBackgroundColor = null;
    String labelColor = null;
    float typeBadgePadding = 0;
    String typeLabelFormatted = null;
    boolean typeBoolNull = false;
    boolean labelIconIsNull = false;
    float typeTitleSize = 0;
    Label label = mLabel;
    String type = mType;
    AppUiIcon labelIcon = null;

    // Example: after only setType, the flags are 0x2. Then 0x2 & 0x5 is 0, so the label block is
    // skipped, while 0x2 & 0x6 is nonzero.
    if ((dirtyFlags & 0x5L) != 0) {
      if (label != null) {
        // read label.backgroundColor
        labelBackgroundColor = label.getBackgroundColor();
        // read label.color
        labelColor = label.getColor();
        // read label.formatted
        typeLabelFormatted = label.getFormatted();
        // read label.icon
        labelIcon = label.getIcon();
      }

      // A null label leaves labelIcon null, so the image is hidden below.
      labelIconIsNull = (labelIcon) == (null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null type leaves typeBoolNull false, selecting the xsmall padding and the x_small font.
      if (type != null) {
        // read type.equalsIgnoreCase("tiny")
        typeBoolNull = type.equalsIgnoreCase("tiny");
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (typeBoolNull) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
        }
      }
      // read typeBoolNull ? @dimen/app_ui_spacing_xxsmall : @dimen/app_ui_spacing_xsmall
      typeBadgePadding = this.highlightBadgeContainer.getResources()
          .getDimension(typeBoolNull ? R.dimen.app_ui_spacing_xxsmall : R.dimen.app_ui_spacing_xsmall);
      // read typeBoolNull ? @dimen/font_size_tiny : @dimen/font_size_x_small
      typeTitleSize = this.highlightBadgeTitle.getResources()
          .getDimension(typeBoolNull ? R.dimen.font_size_tiny : R.dimen.font_size_x_small);
    }

    if ((dirtyFlags & 0x6L) != 0) {
      // The same padding value is applied to the start and end sides, so the badge stays
      // horizontally symmetric.
      ViewBindingAdapter.setPaddingStart(this.highlightBadgeContainer, typeBadgePadding);
      ViewBindingAdapter.setPaddingEnd(this.highlightBadgeContainer, typeBadgePadding);
      TextViewBindingAdapter.setTextSize(this.highlightBadgeTitle, typeTitleSize);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Runs only for label or full passes. This keeps type-only changes from resetting the
      // colors, text or icon.
      ViewBindingAdapters.setBackgroundTint(this.highlightBadgeContainer, labelBackgroundColor);
      ViewBindingAdapters.setIsGone(this.highlightBadgeImage, labelIconIsNull);
      // The icon is set up with the palette_white color resource.
      ViewBindingAdapters.setupAppUiMenuIcon(this.highlightBadgeImage, labelIcon, getColorFromResource(this.highlightBadgeImage, R.color.palette_white));
      TextViewBindingAdapter.setText(this.highlightBadgeTitle, typeLabelFormatted);
      ViewBindingAdapters.setTextColor(this.highlightBadgeTitle, labelColor);
    }
  }
  /**
   * The constructor's invalidateAll replaces this initial value with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
