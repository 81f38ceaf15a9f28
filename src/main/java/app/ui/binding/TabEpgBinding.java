/*
 * Abstract data-binding base for the tab_epg layout. The constructor stores the three views that a
 * subclass passes in, and the static helpers return the binding that DataBindingUtil creates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.ui.view.AspectRatioImageView;

/**
 * Base binding holding a container and two image views. The image url and target are plain fields
 * here, while their setters are left abstract.
 */
public abstract class TabEpgBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public String imageUrl;
    public com.squareup.picasso.Callback imageTarget;
    public final ImageView imageView;
    public final AspectRatioImageView aspectRatioImage;
    public final RelativeLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    public TabEpgBinding(Object bindingComponent, View root
        , ImageView imageView
        , AspectRatioImageView aspectRatioImage
        , RelativeLayout container
    ) {
        // The 0 is the count of observable local fields, so this base observes none.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.aspectRatioImage = aspectRatioImage;
        this.container = container;
    }
    public abstract void setImageTarget(com.squareup.picasso.Callback v2);
    public abstract void setImageUrl(String v2);

    public static TabEpgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.tab_epg, root, attachToRoot);
    }

    public static TabEpgBinding bind(android.view.View view) {
        // The view must come from a layout whose generated binding is a TabEpgBinding.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
