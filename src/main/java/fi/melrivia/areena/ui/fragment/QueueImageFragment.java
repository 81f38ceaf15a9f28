/*
 * Shows one queue item's image on a pager page, scaled by an off-page factor and shaped by the
 * item's kind. newInstance stores the item, optional live program info, position and scale in the
 * arguments, and onCreate reads them back. onCreateView binds the view and starts the Picasso
 * loads. With live info present, a second load is cross-faded in on a main-thread handler after a
 * delay, and onDestroyView cancels any fade still waiting.
 */
package fi.melrivia.areena.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fi.melrivia.areena.event.RxBus;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import fi.melrivia.areena.R;
import fi.melrivia.areena.apiservices.service.ImageService;
import fi.melrivia.areena.dagger.AppComponentProvider;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.ILiveProgramInfo;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.util.ImageUtil;
import fi.melrivia.areena.util.ImageTargetAdapter;
import fi.melrivia.areena.util.Transformations;

import javax.inject.Inject;

import org.joda.time.Duration;
import org.joda.time.Instant;

public class QueueImageFragment extends Fragment {
    @Inject
    protected RxBus bus;

    private static final String ARG_ITEM = "arg_item";
    private static final String ARG_LIVE_ITEM = "arg_live_item";
    private static final String ARG_POSITION = "arg_position";
    private static final String ARG_OFFPAGESCALE = "arg_offpagescale";
    public static final int DEFAULT_COLOR = 0xFF000000;

    ICommonMediaInfo item;
    @BindView(R.id.image) protected ImageView image;
    private View root;
    private Unbinder unbinder;
    /**
     * -1 means no position was supplied; onCreateView stores the value as the image view's tag.
     */
    private int position = -1;
    private float offPageScale;
    ILiveProgramInfo liveItem;
    @Inject
    protected PicassoAttributesProvider picassoAttributesProvider;

    /**
     * The handler is bound to the main looper, so delayed cross-fades run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public QueueImageFragment() {
        // Injection runs in the constructor, so picassoAttributesProvider is already set before
        // getImageUrl can use it in onCreateView.
        AppComponentProvider.getAppComponent().inject(this);
    }

    /**
     * Gets a newInstance of {@link QueueImageFragment}.
     *
     * @param item     Item.
     * @param position Used for putting a correct tag for the position in the adapter.
     * @return QueueImageFragment instance.
     */
    public static QueueImageFragment newInstance(final ICommonMediaInfo item, final ILiveProgramInfo liveItem, final int position, final float offPageScale) {
        final QueueImageFragment f = new QueueImageFragment();
        final Bundle b = new Bundle();

        // putSerializable requires both interface types to be Serializable. A null liveItem is
        // stored and read back as null.
        b.putSerializable(ARG_ITEM, item);
        b.putSerializable(ARG_LIVE_ITEM, liveItem);
        b.putInt(ARG_POSITION, position);
        b.putFloat(ARG_OFFPAGESCALE, offPageScale);

        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, item stays null, so onCreateView starts no load at all. position and
        // offPageScale then fall back to -1 and 0.85.
        item = getArguments() != null ? (ICommonMediaInfo) getArguments().getSerializable(ARG_ITEM) : null;
        liveItem = getArguments() != null ? (ILiveProgramInfo) getArguments().getSerializable(ARG_LIVE_ITEM) : null;
        position = getArguments() != null ? getArguments().getInt(ARG_POSITION, -1) : -1;
        offPageScale = getArguments() != null ? getArguments().getFloat(ARG_OFFPAGESCALE, 0.85f) : 0.85f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_queue_image, container, false);
        unbinder = ButterKnife.bind(this, root);

        if (item != null && image != null) {
            final String url = getImageUrl(item, liveItem);
            image.setTag(position);

            // The view starts at the off-page scale; 0.85, for example, draws it at 85% of its
            // size on both axes.
            image.setScaleX(offPageScale);
            image.setScaleY(offPageScale);

            RequestCreator picture = Picasso.get().load(url);
            Drawable placeHolder = ContextCompat.getDrawable(getActivity(), R.drawable.yle_areena_placeholder_image);

            // Live audio gets a round transform and a round placeholder, and non-live audio gets a
            // square one with aspect ratio 1.0. Video keeps the plain placeholder and no
            // transform.
            if (this.item.isLive() && !this.item.isVideo()) {
                picture.transform(new Transformations.CircleTransformation());
                placeHolder = new BitmapDrawable(getResources(), ImageUtil.getCircleBitmap(ImageUtil.getBitmapFromResources(getContext(), R.drawable.yle_areena_placeholder_image)));
            } else if (!this.item.isVideo() && !this.item.isLive()) {
                picture.transform(new Transformations.AspectRatioTransformation(1.0F));
                placeHolder = new BitmapDrawable(getResources(), ImageUtil.createAspectRatioBitmap(ImageUtil.getBitmapFromResources(getContext(), R.drawable.yle_areena_placeholder_image), 1.0F));
            }

            if (liveItem != null) {
                // Show the item's own image first, then cross-fade to the live program image
                final String liveImageUrl = getImageUrl(item, null);
                // The callback can only capture effectively final locals, and placeHolder is
                // reassigned above, so it is copied here.
                final Drawable finalPlaceHolder = placeHolder;
                Picasso.get()
                        .load(liveImageUrl)
                        .transform(new Transformations.CircleTransformation())
                        .error(placeHolder)
                        .into(image, new Callback.EmptyCallback() {
                            // Success and failure both lead to the same delayed fade to url, so
                            // the live image is still tried when the item's own image fails.
                            @Override
                            public void onSuccess() {
                                super.onSuccess();
                                loadAndCrossFadeImageIntoImageViewAfterDelay(url, finalPlaceHolder, 2000);
                            }

                            @Override
                            public void onError(Exception e) {
                                super.onError(e);
                                loadAndCrossFadeImageIntoImageViewAfterDelay(url, finalPlaceHolder, 2000);
                            }
                        });
            } else {
                // Without live info only one load runs: the logo drawable shows while it loads,
                // and the shape-matched placeholder shows on error.
                picture.placeholder(R.drawable.placeholder_logo).error(placeHolder).into(image);
            }
        }
        return root;
    }

    /**
     * Loads into a target instead of the view, so the bitmap is held back and faded in once the
     * delay has passed. startInstant is taken before the request, so the loading time counts
     * towards the delay.
     */
    private void loadAndCrossFadeImageIntoImageViewAfterDelay(final String url, final Drawable placeHolder, final long delay) {
        final Instant startInstant = new Instant();
        if (image != null) {
            final ImageTargetAdapter target = new ImageTargetAdapter() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
                    if (image != null) {
                        scheduleImageLoad(startInstant, delay, new BitmapDrawable(getResources(), bitmap));
                    }
                }

                @Override
                public void onBitmapFailed(final Exception e, final Drawable errorDrawable) {
                    super.onBitmapFailed(e, errorDrawable);
                    if (image != null) {
                        scheduleImageLoad(startInstant, delay, errorDrawable);
                    }
                }
            };

            // noPlaceholder and noFade keep the current image untouched until the scheduled
            // cross-fade replaces it.
            Picasso.get()
                    .load(url)
                    .noPlaceholder()
                    .noFade()
                    .transform(new Transformations.CircleTransformation())
                    .error(placeHolder)
                    .tag(target)
                    .into(target);
        }
    }

    /**
     * Waits only for the part of the delay the load has not used. With delay 2000 and a 500 ms
     * load, wait is 1500. A 2500 ms load gives max(0, -500) = 0, so the fade is posted to run at
     * once.
     */
    private void scheduleImageLoad(final Instant startInstant, final long delay, final Drawable bitmapDrawable) {
        if (image != null) {
            final long timeSinceLoaded = new Duration(startInstant, new Instant()).getMillis();
            final long wait = Math.max(0, delay - timeSinceLoaded);

            handler.postDelayed(() -> ImageUtil.crossFadeDrawableIntoImageView(image, image.getDrawable(), bitmapDrawable), wait);
        }
    }

    /**
     * Uses liveItem's image only when liveItem and its image are both non-null, otherwise the
     * item's image; passing null forces the item's own image.
     */
    private String getImageUrl(final ICommonMediaInfo item, final ILiveProgramInfo liveItem) {
        return ImageService.getImageUrlFromImage(
                liveItem != null && liveItem.getImage() != null ? liveItem.getImage() : item.getImage(),
                picassoAttributesProvider.getHugeAttributesMap());
    }

    @Override
    public void onDestroyView() {
        // Pending fades are removed before unbinding, because each posted fade reads the image
        // field that unbind sets to null.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroyView();
    }
}
