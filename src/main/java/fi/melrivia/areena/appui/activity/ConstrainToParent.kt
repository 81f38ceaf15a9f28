package fi.melrivia.areena.appui.activity

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

/**
 * Links four anchors of the item to the matching anchors of the parent. As an object, it is
 * one shared instance for every pass.
 */
object ConstrainToParent : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val patchedParent = constrainScope.parent
        constrainScope.top.linkTo(patchedParent.top)
        constrainScope.bottom.linkTo(patchedParent.bottom)
        constrainScope.start.linkTo(patchedParent.start)
        constrainScope.end.linkTo(patchedParent.end)
    }
}
