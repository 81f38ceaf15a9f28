/*
 * Binds a list of navigables, a label string and a selected flag onto a subheader row. The row has
 * a NavigatorsView, a title text and a divider. Each setter ORs its own bit into dirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits and updates just the affected
 * views. Nothing observable is registered, so only the setters trigger rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.INavigable;
import fi.melrivia.areena.ui.view.NavigatorsView;

import java.util.List;

public final class AppUiListItemSubheaderBindingImpl extends NavigatorsBinding  {

    public long dirtyFlags = -1L;

    public AppUiListItemSubheaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: the root layout, the title, the divider and the navigators view.
        // No views are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private AppUiListItemSubheaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NavigatorsView) bindings[3],(TextView) bindings[1],(View) bindings[2]
            );
        this.navigatorsView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of each mask 0x9, 0xa and 0xc, so every
                // view is set on the first pass.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
            // Ids 53, 104 and 23 go to navigables, label and selected. For 23 the Boolean is
            // unboxed, so it must be non-null. Other ids return false.
            if (53 == variableId) {
                setNavigables((List<INavigable>) variable);
            }
            else if (104 == variableId) {
                setLabel((String) variable);
            }
            else if (23 == variableId) {
                setSelected((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setNavigables(List<INavigable> Navigables) {
        this.navigables = Navigables;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public final void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public final void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<INavigable> navigables = this.navigables;
        String label = this.label;
        boolean selected = this.selected;
        int subheaderButtonLayout = 0;
        boolean BooleanSelected = false;

        if ((dirtyFlags & 0x9L) != 0) {
                // The subheader button layout is passed only when the navigators are rebound, by
                // bit 0x1 or 0x8.
                subheaderButtonLayout = R.layout.subheader_button;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read !selected
            BooleanSelected = !selected;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The NavigatorsView receives the list together with the layout to inflate for each
            // button.
            BindingAdaptersKt.setNavigators(this.navigatorsView, navigables, subheaderButtonLayout);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdaptersKt.setGone(this.dividerView, BooleanSelected);
        }
    }
}
