/*
 * Declares the binding for one clickable text label, with abstract setters for its text and click
 * listener and static helpers that inflate or bind it.
 */
package app.ui.binding;

public abstract class ClickableTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public java.lang.String text;
    public android.view.View.OnClickListener clickListener;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ClickableTextBinding(android.view.View root, android.widget.TextView label, java.lang.Object bindingComponent) {
        // The 0 tells the base class that this binding observes no local fields, which matches
        // LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.label = label;
    }

    public final android.widget.TextView label;


    public abstract void setText(java.lang.String text);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public static ClickableTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflation always uses the filter-dialog list item layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_filter_dialog, root, attachToRoot);
    }

    public static ClickableTextBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
