package fi.melrivia.areena.appui.activity

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

/**
 * Same links as ConstrainToParent, except the first anchor attaches to splashLogoAnimation instead
 * of the parent.
 */
class ConstrainToLogo(
    private val splashLogoAnimation: androidx.constraintlayout.compose.f_2
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        androidx.compose.ui.text.font.f_2.i(constrainScope.e, splashLogoAnimation.e)
        androidx.compose.ui.text.font.f_2.i(constrainScope.g, constrainScope.c.e)
        androidx.compose.animation.core.i_2.L(constrainScope.d, constrainScope.c.b)
        androidx.compose.animation.core.i_2.L(constrainScope.f, constrainScope.c.d)
    }
}
