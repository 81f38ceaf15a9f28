/*
 * Places an item below the splash logo reference and centres it in the space left in the parent.
 * Its top links to the logo's bottom, its bottom to the parent's bottom, and its start and end to
 * the parent's sides.
 */
package fi.melrivia.areena.appui.activity

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

class ConstrainToLogo(
    private val splashLogoAnimation: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(splashLogoAnimation.bottom)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
