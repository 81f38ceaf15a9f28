package fi.melrivia.areena.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.g_2
import androidx.fragment.app.p_2
import click.DialogCallbackRunnable
import com.yle.webtv.R
import rx.Subscription

abstract class BaseBottomSheetDialogFragment : p_2() {

    private val dismissListener = DialogCallbackRunnable(this, 3)
    private lateinit var _binding: ViewDataBinding
    var subscription: Subscription? = null

    abstract fun prepareViews()

    abstract fun hideLoadingIndicator()

    open fun dismissDialog() {
        y(false, false)
    }

    /**
     * Final, so subclasses cannot skip this style setup.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        E(R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs before inflation, so the binding views do not exist yet.
        prepareViews()
        _binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fullscreen_blur_list, container, false)
        _binding.setVariable(62, dismissListener)
        return _binding.root
    }

    final override fun onPause() {
        super.onPause()
        // Any work a subclass stored here stops when the dialog pauses, so its callbacks do not
        // run while paused.
        subscription?.unsubscribe()
    }

    final override fun onResume() {
        super.onResume()
        val currentActivity = activity
        if (currentActivity != null) {
            // The runnable is posted to the first child of the activity's content view. It runs
            // later on the UI thread, and only when an activity is attached.
            val view = (currentActivity.window.decorView.rootView.findViewById(android.R.id.content) as ViewGroup)
                .getChildAt(0)
            view.post(
                g_2(this, 7)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        x?.window?.setWindowAnimations(R.style.FullScreenDialog)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lay the content out behind the status bar with a stable layout.
        getView()?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The flags are set before super.onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }
}
