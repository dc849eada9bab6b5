/*
 * RecyclerView adapter that shows each JsoupItemBean as a row with a title and an image. Tapping a
 * row opens DetialActivity and passes the whole bean. Rows read the list at bind time.
 */
package com.alex.android.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alex.android.bean.JsoupItemBean
import com.alex.android.databinding.ItemTravelListBinding
import com.alex.android.travel.DetialActivity
import com.elbevio.lib.framework.net.ImageLoader

class ListAdapter(var context: Context, var list: List<JsoupItemBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class BannerViewHolder(val binding: ItemTravelListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: JsoupItemBean) {
            binding.textview.text = bean.title
            ImageLoader.loadImage(binding.imageview, bean.imgurl, 0)
            binding.root.setOnClickListener {
                val intent = Intent(itemView.context, DetialActivity::class.java)
                // putExtra accepts an object only if it is Parcelable or Serializable, so the bean
                // must be one of these.
                intent.putExtra("bean", bean)
                itemView.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTravelListBinding.inflate(LayoutInflater.from(context), parent, false)
        return BannerViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a BannerViewHolder, whatever the
     * view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BannerViewHolder).bind(list[position])
    }

    /**
     * The item count is taken from the list at each call, so it follows whatever list is assigned.
     */
    override fun getItemCount(): Int {
        return list.size
    }

}
