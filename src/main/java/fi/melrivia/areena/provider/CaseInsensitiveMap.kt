/*
 * Copies the given map's entries into a new LinkedHashMap, keeping their insertion order.
 */
package fi.melrivia.areena.provider

class CaseInsensitiveMap(
    map: LinkedHashMap<String, String>
) : LinkedHashMap<String, String>(map)
