/*
 * Abstract binding for the layout that inflate() and bind() load. It exposes a title TextView and
 * two ImageViews; DataBindingUtil returns the concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageBinding extends ViewDataBinding {
    public ThreeImageBinding(Object _bindingComponent, View _root
        , TextView titleView, ImageView firstImage, ImageView secondImage) {
        // A count of 0 means this layout registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
    public final TextView titleView;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public static final int cameraMode = 0;

    public static ThreeImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.fragment_epg, root, attachToRoot);
    }

    public static ThreeImageBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
