package fi.melrivia.areena.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

/**
 * Makes it possible to load bitmaps into MenuItems with Picasso.
 */

public class MenuItemPicassoTarget extends ImageTargetAdapter {

    private Context context;
    private MenuItem menuItem;
    private final int bitmapSize;
    /**
     * The parsed tint colour. It is applied only when hasTint is set, so a parsed opaque white
     * (the ARGB int 0xFFFFFFFF, equal to -1) is still applied.
     */
    private int tintColor = -1;
    private boolean hasTint = false;

    public MenuItemPicassoTarget(MenuItem menuItem, Context context, String tintColorHex) {
        this.context = context;
        this.menuItem = menuItem;
        // Any exception from parsing is recorded to Crashlytics and leaves the tint at -1. The
        // two-argument constructor passes null here.
        try {
            this.tintColor = ColorUtils.INSTANCE.parseColor(tintColorHex);
            this.hasTint = true;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The pixel size is computed once, at construction, from 24dp.
        this.bitmapSize = Utils.INSTANCE.convertDpToPixel(context, 24);
    }

    public MenuItemPicassoTarget(MenuItem menuItem, Context context) {
        this(menuItem, context, null);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The image is scaled to a square without filtering, so the aspect ratio of a non-square
        // source is not kept.
        Bitmap scaledImage = Bitmap.createScaledBitmap(bitmap, bitmapSize, bitmapSize, false);

        Drawable drawable = new BitmapDrawable(context.getResources(), scaledImage);

        // Wrap and tint drawable.
        if (hasTint) {
            // The drawable is wrapped before setTint so DrawableCompat can apply the tint.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, tintColor);
        }

        menuItem.setIcon(drawable);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        super.onBitmapFailed(e, errorDrawable);
    }
}
