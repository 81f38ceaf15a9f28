/*
 * Abstract binding for a label layout with a container, an image and a title. Subclasses implement
 * setLabel and setText and keep the values in mLabel and mText. inflate and bind delegate to
 * DataBindingUtil for the badge_highlight_label layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.Label;

public abstract class LabelBinding extends ViewDataBinding {

    public final LinearLayout layoutContainer;

    public final ImageView imageView;

    public final TextView titleView;

    public Label mLabel;

    public String mText;

    public abstract void setLabel(Label label);

    public abstract void setText(String text);

    public LabelBinding(Object bindingComponent, View root, LinearLayout container, ImageView art,
                        TextView title) {
        // The 0 means no observable local fields.
        super(bindingComponent, root, 0);
        this.layoutContainer = container;
        this.imageView = art;
        this.titleView = title;
    }

    public static final int layoutId = 0;

    public static LabelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to LabelBinding, so the binding for badge_highlight_label must extend
        // this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.badge_highlight_label, root, attachToRoot);
    }

    public static LabelBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
