package se

import androidx.annotation.DimenRes

/**
 * The smallest and largest dimension resource of a size that scales between them.
 */
data class DimenRange(@DimenRes val min: Int, @DimenRes val max: Int)
