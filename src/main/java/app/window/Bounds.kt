/*
 * Copies the four edges of a Rect into fixed values, so later changes to the Rect do not affect
 * them. Equality and hashing are based on the edges alone.
 */
package app.window

import android.graphics.Rect

/**
 * Left, top, right and bottom edges copied from a [Rect].
 */
internal class Bounds(rect: Rect) {
    val left: Int
    val top: Int
    val right: Int
    val bottom: Int

    init {
        this.left = rect.left
        this.top = rect.top
        this.right = rect.right
        this.bottom = rect.bottom
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Bounds
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        return bottom == other.bottom
    }

    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        // Prints, for example, Bounds { [0,0,100,50] }.
        return "${Bounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }
}
