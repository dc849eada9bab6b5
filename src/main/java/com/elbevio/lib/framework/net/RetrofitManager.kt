/*
 * Builds Retrofit instances and OkHttp clients for a given base URL, with bodies converted as
 * plain scalars. Each retrofit call builds a fresh client through httpclient. That client does not
 * follow redirects, uses fixed timeouts, adds FakeWebviewHeaderInterceptor when asked, and uses a
 * TLS socket factory backed by the platform's default X509 trust manager. socketFactory builds a
 * similar factory on its own for callers that need a bare SSLSocketFactory.
 */
package com.elbevio.lib.framework.net

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitManager {

    fun retrofit(url: String): Retrofit {
        // ScalarsConverterFactory handles only String, primitives and their boxed types, so
        // service methods must use those as body types.
        return Retrofit.Builder()
                .baseUrl(url)
                .client(httpclient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
    }

    fun retrofit(
        url: String,
        fakeWebview: Boolean,
    ): Retrofit {

        return Retrofit.Builder()
                .baseUrl(url)
                .client(httpclient(fakeWebview))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
    }

    fun httpclient(): OkHttpClient {
        return httpclient(false)
    }

    fun httpclient(
        fakeWebview: Boolean,
    ): OkHttpClient {
        val builder = OkHttpClient()
                .newBuilder()
                .followRedirects(false)
        if (fakeWebview) {
            builder.addInterceptor(FakeWebviewHeaderInterceptor())
        }
        // Connecting may take up to 15 seconds, and a single read or write may stall for up to 30
        // seconds before the call fails.
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // OkHttp needs the X509TrustManager together with the socket factory, so if there is
        // anything other than exactly one X509 manager, check throws IllegalStateException.
        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) { "Unexpected default trust managers:" + trustManagers.contentToString() }
        val trustManager: X509TrustManager = trustManagers[0] as X509TrustManager
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
        val sslSocketFactory = sslContext.socketFactory
        builder.sslSocketFactory(sslSocketFactory, trustManager)
        return builder.build()
    }

    /**
     * The declared exceptions let Java callers catch failures from getInstance and init.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun socketFactory(): SSLSocketFactory {
        // Use the platform's default trust managers
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        val sslContext = SSLContext.getInstance("TLS")
        // Unlike httpclient, this passes every default trust manager without a size check, and
        // supplies its own SecureRandom.
        sslContext.init(null, trustManagers, SecureRandom())
        return sslContext.socketFactory
    }
}
