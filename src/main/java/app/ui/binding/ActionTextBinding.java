/*
 * Declares an abstract data-binding base holding a text, a click listener and an enabled flag.
 * Subclasses supply the setters, and the static helper inflates the card list-item layout through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public  abstract class ActionTextBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public String text;
    public View.OnClickListener clickListener;
    public Boolean enabled;

    public ActionTextBinding(View root, Object bindingComponent) {
        // The trailing 0 tells ViewDataBinding that this binding registers no observable field
        // slots.
        super(bindingComponent, root, 0);
    }


    public abstract void setText(String text);
    public abstract void setClickListener(View.OnClickListener listener);
    public abstract void setEnabled(Boolean enabled);

    public static ActionTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.listitem_card, root, attachToRoot);
    }
}
