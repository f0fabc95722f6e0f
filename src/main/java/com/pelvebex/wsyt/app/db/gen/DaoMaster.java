/*
 * Sets up the greenDAO database for schema version 4, covering five DAO classes whose tables are
 * created and dropped together. OpenHelper creates every table when the database is new, and
 * DevOpenHelper handles a version change by dropping and recreating them all. A DaoMaster built on
 * the open database registers each DAO's config, so newSession can hand those configs to a
 * DaoSession.
 */
package com.pelvebex.wsyt.app.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers and to AbstractDaoMaster; raising it sends an existing database
     * through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created one DAO at a time in this order; with ifNotExists false, a table that
        // already exists makes the call fail at that step.
        BrowseRecordEntityDao.createTable(db, ifNotExists);
        CollectRecordEntityDao.createTable(db, ifNotExists);
        FollowerEntityDao.createTable(db, ifNotExists);
        ForwardRecordEntityDao.createTable(db, ifNotExists);
        LaunchScreenEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BrowseRecordEntityDao.dropTable(db, ifExists);
        CollectRecordEntityDao.dropTable(db, ifExists);
        FollowerEntityDao.dropTable(db, ifExists);
        ForwardRecordEntityDao.dropTable(db, ifExists);
        LaunchScreenEntityDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a new database, where no table exists yet, so ifNotExists can
            // be false.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped, so all stored records are lost on any version change;
            // onCreate then rebuilds the empty schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the database and runs onCreate or onUpgrade as needed
        // before the session is made.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO class must be registered here so that daoConfigMap holds its config for
        // newSession.
        registerDaoClass(BrowseRecordEntityDao.class);
        registerDaoClass(CollectRecordEntityDao.class);
        registerDaoClass(FollowerEntityDao.class);
        registerDaoClass(ForwardRecordEntityDao.class);
        registerDaoClass(LaunchScreenEntityDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
