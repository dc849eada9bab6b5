/*
 * Lists the linked pictures of the banner page through the shared request.
 */
package com.alex.android.viewmodel

import com.alex.android.API

class TypeViewModel : JsoupListViewModel() {
    fun getBanner() {
        request { API.apiService.getBanner() }
    }
}
