/*
 * Maps HomeBannerInfo objects to the HOME_BANNER_INFO table for greenDAO. createTable and
 * dropTable run the DDL that DaoMaster calls. bindValues writes an entity's four fields into a
 * statement, and readKey and the readEntity pair turn cursor columns back into objects. The column
 * order id, title, imageUrl, jumpUrl is shared by Properties, the DDL, the bind positions and the
 * cursor offsets, so a change must touch all four.
 */
package com.st.publiclib.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_BANNER_INFO" (greenDAO generated form).
 */
public class HomeBannerInfoDao extends AbstractDao<HomeBannerInfo, String> {

    public static final String TABLENAME = "HOME_BANNER_INFO";

    /**
     * Properties of entity HomeBannerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary key flag set to true marks ID. Each ordinal equals the cursor
         * offset of its column and is one less than its bind index.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property ImageUrl = new Property(2, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property JumpUrl = new Property(3, String.class, "jumpUrl", false, "JUMP_URL");
    }


    public HomeBannerInfoDao(DaoConfig config) {
        super(config);
    }

    public HomeBannerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true this builds CREATE TABLE IF NOT EXISTS "HOME_BANNER_INFO"
        // (...), which does nothing when the table already exists; with false, SQLite fails on an
        // existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_BANNER_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"IMAGE_URL\" TEXT," + // 2: imageUrl
                "\"JUMP_URL\" TEXT);"); // 3: jumpUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: with ifExists true this builds DROP TABLE IF EXISTS "HOME_BANNER_INFO", which
        // does nothing when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_BANNER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeBannerInfo entity) {
        // Old bindings are cleared first so values from an earlier entity can't carry over. A null
        // field is then left unbound and is stored as NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so id goes to 1 and jumpUrl to 4.
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }

        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(4, jumpUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeBannerInfo entity) {
        // The same binding for the platform SQLiteStatement type; both overloads must change
        // together.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }

        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(4, jumpUrl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so key column 0 is read at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HomeBannerInfo readEntity(Cursor cursor, int offset) {
        HomeBannerInfo entity = new HomeBannerInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // jumpUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeBannerInfo entity, int offset) {
        // Refills an existing object in place, with the same column order and null handling as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJumpUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(HomeBannerInfo entity, long rowId) {
        // The rowId SQLite returns is ignored, because the key is the String id, which the entity
        // already holds before the insert.
        return entity.getId();
    }

    @Override
    public String getKey(HomeBannerInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeBannerInfo entity) {
        // An entity whose id is null counts as having no key; entity itself must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
