package com.alex.android

// The nyc flavour's source set (Maven property flavor=nyc), as an Android product flavour would have.
object FlavorUtil {
    fun isNYC(): Boolean = true
}
