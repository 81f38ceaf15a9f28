/*
 * Builds Button views for AppUi menu children inside a container and handles what their clicks do.
 * createControlButtons clears the container and sends each child to a type-specific builder. Every
 * builder goes through createButton, which inflates the layout and applies the title, colors,
 * enabled state and icon. It also wraps the builder's action so analytics are recorded before the
 * action runs. Operator buttons fetch an operation and redraw the same container from its result,
 * so a container can replace its own content; card activators go through onActivatorClicked, and
 * reference controls arrive as an Rx Observable of lists.
 */
package fi.melrivia.areena.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import fi.melrivia.areena.apiservices.service.ImageService
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.appui.model.Operator
import fi.melrivia.areena.appui.model.ViewModelCard
import app.appui.Page
import fi.melrivia.areena.extensions.filterNotNull
import fi.melrivia.areena.interfaces.INavigator
import fi.melrivia.areena.reminder.ReminderController
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.userqueue.UserQueueController
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.ColorUtils
import fi.melrivia.areena.util.ErrorIgnoringSimpleObserver
import fi.melrivia.areena.util.ImpressionAnalyticsHandler
import fi.melrivia.areena.util.NavigationUtil
import fi.melrivia.areena.util.Utils

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 *
 * Class for managing different kind of controls coming from AppUI
 * Menu consists of couple types of objects:
 * Navigators:  A Navigator directs the user to view single AppUI elements with given URI (AppUI Destination).
 * Operations:  An operation to be handled by AppUi
 * Activators:  An Activator is a control object that can have different kind of functionalities
 * 
 *
 */
class ControlManager @Inject constructor() {

    /**
     * Takes the analytics context and events on every button click and on the login branch of
     * onActivatorClicked.
     */
    @Inject 
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Supplies reference pages for createReferenceControls and operation results for operator
     * buttons.
     */
    @Inject 
    lateinit var appUiRepository: AppUiRepository

    /**
     * Stores a control's impression analytics each time its button is clicked, after the type and
     * timestamp are set.
     */
    @Inject 
    lateinit var impressionAnalyticsHandler: ImpressionAnalyticsHandler

    /**
     * Opens the login web view for login controls and the logout dialog for logout controls.
     */
    @Inject 
    lateinit var loginService: AbstractLoginService

    @Inject 
    lateinit var reminderController: ReminderController

    /**
     * Nullable, so when it is not set the "toggle-user-queue" branch subscribes to nothing and
     * shows no toast.
     */
    @Inject 
    @JvmField
    var userQueueController: UserQueueController? = null

    /**
     * Notified once an operation stream completes.
     */
    @Inject 
    lateinit var userUpdateStates: UserUpdateStates


    /**
     * On callback for when an activator is clicked.
     *
     * @param appUiMenuChildActivator AppUiMenuChildActivator that was clicked
     * @param viewModelCard           ViewModelCard that activator belongs to
     * @param context                 Context
     */
    fun onActivatorClicked(
        appUiMenuChildActivator: AppUiMenuChildActivator,
        viewModelCard: ViewModelCard,
        context: Context) {
        // The functionality id picks the branch; a null or unlisted id falls to else and only
        // sends analytics.
        val id = appUiMenuChildActivator.functionality?.id
        when (id) {
            "toggle-reminder" -> {
                (Utils.findActivity(context) as? fi.melrivia.areena.appui.activity.AppUiActivity)?.onReminderClicked(
                    viewModelCard)
            }
            "toggle-user-queue" -> {
                // The controller's Boolean says whether the card is now in the queue and is mapped
                // to the matching toast text; the subscription is not kept, so it cannot be
                // cancelled from here.
                userQueueController?.handleUserQueueControllerClicked(viewModelCard)?.map { active: Boolean ->
                    if (active) {
                        context.getString(R.string.added_to_queue)
                    } else {
                        context.getString(R.string.removed_from_queue)
                    }
                }?.observeOn(
                    AndroidSchedulers.mainThread())?.subscribe(
                    { text: String? -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show() },
                    { t: Throwable? ->
                        Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
                        // A failure shows a generic error toast and is logged, with no retry.
                        Timber.e(t, "Error adding card to queue!")
                    })
            }
            "login" -> {
                // Fallback text, replaced only when the icon id matches one of the two cases
                // below.
                var toast: String = context.getString(R.string.login_fallback_toast)
                // The icon id picks both the toast text and the referer; "icon-alarm-svg" gives
                // the reminder toast and "reminder", while any other id, including null, gives
                // "login" and the fallback toast.
                val trackRefererContext: String = when (appUiMenuChildActivator.icon?.id) {
                    "icon-alarm-svg" -> {
                        toast = context.getString(R.string.reminder_not_logged_in_toast)
                        "reminder"
                    }
                    "icon-more-tw-svg" -> {
                        toast = context.getString(R.string.user_queue_not_logged_in_toast)
                        "user-queue"
                    }
                    else -> "login"
                }
                // Set before sendAnalytics so the event carries this referer.
                analyticsHelper.setAnalyticsContext(
                    Analytics.AnalyticsObject.createContextWithReferer(trackRefererContext))
                appUiMenuChildActivator.analytics?.let { analyticsHelper.sendAnalytics(it) }
                // Shown before the login web view opens, so the user sees why login is asked.
                Toast.makeText(context, toast, Toast.LENGTH_LONG).show()
                loginService.showTunnusWebview(context, 0, mapOf())
            }
            else -> appUiMenuChildActivator.analytics?.let { analyticsHelper.sendAnalytics(it) }
        }
        // Runs after every branch, including the ones that do nothing.
        Timber.d("appUiMenuChild: %s", appUiMenuChildActivator)
    }

    /**
     * Always clears the container first, so calling again replaces the buttons instead of adding
     * more; a null wrapper does nothing and null controls leave it empty.
     */
    fun createControlButtons(
        controlWrapper: ViewGroup?,
        controls: List<AppUiMenuChild>?,
        onFocusChangeListener: OnFocusChangeListener? = null) {
        if (controlWrapper == null) return
        controlWrapper.removeAllViews()

        if (controls != null) for (control in controls) {
            // Buttons follow list order, and children of any other type are skipped without a log.
            when (control) {
                is AppUiMenuChildActivator -> createActivator(controlWrapper, control, onFocusChangeListener)
                is AppUiMenuChildNavigator -> createNavigator(controlWrapper, control, onFocusChangeListener)
                is Operator -> createOperator(controlWrapper, control, onFocusChangeListener)
            }
        }
    }

    /**
     * Builds one read request per reference that has a destination; references without one are
     * skipped, and with none at all the result is an empty list.
     */
    fun createReferenceControls(card: ViewModelCard): Observable<List<AppUiMenuChild>> {
        val getControlPagesObservables: MutableList<Observable<Page<AppUiMenuChild>>> = ArrayList()
        for (it in card.references) {
            val destination = it.destination
            if (destination != null) {
                val getControlsObservable = appUiRepository.readReferences(destination)
                getControlPagesObservables.add(getControlsObservable)
            }
        }
        // Merged results arrive in completion order, not reference order, and subscribeOn(io) runs
        // the requests off the main thread with no observeOn, so subscribers get the list on a
        // background thread.
        return Observable.mergeDelayError(getControlPagesObservables)
            .subscribeOn(Schedulers.io()) //get also failed API requests
            .map { it.data }
            .filterNotNull() //remove failed API requests
            .toList()
    }

    /**
     * Decides which activators get a button at all; only logout, settings,
     * push-recommendations-enable and some login activators do.
     */
    private fun createActivator(
        controlWrapper: ViewGroup,
        control: AppUiMenuChildActivator,
        onFocusChangeListener: OnFocusChangeListener?) {
        // A null id makes no button, and login activators tagged toggle-reminder or
        // toggle-user-queue are skipped; unknown ids are only logged.
        when (control.functionality?.id) {
            null -> {}
            "logout" -> createLogoutActivator(controlWrapper, control, onFocusChangeListener)
            "login" -> when (control.tag) {
                "toggle-reminder", "toggle-user-queue" -> { // Ignore login controls here, they are handled in onActivatorClicked
                }
                else -> createLoginActivator(controlWrapper, control, onFocusChangeListener)
            }
            "settings" -> createSettingsActivator(controlWrapper, control, onFocusChangeListener)
            "push-recommendations-enable" -> createPushNotificationEnableActivator(controlWrapper,
                control, onFocusChangeListener)
            else -> Timber.w("activator not supported %s", control)
        }
    }

    /**
     * An activity implementing INavigator handles every navigator; otherwise only "html" and
     * "external-html" destinations open a web view, differing only in the final flag, and other
     * types are logged.
     */
    fun onNavigatorClicked(
        context: Context,
        control: AppUiMenuChildNavigator) {
        val activity = Utils.findActivity(context)
        if (activity is INavigator) {
            activity.navigateTo(control)
        } else {
            val destination = control.destination
            when (destination?.type) {
                "html" -> NavigationUtil.startWebviewActivity(activity, control.title, destination?.uri, false)
                "external-html" -> NavigationUtil.startWebviewActivity(activity, control.title, destination?.uri, true)
                else -> Timber.w("navigator not supported %s", control)
            }
        }
    }

    /**
     * An Operator without an operation gets no button.
     */
    private fun createOperator(
        controlWrapper: ViewGroup,
        control: Operator,
        onFocusChangeListener: OnFocusChangeListener?) {
        val context = controlWrapper.context
        val operation = control.operation ?: return

        createButton(controlWrapper, control, { button: Button ->
            button.isClickable = false
            // The click turns off further clicks and dims the button to half alpha while the
            // request runs.
            button.alpha = 0.5f
            // Each click starts its own request; no scheduler is chosen here.
            appUiRepository.fetchOperation(operation)
                .subscribe(object : ErrorIgnoringSimpleObserver<Page<AppUiMenuChild>>() {
                    // Each emitted page replaces every button in the container with that page's
                    // child, and a null child leaves the container empty.
                    override fun onNext(next: Page<AppUiMenuChild>) {
                        Timber.d("Operation successful")
                        createControlButtons(
                            controlWrapper,
                            listOfNotNull(next.data),
                            onFocusChangeListener)
                    }

                    // The base handling runs first, then userUpdateStates is told the operation
                    // finished.
                    override fun onCompleted() {
                        super.onCompleted()
                        userUpdateStates.onOperationUpdated()
                    }

                    // Shows a toast and tells the host only if the wrapper's context itself
                    // implements OnOperationFailedListener.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Timber.e(e, "Operation failed")
                        Toast.makeText(
                            context,
                            R.string.something_went_wrong,
                            Toast.LENGTH_SHORT).show()
                        (context as? OnOperationFailedListener)?.onOperationFailed()
                    }
                })
        },
            onFocusChangeListener)
    }

    /**
     * Reads the wrapper's context at click time and hands the rest to onNavigatorClicked.
     */
    private fun createNavigator(
        controlWrapper: ViewGroup,
        control: AppUiMenuChildNavigator,
        onFocusChangeListener: OnFocusChangeListener?) {
        createButton(controlWrapper, control, { _: Button ->
            val context = controlWrapper.context
            onNavigatorClicked(context, control)
        },
            onFocusChangeListener)
    }

    /**
     * Opens login with the same arguments as the login branch of onActivatorClicked, but shows no
     * toast and sets no referer.
     */
    private fun createLoginActivator(
        controlWrapper: ViewGroup,
        control: AppUiMenuChildActivator,
        onFocusChangeListener: OnFocusChangeListener?) {
        createButton(controlWrapper, control, { _: Button ->
            loginService.showTunnusWebview(controlWrapper.context, 0, mapOf())
        },
            onFocusChangeListener)
    }

    /**
     * The dialog opens only when an activity can be found from the wrapper's context; otherwise
     * the click only records analytics.
     */
    private fun createLogoutActivator(
        controlWrapper: ViewGroup,
        control: AppUiMenuChildActivator,
        onFocusChangeListener: OnFocusChangeListener?) {
        createButton(controlWrapper, control, { _: Button ->
            val activity = Utils.findActivity(controlWrapper.context)
            if (activity != null) {
                loginService.showLogoutDialog(
                    activity,
                    null,
                    false,
                    null)
            }
        },
            onFocusChangeListener)
    }

    /**
     * Starts settings from the activity found for the wrapper's context when clicked.
     */
    private fun createSettingsActivator(
        controlWrapper: ViewGroup,
        control: AppUiMenuChildActivator,
        onFocusChangeListener: OnFocusChangeListener?) {
        createButton(controlWrapper, control, { _: Button ->
            val activity = Utils.findActivity(controlWrapper.context)
            NavigationUtil.startSettingsActivity(activity)
        },
            onFocusChangeListener)
    }

    private fun createPushNotificationEnableActivator(
        controlWrapper: ViewGroup,
        control: AppUiMenuChildActivator,
        onFocusChangeListener: OnFocusChangeListener?) {
        // Both the click check and the check at creation read notification state from this
        // context.
        val context = controlWrapper.context
        val button = createButton(controlWrapper,
            control,
            { button: Button ->
                if (Utils.areNotificationsEnabled(context)) {
                    Utils.setAdobeNotificationsEnabled()
                    // With system notifications on, the click calls setAdobeNotificationsEnabled
                    // and locks the button; otherwise system settings open and the button stays
                    // clickable for a later try.
                    setPushNotificationEnableActivatorCompleted(button, control)
                } else {
                    openNotificationSettings(context)
                }
            },
            onFocusChangeListener)

        // Show the control as completed if marketing notifications are already enabled
        val adobeNotificationsAlreadyEnabled = Utils.areMarketingNotificationsEnabled(context)
        // Marketing notifications already on at creation show the completed state at once.
        if (adobeNotificationsAlreadyEnabled) {
            setPushNotificationEnableActivatorCompleted(button, control)
        }
    }

    /**
     * The completed state uses whenCompleted's title, or an empty string when it is missing, turns
     * the button off and applies its background; the text color is unchanged.
     */
    private fun setPushNotificationEnableActivatorCompleted(
        button: Button,
        control: AppUiMenuChildActivator) {
        button.text = control.whenCompleted?.title ?: ""
        button.isEnabled = false
        button.isClickable = false
        setControlBackgroundColor(button, control.whenCompleted?.backgroundColor)
    }

    /**
     * Inflated without attaching, then added explicitly, so each call appends exactly one button
     * at the end; the Button is returned so callers can restyle it later.
     */
    private fun createButton(
        controlWrapper: ViewGroup,
        control: AppUiMenuChild,
        action: (Button) -> Any?,
        onFocusChangeListener: OnFocusChangeListener? = null): Button {
        val context = controlWrapper.context
        val controlView = LayoutInflater.from(context).inflate(R.layout.button_control, controlWrapper, false)
        controlWrapper.addView(controlView)
        // The !! needs the inflated layout to contain R.id.button_control.
        val button = controlView.findViewById<Button>(R.id.button_control)!!
        button.text = control.title
        setControlBackgroundColor(button, control.backgroundColor)
        setControlForegroundColor(button, control.color)
        // A null disabled keeps the layout's enabled state; true turns the button off and false
        // turns it on.
        if (control.disabled != null) {
            button.isEnabled = control.disabled != true
        }
        button.onFocusChangeListener = onFocusChangeListener
        // A transparent square is set first, so the icon's space is held before the bitmap loads.
        if (control.icon != null) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.transparent_square)
            setButtonDrawable(button, context, drawable)
            loadIcon(button, ImageService.getIconUrl(control.icon))
        }
        // On each click the analytics context is set (possibly to null), the event is sent, the
        // impression is saved, and only then does the action run.
        button.setOnClickListener {
            analyticsHelper.setAnalyticsContext(control.analytics?.context)
            control.analytics?.let { analyticsHelper.sendAnalytics(it) }
            control.impressionAnalytics?.let {
                // The impression object is changed in place, so each click overwrites its type and
                // timestamp before saving.
                it.impressionType = "click"
                it.impressionTimestamp = Utils.currentTime.millis
                impressionAnalyticsHandler.saveImpressionAnalytics(it)
            }
            action(button)
        }
        return button
    }

    /**
     * A fully opaque color (alpha 255) picks the blue rounded drawable and any other alpha, such
     * as 128, picks the transparent bordered one; either way the color is painted over it with
     * SRC_OVER.
     */
    private fun setControlBackgroundColor(
        button: Button,
        backgroundColor: String?) {
        try {
            val color = ColorUtils.parseColor(backgroundColor)
            button.background = if (Color.alpha(color) == 255) {
                ContextCompat.getDrawable(button.context, R.drawable.rounded_button_blue)
            } else {
                ContextCompat.getDrawable(button.context, R.drawable.rounded_button_transparent_with_white_border)
            }
            button.background?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER)
        } catch (exception: IllegalArgumentException) {
            Timber.d("Control doesn't have background")
            button.background = ContextCompat.getDrawable(button.context, R.drawable.rounded_button_default)
        }
    }

    private fun setControlForegroundColor(
        button: Button,
        color: String?) {
        try {
            val parsedColor = ColorUtils.parseColor(color)
            button.setTextColor(parsedColor)
        } catch (exception: IllegalArgumentException) {
            Timber.d("Control doesn't have foreground color")
        }
    }

    private fun loadIcon(
        button: Button,
        iconUri: String?) {
        if (iconUri != null && iconUri.isNotEmpty()) {

        }
        // A loaded bitmap is wrapped and sized like any icon; the empty failure and prepare
        // callbacks leave the button unchanged.
        val target: Target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                val drawable: Drawable = BitmapDrawable(button.context.resources, bitmap)
                setButtonDrawable(button, button.context, drawable)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}
            override fun onPrepareLoad(placeHolderDrawable: Drawable) {}
        }
        // The placeholder and error drawables are passed to the target's empty callbacks, so the
        // square from createButton stays until a bitmap arrives.
        val iconLoadingPlaceholder = R.drawable.transparent_square
        // The request is tagged with its own target, so it can be found or cancelled by that
        // object.
        Picasso.get()
            .load(iconUri)
            .placeholder(iconLoadingPlaceholder)
            .error(iconLoadingPlaceholder)
            .tag(target)
            .into(target)
    }

    /**
     * setCompoundDrawables needs bounds, so every icon is forced to a square of
     * action_button_icon_size at the start side; a null drawable clears it.
     */
    private fun setButtonDrawable(
        button: Button,
        context: Context,
        drawable: Drawable?) {
        val iconSize = context.resources.getDimensionPixelSize(R.dimen.action_button_icon_size)
        drawable?.bounds = Rect(0, 0, iconSize, iconSize)
        button.setCompoundDrawables(drawable, null, null, null)
    }

    private fun openNotificationSettings(context: Context) {

        // Show the system app settings for push notifications opt in
        try {


            // The intent opens the app's notification settings screen.
            val intent = Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"

                // These extras are read by older Android versions; the provider extra below is
                // read by newer ones, so both are set.
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)

                putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            }

            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no activity can handle the intent, a toast is shown instead of crashing.
            Utils.toast(R.string.no_app_installed_that_can_open_link)
        }
    }

    /**
     * An interface for handle failed operations
     */
    interface OnOperationFailedListener {
        /**
         * Called when AppUiOperation failed.
         */
        fun onOperationFailed()
    }
}
