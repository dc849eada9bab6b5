/*
 * Holds, as live data, the JsoupItemBean that the detail screen shows.
 */
package com.alex.android.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alex.android.bean.JsoupItemBean
import com.elbevio.lib.framework.viewmodel.BaseViewMode

class DetialViewModel : BaseViewMode() {
    val bean = MutableLiveData<JsoupItemBean>()
}
