/*
 * Handles a tap on a pointer card: it may send a development analytics event describing the link,
 * then notifies the listener, posts PointerActivatedEvent and sends impression analytics, in that
 * order.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.net.Uri
import android.view.View
import fi.melrivia.areena.event.PointerActivatedEvent
import fi.melrivia.areena.appui.model.AppUiPointer

class PointerClickListener(
    val pointer: AppUiPointer,
    val viewHolder: CardViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The event is sent only for presentation-link cards whose pointer names a native app and
        // has a non-blank uri.
        if (pointer.nativeApp != null && viewHolder.card.isPresentationLink) {
            pointer.uri?.let { uriStr ->
                val uri = uriStr.takeIf(String::isNotBlank)?.let(Uri::parse)
                if (uri != null) {
                    val eventString = buildString {
                        append("linkCard.open.")
                        append(uri.scheme)
                        append("-")
                        if (!uri.host.isNullOrBlank()) {
                            append(uri.host)
                            if (!uri.encodedPath.isNullOrBlank()) {
                                append(uri.encodedPath?.replace("/", "-"))
                            }
                        }
                    }
                    viewHolder.analyticsHelper.sendDevelopmentEvent(eventString)
                }
            }
        }
        viewHolder.listener.onPointerClicked(viewHolder)
        viewHolder.bus.post(PointerActivatedEvent(pointer, viewHolder.card, viewHolder.wasBound))
        viewHolder.sendImpressionAnalytics()
    }
}
