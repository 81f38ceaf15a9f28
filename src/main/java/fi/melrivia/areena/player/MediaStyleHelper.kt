package fi.melrivia.areena.player

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import androidx.media.session.MediaButtonReceiver

/**
 * Builds the pending intents behind the media notification's buttons: each one sends a media key
 * to the app's media button receiver, which hands it on to the player service and its session.
 */
object MediaStyleHelper {
    fun getActionIntent(context: Context, keyCode: Int): PendingIntent {
        val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
        intent.component = ComponentName(context, MediaButtonReceiver::class.java)
        intent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        // The key code is the request code, so every button keeps its own pending intent.
        return PendingIntent.getBroadcast(
            context,
            keyCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }
}
