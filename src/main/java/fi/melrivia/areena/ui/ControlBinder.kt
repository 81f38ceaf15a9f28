/*
 * Builds Android buttons for app-UI menu children and decides what each click does. populate
 * clears a container and walks the children in order, choosing a click action from the child's
 * type and functionality id. createButton inflates and styles each button and wraps that action in
 * a ControlClickListener, which records click analytics before the action runs.
 * handleActivatorClick handles activators tied to a card: reminders, queue toggles through
 * controller, and login prompts. The companion opens navigator destinations and switches a button
 * to its completed state.
 */
package fi.melrivia.areena.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.yle.webtv.R
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.analytics.ImpressionAnalyticsSender
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.appui.model.Operator
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.config.BaseAppConfig
import fi.melrivia.areena.controller.UserQueueController
import fi.melrivia.areena.service.AreenaLoginService
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.NavigationHelper
import menu.MenuItemListener
import queue.QueueController

class ControlBinder(
    val loginService: AreenaLoginService,
    val userUpdateStates: UserUpdateStates,
    val analyticsHelper: AnalyticsTracker,
    val appUiRepository: AppUiRepository,
    val impressionAnalyticsHandler: ImpressionAnalyticsSender,
    controller: UserQueueController?,
    appInfo: BaseAppConfig,
) {
    /**
     * Kept under the QueueController supertype; in this class only handleActivatorClick uses it,
     * and a null controller makes the queue toggle do nothing.
     */
    val controller: QueueController? = controller

    fun interface ControlListener {
        fun execute()
    }

    /**
     * Adds one button for a control to container and returns it; the caller's action runs only
     * through the ControlClickListener attached at the end, after the click analytics.
     */
    fun createButton(
        container: ViewGroup,
        control: AppUiMenuChild,
        action: (Button) -> Any,
        focusChangeListener: View.OnFocusChangeListener?
    ): Button {
        val context = container.context
        // Inflated with attachToRoot false so it gets the container's layout params, then added by
        // hand; the button is looked up inside the inflated view, which also finds it when it is
        // the layout root.
        val button = LayoutInflater.from(context).inflate(R.layout.button_control, container, false)
        container.addView(button)

        val button_control: Button = button.findViewById(R.id.button_control)
        val title = control.title
        val textColor = control.color
        val backgroundColor = control.backgroundColor
        timber.log.Timber.i("control title=$title color=$textColor backgroundColor=$backgroundColor")

        button_control.text = control.title

        // A control with no background color counts as default-styled, but only on a non-TV device
        // does that select the text_negative resource; on TV the color string is still parsed.
        val defaultStyle = control.backgroundColor == null
        val isAndroidTV = AppUtils.instance.isAndroidTv(context)
        val textColorColor = when {
            defaultStyle && !isAndroidTV -> {
                h1.a_2.b(context, R.color.text_negative)
            }

            else -> {
                // Parse outcomes: "#FF0000" gives that red, an unparseable string such as
                // "red-ish" is logged and gives Color.WHITE, and a null or blank string throws to
                // the outer catch and yields null, so no text color is set.
                val colorString = control.color
                try {
                    if (colorString == null || colorString.isBlank()) {
                        throw IllegalArgumentException("colorString was null")
                    }
                    try {
                        Color.parseColor(colorString)
                    } catch (e: Exception) {
                        timber.log.Timber.e(e, "parseColor() Could not parse color $colorString")
                        Color.WHITE
                    }
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }

        // On Android TV the layout's background stays; elsewhere control.backgroundColor is passed
        // on even when it is null.
        if (!isAndroidTV) {
            ControlButtonStyles.applyBackgroundColor(button_control, control.backgroundColor)
        }

        if (textColorColor != null) {
            button_control.setTextColor(textColorColor)
        }
        // A null disabled flag keeps whatever enabled state the layout gave the button.
        if (control.disabled != null) {
            button_control.isEnabled = !control.disabled!!
        }

        button_control.onFocusChangeListener = focusChangeListener

        val icon = control.icon
        if (icon != null) {
            // The icon gets the same resolved text color, which is null when the color string was
            // missing or blank.
            ControlButtonStyles.loadIcon(button_control, icon, textColorColor)
        }

        button_control.setOnClickListener(ControlClickListener(this, control, action, button_control))

        return button_control
    }

    /**
     * Rebuilds the container's buttons from listItems in list order; a null container does
     * nothing, and a null list leaves the container empty after clearing.
     */
    fun populate(
        container: ViewGroup?,
        listItems: List<AppUiMenuChild>?,
        focusChangeListener: View.OnFocusChangeListener?
    ) {
        if (container == null) {
            return
        }

        // Clearing first makes repeated calls replace the buttons instead of appending duplicates.
        container.removeAllViews()

        listItems?.forEach {
            // Children that are not activators, navigators or operators match no branch and get no
            // button.
            when {
                it is AppUiMenuChildActivator -> {
                    when (it.functionality?.id) {
                        null -> {
                            // Activators without a functionality id get no button
                        }

                        "login" -> {
                            // Login activators tagged for reminders or the user queue are skipped
                            // and get no button here.
                            if (it.tag == "toggle-reminder" || it.tag == "toggle-user-queue") {
                                return@forEach
                            }
                            createButton(container, it, {
                                AreenaLoginService.handleNavigationDefault(loginService, container.context, 0)
                            }, focusChangeListener)
                        }

                        "logout" -> {
                            createButton(
                                container,
                                it,
                                ActivityLaunchClick(container, this),
                                focusChangeListener
                            )
                        }

                        "push-recommendations-enable" -> {
                            val context = container.context
                            val button = createButton(container, it, NotificationSettingsClick(context, this, it), focusChangeListener)

                            // The button is built first with its click action; if recommendation
                            // notifications are already on, bindWhenCompleted switches it to the
                            // disabled whenCompleted title and background.
                            if(AppUtils.instance.isRecommendationNotificationEnabled(context)){
                                bindWhenCompleted(button, it)
                            }
                        }

                        "settings" -> {
                            createButton(container, it, OpenSettingsClick(container), focusChangeListener)
                        }

                        else -> {
                            timber.log.Timber.w("activator not supported %s", it)
                        }
                    }
                }

                it is AppUiMenuChildNavigator -> {
                    createButton(container, it, ChildNavigationClick(this, container, it), focusChangeListener)
                }

                it is Operator -> {
                    val context = container.context
                    // An operator without an operation gets no button; otherwise the operation,
                    // container, focus listener and context go to ControlLoadOperation as the
                    // click action.
                    val operation = it.operation ?: return@forEach
                    createButton(container, it, ControlLoadOperation(this, operation, container, focusChangeListener, context), focusChangeListener)
                }
            }
        }
    }

    /**
     * Dispatches on functionality id: reminders go to the hosting AreenaBaseActivity, queue
     * toggles go through controller, a login id shows a toast and starts login, and any other id
     * only sends a page view.
     */
    fun handleActivatorClick(
        appUiMenuChildActivator: AppUiMenuChildActivator,
        card: ViewModelCard,
        context: Context,
        onAdded: ((Boolean) -> Unit)?,
        onRemoved: ((Boolean) -> Unit)?
    ) {
        when (appUiMenuChildActivator.functionality?.id) {
            "toggle-reminder" -> {
                // Use Remind me feature
                val baseActivity = try {
                    androidx.compose.ui.a_2.m(context)
                } catch (e: Exception) {
                    null
                }
                if (baseActivity is AreenaBaseActivity) {
                    baseActivity.onCardClicked(card)
                } else {
                    timber.log.Timber.e("Reminder can't be used without correct activity!")
                }
            }

            "toggle-user-queue" -> {
                // Use My queue feature
                val queue = controller
                if (queue != null) {
                    val observable = queue.toggle(card)
                    if (observable != null) {
                        observable.p(rx.android.schedulers.AndroidSchedulers.mainThread()).x({ add ->
                            if (add) {
                                // invoke returns Unit, so the toast after ?: shows only when
                                // onAdded is null; when a callback is given it receives false and
                                // no toast appears. The removal branch follows the same rule with
                                // onRemoved.
                                onAdded?.invoke(false) ?: Toast.makeText(context, context.getString(R.string.added_to_queue), Toast.LENGTH_SHORT).show()
                            } else {
                                onRemoved?.invoke(false) ?: Toast.makeText(
                                    context,
                                    context.getString(R.string.queue_remove),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }, androidx.compose.ui.graphics.colorspace.p_2(context, 10))
                    }
                }
            }

            else -> {
                // Use login for the feature
                if (appUiMenuChildActivator.functionality?.id == "login") {
                    // The icon id picks the referer type and the toast: "icon-alarm-svg" gives
                    // reminder, "icon-more-tw-svg" gives user-queue, and any other icon keeps
                    // login with the fallback text.
                    var type = "login"
                    val toastStringId: String
                    when (appUiMenuChildActivator.icon?.id) {
                        "icon-alarm-svg" -> {
                            type = "reminder"
                            toastStringId = context.getString(R.string.reminder_not_logged_in_toast)
                        }
                        "icon-more-tw-svg" -> {
                            type = "user-queue"
                            toastStringId = context.getString(R.string.user_queue_not_logged_in_toast)
                        }
                        else -> toastStringId = context.getString(R.string.login_fallback_toast)
                    }
                    // Set the analytics referer for login
                    analyticsHelper.setAnalyticsContext2(Analytics.AnalyticsObject.createContextWithReferer(type))
                    // The referer context is set just above so that this page view carries it; the
                    // toast shows next, and login navigation starts last.
                    analyticsHelper.sendPageViewEvent(appUiMenuChildActivator.analytics, false)
                    Toast.makeText(context, toastStringId, Toast.LENGTH_LONG).show()
                    AreenaLoginService.handleNavigationDefault(loginService, context, 0)
                } else {
                    // Track the activator click
                    analyticsHelper.sendPageViewEvent(
                        appUiMenuChildActivator.analytics,
                        false)
                }
            }
        }

        // Logged after every branch, including branches that did nothing.
        timber.log.Timber.d("appUiMenuChild: %s", appUiMenuChildActivator)
    }

    companion object {
        /**
         * An activity implementing MenuItemListener takes the navigator and the destination type
         * is never checked. Otherwise only html and external-html destinations open, differing
         * just in the last openUrl flag, and other types are logged.
         */
        fun navigate(context: Context, control: AppUiMenuChildNavigator) {
            val activity = androidx.compose.ui.a_2.m(context)
            if (activity is MenuItemListener) {
                activity.onMenuItemSelected(control)
                return
            }
            when (control.destination?.type) {
                "html" -> {
                    NavigationHelper.openUrl(activity, control.title, control.destination?.uri, false)
                }

                "external-html" -> {
                    NavigationHelper.openUrl(activity, control.title, control.destination?.uri, true)
                }

                else -> {
                    timber.log.Timber.w("navigator not supported %s", control)
                }
            }
        }

        /**
         * Shows the whenCompleted title, or empty text when there is none, and makes the button
         * disabled and non-clickable; the background is set without the Android TV check used in
         * createButton.
         */
        fun bindWhenCompleted(button: Button, it: AppUiMenuChildActivator) {
            val title = it.whenCompleted?.title  ?: ""

            button.text = title
            button.isEnabled = false
            button.isClickable = false

            ControlButtonStyles.applyBackgroundColor(button, it.whenCompleted?.backgroundColor)
        }
    }
}
