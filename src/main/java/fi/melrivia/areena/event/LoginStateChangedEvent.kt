package fi.melrivia.areena.event

import fi.melrivia.areena.service.AbstractLoginService

/**
 * An event that is fired when the login state changes.
 *
 * @param loginState Current (new) state of the login.
 * @param autoLogin Possible autologin value. If true, login is triggered automatically.
 */
data class LoginStateChangedEvent(@JvmField val loginState: AbstractLoginService.LoginState, val autoLogin: Boolean) : RxEvent
