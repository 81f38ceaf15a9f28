/*
 * Handles binder transactions for the cast state listener interface, switching on the transaction
 * code. Code 1 writes an object built from listener into the reply. Code 2 reads a cast state
 * integer and stores it in the listener's CastStateLiveData. Code 3 replies with a fixed integer.
 * Any other code returns false, which leaves the transaction unhandled here.
 */
package app.cast

import android.os.Parcel

import androidx.compose.ui.graphics.colorspace.o_2

import c8.b_2

import com.google.android.gms.internal.cast.f0_2
import com.google.android.gms.internal.cast.x_2

import fi.melrivia.areena.cast.CastStateLiveData

/**
 * Binder stub for ICastStateListener that keeps the cast state live data up to date.
 */
internal class CastStateListenerStub(val listener: o_2) : x_2("com.google.android.gms.cast.framework.ICastStateListener") {
    override fun y(code: Int, data: Parcel?, reply: Parcel?): Boolean {
        when (code) {
            1 -> {
                reply!!.writeNoException()
                f0_2.d(reply, b_2(listener))
                return true
            }
            2 -> {
                val state = data!!.readInt()
                f0_2.b(data)
                // Only update the live data when the state changed
                val castState = listener.e as CastStateLiveData
                val value = castState.value
                // LiveData notifies observers on every set, even when the value is equal, so the
                // comparison keeps repeated states from reaching observers.
                if (value == null || value != state) {
                    castState.value = state
                }
                reply!!.writeNoException()
                return true
            }
            3 -> {
                reply!!.writeNoException()
                reply.writeInt(12451000)
                return true
            }
        }
        return false
    }
}
