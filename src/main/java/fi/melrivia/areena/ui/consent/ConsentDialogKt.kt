/*
 * Renders a full-screen cookie consent screen in Compose, with a language selector pinned to the
 * top and a centered column holding an illustration, a heading, consent text with a link, and a
 * continue button. The dialog keeps no state of its own: the caller supplies the loading flag, the
 * current language and the optional localized content, and receives language changes and the
 * continue click through callbacks. A top-level value holds fallback Finnish content for the
 * consent model.
 */
package fi.melrivia.areena.ui.consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.yle.webtv.R
import dimens.screenPadding
import dimens.sectionSpacing
import fi.melrivia.areena.config.LanguageCode
import fi.melrivia.areena.model.ConsentUI
import fi.melrivia.areena.ui.LocalAreenaTypography
import fi.melrivia.areena.ui.LocalDesignSystemColors
import fi.melrivia.areena.ui.composables.Button
import fi.melrivia.areena.ui.composables.ButtonSize
import fi.melrivia.areena.ui.composables.Icon
import fi.melrivia.areena.ui.composables.LanguageSelector
import fi.melrivia.areena.ui.composables.Spacer
import fi.melrivia.areena.ui.fragment.cookie_consent.CookieConsentText

/**
 * Fallback content with fixed Finnish strings; its Customize section carries an empty map, so it
 * offers no per-category choices.
 */
val defaultContent =
    ConsentUI.LocalizedContent(
        ConsentUI.LanguageInfo(
            "Valitse suostumusdialogin kieli",
            "Suomeksi"
        ),
        ConsentUI.Info(
            "Valitse, mitä evästeitä käytät",
            "Evästeiden ja muiden tunnisteiden avulla Mediatalo tarjoaa paremman käyttökokemuksen ja henkilökohtaisemman palvelun. Kun hyväksyt evästeet, voimme kehittää palveluistamme entistä parempia ja pystymme tarjoamaan sinulle kiinnostavia sisältöjä. Sinä hallitset evästeitäsi ja voit muuttaa evästeasetuksiasi milloin tahansa.",
            "Evästeiden avulla Mediatalo tarjoaa paremman käyttökokemuksen ja henkilökohtaisemman palvelun.",
            "Lue lisää Mediatalon evästekäytännöistä",
            "https://broadcaster.example/sovellusevasteet"
        ),
        ConsentUI.Consents(
            "Hyväksy kaikki",
            "Hyväksy kaikki evästeet",
            "Vain välttämättömät",
            ConsentUI.Minimal(
                "Valitse seuraavista",
                "Muokkaa evästeasetuksia"
            ),
            ConsentUI.Customize(
                "Evästeasetukset",
                "Takaisin evästedialogin etusivulle",
                "Hyväksy valitut evästeet",
                emptyMap()
            )
        )
    )

/**
 * The continue button is disabled while isLoading is true. localizedStrings may be null, in which
 * case the link and its text fall back to empty strings.
 */
@Composable
fun ConsentDialog(
    isLoading: Boolean,
    language: String,
    onLanguageChanged: (LanguageCode) -> Unit,
    localizedStrings: ConsentUI.LocalizedContent?,
    onClickContinue: () -> Unit
) {
    // verticalScroll lets the whole screen scroll when the content is taller than the viewport,
    // such as on a short landscape screen.
    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .background(LocalDesignSystemColors.current.background)
            .verticalScroll(rememberScrollState())
    ) {
        // The two references are used by constrainAs below to position the selector relative to
        // the content column.
        val (header, content) = createRefs()

        // Language selector at the top, above the content
        LanguageSelector(
            Modifier.constrainAs(header) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Bias 0 pins the selector to the top of the span between the parent top and the
                // content top, and bottomMargin keeps at least screenPadding between the selector
                // and the content.
                linkTo(top = parent.top, bottom = content.top, bottomMargin = screenPadding, bias = 0f)
            },
            language,
            ButtonSize.Xs,
            onLanguageChanged
        )
        // The column is linked to all four parent edges, so it is centered both horizontally and
        // vertically, and its width is capped at 375dp on wide screens.
        Column(
            Modifier
                .widthIn(max = 375.dp)
                .padding(horizontal = screenPadding)
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_illustrative_cookies_dark),
                contentDescription = stringResource(id = R.string.content_description_cookies_icon)
            )
            Spacer(screenPadding)
            // This padding adds to the outer screenPadding, so the text sits further in from the
            // edges than the icon and the button.
            Column(Modifier.padding(horizontal = sectionSpacing)) {
                Text(
                    "Evästeet takaavat Mediatalo Playn sujuvimman toimivuuden!",
                    style = LocalAreenaTypography.current.largeBold,
                    textAlign = TextAlign.Center
                )
                Spacer(sectionSpacing)
                // The safe calls collapse a missing content object or info section into empty
                // strings, so this composable always receives non-null link values.
                CookieConsentText(
                    text = "Hyödynnämme toiminnallisia evästeitä esimerkiksi tekemiesi valintojen muistamiseen, " +
                        "kirjautumiseen sekä palvelun turvallisuuden varmistamiseen.\n\n",
                    style = LocalAreenaTypography.current.mediumBold,
                    link = localizedStrings?.info?.cookieInfoLink.orEmpty(),
                    linkText = localizedStrings?.info?.link.orEmpty()
                )
            }
            // The fixed 92dp gap separates the text block from the button regardless of screen
            // size.
            Spacer(Modifier.height(92.dp))
            // Disabling the button during loading stops onClickContinue from firing before the
            // caller has finished loading.
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
                onClick = onClickContinue
            ) {
                Text(stringResource(id = R.string.consent_dialog_continue_button))
            }
        }
    }
}
