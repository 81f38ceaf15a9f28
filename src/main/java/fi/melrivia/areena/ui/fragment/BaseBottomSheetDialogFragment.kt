/*
 * A full-screen dialog base that inflates a shared list layout and blurs the host activity's
 * content behind itself. onCreate fixes the full-screen style. onCreateView inflates the binding
 * and hands it the dismiss listener. onViewCreated sets the system UI flags and then calls
 * prepareViews. Each onResume starts a blur of the activity's root view on a computation thread
 * and delivers the bitmap to BlurImageCallback on the main thread. onPause cancels that blur
 * through the shared subscription field. Subclasses supply the three action callbacks and may
 * override the loading and dismiss hooks.
 */
package fi.melrivia.areena.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import click.DialogCallbackRunnable
import com.yle.webtv.R
import fi.melrivia.areena.util.BlurBuilder
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

abstract class BaseBottomSheetDialogFragment : DialogFragment() {

    /**
     * Built with this fragment as its target and passed into the layout binding in onCreateView.
     */
    private val dismissListener = DialogCallbackRunnable(this, 3)
    private lateinit var _binding: ViewDataBinding
    /**
     * Holds the blur started in onResume so that onPause can cancel it; it stays null until the
     * first resume runs.
     */
    var subscription: Subscription? = null

    open fun prepareViews() {}

    /**
     * BlurImageCallback calls this when the blur succeeds and when it fails; it does nothing by
     * default.
     */
    open fun hideLoadingIndicator() {}

    abstract fun onPrimaryAction()

    abstract fun onSecondaryAction()

    abstract fun onCloseAction()

    open fun dismissDialog() {
        dismiss()
    }

    /**
     * Marked final so subclasses cannot replace the full-screen dialog style set here.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fullscreen_blur_list, container, false)
        _binding.setVariable(62, dismissListener)
        return _binding.root
    }

    final override fun onPause() {
        super.onPause()
        // Stops a blur that is still running, so its result is not applied while the fragment is
        // paused.
        subscription?.unsubscribe()
    }

    final override fun onResume() {
        super.onResume()
        val currentActivity = activity
        if (currentActivity != null) {
            // The first child of android.R.id.content is the activity's own root layout, so that
            // is the view blurred behind the dialog.
            val view = (currentActivity.window.decorView.rootView.findViewById<ViewGroup>(android.R.id.content) as ViewGroup)
                .getChildAt(0)
            // Posting defers the blur to the view's message queue, so it runs after any layout
            // pass already queued.
            view.post {
                // Every resume replaces the reference with a new subscription, and every pause
                // cancels it.
                subscription = BlurBuilder.blur(view)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BlurImageCallback(this))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.FullScreenDialog)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lay the content out behind the status bar with a stable layout.
        getView()?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onViewCreated(view, savedInstanceState)
        // Runs once the layout is inflated and the view is set, so subclasses can reach its views.
        prepareViews()
    }
}
