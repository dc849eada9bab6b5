/*
 * Rebuilds each outgoing request with WebView-like User-Agent, Accept and Accept-Language headers,
 * then passes it on down the OkHttp chain.
 */
package com.elbevio.lib.framework.net

import android.os.Build

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Makes each request carry the headers that an Android WebView sends.
 */
class FakeWebviewHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any earlier value, and the User-Agent embeds this device's Android
        // release, model and build id.
        val request = chain.request().newBuilder()
                .header("User-Agent", "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID
                        + "; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/120.0.0.0 Mobile Safari/537.36")
                .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                .header("Accept-Language", "en-US,en;q=0.9")
                .build()
        return chain.proceed(request)
    }
}
