/*
 * Adapter for category tiles. Each JsoupItemBean shows its title and image, and a tap opens
 * ListActivity with the bean's linkUrl as "url" and its title as "title". The adapter is typed to
 * its own holder, so binding needs no cast.
 */
package com.alex.android.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alex.android.bean.JsoupItemBean
import com.alex.android.databinding.ItemTypeBinding
import com.alex.android.travel.ListActivity
import com.elbevio.lib.framework.net.ImageLoader

class TypeAdapter(var context: Context, var list: List<JsoupItemBean>) :
    RecyclerView.Adapter<TypeAdapter.BannerViewHolder>() {

    class BannerViewHolder(private val binding: ItemTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: JsoupItemBean) {
            binding.textview.text = bean.title
            ImageLoader.loadImage(binding.imageview, bean.imgurl, 0)
            // The listener is set again on each bind and replaces the old one, so a recycled tile
            // opens the bean it now shows.
            binding.root.setOnClickListener {
                val intent = Intent(itemView.context, ListActivity::class.java)
                intent.putExtra("url", bean.linkUrl)
                intent.putExtra("title", bean.title)
                itemView.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // The position comes from RecyclerView and stays in range while getItemCount matches the
        // current list size.
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
