/*
 * Shows the detail view for one JsoupItemBean passed in the launching intent under the key "bean".
 * onCreate reads the bean, sets a toolbar whose action closes the screen, stores the bean in
 * DetialViewModel's bean LiveData, then fills the image and title views straight from the bean and
 * loads an ad.
 */
package com.alex.android.travel

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alex.android.R
import com.alex.android.bean.JsoupItemBean
import com.alex.android.databinding.TravelDetialBinding
import com.alex.android.viewmodel.DetialViewModel
import com.elbevio.lib.framework.net.ImageLoader
import com.elbevio.lib.framework.ui.BaseActivity

/**
 * Describe:图文
 */
class DetialActivity : BaseActivity() {
    private lateinit var bean: JsoupItemBean
    private lateinit var binding: TravelDetialBinding
    private lateinit var viewModel: DetialViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or of another type, this cast throws, so callers must put a
        // JsoupItemBean under "bean".
        bean = intent.getSerializableExtra("bean") as JsoupItemBean
        binding = TravelDetialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(getString(R.string.travel_detail), { finish() }, true)
        viewModel = ViewModelProvider(this).get(DetialViewModel::class.java)
        viewModel.bean.value = bean
        ImageLoader.loadImage(binding.imageview, bean.imgurl, 0)
        binding.textview.text = bean.title
        binding.adfragment.loadAd(3, "")
    }
}
