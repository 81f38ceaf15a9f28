/*
 * Turns any Retrofit response into a stream emitting true, whatever its status code or body.
 */
package fi.melrivia.areena.service

import retrofit2.Response
import rx.Observable

internal object TrueResultMapper : Function1<Response<*>, Observable<Boolean>> {
    override fun invoke(result: Response<*>): Observable<Boolean> {
        return Observable.just(true)
    }
}
