/*
 * Draws the profile icon inside a one-child column, using the logged-in flag and initials from the
 * states passed in. It emits the column node by hand: it opens groups, creates or reuses the
 * layout node, and sets its measure policy, composition locals and key hash. It then places
 * ProfileIcon inside.
 */
package fi.melrivia.areena.appui.activity

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import fi.melrivia.areena.ui.profile.ProfileIcon
import kotlin.jvm.internal.Lambda

class ProfileSectionContent(
    loggedIn: MutableState<Boolean>,
    initials: MutableState<String>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    private val loggedIn: State<Boolean> = loggedIn
    private val initials: State<String> = initials

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column layout that holds the profile icon
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val measurePolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.e,
                androidx.compose.ui.b_2.a_2.l,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = com.google.android.gms.internal.cast.v_2.E(composer)
            val localMap = composer.currentCompositionLocalMap
            val factory = androidx.compose.ui.node.h_2.a_2.b_5
            val skippableContent = androidx.compose.ui.layout.r_2.b(modifier)
            if (composer.applier !is Applier<*>) {
                com.google.android.gms.internal.cast.v_2.J()
            }
            // A fresh node is built from the factory only while inserting, and on recomposition
            // the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.s3_2.a(composer, measurePolicy, androidx.compose.ui.node.h_2.a_2.e)
            androidx.compose.runtime.s3_2.a(composer, localMap, androidx.compose.ui.node.h_2.a_2.d_4)
            val setCompositeKeyHash = androidx.compose.ui.node.h_2.a_2.f
            // The hash is written on insert and otherwise only when it differs from the remembered
            // one, so an unchanged hash is not written again.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                androidx.compose.animation.d_2.d(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            skippableContent.K(androidx.compose.runtime.w2_2<Any>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Uses icon size 24. Both values are read here, so a change to either state recomposes
            // this lambda.
            ProfileIcon(loggedIn.value, initials.value, 24, composer, 384)
            composer.endReplaceableGroup()
            // The closes mirror the opens: the inner group above, then the node, then the two
            // outer groups, innermost first.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
