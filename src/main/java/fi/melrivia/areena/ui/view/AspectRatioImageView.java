/*
 * An image view that is also a Picasso Target: it sizes itself from one measured side and an
 * aspect ratio, capped by a maximum width and height, and shows what Picasso delivers. When a
 * transformation is set, the placeholder or error drawable is run through ImageBitmapTask on an io
 * thread, and the bitmap is delivered on the main thread. The single subscription field means each
 * new task, and each successful Picasso load, cancels the previous task. The callback hears of
 * success or failure once the drawable has been set or the task started.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.yle.webtv.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import fi.melrivia.areena.util.Transformations.ImageTransformation;

import rx.functions.Action1;

import app.ui.controls.AspectRatioImageWarmup;
import app.ui.controls.CrossfadeDrawable;
import app.ui.controls.ImageBitmapTask;

import timber.log.Timber;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import rx.Subscription;

import rx.schedulers.Schedulers;

public class AspectRatioImageView extends AppCompatImageView implements Target {

    public enum DominantSide {
        WIDTH, HEIGHT
    }

    public static final int DEFAULT_VALUE = 0;
    public float scale = 1;

    // Set to 16:9 as default
    public float aspectRatio = 16f / 9f;
    /**
     * WIDTH takes the width from the measure spec and derives the height; HEIGHT does the reverse.
     */
    public DominantSide dominantSide = DominantSide.WIDTH;

    public Callback callback;
    public ImageTransformation transformation;
    public int placeholderResId;
    public int errorResId;
    /**
     * Integer.MAX_VALUE means no cap until an attribute or a setter supplies one.
     */
    public int maximumWidth = Integer.MAX_VALUE;
    public int maximumHeight = Integer.MAX_VALUE;
    /**
     * Holds the latest background bitmap task; it is unsubscribed before a new one starts, on
     * clear, and when Picasso delivers.
     */
    public Subscription subscription;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            // Styleable entries are read by index: 0 ratio height, 1 ratio width, 2 dominant side,
            // 3 max height, 4 max width.
            final TypedArray data = getContext().obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, 0, 0);
            maximumWidth = data.getDimensionPixelSize(4, Integer.MAX_VALUE);
            maximumHeight = data.getDimensionPixelSize(3, Integer.MAX_VALUE);
            // The stored int is used as an enum ordinal, so it must be 0 or 1 or values() throws.
            dominantSide = DominantSide.values()[data.getInt(2, dominantSide.ordinal())];
            float rawAspectRatioWidth = data.getFloat(1, 16);
            float rawAspectRatioHeight = data.getFloat(0, 9);
            // Both parts must be at least 0.5 or the 16:9 default stays. For example, 4 and 3 give
            // about 1.333, while 0 and 9 are rejected, which also rules out dividing by zero.
            if (rawAspectRatioWidth >= 0.5f && rawAspectRatioHeight >= 0.5f) {
                aspectRatio = rawAspectRatioWidth / rawAspectRatioHeight;
            }
            data.recycle();
        }
    }

    public void loadImage(Drawable placeholderDrawable, int errorResId, Action1<Bitmap> onSuccess) {
        // Cancels any earlier task so only the newest result reaches the view.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // ImageBitmapTask runs on an io thread; its bitmap goes to onSuccess on the main thread,
        // errors are logged, and AspectRatioImageWarmup runs on completion.
        subscription = Observable.fromCallable(new ImageBitmapTask(this, errorResId, placeholderDrawable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, Timber::e, new AspectRatioImageWarmup());
    }

    /**
     * Drops the running load, the image and the callback, so a reused view shows nothing old.
     */
    public void clear() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        setImageDrawable(null);
        // Nulling the callback also stops a later Picasso result from reporting to the old
        // listener.
        setCallback(null);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // With a transformation, the error drawable goes through ImageBitmapTask and the result is
        // set as a bitmap; without one, it is shown directly. The callback fires at once either
        // way, before any background task ends.
        if (transformation != null) {
            loadImage(errorDrawable, errorResId, this::setImageBitmap);
        } else {
            setImageDrawable(errorDrawable);
        }
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Stops a pending placeholder or error task so it cannot overwrite the loaded bitmap.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Network or disk loads crossfade from the current drawable; memory hits are set at once.
        if (from != Picasso.LoadedFrom.MEMORY) {
            setImageDrawable(new CrossfadeDrawable(getContext(), bitmap, getDrawable()));
        } else {
            setImageBitmap(bitmap);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the spec's size is used, not its mode. Width first: with a 1080 px spec, ratio 16:9
        // and no caps, the height is 1080 / 1.777 = 607. With a max height of 500, the height side
        // wins instead and the size becomes 888 x 500.
        if (dominantSide == DominantSide.WIDTH) {
            int scaledWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            if (scaledWidth > maximumWidth) {
                scaledWidth = maximumWidth;
            }
            // The int cast truncates, so the height can be up to one pixel short of the exact
            // ratio.
            int scaledHeight = (int) (scaledWidth / aspectRatio);
            if (scaledHeight < maximumHeight) {
                setMeasuredDimension(scaledWidth, scaledHeight);
            } else {
                setMeasuredDimension((int) (maximumHeight * aspectRatio), maximumHeight);
            }
        } else {
            // Height first, mirrored: a 900 px spec at 16:9 gives a width of 1600; with a max
            // width of 1200, the result is 1200 x 675.
            int scaledHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (scaledHeight > maximumHeight) {
                scaledHeight = maximumHeight;
            }
            int scaledWidth = (int) (scaledHeight * aspectRatio);
            if (scaledWidth < maximumWidth) {
                setMeasuredDimension(scaledWidth, scaledHeight);
            } else {
                setMeasuredDimension(maximumWidth, (int) (maximumWidth / aspectRatio));
            }
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        if (transformation != null) {
            // When the task yields a null bitmap, the raw placeholder is shown instead.
            loadImage(placeHolderDrawable, placeholderResId, bitmap -> { if (bitmap != null) setImageBitmap(bitmap); else setImageDrawable(placeHolderDrawable); });
        } else {
            setImageDrawable(placeHolderDrawable);
        }
    }

    public void setAspectRatio(float aspectRatio) {
        // Values at or below 0.001 are ignored, which keeps onMeasure from dividing by zero or
        // flipping sign. A change forces a redraw and a new measure pass.
        if (aspectRatio > 0.001f) {
            this.aspectRatio = aspectRatio;
            invalidate();
            requestLayout();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Requests no layout, so the new side only applies at the next measure pass the view gets for
     * other reasons.
     */
    public void setDominantSide(DominantSide dominantSide) {
        this.dominantSide = dominantSide;
    }

    public void setErrorResId(int errorResId) {
        this.errorResId = errorResId;
    }

    /**
     * Re-measures at once, because the cap changes the size onMeasure computes.
     */
    public void setMaximumHeight(int maximumHeight) {
        this.maximumHeight = maximumHeight;
        invalidate();
        requestLayout();
    }

    public void setMaximumWidth(int maximumWidth) {
        this.maximumWidth = maximumWidth;
        invalidate();
        requestLayout();
    }

    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    public void setScale(float scale) {
        // Skips the view scale calls when the value is unchanged.
        if (this.scale != scale) {
            this.scale = scale;
            setScaleY(scale);
            setScaleX(scale);
        }
    }

    public void setTransformation(ImageTransformation transformation) {
        this.transformation = transformation;
    }
}
