package fi.melrivia.areena.service

import fi.melrivia.areena.util.BaseSubscriber

/**
 * Callback for the push token update request
 */
class UpdatePushTokenCallback : BaseSubscriber<ld.f_2>("updatePushToken") {

    /**
     * The response holds nothing this callback uses, so it is ignored.
     */
    override fun onResponse(response: ld.f_2) {
        // Nothing to do with the response
    }
}
