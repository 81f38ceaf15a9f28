/*
 * Wraps a required list of sub-account login responses.
 */
package fi.melrivia.areena.model

import kotlinx.serialization.Serializable

@Serializable
public data class SubAccountsResponse(
    public val subAccounts: List<LoginResponse>,
)
