package fi.melrivia.areena.model

/**
 * The fields of an e-mail registration, sent as form fields by LoginApiService.register.
 */
data class RegistrationRequest(
    val email: String,
    val password: String,
    val birthYear: String,
    val gender: String
)
