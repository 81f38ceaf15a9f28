/*
 * Binds a menu control to its views: an icon view, a reminder container, an outer container and an
 * ActionMenuView. The inputs are a list of menu children, a menu item listener, an icon, a click
 * listener, and hidden and enabled flags. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings later snapshots and clears those bits, derives visibility and
 * tint, and touches only the views whose inputs changed. It rebuilds the menu from the children,
 * choosing reminder and queue titles from the hidden and enabled flags.
 */
package app.ui.binding

import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.ActionMenuView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import click.MenuClickListener
import fi.melrivia.areena.appui.bindingadapter.loadIcon
import fi.melrivia.areena.appui.bindingadapter.setGone
import fi.melrivia.areena.appui.model.AppUiIcon
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator
import timber.log.Timber
class ActionMenuBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) :
    ControlsBinding(
        bindingComponent,
        root,
        bindings[3] as ImageView?,
        bindings[0] as RelativeLayout?
    ) {
    /**
     * Holds the menu that is rebuilt from the children on each pass where the children, listener,
     * hidden or enabled values changed.
     */
    val actionMenu: ActionMenuView

    // variables
    var mDirtyFlags: Long = -1
    /**
     * Hidden when there is at most one child and an icon is set, otherwise visible; taken from
     * position 1 of the mapped views in init.
     */
    val reminderContainer: RelativeLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    /**
     * Any set bit counts as owed work, including the all-ones start value, which stays until init
     * calls invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces all bits with 0x40, which every mask in executeBindings includes, so the next pass
     * recomputes everything and also installs the container click listeners that only this bit
     * sets.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Routes each id to its setter and returns false for unknown ids so the caller can tell the
     * value was not taken; a value of the wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (75 == variableId) {
            setChildren(variable as List<AppUiMenuChild>?)
        } else if (64 == variableId) {
            setMenuItemClickListener(variable as ActionMenuView.OnMenuItemClickListener?)
        } else if (36 == variableId) {
            setEnabled(variable as Boolean?)
        } else if (65 == variableId) {
            setClickListener(variable as View.OnClickListener?)
        } else if (22 == variableId) {
            setHidden(variable as Boolean?)
        } else if (3 == variableId) {
            setIcon(variable as AppUiIcon?)
        } else {
            return false
        }
        return true
    }

    /**
     * Every setter stores the value, sets its bit under the lock, notifies the property id, then
     * requests a rebind; bits are 0x1 children, 0x2 menu listener, 0x4 enabled, 0x8 click
     * listener, 0x10 hidden, 0x20 icon.
     */
    override fun setChildren(children: List<AppUiMenuChild>?) {
        this.children = children
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun setMenuItemClickListener(menuItemClickListener: ActionMenuView.OnMenuItemClickListener?) {
        this.menuItemClickListener = menuItemClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(64)
        super.requestRebind()
    }

    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    override fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(65)
        super.requestRebind()
    }

    override fun setHidden(hidden: Boolean?) {
        this.hidden = hidden
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun setIcon(icon: AppUiIcon?) {
        this.icon = icon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Copies and clears the bits under the lock, so a setter running during this pass marks work
     * for the next pass. Higher bits set below record which branch each derived value took, and
     * later steps test them.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val children: List<AppUiMenuChild>? = this.children
        val menuListener: ActionMenuView.OnMenuItemClickListener? = this.menuItemClickListener
        val enabled: Boolean? = this.enabled
        val clickListener: View.OnClickListener? = this.clickListener
        val hidden: Boolean? = this.hidden
        var icon: AppUiIcon? = this.icon
        var childrenCount = 0
        var atMostOneChild = false
        var iconTextColor = 0
        var childrenNull = false
        var iconNull = false
        // Masks group inputs by output: 0x61 is children or icon, 0x43 children or listener, 0x71
        // children, hidden or icon, each together with the 0x40 full-bind bit.
        if ((dirtyFlags and 0x77L) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                childrenCount = if (children != null) children.size else 0
                // Example: a null or single-item list gives a count of 0 or 1 and sets 0x40000;
                // three children set 0x20000 instead.
                atMostOneChild = childrenCount < 2
                if ((dirtyFlags and 0x61L) != 0L) {
                    dirtyFlags = if (atMostOneChild) {
                        dirtyFlags or 0x40000L
                    } else {
                        dirtyFlags or 0x20000L
                    }
                }
            }
            if ((dirtyFlags and 0x43L) != 0L) {
                childrenNull = (children == null)
                if ((dirtyFlags and 0x43L) != 0L) {
                    dirtyFlags = if (childrenNull) {
                        dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags or 0x800L
                    }
                }
            }
            // The hidden flag picks the icon tint: true gives the orange reminder colour, while
            // false or null gives the steel grey one, since safeUnbox turns null into false.
            if ((dirtyFlags and 0x71L) != 0L) {
                val reminderSet = ViewDataBinding.safeUnbox(hidden)
                if ((dirtyFlags and 0x71L) != 0L) {
                    dirtyFlags = if (reminderSet) {
                        dirtyFlags or 0x400L
                    } else {
                        dirtyFlags or 0x200L
                    }
                }
                iconTextColor =
                    if (reminderSet) ViewDataBinding.getColorFromResource(
                        iconView,
                        R.color.reminder_orange
                    ) else ViewDataBinding.getColorFromResource(
                        iconView,
                        R.color.reminder_steel_grey_two
                    )
            }
        }
        if ((dirtyFlags and 0x71L) != 0L) {
            // read icon == null
            iconNull = (icon == null)
            if ((dirtyFlags and 0x71L) != 0L) {
                dirtyFlags = if (iconNull) {
                    dirtyFlags or 0x100L
                } else {
                    dirtyFlags or 0x80L
                }
            }
        }
        // children present but no menu item click listener
        var menuUnavailable = (dirtyFlags and 0x800L) != 0L && menuListener == null
        var iconGone = false
        // With a non-null icon, the icon view hides once there are two or more children; example:
        // three children give iconGone true.
        if ((dirtyFlags and 0x80L) != 0L) {
            if (children != null) {
                childrenCount = children.size
            }
            iconGone = childrenCount > 1
        }
        val reminderIconPresent = (dirtyFlags and 0x40000L) != 0L && icon != null
        // A null icon always hides the icon view; when no 0x71 input changed, iconGone is false
        // and is not applied anyway.
        if ((dirtyFlags and 0x71L) != 0L) {
            if (iconNull) {
                iconGone = true
            }
            dirtyFlags =
                if (iconGone) dirtyFlags or 0x4000L else dirtyFlags or 0x2000L
        } else {
            iconGone = false
        }
        // A null list also counts as an unavailable menu, so the outer container hides both for a
        // missing list and for a missing listener.
        if ((dirtyFlags and 0x43L) != 0L) {
            if (childrenNull) {
                menuUnavailable = true
            }
            dirtyFlags =
                if (menuUnavailable) dirtyFlags or 0x10000L else dirtyFlags or 0x8000L
        } else {
            menuUnavailable = false
        }
        // Example: one child with an icon hides the reminder container, while two children or no
        // icon leave it visible.
        val reminderContainerGone =
            if ((dirtyFlags and 0x61L) != 0L && atMostOneChild) reminderIconPresent else false
        // With a usable menu the container still hides for an empty list; example: an empty list
        // with a listener gives size 0 and hides it.
        var containerGone = (dirtyFlags and 0x8000L) != 0L &&
                (if (children != null) children.size else childrenCount) == 0
        // Clearing icon makes loadIcon receive null whenever the icon view is hidden.
        if ((dirtyFlags and 0x71L) == 0L || iconGone) {
            icon = null
        }
        if ((dirtyFlags and 0x43L) != 0L) {
            if (menuUnavailable) {
                containerGone = true
            }
        } else {
            containerGone = false
        }
        if ((dirtyFlags and 0x48L) != 0L) {
            this.iconView!!.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            setGone(this.iconView, iconGone)
            setGone(reminderContainer, reminderContainerGone)
        }
        if ((dirtyFlags and 0x71L) != 0L) {
            loadIcon(this.iconView, icon, iconTextColor)
        }
        // Only a full bind installs these listeners, so they are set after init and again after
        // any later invalidateAll.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.container!!.setOnClickListener(MenuClickListener(this.container, 1))
            reminderContainer.setOnClickListener(MenuClickListener(reminderContainer, 1))
        }
        if ((dirtyFlags and 0x43L) != 0L) {
            setGone(this.container, containerGone)
        }
        // 0x57 covers children, listener, enabled, hidden and a full bind, the inputs that decide
        // the menu items and their titles.
        if ((dirtyFlags and 0x57L) != 0L) {
            // rebuilds the menu from the children, updating the reminder and queue titles
            if (children != null && !children.isEmpty() && menuListener != null) {
                actionMenu.setOnMenuItemClickListener(menuListener)
                val menu = actionMenu.menu
                // Clearing first stops items from earlier passes piling up, since every pass adds
                // each child again.
                menu.clear()
                val context = actionMenu.context
                children.forEachIndexed { i, child ->
                    if (child is AppUiMenuChildActivator) {
                        // Titles are written into the child objects, so the changed text stays on
                        // the model after the menu is built.
                        when (child.icon?.id) {
                            "icon-alarm-svg" ->
                            {
                                val reminderActiveText = context.getString(if (hidden != null && hidden) R.string.reminder_remove_reminder else R.string.reminder_set_reminder)
                                child.title = reminderActiveText
                            }
                        }
                        val e = child as AppUiMenuChildActivator?
                        when (e?.functionality?.id) {
                            "toggle-user-queue" ->
                            {
                                // Only true gives the remove text; false or null give the add
                                // text.
                                val titleId = when (enabled) {
                                    true -> {
                                        R.string.queue_remove
                                    }
                                    else -> {
                                        R.string.queue_add
                                    }
                                }
                                child.title = context.getString(titleId)
                            }
                        }
                        Timber.d("isInUserQueue: %s", enabled)
                    }
                    // Each child becomes an item whose id and order are its list index, so a
                    // listener can map the item id back to the child position.
                    menu.add(Menu.NONE, i, i, child.title)
                }
            }
        }
    }

    /**
     * Takes the reminder container and menu from positions 1 and 2 of the mapped views, clears
     * each view's tag, tags the root with this binding and marks everything for the first pass.
     */
    init {
        this.iconView!!.setTag(null)
        this.container!!.setTag(null)
        reminderContainer = bindings[1] as RelativeLayout
        reminderContainer.setTag(null)
        actionMenu = bindings[2] as ActionMenuView
        actionMenu.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
