/*
 * Fills a ViewGroup with restriction overlays for a card: first the age rating icon, then one icon
 * per rating reason. Icon URLs come from RestrictionFormatter and are loaded into inflated overlay
 * bindings with Picasso. The two public getters return the same URLs as plain data for callers
 * that build their own views.
 */
package fi.melrivia.areena.util

import android.view.LayoutInflater
import android.view.ViewGroup

import com.squareup.picasso.Picasso

import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.Labels
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.provider.RestrictionFormatter
import fi.melrivia.areena.shared.databinding.RestrictionOverlayBinding

import javax.inject.Inject

import timber.log.Timber

class ContentRestrictionManager @Inject constructor(
    private val restrictionFormatter: RestrictionFormatter
) {

    fun setupContentRestriction(
        restrictionGroup: ViewGroup,
        card: ViewModelCard?,
        layoutInflater: LayoutInflater
    ) {
        // The group is cleared first so that binding it again does not stack overlays; a null card
        // leaves it empty.
        restrictionGroup.removeAllViews()

        if (card == null) {
            return
        }

        val labels = card.labels

        // Added before the reasons, so the age icon comes first in the group.
        labels.ratingAge?.let { label ->
            addAgeRestrictionLabelView(label, layoutInflater, restrictionGroup)
        }

        addRatingReasonViews(labels, layoutInflater, restrictionGroup)
    }

    /**
     * Icon URL of the age rating label, or null when its raw value is missing.
     */
    fun getRatingDescription(ageRestrictionLabel: Label): String? =
        ageRestrictionLabel.raw?.toInt()?.let { restrictionFormatter.formatAgeRestrictionUrl(it) }

    /**
     * The rating reasons as (formatted text, icon URL) pairs; reasons without text or raw value
     * are skipped.
     */
    fun getRestrictionReasons(labels: Labels): List<Pair<String, String>> =
        labels.ratingReasons.mapNotNull { label ->
            val text = label.formatted
            val raw = label.raw
            if (text != null && raw != null) text to restrictionFormatter.formatRestrictionReasonUrl(raw) else null
        }

    private fun addRatingReasonViews(
        labels: Labels,
        layoutInflater: LayoutInflater,
        restrictionGroup: ViewGroup
    ) {

        // Only raw is needed here, so unlike getRestrictionReasons a reason with no formatted text
        // still gets an icon.
        val ratingLabels = labels.ratingReasons.mapNotNull(Label::raw)

        for (reason in ratingLabels) {
            val reasonUrl = restrictionFormatter.formatRestrictionReasonUrl(reason)
            Timber.d("reasonUrl:$reasonUrl")

            val ratingReasonViewDataBinding =
                RestrictionOverlayBinding.inflate(layoutInflater)
            restrictionGroup.addView(ratingReasonViewDataBinding.root)

            Picasso.get()
                .load(reasonUrl)
                .into(ratingReasonViewDataBinding.restrictionOverlayImageView)
        }
    }

    private fun addAgeRestrictionLabelView(
        ageRestrictionLabel: Label,
        layoutInflater: LayoutInflater,
        restrictionGroup: ViewGroup
    ) {
        val rating = ageRestrictionLabel.raw?.toInt()
        var ageRestrictionUrl: String? = null
        // No raw value means no URL, and then no overlay view is added at all.
        if (null != rating) {
            ageRestrictionUrl = restrictionFormatter.formatAgeRestrictionUrl(rating)
        }
        Timber.d("ageRestrictionUrl:$ageRestrictionUrl")

        ageRestrictionUrl?.let { url ->
            val binding = RestrictionOverlayBinding.inflate(layoutInflater, restrictionGroup, false)
            restrictionGroup.addView(binding.root)

            Picasso
                .get()
                .load(url)
                .into(binding.restrictionOverlayImageView)
        }
    }
}
