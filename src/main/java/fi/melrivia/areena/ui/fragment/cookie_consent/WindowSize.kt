package fi.melrivia.areena.ui.fragment.cookie_consent

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * True on tablet-sized screens: the shorter side is at least 600dp.
 */
@Composable
fun isTabletOrLarger(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

/**
 * True on a phone-sized screen held in landscape.
 */
@Composable
fun isPhoneInLandscape(): Boolean =
    !isTabletOrLarger() && LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
