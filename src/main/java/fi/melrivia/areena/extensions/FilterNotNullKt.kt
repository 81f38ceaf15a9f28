package fi.melrivia.areena.extensions

import bh.u_2

/** Filter out null values emitted by an Observable. */
fun <T: Any> u_2<T?>.filterNotNull(): u_2<T>
  = j { it != null }.o { it as T }
