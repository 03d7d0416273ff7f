/*
 * Reads the stored token and muid as strings from the given preferences; either is null when its
 * key was never written.
 */
package settings

import android.content.SharedPreferences

/** The signed-in user's settings, each a SharedPreferences value under its own key. */
class SettingsStore(private val preferences: SharedPreferences) {

    fun getToken(): String? = preferences.getString(KEY_TOKEN, null)

    val muid: String?
        get() = preferences.getString(KEY_MUID, null)

    companion object {
        const val KEY_TOKEN = "token"
        const val KEY_MUID = "muid"
    }
}
