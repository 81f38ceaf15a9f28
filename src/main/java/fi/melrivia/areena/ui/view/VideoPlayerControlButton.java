/*
 * Builds a tappable control from an AppUiMenuChildNavigator, with a label, an optional remote icon
 * and a tinted background inflated from a layout. setup must be called after construction: it
 * binds the navigator and listener, fills the label, tints the background and starts the icon
 * load. A click passes the stored navigator to the listener. Icon results toggle the icon and
 * adjust the label's left padding to match.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import fi.melrivia.areena.R;
import fi.melrivia.areena.apiservices.service.ImageService;
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator;
import fi.melrivia.areena.util.ColorUtils;
import fi.melrivia.areena.util.Utils;

import timber.log.Timber;

public class VideoPlayerControlButton extends FrameLayout {

    String iconUri;
    String title;
    AppUiMenuChildNavigator navigator;

    TextView textView;
    ImageView imageView;

    /**
     * Background of the inflated root view; setColor tints it in place.
     */
    private Drawable backgroundDrawable;
    /**
     * Holds the last color that parsed successfully.
     */
    private int color;

    private ControlButtonListener listener;

    public VideoPlayerControlButton(Context context) {
        super(context);
        init();
    }

    public VideoPlayerControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoPlayerControlButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.view_video_player_control_button, this);
        textView = findViewById(R.id.view_video_player_control_button_text);
        imageView = findViewById(R.id.view_video_player_control_button_icon);
        backgroundDrawable = findViewById(R.id.root).getBackground();

        // The listener is read at click time, so a click before setup, or with a null listener,
        // does nothing.
        setOnClickListener(view -> {
            if(listener != null) {
                listener.onControlButtonClick(navigator);
            }
        });

    }

    public void setup(AppUiMenuChildNavigator navigator, ControlButtonListener listener) {
        this.listener = listener;
        this.navigator = navigator;

        // The title is stored before setIcon runs, because setIcon uses it as the icon's content
        // description.
        title = navigator.getTitle();
        textView.setText(title);

        setColor(navigator.getColor());

        setIcon(ImageService.getIconUrl(navigator.getIcon()));
    }

    public void setIcon(String url) {
        iconUri = url;
        if (!TextUtils.isEmpty(iconUri)) {
            setHasIcon(true);
            imageView.setContentDescription(title);
            // The icon is shown before the load finishes. Picasso loads asynchronously, and
            // onError hides the icon again if the image cannot be fetched.
            Picasso.get().load(iconUri).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    setHasIcon(true);
                }

                @Override
                public void onError(Exception e) {
                    setHasIcon(false);
                }
            });
        } else {
            setHasIcon(false);
        }
    }

    private void setHasIcon(boolean hasIcon) {
        imageView.setVisibility((hasIcon) ? VISIBLE : GONE);
        // Without an icon the label gets 16dp of left padding converted to pixels. With an icon
        // the left padding is 0. The top, right and bottom padding stay as they were.
        textView.setPadding((hasIcon) ? 0 : Utils.INSTANCE.convertDpToPixel(getContext(), 16.0F),
                textView.getPaddingTop(),
                textView.getPaddingRight(),
                textView.getPaddingBottom()
        );
    }

    public void setColor(String color) {
        try {
            this.color = ColorUtils.INSTANCE.parseColor(color);
            backgroundDrawable.setColorFilter(this.color, PorterDuff.Mode.SRC_IN);
        } catch (IllegalArgumentException e) {
            Timber.d("Could not set color");
        }
    }

    public interface ControlButtonListener {
        void onControlButtonClick(AppUiMenuChildNavigator navigators);
    }
}
