package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one image view. mBoundValue is a plain int field that starts at 0.
 */
public abstract class ImageViewBinding extends ViewDataBinding {
    public int mBoundValue;
    public final ImageView imageView;

    public ImageViewBinding(View view, ImageView imageView, Object obj) {
        super(0, view, obj);
        this.imageView = imageView;
    }
}
