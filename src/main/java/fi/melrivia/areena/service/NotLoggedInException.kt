/*
 * Message-less Throwable type for the not-logged-in case.
 */
package fi.melrivia.areena.service

class NotLoggedInException : Throwable()
