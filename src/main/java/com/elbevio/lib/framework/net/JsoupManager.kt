package com.elbevio.lib.framework.net

import java.net.URL

object JsoupManager {

    /**
     * The scheme and host (with its port, if any) of an address, e.g. "https://a.com/b/" -> "https://a.com".
     */
    fun getHostFromUrl(url: String): String {
        val u = URL(url)
        return u.protocol + "://" + u.authority
    }
}
