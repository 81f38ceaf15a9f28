/*
 * Keeps the chat input's counter label in step with the typed text, shown as the length out of
 * 400.
 */
package fi.melrivia.areena.ui.fragment

import android.text.Editable
import android.text.TextWatcher

class CharCountTextWatcher(private val fragment: ChatInputFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op - implementation not needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence counts as zero and reads "0/400", and five characters give "5/400".
        val textLength: Int = s?.length ?: 0
        fragment.binding.setInputText("$textLength/400")
    }

    override fun afterTextChanged(s: Editable?) {
        // No-op - implementation not needed
    }
}
