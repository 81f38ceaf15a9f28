/*
 * A collapsible text block with an optional preview line, a column of link rows and an arrow
 * indicator, all inflated from one layout. Tapping anywhere animates the body's maxLines between a
 * collapsed value (0 when a preview is shown, else 2) and the full line count, and the animation's
 * end decides whether the links are visible. When toggling is disabled, the body is capped at 4
 * lines and onMeasure rewrites its tail as "...show more"; a tap then restores fullText and
 * expands. setText and the toggle path wait for a layout pass through post, because they read
 * lineCount. setIsToggleable reads the preview's length, so it gives the intended collapsed value
 * only after setPreviewText.
 */
package fi.melrivia.areena.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import fi.melrivia.areena.R
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import timber.log.Timber
import java.util.Locale
import kotlin.math.ceil

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val textView: TextView

    private val linksContainer: LinearLayout

    private val previewTextView: TextView

    private val imageView: ImageView

    /**
     * Unmodified text from setText, kept because setLabelAfterEllipsis replaces textView.text with
     * a shortened HTML version; the non-toggleable tap path puts it back.
     */
    private var fullText: String? = null

    /**
     * Becomes true once the whole text is shown, or fits without truncation. It keeps links
     * visible at animation end and, once ellipsize is cleared, stops onMeasure from re-applying
     * the label.
     */
    private var showFullText = false

    /**
     * When false, collapsing is disabled and a tap can only expand to the full text.
     */
    private var toggleable = true

    init {
        val v = inflate(context, R.layout.expandable_text_view, this)

        previewTextView = v.findViewById(R.id.expandable_text_view_preview)!!
        textView = v.findViewById(R.id.expandable_text_view_text)!!
        linksContainer = v.findViewById(R.id.expandable_text_links)!!
        imageView = v.findViewById(R.id.expandable_text_view_imageView)!!

        // The collapsed value must match the one used in setIsToggleable, because toggleMaxLines
        // treats "maxLines equals it" as the collapsed state.
        v.setOnClickListener {
            val minLines = if (previewTextView.text.isNotEmpty()) 0 else 2
            toggleMaxLines(minLines)
        }
    }

    private fun toggleMaxLines(minLines: Int) {
        // Collapsed, so expand to the current line count and point the arrow up.
        if (textView.maxLines == minLines) {
            animateMaxLines(textView.lineCount, textView)
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))
        } else if (toggleable) {
            animateMaxLines(minLines, textView)
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down))
        } else {
            // No toggle is enabled, so we must show the full text
            showFullText = true
            textView.text = fullText
            textView.ellipsize = null

            textView.post {
                animateMaxLines(textView.lineCount, textView)
            }
        }
    }

    private fun animateMaxLines(maxLines: Int, textView: TextView) {
        // ObjectAnimator drives TextView.setMaxLines through the "maxLines" property, stepping
        // integer values over 100 ms. The listener is attached after start(), but it still
        // receives the end callback, which arrives later.
        val textAnimator: ObjectAnimator = ObjectAnimator.ofInt(textView, "maxLines", maxLines)
        textAnimator.setDuration(100)
        textAnimator.start()
        textAnimator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Links are hidden only when the target is the collapsed value and the full
                    // text isn't forced. For example, with a preview present a target of 0 hides
                    // them, while expanding to lineCount shows them.
                    val preffix = (!showFullText &&
                            ((previewTextView.text.isNotEmpty() && maxLines == 0) ||
                                    (previewTextView.text.isEmpty() && maxLines == 2))
                            )
                    if (preffix) {
                        linksContainer.visibility = View.GONE
                    } else {
                        linksContainer.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    /**
     * Inflates one row per link without attaching it, then adds it to linksContainer at the end of
     * each pass; rows from earlier calls are kept.
     */
    fun setLinks(links: List<AppUiMenuChildNavigator>) {
        Timber.d("Setlinks text %s", links)
        for (link in links) {
            val view = LayoutInflater
                .from(context)
                .inflate(
                    R.layout.description_link_view,
                    linksContainer,
                    false,
                )

            val textView = view.findViewById<TextView>(R.id.description_link_view_text)!!

            view.setOnClickListener {
                Timber.d("setLinks() onclick %s", link)
                try {
                    // The first attempt restricts the intent to this app's own package. If nothing
                    // there handles it, the catch retries without a package so any app may open
                    // it, and shows a toast only if that also fails. A null destination parses an
                    // empty URI.
                    val url = link.destination?.uri ?: ""
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage(context.packageName)
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(link.destination?.uri ?: ""))
                        context.startActivity(intent)
                    } catch (notFoundOutsideYle: ActivityNotFoundException) {
                        Timber.e(notFoundOutsideYle, "setLinks() ActivityNotFoundException")
                        Toast
                            .makeText(
                                context,
                                R.string.something_went_wrong,
                                Toast.LENGTH_SHORT,
                            ).show()
                    }
                }
            }

            // The row shows the title, falling back to the raw URI and then to an empty string.
            val titleText = link.title ?: link.destination?.uri ?: ""
            textView.text = titleText

            linksContainer.addView(view)
        }
    }

    /**
     * Null or empty text leaves everything unchanged; otherwise the preview replaces the body,
     * whose maxLines drops to 0.
     */
    fun setPreviewText(text: String?) {
        if ((text != null) && (text.isNotEmpty())) {
            previewTextView.visibility = View.VISIBLE
            textView.maxLines = 0
            previewTextView.text = text
        }
    }

    fun setIsToggleable(toggleable: Boolean) {
        this.toggleable = toggleable
        // The 4-line cap is the limit that setLabelAfterEllipsis fits the "show more" label into;
        // the arrow is removed because no collapse exists.
        if (!toggleable) {
            imageView.visibility = View.GONE
            textView.maxLines = 4
        } else {
            textView.maxLines = if (previewTextView.length() > 0) 0 else 2
        }
    }

    fun setText(text: String?) {
        fullText = text

        textView.text = text ?: ""

        // Runs after layout so lineCount is real. Short content (e.g. 1 line + 1 link = 2) shows
        // the links and keeps the arrow INVISIBLE so it still takes space; longer non-toggleable
        // text gets an end ellipsis for setLabelAfterEllipsis to detect; longer toggleable text
        // shows the arrow and hides the links.
        textView.post {
            if (text != null &&
                textView.lineCount + linksContainer.childCount <= 2
            ) {
                linksContainer.visibility = View.VISIBLE
                imageView.visibility = View.INVISIBLE
            } else if (!toggleable) {
                textView.ellipsize = TextUtils.TruncateAt.END
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                linksContainer.visibility = View.GONE
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Rechecked on every measure while truncated text may still be on screen, but only in
        // non-toggleable mode.
        if ((!showFullText || textView.ellipsize != null) && !toggleable) {
            setLabelAfterEllipsis(textView)
        }
    }

    private fun setLabelAfterEllipsis(textView: TextView) {
        // Layout is null before the first layout pass, so there is nothing to measure yet.
        if (textView.layout == null) {
            return
        }
        // Index of the last visible line is lines - 1, where lines is the smaller of maxLines and
        // the layout's line count.
        val lines = if (textView.maxLines <= textView.layout.lineCount) {
            textView.maxLines
        } else {
            textView.layout.lineCount
        }

        // If the last visible line isn't ellipsized and lines plus link rows fit in 4, everything
        // fits: mark it full and show the links instead of a label.
        if (textView.layout.getEllipsisCount(lines - 1) == 0 &&
            textView.lineCount + linksContainer.childCount <= 4
        ) {
            showFullText = true
            linksContainer.visibility = View.VISIBLE
            return
        }

        // Character offset where visible text stops: the last visible line's end minus the
        // characters that the ellipsis hid.
        val end = textView.layout.getLineEnd(lines - 1) -
            textView.layout.getEllipsisCount(lines - 1)
        var shortSubstring = textView.text.toString().substring(0, end)

        // Width of all visible characters measured as one run; this is the budget that the text
        // plus label must fit into.
        val ellipsisTextWidth = getTextWidth(shortSubstring, textView.textSize)

        val showMoreLabel = context.getString(R.string.show_more).lowercase(
            Locale.getDefault(),
        )
        val showMore = "...$showMoreLabel"

        var substringAndShowMoreWidth = getTextWidth(
            shortSubstring + showMore,
            textView.textSize,
        )

        // Shorten the text until it fits together with the "show more" label
        while (substringAndShowMoreWidth > ellipsisTextWidth && shortSubstring.isNotEmpty()) {
            // Drops one character per step and trims whitespace. A label measuring about 60 px
            // removes roughly 60 px of trailing text.
            shortSubstring = shortSubstring.substring(0, shortSubstring.length - 1).trim()
            substringAndShowMoreWidth = getTextWidth(
                shortSubstring + showMore,
                textView.textSize,
            )
        }

        // Links stay hidden while the "show more" label is displayed.
        linksContainer.visibility = View.GONE

        // Only the label is wrapped in a font color tag, so Html.fromHtml colours it and leaves
        // the ellipsis dots plain. The API-level branch picks the fromHtml overload that takes
        // flags.
        val text = shortSubstring + showMore.replace(
            showMoreLabel,
            "<font color=\"#1ABED1\">$showMoreLabel</font>",
        )
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("deprecation")
            Html.fromHtml(text)
        }
    }

    /**
     * Uses a fresh Paint with only textSize set, so widths ignore the TextView's typeface.
     * getTextBounds returns the tight bounds of the drawn glyphs, and a null text throws at the
     * !!.
     */
    private fun getTextWidth(text: String?, textSize: Float): Int {
        val textBounds = Rect()
        val paint = Paint()
        paint.textSize = textSize
        paint.getTextBounds(text, 0, text!!.length, textBounds)
        return ceil(textBounds.width().toDouble()).toInt()
    }
}
