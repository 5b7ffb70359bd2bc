/*
 * Launches MainActivity through a full Robolectric lifecycle and idles the main looper so the
 * first frame settles. It then saves a screenshot to the path in the app.screenshot system
 * property, defaulting to target/app.png, and prints the result.
 */
package `fun`.harshit.keelvault

import android.graphics.Bitmap
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** "Start the program": launch MainActivity under Robolectric and save target/app.png. Not part of the suite. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        keystore.AndroidKeyStoreStub.install()
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            ShadowLooper.idleMainLooper()
            println("screenshot: " + Screens.save(it.get(), System.getProperty("app.screenshot", "target/app.png")))
        }
    }
}
