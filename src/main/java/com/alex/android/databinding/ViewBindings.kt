// The view-binding classes that an Android build generates from the layouts of the same names:
// each inflates its layout and holds its root and the views the code binds.
package com.alex.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alex.android.R
import com.alex.lib.view.AdView

/**
 * Binds the screen holding a RecyclerView and two AdViews; each property runs findViewById once,
 * when the binding is built, and a missing id or a view of another type makes its cast throw
 * there.
 */
class ActivityTypeBinding(val root: View) {
    val recycleview = root.findViewById<View>(R.id.recycleview) as RecyclerView
    val adfragment = root.findViewById<View>(R.id.adfragment) as AdView
    val adfragmentbanner = root.findViewById<View>(R.id.adfragmentbanner) as AdView

    companion object {
        /**
         * With no parent, the root gets no layout params from a container and stays detached until
         * the caller sets it as the content view.
         */
        fun inflate(inflater: LayoutInflater) = ActivityTypeBinding(inflater.inflate(R.layout.activity_type, null))
    }
}

class ActivityListBinding(val root: View) {
    val recycleview = root.findViewById<View>(R.id.recycleview) as RecyclerView
    val adfragmentbanner = root.findViewById<View>(R.id.adfragmentbanner) as AdView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityListBinding(inflater.inflate(R.layout.activity_list, null))
    }
}

/**
 * The same pattern for the detail layout: its picture, its text and one AdView.
 */
class TravelDetialBinding(val root: View) {
    val imageview = root.findViewById<View>(R.id.imageview) as ImageView
    val textview = root.findViewById<View>(R.id.textview) as TextView
    val adfragment = root.findViewById<View>(R.id.adfragment) as AdView

    companion object {
        fun inflate(inflater: LayoutInflater) = TravelDetialBinding(inflater.inflate(R.layout.travel_detial, null))
    }
}

class ItemTypeBinding(val root: View) {
    val imageview = root.findViewById<View>(R.id.imageview) as ImageView
    val textview = root.findViewById<View>(R.id.textview) as TextView

    companion object {
        /**
         * With attach true, LayoutInflater returns the parent rather than the item's root, so the
         * binding's root and lookups would be the parent's; with a parent and false, the item only
         * takes the parent's layout params.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemTypeBinding(inflater.inflate(R.layout.item_type, parent, attach))
    }
}

class ItemTravelListBinding(val root: View) {
    val imageview = root.findViewById<View>(R.id.imageview) as ImageView
    val textview = root.findViewById<View>(R.id.textview) as TextView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemTravelListBinding(inflater.inflate(R.layout.item_travel_list, parent, attach))
    }
}
