/*
 * Implements ICommonMediaInfo purely from constructor values, for places where only identity, type
 * flags and duration are known. Duration alone stays writable after construction, and isLiveAudio
 * is computed from the flags rather than stored.
 */
package fi.melrivia.areena.model

// Minimal "common media info" holding only the id, title, media type flags and duration;
// every other property is always null.
class SimpleCommonMediaInfo(override val id: String?,
                            override val title: String?,
                            override val isLive: Boolean,
                            override val isVideo: Boolean,
                            override val isWebcast: Boolean,
                            override val isSimulcast: Boolean,
                            override var duration: Int) : ICommonMediaInfo {

    /**
     * Typed Nothing?, so these overrides can never hold anything but null.
     */
    override val description: Nothing? = null
    override val image: Nothing? = null
    override val secondaryTitle: Nothing? = null
    override val seriesTitle: Nothing? = null
    override val seriesId: Nothing? = null
    override val metas: Nothing? = null
    override val pointerType: Nothing? = null
    override val pointerUri: Nothing? = null
    override val onDemandEndDate: Nothing? = null
    override val watchedDurationMillis: Nothing? = null
    override val favoritableId: Nothing? = null
    override val broadcastService: Nothing? = null
    /**
     * True only when live and not video: isLive=true with isVideo=false gives true; isWebcast and
     * isSimulcast are ignored.
     */
    override val isLiveAudio: Boolean
            get() = isLive && !isVideo
}
