/*
 * Renders the cookie consent screen in Compose as either a first summary view or a customization
 * view, chosen only by the isCustomizing flag the caller passes in. ConsentDialog stacks a
 * scrollable upper column (language selector, header, description and, when customizing, one
 * ConsentOption per label) above a fixed footer of buttons with a shadow around it. The footer
 * uses CustomizeButtons on tablet-width screens and ConsentButtons otherwise; both take the same
 * callbacks and differ only in layout. No state is held here: selections, language and view mode
 * come from the caller, and user actions go back out through the callbacks, so the view changes
 * only after the caller updates its inputs.
 */
package fi.melrivia.areena.ui.fragment.cookie_consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.config.LanguageCode
import fi.melrivia.areena.extensions.coloredShadow
import fi.melrivia.areena.extensions.conditionalComposed
import fi.melrivia.areena.model.ConsentUI
import fi.melrivia.areena.ui.LocalAppColors
import fi.melrivia.areena.ui.LocalAppTypography
import fi.melrivia.areena.ui.composables.ButtonStyle
import fi.melrivia.areena.ui.composables.LanguageSelector
import fi.melrivia.areena.ui.composables.PrimaryButton
import fi.melrivia.areena.ui.composables.SecondaryButton

/**
 * Shared 6dp unit, used both as the header row's vertical padding and as the leftward offset of
 * the back icon.
 */
val spacing = 6.dp

@Composable
fun ConsentSpacer() {
    // Fixed 16dp vertical gap placed between buttons stacked in a column.
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Stateless dialog body: every click is passed out through a callback, and the view reflects new
 * state only after the caller recomposes it with changed isCustomizing, selectedCookies or
 * selectedDialogLanguage.
 */
@Composable
fun ConsentDialog(
    isAtLeastTablet: Boolean = false,
    selectedDialogLanguage: String,
    localizedStrings: ConsentUI.LocalizedContent,
    onClickAcceptAllCookies: () -> Unit,
    onClickAcceptSelectedCookies: () -> Unit,
    onClickNecessaryCookies: () -> Unit,
    onClickChangeConsent: (isCustomizing: Boolean) -> Unit,
    isCustomizing: Boolean,
    languageOptions: Map<String, ConsentUI.LanguageInfo>,
    changeDialogLanguage: (LanguageCode) -> Unit,
    customizableCookieLabels: Set<Pair<String, ConsentUI.LabelInfo>>,
    onClickConsentLabel: (String, Boolean) -> Unit,
    selectedCookies: Set<String>
) {
    // Wider side padding on tablets (32dp) than on phones (24dp); the same value is reused for the
    // footer so both parts line up.
    val padding = if (isAtLeastTablet) 32.dp else 24.dp
    Column(
        modifier = Modifier
            .background(
                color = LocalAppColors.current.background,
                shape = RectangleShape
            )
            .fillMaxSize()
    ) {
        // weight(1f, false) lets this column use only the height left after the footer without
        // being forced to fill it, so short content stays compact and long content scrolls while
        // the buttons stay on screen. It has no bottom padding because the spacer and footer
        // follow directly.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = padding, top = padding, end = padding)
                .weight(1f, false)
        ) {
            // Language selector
            LanguageSelector(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                selectDialogLanguage = selectedDialogLanguage,
                onLanguageSelected = changeDialogLanguage
            )
            // Header row; in customizing mode it holds the back button followed by the header
            // text.
            Row(
                modifier = Modifier
                    .padding(vertical = spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isCustomizing) {
                    // Back control shown only while customizing; its click reports false to ask
                    // the caller to return to the summary view. The negative offset pulls the
                    // button 6dp to the left of the content edge.
                    IconButton(
                        modifier = Modifier
                            .offset(x = -spacing),
                        onClick = { onClickChangeConsent(false) }
                    ) {
                        // The back-to-start string serves as the accessibility description of this
                        // icon-only control.
                        Icon(
                            painter = painterResource(R.drawable.ic_ds_chevron_left),
                            contentDescription = localizedStrings.consents.customize.backToStart,
                            tint = LocalAppColors.current.iconTint
                        )
                    }
                }
                // The header text follows the mode, for example customize.header while customizing
                // and info.header on the summary view.
                val headerText = if (isCustomizing) {
                    localizedStrings.consents.customize.header
                } else {
                    localizedStrings.info.header
                }

                Text(
                    text = headerText,
                    style = LocalAppTypography.current.title,
                )
            }

            // Consent description
            CookieConsentText(
                text = if (isCustomizing) localizedStrings.info.bodyShort else localizedStrings.info.body,
                link = localizedStrings.info.cookieInfoLink,
                linkText = localizedStrings.info.link
            )

            // Customize consents
            if (isCustomizing) {
                // Extra 24dp gap that separates the short description from the list of options.
                Spacer(modifier = Modifier.height(24.dp))
                // Each label's first element is its key; checking it against selectedCookies sets
                // the option's checked state, and clicks are reported through onClickConsentLabel.
                // Options appear in the set's iteration order, and an empty set shows no options.
                customizableCookieLabels.map { label ->
                    ConsentOption(isAtLeastTablet, label, selectedCookies.contains(label.first), onClickConsentLabel)
                }
            }
        }
        // Small gap between the scrolling content and the footer, so the footer's shadow has room
        // above it.
        Spacer(modifier = Modifier.height(5.dp))
        // Footer column that always stays below the scroll area. Because conditionalComposed is
        // given true, the shadow is always applied. The background is drawn after the shadow so
        // the shadow stays outside the footer. The bottom padding is a fixed 32dp on both phones
        // and tablets.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .conditionalComposed(true) {
                    // Shadow separating the buttons from the scrolling content
                    coloredShadow(
                        color = LocalAppColors.current.shadow,
                        blurRadius = 16.dp,
                        offsetY = 0.dp,
                        offsetX = 0.dp
                    )
                }
                .background(color = LocalAppColors.current.background)
                .padding(start = padding, top = padding, end = padding, bottom = 32.dp),
        ) {
            // The same flag that sets the padding also picks the button layout: side-by-side pairs
            // on tablets, a full-width stack on phones.
            if (isAtLeastTablet) {
                CustomizeButtons(
                    isCustomizing,
                    localizedStrings.consents,
                    onClickAcceptAllCookies,
                    onClickNecessaryCookies,
                    onClickAcceptSelectedCookies,
                    onClickChangeConsent
                )
            } else {
                ConsentButtons(
                    isCustomizing,
                    localizedStrings.consents,
                    onClickAcceptAllCookies,
                    onClickNecessaryCookies,
                    onClickAcceptSelectedCookies,
                    onClickChangeConsent
                )
            }
        }
    }
}

/**
 * Phone layout with full-width buttons in a vertical stack. While customizing it shows
 * accept-selected (primary) above accept-all (secondary); otherwise it shows accept-all,
 * accept-necessary and customize. onClickNecessary is wired only in the non-customizing branch.
 */
@Composable
fun ConsentButtons(
    isCustomizing: Boolean,
    consents: ConsentUI.Consents,
    onClickAcceptAll: () -> Unit,
    onClickNecessary: () -> Unit,
    onClickAcceptSelected: () -> Unit,
    onClickChangeConsent: (isCustomizing: Boolean) -> Unit
) {
    Column {
        // One shared modifier keeps every button in the stack the full width of the footer.
        val buttonModifier = Modifier.fillMaxWidth()
        val buttonStyle = ButtonStyle.Sm
        if (isCustomizing) {
            PrimaryButton(
                style = buttonStyle,
                modifier = buttonModifier,
                onClick = onClickAcceptSelected,
                content = {
                    Text(
                        text = consents.customize.acceptSelected
                    )
                }
            )
            ConsentSpacer()
            SecondaryButton(
                modifier = buttonModifier,
                style = buttonStyle,
                onClick = onClickAcceptAll,
                content = {
                    Text(
                        text = consents.acceptAllCookies
                    )
                }
            )
        } else {
            PrimaryButton(
                style = buttonStyle,
                modifier = buttonModifier,
                onClick = onClickAcceptAll,
                content = {
                    Text(
                        text = consents.acceptAll
                    )
                }
            )
            ConsentSpacer()
            PrimaryButton(
                style = buttonStyle,
                modifier = buttonModifier,
                onClick = onClickNecessary,
                content = {
                    Text(
                        text = consents.acceptNecessary
                    )
                }
            )
            ConsentSpacer()
            // Reports true so the caller switches the dialog into customizing mode.
            SecondaryButton(
                modifier = buttonModifier,
                style = buttonStyle,
                onClick = { onClickChangeConsent(true) },
                content = {
                    Text(
                        text = consents.minimal.customize
                    )
                }
            )
        }
    }
}

/**
 * Tablet layout that places buttons in rows of equal-width pairs with 16dp gaps; it covers the
 * same actions as ConsentButtons.
 */
@Composable
fun CustomizeButtons(
    isCustomizing: Boolean,
    consents: ConsentUI.Consents,
    onClickAcceptAll: () -> Unit,
    onClickNecessary: () -> Unit,
    onClickAcceptSelected: () -> Unit,
    onClickChangeConsent: (isCustomizing: Boolean) -> Unit
) {
    val buttonStyle = ButtonStyle.Sm
    if (isCustomizing) {
        // Each button gets weight(1f), so the two split the row evenly whatever their label
        // lengths.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Accept-all sits on the left and accept-selected on the right, the reverse of the
            // phone stack, where accept-selected comes first.
            SecondaryButton(
                modifier = Modifier.weight(1f),
                style = buttonStyle,
                onClick = onClickAcceptAll,
                content = {
                    Text(
                        text = consents.acceptAllCookies
                    )
                }
            )

            PrimaryButton(
                style = buttonStyle,
                modifier = Modifier.weight(1f),
                onClick = onClickAcceptSelected,
                content = {
                    Text(
                        text = consents.customize.acceptSelected
                    )
                }
            )
        }
    } else {
        // Centred column, so the customize button below, which has no width modifier, sits centred
        // under the paired row.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Accept-necessary and accept-all share one row, each taking half its width.
                PrimaryButton(
                    style = buttonStyle,
                    modifier = Modifier.weight(1f),
                    onClick = onClickNecessary,
                    content = {
                        Text(
                            text = consents.acceptNecessary
                        )
                    }
                )

                PrimaryButton(
                    style = buttonStyle,
                    modifier = Modifier.weight(1f),
                    onClick = onClickAcceptAll,
                    content = {
                        Text(
                            text = consents.acceptAll
                        )
                    }
                )
            }
            ConsentSpacer()
            // The customize button wraps its label instead of filling the width, and reports true
            // to enter customizing mode.
            SecondaryButton(
                style = buttonStyle,
                onClick = { onClickChangeConsent(true) },
                content = {
                    Text(
                        text = consents.minimal.customize
                    )
                }
            )
        }
    }
}
