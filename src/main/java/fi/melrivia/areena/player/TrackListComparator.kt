package fi.melrivia.areena.player

import fi.melrivia.areena.player.exo.AudioTrackInfo

class TrackListComparator : Comparator<List<AudioTrackInfo>> {
    /**
     * Orders lists by their first track only. An empty list throws IndexOutOfBoundsException.
     */
    override fun compare(o1: List<AudioTrackInfo>, o2: List<AudioTrackInfo>): Int {
        // Compare the first track of each list
        return o1[0].compareTo(o2[0])
    }
}
