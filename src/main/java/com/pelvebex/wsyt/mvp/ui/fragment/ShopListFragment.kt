/*
 * Shows a shop's products in one of three layouts chosen by the integer type passed in the
 * arguments: 0 is a vertical list, 1 a two-column video grid and 2 a three-column picture grid.
 * The factory packs type, shopId and shortUrl into a Bundle that initView reads back.
 * initKotlinView then builds only the adapter for that type, wires its click handlers and a
 * load-more module that asks the presenter for the next page. The presenter's results arrive
 * through setShopList or setPicture, which replace or append data depending on whether timeStamp
 * is still 0, then advance timeStamp as the paging cursor.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.common.base.BaseFragment
import com.base.common.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.GlideEngine
import com.pelvebex.wsyt.app.constant.GoodsItemType
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.app.utils.CommonToast
import com.pelvebex.wsyt.app.utils.CommonUtils
import com.pelvebex.wsyt.app.utils.ProductUtils
import com.pelvebex.wsyt.mvp.contract.ShopListContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.presenter.ShopListPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.ShopListAdapter
import com.pelvebex.wsyt.mvp.ui.adapter.ShopListPictureAdapter
import com.pelvebex.wsyt.mvp.ui.adapter.ShopListVideoAdapter

class ShopListFragment : BaseFragment<ShopListPresenter>(), ShopListContract.View {

    /**
    1 表示视频营销 0 图文营销
     * */
    private var type = 0
    private var shopId: String? = null
    private var shortUrl: String? = null
    /**
     * Paging cursor sent with every getShopList call; 0 means no page has arrived yet, so the next
     * result replaces the adapter data instead of appending to it.
     */
    private var timeStamp: Long = 0
    /**
     * initKotlinView creates only the adapter matching type; the other two stay null, and the
     * shared callbacks below rely on that to pick their target.
     */
    private  var shopListAdapter:ShopListAdapter? = null
    private var videoAdapter: ShopListVideoAdapter? = null
    private var pictureAdapter: ShopListPictureAdapter? = null

    companion object {
        /**
         * The Bundle keys written here must match the ones initView reads.
         */
        @JvmStatic
        fun getShopListFragment(shopId: String?, shortUrl: String?, type: Int): ShopListFragment {

            val fragment = ShopListFragment()
            val bundle = Bundle()
            bundle.putInt("shopType", type)
            bundle.putString("shopId", shopId)
            bundle.putString("shortUrl", shortUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(rootView: View) {
        // Requires arguments, so a fragment not built through getShopListFragment fails here; a
        // missing shopType reads as 0.
        type = arguments!!.getInt("shopType")
        shopId = arguments!!.getString("shopId")
        shortUrl = arguments!!.getString("shortUrl")
    }
    override fun initKotlinView(rootView: View) {
        // Stays null when type is not 0, 1 or 2, in which case no adapter is attached and the
        // load-more setup below does nothing.
        var module :BaseLoadMoreModule? = null
        when(type){
            0 ->{
                shopListAdapter = ShopListAdapter()
                val layoutManager = LinearLayoutManager(activity)
                // view!! requires the fragment's view to exist already when this runs.
                view!!.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
                view!!.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = shopListAdapter
                // Only these views fire onItemChildClick; taps elsewhere in a row go to
                // onItemClick.
                shopListAdapter?.addChildClickViewIds(R.id.tvShare,R.id.ivPicture,R.id.ivPicture2,R.id.ivPicture3)
                shopListAdapter?.setOnItemClickListener(object :OnItemClickListener{
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // Text-only rows copy the title to the clipboard and show a confirmation
                        // toast; every other row type opens its media.
                        if(shopListAdapter != null && shopListAdapter!!.getItemViewType(position) == GoodsItemType.GOODS_TEXT){
                            CommonUtils.copyText(activity, shopListAdapter?.getItem(position)?.title)
                            CommonToast.showToast("文字已复制")
                        }else{
                            showPicture(position,view)
                        }
                    }
                })
                module = shopListAdapter?.loadMoreModule
                shopListAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener{
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        when(view.id){
                            R.id.ivPicture,R.id.ivPicture2,R.id.ivPicture3 ->{
                                showPicture(position,view)
                            }
                            R.id.tvShare ->{
                                // Hands the whole row's product to the share screen.
                                val productInfoVO = shopListAdapter!!.getItem(position)
                                ActivityUtils.startShareProduct(activity,productInfoVO)
                            }
                        }
                    }
                })

            }
            1 ->{
                videoAdapter = ShopListVideoAdapter()
                // Two columns for video tiles, against three for the picture grid below.
                val layoutManager = GridLayoutManager(activity, 2)
                view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = layoutManager
                view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = videoAdapter
                videoAdapter!!.setOnItemClickListener(object : OnItemClickListener{
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        showPicture(position,view)
                    }

                })
                module = videoAdapter?.loadMoreModule
            }

            2 ->{
                pictureAdapter = ShopListPictureAdapter()
                val layoutManager = GridLayoutManager(activity, 3)
                view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
                view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = pictureAdapter
                pictureAdapter?.setOnItemClickListener(object : OnItemClickListener{
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        showPicture(position,view)
                    }

                })
                module = pictureAdapter?.loadMoreModule
            }

        }

        // Load-more fires automatically near the end of the list, but not when the first page does
        // not fill the screen.
        module?.isAutoLoadMore = true
        module?.isEnableLoadMoreIfNotFullPage = false
        module?.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                // Same request as initData, but with the cursor left by the last page, so each
                // call fetches the page after it.
                mPresenter?.getShopList(shopId,shortUrl,timeStamp,type)
            }
        })

    }
    private fun showPicture(position: Int,view: View){
        // For videos, only URLs ending in "mp4" are played; any other item does nothing.
        when(type){
            1 ->{
                val item = videoAdapter?.getItem(position)
                if(StringUtils.isNotEmpty(item?.videoUrl) && item?.videoUrl!!.endsWith("mp4")) PictureSelector.create(this).externalPictureVideo(item.videoUrl)
                else return
            }
            2 ->{
                showGridPicture(position,view)
            }
            0 ->{
                showListPicture(position,view)
            }
        }
    }

    private fun showGridPicture(position: Int,view: View) {
        // Whichever adapter exists wins, since only one is created per fragment.
        var datas :List<ProductInfoVO>? = null
        if(videoAdapter != null)datas = videoAdapter!!.data
        if(pictureAdapter != null)datas = pictureAdapter!!.data
        if(shopListAdapter != null)datas = shopListAdapter!!.data
        val selectList: MutableList<LocalMedia> = ArrayList()
        var start = 0

        // Example: items [video, imgs(a,b), imgs(c)] flatten to [video, a, b, c]; tapping position
        // 2 gives start 3, and a position past the end leaves start at 0.
        for((p, i) in datas!!.withIndex()){
            // the tapped cell's first entry
            if(p == position) start = selectList.size
            // A video item adds a single entry and its imgs are skipped.
            if(StringUtils.isNotEmpty(i.videoUrl)){
                val media = LocalMedia()
                media.path = i.videoUrl
                media.mimeType = "video/mp4"
                selectList.add(media)
                continue
            }
            i.imgs.forEach { img ->
                val media = LocalMedia()
                media.path = img
                selectList.add(media)
            }
        }
        // Opens the preview on the flattened list at the tapped item's first entry.
        ActivityUtils.startPicture(this,selectList,start)
    }

    private fun showListPicture(position: Int,view: View) {
        val item = shopListAdapter!!.getItem(position)
        // A row with an mp4 video plays it instead of opening the picture preview.
        if(StringUtils.isNotEmpty(item.videoUrl) && item.videoUrl.endsWith("mp4")){
            PictureSelector.create(this).externalPictureVideo(item.videoUrl)
            return
        }
        var index = 0
        // Tapping the second or third picture starts the preview there; a whole-row tap comes in
        // with the row view, so index stays 0.
        when(view.id){
            R.id.ivPicture ->{
                index = 0
            }
            R.id.ivPicture2 ->{
                index = 1
            }
            R.id.ivPicture3 ->{
                index = 2
            }
        }
        // A single-picture row also shows the pictures of the products grouped into it.
        val imgs = ProductUtils.rowProducts(item).flatMap { it.imgs }
        val selectList : MutableList<LocalMedia> = ArrayList()
        imgs.forEach {
            val media = LocalMedia()
            media.path = it
            selectList.add(media)
        }
        // The preview uses Glide for loading and starts at index, which can point past the list
        // when the row has fewer pictures than the tapped slot suggests.
        PictureSelector.create(this)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(index, selectList)
    }



    override fun initData() {
        // First request, sent with timeStamp 0.
        mPresenter?.getShopList(shopId,shortUrl,timeStamp,type)
    }

    override fun createPresenter(): ShopListPresenter? {
        return ShopListPresenter(this)
    }

    override fun setShopList(shopList: MutableList<ProductInfoVO>) {
        // An empty page is the end of the list; the cursor stays.
        if (shopList.isEmpty()) {
            // Both calls are null-safe, so only the adapter this fragment created is affected.
            videoAdapter?.loadMoreModule?.loadMoreEnd()
            shopListAdapter?.loadMoreModule?.loadMoreEnd()
            return
        }
        videoAdapter?.loadMoreModule?.loadMoreComplete()
        shopListAdapter?.loadMoreModule?.loadMoreComplete()
        if(type == 1 ){
            // A cursor of 0 means this is the first page, so it replaces the list; later pages are
            // appended.
            if(timeStamp == 0L)videoAdapter?.setList(shopList)
            else videoAdapter?.addData(shopList)
            // Cursor becomes the timeStamp of the last item now in the adapter, which must be
            // non-null.
            timeStamp = videoAdapter?.data?.get(videoAdapter?.data!!.lastIndex)?.timeStamp!!
            return
        }
        // ShopListAdapter's own methods receive the page: setNewDatas for the first page,
        // refreshData for later ones.
        if(timeStamp == 0L)shopListAdapter?.setNewDatas(shopList)
        else shopListAdapter?.refreshData(shopList)
        // The page's last product, not the last row: it may be grouped into an earlier row.
        timeStamp = shopList[shopList.lastIndex].timeStamp!!

    }

    /**
     * Picture-grid counterpart of setShopList, touching only pictureAdapter.
     */
    override fun setPicture(pictures: MutableList<ProductInfoVO>) {
        if (pictures.isEmpty()) {
            pictureAdapter?.loadMoreModule?.loadMoreEnd()
            return
        }
        pictureAdapter?.loadMoreModule?.loadMoreComplete()
        // Same first-page test: cursor 0 replaces the data, otherwise the page is appended.
        if(timeStamp == 0L)pictureAdapter?.setList(pictures)
        else pictureAdapter?.addData(pictures)
        // Example: a page whose last item has timeStamp T makes the next load-more request pass T.
        timeStamp = pictureAdapter?.data?.get(pictureAdapter?.data!!.lastIndex)?.timeStamp!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_list
    }

}
