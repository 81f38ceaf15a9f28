package fi.melrivia.areena.cast

import com.yle.webtv.R

class CastConnectDialogFragment : androidx.mediarouter.app.e_2() {
    override fun onResume() {
        super.onResume()
        // This runs on every resume and does nothing while x is null.
        x?.setTitle(R.string.cast_connect_to_device)
    }
}
