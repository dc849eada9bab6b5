/*
 * Checks the main screen in Robolectric: the splash hands over to it, it shows the flavour's map,
 * and its drawer, share, about and back-press behaviour work. Each test builds a fresh
 * MainActivity through setup(), which runs it to the resumed state. select taps a drawer menu
 * item, and idle lets the main looper and the drawer's slide advance. The flavour assertions read
 * FlavorUtil.isNYC, so the same tests pass under either flavour's source set.
 */
package com.alex.android

import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.alex.lib.activity.AboutActivity
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * performIdentifierAction runs the item's action as a tap would, so the activity's navigation
     * listener handles it.
     */
    private fun select(a: MainActivity, id: Int) = a.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    private fun drawer(a: MainActivity) = a.findViewById<DrawerLayout>(R.id.drawer_layout)
    // Runs the looper and the drawer's slide, which only moves when the drawer is drawn
    private fun idle(a: MainActivity) = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        drawer(a).computeScroll()
    }

    @Test fun splashHandsOverToMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash posts its hand-over 1000 ms after onCreate, so two seconds of looper time are
        // enough to run it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test fun showsTheFlavoursMap() {
        val a = main()
        assertEquals(a.getString(R.string.app_name), a.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(View.GONE, a.findViewById<View>(R.id.zoomCtrols).visibility)
        val nyc = FlavorUtil.isNYC()
        // The nyc flavour shows the PDF view and hides the image view, the loaded image and the
        // slideshow item; bj does the opposite.
        assertEquals(if (nyc) View.GONE else View.VISIBLE, a.findViewById<View>(R.id.layout_content_imageview).visibility)
        assertEquals(if (nyc) View.VISIBLE else View.GONE, a.findViewById<View>(R.id.layout_content_pdfview).visibility)
        assertEquals(!nyc, a.findViewById<SubsamplingScaleImageView>(R.id.samplingImageview).hasImage())
        assertEquals(!nyc, a.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_slideshow).isVisible)
    }

    @Test fun toggleOpensDrawerAndSubwayClosesIt() {
        val a = main()
        val toolbar = a.findViewById<Toolbar>(R.id.toolbar)
        // The drawer toggle is the toolbar's navigation ImageButton, and it is the first touchable
        // of that type.
        toolbar.touchables.first { it is ImageButton }.performClick()
        idle(a)
        assertTrue(drawer(a).isDrawerOpen(Gravity.START))
        select(a, R.id.nav_subway)
        idle(a)
        assertFalse(drawer(a).isDrawerOpen(Gravity.START))
        // Choosing subway only closes the drawer; the activity stays open.
        assertFalse(a.isFinishing)
    }

    @Test fun shareOpensChooserWithStoreAddress() {
        val a = main()
        select(a, R.id.nav_share)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The shared text must hold a store address built from the package id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.alex.android"))
    }

    @Test fun aboutShowsVersion() {
        val a = main()
        select(a, R.id.nav_about)
        val intent = shadowOf(a).nextStartedActivity
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        val text = about.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        // The About text is the prefix, a space and the version name, which is 1.0 in this build.
        assertEquals(a.getString(R.string.about_dialog_prefix) + " 1.0", text.text.toString())
    }

    /**
     * The first back press closes the open drawer. The second asks to exit, and the negative
     * button keeps the activity. A third press asks again, and the positive button finishes it.
     */
    @Test fun backClosesDrawerThenAsksToExit() {
        val a = main()
        drawer(a).openDrawer(Gravity.START)
        idle(a)
        assertTrue(drawer(a).isDrawerOpen(Gravity.START))
        a.onBackPressed()
        idle(a)
        assertFalse(drawer(a).isDrawerOpen(Gravity.START))
        assertFalse(a.isFinishing)
        a.onBackPressed()
        // getLatestDialog returns the dialog shown most recently, which is the exit prompt that
        // the press just opened.
        val cancel = ShadowDialog.getLatestDialog() as AlertDialog
        cancel.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle(a)
        assertFalse(cancel.isShowing)
        assertFalse(a.isFinishing)
        // The cancelled prompt is gone, so this press shows a new dialog, and getLatestDialog is
        // read again below.
        a.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(a)
        assertTrue(a.isFinishing)
    }
}
