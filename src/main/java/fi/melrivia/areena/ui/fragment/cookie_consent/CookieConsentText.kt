/*
 * Renders a paragraph followed by an underlined link as one clickable text, and opens the link in
 * an external viewer when it is tapped or triggered through an accessibility action. The link URL
 * is stored as a string annotation tagged "link" on the link span. A tap looks up annotations at
 * the tapped offset. Both the tap and the accessibility path go through one shared handler, which
 * shows a toast when no app can open the URL.
 */
package fi.melrivia.areena.ui.fragment.cookie_consent

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.yle.webtv.R
import fi.melrivia.areena.ui.LocalAppTypography

@Composable
fun CookieConsentText(
    modifier: Modifier = Modifier,
    style: TextStyle = LocalAppTypography.current.body,
    text: String,
    textAlign: TextAlign = TextAlign.Left,
    link: String,
    linkText: String,
) {
    val annotatedString = buildAnnotatedString {
        append(text)
        append(" ")
        // The annotation is pushed and left open, so it runs to the end of the string and covers
        // exactly linkText, the only thing appended after it.
        pushStringAnnotation(
            tag = "link",
            annotation = link,
        )
        withStyle(
            SpanStyle(
                textDecoration = TextDecoration.Underline,
            ),
        ) {
            append(linkText)
        }
    }

    val context = LocalContext.current
    // Without keys, remember keeps the first lambda, which captures the context from the first
    // composition.
    val onClick: (String) -> Unit = remember {
        { clickedLink ->
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickedLink))
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If no installed app handles ACTION_VIEW for this URI, the user gets a short
                // error toast instead of a crash.
                Toast.makeText(context, context.getString(R.string.error_activity_not_found), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Exposes the link to accessibility services as a custom action.
    val semanticsModifier = modifier.semantics {
        customActions = listOf(
            CustomAccessibilityAction(linkText) {
                onClick(link)
                // Returning true reports the action as handled.
                true
            },
        )
    }

    // The tap offset is a character index, so with start and end both set to it, only an
    // annotation spanning that character matches; taps on the body text find nothing and do
    // nothing.
    ClickableText(
        text = annotatedString,
        modifier = semanticsModifier,
        style = style.copy(textAlign = textAlign),
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = "link", start = offset, end = offset)
                .firstOrNull()?.let { onClick(it.item) }
        },
    )
}
