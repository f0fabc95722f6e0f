/*
 * Serves the current user's collected, browsed and forwarded products from three local DAO tables,
 * one per record type. Each read filters its table by DataUtils.userObjectId as read at call time,
 * then converts every matching entity to a ProductInfoVO through ConvertUtils.convert2Product.
 * getRecordByType picks one read by the RECORD_TYPE constants, and the save methods write entities
 * straight to the matching table.
 */
package com.pelvebex.wsyt.mvp.model.kt

import com.pelvebex.wsyt.app.db.DaoDB
import com.pelvebex.wsyt.app.db.gen.BrowseRecordEntityDao
import com.pelvebex.wsyt.app.db.gen.CollectRecordEntityDao
import com.pelvebex.wsyt.app.db.gen.ForwardRecordEntityDao
import com.pelvebex.wsyt.app.utils.ConvertUtils
import com.pelvebex.wsyt.app.utils.DataUtils
import com.pelvebex.wsyt.mvp.model.entity.BrowseRecordEntity
import com.pelvebex.wsyt.mvp.model.entity.CollectRecordEntity
import com.pelvebex.wsyt.mvp.model.entity.ForwardRecordEntity
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import io.reactivex.Observable

/**
 * The three DAO fields are taken from the DaoDB session once, when this object is first touched,
 * so DaoDB must be ready before any member here is used.
 */
object RecordModel {
    const val RECORD_TYPE_COLLECT = 1
    const val RECORD_TYPE_FORWARD = 2
    const val RECORD_TYPE_BROWSE = 3
    private val collectRecordEntityDao = DaoDB.getInstance().daoSession.collectRecordEntityDao
    private val browseRecordEntityDao = DaoDB.getInstance().daoSession.browseRecordEntityDao
    private val forwardRecordEntityDao = DaoDB.getInstance().daoSession.forwardRecordEntityDao
    fun getCollectProducts(): Observable<MutableList<ProductInfoVO>> {
        // Only rows whose UserObjectId equals the current user's id are returned; other users'
        // records stay in the table but are skipped.
        var query = DaoDB.queryDaoToList(collectRecordEntityDao, CollectRecordEntityDao.Properties.UserObjectId.eq(DataUtils.userObjectId))
        return query.map {
            var products = mutableListOf<ProductInfoVO>()
            // Entities are converted in query order, so products keeps the result's order and
            // size; an empty result gives an empty list.
            it.map {
                products.add(ConvertUtils.convert2Product(it))
            }
            products
        }
    }

    fun saveCollectRecord(collectRecord: CollectRecordEntity) {
        DaoDB.insertToDao(collectRecord, collectRecordEntityDao)
    }

    fun saveCollectRecords(collectRecords: List<CollectRecordEntity>) {
        DaoDB.insertListToDao(collectRecords, collectRecordEntityDao)
    }

    fun getBrowseProducts(): Observable<MutableList<ProductInfoVO>> {
        var query = DaoDB.queryDaoToList(browseRecordEntityDao, BrowseRecordEntityDao.Properties.UserObjectId.eq(DataUtils.userObjectId))
        return query.map {
            var products = mutableListOf<ProductInfoVO>()
            it.map {
                products.add(ConvertUtils.convert2Product(it))
            }
            products
        }
    }

    fun saveBrowseRecord(browseRecord: BrowseRecordEntity) {
        DaoDB.insertToDao(browseRecord, browseRecordEntityDao)
    }

    fun getForwardProducts(): Observable<MutableList<ProductInfoVO>> {
        var query = DaoDB.queryDaoToList(forwardRecordEntityDao, ForwardRecordEntityDao.Properties.UserObjectId.eq(DataUtils.userObjectId))
        return query.map {
            var products = mutableListOf<ProductInfoVO>()
            it.map {
                products.add(ConvertUtils.convert2Product(it))
            }
            products
        }
    }

    /**
     * Maps 1 to collections, 2 to forwards and 3 to browse history; any other value, such as 0,
     * throws when this is called rather than through the returned Observable.
     */
    fun getRecordByType(type: Int): Observable<MutableList<ProductInfoVO>> {
        return when (type) {
            RECORD_TYPE_BROWSE -> {
                getBrowseProducts()
            }
            RECORD_TYPE_FORWARD -> {
                getForwardProducts()
            }
            RECORD_TYPE_COLLECT -> {
                getCollectProducts()
            }
            else -> throw NullPointerException("unKnow record type")
        }
    }

    fun saveForwardRecord(forwardRecord: ForwardRecordEntity) {
        DaoDB.insertToDao(forwardRecord, forwardRecordEntityDao)
    }


}
