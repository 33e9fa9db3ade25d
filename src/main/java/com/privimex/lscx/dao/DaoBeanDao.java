/*
 * Maps DaoBean objects to rows of the DAO_BEAN SQLite table and back; greenDAO's AbstractDao runs
 * the queries and calls these hooks. Writes go through bindValues, which fills statement slots 1
 * to 9 in column order. Reads go through readEntity, which takes the same nine columns starting at
 * a cursor offset. The Properties ordinals, the CREATE TABLE column order, the bind slots and the
 * cursor offsets must all stay in step. The _id column is the Long key: it is null before an
 * insert, and updateKeyAfterInsert writes the new row id back onto the entity.
 */
package com.privimex.lscx.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.privimex.lscx.bean.DaoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAO_BEAN", in the shape greenDAO generates for {@link DaoBean}.
 */
public class DaoBeanDao extends AbstractDao<DaoBean, Long> {

    /**
     * The same name appears quoted in createTable and dropTable; all three must agree.
     */
    public static final String TABLENAME = "DAO_BEAN";

    /**
     * Properties of entity DaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id; each ordinal here must match the
         * position used in bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DriverId = new Property(1, String.class, "driverId", false, "DRIVER_ID");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Gender = new Property(3, String.class, "gender", false, "GENDER");
        public final static Property HeadPortrait = new Property(4, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        public final static Property IsRealName = new Property(5, String.class, "isRealName", false, "IS_REAL_NAME");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property IsStudent = new Property(8, String.class, "isStudent", false, "IS_STUDENT");
    }

    public DaoBeanDao(DaoConfig config) {
        super(config);
    }

    public DaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it when
        // the table already exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY lets SQLite assign a row id when none is bound; every other
        // column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"DAO_BEAN\" (\"_id\" INTEGER PRIMARY KEY ,\"DRIVER_ID\" TEXT,\"PHONE\" TEXT,\"GENDER\" TEXT,\"HEAD_PORTRAIT\" TEXT,\"IS_REAL_NAME\" TEXT,\"NAME\" TEXT,\"ADDRESS\" TEXT,\"IS_STUDENT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DaoBean entity) {
        // Clearing first matters because statements are reused: a slot skipped below for a null
        // field would otherwise keep the previous entity's value, whereas a cleared, unbound slot
        // is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so on insert SQLite picks the key itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindString(2, driverId);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }

        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(5, headPortrait);
        }

        String isRealName = entity.getIsRealName();
        if (isRealName != null) {
            stmt.bindString(6, isRealName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }

        String isStudent = entity.getIsStudent();
        if (isStudent != null) {
            stmt.bindString(9, isStudent);
        }
    }

    /**
     * The same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DaoBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindString(2, driverId);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }

        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(5, headPortrait);
        }

        String isRealName = entity.getIsRealName();
        if (isRealName != null) {
            stmt.bindString(6, isRealName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }

        String isStudent = entity.getIsStudent();
        if (isStudent != null) {
            stmt.bindString(9, isStudent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's nine columns; a NULL there gives a null key, since
        // getLong alone would return 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DaoBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from the nine columns starting at offset; each isNull check keeps
        // NULL as null. With offset 3, for example, the id comes from column 3 and isStudent from
        // column 11.
        DaoBean entity = new DaoBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DaoBean entity, int offset) {
        // Refills an existing entity in place instead of allocating one. It reads the same offsets
        // as the constructor form and overwrites every field, setting null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDriverId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadPortrait(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsRealName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsStudent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(DaoBean entity, long rowId) {
        // Writes the row id SQLite assigned back onto the object, so the same instance can later
        // be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DaoBean entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DaoBean entity) {
        // Needs a non-null entity; true once an id was set by hand or assigned on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets existing rows of this entity be updated in place, not only inserted
        // and deleted.
        return true;
    }
}
