/*
 * Calls the initViewsAndListener hook from onViewCreated, after super, so subclasses set up their
 * views once the root view exists.
 */
package com.elbevio.lib.framework.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewsAndListener(view)
    }

    /**
     * Runs once the fragment's view exists.
     */
    open fun initViewsAndListener(rootView: View?) {
    }
}
