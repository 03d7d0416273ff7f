/*
 * Resolves string resources through the Context it holds, so callers pass only ids.
 */
package am

import android.content.Context

import androidx.annotation.StringRes

/**
 * Gives model code the app's strings without handing it a Context.
 */
class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)
}
