/*
 * Lists the linked pictures of the page at url, set before requestList.
 */
package com.alex.android.viewmodel

import com.alex.android.API

class ListViewModel : JsoupListViewModel() {
    var url = ""

    fun requestList() {
        request { API.apiService.getList(url) }
    }
}
