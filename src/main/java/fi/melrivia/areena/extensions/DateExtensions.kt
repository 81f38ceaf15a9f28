package fi.melrivia.areena.extensions

import java.util.Calendar
import java.util.Date

/**
 * The same time of day the given number of calendar days later.
 */
fun Date.plusDays(days: Int): Date = Calendar.getInstance().let {
    it.time = this
    it.add(Calendar.DAY_OF_MONTH, days)
    it.time
}

/**
 * The same time of day the given number of calendar days earlier.
 */
fun Date.minusDays(days: Int): Date = plusDays(-days)
