/*
 * Data-binding adapters that let layout XML drive view state from bound values: visibility and
 * enabled look, sizes and margins, constraint values, colors and tints, text styling, action
 * menus, button icons and label badges. The generated binding code calls each adapter as a static
 * function with the view and the attribute values. Most adapters write straight to the view or its
 * layout params. A few defer work with post or a one-time layout listener until the view has a
 * size. Button icons load off the main thread through RxJava and are tracked per button, so a
 * newer bind cancels an older load; color strings that fail to parse are logged and either skipped
 * or replaced by a fallback.
 */
package fi.melrivia.areena.appui.bindingadapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter

import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso

import fi.melrivia.areena.ui.view.InitialsCircleView
import fi.melrivia.areena.apiservices.service.ImageService
import fi.melrivia.areena.appui.model.AppUiIcon
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator
import fi.melrivia.areena.appui.model.AppUiNotification
import fi.melrivia.areena.appui.model.AppUiTransmission
import fi.melrivia.areena.appui.model.INavigable
import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.extensions.joinToDescriptionString
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.ui.view.AppUiNotificationView
import fi.melrivia.areena.ui.view.AspectRatioImageView
import fi.melrivia.areena.ui.view.HighlightLabelBadgeView
import fi.melrivia.areena.ui.view.NavigatorsView
import fi.melrivia.areena.ui.view.PaginatingRecyclerView
import fi.melrivia.areena.ui.view.SquareFrameLayout
import fi.melrivia.areena.ui.view.TabItemView
import fi.melrivia.areena.util.ColorUtils
import fi.melrivia.areena.util.dpToPixel

import java.io.IOException
import java.util.Date
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("isGone")
    fun View.setIsGone(hide: Boolean) {
        // GONE takes the view out of layout so siblings reflow, while false forces VISIBLE even if
        // the view was INVISIBLE before.
        visibility = if (hide) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("isInvisible")
    fun View.setIsInvisible(hide: Boolean) {
        visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("isEnabled")
    fun View.setIsEnabled(isEnabled: Boolean) {
        // View.setEnabled is not called; the disabled look is built from no focus, no click, 40%
        // alpha and a touch listener that returns true, which consumes every touch before click
        // handling. Enabling passes null, which also drops any other touch listener the view had.
        if (isEnabled) {
            setFocusable(true)
            setClickable(true)
            setAlpha(1.0f)
            setOnTouchListener(null)
        } else {
            setFocusable(false)
            setClickable(false)
            setAlpha(0.4f)
            setOnTouchListener { _, _ -> true }
        }
    }

    @JvmStatic
    @BindingAdapter("fadeVisible")
    fun View.setFadeVisible(visible: Boolean) {
        // The tag marks the first bind: when it is null it is set to true and visibility is
        // applied at once, so the initial state appears without a fade. Any tag the view already
        // held is overwritten here, and a view that arrives with a non-null tag animates even on
        // its first bind.
        if (tag == null) {
            tag = true
            visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            // A fade still in progress is cancelled before visibility changes, so the two
            // directions never run together; each branch then installs its own end listener.
            animate().cancel()
            if (visible) {
                // The view becomes VISIBLE before the fade starts, so the change can be seen;
                // alpha animates from whatever value it holds, which is 0 after a finished
                // fade-out.
                visibility = View.VISIBLE
                animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            alpha = 1f
                        }
                    })
            } else {
                // The view stays in layout while alpha drops to 0 and becomes GONE only when the
                // fade ends; alpha is left at 0 until the next fade-in raises it.
                animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            visibility = View.GONE
                        }
                    })
            }
        }
    }

    /**
     * Both attributes must be present for this adapter; a null mode from the layout is replaced
     * with MODE_PROFILE_VIEW before bind.
     */
    @JvmStatic
    @BindingAdapter("initials", "mode")
    fun InitialsCircleView.setInitials(initials: String?, mode: String?) {
        // Any mode other than the icon mode gets the large profile sizes.
        bind(mode ?: InitialsCircleView.MODE_PROFILE_VIEW, initials)
    }

    @JvmStatic
    @BindingAdapter("appUiNotification")
    fun AppUiNotificationView?.setAppUiNotification(notification: AppUiNotification?) {
        // The receiver is nullable, so binding against a missing view does nothing.
        this?.notification = notification
    }

    @JvmStatic
    @BindingAdapter(
        "transformExpand",
        "transformTop",
        "transformSkip"
    )
    /**
     * The view slides by its own height along Y: expand returns it to 0, and collapse moves it by
     * +height, or by -height when top is true. The height comes from a positive fixed
     * layoutParams.height, or else the measured height. For example, a fixed 56 px bar collapsing
     * with top=true ends at translationY -56. When neither height is known yet, the work is posted
     * to run after layout. Posted runs and skip jump straight to the target; other runs animate
     * over 200 ms.
     */
    fun View.setTransformation(expand: Boolean, top: Boolean, skip: Boolean) {
        // see if can get the height immediately
        val height = if (this.layoutParams?.height ?: 0 > 0) layoutParams.height else this.height
        // The AtomicBoolean serves as a mutable flag captured by the runnable. It stays true for a
        // posted run, which makes that run jump instead of animate.
        val needsPost = AtomicBoolean(height <= 0)

        val transform = Runnable {
            // Cancelling first stops an earlier slide from finishing after this one sets a new
            // target.
            animate().cancel()
            if (expand) {
                if (needsPost.get() || skip) {
                    translationY = 0f
                } else {
                    animate()
                        .setDuration(200)
                        .translationY(0f)
                }
            } else {
                // The height is read again inside the runnable, so a posted run uses the size the
                // view has after layout, not the 0 seen at bind time.
                var collapsedPos = if (layoutParams?.height ?: 0 > 0) layoutParams.height else this.height
                if (top) {
                    collapsedPos *= -1
                }

                if (needsPost.get() || skip) {
                    translationY = collapsedPos.toFloat()
                } else {
                    animate()
                        .setDuration(200)
                        .translationY(collapsedPos.toFloat())
                }
            }
        }

        if (needsPost.get()) {
            needsPost.set(true)
            post(transform)
        } else {
            transform.run()
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "card",
            "styleDesc",
            "styleMeta"
        ]
    )
    fun getFormattedDescriptionAndMeta(
        view: TextView,
        card: ViewModelCard?,
        descriptionStyle: Int,
        metaStyle: Int
    ) {
        if (card == null) {
            return
        }

        val description = if (card.description != null && descriptionStyle != 0) {
            card.description ?: ""
        } else {
            ""
        }

        // if the style is not set or no meta, empty meta
        val emptyMeta = (metaStyle == 0 || card.meta.isEmpty())

        val formattedMeta = if (!emptyMeta) {
            // Replacing every space in the joined meta with a no-break space keeps the meta from
            // wrapping inside itself, while the ordinary leading space still allows a break
            // between description and meta.
            val metaArray = card.meta
            " ${metaArray.joinToDescriptionString().replace(" ", "\u00A0")}"
        } else {
            ""
        }

        val span = SpannableString("$description$formattedMeta")
        // With an empty description no description span is set, and the meta span starts at 0,
        // covering the leading space.
        if (!TextUtils.isEmpty(description)) {
            span.setSpan(
                TextAppearanceSpan(view.context, descriptionStyle),
                0,
                description.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        if (!emptyMeta) {
            span.setSpan(
                TextAppearanceSpan(view.context, metaStyle),
                description.length,
                description.length + formattedMeta.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        view.text = span
    }


    @JvmStatic
    @BindingAdapter(
        "operatorsAndActivators",
        "onControlClickListener",
        "hasReminder",
        "isInUserQueue"
    )
    /**
     * The menu is cleared and rebuilt from the list, and each child is added with both its item id
     * and its order set to its list index, so the click listener can map an item id back to the
     * list position. Activator children have their titles rewritten from the reminder and queue
     * state before they are added. If the list is null or empty, or the listener is null, nothing
     * changes and the previous menu stays.
     */
    fun setupOperatorView(
        actionMenu: ActionMenuView,
        operatorsAndActivators: List<AppUiMenuChild>?,
        onControlClickListener: ActionMenuView.OnMenuItemClickListener?,
        hasReminder: Boolean?,
        isInUserQueue: Boolean?
    ) {

        if (operatorsAndActivators != null && operatorsAndActivators.isNotEmpty() &&
            onControlClickListener != null
        ) {

            actionMenu.setOnMenuItemClickListener(onControlClickListener)

            val menu = actionMenu.menu
            menu.clear()

            operatorsAndActivators.forEachIndexed { index, child ->
                if (child is AppUiMenuChildActivator) {
                    setReminderText(
                        actionMenu,
                        hasReminder,
                        child
                    )
                    setUserQueueText(
                        actionMenu,
                        isInUserQueue,
                        child
                    )
                    Timber.d("isInUserQueue: %s", isInUserQueue)
                }
                menu.add(0, index, index, child.title)
            }
        }
    }

    /**
     * The title is written into the model object itself, so the new text persists on that child
     * after this call. A null isInUserQueue counts as false and selects the add text.
     */
    private fun setUserQueueText(actionMenu: ActionMenuView, isInUserQueue: Boolean?, appUiMenuChildActivator: AppUiMenuChildActivator) {

        if (appUiMenuChildActivator.functionality?.id == "toggle-user-queue") {
            val text: String = actionMenu.context.getString(
                when (isInUserQueue != null && isInUserQueue) {
                    true -> fi.melrivia.areena.shared.R.string.queue_remove
                    else -> fi.melrivia.areena.shared.R.string.queue_add
                }
            )
            appUiMenuChildActivator.title = text
        }
    }

    /**
     * Reminder activators are recognised by their icon id, not by their functionality id. A null
     * hasReminder counts as false and selects the set-reminder text.
     */
    private fun setReminderText(actionMenu: ActionMenuView, hasReminder: Boolean?, appUiMenuChildActivator: AppUiMenuChildActivator) {
        if (appUiMenuChildActivator.icon?.id == "icon-alarm-svg") {
            val reminderText: String = actionMenu.context.getString(
                when (hasReminder != null && hasReminder) {
                    true -> fi.melrivia.areena.shared.R.string.reminder_remove_reminder
                    else -> fi.melrivia.areena.shared.R.string.reminder_set_reminder
                }
            )
            appUiMenuChildActivator.title = reminderText
        }
    }

    @JvmStatic
    @BindingAdapter(
        "actionMenuOpener"
    )

    /**
     * A click on the container opens the overflow of its first direct ActionMenuView child. The
     * child is searched at click time, so children added after binding are found; with none, the
     * click does nothing. Passing false clears the click listener, including one set elsewhere.
     */
    fun ViewGroup.openFirstChildActionMenu(doOpen: Boolean) {
        if (!doOpen) {
            setOnClickListener(null)
            return
        }
        setOnClickListener {
            val count = childCount
            var actionMenu: ActionMenuView? = null
            for (i in 0 until count) {
                if (getChildAt(i) is ActionMenuView) {
                    actionMenu = getChildAt(i) as ActionMenuView
                    break
                }
            }

            actionMenu?.showOverflowMenu()
        }
    }

    @JvmStatic
    @BindingAdapter("transmission")
    fun TextView.setTransmissionString(transmission: AppUiTransmission?) {

        // The text is built as start time, a space, then title, with null parts left empty. The
        // loop mirrors String.trim, treating characters up to ' ' as blank, and is used only to
        // decide emptiness; the shown text is untrimmed. Both parts null gives " ", which trims to
        // empty, so the view becomes GONE. Start "12:00" with a null title shows "12:00 ".
        if (transmission != null) {
            val transmissionText = (transmission.formattedStartTime ?: "") + " " + (transmission.title ?: "")
            var trimmingEnd = false
            var lastNonBlankIndex = transmissionText.length - 1
            var firstNonBlankIndex = 0
            // The loop first advances from the front until it finds a non-blank character, then
            // walks back from the end; the indices meeting means the text is all blank.
            while (firstNonBlankIndex <= lastNonBlankIndex) {
                val isBlankChar = transmissionText[if (trimmingEnd) lastNonBlankIndex else firstNonBlankIndex] <= ' '
                if (trimmingEnd) {
                    if (!isBlankChar) {
                        break
                    }
                    lastNonBlankIndex--
                } else if (isBlankChar) {
                    firstNonBlankIndex++
                } else {
                    trimmingEnd = true
                }
            }
            if (TextUtils.isEmpty(transmissionText.subSequence(firstNonBlankIndex, lastNonBlankIndex + 1).toString()))
            {
                visibility = View.GONE
            } else {
                text = transmissionText
                visibility = View.VISIBLE
            }
        } else {
            visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("navigators", "layoutId")
    fun NavigatorsView.setNavigators(all: List<INavigable>?, layoutId: Int?) {
        // The package-qualified name makes the call go to the package-level function rather than
        // to this member.
        fi.melrivia.areena.appui.bindingadapter.setNavigators(this, all, layoutId)
    }

    @JvmStatic @BindingAdapter("appUiListItemOrientation")
    fun View.setItemOrientationInRecycler(orientationOfRecycler: Int) {
        // 1: vertical list, 2: horizontal list
        if (orientationOfRecycler != 2 && orientationOfRecycler != 1) {
            // Orientation not applicable
            return
        }

        // Horizontal lists (2) get items that wrap their width and fill the height; vertical lists
        // (1) get items that fill the width and wrap their height. FILL_PARENT has the same value
        // as MATCH_PARENT.
        val layoutParams = layoutParams

        when (orientationOfRecycler) {
            2 -> {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.FILL_PARENT
            }

            1 -> {
                layoutParams.width = ViewGroup.LayoutParams.FILL_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        (this as? AppUiNotificationView)?.setOrientationHint(orientationOfRecycler)
        // Setting the params back, after the notification view has been given its hint, makes the
        // view request a new layout with the changed sizes.
        setLayoutParams(layoutParams)
    }

    @JvmStatic
    @BindingAdapter("dominantSideWithBinding")
    fun AspectRatioImageView.setAspectRatioImageViewDominantSide(side: AspectRatioImageView.DominantSide?) {
        // A null side leaves the current dominant side in place.
        side?.let {
            this.setDominantSide(side)
        }
    }

    /**
     * A null scale type leaves the current one unchanged.
     */
    @JvmStatic
    @BindingAdapter("scaleTypeWithBinding")
    fun AspectRatioImageView.setAspectRatioImageViewscaleType(scaleType: ImageView.ScaleType?) {
        scaleType?.let {
            when (scaleType) {
                ImageView.ScaleType.MATRIX -> {
                    // Do nothing, Matrix scale type can be applied only programmatically.
                }
                else -> {
                    this.scaleType = scaleType
                }
            }
        }
    }
    @JvmStatic
    @BindingAdapter("maxHeight")
    fun AspectRatioImageView.setAspectRatioImageViewMaxHeight(dp: Int) {
        // For an AspectRatioImageView, data binding picks this adapter over the View version of
        // maxHeight below, because the receiver type is more specific.
        maximumHeight = context.dpToPixel(dp)
    }

    @JvmStatic
    @BindingAdapter("maxWidth")
    fun AspectRatioImageView.setAspectRatioImageViewMaxWidth(dp: Int) {
        // This is the more specific match than the View maxWidth adapter below; the dp value is
        // converted with dpToPixel before it is stored.
        maximumWidth = context.dpToPixel(dp)
    }

    @JvmStatic
    @BindingAdapter("isWidthImportant")
    fun SquareFrameLayout.setIsWidthImportantSquareFrameLayout(isWidthImportant: Boolean) {
        setWidthImportant(isWidthImportant)
    }

    @JvmStatic
    @BindingAdapter("heightPx")
    fun View.setViewHeightInPx(heightInPx: Int) {
        // Only the params field changes and no layout is requested, so the new height takes effect
        // at the next layout pass.
        layoutParams.height = heightInPx
    }

    @JvmStatic
    @BindingAdapter("layout_constraintHeight_min_px")
    fun View.setLayoutConstraintHeightMinPx(heightMinPx: Int) {
        (this.parent as? ConstraintLayout)?.let {
            // clone copies the constraints of every child of the parent; only this view's minimum
            // height is changed before applyTo writes them all back. The view needs an id, and
            // nothing happens if the parent is not a ConstraintLayout.
            val constraintSet = ConstraintSet().apply {
                clone(it)
                constrainMinHeight(this@setLayoutConstraintHeightMinPx.id, heightMinPx)
            }

            constraintSet.applyTo(it)
        }
    }

    @JvmStatic
    @BindingAdapter("widthPx")
    fun View.setViewWidthInPx(widthInPx: Int) {
        layoutParams.width = widthInPx
    }

    @JvmStatic
    @BindingAdapter("scrollHeightPx")
    fun View.setScrollViewHeightInPx(heightInPx: Int) {
        // A value of 0 counts as not set and keeps the current height.
        if (heightInPx != 0) {
            layoutParams.height = heightInPx
        }
    }

    @JvmStatic
    @BindingAdapter("marginTop")
    fun View.setTopMargin(margin: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = margin
        // The params must be MarginLayoutParams, since the hard cast throws for other types.
        // Assigning the same object back makes the view request layout.
        layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("textPx")
    fun TextView.setTextSizeInPx(size: Int) {
        // Pixel units are used, so the size is not scaled by the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    /**
     * Sets width to the view and scales it according to screen density.
     */
    @JvmStatic
    @BindingAdapter("width")
    fun View.setWidth(widthDp: Int) {
        // As with heightPx and widthPx, only the params field is set and no layout is requested
        // here.
        this.layoutParams.width = this.context.dpToPixel(widthDp)
    }

    @JvmStatic
    @BindingAdapter("maxWidth")
    fun View.setMaxWidth(maxWidthDp: Int) {
        val maxWidth = context.dpToPixel(maxWidthDp)
        // Width is only ever reduced, never raised back. If the view is laid out and has no
        // pending layout, its current width is compared at once. Otherwise a listener waits for
        // the next layout, removes itself so it runs once, clamps, and posts requestLayout so the
        // request is not made during the layout pass that invoked it.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            if (width > maxWidth) {
                this.layoutParams.width = maxWidth
                requestLayout()
            }
        } else {
            this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (width > maxWidth) {
                        this@setMaxWidth.layoutParams.width = maxWidth
                        v.post { v.requestLayout() }
                    }
                }
            })
        }
    }

    @JvmStatic
    @BindingAdapter("maxHeight")
    fun View.setMaxHeight(maxHeightDp: Int) {
        // The steps match setMaxWidth with height: an immediate clamp when already laid out,
        // otherwise a one-time layout listener and a posted requestLayout. Height is only reduced.
        val maxHeight = context.dpToPixel(maxHeightDp)
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            if (height > maxHeight) {
                this.layoutParams.height = maxHeight
                requestLayout()
            }
        } else {
            this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (height > maxHeight) {
                        this@setMaxHeight.layoutParams.height = maxHeight
                        v.post { v.requestLayout() }
                    }
                }
            })
        }
    }

    @JvmStatic
    @BindingAdapter("formattedDate")
    fun TextView.setFormattedDate(date: Date?) {
        // The time is formatted as 24-hour "HH:mm" in the default time zone, for example 14:05; a
        // null date clears the text.
        val dayName = DateTimeFormat.forPattern("HH:mm")
        this.text = date?.let { dayName.print(DateTime(it)) }
    }

    @JvmStatic
    @BindingAdapter("selected")
    fun View.setSelected(selected: Boolean) {
        isSelected = selected
    }

    @JvmStatic
    @BindingAdapter("activated")
    fun View.setActivated(activated: Boolean) {
        isActivated = activated
    }

    @JvmStatic
    @BindingAdapter("tintButtonWithColor")
    fun View.tintButtonWithColor(colorString: String?) {
        // A null string, or one Color.parseColor rejects, falls back to the accent color. The
        // result is applied as the background tint, not as the background itself.
        val colorToUse: Int = if (colorString == null) {
            ContextCompat.getColor(context, fi.melrivia.areena.shared.R.color.accent)
        } else {
            try {
                Color.parseColor(colorString)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, e.message)
                ContextCompat.getColor(context, fi.melrivia.areena.shared.R.color.accent)
            }
        }

        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(colorToUse))
    }

    @JvmStatic
    @BindingAdapter("fillParentPaddingLeftRight")
    fun View?.fillParentPaddingLeftRight(fill: Boolean) {
        // Margins set to minus the parent's side padding let the view span the parent's padded
        // edges; for example, a parent padding of 16 px gives margins of -16. Params are not
        // reassigned, so the change shows at the next layout, and false leaves existing margins
        // untouched.
        if (fill) {
            this?.let { view ->
                if (view.parent is ViewGroup) {
                    val paddingLeft = (view.parent as ViewGroup).paddingLeft
                    val paddingRight = (view.parent as ViewGroup).paddingRight
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = -paddingLeft
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = -paddingRight
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        "seekBarProgressColorPrimary",
        "seekBarProgressColorSecondary",
        "seekBarProgressColorBackground"
        )
    /**
     * A layered progress drawable gets each standard layer tinted separately with SRC_IN, which
     * keeps each layer's shape and replaces its color; layers that are absent are skipped. Any
     * other drawable is tinted as a whole with the primary color.
     */
    fun setSeekBarProgressColor(seekBar: SeekBar, primaryColor: Int, secondaryColor: Int, bgColor: Int) {
        Timber.d("setting progress color")
        if (seekBar.progressDrawable is LayerDrawable) {
            with(seekBar.progressDrawable as LayerDrawable) {
                this.findDrawableByLayerId(android.R.id.progress)?.setColorFilter(PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_IN))
                this.findDrawableByLayerId(android.R.id.secondaryProgress)?.setColorFilter(PorterDuffColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN))
                this.findDrawableByLayerId(android.R.id.background)?.setColorFilter(PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN))
            }
        } else {
            seekBar.progressDrawable.setColorFilter(PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_IN))
        }
    }

    @JvmStatic
    @BindingAdapter("useToolbarColor")
    fun setUseToolbarColor(textView: TextView, use: Boolean) {
        // The color is applied only when the view's context is the activity itself; a wrapping
        // context does not match, and the text color stays.
        if (use && textView.context is AreenaBaseActivity) {
            textView.setTextColor((textView.context as AreenaBaseActivity).getToolbarColor())
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundDrawableColor")
    fun setBackgroundDrawableColor(view: View, color: String?) {
        // SRC_OVER draws the color over the background, so an opaque color covers it completely
        // and a translucent one shades it. A null color or a view without a background leaves
        // things unchanged.
        color ?: return
        view.background?.let {
            try {
                it.colorFilter = PorterDuffColorFilter(
                    ColorUtils.parseColor(color),
                    PorterDuff.Mode.SRC_OVER
                )
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Could not parse color")
            }
        }
    }

    // Change gradientDrawable background color
    @JvmStatic
    @BindingAdapter(
        value = [
            "gradientDrawableStartColor",
            "gradientDrawableCenterColor",
            "gradientDrawableEndColor"
        ],
        requireAll = false
    )
    /**
     * With requireAll false, any attribute left out arrives as null. A missing center color gives
     * a two-stop gradient, and one present gives three stops. Backgrounds that are not a
     * GradientDrawable are left alone.
     */
    fun setBackgroundDrawableColor(
        view: View,
        startColor: String?,
        centerColor: String?,
        endColor: String?
    ) {
        val gradientDrawable = when {
            view.background is GradientDrawable -> view.background as GradientDrawable
            else -> null
        }

        gradientDrawable?.let { gd ->
            try {
                val startInt = ColorUtils.parseColor(startColor)
                val centerInt = centerColor?.let { ColorUtils.parseColor(centerColor) }
                val endInt = ColorUtils.parseColor(endColor)

                // mutate gives this drawable its own state before the colors change, so other
                // views that share the same drawable resource keep their gradient.
                gd.mutate()
                if (centerInt == null) {
                    gd.colors = intArrayOf(startInt, endInt)
                } else {
                    gd.colors = intArrayOf(startInt, centerInt, endInt)
                }
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Could not parse color")
            }
        }
    }

    @JvmStatic
    @BindingAdapter("textColor")
    fun setTextColor(view: TextView, colorString: String?) {
        colorString ?: return
        // A null string leaves the current text color.
        try {
            view.setTextColor(ColorUtils.parseColor(colorString))
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Could not parse text color")
        }
    }

    @JvmStatic
    @BindingAdapter("background")
    fun setBackgroundColor(view: View, value: Any?) {
        // Int values are used as color ints and strings are parsed; other types are ignored.
        // Setting a color replaces the background drawable with a plain color.
        when (value) {
            is Int -> view.setBackgroundColor(value)
            is String -> {
                try {
                    view.setBackgroundColor(ColorUtils.parseColor(value))
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "Could not parse color")
                }
            }
            else -> { }
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundTintColor")
    fun setBackgroundTint(view: View, value: Any?) {
        // Int values set the view's background tint list. Strings are parsed and null falls back
        // to palette_white; in both cases the tint goes to the background drawable through
        // DrawableCompat. Other types match no branch and change nothing.
        when (value) {
            is Int -> ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(value))
            is String -> {
                try {
                    val colorInt = ColorUtils.parseColor(value)
                    DrawableCompat.setTintList(
                        DrawableCompat.wrap(view.background),
                        ColorStateList.valueOf(colorInt)
                    )
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "Could not parse color")
                }
            }
            null -> {
                val colorInt = ContextCompat.getColor(
                    view.context,
                    fi.melrivia.areena.shared.R.color.palette_white
                )
                DrawableCompat.setTintList(
                    DrawableCompat.wrap(view.background),
                    ColorStateList.valueOf(colorInt)
                )
            }
        }
    }

    @JvmStatic
    @BindingAdapter("textSize")
    fun setTextSize(textView: TextView, textSize: Int) {
        // Sp units are used, so the size follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

    @JvmStatic
    @BindingAdapter("maxFontSize")
    fun setMaxFontSize(textView: TextView, maxFontSize: Float) {
        // The maximum is divided by the font scale and compared with the current pixel size. For
        // example, a maximum of 48 at font scale 1.5 gives 32 px, so a current size of 45 px is
        // cut to 32 px, while 30 px stays.
        val maxFontSizePx = maxFontSize / textView.context.resources.configuration.fontScale

        if (textView.textSize > maxFontSizePx) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxFontSizePx)
        }
    }

    @JvmStatic
    @BindingAdapter("disableFontSizeScaleUp")
    fun setDisableFontSizeScaleUp(textView: TextView, disableFontSizeScaleUp: Boolean) {
        // Above a font scale of 1, the current pixel size is divided by that scale; for example,
        // 48 px at scale 1.5 becomes 32 px. Scales at or below 1 leave the size alone.
        val fontScale = textView.context.resources.configuration.fontScale

        if (disableFontSizeScaleUp && fontScale > 1f) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize / fontScale)
        }
    }

    @JvmStatic
    @BindingAdapter("layoutConstraintGuidePercentFloat")
    fun Guideline.setLayoutConstraintGuideBegin(percent: Float) {
        // A value of 0 counts as not set and keeps the guide percent from the layout. Other values
        // are applied only when the params are ConstraintLayout params.
        if (percent == 0f) {
            return
        }

        (this.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.guidePercent = percent
            this.layoutParams = params
        }
    }

    @JvmStatic
    @BindingAdapter("appUiMenuIcon", "color")
    fun setupAppUiMenuIcon(imageView: ImageView, appUiIcon: AppUiIcon?, color: Int) {
        // Picasso loads the icon URL at scale 1 asynchronously, showing a transparent square until
        // it arrives. The ImageView's color filter tints the placeholder and the loaded image
        // alike.
        var iconUrl: String? = ImageService.getIconUrl(appUiIcon, 1f)
        Picasso.get()
            .load(iconUrl)
            .placeholder(
                fi.melrivia.areena.shared.R.drawable.transparent_square
            ).into(imageView)
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Data binding uses this overload when only appUiIcon is set, and the two-attribute one below
     * when color is also set.
     */
    @JvmStatic
    @BindingAdapter("appUiIcon")
    fun setupButtonIcon(button: Button, appUiIcon: AppUiIcon?) {
        applyButtonIcon(button, appUiIcon, null)
    }

    /**
     * Each button maps to its load still in progress. Weak keys let a button that is no longer
     * used be collected even if its entry was never removed.
     */
    private val buttonIconSubscriptions = WeakHashMap<Button, Subscription>()

    @JvmStatic
    @BindingAdapter("appUiIcon", "color")
    fun setupButtonIcon(button: Button, appUiIcon: AppUiIcon?, color: Int) {
        applyButtonIcon(button, appUiIcon, color)
    }

    private fun applyButtonIcon(button: Button, appUiIcon: AppUiIcon?, color: Int?) {
        val iconUrl: String? = ImageService.getIconUrl(appUiIcon, 1f)

        Timber.d("setupButtonIcon icon %s", appUiIcon)

        // Picasso's blocking get runs on the io scheduler, and results come back on the main
        // thread. An IOException is logged and produces a null bitmap, which still reaches the
        // success callback and becomes an empty BitmapDrawable.
        val buttonIconBitmapObservable =
            Observable.fromCallable {
                try {
                    Picasso.get()
                        .load(iconUrl)
                        .placeholder(fi.melrivia.areena.shared.R.drawable.placeholder_logo)
                        .get()
                } catch (e: IOException) {
                    Timber.e(e, "setupButtonIcon FailedToLoadBitmap")
                    null
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Any earlier load for this button is unsubscribed before the new one starts, so a rebind,
        // such as a recycled row, never gets an older icon applied after a newer one.
        buttonIconSubscriptions.remove(button)?.unsubscribe()
        buttonIconSubscriptions[button] = buttonIconBitmapObservable
            .subscribe(
                { bitmap ->
                    buttonIconSubscriptions.remove(button)
                    Timber.d("setupButtonIcon onBitmapLoaded bitmap %s", bitmap)
                    val drawable = BitmapDrawable(button.context.resources, bitmap)

                    // null means "no tint". The single-argument overload passes it.
                    if (color != null) {
                        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                    }
                    // The bounds are a square of action_button_icon_size pixels. Because
                    // setCompoundDrawables uses these bounds instead of the bitmap's own size,
                    // every icon has the same size at the start of the button.
                    val dimension = button.context.resources.getDimensionPixelSize(fi.melrivia.areena.shared.R.dimen.action_button_icon_size)

                    drawable.bounds = Rect(0, 0, dimension, dimension)
                    button.setCompoundDrawables(drawable, null, null, null)
                },
                { e ->
                    buttonIconSubscriptions.remove(button)
                    Timber.e(e, "Failed to get button icon")
                }
            )
    }

    @JvmStatic
    @BindingAdapter("isShowingSchedule")
    fun setIsShowingSchedule(view: PaginatingRecyclerView, isShowingSchedule: Boolean) {
        view.setIsShowingSchedule(isShowingSchedule)
    }

    @JvmStatic
    @BindingAdapter("onLongClick")
    fun setOnLongClick(view: ConstraintLayout, onLongClickListener: View.OnLongClickListener?) {
        view.setOnLongClickListener(onLongClickListener)
    }

    @JvmStatic
    @BindingAdapter("title")
    fun TabItemView.setTabTitle(title: String?) {
        // A null title keeps the current one.
        title?.let {
            setTitle(it)
        }
    }

    @JvmStatic
    @BindingAdapter("tabIcon")
    fun TabItemView.setTabIcon(tabIcon: Drawable?) {
        // A null drawable keeps the current icon.
        tabIcon?.let {
            setDrawable(it)
        }
    }

    @JvmStatic
    @BindingAdapter("isVideoGuide")
    fun View.setGuideCondition(isVideoGuide: Boolean?) {
        // A null value returns without change. The two percentages are float resources, so they
        // are read through TypedValue rather than getDimension. The chosen percent is set as
        // guidePercent, which applies only when the view has ConstraintLayout params, as a
        // Guideline does.
        isVideoGuide ?: return

        val videoPercent: Float = TypedValue().let {
            resources.getValue(
                fi.melrivia.areena.shared.R.dimen.video_episode_card_image_guide_percent,
                it,
                true
            )
            it.float
        }
        val audioPercent: Float = TypedValue().let {
            resources.getValue(
                fi.melrivia.areena.shared.R.dimen.audio_episode_card_image_guide_percent,
                it,
                true
            )
            it.float
        }

        Timber.d("setGuideCondition() isVideoGuide: %s", isVideoGuide)

        (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.guidePercent = when (isVideoGuide) {
                true -> videoPercent
                false -> audioPercent
            }
            layoutParams = params
        }
    }

    @JvmStatic
    @BindingAdapter("constraintDimensionRatio")
    fun View.setConstraintDimensionRatio(ratio: String) {
        (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.dimensionRatio = ratio
            // The string uses ConstraintLayout's ratio format, such as "16:9"; assigning the
            // params back requests layout.
            layoutParams = params
        }
    }

    @JvmStatic
    @BindingAdapter("android:layout_weight")
    fun View.setLayoutWeight(weight: Int) {
        (layoutParams as? LinearLayout.LayoutParams)?.let { params ->
            params.weight = weight.toFloat()
            // The integer weight becomes a float, and only views inside a LinearLayout are
            // affected.
            layoutParams = params
        }
    }

    @JvmStatic
    @BindingAdapter("android:layout_height")
    fun View.setLayoutHeight(height: Float) {
        // The float pixel value is truncated, so 48.7 becomes 48; assigning the params back
        // requests layout.
        layoutParams.also {
            it.height = height.toInt()
            layoutParams = it
        }
    }

    @JvmStatic
    @BindingAdapter("android:layout_width")
    fun View.setLayoutWidth(width: Float) {
        // The float pixel value is truncated to an int, as for the height adapter.
        layoutParams.also {
            it.width = width.toInt()
            layoutParams = it
        }
    }

    /**
     * Fills the [FlexboxLayout] with a [HighlightLabelBadgeView] for each label
     *
     * @param flexBoxLayout layout the badges are added to
     * @param labels list of [Label], labels that are shown in the badges
     * @param type badge type, "normal" when not given
     */
    @JvmStatic
    @BindingAdapter("highlightLabels", "highlightType", requireAll = false)
    fun showHighlightLabels(flexBoxLayout: FlexboxLayout, labels: List<Label>?, type: String?) {
        // All earlier badges are removed first, so a rebind does not add duplicates, and a null
        // list leaves the layout empty. The spacing dimension is truncated to whole pixels.
        flexBoxLayout.removeAllViews()
        val realMargin = flexBoxLayout.context.resources.getDimension(
            fi.melrivia.areena.shared.R.dimen.app_ui_spacing_xxsmall
        ).toInt()

        labels?.forEach { label ->
            val highlightBadge = HighlightLabelBadgeView(flexBoxLayout.context)

            // The end and bottom margins go on each badge's inner container, which spaces the
            // badges as the flexbox wraps them. The cast assumes that container has
            // MarginLayoutParams.
            val view = highlightBadge.binding.layoutContainer
            val realLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            realLayoutParams.setMarginEnd(realMargin)
            realLayoutParams.bottomMargin = realMargin
            view.layoutParams = realLayoutParams

            highlightBadge.bind(label, type ?: "normal")
            flexBoxLayout.addView(highlightBadge)
        }
    }

    /**
     * This binding adapter is for custom [HighlightLabelBadgeView]
     *
     * @param view custom widget class, which this binding adapter is extended for
     * @param labels list of [Label], the first of which is shown in the badge
     * @param type badge type, "normal" when not given
     */
    @JvmStatic
    @BindingAdapter("highlightLabels", "highlightType", requireAll = false)
    fun showHighlightLabels(view: HighlightLabelBadgeView, labels: List<Label>, type: String?) {
        // Only the first label is shown; with an empty list the badge keeps whatever it showed
        // before.
        labels.firstOrNull()?.let {
            view.bind(it, type ?: "normal")
        }
    }

    @JvmStatic
    @BindingAdapter("increasedTouchArea")
    fun View.addIncreasedTouchArea(set: Boolean) {
        // Passing false returns without removing a delegate set earlier. The work is posted so
        // that the hit rect is read after the view has been laid out.
        if (!set) return

        // setup a touch delegate on binding
        post {
            // Without a View parent there is nowhere to install the delegate, and nothing happens.
            val parent = parent as? View?
            // Bounds for the button child.
            val hitRect = Rect()
            // Get the button's bounds in coordinates that are valid for the button's parent.
            getHitRect(hitRect)

            // Each dimension below the minimum grows by half the shortfall on both sides, using
            // integer division. For example, with a minimum of 96 px, a 40 px height grows by 28
            // on each side to 96, while a 41 px height grows by 27 to 95.
            val minSize = context.dpToPixel(48) // minimum touch target size
            var realSize = hitRect.bottom - hitRect.top
            if (minSize > realSize) {
                val expand = (minSize - realSize) / 2
                hitRect.top -= expand
                hitRect.bottom += expand
            }

            realSize = hitRect.right - hitRect.left
            if (minSize > realSize) {
                val expand = (minSize - realSize) / 2
                hitRect.left -= expand
                hitRect.right += expand
            }

            // A parent holds one TouchDelegate, so when several children of the same parent use
            // this attribute, the last posted run sets the delegate that stays.
            parent?.touchDelegate = TouchDelegate(hitRect, this)
        }
    }
}
