/*
 * Contract that CookieConsentFragment casts its generated component to, calling inject() once on
 * attach.
 */
package fi.melrivia.areena.cookie_consent;

public interface CookieConsentComponent {
    void inject();
}
