/*
 * Both constructors pass only the error code to CodedException; variant is not stored.
 */
package fi.melrivia.areena.util

class ErrorCodeOverloadedException(errorCode: String) : CodedException(errorCode) {
    constructor(errorCode: String, variant: Int) : this(errorCode)
}
