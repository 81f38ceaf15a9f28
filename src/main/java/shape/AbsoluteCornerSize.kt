package shape

import geometry.Size
import unit.Density
import unit.Dp

/**
 * Approach to set the corner radius, which can apply an absolute Dp value for the corner.
 */
class AbsoluteCornerSize(val size: Dp) : CornerSize {
    /**
     * The shape size is ignored; only density converts the fixed Dp value to pixels.
     */
    override fun toPx(shapeSize: Size, density: Density): Float = density.toPx(size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbsoluteCornerSize) return false

        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        return size.value.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = ${size.value}.dp)"
    }
}
