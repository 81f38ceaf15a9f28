package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one image view. contentSize is a plain int field that starts at 0.
 */
public abstract class ImageViewBinding extends ViewDataBinding {
    public int contentSize;
    public final ImageView imageView;

    public ImageViewBinding(View view, ImageView imageView, Object obj) {
        super(obj, view, 0);
        this.imageView = imageView;
    }
}
