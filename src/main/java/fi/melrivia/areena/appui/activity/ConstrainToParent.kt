package fi.melrivia.areena.appui.activity

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

/**
 * Links four anchors of the item to the matching anchors of constrainScope.c. As an object, it is
 * one shared instance for every pass.
 */
object ConstrainToParent : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val patchedParent = constrainScope.c
        androidx.compose.ui.text.font.f_2.i(constrainScope.e, patchedParent.c)
        androidx.compose.ui.text.font.f_2.i(constrainScope.g, patchedParent.e)
        androidx.compose.animation.core.i_2.L(constrainScope.d, patchedParent.b)
        androidx.compose.animation.core.i_2.L(constrainScope.f, patchedParent.d)
    }
}
