package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Reply of an e-mail registration; callers only learn that it succeeded.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class RegistrationResponse
