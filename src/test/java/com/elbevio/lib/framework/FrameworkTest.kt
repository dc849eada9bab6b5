/*
 * Tests the shared framework pieces under Robolectric: the HTTP client's headers and redirect
 * handling, the image loader's loading dialog, the view model's common error path, the OS helpers,
 * the host parser and the list fragment's view hook. Tests that need the network start their own
 * MockWebServer with one queued response and shut it down at the end.
 */
package com.elbevio.lib.framework

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alex.android.R
import com.elbevio.lib.framework.net.ImageLoader
import com.elbevio.lib.framework.net.JsoupManager
import com.elbevio.lib.framework.net.RetrofitManager
import com.elbevio.lib.framework.ui.BaseListFragment
import com.elbevio.lib.framework.ui.LoadingDialog
import com.elbevio.lib.framework.utils.MultiProcessUtil
import com.elbevio.lib.framework.utils.OSUtil
import com.elbevio.lib.framework.viewmodel.BaseViewMode
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
class FrameworkTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test fun fakeWebviewSendsWebviewHeadersAndKeepsRedirects() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "/elsewhere"))
        server.start()
        // The 302 comes back as is, and the server sees exactly one request, so the client built
        // with true does not follow Location.
        val response = RetrofitManager.httpclient(true).newCall(Request.Builder().url(server.url("/")).build()).execute()
        assertEquals(302, response.code())
        // The User-Agent carries the WebView marker that FakeWebviewHeaderInterceptor writes.
        assertTrue(server.takeRequest().getHeader("User-Agent")!!.contains("; wv) AppleWebKit"))
        assertEquals(1, server.requestCount)
        server.shutdown()
    }

    @Test fun imageLoaderShowsLoadingUntilLoadFails() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(404))
        server.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val imageView = ImageView(activity)
        activity.setContentView(imageView)
        // With the last argument true, loadImage shows a LoadingDialog; the 404 makes the load
        // fail, and the dialog is then dismissed.
        ImageLoader.loadImage(imageView, server.url("/a.png").toString(), 0, true)
        val end = System.currentTimeMillis() + 10_000
        // Both loops share one 10-second deadline: the first idles until a dialog exists, and the
        // second waits for it to close.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingDialog && dialog.isShowing)
        while (dialog.isShowing && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertFalse(dialog.isShowing)
        server.shutdown()
    }

    @Test fun commonErrorHidesLoadingAndToasts() {
        // A bare anonymous subclass is enough, because dealCommonErrorData needs no screen.
        val model = object : BaseViewMode() {}
        model.showLoadingDialog.value = true
        model.dealCommonErrorData(R.string.load_failed)
        // The error path sets showLoadingDialog to false and toasts the given string.
        assertFalse(model.showLoadingDialog.value!!)
        assertEquals(app.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test fun osUtilClipboardAndSimCard() {
        OSUtil.copyContentToClipboard("line 1", app)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("line 1", clipboard.primaryClip!!.getItemAt(0).text)
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // The operator code 46001 counts as a China SIM, while an empty code and the text "Null"
        // do not.
        telephony.setSimOperator("46001")
        assertTrue(OSUtil.isChinaSimCard(app))
        telephony.setSimOperator("")
        assertFalse(OSUtil.isChinaSimCard(app))
        telephony.setSimOperator("Null")
        assertFalse(OSUtil.isChinaSimCard(app))
    }

    @Test fun mainProcessAndHost() {
        // Robolectric runs the app in its main process; getHostFromUrl keeps the scheme, host and
        // port and drops the path.
        assertTrue(MultiProcessUtil.isMainProcess(app))
        assertEquals("http://localhost:8080", JsoupManager.getHostFromUrl("http://localhost:8080/en/ybj/bwg/"))
    }

    /**
     * A minimal BaseListFragment that reuses the activity_list layout, points listLayoutId at its
     * RecyclerView and records the view the hook receives.
     */
    class ListFragment : BaseListFragment() {
        override val listLayoutId = R.id.recycleview
        var root: View? = null
        override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?) = i.inflate(R.layout.activity_list, c, false)
        override fun initViewsAndListener(rootView: View?) {
            super.initViewsAndListener(rootView)
            root = rootView
        }
    }

    @Test fun listFragmentFindsItsListOnceItsViewExists() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ListFragment()
        // commitNow runs the transaction at once, so the fragment's view and hook have run before
        // the assert.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The hook received the same view the fragment now holds, so it ran after the view was
        // created.
        assertEquals(fragment.view, fragment.root)
    }
}
