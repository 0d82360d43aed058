/*
 * Sets up the schema and creates sessions for the database. createSession opens the named database
 * through DevOpenHelper, wraps it in a DaoMaster whose constructor registers ContactBeanDao, and
 * returns a new session. When the database is first created, OpenHelper.onCreate builds the table.
 * When a newer VERSION is opened, DevOpenHelper drops and rebuilds it, losing stored rows.
 */
package com.galletec.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public  class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes DevOpenHelper.onUpgrade run on existing databases, which deletes
     * all contact rows.
     */
    public static final int VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ContactBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ContactBeanDao.dropTable(db, ifExists);
    }
    
    public static DaoSession createSession(Context context, String dbName) {
        DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,dbName);
        Database db = helper.getWritableDb();
        DaoMaster master = new DaoMaster(db);
        return master.newSession();
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only on a database that has no tables
            // yet.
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
            String message = "Upgrading schema from version " + oldVersion + "" + newVersion + " by dropping all tables";
            // Drops with IF EXISTS so the upgrade does not fail if the table is missing, then
            // onCreate rebuilds an empty table.
            dropAllTables(db,true);
            onCreate(db);
        }
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, VERSION);
        // Registration puts a DaoConfig for ContactBeanDao into daoConfigMap. DaoSession reads
        // that entry, so without it the session constructor would fail.
        registerDaoClass(ContactBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default session uses the Session identity scope, so loading the same row twice
        // within one session yields the same bean object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
