/*
 * Stores and reads strings in the private "review" SharedPreferences file, opened anew on each
 * call; writes use apply(), which persists asynchronously.
 */
package fi.melrivia.areena.controller

import android.content.Context
import android.content.SharedPreferences

internal class ReviewPreferences(private val context: Context) {
    fun saveString(name: String, value: String?) {
        val sharedPref: SharedPreferences = context.getSharedPreferences("review", Context.MODE_PRIVATE)
        sharedPref.edit().putString(name, value).apply()
    }

    fun getString(name: String): String {
        val sharedPref: SharedPreferences = context.getSharedPreferences("review", Context.MODE_PRIVATE)
        // A missing key reads back as an empty string, never null.
        return sharedPref.getString(name, "") ?: ""
    }
}
