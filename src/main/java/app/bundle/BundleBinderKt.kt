/*
 * Forwards an IBinder to Bundle.putBinder for bundleOf.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

@androidx.annotation.DoNotInline
fun putBinder(bundle: Bundle, key: String, value: IBinder?) {
    bundle.putBinder(key, value)
}
