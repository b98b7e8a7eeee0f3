/*
 * Lists the songs stored locally through LitePal in a RingAdapter-backed RecyclerView and shows a
 * native ad in the layout. Tapping an item's detail opens PlayDetailActivity with that item
 * serialized to JSON, while tapping play only shows an interstitial ad. Play and pause events
 * posted under PlayDetailVM keys update each item's isPlaying flag and redraw the list. initData
 * sets up the list before loading the native ad, and onDestroy releases that ad.
 */
package com.draleto.ziyi.fragment

import android.os.Bundle
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draleto.ziyi.R
import com.draleto.ziyi.adapter.RingAdapter
import com.draleto.ziyi.activity.PlayDetailActivity
import com.draleto.ziyi.databinding.FragmentHomeBinding
import com.draleto.ziyi.jy.base.BaseFragment
import com.draleto.ziyi.jy.base.BaseViewModel
import com.draleto.ziyi.jy.ext.observeEvent
import com.draleto.ziyi.jy.ext.onClick
import com.draleto.ziyi.model.MusicDetailData
import com.draleto.ziyi.util.NewAdJyUtils
import com.draleto.ziyi.vm.PlayDetailVM
import com.google.gson.Gson
import com.calbevik.common.ad.util.NativeAdUtil
import org.litepal.LitePal

class HomeFragment : BaseFragment<FragmentHomeBinding, BaseViewModel>() {
    override fun getLayoutIds(): Int {
        return R.layout.fragment_home
    }

    override fun initVB() {
    }

    private lateinit var mViewModel: BaseViewModel
    override fun getMViewModel(): BaseViewModel {
        return mViewModel
    }

    val mAdapter by lazy {
        RingAdapter().apply {
            // Passes the tapped item to PlayDetailActivity as a Gson JSON string under RING_DATA,
            // so the receiving screen must parse it back into the same type.
            clickDetail = {
                val context = requireActivity()
                val intent = Intent(context, PlayDetailActivity::class.java)
                intent.putExtra(
                    PlayDetailActivity.RING_DATA,
                    Gson().toJson(it)
                )
                context.startActivity(intent)
            }
            // A play tap here only shows an interstitial; playback state reaches this list through
            // the events observed below.
            clickPlay = {
                NewAdJyUtils.showInsert(requireActivity())
            }
        }
    }

    /**
     * Created lazily on first use in initData and kept as a field so onDestroy releases the same
     * ad instance.
     */
    val nativeAdUtil by lazy { NativeAdUtil() }

    override fun initData(savedInstanceState: Bundle?) {
        initClick()
        initRv()
        NewAdJyUtils.showNative(mBinding.nativeAdView, nativeAdUtil, requireActivity())
    }

    private fun initClick() {
        mBinding.ivHistory.onClick {

        }
    }

    private fun initRv() {
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.adapter = mAdapter
        mAdapter.animationEnable = true
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        // Loads every stored MusicDetailData row on the main thread; an empty table simply gives
        // an empty list.
        val songs = LitePal.findAll<MusicDetailData>()
        mAdapter.setList(songs)
    }

    override fun observeLiveEventBus() {
        observeEvent<String>(PlayDetailVM.PLAY_SUCCESS) {
            // Mark only the item whose mp3 url is now playing
            for (data in mAdapter.data) {
                // Clearing first unmarks the previously playing item; if two items share the same
                // url, both end up marked.
                data.isPlaying = false
                if (data.mp3Url == it) {
                    data.isPlaying = true
                }
            }
            // Flags are changed in place on the adapter's own objects, so a full refresh is needed
            // for rows to redraw.
            mAdapter.notifyDataSetChanged()
        }
        // A pause clears every flag, whichever url was paused.
        observeEvent<String>(PlayDetailVM.PAUSE_SUCCESS) {
            for (data in mAdapter.data) {
                data.isPlaying = false
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAdUtil.destroyAd()
    }
}
