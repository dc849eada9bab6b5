package com.elbevio.lib.framework.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListFragment : BaseFragment() {

    abstract val listLayoutId: Int

    override fun initViewsAndListener(mRootview: View?) {
        super.initViewsAndListener(mRootview)
        initList(mRootview)
    }

    fun initList(mRootview: View?) {
        // Runs only when a subclass gives a positive id and the root view exists.
        if (listLayoutId > 0 && mRootview != null) {
            val recyclerView = mRootview.findViewById<View>(listLayoutId) as RecyclerView
        }
    }
}
