/*
 * Abstract data binding base that passes the root view to the superclass with zero observed fields
 * and keeps the given ImageView in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding  {

    public static final int FIELD_COUNT = 0;

    public ImageViewBinding(
            Object component, 
            View view, 
            ImageView imageView
    ) {
        super(component, view, 0);
        this.imageView = imageView;
    }

    public final ImageView imageView;
}
