/*
 * Builds the app's pill-shaped action button, whose look depends on a TextButtonStyle.
 * ActionButton picks a filled Button for Primary and a TextButton for every other style.
 * buttonBackgroundColor and buttonTextColor supply the colours for both paths. The colours come
 * from the design-system and Areena colour locals of the surrounding composition.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.ui.LocalDesignSystemColors
import fi.melrivia.areena.ui.LocalAreenaColors
import fi.melrivia.areena.ui.LocalTextStyles

/**
 * Passes the same modifier, shape, padding and text setup to both branches, so a change to one
 * branch usually needs the same change in the other.
 */
@Composable
fun ActionButton(
    action: TextButtonStyle = TextButtonStyle.Primary,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String
) {

    // Only Primary gets a filled Button; Text and any other style fall to the TextButton branch.
    when (action) {

        TextButtonStyle.Primary -> {
            // contentPadding of 12.dp horizontal and 4.dp vertical keeps the pill shape compact
            // around the label.
            Button(
                onClick = onClick,
                modifier = modifier
                    .padding(0.dp)
                    .sizeIn(minWidth = 10.dp, minHeight = 10.dp),
                shape = CircleShape,
                contentPadding = PaddingValues(12.dp, 4.dp),

                colors = ButtonDefaults.buttonColors(
                    backgroundColor = buttonBackgroundColor(action),
                ),
            ) {

                Text(
                    modifier = Modifier
                        .sizeIn(
                            minWidth = 10.dp,
                            minHeight = 10.dp
                        ),
                    text = text,
                    style = LocalTextStyles.current.buttonTextStyle,
                    color = buttonTextColor(action),
                )
            }
        }
        else -> {
            // A TextButton with a non-Text style, such as a style other than Primary or Text,
            // still gets the actionPrimary background from buttonBackgroundColor, so it looks
            // filled even though it is a TextButton.
            TextButton(
                onClick = onClick, modifier = modifier
                    .padding(0.dp)
                    .sizeIn(
                        minWidth = 10.dp, minHeight = 10.dp
                    ), shape = CircleShape,
                contentPadding = PaddingValues(12.dp, 4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = buttonBackgroundColor(action),
                ),
            ) {

                Text(
                    modifier = Modifier
                        .sizeIn(
                            minWidth = 10.dp,
                            minHeight = 10.dp
                        ),
                    text = text,
                    style = LocalTextStyles.current.buttonTextStyle,
                    color = buttonTextColor(action),
                )
            }
        }
    }
}

/**
 * Text style gives actionPrimary text on a transparent background, and every other style gives
 * textNegative text on an actionPrimary fill, so label and fill never share a colour.
 */
@Composable
fun buttonTextColor(action: TextButtonStyle) = when (action) {
    TextButtonStyle.Text -> LocalDesignSystemColors.current.actionPrimary
    else -> LocalDesignSystemColors.current.textNegative
}
/**
 * Must stay paired with buttonTextColor: Text maps to transparent and everything else to
 * actionPrimary.
 */
@Composable
fun buttonBackgroundColor(action: TextButtonStyle) = when (action) {
    TextButtonStyle.Text -> LocalAreenaColors.current.transparent
    else -> LocalDesignSystemColors.current.actionPrimary
}
