package flagstore

import android.content.SharedPreferences

/** A flag kept as a SharedPreferences boolean under key. */
class FlagPreference(val preferences: SharedPreferences, val key: String)
