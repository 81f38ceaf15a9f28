/*
 * Base binding for a media list item. It holds the duration, title, description, image, progress
 * bar and two button views from its layout, plus content info, mini player view model and click
 * listener variables for a subclass to fill and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class MediaItemBinding extends ViewDataBinding {
    public ICommonMediaInfo mContentInfo;
    public MiniPlayerViewModel mViewModel;
    public View.OnClickListener mClickListener;
    public final TextView durationView;
    public final AspectRatioImageView imageView;
    public final TextView titleView;
    public final ImageButton primaryButton;
    public final ProgressBar progressBar;
    public final ImageButton secondaryButton;
    public final TextView descriptionView;

    public MediaItemBinding(Object obj, View view, TextView textView, AspectRatioImageView aspectRatioImageView, TextView textView2, ImageButton imageButton, ProgressBar progressBar2, ImageButton imageButton2, TextView textView3) {
        // The 4 reserves four observable slots in ViewDataBinding for the subclass's
        // registrations.
        super(obj, view, 4);
        this.durationView = textView;
        this.imageView = aspectRatioImageView;
        this.titleView = textView2;
        this.primaryButton = imageButton;
        this.progressBar = progressBar2;
        this.secondaryButton = imageButton2;
        this.descriptionView = textView3;
    }
}
