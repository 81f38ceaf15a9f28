/*
 * Wraps a single child so that it keeps the constraints it is given, reports the child's own size
 * and places the child at the origin with layerBlock applied to its layer. The intrinsic-size
 * queries pass straight to the shared helpers with this modifier as the owner, so they do not
 * change the child's answers.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.layout.v0_2

class BlockGraphicsLayerModifier(
    var layerBlock: Function1<in f1_2, Unit>
) :
    androidx.compose.ui.g_2.c_2(),
    androidx.compose.ui.node.b0_2 {
    override fun U0(): Boolean = false

    override fun u(
        measureScope: androidx.compose.ui.layout.f0_2,
        measurable: androidx.compose.ui.layout.b0_2,
        constraints: Long
    ): androidx.compose.ui.layout.d0_2 {
        // The child is measured with the constraints unchanged, so this modifier adds no padding
        // and takes no space away.
        val placeable = measurable.D(constraints)
        return measureScope.i0(placeable.c_4, placeable.e, emptyMap()) {
            // The property layerBlock is read only when this placement lambda runs, so a new block
            // assigned to the var takes effect at the next placement without a new measure.
            v0_2.a_2.j(this, placeable, 0, 0, layerBlock, 4)
        }
    }

    /**
     * This and the next three intrinsic overrides forward to a helper, passing the scope, the
     * measurable and the size unchanged.
     */
    override fun j(
        scope: androidx.compose.ui.layout.l_2,
        measurable: androidx.compose.ui.layout.k_2,
        height: Int
    ): Int = androidx.activity.LayoutAndStringHelpers.maxIntrinsicHeight(this, scope, measurable, height)

    override fun k(
        scope: androidx.compose.ui.layout.l_2,
        measurable: androidx.compose.ui.layout.k_2,
        width: Int
    ): Int = androidx.activity.LayoutAndStringHelpers.minIntrinsicWidth(this, scope, measurable, width)

    override fun q(
        scope: androidx.compose.ui.layout.l_2,
        measurable: androidx.compose.ui.layout.k_2,
        height: Int
    ): Int = androidx.activity.LayoutAndStringHelpers.maxIntrinsicWidth(this, scope, measurable, height)

    override fun x(
        scope: androidx.compose.ui.layout.l_2,
        measurable: androidx.compose.ui.layout.k_2,
        width: Int
    ): Int = androidx.activity.LayoutAndStringHelpers.minIntrinsicHeight(this, scope, measurable, width)

    override fun toString(): String {
        return "BlockGraphicsLayerModifier(block=$layerBlock)"
    }
}
