/*
 * Three login states: loading, logged in and logged out.
 */
package fi.melrivia.areena.model

public sealed class LoginState {
    public data object Loading : LoginState()
    public data object LoggedIn : LoginState()
    public data object LoggedOut : LoginState()
}
