package fi.melrivia.areena.cookie_consent

import android.os.Bundle
import android.view.Window
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.yle.webtv.R
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.viewmodels.CookieConsentViewModel
import fi.melrivia.areena.viewmodels.fetchConsentUI
import kotlinx.coroutines.launch

/**
 * This activity is a dialog for the CMP consent UI.
 */
class CookieConsentActivity : AreenaBaseActivity() {
    private val viewModel by viewModels<CookieConsentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the user still needs to make a CMP choice, open the dialog and make
        // the activity finish if the user presses outside it.
        val dialog = viewModel.needsConsent()
        if(dialog) {
            viewModel.dialogOpen.value = true
        }
        onBackPressedDispatcher.addCallback(this, true) {
            val isDialogOpen = viewModel.dialogOpenState.value
            if(viewModel.needsConsent() == false) {
                if (isDialogOpen) {
                    // Close the open dialog and go back to the consent UI
                    viewModel.dialogOpen.value = false
                } else {
                    // Nothing left to close, finish this activity and the ones below it
                    finishAffinity()
                }
            } else {
                finish()
            }
        }
        setFinishOnTouchOutside(dialog)

        // Window features must be requested before setContentView; Android throws if they are
        // requested afterwards.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_cookie_consent)

        lifecycleScope.launch {
            // Collection stops when the activity falls below STARTED and restarts on return, so
            // events are not handled in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    // Only IllegalStateException events close the activity; any other event is
                    // ignored here.
                    if(it is IllegalStateException) {
                        AppUtils.instance.showGenericError()
                        finish()
                    }
                }
            }
        }

        if (viewModel.consentUiState.value == null) {
            // UI state is null until the consent UI has been fetched
            val model = viewModel
            // Launched in the view model's scope so the fetch keeps running across configuration
            // changes instead of being cancelled with the activity.
            model.viewModelScope.launch {
                model.fetchConsentUI()
            }
        }
    }
}
