/*
 * Base for activities that get Dagger-injected fields and route navigation through a Cicerone
 * navigator only while they are in the foreground.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Gets its @Inject fields from the application before it is created, and attaches its navigator
 * while it is resumed.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    abstract fun getNavigator(): Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate makes the fields ready before any fragments restored
        // there can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached once the fragments are resumed. While none is attached, the
        // holder keeps router commands until the next one is set.
        navigatorHolder.setNavigator(getNavigator())
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
