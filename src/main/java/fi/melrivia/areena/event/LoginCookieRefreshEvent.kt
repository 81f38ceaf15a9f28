package fi.melrivia.areena.event

/**
 * An event that requests that the login cookies (if any) are refreshed.
 */
class LoginCookieRefreshEvent : RxEvent
