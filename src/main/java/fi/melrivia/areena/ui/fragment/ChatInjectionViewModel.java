package fi.melrivia.areena.ui.fragment;

import androidx.lifecycle.ViewModel;

import timber.log.Timber;
public final class ChatInjectionViewModel extends ViewModel {

    /**
     * Starts as an empty string; buildChatScript also maps null to an empty string.
     */
    public String message = "";

    public final rx.subjects.PublishSubject<HandleMessageEvent> messageSubject = rx.subjects.PublishSubject.create();

    public boolean connected = false;
    public boolean ready = false;

    public ChatInjectionViewModel() {
        super();
    }

    /**
     * Builds the script that hands the current message to the livefeed page.
     */
    public final String buildChatScript() {
        Timber.d("injectChatMessage: original message: %s", message);

        // Escape backslashes and single quotes and flatten newlines so the message fits in a JS string literal
        String formattedMessage = message != null ?
                message.replace("\\", "\\\\").replace("\n", " ").replace("'", "\\'") :
                "";


        // Backslashes are doubled before quotes are escaped, so the added backslash stays single:
        // a\b'c becomes a\\b\'c.
        Timber.d("injectChatMessage: formatted message: %s", formattedMessage);

        // The same escaped text goes into both calls, each inside single quotes.
        return "console.log('injectChatMessage', '" + formattedMessage + "');window.livefeed.core.setMessage('" + formattedMessage + "');";
    }
}
