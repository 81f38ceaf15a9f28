/*
 * Holds a URL resolver, an RxJava call adapter factory and a Jackson converter factory as
 * read-only constructor properties.
 */
package fi.melrivia.areena.apiservices.service

import app.network.config.ApiUrlResolver
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

class ApiServiceDependencies(
    val apiClientConfigProvider: ApiUrlResolver,
    val rxJavaCallAdapterFactory: RxJavaCallAdapterFactory,
    val converterFactory: JacksonConverterFactory
) {
}
