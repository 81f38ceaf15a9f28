package fi.melrivia.areena.util

/**
 * The transform applied to each zipped row (as in CollectionUtils.zip): the row is kept as it is.
 */
fun <T> ZipTransform(row: List<T>): List<T> = row
