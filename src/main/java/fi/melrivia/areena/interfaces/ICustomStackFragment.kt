/*
 * Marker interface with no members, usable only as a type tag.
 */
package fi.melrivia.areena.interfaces

interface ICustomStackFragment {
}
