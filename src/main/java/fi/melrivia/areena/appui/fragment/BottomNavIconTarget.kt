/*
 * Receives the result of a Picasso image load and passes it to MenuItemUpdater. That call adds the
 * bottom-navigation item for the given index and navigator, and sets its icon from either the
 * loaded bitmap or the error drawable.
 */
package fi.melrivia.areena.appui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.util.ImageTargetAdapter
import timber.log.Timber
class BottomNavIconTarget(
    private val menuBuilder: MenuItemUpdater,
    private val itemId: Int,
    private val navigator: AppUiMenuChildNavigator,
    private val fragment: BottomNavigationFragment
) : ImageTargetAdapter() {

    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
        Timber.d(e, "bottomNav onBitmapFailed")
        // On failure the item is still added, with the error drawable as its icon, which may be
        // null.
        menuBuilder(itemId, navigator) { item ->
            item.icon = errorDrawable
        }
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        Timber.d("bottomNav onBitmapLoaded")
        // Wrapping the bitmap with the fragment's resources lets the drawable scale for the screen
        // density.
        menuBuilder(itemId, navigator) { item ->
            item.icon = BitmapDrawable(fragment.resources, bitmap)
        }
    }
}
