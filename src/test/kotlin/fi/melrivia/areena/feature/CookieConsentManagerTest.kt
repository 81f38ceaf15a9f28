/*
 * Checks when the cookie consent manager asks for consent: a consent value is stored with a chosen
 * number of months before expiry, then shouldAskConsent is called with a contract version and the
 * current time.
 */
package fi.melrivia.areena.feature

import app.di.AreenaComponent
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.util.CookieUtils
import org.joda.time.DateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CookieConsentManagerTest {
    private val manager get() = (ComponentHolder.getComponent() as AreenaComponent).cookieConsentManagerProvider.get()

    /**
     * Saves the value through CookieUtils with its expiry set monthsLeft months from now.
     */
    private fun stored(value: String, monthsLeft: Int) =
        CookieUtils.saveYleConsent(value, DateTime().plusMonths(monthsLeft).millis, false)

    @Test
    fun asksWhenNoneStoredForAnOlderContractOrNearExpiry() {
        val now = DateTime()
        stored("", 0)
        assertTrue(manager.shouldAskConsent(3, now))
        stored("v3|personalization", 12)
        assertFalse(manager.shouldAskConsent(3, now))
        // The same stored v3 consent is asked again when the version passed is 4, a newer contract
        // than the stored one.
        assertTrue(manager.shouldAskConsent(4, now))
        // A consent that runs out within three months is asked again.
        stored("v3|personalization", 2)
        assertTrue(manager.shouldAskConsent(3, now))
        // Four months left lies beyond the three-month window, so no question is asked.
        stored("v3|personalization", 4)
        assertFalse(manager.shouldAskConsent(3, now))
    }
}
