/*
 * Keeps the chat input text across view recreation and emits HandleMessageEvents, built from that
 * text through ChatUtils, for an observer of handleMessageSubject. Sending, saving on destroy,
 * finishing a page load and a failed send each emit an event with a flag. A successful send clears
 * the text. messageSent turns true on the first send and is never reset.
 */
package fi.melrivia.areena.ui.fragment

import androidx.lifecycle.ViewModel

import fi.melrivia.areena.util.ChatUtils

import rx.subjects.PublishSubject

class ChatViewModel : ViewModel() {
    var messageSent = false
        private set
    var webviewExpanded = false
    /**
     * A PublishSubject delivers only to current subscribers, so events emitted while none is
     * subscribed are lost.
     */
    val handleMessageSubject = PublishSubject.create<HandleMessageEvent>()
    var chatInputText: String = ""

    fun sendMessage(messageInput: String) {
        messageSent = true
        chatInputText = messageInput
        handleMessageSubject.onNext(HandleMessageEvent(chatInputTextForInjectAndSend, true))
    }

    fun saveInputState(messageInput: String) {
        chatInputText = messageInput
    }

    fun saveInputStateOnDestroy(messageInput: String?) {
        // A null input is stored as an empty string.
        chatInputText = messageInput ?: ""
        handleMessageSubject.onNext(HandleMessageEvent(chatInputTextForInject, true))
    }

    fun onPageFinished() {
        // After a page load, saved text is injected again only if it is non-empty.
        if (chatInputText.isNotEmpty()) {
            handleMessageSubject.onNext(HandleMessageEvent(chatInputTextForInject, false))
        }
    }

    fun onMessageSent(success: Boolean) {
        // On success the saved text is cleared. On failure it is kept and injected again without
        // sending.
        if (success) {
            chatInputText = ""
        } else {
            handleMessageSubject
                .onNext(
                    HandleMessageEvent(
                        chatInputTextForInject,
                        false
                    )
                )
        }
    }

    private val chatInputTextForInjectAndSend: String
        get() = ChatUtils.injectAndSendChatMessage(chatInputText)

    private val chatInputTextForInject: String
        get() = ChatUtils.injectChatMessage(chatInputText)
}
