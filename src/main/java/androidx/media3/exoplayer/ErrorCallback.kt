/*
 * Callbacks are selected by type, and owner is cast without a check. Type 2 shows a no-network
 * launch error on the media browser service, and type 3 reports a View pointer failure and clears
 * the in-progress flag. Other types set a received Bitmap on an image view. invoke forwards an
 * owner field for type 0 and passes the owner itself otherwise.
 */
package androidx.media3.exoplayer

import android.graphics.Bitmap
import com.yle.webtv.R
import fi.melrivia.areena.auto.AreenaMediaBrowserService
import fi.melrivia.areena.pointer.ViewPointerHandler
import fi.melrivia.areena.ui.view.AspectRatioImageView

class ErrorCallback
 (@JvmField val owner: Any?, @JvmField val type: Int)
    : r2.m_2.a_2, rx.functions.Action1 {
    override fun call(t: Any?) {
        when (type){
            2-> {
                val service = owner as AreenaMediaBrowserService
                val error = t as Throwable?
                timber.log.Timber.e(error)
                val message = service.getString(R.string.error_launching_no_network)
                service.showError(1, message)
            }
            3-> {
                val handler = owner as ViewPointerHandler
                val error = t as Throwable
                val listener = handler.listener
                listener.onPointerError("Failed to handle View pointer", error)
                // In-progress is cleared only after the error is reported, so the listener sees
                // the error first.
                listener.setInProgress(false)
            }
            else-> {
                val imageView = owner as AspectRatioImageView
                // A null Bitmap is passed straight to setImageBitmap.
                imageView.setImageBitmap(t as Bitmap?)
            }
        }

    }
    override fun invoke(p1: Any?) {
        when (type){
            0-> (p1 as o2.l0_2.c_2).X((owner as j1_2).n)
            else-> (p1 as w2.b_2).n0(owner as w2.b_2.a_2)
        }
    }


}
