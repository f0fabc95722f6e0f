/*
 * greenDAO session built over one Database. For each of the five entity DAOs it clones the shared
 * DaoConfig, sets up that clone's identity scope and builds the DAO on it. It then registers the
 * DAO under its entity class, so the session's generic insert, load and query calls reach the
 * right table. clear() empties every clone's identity scope, and the getters hand out the same DAO
 * instances.
 */
package com.pelvebex.wsyt.app.db.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.pelvebex.wsyt.mvp.model.entity.BrowseRecordEntity;
import com.pelvebex.wsyt.mvp.model.entity.CollectRecordEntity;
import com.pelvebex.wsyt.mvp.model.entity.FollowerEntity;
import com.pelvebex.wsyt.mvp.model.entity.ForwardRecordEntity;
import com.pelvebex.wsyt.mvp.model.entity.LaunchScreenEntity;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones, so each session owns its own entity cache.
     */
    private final DaoConfig browseRecordEntityDaoConfig;
    private final DaoConfig collectRecordEntityDaoConfig;
    private final DaoConfig followerEntityDaoConfig;
    private final DaoConfig forwardRecordEntityDaoConfig;
    private final DaoConfig launchScreenEntityDaoConfig;

    /**
     * Created once in the constructor and shared by every caller of the getters.
     */
    private final BrowseRecordEntityDao browseRecordEntityDao;
    private final CollectRecordEntityDao collectRecordEntityDao;
    private final FollowerEntityDao followerEntityDao;
    private final ForwardRecordEntityDao forwardRecordEntityDao;
    private final LaunchScreenEntityDao launchScreenEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps db; every DAO here reads and writes through it.
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map. A map without this DAO class makes get return null, and clone() then throws.
        browseRecordEntityDaoConfig = daoConfigMap.get(BrowseRecordEntityDao.class).clone();
        // The type given to the session decides whether loaded entities are cached by key in this
        // config.
        browseRecordEntityDaoConfig.initIdentityScope(type);

        collectRecordEntityDaoConfig = daoConfigMap.get(CollectRecordEntityDao.class).clone();
        collectRecordEntityDaoConfig.initIdentityScope(type);

        followerEntityDaoConfig = daoConfigMap.get(FollowerEntityDao.class).clone();
        followerEntityDaoConfig.initIdentityScope(type);

        forwardRecordEntityDaoConfig = daoConfigMap.get(ForwardRecordEntityDao.class).clone();
        forwardRecordEntityDaoConfig.initIdentityScope(type);

        launchScreenEntityDaoConfig = daoConfigMap.get(LaunchScreenEntityDao.class).clone();
        launchScreenEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope.
        browseRecordEntityDao = new BrowseRecordEntityDao(browseRecordEntityDaoConfig, this);
        collectRecordEntityDao = new CollectRecordEntityDao(collectRecordEntityDaoConfig, this);
        followerEntityDao = new FollowerEntityDao(followerEntityDaoConfig, this);
        forwardRecordEntityDao = new ForwardRecordEntityDao(forwardRecordEntityDaoConfig, this);
        launchScreenEntityDao = new LaunchScreenEntityDao(launchScreenEntityDaoConfig, this);

        // Maps the entity class to its DAO, so the session's generic methods find it from an
        // entity instance.
        registerDao(BrowseRecordEntity.class, browseRecordEntityDao);
        registerDao(CollectRecordEntity.class, collectRecordEntityDao);
        registerDao(FollowerEntity.class, followerEntityDao);
        registerDao(ForwardRecordEntity.class, forwardRecordEntityDao);
        registerDao(LaunchScreenEntity.class, launchScreenEntityDao);
    }
    
    /**
     * Drops the cached entities, so later loads read from the database again. Entity objects
     * already handed out are not changed.
     */
    public void clear() {
        browseRecordEntityDaoConfig.clearIdentityScope();
        collectRecordEntityDaoConfig.clearIdentityScope();
        followerEntityDaoConfig.clearIdentityScope();
        forwardRecordEntityDaoConfig.clearIdentityScope();
        launchScreenEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor; every call gives the same object.
     */
    public BrowseRecordEntityDao getBrowseRecordEntityDao() {
        return browseRecordEntityDao;
    }

    public CollectRecordEntityDao getCollectRecordEntityDao() {
        return collectRecordEntityDao;
    }

    public FollowerEntityDao getFollowerEntityDao() {
        return followerEntityDao;
    }

    public ForwardRecordEntityDao getForwardRecordEntityDao() {
        return forwardRecordEntityDao;
    }

    public LaunchScreenEntityDao getLaunchScreenEntityDao() {
        return launchScreenEntityDao;
    }

}
