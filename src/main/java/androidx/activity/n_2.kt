/*
 * Queues callbacks in d under lock b; a() sets c, runs each queued callback in order, then empties
 * d.
 */
package androidx.activity

class n_2(executor: ComponentActivity.e_2, callback: c_2) {
    @JvmField
    var c = false

    @JvmField
    val a: () -> Unit = callback

    @JvmField
    val b = Any()

    @JvmField
    val d = ArrayList<() -> Unit>()

    fun a() {
        synchronized(b) {
            c = true
            for (pending in d) {
                pending()
            }
            d.clear()
        }
    }
}
