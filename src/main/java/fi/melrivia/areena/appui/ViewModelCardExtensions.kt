/*
 * Tests whether a card's broadcast on the given service is airing at, or still ends after, a
 * caller-given time in milliseconds; wrappers take the card as an argument, and resultOrFalse
 * turns a null receiver into false.
 */
package fi.melrivia.areena.appui

import fi.melrivia.areena.appui.model.ViewModelCard

/**
 * Both bounds are strict: with currentTime 1000, a start or end of exactly 1000 gives false.
 */
fun ViewModelCard.predicateCurrentProgram(service: String?, currentTime: Long): Boolean {
    return (
        broadcastService == service &&
            broadcastStartDate?.takeIf { date -> date.millis < currentTime } != null &&
            broadcastEndDate?.takeIf { date -> date.millis > currentTime } != null
        )
}

/**
 * The start only has to be non-null, so a broadcast that has not begun yet still passes.
 */
fun ViewModelCard.predicateProgramWitEndDateInFuture(service: String?, currentTime: Long): Boolean {
    return (
        broadcastService == service &&
            broadcastStartDate != null &&
            broadcastEndDate?.takeIf { date -> date.millis > currentTime } != null
        )
}

/** The same checks with the card passed as the first argument. */
@JvmName("predicateCurrentProgramOf")
fun predicateCurrentProgram(card: ViewModelCard, service: String?, currentTime: Long) = card.predicateCurrentProgram(service, currentTime)

@JvmName("predicateProgramWitEndDateInFutureOf")
fun predicateProgramWitEndDateInFuture(card: ViewModelCard, service: String?, currentTime: Long) = card.predicateProgramWitEndDateInFuture(service, currentTime)

fun <T> T?.resultOrFalse(callback: (T) -> Boolean): Boolean {
    return this?.let { callback(this) } ?: false
}
