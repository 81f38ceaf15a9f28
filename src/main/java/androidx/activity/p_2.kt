/*
 * Forwards each platform back-invoked event to the stored function a.
 */
package androidx.activity

import android.window.OnBackInvokedCallback

class p_2(@JvmField val a: () -> Unit) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        a()
    }
}
