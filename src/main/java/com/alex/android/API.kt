package com.alex.android

import com.elbevio.lib.framework.net.JsoupManager
import com.elbevio.lib.framework.net.RetrofitManager
import retrofit2.http.GET
import retrofit2.http.Url

interface API {
    @GET("en/ybj/bwg/")
    suspend fun getBanner(): String
    // The full address is supplied by the caller through @Url
    @GET("")
    suspend fun getList(@Url url: String): String
    companion object Config {
        // The system property api.url points the app at another site, such as the stand-in in stubs/site.
        val url = System.getProperty("api.url", "https://www.bjsubway.com/")
        val host = JsoupManager.getHostFromUrl(url)
        val apiService = RetrofitManager.retrofit(url).create(API::class.java)
    }
}
