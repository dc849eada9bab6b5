package com.elbevio.lib.framework.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    private lateinit var context: Context

    /**
     * Called once by the application when it starts.
     */
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun showShort(stringId: Int) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show()
    }
}
