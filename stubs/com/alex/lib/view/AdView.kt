// Stand-in for the maker's library ad view that the travel layouts hold as adfragment and
// adfragmentbanner (an ad service, not rebuilt): an empty view; loadAd shows no ad.
package com.alex.lib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun loadAd(type: Int, id: String) {
    }
}
