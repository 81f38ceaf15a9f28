/*
 * RxEvent with no fields; as a plain class, its equality is by identity.
 */
package fi.melrivia.areena.event.chromecast

import fi.melrivia.areena.event.RxEvent

class CastRequestActiveAudioEvent : RxEvent
