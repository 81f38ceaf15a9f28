/*
 * Shows an HTML view, passed in the arguments, in a WebView. The URL is loaded on each resume, and
 * only when the source has a uri and requires "yle-api" authentication; the client id and key from
 * ApiUrlResolver are then added as query parameters.
 */
package fi.melrivia.areena.appui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.yle.webtv.R
import app.network.config.ApiUrlResolver
import app.ui.binding.AppUiWebviewBinding
import fi.melrivia.areena.appui.model.AppUiViewHtml
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class AppUiWebViewFragment : RequireLoginInjectedFragment() {

    /**
     * Null when the argument is missing or of another type; then nothing is loaded.
     */
    private var htmlContent: AppUiViewHtml? = null

    private lateinit var binding: AppUiWebviewBinding

    @Inject
    lateinit var apiClientConfigProvider: ApiUrlResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        htmlContent = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("arg_app_ui_view", AppUiViewHtml::class.java)
            } else {
                it.getSerializable("arg_app_ui_view")
            }
        } as? AppUiViewHtml
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.app_ui_webview, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        var url: String? = null
        val source = htmlContent?.htmlContent?.source
        // In any other case, url stays null and the WebView is left as it is.
        if (source?.uri != null && source.isAuthenticationRequired("yle-api")) {
            // A uri that toHttpUrlOrNull cannot parse makes the whole chain null, so nothing is
            // loaded.
            url = source.uri
                ?.toHttpUrlOrNull()
                ?.newBuilder()
                ?.addQueryParameter("app_id", apiClientConfigProvider.getClientIdForEnvironment())
                ?.addQueryParameter("app_key", apiClientConfigProvider.getClientSecretForEnvironment())
                ?.build()
                ?.toString()
        }
        url?.let {
            // Runs on every resume, so returning to the fragment reloads the page.
            binding.webView.loadUrl(it, null, null)
        }
    }
}
