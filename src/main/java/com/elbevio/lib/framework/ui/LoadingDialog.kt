package com.elbevio.lib.framework.ui

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A plain dialog with a progress indicator.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
