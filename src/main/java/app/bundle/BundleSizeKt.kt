/*
 * Forwards Size and SizeF values to their Bundle put methods, which bundleOf calls for those
 * types.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

@androidx.annotation.DoNotInline
fun putSize(bundle: Bundle, key: String, value: Size?) {
    bundle.putSize(key, value)
}

@androidx.annotation.DoNotInline
fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
    bundle.putSizeF(key, value)
}
