/*
 * Abstract data-binding base for a layout with one AppCompatCheckBox; it keeps the bound
 * AppUiFilter and the checked-change listener in public fields, declares no observable local
 * fields, and leaves setCheckedChangeListener for a subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiFilter;

public abstract class FilterCheckBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public AppUiFilter mFilter;
    public CompoundButton.OnCheckedChangeListener mCheckedChangeListener;
    public final AppCompatCheckBox checkBox;

    static {
        DEFAULT_VALUE = 0;
    }

    public FilterCheckBinding(Object bindingComponent, View root
        , AppCompatCheckBox checkBox
    ) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
    }
    public abstract void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener v2);
}
