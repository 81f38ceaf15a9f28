/*
 * Maps an operator list, its menu listener, reminder and queue flags and an icon onto a bar built
 * from a root RelativeLayout, an inner RelativeLayout, an ActionMenuView and an image button. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots the flags, derives show or hide decisions, records them as extra local bits and
 * applies only the updates whose masks match. The button shows the icon only when it exists and
 * there is at most one operator, the inner layout hides when that icon is shown, and the whole bar
 * hides when the list is null or empty or no menu listener is set.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

import java.util.List;

public class ControlsBindingImpl extends ControlsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout mboundView1;

  @NonNull
  private final ActionMenuView mboundView2;

  public ControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 the root controls, 1 the inner layout, 2 the action menu view, 3 the image
    // button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[0]
        );
    this.controlImageButton.setTag(null);
    this.controls.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ActionMenuView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Starting with a full rebind matters because openFirstChildActionMenu runs only under bit 6.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every mask in executeBindings includes 0x40, so a full rebind reruns all derivations and
      // view updates.
      mDirtyFlags = 0x40L;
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
    // Six known ids; any other id returns false and leaves the state untouched.
    boolean variableSet = true;
    if (BR.operatorsAndActivators == variableId) {
      setOperatorsAndActivators((List<AppUiMenuChild>) variable);
    }
    else if (BR.onControlClickListener == variableId) {
      setOnControlClickListener((ActionMenuView.OnMenuItemClickListener) variable);
    }
    else if (BR.isInUserQueue == variableId) {
      setIsInUserQueue((Boolean) variable);
    }
    else if (BR.onControlIconClickListener == variableId) {
      setOnControlIconClickListener((View.OnClickListener) variable);
    }
    else if (BR.hasReminder == variableId) {
      setHasReminder((Boolean) variable);
    }
    else if (BR.appUiIcon == variableId) {
      setAppUiIcon((AppUiIcon) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnControlClickListener(@Nullable ActionMenuView.OnMenuItemClickListener OnControlClickListener) {
    this.mOnControlClickListener = OnControlClickListener;
    synchronized(this) {
      // Bit 1 feeds the 0x43 and 0x57 masks: the bar's visibility and the operator view setup.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onControlClickListener);
    super.requestRebind();
  }

  @Override
  public void setOperatorsAndActivators(@Nullable List<AppUiMenuChild> OperatorsAndActivators) {
    this.mOperatorsAndActivators = OperatorsAndActivators;
    synchronized(this) {
      // Bit 0 reaches every mask except 0x48, since the list size decides icon, menu and bar
      // visibility.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.operatorsAndActivators);
    super.requestRebind();
  }

  @Override
  public void setIsInUserQueue(@Nullable Boolean IsInUserQueue) {
    this.mIsInUserQueue = IsInUserQueue;
    synchronized(this) {
      // Bit 2 matches only 0x57, so queue changes just refresh the operator view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isInUserQueue);
    super.requestRebind();
  }

  @Override
  public void setOnControlIconClickListener(@Nullable View.OnClickListener OnControlIconClickListener) {
    this.mOnControlIconClickListener = OnControlIconClickListener;
    synchronized(this) {
      // Bit 3 matches only 0x48, the button's click listener; the derivation block under 0x77 is
      // skipped.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onControlIconClickListener);
    super.requestRebind();
  }

  @Override
  public void setHasReminder(@Nullable Boolean HasReminder) {
    this.mHasReminder = HasReminder;
    synchronized(this) {
      // Bit 4 matches 0x71 and 0x57: the icon colour and the operator view.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.hasReminder);
    super.requestRebind();
  }

  @Override
  public void setAppUiIcon(@Nullable AppUiIcon AppUiIcon) {
    this.mAppUiIcon = AppUiIcon;
    synchronized(this) {
      // Bit 5 matches 0x61 and 0x71: button and inner layout visibility plus icon setup.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.appUiIcon);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<AppUiMenuChild> operatorsAndActivators = mOperatorsAndActivators;
    ActionMenuView.OnMenuItemClickListener onControlClickListener = mOnControlClickListener;
    Boolean isInUserQueue = mIsInUserQueue;
    View.OnClickListener onControlIconClickListener = mOnControlIconClickListener;
    Boolean hasReminder = mHasReminder;
    AppUiIcon appUiIcon = mAppUiIcon;
    int operatorsAndActivatorsSizeInt = 0;
    boolean operatorsAndActivatorsLengthLessThan2Boolean = false;
    boolean operatorsAndActivatorsNull = false;
    int reminderColor = 0;

    // Every variable bit except the icon click listener's 0x8 reaches these derivations.
    if ((dirtyFlags & 0x77L) != 0) {

        // A null list leaves the size at 0, so null counts as fewer than two. Example: a one-item
        // list gives size 1, less-than-two true and local bit 0x40000.
        if ((dirtyFlags & 0x61L) != 0) {

                // read operatorsAndActivators.size()
                if (operatorsAndActivators != null) {
                    operatorsAndActivatorsSizeInt = operatorsAndActivators.size();
                }
                // read (operatorsAndActivators.size()) < (2)
                operatorsAndActivatorsLengthLessThan2Boolean = (operatorsAndActivatorsSizeInt) < (2);
                if((dirtyFlags & 0x61L) != 0) {
                    if(operatorsAndActivatorsLengthLessThan2Boolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        // Bit 0x800 records a non-null list; the listener-null check below depends on it.
        if ((dirtyFlags & 0x43L) != 0) {

                // read operatorsAndActivators == null
                operatorsAndActivatorsNull = (operatorsAndActivators) == (null);
                if((dirtyFlags & 0x43L) != 0) {
                    if(operatorsAndActivatorsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        if ((dirtyFlags & 0x71L) != 0) {

                // read hasReminder
                boolean hasReminderUnboxed = ViewDataBinding.safeUnbox(hasReminder);
                if((dirtyFlags & 0x71L) != 0) {
                    if(hasReminderUnboxed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read hasReminder ? @color/reminder_orange : @color/reminder_steel_grey_two
                reminderColor = getColorFromResource(controlImageButton,
                        hasReminderUnboxed ? R.color.reminder_orange : R.color.reminder_steel_grey_two);
        }
    }

    boolean appUiIconNull = false;
    // 0x80 marks a non-null icon and 0x100 a null one.
    if ((dirtyFlags & 0x71L) != 0) {

        // read appUiIcon == null
        appUiIconNull = (appUiIcon) == (null);
        if((dirtyFlags & 0x71L) != 0) {
            if(appUiIconNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }

    // True only when the list is non-null and the listener is null; a null list is covered by
    // operatorsAndActivatorsNull instead.
    boolean onControlClickListenerNull = (dirtyFlags & 0x800L) != 0 && onControlClickListener == null;

    boolean hideIcon = false;
    if ((dirtyFlags & 0x80L) != 0) {
        // The size is read again because a pass started only by the reminder flag skips the 0x61
        // block and leaves the size at 0. Example: an icon with three operators gives hideIcon
        // true.
        if (operatorsAndActivators != null) {
            operatorsAndActivatorsSizeInt = operatorsAndActivators.size();
        }
        hideIcon = operatorsAndActivatorsSizeInt > 1;
    }

    // Needs fewer than two operators and a non-null icon; this decides whether the inner layout
    // hides.
    boolean appUiIconNotNull = (dirtyFlags & 0x40000L) != 0 && appUiIcon != null;

    if ((dirtyFlags & 0x71L) != 0) {
        // read appUiIcon == null || operatorsAndActivators.size() > 1
        if (appUiIconNull) {
            hideIcon = true;
        }
        if((dirtyFlags & 0x71L) != 0) {
            if(hideIcon) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
    }
    else {
        // Neither the 0x61 nor the 0x71 update runs here, so this value is not used.
        hideIcon = false;
    }

    boolean operatorsAndActivatorsNullOrNoListener = false;
    if ((dirtyFlags & 0x43L) != 0) {
        // read operatorsAndActivators == null || onControlClickListener == null
        operatorsAndActivatorsNullOrNoListener = operatorsAndActivatorsNull || onControlClickListenerNull;
        if((dirtyFlags & 0x43L) != 0) {
            if(operatorsAndActivatorsNullOrNoListener) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
    }

    // the menu is hidden when a single operator is shown through the icon
    boolean hideMenu = (dirtyFlags & 0x61L) != 0 && operatorsAndActivatorsLengthLessThan2Boolean && appUiIconNotNull;
    // Counts as empty only for a non-null list with a listener (bit 0x8000); the size is read from
    // the list because a pass started only by the listener leaves the stored size at 0.
    boolean operatorsAndActivatorsEmpty = (dirtyFlags & 0x8000L) != 0
            && (operatorsAndActivators != null ? operatorsAndActivators.size() : operatorsAndActivatorsSizeInt) == 0;
    // The icon handed to setupAppUiMenuIcon is null whenever the button is hidden.
    AppUiIcon shownAppUiIcon = ((dirtyFlags & 0x71L) != 0 && !hideIcon) ? appUiIcon : null;
    // Example: a non-null empty list with a listener hides the bar through
    // operatorsAndActivatorsEmpty; a null listener hides it through
    // operatorsAndActivatorsNullOrNoListener.
    boolean hideControls = (dirtyFlags & 0x43L) != 0 && (operatorsAndActivatorsNullOrNoListener || operatorsAndActivatorsEmpty);

    // Runs on icon-listener changes and full rebinds only.
    if ((dirtyFlags & 0x48L) != 0) {

        this.controlImageButton.setOnClickListener(onControlIconClickListener);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        ViewBindingAdapters.setIsGone(this.controlImageButton, hideIcon);
        ViewBindingAdapters.setIsGone(this.mboundView1, hideMenu);
    }
    if ((dirtyFlags & 0x71L) != 0) {

        ViewBindingAdapters.setupAppUiMenuIcon(this.controlImageButton, shownAppUiIcon, reminderColor);
    }
    // The first child action menus are opened only on a full rebind, never on a variable change.
    if ((dirtyFlags & 0x40L) != 0) {

        ViewBindingAdapters.openFirstChildActionMenu(this.controls, true);
        ViewBindingAdapters.openFirstChildActionMenu(this.mboundView1, true);
    }
    if ((dirtyFlags & 0x43L) != 0) {

        ViewBindingAdapters.setIsGone(this.controls, hideControls);
    }
    // 0x57 combines list, menu listener, queue flag, reminder flag and full rebind; the boxed
    // flags are passed through, null included.
    if ((dirtyFlags & 0x57L) != 0) {

        ViewBindingAdapters.setupOperatorView(this.mboundView2, operatorsAndActivators, onControlClickListener, hasReminder, isInUserQueue);
    }
  }
  // bits 0-5 track the variables, bit 6 a full rebind, higher bits derived values
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
