/*
 * Search field wrapper that inflates its layout into itself, finds the inner SearchView text field
 * and the close button, then applies styled attributes, grey and dark colours and an optional
 * read-only mode. Property initializers run before init, so the views already exist when init
 * styles them. Attribute values are read by index from the SearchBar styleable, with the field's
 * current values as defaults.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.yle.webtv.R

class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    var textSize: Float = 0f
    var allowTyping = true
    var view: View = inflate(context, R.layout.item_search_bar, this)
    var searchView: FixSearchView = view.findViewById(R.id.search_input_field)!!
    var editText: SearchView.SearchAutoComplete = searchView.findViewById(androidx.appcompat.R.id.search_src_text)!!
    var clearButton: ImageView = findViewById(R.id.search_close_btn)!!

    init {
        allowTyping = true
        // The text field's current size, in pixels, is the default when the attribute is absent.
        textSize = editText.textSize
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.SearchBar)
            textSize = ta.getDimensionPixelSize(
                7, textSize.toInt()
            ).toFloat()

            allowTyping = ta.getBoolean(
                3, allowTyping
            )
            // The TypedArray has to be recycled once reading is done.
            ta.recycle()
        }

        val voice = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_voice_btn)!!
        clearButton.setColorFilter(
            ContextCompat.getColor(
                view.context, R.color.text_grey
            )
        )
        editText.run {
            setHintTextColor(resources.getColor(R.color.text_grey))
            setTextColor(resources.getColor(R.color.text_dark))
            // Pixel units match the value read above; a scaled unit would enlarge it a second
            // time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@SearchBar.textSize)
        }
        voice.setColorFilter(resources.getColor(R.color.text_grey))
        if (allowTyping.not()) {
            // A field that is not focusable keeps the keyboard from opening, while being clickable
            // still lets taps reach a click listener.
            editText.isFocusable = false
            editText.isClickable = true
        }
    }
}
