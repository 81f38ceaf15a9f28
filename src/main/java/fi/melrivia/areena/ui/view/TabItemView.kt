/*
 * A LinearLayout that inflates an icon-and-label data-binding layout into itself when it is built.
 * Its setters push an icon drawable or a title string into that binding.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import app.ui.binding.IconLabelBinding as TabItemBinding

class TabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
  : LinearLayout(context, attrs, defStyleAttr) {

  private val binding: TabItemBinding
      = TabItemBinding.inflate(LayoutInflater.from(context), this, true)

  fun setDrawable(drawable: Drawable) {
    binding.setIcon(drawable)
  }

  fun setImageResource(@DrawableRes imageResource: Int) {
    // ContextCompat.getDrawable returns a nullable Drawable, and that result is passed to the
    // binding as it is.
    binding.setIcon(ContextCompat.getDrawable(context, imageResource))
  }

  fun setTitle(title: String) {
    // The title is set through the generic setVariable with the generated BR id, not through a
    // typed setter.
    binding.setVariable(fi.melrivia.areena.shared.BR.title, title)
  }
}
