/*
 * Copies every entry of the given initial extras into the inherited map a when constructed.
 */
package app.viewmodel

import app.viewmodel.a_2

public class MutableCreationExtras(
    initialExtras: a_2 = a_2.a_3.b
) : a_2() {
    init {
        a.putAll(initialExtras.a)
    }
}
