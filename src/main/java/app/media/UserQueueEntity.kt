/*
 * Describes a queued media item through ICommonMediaInfo, with non-null text fields, a non-null
 * isVideo flag and a mutable queue position. The secondary constructor builds the same entity with
 * position fixed at 0. Any other starting position needs the primary constructor, copy, or a later
 * assignment to the var.
 */
package app.media

import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.Image

/**
 * Position and duration are vars that are also primary-constructor fields. Changing either changes
 * equals and hashCode, which matters while the object is a key in a hash-based collection.
 */
data class UserQueueEntity(
    override val id: String,
    override val image: Image?,
    override val title: String,
    override val secondaryTitle: String,
    override val description: String,
    override val seriesId: String,
    override val seriesTitle: String,
    override val favoritableId: String,
    override val metas: String,
    override val pointerType: String,
    override val pointerUri: String,
    override val isLive: Boolean,
    override val isVideo: Boolean,
    override val isWebcast: Boolean,
    override val isSimulcast: Boolean,
    override var duration: Int,
    override val onDemandEndDate: String?,
    override val broadcastService: String?,
    var position: Int,
    val userWatchedDurationMillis: Int?,
) : ICommonMediaInfo {

    // Creates an entity at queue position 0
    constructor(
        id: String,
        image: Image?,
        title: String,
        secondaryTitle: String,
        description: String,
        seriesId: String,
        seriesTitle: String,
        favoritableId: String,
        metas: String,
        pointerType: String,
        pointerUri: String,
        isLive: Boolean,
        isVideo: Boolean,
        isWebcast: Boolean,
        isSimulcast: Boolean,
        duration: Int,
        onDemandEndDate: String?,
        broadcastService: String?,
        userWatchedDurationMillis: Int?,
    ) : this(
        id,
        image,
        title,
        secondaryTitle,
        description,
        seriesId,
        seriesTitle,
        favoritableId,
        metas,
        pointerType,
        pointerUri,
        isLive,
        isVideo,
        isWebcast,
        isSimulcast,
        duration,
        onDemandEndDate,
        broadcastService,
        0,
        userWatchedDurationMillis,
    )

    /**
     * Returns userWatchedDurationMillis unchanged, so a null stays null.
     */
    override val watchedDurationMillis: Int?
        get() = userWatchedDurationMillis

    /**
     * isVideo cannot be null here, so plain negation is enough. For example, isLive true with
     * isVideo false gives true, and any item with isLive false gives false.
     */
    override val isLiveAudio: Boolean
        get() = isLive && !isVideo
}
