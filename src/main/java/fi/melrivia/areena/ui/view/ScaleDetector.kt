/*
 * Frame layout that passes every touch to a pinch-scale detector before normal dispatch, and takes
 * touches away from its children while intercepting is set. The detector exists only while the
 * view is attached to a window, and touches arriving outside that window are dispatched without
 * it.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.dagger.ApplicationComponent
import javax.inject.Inject
import app.ui.controls.ZoomGestureListener

class ScaleDetector(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    @Inject
    lateinit var bus: RxBus
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private val scaleListener = ZoomGestureListener(this)
    private var scaleDetector: ScaleGestureDetector? = null

    init {
        // Injection is skipped in the layout editor preview.
        if (!isInEditMode) {
            (ComponentHolder.getComponent() as ApplicationComponent).injectScaleDetector(this)
        }
    }

    /**
     * While this is true, onInterceptTouchEvent takes touches from children; onTouchEvent resets
     * it when the gesture ends with up or cancel.
     */
    var intercepting = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        scaleDetector?.onTouchEvent(ev)
        super.dispatchTouchEvent(ev)
        // Returning true claims the whole gesture, so later events keep arriving here even when no
        // child consumes them.
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scaleDetector = ScaleGestureDetector(context, scaleListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scaleDetector = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return intercepting
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {

        if (ev?.actionMasked == MotionEvent.ACTION_UP || ev?.actionMasked == MotionEvent.ACTION_CANCEL) {
            intercepting = false
        }
        return true
    }
}
