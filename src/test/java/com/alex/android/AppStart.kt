package com.alex.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start (README): runs the app in Robolectric as Android would, from the manifest's application
 * and launcher activity until the splash hands over, and writes a PNG of each screen it reached.
 * Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private fun shot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Draws as a device would, until the screen's background work (the map's decoding) is done
        repeat(20) {
            view.draw(Canvas(bitmap))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        view.draw(Canvas(bitmap))
        val file = File("target/$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN " + activity.javaClass.simpleName + ": " + file.absolutePath)
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("APPLICATION " + app.javaClass.name)
        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shot(activity, "splash")
        while (!activity.isFinishing) {
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        activity = launch(shadowOf(activity).nextStartedActivity)
        shot(activity, "main")
    }
}
