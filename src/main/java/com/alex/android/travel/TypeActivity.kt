package com.alex.android.travel

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alex.android.R
import com.alex.android.adapter.TypeAdapter
import com.alex.android.databinding.ActivityTypeBinding
import com.alex.android.viewmodel.TypeViewModel
import com.elbevio.lib.framework.ui.BaseActivity

/**
 * Shows a list titled with the nav_weather string, backed by TypeViewModel. Its loading LiveData
 * toggles showLoading and hideLoading, and a TypeAdapter built on listData's current value is
 * redrawn on each listData change.
 */
class TypeActivity : BaseActivity() {
    private lateinit var binding: ActivityTypeBinding
    private lateinit var viewModel: TypeViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(getString(R.string.nav_weather), { finish() }, true)
        viewModel = ViewModelProvider(this).get(TypeViewModel::class.java)
        viewModel.showLoadingDialog.observe(this, {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        binding.recycleview.layoutManager = LinearLayoutManager(this)
        // listData must be non-null before this point, or the !! throws.
        binding.recycleview.adapter = TypeAdapter(this, viewModel.listData.value!!)
        viewModel.listData.observe(this, {
            (binding.recycleview.adapter as TypeAdapter).notifyDataSetChanged()
        })
        // Two ad views are filled, each with its own argument.
        binding.adfragment.loadAd(3, "")
        binding.adfragmentbanner.loadAd(0, "")
        // The only request this screen starts, made after both observers are registered; no URL is
        // handed to the view model first.
        viewModel.getBanner()
    }
}
