package fi.melrivia.areena.apiservices.serviceinterface

import fi.melrivia.areena.model.ConsentUI

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * consentSDK Pass any URL to retrieve live consentUI
 */
interface ConsentSDKApiInterface {

    /**
     * Relative URLs resolve against the base URL; absolute ones replace it.
     */
    @GET
    fun fetchConsentUI(@Url url: String): rx.Observable<ConsentUI>
}
