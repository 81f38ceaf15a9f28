/*
 * Shows a chat input overlay and turns its text into JavaScript, which it pushes through the
 * activity-scoped ChatInjectionViewModel's message subject. Sending marks the view model ready and
 * emits a sendMessage script. If the view closes without a send, the fragment stores the draft and
 * emits the view model's own chat script instead. The binding exists only between onCreateView and
 * onDestroyView. The back button and a background tap both remove the fragment with a transaction.
 */
package fi.melrivia.areena.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.yle.webtv.R
import app.databinding.WebViewInputBinding
import fi.melrivia.areena.appui.fragment.AppUiFragment
import timber.log.Timber
class ChatInputFragment : AppUiFragment() {

    private var _binding: WebViewInputBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because the backing field is
     * null then. CharCountTextWatcher also reads it.
     */
    val binding get() = _binding!!

    /**
     * The JVM getter is renamed so the delegated property does not clash with the explicit
     * getChatViewModel below.
     */
    @get:JvmName("chatViewModelDelegate")
    private val chatViewModel: ChatInjectionViewModel by activityViewModels()

    fun getChatViewModel(): ChatInjectionViewModel {
        return chatViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().run {
            // Back presses remove this fragment with slide animations rather than reaching the
            // activity. The callback is tied to this fragment's lifecycle.
            onBackPressedDispatcher.addCallback(this@ChatInputFragment, true) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_down, R.anim.slide_out_up, 0, 0)
                    .remove(this@ChatInputFragment)
                    .commit()
                return@addCallback
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_chat_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so that focus is requested once the view is attached and laid out.
        view.post {
            binding.sendButton.requestFocus()
        }
        // Set up send button click listener
        binding.sendButton.setOnClickListener {
            sendChatMessage()
        }
        // Set up background click listener
        binding.background.setOnClickListener {
            // Close the dialog when clicking outside
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }

    override fun onDestroyView() {
        // Runs only when nothing was sent. It must come before the binding is cleared below,
        // because it reads the input field.
        if (!chatViewModel.ready) {
            val viewModel = chatViewModel
            viewModel.message = binding.inputField.text?.toString().orEmpty()
            viewModel.messageSubject.onNext(HandleMessageEvent(viewModel.buildChatScript(), true))
        }
        super.onDestroyView()
        _binding = null
        hideKeyboard()
    }

    private fun sendChatMessage() {
        hideKeyboard()
        val viewModel = chatViewModel
        val message = binding.inputField.text.toString()
        // Setting ready first stops onDestroyView from emitting the draft script later.
        viewModel.ready = true
        viewModel.message = message
        Timber.d("injectAndSendChatMessage: original message: %s", message)
        // Escape the message so that it stays inside a single-quoted JavaScript string
        val formatted = message.replace("\\", "\\\\").replace("\n", " ").replace("'", "\\'")
        Timber.d("injectAndSendChatMessage: formatted message: %s", formatted)
        val script = "console.log('injectAndSendChatMessage', '" + formatted +
            "');window.livefeed.core.sendMessage('" + formatted + "');"
        viewModel.messageSubject.onNext(HandleMessageEvent(script, true))
    }

    private fun hideKeyboard() {
        // When the fragment is detached, activity is null and no service is looked up.
        activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
            .let { it as? InputMethodManager }
            ?.hideSoftInputFromWindow(this.view?.windowToken, ZERO_VALUE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The text is kept in the activity-scoped view model, not in the bundle.
        chatViewModel.message = binding.inputField.text.toString()
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val ZERO_VALUE = 0
    }
}
