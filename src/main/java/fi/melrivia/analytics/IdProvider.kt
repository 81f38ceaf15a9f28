/*
 * Declares two string identifiers, deviceId and yleDid, which each implementation must supply.
 */
package fi.melrivia.analytics

interface IdProvider {

    val deviceId: String
    val yleDid: String
}
