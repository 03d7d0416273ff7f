package deeplinkstore

import android.content.SharedPreferences

/** A deeplink kept as a SharedPreferences string under key. */
class DeeplinkPreference(val preferences: SharedPreferences, val key: String)
