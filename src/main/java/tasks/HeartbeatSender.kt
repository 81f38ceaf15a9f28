package tasks

import javax.inject.Provider

/**
 * Sends the stored heartbeats; CallableTask (MODE_HEARTBEATS) reads and clears them while holding
 * this sender's lock.
 */
class HeartbeatSender(val holder: Provider<HeartbeatStore>)

/**
 * Heartbeats waiting to be sent, one entry per user agent. entries returns a copy, so the list
 * read before clearEntries keeps its values.
 */
class HeartbeatStore {
    private val stored = ArrayList<HeartbeatEntry>()

    val entries: List<HeartbeatEntry>
        get() = ArrayList(stored)

    fun add(entry: HeartbeatEntry) {
        stored.add(entry)
    }

    fun clearEntries() {
        stored.clear()
    }
}

class HeartbeatEntry(val agent: String, val dates: List<String>)
