/*
 * Shows a chat text field with a live length label and a send button, keeping its draft in a
 * ChatViewModel that is shared with the host activity. Once the view is posted, the field is
 * filled from the model's chatInputText, the keyboard is raised, and a watcher keeps the length
 * label current. Enter or the send button hides the keyboard and passes the text to the model.
 * Tapping the background asks AreenaPlayerActivity to hide this fragment, and the draft is handed
 * back to the model on state save or view destruction unless a message was already sent.
 */
package fi.melrivia.areena.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.WebViewInputBinding
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.AppUiFragment
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.util.ChatUtils
import timber.log.Timber

/**
 * Handles input within the web player
 */
class CustomChatInputFragment : AppUiFragment() {

    /**
     * Scoped to the host activity, so the draft text and the messageSent flag outlive this
     * fragment's view.
     */
    private val chatViewModel: ChatViewModel by activityViewModels()

    //<editor-fold desc="Boilerplate, DI and view binding">

    private var _binding: WebViewInputBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    override fun handleInjection() {
        AppComponentProvider.appComponent.inject(this)
    }

    //</editor-fold>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_chat_input, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup waits until after the view is attached; setUpInputField returns early while
        // isVisible is false.
        view.post {
            setUpInputField(chatViewModel.chatInputText)
            setupLengthField(chatViewModel.chatInputText)
        }

        binding.sendButton.setOnClickListener {
            sendMessage()
        }
        binding.background.setOnClickListener {
            closeCustomInput()
        }
    }

    override fun onDestroyView() {
        // Runs before _binding is cleared below, because it reads the field through binding.
        if (!chatViewModel.messageSent) {
            chatViewModel.saveInputStateOnDestroy(binding.inputField.text?.toString())
        }
        super.onDestroyView()
        _binding = null
        // Uses the fragment view's window token rather than binding, so it still runs after
        // _binding is null.
        hideKeyboard()
    }


    private fun setUpInputField(text: String) {
        if (!isVisible) return // If not visible yet
        Timber.d("setUpInputField() text: %s", text)

        binding.inputField.setText(text)
        // Puts the cursor after the restored text, e.g. "hello" gives position 5.
        binding.inputField.setSelection(text.length)

        // Posting lets the field finish layout before it takes focus and the keyboard opens.
        binding.inputField.post {
            showKeyboard()
        }

        // Enter -> message sent
        binding.inputField.setOnKeyListener { _, keyCode, _ ->
            Timber.d("onKey() keyCode: %s", keyCode)

            // 66 is the Enter keycode; returning true consumes the key so it is not handled
            // further.
            if (keyCode == 66 && !chatViewModel.messageSent) {
                sendMessage()
                true
            } else {
                false
            }
        }
    }

    private fun setupLengthField(text: String) {
        // Set initial value
        binding.setInputText(ChatUtils.createLengthString(text.length))

        // Listen for changes.
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // no-op
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // The label is rebuilt from the full current length on each change, and null text
                // counts as 0.
                binding.setInputText(ChatUtils.createLengthString(charSequence?.length ?: 0))
            }
        })
    }


    private fun showKeyboard() {
        if (!isVisible) return // If not visible yet
        binding.inputField.requestFocus()
        // The safe cast yields null when the fragment has no activity, so the keyboard call is
        // skipped.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Show fragment's soft keyboard
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    private fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Get token from base fragment -> allows hiding the keyboard even if there are no focused views.
        // If no views are focused when hiding the keyboard, won't work otherwise
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Sends the message.
     */
    private fun sendMessage() {
        hideKeyboard()
        // Sends whatever the field holds at this moment, including empty text.
        chatViewModel.sendMessage(binding.inputField.text.toString())
    }

    private fun closeCustomInput() {
        (activity as? AreenaPlayerActivity)?.hideCustomInputFragment()
    }

    /**
     * Stores the draft in the model, which outlives configuration changes; binding must still be
     * set here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Save input value
        chatViewModel.saveInputState(binding.inputField.text.toString())
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val TAG = "customChatInputFragment"

        fun newInstance(): CustomChatInputFragment {
            return CustomChatInputFragment()
        }
    }
}
