package fi.melrivia.areena.apiservices.service

import app.network.config.ApiUrlResolver
import xg.j_2
import zg.a_2

/**
 * Holds the URL resolver and the Retrofit factories that API services are built from.
 */
class ApiServiceDependencies(
    val apiClientConfigProvider: ApiUrlResolver,
    val rxJavaCallAdapterFactory: j_2,
    val converterFactory: a_2
) {
}
