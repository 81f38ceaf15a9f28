/*
 * Binds an AppUiNotification onto a banner layout: thumbnail, title, user message, developer
 * message and a tinted background. setNotification stores the value and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the lock, then
 * rebinds every view in one block when either bit is present. The four extra views are assigned in
 * the init block from the array that mapBindings returns, where the companion's sViewsWithIds adds
 * control_wrapper at index 5 for the superclass. Colors arrive as strings and are either parsed
 * here or handed to a binding adapter.
 */
package app.ui.binding

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.yle.webtv.R
import fi.melrivia.areena.appui.bindingadapter.setGone
import fi.melrivia.areena.appui.bindingadapter.setTextColor
import fi.melrivia.areena.appui.model.AppUiNotification
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.ui.view.AspectRatioImageView
import timber.log.Timber
class ViewAppUiNotificationBindingImpl
  private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
  ) : NotificationItemBinding(
    bindingComponent,
    root,
    bindings[5] as LinearLayout?,
    bindings[1] as AspectRatioImageView,
  ){
    @JvmField
    var dirtyFlags: Long = -1

    // Six slots are mapped: indexes 0 to 4 are assigned in init, and 5 comes from the
    // control_wrapper id registered in sViewsWithIds.
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    public override fun invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x2L
        }
      requestRebind()
      }

      public override fun hasPendingBindings(): Boolean {
          synchronized(this) {
          if (dirtyFlags != 0L) {
              return true
            }
        }
        return false
      }

      // Only variable id 54, the notification, is accepted, and any other id returns false.
      public override fun setVariable(variableId: Int, variable: Any?):
          Boolean {
              when (variableId) {
          54 -> {
                    setNotification(variable as AppUiNotification?)
                    return true
            }
        }
        return false
        }

        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
        }

        override fun executeBindings() {
            var dirtyFlags: Long = 0
            synchronized(this) {
                dirtyFlags = this.dirtyFlags
              this.dirtyFlags = 0
              }

        val notification = this.notification
        var developerMessageText: String? = null
        var uiMessageText: String? = null
        var timeoutImageBoolean = false
        var titleTextBoolean = false
        var backgroundColor: String? = null
        var titleText: String? = null
        var textColor: String? = null
        var imageObject: Image? = null
        if ((dirtyFlags and 0x3L) != 0L) {
            if ((dirtyFlags and 0x3L) != 0L) {
              dirtyFlags = dirtyFlags or 0x8L
            }
            // With a null notification all texts and colors stay null, so the thumbnail and title
            // flags both come out true and no tint is applied.
            if (notification != null) {
                // read notification.developerMessage
                developerMessageText = notification.developerMessage
                // read notification.uiMessage
                uiMessageText = notification.uiMessage
                // read notification.image
                imageObject = notification.image
                // read notification.title
                titleText = notification.title
                // read notification.color
                textColor = notification.color
                // read notification.backgroundColor
                backgroundColor = notification.backgroundColor
            }

            // read notification.image == null
            timeoutImageBoolean = imageObject == null
            // read notification.title == null
            titleTextBoolean = titleText == null
        }

        if ((dirtyFlags and 0x4L) != 0L) {
            TextUtils.isEmpty(developerMessageText)
        }
        // The developer message is always hidden
        val developerMessageGone = (dirtyFlags and 0x3L) != 0L
        // developerMessageGone uses the same mask as this block, so it is true on every pass that
        // reaches here.
        if ((dirtyFlags and 0x3L) != 0L) {
            setGone(this.thumbnail, timeoutImageBoolean)

            // Tint the existing background with the notification's background color
            val view: View = this.rootLayout
            // The tint needs both a color string and an existing background drawable. Otherwise
            // the background is left as it was.
            if (backgroundColor != null) {
                val background = view.background
                if (background != null) {
                    try {
                        // A blank string throws into the outer catch, which logs and skips the
                        // filter. A non-blank string that cannot be parsed is logged by the inner
                        // catch and tints with -1 instead.
                        if (backgroundColor.isBlank()) {
                            throw IllegalArgumentException("colorString was null")
                        }
                        val parsedColor = try {
                            Color.parseColor(backgroundColor)
                        } catch (e: Exception) {
                            Timber.e(e, "parseColor() Could not parse color $backgroundColor")
                            -1
                        }
                        // SRC_OVER draws the parsed color over the drawable's own pixels, and each
                        // rebind replaces the previous filter.
                        background.colorFilter = PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_OVER)
                    } catch (e: IllegalArgumentException) {
                        Timber.e(e, "Could not parse color")
                    }
                }
            }
            TextViewBindingAdapter.setText(this.titleText, titleText)

            setGone(this.titleText, titleTextBoolean)

            // The same color string is used for the title and uiMessage texts, and parsing is left
            // to the setTextColor adapter.
            setTextColor(this.titleText, textColor)

            TextViewBindingAdapter.setText(this.uiMessageText, uiMessageText)

            setTextColor(this.uiMessageText, textColor)

            TextViewBindingAdapter.setText(this.developerMessageText, developerMessageText)

            setGone(this.developerMessageText, developerMessageGone)
        }
          }


    // These four views are held directly here and assigned from the mapped array in init.
    @JvmField
    val developerMessageText: TextView

    @JvmField
    val rootLayout: LinearLayout

    @JvmField
    val titleText: TextView

    @JvmField
    val uiMessageText: TextView

    // dirtyFlags is declared above this block, so its -1 initializer has already run when
    // invalidateAll overwrites it with 0x2 after every view is assigned and untagged.
    init
    {
        this.thumbnail.tag = null
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.tag = null
        this.titleText = bindings[2] as TextView
        this.titleText.tag = null
        this.uiMessageText = bindings[3] as TextView
        this.uiMessageText.tag = null
        this.developerMessageText = bindings[4] as TextView
        this.developerMessageText.tag = null
        setRootTag(root)
        invalidateAll()
      }
      override fun setNotification(notification: AppUiNotification?) {
          this.notification = notification
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1L
          }
        notifyPropertyChanged(54)
        super.requestRebind()
          }

          // sViewsWithIds is shared by every instance and filled once when the companion
          // initializes, and it lets mapBindings find control_wrapper by id.
          companion object {
            @JvmField
            val sViewsWithIds: SparseIntArray? =
                SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.control_wrapper, 5)
          }
                        }
    }
