/*
 * A fragment whose only job is to show the loading spinner layout.
 */
package fi.melrivia.areena.appui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yle.webtv.R

class LoadingSpinnerFragment : AppUiFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned view to its
        // container.
        return inflater.inflate(R.layout.fragment_loading_spinner, container, false)
    }
}
