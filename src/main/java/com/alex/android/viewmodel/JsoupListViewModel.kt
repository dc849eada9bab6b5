package com.alex.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alex.android.API
import com.alex.android.R
import com.alex.android.bean.JsoupItemBean
import com.elbevio.lib.framework.viewmodel.BaseViewMode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

/**
 * Fetches a travel page and lists its linked pictures (an <a> holding an <img>) as JsoupItemBean.
 */
abstract class JsoupListViewModel : BaseViewMode() {
    // The screens' adapters hold this list, so new entries go into it, not into a new one.
    val listData: MutableLiveData<MutableList<JsoupItemBean>> = MutableLiveData(mutableListOf())

    protected fun request(fetch: suspend () -> String) {
        showLoadingDialog.value = true
        viewModelScope.launch {
            try {
                val doc = Jsoup.parse(fetch(), API.host)
                val list = listData.value!!
                list.clear()
                for (a in doc.select("a:has(img)")) {
                    val img = a.selectFirst("img")!!
                    list.add(JsoupItemBean(a.text().ifEmpty { img.attr("alt") }, img.absUrl("src"), a.absUrl("href")))
                }
                listData.value = list
                showLoadingDialog.value = false
            } catch (e: Exception) {
                // Leaving the screen cancels the request: that is no failure to report
                if (e is CancellationException) throw e
                dealCommonErrorData(R.string.load_failed)
            }
        }
    }
}
