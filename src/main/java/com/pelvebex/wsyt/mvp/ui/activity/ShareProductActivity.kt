package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BSchedulers
import com.base.common.base.BaseActivity
import com.base.common.mvp.SimpleObserver
import com.base.common.util.GsonUtils
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.constant.AppConstant
import com.pelvebex.wsyt.app.utils.ConvertUtils
import com.pelvebex.wsyt.app.utils.DownloadFileUtils
import com.pelvebex.wsyt.app.utils.MobShareUtils
import com.pelvebex.wsyt.mvp.model.kt.RecordModel
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.presenter.EmptyPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.SharePictureAdapter
import java.io.File

/**
 * 分享单个商品：文字 + 图片（长按拖动排序，最多 SHARE_PIC_NUM 张）到朋友圈
 */
class ShareProductActivity : BaseActivity<EmptyPresenter>() {

    private var product: ProductInfoVO? = null

    private val pictureAdapter = SharePictureAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.pictureRecyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.pictureRecyclerView).adapter = pictureAdapter
        // Dragging reorders the adapter's data, which is also the order the pictures are shared in.
        pictureAdapter.draggableModule.isDragEnabled = true
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tvShare).setOnClickListener { share() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        product = GsonUtils.parseObject(intent.getStringExtra(AppConstant.INTENT_PRODUCT_INFO), ProductInfoVO::class.java)
        val product = product ?: return
        findViewById<TextView>(R.id.tvProductText).text = product.title
        pictureAdapter.setList(product.imgsSrc.orEmpty().take(AppConstant.Constant.SHARE_PIC_NUM))
        // 浏览记录: there is no browse converter for ProductInfoVO, so go through the forward
        // entity and GoodsVO converters.
        RecordModel.saveBrowseRecord(ConvertUtils.convertBrowse(ConvertUtils.convert2Goods(ConvertUtils.convertForward(product))))
    }

    private fun share() {
        val product = product ?: return
        // 转发记录
        RecordModel.saveForwardRecord(ConvertUtils.convertForward(product))
        val text = product.title.orEmpty()
        if (pictureAdapter.data.isEmpty()) {
            MobShareUtils.shareText(text)
            return
        }
        showLoading()
        DownloadFileUtils.getPicturesFile(this, pictureAdapter.data).compose(BSchedulers.io2main())
            .doFinally { hideLoading() }
            .subscribe(object : SimpleObserver<Array<File>>() {
                override fun onNext(t: Array<File>) {
                    MobShareUtils.shareToTimeline(this@ShareProductActivity, text, t)
                }
            })
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_product
    }
}
