/*
 * Maps BlogArticleVoListBean to one SQLite row keyed by the text blogId, so that greenDAO's
 * AbstractDao can insert, update, load and query it. Properties, the CREATE TABLE text, the
 * bindValues indices and the readEntity cursor offsets all describe the same nine columns in the
 * same order: property ordinal n is bind index n + 1 and cursor column offset + n. createTable
 * must run before anything else touches the table. Changing one of these places without the others
 * moves values into the wrong columns.
 */
package com.prilevio.tmkj.teeth.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BLOG_ARTICLE_VO_LIST_BEAN".
*/
public class BlogArticleVoListBeanDao extends AbstractDao<BlogArticleVoListBean, String> {

    public static final String TABLENAME = "BLOG_ARTICLE_VO_LIST_BEAN";

    /**
     * Properties of entity BlogArticleVoListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks ordinal 0 as the primary key. Each ordinal is the column position
         * that createTable, bindValues and readEntity all share.
         */
        public final static Property BlogId = new Property(0, String.class, "blogId", true, "BLOG_ID");
        public final static Property BolgPic = new Property(1, String.class, "bolgPic", false, "BOLG_PIC");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public final static Property Editor = new Property(4, String.class, "editor", false, "EDITOR");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        /**
         * viewingCount is an int property, not Integer, so its column is NOT NULL and it is always
         * bound and read as a number, 0 included.
         */
        public final static Property ViewingCount = new Property(6, int.class, "viewingCount", false, "VIEWING_COUNT");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property Icopic = new Property(8, String.class, "icopic", false, "ICOPIC");
    }


    public BlogArticleVoListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO is created with a DaoSession rather than on its own.
     */
    public BlogArticleVoListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a second call
        // on an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLOG_ARTICLE_VO_LIST_BEAN\" (" + //
                "\"BLOG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: blogId
                "\"BOLG_PIC\" TEXT," + // 1: bolgPic
                "\"TITLE\" TEXT," + // 2: title
                "\"REMARK\" TEXT," + // 3: remark
                "\"EDITOR\" TEXT," + // 4: editor
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"VIEWING_COUNT\" INTEGER NOT NULL ," + // 6: viewingCount
                "\"URL\" TEXT," + // 7: url
                "\"ICOPIC\" TEXT);"); // 8: icopic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOG_ARTICLE_VO_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlogArticleVoListBean entity) {
        // Statements are reused between entities, so old bindings are cleared first. A null field
        // then leaves its parameter unbound, which SQLite stores as NULL, instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        String blogId = entity.getBlogId();
        // A null blogId leaves parameter 1 NULL, and the NOT NULL primary key rejects that on
        // insert. A second entity with the same blogId breaks the primary key on a plain insert.
        if (blogId != null) {
            stmt.bindString(1, blogId);
        }
 
        String bolgPic = entity.getBolgPic();
        if (bolgPic != null) {
            stmt.bindString(2, bolgPic);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
 
        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(5, editor);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        // Bound without a null check because viewingCount is an int. The int is widened to long,
        // so 37 views are stored as 37L in VIEWING_COUNT.
        stmt.bindLong(7, entity.getViewingCount());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
 
        // icopic is this subclass's own field; every other value comes from the inherited getters.
        String icopic = entity.getIcopic();
        if (icopic != null) {
            stmt.bindString(9, icopic);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlogArticleVoListBean entity) {
        // Same bindings as the DatabaseStatement overload, written for the platform
        // SQLiteStatement. The two overloads must use identical indices.
        stmt.clearBindings();
 
        String blogId = entity.getBlogId();
        if (blogId != null) {
            stmt.bindString(1, blogId);
        }
 
        String bolgPic = entity.getBolgPic();
        if (bolgPic != null) {
            stmt.bindString(2, bolgPic);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
 
        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(5, editor);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        stmt.bindLong(7, entity.getViewingCount());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
 
        String icopic = entity.getIcopic();
        if (icopic != null) {
            stmt.bindString(9, icopic);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0, read from offset + 0; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BlogArticleVoListBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 4 the title
        // comes from column 6. The arguments are positional and must follow the constructor's
        // parameter order.
        BlogArticleVoListBean entity = new BlogArticleVoListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // blogId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bolgPic
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remark
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // editor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.getInt(offset + 6), // viewingCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // icopic
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BlogArticleVoListBean entity, int offset) {
        // Refills an existing instance from the same columns. Every field is overwritten, and a
        // field whose column is NULL is set to null.
        entity.setBlogId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBolgPic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEditor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Read with getInt and no isNull check, which matches the NOT NULL column.
        entity.setViewingCount(cursor.getInt(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIcopic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BlogArticleVoListBean entity, long rowId) {
        // The key is the entity's own blogId, not the SQLite rowId, because BLOG_ID is a TEXT
        // primary key; rowId is ignored.
        return entity.getBlogId();
    }
    
    @Override
    public String getKey(BlogArticleVoListBean entity) {
        if(entity != null) {
            // Handles a null entity by returning null.
            return entity.getBlogId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BlogArticleVoListBean entity) {
        // True only for a non-null blogId; a null entity throws NullPointerException here, unlike
        // in getKey.
        return entity.getBlogId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update an existing row by its key.
        return true;
    }
    
}
