/*
 * Drives the travel screens against a local MockWebServer: the type list, the list it opens and
 * the detail page, plus the failure path. Fetches run in coroutines, so waitFor idles the main
 * looper until a list fills or a dialog closes. next checks which activity was started and builds
 * it from that same intent, so the extras carry over. The dispatcher reads the shared fail flag,
 * which each test sets first.
 */
package com.alex.android.travel

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alex.android.MainActivity
import com.alex.android.R
import com.alex.android.adapter.ListAdapter
import com.alex.android.adapter.TypeAdapter
import com.alex.android.bean.JsoupItemBean
import com.alex.android.viewmodel.DetialViewModel
import com.elbevio.lib.framework.ui.LoadingDialog
import com.google.android.material.navigation.NavigationView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TravelTest {
    companion object {
        var fail = false
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Routes by path: every request gets 500 while fail is set; the two known pages
                // return HTML, and anything else returns 404.
                override fun dispatch(request: RecordedRequest) = when {
                    fail -> MockResponse().setResponseCode(500)
                    request.path == "/en/ybj/bwg/" -> MockResponse().setBody(
                        "<div><a href='/parks/'><img src='/img/parks.png'>Parks</a><a href='about.html'>no image</a></div>")
                    request.path == "/parks/" -> MockResponse().setBody(
                        "<ul><li><a href='/parks/1.html'><img src='/parks/1.png' alt='Beihai Park'></a></li></ul>")
                    else -> MockResponse().setResponseCode(404)
                }
            }
            start()
            System.setProperty("api.url", url("/").toString())
        }
    }

    /**
     * Polls for up to 10 seconds, idling the main looper so that results posted to it are applied;
     * on timeout it just returns and leaves the failure to the next assert.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun tapFirst(a: Activity) {
        val list = a.findViewById<RecyclerView>(R.id.recycleview)
        // Rows exist only after the adapter's data arrives and the list lays them out.
        waitFor { list.childCount > 0 }
        list.getChildAt(0).performClick()
    }

    @Test fun typesThenListThenDetail() {
        fail = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_slideshow, 0)
        val types = next(main, TypeActivity::class.java)
        // request() shows the loading dialog as soon as the activity starts, so it is the latest
        // dialog here.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog)
        val typeList = (types.findViewById<RecyclerView>(R.id.recycleview).adapter as TypeAdapter).list
        waitFor { typeList.isNotEmpty() }
        val host = server.url("/").toString().trimEnd('/')
        assertEquals(listOf("Parks|$host/img/parks.png|$host/parks/"), typeList.map { it.title + "|" + it.imgurl + "|" + it.linkUrl })
        assertFalse(loading.isShowing)

        tapFirst(types)
        val list = next(types, ListActivity::class.java)
        // The list screen's title comes from the type entry that was tapped.
        assertEquals("Parks", list.supportActionBar!!.title)
        val entries = (list.findViewById<RecyclerView>(R.id.recycleview).adapter as ListAdapter).list
        waitFor { entries.isNotEmpty() }
        assertEquals("Beihai Park", entries[0].title)
        assertEquals("$host/parks/1.png", entries[0].imgurl)

        tapFirst(list)
        val detail = next(list, DetialActivity::class.java)
        assertEquals("Beihai Park", detail.findViewById<TextView>(R.id.textview).text.toString())
        // ViewModelProvider(detail) returns the model the activity already holds, so this is the
        // bean the screen was given.
        val bean: JsoupItemBean = ViewModelProvider(detail).get(DetialViewModel::class.java).bean.value!!
        assertEquals("$host/parks/1.html", bean.linkUrl)
    }

    @Test fun failedFetchHidesLoadingAndToasts() {
        // With every response a 500 the fetch fails, so dealCommonErrorData must hide the loading
        // dialog and toast load_failed.
        fail = true
        Robolectric.buildActivity(TypeActivity::class.java).setup()
        val loading = ShadowDialog.getLatestDialog()
        waitFor { !loading.isShowing }
        assertFalse(loading.isShowing)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_failed), ShadowToast.getTextOfLatestToast())
    }
}
