package fi.melrivia.areena.cast

import com.yle.webtv.R

class CastConnectDialogFragment : androidx.mediarouter.app.MediaRouteChooserDialogFragment() {
    override fun onResume() {
        super.onResume()
        // This runs on every resume and does nothing while the dialog is null.
        dialog?.setTitle(R.string.cast_connect_to_device)
    }
}
