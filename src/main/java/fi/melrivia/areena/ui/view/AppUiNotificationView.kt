/*
 * Card view for one app notification. Assigning a different notification object triggers bind,
 * which pushes the notification into the data binding, loads its image into the thumbnail through
 * Picasso, and adds control buttons through the control manager when the notification has
 * controls.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.NotificationItemBinding
import com.squareup.picasso.Picasso
import app.ui.controls.HiltRelativeLayout
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.appui.model.AppUiNotification
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.ui.ControlManager

class AppUiNotificationView : HiltRelativeLayout {

    private val binding: NotificationItemBinding

    lateinit var controlManager: ControlManager
    lateinit var picassoAttributesProvider: fi.melrivia.areena.provider.PicassoAttributesProvider
    lateinit var loginService: fi.melrivia.areena.service.AbstractLoginService
    var notification: AppUiNotification? = null
        set(value) {
            // Checks identity, so assigning the same instance again neither rebinds it nor adds
            // its control buttons a second time.
            if (field !== value) {
                field = value
                bind()
            }
        }

    /**
     * At construction the notification is still null, so bind touches neither Picasso nor the
     * control manager and can run before those fields are set; the layout editor skips the call.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = LayoutInflater.from(getContext())
        binding = NotificationItemBinding.inflate(inflater, this, true)

        if (!isInEditMode) {
            bind()
        }
    }

    fun bind() {
        binding.setNotification(notification)
        if (notification?.image != null) {
            Picasso.get()
                .load(notification?.image.buildImageUrl(ViewModelCardImageSize.Large))
                .into(binding.thumbnail, null)
        }

        if (notification?.hasControls() == true) {
            controlManager.createControlButtons(
                binding.layout,
                notification?.controls,
                null
            )
        }
    }

    /**
     * An orientation hint of 2 makes the thumbnail's height the dominant side; any other value
     * makes width dominant.
     */
    fun setOrientationHint(orientationHint: Int) {
        val dominantSide = if (orientationHint == 2) AspectRatioImageView.DominantSide.HEIGHT
        else AspectRatioImageView.DominantSide.WIDTH
        binding.thumbnail.setDominantSide(dominantSide)
    }
}
