/*
 * Holds composable lambdas for previews. Two of them draw a single icon for the back action and
 * the comment action, each tinted with the design-system icon colour. The third stacks two
 * TopAppBar instances with the same arguments except the title. The bars' click handlers are
 * no-ops, and they have commenting and cast devices turned on.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.yle.webtv.R
import fi.melrivia.areena.ui.AppDimensLocals.LocalDesignSystemColors

object NavigationIconPreviews {
    /**
     * A left chevron whose content description comes from the return string resource.
     */
    val backButtonContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ds_chevron_left),
            contentDescription = stringResource(id = R.string.content_description_return),
            tint = LocalDesignSystemColors.current.icon
        )
    }

    /**
     * A message-square icon labelled with the comment view title string.
     */
    val commentButtonContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_message_square_24dp),
            contentDescription = stringResource(id = R.string.comment_view_title),
            tint = LocalDesignSystemColors.current.icon
        )
    }

    /**
     * A Column places the bars one above the other, so both title cases can be compared in a
     * single preview.
     */
    val screenContent: @Composable () -> Unit = {
        Column {

            // Both bars paint the design-system background in a rectangle and fill the full width.
            TopAppBar(
                modifier = Modifier
                    .background(
                        LocalDesignSystemColors.current.background,
                        RectangleShape
                    )
                    .fillMaxWidth(),
                false,
                title = "Program Title",
                onClickBack = {},
                onClickCommentButton = {},
                hasCommenting = true,
                castDevicesAvailable = true,
            )
            // This bar differs from the first only in its longer title, which shows how the bar
            // lays out text that may not fit.
            TopAppBar(
                modifier = Modifier
                    .background(
                        LocalDesignSystemColors.current.background,
                        RectangleShape
                    )
                    .fillMaxWidth(),
                false,
                title = "Program title that is too long",
                onClickBack = {},
                onClickCommentButton = {},
                hasCommenting = true,
                castDevicesAvailable = true,
            )
        }
    }
}
