package fi.melrivia.areena.extensions

import rx.Observable
/** Filter out null values emitted by an Observable. */
fun <T: Any> Observable<T?>.filterNotNull(): Observable<T>
  = filter { it != null }.map { it as T }
