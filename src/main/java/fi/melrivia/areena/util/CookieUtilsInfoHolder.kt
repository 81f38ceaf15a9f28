/*
 * An abstract base that receives SharedPreferences, a Context provider and IdProvider through an
 * @Inject setter. This lets an object singleton such as CookieUtils, which has no constructor
 * parameters, get them when the graph injects it. The lateinit fields throw if they are read
 * before setUp has run.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.content.SharedPreferences

import fi.melrivia.analytics.IdProvider

import javax.inject.Inject
import javax.inject.Provider

abstract class CookieUtilsInfoHolder {

    protected lateinit var sharedPreferences: SharedPreferences

    protected lateinit var appContextProvider: Provider<Context>

    protected lateinit var idProvider: IdProvider

    /**
     * Method injection; the graph calls this when it injects an instance, as CookieUtils does in
     * its init.
     */
    @Inject
    fun setUp(
        sharedPreferences: SharedPreferences,
        appContextProvider: Provider<Context>,
        idProvider: IdProvider
    ) {
        this.sharedPreferences = sharedPreferences
        this.appContextProvider = appContextProvider
        this.idProvider = idProvider
    }
}
