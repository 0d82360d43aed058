/*
 * Maps ContactBean objects to rows of the CONTACT_BEAN SQLite table for greenDAO, using a long
 * key. The Properties list, the createTable statement, bindValues and readEntity all rely on one
 * column order, 0 to 9, with the key at 7, so changing one without the others misaligns data.
 * bindValues fills statements the base class prepares, and readEntity builds or refreshes a bean
 * from a cursor row. updateKeyAfterInsert then copies the row id SQLite assigned back into the
 * bean.
 */
package com.galletec.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solmerel.memories.bean.ContactBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACT_BEAN".
*/
public class ContactBeanDao extends AbstractDao<ContactBean, Long> {

    public static final String TABLENAME = "CONTACT_BEAN";

    /**
     * Properties of entity ContactBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives its ordinal (column position), Java type, field name, primary-key
         * flag and column name; the ordinal must match the cursor offsets and bind positions used
         * below.
         */
        public final static Property indexTag = new Property(0, String.class, "indexTag", false, "INDEX_TAG");
        public final static Property friendNumber = new Property(1, String.class, "friendNumber", false, "FRIEND_NUMBER");
        public final static Property friendUserHead = new Property(2, String.class, "friendUserHead", false, "FRIEND_USER_HEAD");
        /**
         * A primitive int field, so its column is declared NOT NULL and is always bound, even when
         * the value is 0.
         */
        public final static Property friendUserId = new Property(3, int.class, "friendUserId", false, "FRIEND_USER_ID");
        public final static Property friendUserName = new Property(4, String.class, "friendUserName", false, "FRIEND_USER_NAME");
        public final static Property friendUserNameNote = new Property(5, String.class, "friendUserNameNote", false, "FRIEND_USER_NAME_NOTE");
        public final static Property friendUserNum = new Property(6, String.class, "friendUserNum", false, "FRIEND_USER_NUM");
        /**
         * The Java field "id" maps to the SQLite column "_id" and is flagged as the primary key;
         * its ordinal 7 is why readKey reads offset + 7 and bindValues binds it at parameter 8.
         */
        public final static Property primaryKey = new Property(7, long.class, "id", true, "_id");
        public final static Property userId = new Property(8, int.class, "userId", false, "USER_ID");
        /**
         * The boolean is stored as an INTEGER column holding 1 or 0.
         */
        public final static Property isSelect = new Property(9, boolean.class, "isSelect", false, "IS_SELECT");
    };


    public ContactBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-aware constructor is the one DaoSession uses, tying this DAO to that session's
     * identity scope.
     */
    public ContactBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // String fields become nullable TEXT columns, while the int, long and boolean fields
        // become INTEGER NOT NULL, matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_BEAN\" (" + //
                "\"INDEX_TAG\" TEXT," + // 0: indexTag
                "\"FRIEND_NUMBER\" TEXT," + // 1: friendNumber
                "\"FRIEND_USER_HEAD\" TEXT," + // 2: friendUserHead
                "\"FRIEND_USER_ID\" INTEGER NOT NULL ," + // 3: friendUserId
                "\"FRIEND_USER_NAME\" TEXT," + // 4: friendUserName
                "\"FRIEND_USER_NAME_NOTE\" TEXT," + // 5: friendUserNameNote
                "\"FRIEND_USER_NUM\" TEXT," + // 6: friendUserNum
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 7: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 8: userId
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 9: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactBean entity) {
        // Statements are reused across entities, and a null string field leaves its parameter
        // unbound (read as NULL). Without clearing, the previous entity's value would be written
        // instead.
        stmt.clearBindings();
 
        String indexTag = entity.getIndexTag();
        if (indexTag != null) {
            // Bind parameters are 1-based, so the column with ordinal n binds at n + 1: indexTag
            // (0) goes to 1, and isSelect (9) goes to 10.
            stmt.bindString(1, indexTag);
        }
 
        String friendNumber = entity.getFriendNumber();
        if (friendNumber != null) {
            stmt.bindString(2, friendNumber);
        }
 
        String friendUserHead = entity.getFriendUserHead();
        if (friendUserHead != null) {
            stmt.bindString(3, friendUserHead);
        }
        stmt.bindLong(4, entity.getFriendUserId());
 
        String friendUserName = entity.getFriendUserName();
        if (friendUserName != null) {
            stmt.bindString(5, friendUserName);
        }
 
        String friendUserNameNote = entity.getFriendUserNameNote();
        if (friendUserNameNote != null) {
            stmt.bindString(6, friendUserNameNote);
        }
 
        String friendUserNum = entity.getFriendUserNum();
        if (friendUserNum != null) {
            stmt.bindString(7, friendUserNum);
        }
        // The key is bound like any other column, so the stored _id is whatever id the bean
        // currently holds.
        stmt.bindLong(8, entity.getId());
        stmt.bindLong(9, entity.getUserId());
        // true is written as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(10, entity.getIsSelect() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload but for the raw Android SQLiteStatement;
     * both must stay in step with the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactBean entity) {
        stmt.clearBindings();
 
        String indexTag = entity.getIndexTag();
        if (indexTag != null) {
            stmt.bindString(1, indexTag);
        }
 
        String friendNumber = entity.getFriendNumber();
        if (friendNumber != null) {
            stmt.bindString(2, friendNumber);
        }
 
        String friendUserHead = entity.getFriendUserHead();
        if (friendUserHead != null) {
            stmt.bindString(3, friendUserHead);
        }
        stmt.bindLong(4, entity.getFriendUserId());
 
        String friendUserName = entity.getFriendUserName();
        if (friendUserName != null) {
            stmt.bindString(5, friendUserName);
        }
 
        String friendUserNameNote = entity.getFriendUserNameNote();
        if (friendUserNameNote != null) {
            stmt.bindString(6, friendUserNameNote);
        }
 
        String friendUserNum = entity.getFriendUserNum();
        if (friendUserNum != null) {
            stmt.bindString(7, friendUserNum);
        }
        stmt.bindLong(8, entity.getId());
        stmt.bindLong(9, entity.getUserId());
        stmt.bindLong(10, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so the key sits 7 columns
        // after it; with offset 0 that is column 7, "_id".
        return cursor.getLong(offset + 7);
    }    

    /** @inheritdoc */
    @Override
    public ContactBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 9. Each nullable TEXT column is checked with isNull
        // so a SQL NULL becomes a Java null, and the NOT NULL columns are read directly.
        ContactBean entity = new ContactBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // indexTag
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // friendNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // friendUserHead
            cursor.getInt(offset + 3), // friendUserId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // friendUserName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // friendUserNameNote
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // friendUserNum
            cursor.getLong(offset + 7), // id
            cursor.getInt(offset + 8), // userId
            cursor.getShort(offset + 9) != 0 // isSelect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContactBean entity, int offset) {
        // Overwrites every field of an existing bean in place from the cursor row, using the same
        // offsets as the constructor-based readEntity.
        entity.setIndexTag(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFriendNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFriendUserHead(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFriendUserId(cursor.getInt(offset + 3));
        entity.setFriendUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFriendUserNameNote(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFriendUserNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setId(cursor.getLong(offset + 7));
        entity.setUserId(cursor.getInt(offset + 8));
        // A stored 1 reads back as true and 0 as false.
        entity.setIsSelect(cursor.getShort(offset + 9) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ContactBean entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; if insert returns 42, the bean's id
        // becomes 42 and 42 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ContactBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactBean entity) {
        // Any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
