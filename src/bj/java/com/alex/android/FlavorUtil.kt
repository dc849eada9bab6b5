package com.alex.android

// The bj flavour's source set (Maven property flavor=bj), as an Android product flavour would have.
object FlavorUtil {
    fun isNYC(): Boolean = false
}
