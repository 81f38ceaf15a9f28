package app.ui.binding;

/**
 * Binding for a layout with a single label TextView. LOCAL_FIELD_COUNT is 0, so no observable
 * fields are declared.
 */
public abstract class ClickableTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public java.lang.String text;
    public android.view.View.OnClickListener clickListener;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ClickableTextBinding(android.view.View root, android.widget.TextView label, java.lang.Object bindingComponent) {
        super(0, root, bindingComponent);
        this.label = label;
    }

    public final android.widget.TextView label;


    public abstract void setText(java.lang.String text);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);


}
