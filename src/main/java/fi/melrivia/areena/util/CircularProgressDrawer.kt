/*
 * Draws a white filled circle that grows from the centre of a view while fading out, over roughly
 * 250 ms. The owning view must call draw() from its own drawing pass and set width and height
 * before start(). start() arms the animation and invalidates the view. Each draw() then paints one
 * frame and posts another invalidate 10 ms later, so drawing drives itself until the frame count
 * reaches the duration.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Handler
import android.view.View

class CircularProgressDrawer(context: Context, private val view: View) {

    private var maxRadius: Float = 0f
    var width = 0
    var height = 0
    private var centerX = -1f
    private var centerY = -1f

    private val maxAlpha = 90
    private val handler: Handler = Handler()
    private val paint: Paint = Paint()

    private var running = false
    private var frame = 0
    private val color = context.resources.getColor(android.R.color.white)
    private val padding = 24
    private var duration = -1
    private val frameIntervalMillis = 10
    private val durationMillis = 250

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = color
        paint.alpha = maxAlpha

        // setWillNotDraw(false) makes the view run its draw pass, which is where draw() gets
        // called.
        if (!view.isInEditMode) {
            view.setWillNotDraw(false)
            view.isDrawingCacheEnabled = true
            view.isClickable = true
        }
    }

    fun start() {
        // Calls while the view is disabled or already animating are ignored, so repeated taps do
        // not restart the circle.
        if (view.isEnabled && !running) {
            // Uses the width and height fields, not the measured size, for the radius. For
            // example, 200 by 100 gives 100 - 24 = 76.
            maxRadius = Math.max(width, height) / 2f - padding
            centerX = (view.measuredWidth / 2).toFloat()
            centerY = (view.measuredHeight / 2).toFloat()
            running = true
            view.invalidate()
        }
    }

    fun draw(canvas: Canvas) {
        timber.log.Timber.d("timer: $frame, framerate: $frameIntervalMillis, timer empty : 0, duration empty: $duration")
        if (running) {
            canvas.save()

            // The animation ends after 25 frames (25 * 10 = 250). Resetting frame and running lets
            // a later start() replay it.
            if (durationMillis <= frame * frameIntervalMillis) {
                running = false
                frame = 0
                duration = -1
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
                    canvas.restore()
                }
                view.invalidate()
                return
            }

            val r = Runnable { view.invalidate() }
            // The loop ends only because the branch above returns without posting again.
            handler.postDelayed(r, frameIntervalMillis.toLong())

            if (frame == 0) {
                canvas.save()
            }

            // The radius grows linearly with frame. Frame 0 draws radius 0, and frame 12 draws
            // 120/250 = 0.48 of maxRadius.
            canvas.drawCircle(
                centerX,
                centerY,
                frame.toFloat() * frameIntervalMillis.toFloat() / durationMillis.toFloat() * maxRadius,
                paint
            )

            paint.color = Color.parseColor("#ffff4444")

            // reset the paint color back
            paint.color = color

            // Alpha is set after the colour because setColor also replaces alpha. It applies to
            // the next frame: frame 5 gives 90 - 50/250*90 = 72.
            paint.alpha =
                    (maxAlpha - frame * frameIntervalMillis.toFloat() / durationMillis.toFloat() * maxAlpha).toInt()

            frame += 1

        }

    }


}
