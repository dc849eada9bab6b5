/*
 * Base ViewModel that exposes a loading-dialog flag as LiveData, starting at false, and a shared
 * error path that clears the flag and shows a short toast.
 */
package com.elbevio.lib.framework.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elbevio.lib.framework.utils.ToastUtils

abstract class BaseViewMode : ViewModel() {
    var showLoadingDialog: MutableLiveData<Boolean> = MutableLiveData()

    init {
        showLoadingDialog.value = false
    }

    /**
     * 通用错误处理：隐藏加载并提示
     */
    fun dealCommonErrorData(stringId: Int) {
        // Setting value directly must happen on the main thread; LiveData throws if it is called
        // from another thread.
        showLoadingDialog.value = false
        ToastUtils.showShort(stringId)
    }
}
