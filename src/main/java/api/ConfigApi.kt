package api

import bh.u_2
import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Both calls take a full URL, so the base URL does not apply to them.
 */
interface ConfigApi {
    @GET
    fun fetchUrlConfig(@Url url: String): u_2<ApiUrlConfig>

    @GET
    fun fetchGlobalConfig(@Url url: String): u_2<ApiGlobalConfig>
}
