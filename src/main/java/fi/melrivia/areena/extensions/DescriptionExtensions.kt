package fi.melrivia.areena.extensions

/**
 * Joins meta texts (duration, availability ...) the way card descriptions show them: "a • b".
 */
fun List<String>.joinToDescriptionString(): String = joinToString(" • ")
