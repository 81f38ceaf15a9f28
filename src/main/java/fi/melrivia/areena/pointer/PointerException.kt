/*
 * An exception that carries only a message and no cause, used to fail pointer handling when
 * required data such as a program source or an id is missing.
 */
package fi.melrivia.areena.pointer

class PointerException(message: String) : Exception(message, null)
