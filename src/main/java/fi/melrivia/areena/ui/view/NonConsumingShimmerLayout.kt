/*
 * Draws its children into an offscreen layer and then moves a soft white band across them. A
 * repeating one-second animator drives the band, running only while the view is attached; the
 * gradient is rebuilt on each size change.
 */
package fi.melrivia.areena.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

/**
 * Skeleton placeholder container: applies the window insets like NonConsumingFrameLayout and
 * sweeps a light band over its children (the loading shimmer) while it is attached.
 */
class NonConsumingShimmerLayout(context: Context, attrs: AttributeSet?) : NonConsumingFrameLayout(context, attrs) {

    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // SRC_ATOP paints the band only over pixels that the children already drew in the saved
        // layer, so the empty background stays untouched.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
    private val shimmerMatrix = Matrix()
    private var progress = 0f

    /**
     * The animator runs linearly and repeats forever, one pass per second. Each update stores the
     * fraction and invalidates the view to redraw it.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val band = Color.argb(80, 255, 255, 255)
        // The gradient spans a third of the width and is transparent at both ends, with white of
        // alpha 80 in the middle. CLAMP keeps it transparent outside that span.
        shimmerPaint.shader = LinearGradient(0f, 0f, w / 3f, 0f,
            intArrayOf(Color.TRANSPARENT, band, Color.TRANSPARENT), null, Shader.TileMode.CLAMP)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the endless animator from invalidating a view that is no
        // longer shown. Attaching again restarts it.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        val shader = shimmerPaint.shader
        // The shader only exists after the first onSizeChanged. With a width of 300 the band is
        // 100 wide, and its offset runs from -100 at progress 0 to 300 at progress 1, so it starts
        // and ends fully off the edges.
        if (shader != null && width > 0) {
            // the band enters on the left edge and leaves past the right one
            shimmerMatrix.setTranslate(-width / 3f + progress * (width + width / 3f), 0f)
            shader.setLocalMatrix(shimmerMatrix)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shimmerPaint)
        }
        canvas.restoreToCount(save)
    }
}
