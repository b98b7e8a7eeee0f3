/*
 * Binds each MusicDetailData row to item_ring, sending row taps to clickDetail and play-icon taps
 * to clickPlay and then playOrToggle. Its play and pause callbacks clear every item's isPlaying
 * flag, so after a play only the tapped item is marked, and then rebind the whole list.
 */
package com.draleto.ziyi.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draleto.ziyi.R
import com.draleto.ziyi.databinding.ItemRingBinding
import com.draleto.ziyi.jy.ext.isShow
import com.draleto.ziyi.jy.ext.onClick
import com.draleto.ziyi.model.MusicDetailData

class RingAdapter @JvmOverloads constructor(var isShowPlay: Boolean = true) :
    BaseQuickAdapter<MusicDetailData, BaseViewHolder>(R.layout.item_ring) {

    var clickDetail: ((MusicDetailData) -> Unit)? = null
    var clickPlay: (() -> Unit) = {}
    override fun convert(holder: BaseViewHolder, item: MusicDetailData) {
        DataBindingUtil.bind<ItemRingBinding>(holder.itemView)?.let {
            it.item = item
            it.executePendingBindings()
            // isShowPlay is read at bind time, so changing it only affects rows bound afterwards.
            it.ivPlay.isShow(isShowPlay)
            it.itemView.onClick {
                clickDetail?.let {
                    it(item)
                }
            }
            it.ivPlay.setOnClickListener {
                // clickPlay runs before playback is requested, whatever the outcome of the toggle.
                clickPlay()
                playOrToggle(context, item, { playSuccess(item) }, { pauseSuccess(item) })
            }
        }

    }

    private fun playSuccess(item: MusicDetailData) {
        data.forEach {
            it.isPlaying = false
        }
        item.isPlaying = true
        notifyDataSetChanged()
    }

    private fun pauseSuccess(item: MusicDetailData) {
        data.forEach {
            it.isPlaying = false
        }
        notifyDataSetChanged()
    }


}
