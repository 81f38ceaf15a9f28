package shape

import geometry.Size
import unit.Density

/**
 * Approach to set the corner radius, which can apply a percent value for the corner.
 */
class PercentCornerSize(val percent: Float) : CornerSize {
    init {
        require(!(percent < 0f || percent > 100f)) {
            "The percent should be in the range of [0, 100]"
        }
    }

    /**
     * Percent is taken of the smaller of width and height; e.g. 25 on a 40 px tall shape that is
     * at least 40 px wide gives 10 px.
     */
    override fun toPx(shapeSize: Size, density: Density): Float =
        minOf(shapeSize.width, shapeSize.height) * (percent / 100)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        // compareTo matches Float.hashCode: NaN equals NaN and -0f differs from 0f.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
