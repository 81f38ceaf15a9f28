/*
 * Shows an HTML app UI view in a web view, loading its source uri again each time the fragment
 * resumes. The view is passed serialized in the arguments by newInstance and read back in
 * onCreate. When the source pointer requires yle-api authentication, the extension property at the
 * end appends client credentials to the uri as query parameters.
 */
package fi.melrivia.areena.appui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import fi.melrivia.areena.appui.model.AppUiViewHtml
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.shared.databinding.AppUiListWebviewBinding
import fi.melrivia.areena.util.AppUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull


class AppUiViewWebViewFragment : AppUiFragment() {
    private var appUiViewHtml: AppUiViewHtml? = null
    private lateinit var binding: AppUiListWebviewBinding

    override fun handleInjection() {
        // inject with dagger in fragment
        SharedComponentProvider.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getSerializable(ARG_APP_UI_VIEW)?.let {
            // The unchecked cast throws if the argument is not an AppUiViewHtml.
            appUiViewHtml = it as AppUiViewHtml
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppUiListWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // A null anywhere in this chain, including a uri rejected by the authentication step,
        // leaves the web view unloaded; otherwise the page reloads on every resume.
        appUiViewHtml?.htmlContent?.source?.uriWithAddedAuthIfNeeded?.let {
            binding.extendedWebView.loadUrl(it, null, null)
        }
    }

    companion object {
        private val ARG_APP_UI_VIEW = "arg_app_ui_view"

        @JvmStatic
        fun newInstance(appUiViewHtml: AppUiViewHtml): Fragment {
            val fragment = AppUiViewWebViewFragment()
            val args = Bundle()

            args.putSerializable(ARG_APP_UI_VIEW, appUiViewHtml)

            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * The uri with app_id and app_key added when the pointer needs yle-api authentication, else the
 * plain uri. A uri that is not http(s) gives null when authentication is needed.
 */
private val AppUiPointer.uriWithAddedAuthIfNeeded: String?
    get() = if (isAuthenticationRequired(AppUiPointer.AUTHENTICATION_YLE_API)) {
        // The parameters are appended after any query already in the uri, and OkHttp encodes their
        // values.
        uri?.toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter("app_id", AppUtils.instance.apiClientConfigProvider.getClientIdForEnvironment())
            ?.addQueryParameter("app_key", AppUtils.instance.apiClientConfigProvider.getClientSecretForEnvironment())
            ?.build()
            ?.toString()
    } else {
        // No authentication needed: the uri is returned unchanged, and it may be null.
        uri
    }
