/*
 * Abstract binding for an image tile. It holds nine views (container, two guidelines, aspect-ratio
 * image, overlay, badge group, gradient and two progress bars) and public fields for the values a
 * tile is configured with. Every set* method is abstract, so storing values and updating views is
 * left to a concrete subclass. BadgedCardBinding, for example, sets the card, text, click
 * listener, aspect ratio, image transformation, dominant side, selection and scale type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.util.Transformations.ImageTransformation;

public abstract class ItemImageBinding extends ViewDataBinding {
    public final FrameLayout container;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final AspectRatioImageView image;

    public final ImageView imageOverlay;

    public final Group badgeGroup;

    public final ImageView gradient;

    public final ProgressBar progressBar;

    public final ProgressBar loadingBar;

    public ViewModelCard card;

    public ImageTransformation imageConfig;

    public ImageView.ScaleType scaleType;

    public View.OnClickListener clickListener;

    public String text;

    public AspectRatioImageView.DominantSide aspectRatioMode;

    /**
     * BadgedCardBinding passes 1 here together with a height-dominant side, which gives a square
     * image.
     */
    public float aspectRatio;

    public boolean showBadge;

    public float progressAlpha;

    public boolean showTitle;

    public boolean showProgress;

    public boolean isEnabled;

    public boolean isSelected;

    public boolean isHighlighted;

    public boolean isLive;

    public boolean isFocused;

    /**
     * The shown caller sets these values inside its own executeBindings and then executes this
     * binding, so the values are bound in the same frame.
     */
    public abstract void setShowBadge(final boolean showBadge);

    public abstract void setAspectRatio(final float aspectRatio);

    public abstract void setCard(final ViewModelCard card);

    public abstract void setAspectRatioMode(final AspectRatioImageView.DominantSide aspectRatioMode);

    public abstract void setShowTitle(final boolean showTitle);

    public abstract void setProgressAlpha(final float progressAlpha);

    public abstract void setText(final String text);

    public abstract void setLive(final boolean live);

    public abstract void setHighlighted(final boolean highlighted);

    public abstract void setSelected(final boolean selected);

    public abstract void setClickListener(final View.OnClickListener clickListener);

    public abstract void setEnabled(final boolean enabled);

    public abstract void setScaleType(final ImageView.ScaleType scaleType);

    public abstract void setImageConfig(final ImageTransformation imageConfig);

    public abstract void setShowProgress(final boolean showProgress);

    public abstract void setHideProgress(final boolean hideProgress);

    public ItemImageBinding(final Object bindingComponent, final View root, final FrameLayout container, final Guideline startGuideline, final Guideline endGuideline, final AspectRatioImageView image, final ImageView imageOverlay, final Group badgeGroup, final ImageView gradient, final ProgressBar progressBar, final ProgressBar loadingBar) {
        // Tells ViewDataBinding that a subclass may track up to 4 observable local fields.
        super(bindingComponent, root, 4);
        this.container = container;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.image = image;
        this.imageOverlay = imageOverlay;
        this.badgeGroup = badgeGroup;
        this.gradient = gradient;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
    }
}
