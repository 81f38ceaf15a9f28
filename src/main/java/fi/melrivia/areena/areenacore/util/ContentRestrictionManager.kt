package fi.melrivia.areena.areenacore.util

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.Picasso

import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.Labels
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.areenacore.R
import fi.melrivia.areena.areenacore.dagger.AppCoreComponentProvider
import fi.melrivia.areena.provider.RestrictionFormatter

import javax.inject.Inject

import timber.log.Timber

/**
 * Utility class for showing program restriction views on cards if needed.
 */
class ContentRestrictionManager @Inject constructor() {

    @Inject
    protected lateinit var restrictionFormatter: RestrictionFormatter

    /**
     * Fills restrictionFormatter during construction, so it is set before any method uses it.
     */
    init {
        AppCoreComponentProvider.appComponent.inject(this)
    }

    /**
     * Reads labels for the card and adds views accordingly to the given group. If there are no
     * restrictions, nothing is added.
     * @param restrictionGroup group to add the restriction treatment to
     * *
     * @param headerCard       card with labels to check
     * *
     * @param layoutInflater   inflater to use
     */
    fun setupContentRestriction(
            restrictionGroup: ViewGroup,
            headerCard: ViewModelCard,
            layoutInflater: LayoutInflater) {

        // Clears the group first so that repeated calls on the same group do not stack restriction
        // views.
        restrictionGroup.removeAllViews()
        val labels = headerCard.labels
        val ageRestriction = labels.ratingAge
        // The age label needs a non-null raw value. Without it, only the reason views are added.
        val hasAgeRestriction = ageRestriction != null && ageRestriction.raw != null
        if (hasAgeRestriction) {
            addAgeRestrictionLabelView(ageRestriction, layoutInflater, restrictionGroup)
        }
        // Called after the age label so the age icon comes before the reason icons in the group.
        addRatingReasonViews(labels, layoutInflater, restrictionGroup)
    }

    /**
     * Reads restriction reasons from the labels and adds a view for each of them to the restriction group.
     * If there are no reasons, nothing happens.
     * @param labels labels to read for restriction reason codes
     * *
     * @param layoutInflater inflater to use
     * *
     * @param restrictionGroup group to add treated views to
     */
    private fun addRatingReasonViews(labels: Labels, layoutInflater: LayoutInflater, restrictionGroup: ViewGroup) {
        val reasons = labels.ratingReasons
        // An empty reasons list adds nothing.
        for (reason in reasons) {
            val reasonUrl = restrictionFormatter.formatRestrictionReasonUrl(reason.raw)
            Timber.d("reasonUrl:" + reasonUrl)

            // Inflated without a parent, so the layout root's own layout params are dropped and
            // addView uses the group's defaults.
            val restrictionView = layoutInflater.inflate(R.layout.restriction_overlay, null)
            val imageView = restrictionView.findViewById(R.id.restriction_overlay_imageView) as ImageView
            restrictionGroup.addView(restrictionView)

            // Picasso loads the image asynchronously, so the view is shown empty until the image
            // arrives.
            Picasso.with(restrictionGroup.context).load(reasonUrl).into(imageView)
        }
    }

    /**
     * Adds a label view for age restriction to the given group.
     * @param ageRestrictionLabel label to read age restriction code from
     * *
     * @param layoutInflater inflater to use
     * *
     * @param restrictionGroup group to add the restriction view to
     */
    private fun addAgeRestrictionLabelView(ageRestrictionLabel: Label, layoutInflater: LayoutInflater,
                                           restrictionGroup: ViewGroup) {
        val ageRestrictionUrl = ageRestrictionLabel.raw?.let {
            // raw must be an integer string; otherwise Integer.valueOf throws
            // NumberFormatException.
            restrictionFormatter.formatAgeRestrictionUrl(Integer.valueOf(it))
        }
        Timber.d("ageRestrictionUrl:" + ageRestrictionUrl)
        if (ageRestrictionUrl != null) {
            // Passing the parent with attachToRoot false keeps the root's layout params without
            // attaching it, and addView attaches it next.
            val restrictionView = layoutInflater.inflate(R.layout.restriction_overlay, restrictionGroup, false)
            val imageView = restrictionView.findViewById(R.id.restriction_overlay_imageView) as ImageView
            restrictionGroup.addView(restrictionView)

            Picasso.with(restrictionGroup.context).load(ageRestrictionUrl).into(imageView)
        }
    }
}
