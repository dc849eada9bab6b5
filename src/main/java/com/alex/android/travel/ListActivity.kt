/*
 * Shows a list whose source URL and toolbar title come from intent extras. onCreate hands the URL
 * to ListViewModel, mirrors its showLoadingDialog LiveData onto the loading indicator, and binds a
 * ListAdapter to listData before calling requestList.
 */
package com.alex.android.travel

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alex.android.adapter.ListAdapter
import com.alex.android.databinding.ActivityListBinding
import com.alex.android.viewmodel.ListViewModel
import com.elbevio.lib.framework.ui.BaseActivity

class ListActivity : BaseActivity() {
    lateinit var url: String
    lateinit var title: String
    private lateinit var binding: ActivityListBinding
    private lateinit var viewModel: ListViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, and toString() turns it into the text "null" instead of
        // failing.
        url = intent.getStringExtra("url").toString()
        title = intent.getStringExtra("title").toString()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(title, { finish() }, true)
        viewModel = ViewModelProvider(this).get(ListViewModel::class.java)
        // Assigned before requestList runs at the end of onCreate.
        viewModel.url = url
        viewModel.showLoadingDialog.observe(this, {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        binding.recycleview.layoutManager = LinearLayoutManager(this)
        // listData must already hold a list here, or the !! throws; the adapter is built once on
        // that value.
        binding.recycleview.adapter = ListAdapter(this, viewModel.listData.value!!)
        viewModel.listData.observe(this, {
            (binding.recycleview.adapter as ListAdapter).notifyDataSetChanged()
        })
        viewModel.requestList()
        binding.adfragmentbanner.loadAd(0, "")
    }
}
