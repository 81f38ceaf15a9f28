/*
 * Request body pairing a program id with a Double time value.
 */
package fi.melrivia.areena.model

data class CreateHistoryEventRequest (
        val programId: String,
        val time: Double)
