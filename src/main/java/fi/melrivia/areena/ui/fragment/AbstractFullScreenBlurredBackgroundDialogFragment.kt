/*
 * Base full-screen dialog that inflates a subclass layout with data binding, binds a close
 * listener to it, and fills one of its views with a blurred snapshot of the host activity's
 * content. Each onResume calls refreshBlurredBackground, which fires onStartBlur and posts
 * generateAndSetBlurredBackground on the activity's first content child. That method blurs the
 * child on the computation scheduler and sets the bitmap as the background of the blurViewId view
 * on the main thread. If blurring fails, the view gets the app background color instead, and
 * onBlurReady is called in both cases. The subscription is kept in a field and unsubscribed in
 * onPause.
 */
package fi.melrivia.areena.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import fi.melrivia.areena.shared.BR
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.util.BlurBuilder
import fi.melrivia.areena.util.ErrorIgnoringSimpleObserver

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

abstract class AbstractFullScreenBlurredBackgroundDialogFragment : DialogFragment() {

    /**
     * lateinit, so reading binding before onCreateView throws.
     */
    private lateinit var _binding: ViewDataBinding
    private var subscription: Subscription? = null
    protected val binding get() = _binding

    /**
     * Subclasses may replace this listener, but it is handed to the binding in onCreateView, so a
     * replacement must be set before that.
     */
    protected var onCloseClickListener: View.OnClickListener = View.OnClickListener {
        onCloseClicked()
    }

    protected abstract val layoutId: Int

    protected abstract val blurViewId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        // setVariable returns false and binds nothing if the layout declares no
        // onCloseClickListener variable.
        binding.setVariable(BR.onCloseClickListener, onCloseClickListener)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super and sets the flags on the fragment's root view, so the layout draws
        // behind the system bars with stable insets.
        setupForInsets()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.FullScreenDialog)
    }

    override fun onResume() {
        super.onResume()
        // The background is regenerated on each resume, so it reflects the activity's current
        // content.
        refreshBlurredBackground()
    }

    override fun onPause() {
        super.onPause()
        // Stops a blur that finishes after the pause from touching the view.
        subscription?.unsubscribe()
    }

    private fun setupForInsets() {
        view?.apply {
            systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Draw edge to edge
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        }
    }

    /**
     * Refresh blurred background.
     *
     * Used by dialogs, in order to render the parent Activity's view in a blurred background form.
     */
    fun refreshBlurredBackground() {
        activity?.apply {
            onStartBlur()

            val rootView = window.decorView.rootView.findViewById<ViewGroup>(android.R.id.content)!!
            // Defers the blur to a later main-thread turn through the first content child's
            // message queue.
            rootView.getChildAt(0).post {
                generateAndSetBlurredBackground()
            }
        }
    }

    private fun generateAndSetBlurredBackground() {
        activity?.apply {
            val rootView = window.decorView.rootView.findViewById<ViewGroup>(android.R.id.content)!!
            // Each call overwrites the field, so only the latest subscription is unsubscribed in
            // onPause.
            subscription = BlurBuilder.blur(rootView.getChildAt(0))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorIgnoringSimpleObserver<Bitmap>() {
                    override fun onNext(t: Bitmap) {
                        // If the view or blur target is gone by the time the bitmap arrives,
                        // nothing is set and onBlurReady is not called.
                        view?.findViewById<View>(blurViewId)?.apply {
                            background = BitmapDrawable(context.resources, t)
                            onBlurReady()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e, e.message)

                        view?.findViewById<View>(blurViewId)?.apply {
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.app_background
                                )
                            )
                            onBlurReady()
                        }
                    }
                })
        }
    }

    protected open fun onStartBlur() {
        // Used to notify starting of blurring
    }

    protected open fun onBlurReady() {
        // Used to notify when blurring is ready
    }

    /**
     * The default close action dismisses the dialog; subclasses can override it.
     */
    protected open fun onCloseClicked() {
        dismiss()
    }
}
