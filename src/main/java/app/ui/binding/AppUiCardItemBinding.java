/*
 * Binds a broadcast card layout to a ViewModelCard, a text and three listeners, spreading the
 * card's data over five included child bindings and a few views of its own. Setters and observable
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, recomputes just the values whose input bits are set, and pushes them to
 * views and children. Choices it derives on the way, such as whether the broadcast status shows,
 * are recorded as extra bits so later steps can test them. The children are executed at the end of
 * the same pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.Label;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AppUiCardItemBinding extends AppUiListItemCardMediumListBroadcastBinding {
  
  /**
   * Describes where the includes sit among the 11 binding slots: slot 1 hosts the includes in
   * slots 6 and 8, slot 2 the one in 7, and slot 5 those in 9 and 10; the constructor then casts
   * those slots to child binding types.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  static {
    sIncludes.setIncludes(1, new String[] {"app_ui_item_image", "app_ui_item_transmission_row"}, new int[] {6, 8}, new int[] {R.layout.app_ui_item_image, R.layout.app_ui_item_transmission_row});
    sIncludes.setIncludes(2, new String[] {"badge_highlight"}, new int[] {7}, new int[] {R.layout.badge_highlight});
    sIncludes.setIncludes(5, new String[] {"badge_count", "controls"}, new int[] {9, 10}, new int[] {R.layout.badge_count, R.layout.controls});
  }
  // views
  public final FrameLayout container;
  /**
   * Child binding from slot 7; executeBindings shows or hides its root as a whole and gives it the
   * status text.
   */
  public final BroadcastStatusBinding broadcastStatus;
  public final FlexboxLayout labels;
  /**
   * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x800;
   * bits 0x1 to 0x800 are inputs, and the higher bits are only derived inside executeBindings.
   */
  public long dirtyFlags = -1L;
  public final FrameTextBinding badgeCount;
  public final ControlsBinding operators;

  public AppUiCardItemBinding(DataBindingComponent bindingComponent, View root) {
    // Finds the 11 views and includes in the inflated root and hands the filled array to the
    // private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, null));
  }

  private AppUiCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[2], (ConstraintLayout) bindings[1], (LinearLayout) bindings[5], (ItemImageBinding) bindings[6], (TextView) bindings[4], (ProgressTransmissionBinding) bindings[8]);
    // Clearing each tag removes the marker that mapBindings used to locate that view.
    this.frame.setTag(null);
    // The container field declared here (slot 0) hides the superclass field of the same name, so
    // the superclass one has to be reached through super.
    super.container.setTag(null);
    this.listContainer.setTag(null);
    ViewDataBinding innerBinding = this.innerBinding;
    if (innerBinding != null) {
      // Linking each child as a contained binding ties its rebinding to this binding's passes.
      setContainedBinding(innerBinding);
    }
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.broadcastStatus = (BroadcastStatusBinding) bindings[7];
    if (this.broadcastStatus != null) {
      setContainedBinding(this.broadcastStatus);
    }
    this.labels = (FlexboxLayout) bindings[3];
    this.labels.setTag(null);
    this.badgeCount = (FrameTextBinding) bindings[9];
    if (this.badgeCount != null) {
      setContainedBinding(this.badgeCount);
    }
    this.operators = (ControlsBinding) bindings[10];
    if (this.operators != null) {
      setContainedBinding(this.operators);
    }
    this.titleView.setTag(null);
    ViewDataBinding toolbarBinding = this.toolbarBinding;
    if (toolbarBinding != null) {
      setContainedBinding(toolbarBinding);
    }
    setRootTag(root);
    // Marks everything dirty so the first pass binds every view and child.
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // Pending if any own bit is set or any of the five children has pending work; only the own
    // flags are read under the lock.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (innerBinding.hasPendingBindings()) {
        return true;
    }
    if (broadcastStatus.hasPendingBindings()) {
        return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (badgeCount.hasPendingBindings()) {
        return true;
    }
    if (operators.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 1 and 2 are the transmissions and 3
    // the reminder flag, while slots 0 and 4 set 0x1 and 0x10. Only fieldId 0, a whole-object
    // change, marks a bit; a change to one property returns false, so no rebind follows.
    switch (localFieldId) {
      case 0 : {
        ItemImageBinding changedInnerBinding = (ItemImageBinding) object;
        boolean changed = false;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1 : {
        AppUiTransmission changedTransmission = (AppUiTransmission) object;
        return onChangeTransmission(fieldId);
      }
      case 2 : {
        AppUiTransmission changedSecondTransmission = (AppUiTransmission) object;
        return onChangeSecondTransmission(fieldId);
      }
      case 3 : {
        ObservableBoolean changedHasReminder = (ObservableBoolean) object;
        return onChangeHasReminder(fieldId);
      }
      case 4 : {
        ProgressTransmissionBinding changedControls = (ProgressTransmissionBinding) object;
        return onChangeControls(fieldId);
      }
    }
    return false;
  }
  /**
   * Bit 0x2 makes the next pass re-read the transmissions and call toolbarBinding.setTransmission
   * again.
   */
  public final boolean onChangeTransmission(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x4 leads to toolbarBinding.setNextTransmission being called again.
   */
  public final boolean onChangeSecondTransmission(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x8 re-reads the reminder flag and reapplies operators.setHidden.
   */
  public final boolean onChangeHasReminder(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeControls(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
          return true;
      }
    }
    return false;
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Hands the same owner to all five children so they follow this binding's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    innerBinding.setLifecycleOwner(lifecycleOwner);
    broadcastStatus.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    badgeCount.setLifecycleOwner(lifecycleOwner);
    operators.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Returns true for each id this layout declares and false otherwise, so the caller can try
    // elsewhere; values are cast, so a wrong type throws ClassCastException. Id 55 is handled
    // inline with bit 0x20, and the others go through their setters.
    boolean variableSet = true;
    if (55 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(55);
      requestRebind();
    }
    else if (9 == variableId) {
      setCard((ViewModelCard) variable);
    }
    else if (30 == variableId) {
      setText((String) variable);
    }
    else if (38 == variableId) {
      ((Boolean) variable).booleanValue();
    }
    else if (64 == variableId) {
      setMenuItem((ActionMenuView.OnMenuItemClickListener) variable);
    }
    else if (65 == variableId) {
      setOverlayClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
  
  
  @Override
  public final void executeBindings() {
    // Snapshot and clear under the lock: a setter running during this pass sets fresh bits and
    // requests another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each variable is read once so the whole pass works from one consistent set.
    final View.OnClickListener clickListener = this.clickListener;
    final ViewModelCard card = this.card;
    final String text = this.text;
    final ActionMenuView.OnMenuItemClickListener menuItem = this.menuListener;
    final View.OnClickListener overlayClickListener = this.longClickListener;
    String cardBroadcastStatusFormatted;
    List<Label> cardLabelsHighlightLabels;
    boolean cardLabelsHighlightLabelsIsEmpty;
    AppUiIcon cardFirstOperatorOrActivatorIcon;
    AppUiTransmission transmissionTransmission;
    String aspectRatio;
    AppUiTransmission transmissionNextTransmission;
    String cardBroadcastService;
    boolean hasReminderValue;
    String cardLabelsBadgeCountFormatted;
    List<AppUiMenuChild> cardOperatorsAndActivators;

    // 0x84e covers invalidation, card, reminder and both transmissions, the inputs of every value
    // computed below; when none is set all locals fall back to null or false.
    if ((dirtyFlags & 0x84eL) != 0) {
        // Card-derived values are recomputed only for a new card (0x40) or a full invalidation
        // (0x800).
        long cardDirtyFlags = dirtyFlags & 0x840L;
        if (cardDirtyFlags != 0) {
            Labels cardLabels;
            Boolean cardIsVideo;
            AppUiMenuChild cardFirstOperatorOrActivator;
            Labels cardBadgeLabels;
            // A null card yields null for every value read here, and those nulls are what the
            // views are later bound with.
            if (card != null) {
                cardLabels = card.getLabels();
                cardBroadcastStatusFormatted = card.getBroadcastStatusFormatted();
                cardIsVideo = card.isVideo();
                cardBroadcastService = card.getBroadcastService();
                cardFirstOperatorOrActivator = card.getFirstOperatorOrActivator();
                cardOperatorsAndActivators = card.getOperatorsAndActivators();
                cardBadgeLabels = card.getLabels();
            }
            else {
                cardLabels = null;
                cardBroadcastStatusFormatted = null;
                cardIsVideo = null;
                cardBroadcastService = null;
                cardFirstOperatorOrActivator = null;
                cardOperatorsAndActivators = null;
                cardBadgeLabels = null;
            }
            if (cardLabels != null) {
                cardLabelsHighlightLabels = cardLabels.getHighlightLabels();
            }
            else {
                cardLabelsHighlightLabels = null;
            }
            // safeUnbox turns a null isVideo into false, so a missing flag picks the square ratio.
            boolean isVideo = ViewDataBinding.safeUnbox(cardIsVideo);
            if (cardDirtyFlags != 0) {
                // Records the video choice as bit 0x80000 when true or 0x40000 when false.
                dirtyFlags |= isVideo ? 524288L : 262144L;
            }
            if (cardFirstOperatorOrActivator != null) {
                cardFirstOperatorOrActivatorIcon = cardFirstOperatorOrActivator.getIcon();
            }
            else {
                cardFirstOperatorOrActivatorIcon = null;
            }
            if (cardBadgeLabels != null) {
                cardLabelsBadgeCountFormatted = cardBadgeLabels.getBadgeCountFormatted();
            }
            else {
                cardLabelsBadgeCountFormatted = null;
            }
            // Missing highlight labels count as not empty, so like a non-empty list they keep the
            // broadcast status hidden.
            if (cardLabelsHighlightLabels != null) {
                cardLabelsHighlightLabelsIsEmpty = cardLabelsHighlightLabels.isEmpty();
            }
            else {
                cardLabelsHighlightLabelsIsEmpty = false;
            }
            // Bit 0x8000 means the highlight list is empty and 0x4000 that it is not or is
            // missing; only 0x8000 lets the status text be checked further down.
            if ((dirtyFlags & 0x840L) != 0) {
                if (cardLabelsHighlightLabelsIsEmpty) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // video cards get a wide image, others a square one
            if (isVideo) {
                aspectRatio = "16:9";
            }
            else {
                aspectRatio = "1";
            }
        }
        else {
            cardLabelsHighlightLabels = null;
            cardBroadcastStatusFormatted = null;
            cardFirstOperatorOrActivatorIcon = null;
            aspectRatio = null;
            cardBroadcastService = null;
            cardLabelsBadgeCountFormatted = null;
            cardOperatorsAndActivators = null;
            cardLabelsHighlightLabelsIsEmpty = false;
        }
        if ((dirtyFlags & 0x848L) != 0) {
            ObservableBoolean cardHasReminder;
            if (card != null) {
                cardHasReminder = card.getHasReminder();
            }
            else {
                cardHasReminder = null;
            }
            // Registering in slot 3 makes a toggle of this ObservableBoolean call
            // onFieldChange(3), which sets 0x8 and reruns this part; passing null drops any
            // earlier registration.
            updateRegistration(3, cardHasReminder);
            if (cardHasReminder != null) {
                hasReminderValue = cardHasReminder.get();
            }
            else {
                hasReminderValue = false;
            }
        }
        else {
            hasReminderValue = false;
        }
        if ((dirtyFlags & 0x846L) != 0) {
            Transmissions cardTransmissions;
            if (card != null) {
                cardTransmissions = card.getTransmissions();
            }
            else {
                cardTransmissions = null;
            }
            if ((dirtyFlags & 0x842L) != 0) {
                if (cardTransmissions != null) {
                    // getFromList returns null rather than throwing when the list is null or too
                    // short, so a card with fewer transmissions binds null.
                    transmissionTransmission = (AppUiTransmission) ViewDataBinding.getFromList( cardTransmissions,0);
                }
                else {
                    transmissionTransmission = null;
                }
                // Slot 1 observes the first transmission, so its changes arrive in
                // onChangeTransmission.
                updateRegistration(1, transmissionTransmission);
            }
            else {
                transmissionTransmission = null;
            }
            if ((dirtyFlags & 0x844L) != 0) {
                if (cardTransmissions != null) {
                    transmissionNextTransmission = (AppUiTransmission) ViewDataBinding.getFromList( cardTransmissions,1);
                }
                else {
                    transmissionNextTransmission = null;
                }
                // Slot 2 observes the second transmission, so its changes arrive in
                // onChangeSecondTransmission.
                updateRegistration(2, transmissionNextTransmission);
            }
            else {
                transmissionNextTransmission = null;
            }
        }
        else {
            transmissionTransmission = null;
            transmissionNextTransmission = null;
        }
    }
    else {
        cardOperatorsAndActivators = null;
        cardLabelsHighlightLabels = null;
        cardBroadcastStatusFormatted = null;
        cardLabelsBadgeCountFormatted = null;
        cardBroadcastService = null;
        cardFirstOperatorOrActivatorIcon = null;
        aspectRatio = null;
        transmissionTransmission = null;
        transmissionNextTransmission = null;
        hasReminderValue = false;
        cardLabelsHighlightLabelsIsEmpty = false;
    }
    // the broadcast status is only checked when the card has no highlight labels
    boolean cardHasBroadcastStatusFormatted;
    if ((dirtyFlags & 0x8000L) != 0 && card != null) {
        cardHasBroadcastStatusFormatted = card.hasBroadcastStatusFormatted();
    }
    else {
        cardHasBroadcastStatusFormatted = false;
    }
    long statusDirtyFlags = dirtyFlags & 0x840L;
    if (statusDirtyFlags != 0) {
        // A status text counts only together with empty highlight labels; the outcome is recorded
        // as 0x200000 (has status) or 0x100000.
        if (!cardLabelsHighlightLabelsIsEmpty) {
            cardHasBroadcastStatusFormatted = false;
        }
        if (statusDirtyFlags != 0) {
            if (cardHasBroadcastStatusFormatted) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
        }
    }
    else {
        cardHasBroadcastStatusFormatted = false;
    }
    long webcastDirtyFlags = dirtyFlags & 0x200000L;
    boolean cardIsWebcast;
    // Webcast is asked only when bit 0x200000 says there is a status to show; the answer becomes
    // 0x20000 or 0x10000.
    if (webcastDirtyFlags != 0) {
        if (card != null) {
            cardIsWebcast = card.isWebcast();
        }
        else {
            cardIsWebcast = false;
        }
        if (webcastDirtyFlags != 0) {
            if (cardIsWebcast) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
    }
    else {
        cardIsWebcast = false;
    }
    // Availability is asked only for a webcast, signalled by bit 0x20000.
    boolean cardIsOnDemandOrLiveAvailable = (dirtyFlags & 0x20000L) != 0 && card != null ? card.isOnDemandOrLiveAvailable() : false;
    boolean showBroadcastStatus;
    if ((dirtyFlags & 0x200000L) != 0) {
        // The status hides for a webcast that is already available on demand or live. Example:
        // empty highlights, a status text, a webcast that is available gives !(true && true), so
        // false and GONE; the same card as a non-webcast gives !(false && false), so true and
        // VISIBLE.
        showBroadcastStatus = !(cardIsWebcast && cardIsOnDemandOrLiveAvailable);
    }
    else {
        showBroadcastStatus = false;
    }
    long visibilityDirtyFlags = dirtyFlags & 0x840L;
    int broadcastStatusVisibility;
    if (visibilityDirtyFlags != 0) {
        // Without a usable status text the view is hidden whatever the webcast check gave.
        if (!cardHasBroadcastStatusFormatted) {
            showBroadcastStatus = false;
        }
        if (visibilityDirtyFlags != 0) {
            // Bits 0x2000 and 0x1000 record the visibility choice.
            dirtyFlags |= showBroadcastStatus ? 8192L : 4096L;
        }
        broadcastStatusVisibility = showBroadcastStatus ? View.VISIBLE : View.GONE;
    }
    else {
        // This value is not applied: the views are only touched below when 0x840 is set.
        broadcastStatusVisibility = 0;
    }
    // Every card-derived value is pushed together on a new card or a full invalidation;
    // innerBinding and toolbarBinding also receive the card object itself.
    if ((dirtyFlags & 0x840L) != 0) {
        BindingAdaptersKt.setAspectRatio(this.innerBinding.getRoot(), aspectRatio);
        this.innerBinding.setCard(card);
        this.broadcastStatus.getRoot().setVisibility(broadcastStatusVisibility);
        this.broadcastStatus.setBroadcastStatus(cardBroadcastStatusFormatted);
        BindingAdaptersKt.setLabels(this.labels, cardLabelsHighlightLabels, null);
        this.badgeCount.setText(cardLabelsBadgeCountFormatted);
        this.operators.setChildren(cardOperatorsAndActivators);
        this.operators.setIcon(cardFirstOperatorOrActivatorIcon);
        TextViewBindingAdapter.setText(this.titleView, cardBroadcastService);
        this.toolbarBinding.setCard(card);
    }
    // Title and highlight are fixed to true and pushed only on a full invalidation.
    if ((dirtyFlags & 0x800L) != 0) {
        this.innerBinding.setShowTitle(true);
        this.innerBinding.setHighlighted(true);
    }
    // Each remaining mask pairs one input bit with 0x800, so a full invalidation reapplies every
    // listener and value.
    if ((dirtyFlags & 0x880L) != 0) {
        this.innerBinding.setText(text);
    }
    if ((dirtyFlags & 0x820L) != 0) {
        this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xa00L) != 0) {
        this.operators.setMenuItemClickListener(menuItem);
    }
    if ((dirtyFlags & 0xc00L) != 0) {
        this.operators.setClickListener(overlayClickListener);
    }
    if ((dirtyFlags & 0x848L) != 0) {
        // Passes the reminder state to the operators as their hidden flag.
        this.operators.setHidden(hasReminderValue);
    }
    if ((dirtyFlags & 0x844L) != 0) {
        this.toolbarBinding.setNextTransmission(transmissionNextTransmission);
    }
    if ((dirtyFlags & 0x842L) != 0) {
        this.toolbarBinding.setTransmission(transmissionTransmission);
    }
    // Children run their pending bindings now, inside this pass, so the card and its includes
    // update together.
    executeBindingsOn(innerBinding);
    executeBindingsOn(broadcastStatus);
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(badgeCount);
    executeBindingsOn(operators);
}
  /**
   * Setters store the value, mark a bit and request a rebind, so several calls before the next
   * pass merge into one executeBindings.
   */
  public final void setCard(fi.melrivia.areena.appui.model.ViewModelCard Card) {
    this.card = Card;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }
  /**
   * Bit 0x80 reaches only innerBinding.setText.
   */
  public final void setText(String Text) {
    this.text = Text;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }
  @Override
  public final void invalidateAll() {
    // Replaces the flags instead of ORing, as 0x800 alone is enough: every input mask in
    // executeBindings includes it, and the children are invalidated as well.
    synchronized(this) {
      dirtyFlags = 0x800L;
    }
    innerBinding.invalidateAll();
    broadcastStatus.invalidateAll();
    toolbarBinding.invalidateAll();
    badgeCount.invalidateAll();
    operators.invalidateAll();
    requestRebind();
  }
  /**
   * Kept in menuListener; bit 0x200 passes it to operators.setMenuItemClickListener.
   */
  public final void setMenuItem(ActionMenuView.OnMenuItemClickListener MenuItem) {
    this.menuListener = MenuItem;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(64);
    requestRebind();
  }
  /**
   * Kept in the field longClickListener; bit 0x400 passes it to operators.setClickListener.
   */
  public final void setOverlayClickListener(android.view.View.OnClickListener OverlayClickListener) {
    this.longClickListener = OverlayClickListener;
    synchronized(this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(65);
    requestRebind();
  }
}
