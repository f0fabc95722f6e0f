/*
 * Lists a shop's products in pages, lets the user tick some, and shares the ticked ones one at a
 * time. The user arrives as JSON in the "user" intent extra. Its shop ID and short URL go to the
 * presenter with a timestamp cursor, and the presenter answers through setProductInfo. A cursor of
 * zero means a fresh first page that replaces the list; any other value is the last loaded item's
 * timestamp, and that page is appended. Sharing works as a queue: shareContinue pops the first
 * selected product, and onResume calls it again when the user comes back from the share, until
 * nothing is selected.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BSchedulers
import com.base.common.base.BaseActivity
import com.base.common.mvp.SimpleObserver
import com.base.common.util.CollectionUtil
import com.base.common.util.GsonUtils
import com.sch.share.constant.Constants
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.CommonToast
import com.pelvebex.wsyt.app.utils.DownloadFileUtils
import com.pelvebex.wsyt.app.utils.MobShareUtils
import com.pelvebex.wsyt.app.utils.ProductUtils
import com.pelvebex.wsyt.mvp.contract.BatchShareContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.BatchSharePresenter
import com.pelvebex.wsyt.mvp.ui.adapter.ProductBatchShareAdapter
import com.pelvebex.wsyt.mvp.view.TitleBarLayout
import java.io.File

class BatchShareActivity : BaseActivity<BatchSharePresenter>(), BatchShareContract.View{

    /**
     * Null until initData parses the extra; while it is null, the shop ID and short URL reach the
     * presenter as null.
     */
    private var user : UserVO? = null

    private val shareAdapter = ProductBatchShareAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.productRecyclerView).adapter = shareAdapter
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            refresh()
        }
    }

    private fun refresh(){
        // Zero tells setProductInfo to replace the list rather than append to it.
        timeStamp = 0
        mPresenter.getProducts(user?.shopID,user?.shortUrl,timeStamp)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tvShareProduct).setOnClickListener {
            if (shareAdapter.selectProduct.isEmpty()){
                CommonToast.showToast(R.string.text_share_empty_tips)
                return@setOnClickListener
            }
            // Starts the queue with the first product; onResume sends the rest.
            shareContinue()
        }

        shareAdapter.loadMoreModule.isAutoLoadMore = true
        // A first page too short to fill the screen then does not trigger another load by itself.
        shareAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        shareAdapter.loadMoreModule.setOnLoadMoreListener {
            // The next page's cursor is the timestamp of the last item shown.
            val lastProductVO = shareAdapter.getItem(shareAdapter.data.size-1)
            timeStamp = lastProductVO.timeStamp
            mPresenter.getProducts(user?.shopID,user?.shortUrl,timeStamp)
        }

        shareAdapter.addChildClickViewIds( R.id.cbSelect)
        shareAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id== R.id.cbSelect){
                val productInfoVO = shareAdapter.getItem(position)
                shareAdapter.clickItem(productInfoVO)
                // Redraws the rows so their checkboxes match the selection, then updates the
                // counter.
                shareAdapter.notifyDataSetChanged()
                setText()
            }
        }

        findViewById<CheckBox>(R.id.cbSelectAll).setOnClickListener {
            // Selects or clears every loaded item to match the box's new checked state.
            shareAdapter.clickAll(findViewById<CheckBox>(R.id.cbSelectAll).isChecked)
            setText()
            shareAdapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tvCollect).setOnClickListener {
            mPresenter.saveCollectRecord(shareAdapter.selectProduct)
        }

    }

    private fun setText(){
        val selectCount = shareAdapter.selectProduct.size
        val total = shareAdapter.data.size
        findViewById<TextView>(R.id.tvSelectNum).text = "$selectCount/$total"
        // Shows the selected count over the loaded count, e.g. 3/10, and ticks select-all only
        // when the two match, as in 10/10.
        findViewById<CheckBox>(R.id.cbSelectAll).isChecked = selectCount==total
    }

    /**
     * Paging cursor shared by refresh, the load-more listener and setProductInfo.
     */
    private var timeStamp : Long = 0
    override fun initData(savedInstanceState: Bundle?) {
        user = GsonUtils.parseObject(intent.getStringExtra("user"), UserVO::class.java)
        findViewById<TitleBarLayout>(R.id.titleBar).title = user?.nickName
        refresh()
    }

    override fun createPresenter(): BatchSharePresenter {
        return BatchSharePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_batch_share
    }

    override fun setProductInfo(productInfos: List<ProductInfoVO>) {
        // Each item gets its view type from ProductUtils before the adapter binds it.
        productInfos.forEach { it.setItemType(ProductUtils.getItemType(it)) }

        if (timeStamp ==0L){
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            shareAdapter.setList(productInfos)
            shareAdapter.loadMoreModule.isEnableLoadMore = true
        }else{
           shareAdapter.addData(productInfos)
        }
        setText()
        // An empty page is the end of the shop's products.
        if (productInfos.isEmpty()) shareAdapter.loadMoreModule.loadMoreEnd()
        else shareAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun onResume() {
        super.onResume()
        // On return from an external share, this sends the next queued product; with an empty
        // queue it only resets the flag and the UI.
        shareContinue()
    }

    private fun shareContinue(){
        if (CollectionUtil.isEmpty(shareAdapter.selectProduct)){
            Constants.isShareing = false
            setText()
            shareAdapter.notifyDataSetChanged()
            hideLoading()
            return
        }
        showLoading()
        // Removing the item also shrinks the selection, so the counter falls as products are sent.
        val productInfoVO = shareAdapter.selectProduct.removeAt(0)
        if (productInfoVO.imgs.isNullOrEmpty()){
            MobShareUtils.shareText(productInfoVO.title)
            hideLoading()
        }else{
            // The pictures are fetched on an IO thread, and the resulting file array is then
            // shared to the timeline on the main thread.
            DownloadFileUtils.getPicturesFile(getActivity(),productInfoVO.imgsSrc).compose(BSchedulers.io2main()).subscribe(object : SimpleObserver<Array<File>>(){
                override fun onNext(t: Array<File>) {
                    MobShareUtils.shareToTimeline(getActivity(),productInfoVO.title,t)
                }
            })
        }

    }
}
