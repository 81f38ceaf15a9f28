/*
 * Declares the binding for a frame holding one text value, leaving setText to a concrete subclass;
 * the constructor registers no observable fields.
 */
package app.ui.binding;

public abstract class FrameTextBinding extends androidx.databinding.ViewDataBinding {

    public java.lang.String text;

    public FrameTextBinding(java.lang.Object bindingComponent, android.view.View root, android.widget.FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public final android.widget.FrameLayout container;


    public abstract void setText(java.lang.String text);


}
