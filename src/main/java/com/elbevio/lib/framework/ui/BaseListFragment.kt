/*
 * Base fragment for list screens that, after the parent's view setup, looks up the RecyclerView
 * whose id the subclass supplies through listLayoutId.
 */
package com.elbevio.lib.framework.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListFragment : BaseFragment() {

    abstract val listLayoutId: Int

    override fun initViewsAndListener(rootView: View?) {
        super.initViewsAndListener(rootView)
        initList(rootView)
    }

    fun initList(rootView: View?) {
        // An id of zero or below, or a null root, skips the lookup; the cast throws if the view is
        // absent or not a RecyclerView.
        if (listLayoutId > 0 && rootView != null) {
            val recyclerView = rootView.findViewById<View>(listLayoutId) as RecyclerView
        }
    }
}
