/*
 * Keeps one SDK instance per process, built by init from the application context and the config.
 * The LiveData fields take their starting values from that component: the night mode read through
 * ResourceProvider, no card image, and the configured language.
 */
package sdk

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import components.ComponentsHolder
import paybutton.ResourceProvider

/**
 * The payment SDK's entry: one instance a process, set by [init]. The pay buttons observe its theme
 * (the night-mode bits), the image shown on them (the user's avatar) and its language.
 */
class PaySdk private constructor(private val component: ComponentsHolder) {

    val themeData = MutableLiveData(ResourceProvider(component.context).uiNightMode())

    val cardImage = MutableLiveData<Drawable?>(null)

    val languageData = MutableLiveData(component.config.language)

    fun component(): ComponentsHolder = component

    companion object {
        /**
         * Volatile so that a read on another thread sees the instance init set last.
         */
        @Volatile
        var instance: PaySdk? = null
            private set

        /** Sets up the SDK; a later call replaces the instance. */
        @JvmStatic
        fun init(context: Context, config: PaySdkConfig): PaySdk =
            PaySdk(ComponentsHolder(context.applicationContext, config)).also { instance = it }
    }
}
