/*
 * Main screen that shows a subway map inside a navigation drawer layout. onCreate sets the layout
 * and toolbar, then initViewsAndListener wires up the drawer toggle and menu. It then picks one of
 * two map views by FlavorUtil.isNYC(): a PDF asset or a tiled drawable image. Each menu choice
 * either does nothing, opens another screen or opens a share chooser, and the drawer then closes.
 * Back closes an open drawer first; otherwise it asks before finishing.
 */
package com.alex.android

import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.ZoomControls
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.alex.android.travel.TypeActivity
import com.alex.lib.activity.AboutActivity
import com.alex.lib.config.AppSplashAdHelper
import com.alex.lib.util.AppHelper
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.navigation.NavigationView
import com.elbevio.lib.framework.ui.BaseActivity

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    private var layout_content_imageview: RelativeLayout? = null
    private var layout_content_pdfview: RelativeLayout? = null
    private var mImageViewState: ImageViewState? = null
    private var mSubsamplingScaleImageView: SubsamplingScaleImageView? = null
    /**
     * Initial scale given to the image view state; 0.5 shows the map at half its source pixel
     * size.
     */
    private val currentRate = 0.5f
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setToolbar(getString(R.string.app_name))
        initViewsAndListener()
    }
    /**
     * Runs on every resume, so the splash ad helper is asked each time this screen comes back to
     * the front, not only on first launch.
     */
    override fun onResume() {
        super.onResume()
        // 开屏广告
        AppSplashAdHelper.showAd(this)
    }
    /**
     * 初始化监听器和视图控件
     */
    protected fun initViewsAndListener() {
        val drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        // Registering the toggle lets it follow the drawer as it slides; syncState then matches
        // the toolbar icon to the drawer's current state.
        drawer.setDrawerListener(toggle)
        toggle.syncState()
        val navigationView = findViewById<View>(R.id.nav_view) as NavigationView
        val menuItem: MenuItem = navigationView.menu.findItem(R.id.nav_slideshow)
        // The slideshow entry is hidden for the NYC flavor, because its handler opens a list page
        // on the Beijing site.
        menuItem.isVisible = !FlavorUtil.isNYC()
        navigationView.setNavigationItemSelectedListener(this)
        val zoomControls = findViewById<View>(R.id.zoomCtrols) as ZoomControls
        // The zoom controls stay hidden, and their zoom-in listener does nothing.
        zoomControls.visibility = View.GONE
        zoomControls.setOnZoomInClickListener {

        }
        // Both content layouts must be found before either loader runs, because the loaders use !!
        // on them.
        layout_content_imageview = findViewById<RelativeLayout>(R.id.layout_content_imageview)
        layout_content_pdfview = findViewById<RelativeLayout>(R.id.layout_content_pdfview)
        if (FlavorUtil.isNYC()) {
            loadNycMap()
        } else {
            loadBjMap()
        }
    }

    /**
     * NYC flavor: hides the image container and loads the map from a PDF in the assets folder.
     */
    private fun loadNycMap() {
        layout_content_imageview!!.visibility = View.GONE
        layout_content_pdfview!!.visibility = View.VISIBLE
        val pdfView: PDFView = findViewById(R.id.pdfview)
        pdfView.fromAsset("nyc_subway_map.pdf").load()
    }

    /**
     * Beijing flavor: shows the tiled image view instead of the PDF view and loads the map
     * drawable with a preset starting view.
     */
    private fun loadBjMap() {
        layout_content_imageview!!.visibility = View.VISIBLE
        layout_content_pdfview!!.visibility = View.GONE
        mSubsamplingScaleImageView =
            findViewById<View>(R.id.samplingImageview) as SubsamplingScaleImageView
        // Opens at scale 0.5, centred on source pixel (2300, 1700), with orientation 0.
        mImageViewState = ImageViewState(
            currentRate, PointF(2300.0f, 1700.0f), 0
        )
        mSubsamplingScaleImageView!!.setImage(
            ImageSource.resource(R.drawable.subway_map), mImageViewState
        )
    }

    /**
     * Two-stage back: the first press only closes an open drawer, and leaving needs confirmation
     * in the dialog.
     */
    override fun onBackPressed() {
        val drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.exit_tips))
                .setPositiveButton(
                    R.string.ok
                ) { _, _ -> finish() }
                .setNegativeButton(
                    R.string.cancel
                ) { dialog, _ -> dialog.dismiss() }
            builder.create().show()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The subway map is already on screen, so this entry only closes the drawer below.
            R.id.nav_subway -> {
            }
            R.id.nav_slideshow -> {
                val intent = Intent(this, TypeActivity::class.java)
                // TypeActivity reads the page to load from the "imgurl" extra.
                intent.putExtra("imgurl", "http://www.bjsubway.com/en/ybj/cy/")
                startActivity(intent)
            }
            R.id.nav_share -> {
                val shareTitle = getString(R.string.share_title_prefix) + " " + getString(R.string.app_name)
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // The share text is a store link built from this app's package name.
                val url = "https://play.google.com/store/apps/details?id=" + packageName + "&hl=en"
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                shareIntent.type = "text/plain"
                startActivity(Intent.createChooser(shareIntent, shareTitle))
            }
            R.id.nav_about -> {
                val text =
                    getString(R.string.about_dialog_prefix) + " " + AppHelper.getAppVersionName(this, false)
                // The about screen gets the built text and the ad values through extras.
                val i = Intent(this, AboutActivity::class.java)
                i.putExtra("text", text)
                i.putExtra("adtype", 3)
                i.putExtra("adId", "YOUR_ABOUT_AD_UNIT_ID")
                startActivity(i)
            }
        }
        // Reached for every item, including ids matched by no branch, so the drawer always closes;
        // returning true marks the item as selected.
        val drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        drawer.closeDrawer(Gravity.START)
        return true
    }
}
