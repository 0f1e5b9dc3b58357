/*
 * Implements PageDao against Room for the page table. The constructor builds three statement
 * adapters once; each binds Page fields to positional SQL parameters. The batch insert, delete and
 * update methods each run their adapter over the whole list inside a single transaction.
 * fetchAllData returns a LiveData whose query runs on the database's query executor and runs again
 * whenever the invalidation tracker reports a change to page. Every adapter and the query share
 * the one database handle, and the column order in each SQL string must match the bind indices.
 */
package com.galdatro.base.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galdatro.base.db.entity.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PageDao_Impl implements PageDao {
    /**
     * Database handle used for transactions, queries and the invalidation tracker; every adapter
     * is also constructed against it.
     */
    private final RoomDatabase __db;

    /**
     * Used by insert(); it compiles the INSERT OR REPLACE statement and binds one Page per row.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPage;

    /**
     * Used by delete(); only the id is bound, so rows are matched by id alone.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPage;

    /**
     * Used by update(); it binds all sixteen columns, then binds the id a second time for the
     * WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPage;

    public PageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPage = new EntityInsertionAdapter<Page>(__db) {
            @Override
            public String createQuery() {
                // REPLACE removes any existing row whose key conflicts and then inserts the new
                // one. nullif(?, 0) sends an id of 0 to the id column as NULL rather than 0.
                return "INSERT OR REPLACE INTO `page`(`id`,`title`,`slug`,`media_file`,`content`,`page_type`,`template`,`status`,`media_title`,`meta_keywords`,`metaDescription`,`position`,`user_id`,`updated_at`,`created_at`,`isAvailable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Page value) {
                // Index 1 is the id, and indices 2 to 16 follow the column order in createQuery,
                // so adding or reordering a column means changing both lists together.
                stmt.bindLong(1, value.getId());
                // Each nullable String field is checked so that a null value is written with
                // bindNull instead of being passed to bindString.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getSlug() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSlug());
                }
                if (value.getMediaFile() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMediaFile());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent());
                }
                if (value.getPageType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPageType());
                }
                if (value.getTemplate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTemplate());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStatus());
                }
                // Parameter 9 fills the media_title column from getMetaTitle, and fetchAllData
                // maps that column back through setMetaTitle.
                if (value.getMetaTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMetaTitle());
                }
                if (value.getMetaKeywords() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMetaKeywords());
                }
                if (value.getMetaDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMetaDescription());
                }
                if (value.getPosition() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPosition());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUserId());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUpdatedAt());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCreatedAt());
                }
                final int _tmp;
                // The boolean is stored as an integer, 1 for true and 0 for false; fetchAllData
                // reads any nonzero value back as true.
                _tmp = value.isAvailable ? 1 : 0;
                stmt.bindLong(16, _tmp);
            }
        };
        this.__deletionAdapterOfPage = new EntityDeletionOrUpdateAdapter<Page>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id only. If a Page has no matching row, it is skipped
                // without error, and the other rows in the list are still deleted.
                return "DELETE FROM `page` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Page value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfPage = new EntityDeletionOrUpdateAdapter<Page>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception, for
                // example setting id to a value already in use. That exception rolls back the
                // surrounding transaction in update(). The id appears twice, once in SET and once
                // in WHERE.
                return "UPDATE OR ABORT `page` SET `id` = ?,`title` = ?,`slug` = ?,`media_file` = ?,`content` = ?,`page_type` = ?,`template` = ?,`status` = ?,`media_title` = ?,`meta_keywords` = ?,`metaDescription` = ?,`position` = ?,`user_id` = ?,`updated_at` = ?,`created_at` = ?,`isAvailable` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Page value) {
                // The bind order for indices 1 to 16 matches the insert adapter, but there is no
                // nullif here, so an id of 0 is bound as 0.
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getSlug() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSlug());
                }
                if (value.getMediaFile() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMediaFile());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent());
                }
                if (value.getPageType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPageType());
                }
                if (value.getTemplate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTemplate());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStatus());
                }
                if (value.getMetaTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMetaTitle());
                }
                if (value.getMetaKeywords() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMetaKeywords());
                }
                if (value.getMetaDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMetaDescription());
                }
                if (value.getPosition() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPosition());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUserId());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUpdatedAt());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCreatedAt());
                }
                final int _tmp;
                _tmp = value.isAvailable ? 1 : 0;
                stmt.bindLong(16, _tmp);
                // Index 17 feeds the WHERE clause. It is the same getId value as index 1, so this
                // statement rewrites the row's id to itself and never moves a row to another id.
                stmt.bindLong(17, value.getId());
            }
        };
    }

    @Override
    public void insert(List<Page> list) {
        // One transaction makes the batch all-or-nothing. If any row throws,
        // setTransactionSuccessful is skipped, and endTransaction rolls back every row already
        // written.
        __db.beginTransaction();
        try {
            // The compiled statement runs once per element. An empty list writes nothing but still
            // opens and commits a transaction.
            __insertionAdapterOfPage.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            // This runs in finally so the transaction is always closed; it commits only when
            // setTransactionSuccessful was reached.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(List<Page> list) {
        __db.beginTransaction();
        try {
            // handleMultiple binds and executes the delete once per Page in the list.
            __deletionAdapterOfPage.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<Page> list) {
        __db.beginTransaction();
        try {
            // Rows run one at a time, as in delete. On an abort conflict, the exception leaves
            // this method after the rollback.
            __updateAdapterOfPage.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Page>> fetchAllData() {
        // The query has no parameters, so acquire is given a bind count of 0.
        final String _sql = "SELECT * FROM page";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // compute runs on the database's query executor rather than on the thread that calls
        // fetchAllData. Results reach only the observers of the returned LiveData.
        return new ComputableLiveData<List<Page>>(__db.getQueryExecutor()) {
            // Kept as a field so that the tracker's weak reference stays reachable for as long as
            // this LiveData is.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Page> compute() {
                // The observer is registered lazily on the first compute, and only once; later
                // runs reuse it.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("page") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change reported for page marks this LiveData invalid, which
                            // schedules compute again and delivers a fresh list.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Each run reuses the statement acquired once in fetchAllData, so every
                // recomputation executes the same SQL.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indices are looked up by name once per query rather than once per
                    // row. getColumnIndexOrThrow throws if the result lacks one of these columns.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
                    final int _cursorIndexOfMediaFile = _cursor.getColumnIndexOrThrow("media_file");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfPageType = _cursor.getColumnIndexOrThrow("page_type");
                    final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfMetaTitle = _cursor.getColumnIndexOrThrow("media_title");
                    final int _cursorIndexOfMetaKeywords = _cursor.getColumnIndexOrThrow("meta_keywords");
                    final int _cursorIndexOfMetaDescription = _cursor.getColumnIndexOrThrow("metaDescription");
                    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
                    final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
                    // The list is presized to the row count. An empty table returns an empty list,
                    // not null.
                    final List<Page> _result = new ArrayList<Page>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Page _item;
                        _item = new Page();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpSlug;
                        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        _item.setSlug(_tmpSlug);
                        final String _tmpMediaFile;
                        _tmpMediaFile = _cursor.getString(_cursorIndexOfMediaFile);
                        _item.setMediaFile(_tmpMediaFile);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item.setContent(_tmpContent);
                        final String _tmpPageType;
                        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
                        _item.setPageType(_tmpPageType);
                        final String _tmpTemplate;
                        _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
                        _item.setTemplate(_tmpTemplate);
                        final String _tmpStatus;
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpMetaTitle;
                        _tmpMetaTitle = _cursor.getString(_cursorIndexOfMetaTitle);
                        _item.setMetaTitle(_tmpMetaTitle);
                        final String _tmpMetaKeywords;
                        _tmpMetaKeywords = _cursor.getString(_cursorIndexOfMetaKeywords);
                        _item.setMetaKeywords(_tmpMetaKeywords);
                        final String _tmpMetaDescription;
                        _tmpMetaDescription = _cursor.getString(_cursorIndexOfMetaDescription);
                        _item.setMetaDescription(_tmpMetaDescription);
                        final String _tmpPosition;
                        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                        _item.setPosition(_tmpPosition);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        _item.setCreatedAt(_tmpCreatedAt);
                        final boolean _tmpIsAvailable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsAvailable);
                        // This is the inverse of the insert mapping: 0 gives false and any other
                        // integer gives true, so a stored 2 also reads as available.
                        _tmpIsAvailable = _tmp != 0;
                        _item.isAvailable = _tmpIsAvailable;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even if a column lookup or a setter
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query object is shared by every compute call, so it cannot be released after
                // any one run. It is handed back only when this LiveData object is finalized.
                _statement.release();
            }
        }.getLiveData();
    }
}
