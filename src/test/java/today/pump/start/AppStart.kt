package today.pump.start

import android.content.Intent
import backend.PumpBackendStub
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import settings.SettingsStore
import today.pump.PumpApplication
import today.pump.R
import today.pump.presentation.main.MainActivity

/**
 * The app's start under Robolectric, its host here: the Application, then MainActivity through its
 * launcher intent, with the backend's stand-in started for it and stopped after. Not part of the
 * test suite; README says how to run it. System properties: start.token (signed in with this
 * token), start.push (a push's data, "key=value,key=value").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val backend = PumpBackendStub().start()
        try {
            start(backend)
        } finally {
            backend.stop()
        }
    }

    private fun start(backend: PumpBackendStub) {
        val app = RuntimeEnvironment.getApplication() as PumpApplication
        app.baseUrl = backend.baseUrl
        // Play's update service is not on this machine: the library's own fake stands in.
        app.appUpdateManager = FakeAppUpdateManager(app)
        System.getProperty("start.token")?.let { app.preferences.edit().putString(SettingsStore.KEY_TOKEN, it).commit() }

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: Intent(Intent.ACTION_MAIN)
        System.getProperty("start.push")?.split(',')?.filter { it.contains('=') }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The stores load from the stand-in while the main looper runs.
        val deadline = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        } while ((app.startAppStore.state.isLoading || app.userProfileStore.state.isLoading) && System.currentTimeMillis() < deadline)
        val activity = controller.get()
        println("Start-app state: ${app.startAppStore.state}")
        println("User profile state: ${app.userProfileStore.state}")

        val fragments = activity.supportFragmentManager
        val top = fragments.findFragmentById(R.id.main_container)
        println("Screen on top: ${top?.tag} arguments: ${top?.arguments?.let { args -> args.keySet().associateWith { args.get(it) } }}")
        println("Back stack: ${(0 until fragments.backStackEntryCount).map { fragments.getBackStackEntryAt(it).name }}")
        println("Texts on screen: ${texts(activity.window.decorView)}")

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        controller.pause().stop().destroy()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
