/*
 * Handles a web view toolbar's menu. The close item notifies every listener registered on the
 * ExtendedWebView and reports the click as handled. The share item sends an ACTION_SEND text
 * intent with the share URL, titled with the toolbar title or else the page title.
 */
package app.ui.controls

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.yle.webtv.R
import fi.melrivia.areena.ui.view.ExtendedWebView

class ToolbarMenuListener(val context: Context, val webView: ExtendedWebView) : Toolbar.OnMenuItemClickListener {


    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.extendedwebview_close) {
            webView.listeners.forEach { it.onEvent() }
            return true
        } else if (item.itemId == R.id.extendedwebview_share) {
            val shareUrl = webView.shareUrl
            // Nothing is shared when the URL is null or empty; like unknown items, the share path
            // returns false.
            if (null != shareUrl && shareUrl.length > 0) {

                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND

                sharingIntent.putExtra(Intent.EXTRA_TITLE, webView.toolbar?.title
                        ?: webView.webView?.title)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, webView.shareUrl)
                sharingIntent.type = "text/plain"
                context.startActivity(sharingIntent)
            }


        }
        return false
    }
}
