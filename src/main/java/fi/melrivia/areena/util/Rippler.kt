package fi.melrivia.areena.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Handler
import android.view.View

import timber.log.Timber

/**
 * Draws a centred ripple on the host view. The host must forward its draw and onSizeChanged calls
 * here.
 */
class Rippler(context: Context, private var view: View) {

    private var WIDTH: Int = 0
    private var HEIGHT: Int = 0

    private  var timerEmpty: Int = 0
    private var durationEmpty = -1

    private var paint: Paint = Paint()
    private var rippleColor: Int = context.resources.getColor(android.R.color.white)
    private val rippleAlpha = 90
    private val frameRate = 10
    private var ripplePadding = 24
    private var timer: Int = 0
    private var radiusMax = 0f
    private var animationRunning = false
    private val rippleDuration = 250
    private var canvasHandler: Handler = Handler()

    private var x = -1f
    private var y = -1f

    init {
        // init paint
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = rippleColor
        paint.alpha = rippleAlpha

        // Skipped in the layout editor. setWillNotDraw(false) ensures the host's draw runs so the
        // ripple appears.
        if (!view.isInEditMode) {
            this.view.setWillNotDraw(false)
            this.view.isDrawingCacheEnabled = true
            this.view.isClickable = true
        }
    }

    fun draw(canvas: Canvas) {

        Timber.d("timer: " + timer + ", framerate: " + frameRate + ", timer empty : " + timerEmpty + ", duration empty: " + durationEmpty )
        if (animationRunning) {
            canvas.save()

            // The ripple lasts 250 / 10 = 25 drawn frames. Progress counts draw calls, not elapsed
            // time.
            if (rippleDuration <= timer * frameRate) {


                animationRunning = false
                timer = 0
                durationEmpty = -1
                timerEmpty = 0


                /**
                 * restore - All drawing calls are clipped to the bounds of the most recenly saved canvas state.
                 * This calls exists to stop clipping for later draw calls.
                 */
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
                    canvas.restore()
                }

                // View.invalidate - the drawing of this view is invalid, and it needs to be drawn again.
                view.invalidate()
                return
            }


            // Each frame schedules the next invalidate after frameRate ms, which keeps the
            // animation going.
            val runnable = Runnable {
                view.invalidate()
            }
            // Handler.postDelayed - Causes the Runnable to be added to the message queue, to be run after a specified amount of time elapses.
            canvasHandler.postDelayed(runnable, frameRate.toLong())


            if (timer == 0) {// only one time needed
                canvas.save()
            }

            /**
             * draw the circle:
             * x = half of the measured width
             * y = half of the measured height
             * r = the radius of the circle in relation to how long the duration has run to its total duration.
             * after all the duration time the ripple is as big as the radiusMax
             */
            canvas.drawCircle(x, y, radiusMax * (timer.toFloat() * frameRate / rippleDuration), paint)

            paint.color = Color.parseColor("#ffff4444")
            // setColor also replaces the alpha with the colour's own alpha, so alpha must be set
            // afterwards.
            paint.color = rippleColor
            // the bigger the timer, the more transparent => vanishing effect
            paint.alpha = (rippleAlpha - (rippleAlpha * (timer.toFloat() * frameRate / rippleDuration))).toInt()

            // The alpha computed here applies to the next frame. For example, at timer 10 the
            // radius is 0.4 × radiusMax and the next alpha is 90 − 36 = 54.
            timer++
        }

    }

    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        WIDTH = w
        HEIGHT = h
    }

    fun animateRipple() {
        createAnimation()
    }

    private fun createAnimation() {
        // Calls are ignored while the view is disabled or a ripple is running, so an animation is
        // never restarted midway.
        if (view.isEnabled() && !animationRunning) {
            // find the bigger side and calculate the radiusMax.
            radiusMax = Math.max(WIDTH, HEIGHT) / 2f - ripplePadding

            x = (view.measuredWidth / 2).toFloat()
            y = (view.measuredHeight / 2).toFloat()

            animationRunning = true
            view.invalidate()
        }
    }
}
