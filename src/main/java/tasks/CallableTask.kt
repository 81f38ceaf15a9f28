/*
 * Runs one of three background jobs and returns its result through Callable. An integer mode
 * chooses the job: packing pending heartbeats into a compressed URL-safe string, opening a screen
 * for a navigation pointer, or loading recent search cards from preferences. call casts the single
 * payload to the type the chosen job needs, so payload and mode must be built to match. The
 * recent-search job also rewrites preferences and leaves its list in the store.
 */
package tasks

import android.content.Intent
import android.util.Base64
import android.util.Base64OutputStream
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.pointer.NavigatorPointerHandler
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.util.NavigationUtil
import fi.melrivia.areena.util.RecentSearchesStore
import timber.log.Timber
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream

/**
 * payload must be a HeartbeatSender for MODE_HEARTBEATS, a NavigatorPointerHandler for
 * MODE_NAVIGATION, and a RecentSearchesStore for any other mode. A mismatch fails with
 * ClassCastException inside call.
 */
class CallableTask(val payload: Any, val mode: Int) : Callable<Any> {

    override fun call(): Any {
        // Navigation has no result, so it falls through to the Unit return. Heartbeats yield a
        // String, and any other mode, for example 2, yields the card list.
        when (mode) {
            MODE_HEARTBEATS -> {
                return processHeartbeats(payload as HeartbeatSender)
            }
            MODE_NAVIGATION -> {
                processNavigationPointer(payload as NavigatorPointerHandler)
            }
            else -> {
                return loadRecentSearchCards(payload as RecentSearchesStore)
            }
        }
        return Unit
    }

    private fun processHeartbeats(sender: HeartbeatSender): Any {
        // Tasks sharing one sender run this block one at a time, so reading and clearing its
        // entries cannot interleave between them.
        synchronized(sender) {
            val heartbeatInfoPerAgent = sender.holder.get()
            val outgoingData = heartbeatInfoPerAgent.entries

            heartbeatInfoPerAgent.clearEntries()

            val heartbeatsArray = JSONArray()

            for (heartbeat in outgoingData) {
                val heartbeatJsonObject = JSONObject()

                heartbeatJsonObject.put("agent", heartbeat.agent)
                heartbeatJsonObject.put("dates", JSONArray(heartbeat.dates))

                heartbeatsArray.put(heartbeatJsonObject)
            }

            // The text holds a heartbeats array of objects with agent and dates, plus version "2".
            // With no entries, heartbeats is an empty array.
            val payloadJsonObject = JSONObject().apply {
                put("heartbeats", heartbeatsArray)
                put("version", "2")
            }

            val out = ByteArrayOutputStream()

            // The UTF-8 JSON is gzipped and then Base64-encoded with the URL-safe alphabet, no '='
            // padding and no line breaks, giving one line of ASCII. The gzip stream closes inside
            // the Base64 stream, which flushes the gzip trailer and the last Base64 characters
            // into out before out is read.
            Base64OutputStream(out, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP).use {
                GZIPOutputStream(it).use { gz ->
                    gz.write(payloadJsonObject.toString().toByteArray(charset("UTF-8")))
                }
            }
            return out.toString("UTF-8")
        }
    }

    /**
     * The with block resolves context, title, appUiPointer and navigationActions on the handler.
     */
    private fun processNavigationPointer(handler: NavigatorPointerHandler) {
        with(handler) {
            val pointer = appUiPointer
            // startWebviewActivity gets false as its last argument for "html" and true for
            // "external-html". "article-html" starts the web view activity itself, passing title
            // and url extras.
            when (pointer.type) {

                "html" -> {
                    NavigationUtil.startWebviewActivity(context, title, pointer.uri, false)
                }

                "external-html" -> {
                    NavigationUtil.startWebviewActivity(context, title, pointer.uri, true)
                }

                "article-html" -> {
                    val webIntent = Intent(context, AreenaWebViewActivity::class.java).apply {
                        putExtra("title", title)
                        putExtra("url", pointer.uri)
                    }
                    context.startActivity(webIntent)
                }

                "zendesk" -> {
                    NavigationUtil.showZendeskHelpActivity(context, pointer.uri)
                }

                // A null type or "clip" is resolved from the URI: web URLs open in the web view,
                // and other schemes go to item handling or the non-web fallback.
                null, "clip" -> {
                    Timber.d("NavigatorPointerHandler handle with type null: %s", pointer)
                    if (pointer.isWebUrl()) {
                        Timber.d("NavigatorPointerHandler isWebUrl = true")
                        // A host counts as own only if it equals the fixed domain or ends with a
                        // dot plus that domain, so a host that merely ends in the same letters
                        // does not. A null host is not own, which passes true.
                        val isOwnDomain = pointer.host?.let {
                            it == "broadcaster.example" || it.endsWith(".broadcaster.example")
                        } ?: false
                        NavigationUtil.startWebviewActivity(
                            context,
                            title,
                            pointer.uri,
                            !isOwnDomain
                        )
                    } else if (!pointer.isWebUrl()) {
                        Timber.d("NavigatorPointerHandler isWebUrl = false")
                        // Check if it's item
                        val host = pointer.host
                        val pathSegments = pointer.pathSegments
                        val autoPlay = pointer.autoPlay
                        val startTime = pointer.startTime
                        // Hosts "items" and "audio" take the same call with audioOnly false. The
                        // id is the last path segment, so segments ["x","123"] open item "123",
                        // and an empty segment list makes last() throw.
                        if ((host == "items" || host == "audio") && pathSegments != null) {
                            Timber.d("NavigatorPointerHandler is item")
                            val audioOnly = false
                            val itemId = pathSegments.last()
                            navigationActions.handleItemsLink(
                                itemId,
                                false,
                                autoPlay,
                                audioOnly,
                                startTime,
                            )
                        } else {
                            // Fallback, try to just open uri
                            NavigationUtil.handleNonWebSchemeUri(context, pointer.uri)
                        }
                    } else {
                        val error = Exception("Navigation action error")
                        navigationActions.onError(error, "Failed to handle Navigation pointer $pointer")
                    }
                }

                else -> {
                    // Any unrecognised type is reported through onError and nothing is opened.
                    val error = Exception("Navigation action error")
                    navigationActions.onError(error, "Failed to handle Navigation pointer $pointer")
                }
            }
        }
    }

    /**
     * Loads cards into store.recentCards and returns them. Before that, it moves any cards stored
     * under their own keys into the single recent_searches list.
     */
    private fun loadRecentSearchCards(store: RecentSearchesStore): List<ViewModelCard> {
        store.run {
            val allPrefs = preferences.all
            val legacyCards: List<ViewModelCard>? =
                if (allPrefs.isNotEmpty()) {
                    // Moves cards stored under their own keys out of the preferences
                    val editor = preferences.edit()

                    // Only String values under keys other than recent_searches count as cards.
                    // Each such key is removed even when its JSON fails to parse, so unreadable
                    // entries are lost. Non-String values stay untouched.
                    allPrefs.filter { (it.value is String) && (it.key != "recent_searches") }
                        .entries.map {
                        val card = try {
                            mapper.readValue(it.value as String, ViewModelCard::class.java)
                        } catch (e: IOException) {
                            Timber.e(e)
                            null
                        }
                        editor.remove(it.key)
                        card
                    }.filterNotNull().also { cards ->
                        editor.apply()
                    }
                } else {
                    null
                }

            // If any moved card parsed, those cards become recentCards and are saved, and the
            // existing recent_searches JSON is not read in this call. Otherwise that JSON is
            // parsed, and a missing, blank or unparseable value gives an empty list.
            recentCards = if (!legacyCards.isNullOrEmpty()) {
                legacyCards.toMutableList().also {
                    recentCards = it
                    saveRecentSearches(it)
                }
            } else {
                val json = preferences.getString("recent_searches", "")
                if (json != null && json.isNotBlank()) {
                    try {
                        // The explicit collection type makes Jackson decode each element as
                        // ViewModelCard rather than as a generic map.
                        mapper.readValue<List<ViewModelCard>>(
                            json,
                            mapper.typeFactory.constructCollectionType(
                                ArrayList::class.java,
                                ViewModelCard::class.java
                            )
                        )
                    } catch (e: IOException) {
                        Timber.e(e)
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            }
        }
        return store.recentCards ?: emptyList()
    }

    companion object {
        /**
         * No constant exists for the recent-search job; call picks it for every mode other than
         * these two.
         */
        const val MODE_HEARTBEATS = 0
        const val MODE_NAVIGATION = 1
    }
}
