/*
 * Data-binding adapters that turn layout attribute values into view changes. They cover colors
 * parsed from strings, visibility with optional fades, enabled state, layout params under
 * ConstraintLayout or LinearLayout, and child views built from lists of navigators and labels.
 * Generated binding code calls each adapter whenever its bound expression changes, so setLabels
 * and setNavigators rebuild their children from scratch on every call. animateVisibility keeps
 * state on the view itself: its tag tells the first call apart from later ones.
 */
@file:JvmName("BindingAdaptersKt")

package fi.melrivia.areena.appui.bindingadapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter

import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso
import com.yle.webtv.R

import fi.melrivia.areena.apiservices.service.buildDefaultIconUrl
import fi.melrivia.areena.appui.model.AppUiIcon
import fi.melrivia.areena.appui.model.AppUiTransmission
import fi.melrivia.areena.appui.model.INavigable
import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.ui.view.AppUiNotificationView
import fi.melrivia.areena.ui.view.AspectRatioImageView
import fi.melrivia.areena.ui.view.CustomAutoSizingTextView
import fi.melrivia.areena.ui.view.HighlightLabelBadgeView
import fi.melrivia.areena.ui.view.NavigatorsView
import fi.melrivia.areena.util.ColorUtils

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber
@BindingAdapter("app:dominantSide")
fun setDominantSide(imageView: AspectRatioImageView, dominantSide: AspectRatioImageView.DominantSide?) {
    // Null leaves the current dominant side in place.
    dominantSide?.let {
        imageView.setDominantSide(it)
    }
}

@BindingAdapter("app:scaleType")
fun setScaleType(imageView: AspectRatioImageView, type: ImageView.ScaleType?) {
    // Null and MATRIX are both ignored, so in those cases the view keeps its previous scale type.
    if (type != null && type != ImageView.ScaleType.MATRIX) {
        imageView.scaleType = type
    }
}

@BindingAdapter("app:background")
fun setBackgroundColor(view: ViewGroup, color: Any?) {
    // An Int is applied as it is and a String is parsed; any other type, including null, leaves
    // the background unchanged.
    if (color is Int) {
        view.setBackgroundColor(color)
    } else if (color is String) {
        try {
            // A blank string goes to the outer catch and is only logged, so the background stays
            // as it was. An unparsable string such as "#12" falls back to white instead.
            if (color.isNullOrBlank()) { throw IllegalArgumentException("colorString was null") }
            val parsedColor = try {
                Color.parseColor(color)
            } catch (e: Exception) {
                Timber.e(e, "parseColor() Could not parse color $color")
                Color.WHITE
            }
            view.setBackgroundColor(parsedColor)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Could not parse color")
        }
    }
}

@BindingAdapter("app:android_gradient_colors")
fun setGradientColors(view: View, startColor: String?, centerColor: String?, endColor: String?) {
    // Only views whose background is a GradientDrawable are changed; for any other background the
    // call does nothing.
    val gradientDrawable = view.background as? GradientDrawable
    gradientDrawable?.let {
        try {
            val start = startColor.toColor()
            // A null center gives a two-stop gradient; a center that is set adds a third stop
            // between start and end.
            val center = centerColor?.toColor()
            val end = endColor.toColor()
            // Mutating first gives this view its own drawable state, so setting colors doesn't
            // change other views that share the same drawable resource.
            it.mutate()
            if (center == null) {
                it.colors = intArrayOf(start, end)
            } else {
                it.colors = intArrayOf(start, center, end)
            }
        } catch (e: IllegalArgumentException) {
            // All colors are parsed before any assignment, so a failure in any one of them is
            // logged and leaves the existing gradient untouched.
            Timber.e(e, "Could not parse color")
        }
    }
}

private fun String?.toColor(): Int = ColorUtils.parseColor(this)

@BindingAdapter("app:android_layout_aspectRatio")
fun setAspectRatio(view: View, ratio: String) {
    (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
        lp.dimensionRatio = ratio
        // Reassigning the params makes the parent lay the view out with the new ratio, for example
        // "16:9". Views outside a ConstraintLayout are skipped.
        view.layoutParams = lp
    }
}

@BindingAdapter("async:maxFontScale")
fun adjustTextSizeForFontScale(textView: TextView) {
    val fontScale = textView.context.resources.configuration.fontScale
    if (fontScale > 1) {
        // textSize is in pixels with the font scale already applied, so dividing undoes that
        // scale. At fontScale 1.5 a 24px size becomes 16px, the size it has at scale 1.
        val newSize = textView.textSize / fontScale
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
    }
}

@BindingAdapter("animateVisibility")
fun animateVisibility(view: View, visible: Boolean) {
    // The tag marks that the view has been bound once. A view that already has any non-null tag
    // skips the unanimated first step.
    if (view.getTag() == null) {
        view.setTag(true)
        // The first value is applied without animation; later changes fade the view in or out.
        view.setVisibility(if (visible) View.VISIBLE else View.GONE)
    } else {
        // Any running fade is stopped before the new state is applied.
        view.animate().cancel()
        if (visible) {
            view.visibility = View.VISIBLE
            // Fades from the current alpha, which is 0 after a finished fade-out, to fully opaque
            // over 300 ms.
            view.animate().alpha(1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.alpha = 1f
                }
            })
        } else {
            // The view stays VISIBLE while it fades and becomes GONE only when the fade ends, so
            // its space in the layout collapses after the fade.
            view.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            })
        }
    }
}

@SuppressLint("ClickableViewAccessibility")
@BindingAdapter("app:enabled")
fun setEnabledState(view: View, enabled: Boolean) {
    if (enabled) {
        view.isFocusable = true
        view.isClickable = true
        view.alpha = 1.0f
        view.setOnTouchListener(null)
    } else {
        view.isFocusable = false
        view.isClickable = false
        // A disabled view is dimmed to 40% opacity and gets a ConsumeTouchListener. Enabling
        // removes that listener and restores full opacity.
        view.alpha = 0.4f
        view.setOnTouchListener(ConsumeTouchListener())
    }
}

@BindingAdapter("app:gone")
fun setGone(view: View, gone: Boolean) {
    view.visibility = when (gone) {
        true -> View.GONE
        false -> View.VISIBLE
    }
}

@BindingAdapter("app:invisible")
fun setInvisible(view: View, gone: Boolean) {
    view.visibility = when (gone) {
        true -> View.INVISIBLE
        false -> View.VISIBLE
    }
}

@BindingAdapter("app:orientation")
fun setNotificationOrientation(view: ViewGroup, orientation: Int) {
    // Only landscape and portrait change anything; other values such as ORIENTATION_UNDEFINED
    // leave the layout as it is.
    when (orientation) {
        Configuration.ORIENTATION_LANDSCAPE,
        Configuration.ORIENTATION_PORTRAIT -> {
            val layoutParams = view.layoutParams
            when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    // Landscape fills the parent's height and wraps the width; portrait fills the
                    // width and wraps the height.
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                }
            }
            (view as? AppUiNotificationView)?.setOrientationHint(orientation)
            // The orientation hint is passed before the params are reassigned, and the
            // reassignment triggers the relayout.
            view.layoutParams = layoutParams
        }
        else -> {
            // Do nothing
        }
    }
}

@BindingAdapter("layout_constraintGuide_percent")
fun setGuidelinePercent(guideline: Guideline, percent: Float) {
    if (percent == 0f) return // Zero leaves the guideline unchanged

    (guideline.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
        lp.guidePercent = percent
        // Reassigning the params moves the guideline to the new percent; this takes effect only
        // inside a ConstraintLayout.
        guideline.layoutParams = lp
    }
}

@BindingAdapter("layout_height")
fun setHeight(view: View, height: Float) {
    val lp = view.layoutParams
    // The value is taken as pixels and truncated, so 48.7 becomes 48. The view must already have
    // layout params.
    lp.height = height.toInt()
    view.layoutParams = lp
}

@BindingAdapter("layout_weight")
fun setWeight(view: CustomAutoSizingTextView, weight: Int) {
    // Views that are not in a LinearLayout are left unchanged.
    val lp = view.layoutParams as? LinearLayout.LayoutParams ?: return
    lp.weight = weight.toFloat()
    view.layoutParams = lp
}

@BindingAdapter("addNavigigators", "navigablesLayout", requireAll = false)
fun setNavigators(view: NavigatorsView, list: List<INavigable>?, navigablesLayout: Int?) {
    // requireAll is false, so either attribute may be absent; a missing layout falls back to
    // R.layout.button_navigator.
    view.layoutId = navigablesLayout ?: R.layout.button_navigator
    // Clearing first replaces the previous navigators instead of appending to them, and
    // populateNavigators runs only after the new list is in place.
    view.navigables.clear()
    list?.let { view.navigables.addAll(list) }
    view.populateNavigators()
}

@BindingAdapter("app:textColor")
fun setTextColor(view: TextView, colorString: String?) {
    // Null leaves the text color unchanged, a blank string is only logged, and an unparsable value
    // falls back to white.
    colorString ?: return
    try {
        if (colorString.isNullOrBlank()) { throw IllegalArgumentException("colorString was null") }

        val parsedColor = try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            Timber.e(e, "parseColor() Could not parse color $colorString")
            Color.WHITE
        }

        view.setTextColor(parsedColor)
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Could not parse text color")
    }
}

@BindingAdapter(value = ["slideInTransformation", "reduceMotion", "forceSkipAnimation"], requireAll = true)
fun runWhenSized(view: View, animateIn: Boolean, reduceMotion: Boolean, forceSkip: Boolean) {
    val lp = view.layoutParams
    // A fixed positive height in the params is used first. WRAP_CONTENT and MATCH_PARENT are
    // negative, so for them the measured height is used, which is 0 before the first layout pass.
    val viewHeight = if (lp != null && lp.height > 0) lp.height else view.height
    val hasSize = viewHeight > 0
    val isRunning = AtomicBoolean()
    val runnable = ViewSlideRunnable(view, animateIn, isRunning, forceSkip, reduceMotion)
    // A sized view runs the slide at once. Otherwise the flag is set to true and the runnable is
    // posted, so it runs after the pending layout pass.
    if (hasSize) {
        runnable.run()
    } else {
        isRunning.set(true)
        view.post(runnable)
    }
}

@BindingAdapter(value = ["markerForTransmission"], requireAll = true)
fun setTransmissionText(view: CustomAutoSizingTextView, transmission: AppUiTransmission?) {
    if (transmission != null) {
        val startTime: String = transmission.formattedStartTime.orEmpty()
        val title: String = transmission.title.orEmpty()
        // The separating space means text is never empty, so trimming is what catches both parts
        // being empty: "" and "" give " ", which hides the view.
        val text = "$startTime $title"
        if (text.trim { it <= ' ' }.isNotBlank()) {
            view.text = text
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("android:src", "android:tint")
fun loadIcon(imageView: ImageView, icon: AppUiIcon?, color: Int) {
    // Picasso loads the icon asynchronously and shows a transparent placeholder until it arrives.
    // Both attributes must be bound for this adapter to be used.
    Picasso.get().load(buildDefaultIconUrl(icon))
        .placeholder(R.drawable.transparent_square)
        .into(imageView, null)
    // SRC_IN recolors every non-transparent pixel with the given color, for the placeholder and
    // the loaded icon alike.
    imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

@BindingAdapter("app:labels", "app:labels_mode")
fun setLabels(
    flexBoxLayout: FlexboxLayout,
    labels: List<Label>?,
    mode: String?
) {
    // Removing all children first makes each binding rebuild the badges from the current list; a
    // null list leaves the layout empty.
    flexBoxLayout.removeAllViews()
    val labelMargin = flexBoxLayout.context.resources.getDimension(R.dimen.app_ui_spacing_xxsmall).toInt()
    labels?.forEach { label ->
        val labelView = HighlightLabelBadgeView(flexBoxLayout.context)
        labelView.binding.run {
            // The container's params must be MarginLayoutParams, because the cast throws
            // otherwise.
            val params = layoutContainer.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = labelMargin
            params.bottomMargin = labelMargin
            layoutContainer.layoutParams = params
            setLabel(label)
            // A null mode defaults to "normal".
            setText(mode ?: "normal")
            // Executing the pending bindings applies the label and mode right away, before the
            // badge is added, rather than on the next frame.
            executePendingBindings()
        }
        flexBoxLayout.addView(labelView)
    }
}
