/*
 * Holds a signed-in user's profile as a value that can be serialized both with
 * kotlinx.serialization and java.io.Serializable, and converts it to and from LoginResponse.
 * fromLoginResponse builds a fresh entity with an optional token, update refreshes an existing
 * entity from a newer response, and toLoginResponse maps back. The nested Consent is copied field
 * by field in each direction, and a null consent stays null.
 */
package fi.melrivia.areena.model

import kotlinx.serialization.Serializable

@Serializable
data class UserEntity(
    val userId: String,
    val nick: String?,
    val transientId: String? = null,
    val latestTermsOfServiceAccepted: Boolean,
    val initials: String?,
    val username: Username?,
    val residenceInFinland: Boolean,
    val token: String? = null,
    val consent: Consent? = null,
    val displayName: String? = null,
    val avatar: String? = null,
    val parentId: String? = null,
    val age: Int? = null,
    val profileColor: String? = null
) : java.io.Serializable {
    @Serializable
    data class Consent(
        val values: Map<String, Boolean>,
        val version: Int?,
        val expired: Boolean?,
    )

    /**
     * Falls back to the username's toString, then to an empty string when both are null; an empty
     * displayName is returned as is, since only null falls through.
     */
    val uiName
        get() = displayName ?: username?.toString().orEmpty()

    /**
     * Without initials, takes the first two characters of displayName, so "Anna" gives "An", a
     * one-letter name gives that letter, and a null displayName gives an empty string.
     */
    val userInitials
        get() = initials ?: displayName.orEmpty().take(2)

    /**
     * Both checks look only at parentId, so exactly one of them is true for any entity.
     */
    fun isParentAccount(): Boolean = parentId == null

    fun isSubAccount(): Boolean = parentId != null

    /**
     * The token is not passed on, so converting to LoginResponse and back loses it unless it is
     * supplied again to fromLoginResponse.
     */
    fun toLoginResponse(): LoginResponse {
        return LoginResponse(
            userId = this.userId,
            nick = this.nick,
            transientId = this.transientId,
            latestTermsOfServiceAccepted = this.latestTermsOfServiceAccepted,
            initials = this.initials,
            username = this.username,
            residenceInFinland = this.residenceInFinland,
            consent = this.consent?.let {
                // Builds LoginResponse's own Consent type from the same three values, since the
                // two Consent classes are distinct types.
                LoginResponse.Consent(
                    values = it.values,
                    version = it.version,
                    expired = it.expired
                )
            },
            displayName = this.displayName,
            avatar = this.avatar,
            parentId = this.parentId,
            age = this.age,
            profileColor = this.profileColor
        )
    }

    companion object {
        /**
         * The token defaults to null; an existing token is kept only by going through update
         * instead.
         */
        fun fromLoginResponse(loginResponse: LoginResponse, token: String? = null): UserEntity {
            return UserEntity(
                userId = loginResponse.userId,
                nick = loginResponse.nick,
                transientId = loginResponse.transientId,
                latestTermsOfServiceAccepted = loginResponse.latestTermsOfServiceAccepted,
                initials = loginResponse.initials,
                username = loginResponse.username,
                residenceInFinland = loginResponse.residenceInFinland,
                token = token,
                consent = loginResponse.consent?.let {
                    Consent(
                        values = it.values,
                        version = it.version,
                        expired = it.expired
                    )
                },
                displayName = loginResponse.displayName,
                avatar = loginResponse.avatar,
                parentId = loginResponse.parentId,
                age = loginResponse.age,
                profileColor = loginResponse.profileColor
            )
        }

        // Takes everything from the response but keeps the stored token
        fun update(
            old: UserEntity,
            updated: LoginResponse
        ): UserEntity {
            // Every field is overwritten, so the result depends on old only through its token.
            return updated.let {
                old.copy(
                    userId = updated.userId,
                    nick = updated.nick,
                    transientId = updated.transientId,
                    latestTermsOfServiceAccepted = updated.latestTermsOfServiceAccepted,
                    initials = updated.initials,
                    username = updated.username,
                    residenceInFinland = updated.residenceInFinland,
                    token = old.token,
                    consent = it.consent?.let { consent ->
                        UserEntity.Consent(
                            values = consent.values,
                            version = consent.version,
                            expired = consent.expired
                        )
                    },
                    displayName = updated.displayName,
                    avatar = updated.avatar,
                    parentId = updated.parentId,
                    age = updated.age,
                    profileColor = updated.profileColor
                )
            }
        }
    }
}
