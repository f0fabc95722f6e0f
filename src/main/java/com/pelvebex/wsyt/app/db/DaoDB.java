package com.pelvebex.wsyt.app.db;

import com.base.common.base.BaseApplication;
import com.base.common.util.LoggerUtils;
import com.pelvebex.wsyt.app.db.gen.DaoMaster;
import com.pelvebex.wsyt.app.db.gen.DaoSession;
import com.pelvebex.wsyt.mvp.model.entity.BaseStaticDataEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class DaoDB {

    private static final String dbName = "wsyt_common_static_data.db";


    private static volatile DaoDB instance;
    private DaoMaster sDaoMaster;
    private DaoSession daoSession;
    private DaoMaster.DevOpenHelper sHelper;

    private DaoDB() {
        sHelper = new DaoMaster.DevOpenHelper(BaseApplication.getContext(), dbName);
        //创建可写数据库
        sDaoMaster = new DaoMaster(sHelper.getWritableDb());
        daoSession = sDaoMaster.newSession();
    }

    public static DaoDB getInstance() {
        if (null == instance) {
            synchronized (DaoDB.class) {
                if (null == instance) {
                    instance = new DaoDB();
                }
            }
        }
        return instance;
    }

    public static void close() {
        DaoDB instance = DaoDB.instance;
        if (null == instance) {
            return;
        }
        synchronized (DaoDB.class) {
            DaoDB.instance = null;
        }
        try {
            instance.daoSession.clear();
            instance.daoSession = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            instance.sHelper.close();
            instance.sHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        instance.sDaoMaster = null;
    }


    public static void dropDatabase() {
        DaoDB instance = DaoDB.getInstance();
        try {
            instance.daoSession.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoggerUtils.e("dropAllTables------------------------------>dropDatabase");
        DaoMaster.dropAllTables(instance.daoSession.getDatabase(), true);
        DaoMaster.createAllTables(instance.daoSession.getDatabase(), false);
    }

    public DaoSession getDaoSession() {

        return daoSession;
    }


    /**
     * 插入
     *
     * @param beans
     * @param tDao
     * @param <T>
     * @param <K>
     */

    public static <T extends BaseStaticDataEntity, K> List<T> insertListToDao(List<T> beans, AbstractDao<T, K> tDao) {
        try {
            tDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tDao.insertOrReplaceInTx(beans);
        return beans;
    }


    /**
     * 删除
     *
     * @param bean
     * @param tDao
     * @param <T>
     * @param <K>
     */
    public static <T extends BaseStaticDataEntity, K> void deleteToDao(T bean, AbstractDao<T, K> tDao) {
        tDao.delete(bean);
    }

    /**
     * 插入对象
     *
     * @param bean
     * @param tDao
     * @param <T>
     * @param <K>
     */
    public static <T extends BaseStaticDataEntity, K> void insertToDao(T bean, AbstractDao<T, K> tDao) {
        tDao.insertOrReplace(bean);
    }


    /**
     * 查询
     *
     * @param tDao
     * @param <T>
     * @param <K>
     */
    public static <T extends BaseStaticDataEntity, K> Observable<List<T>> queryDaoToList(AbstractDao<T, K> tDao) {
        return Observable.just("").subscribeOn(Schedulers.io()).map(v -> {
            List<T> list = tDao.queryBuilder().list();
            if (null == list) {
                list = new ArrayList<>();
            }
            return list;
        });

    }

    public static <T extends BaseStaticDataEntity, K> Observable<List<T>> queryDaoToList(AbstractDao<T, K> tDao, final WhereCondition whereCondition, WhereCondition... val) {
        return Observable.just("").subscribeOn(Schedulers.io()).map(v -> {
            List<T> list = tDao.queryBuilder().where(whereCondition, val).list();
            if (null == list) {
                list = new ArrayList<>();
            }
            return list;
        });
    }


    /**
     * 根据条件查询单个对象
     *
     * @param tdao
     * @param where1
     * @param otherWhere
     * @param <T>
     * @param <K>
     */
    public static <T extends BaseStaticDataEntity, K> T queryDaoToOne(AbstractDao<T, K> tdao, final WhereCondition where1, WhereCondition... otherWhere) {
        return tdao.queryBuilder().where(where1, otherWhere).limit(1).unique();
    }

    /**
     * 判断具体数值是否存在
     *
     * @param tdao
     * @param props
     * @param queryData
     */
    public static <T extends BaseStaticDataEntity, K> Observable<List<T>> queryDaoBySpecProperty(final AbstractDao<T, K> tdao, final Property props, final String queryData) {
        return Observable.just("").map(new Function<String, List<T>>() {
            @Override
            public List<T> apply(String s) {
                if (null != queryData) {
                    return tdao.queryBuilder().where(props.eq(queryData)).limit(1).list();
                } else {
                    return tdao.queryBuilder().where(props.isNull()).limit(1).list();
                }
            }
        });

    }

}
