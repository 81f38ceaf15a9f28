package fi.melrivia.areena.provider

import fi.melrivia.areena.apiservices.service.AreenaApiService

class SongProvider(val areenaApiService: AreenaApiService) {

    /**
     * Pause in milliseconds between now-playing polls: 15000 ms is 15 seconds.
     */
    val timeoutMillis = 15000L
}
