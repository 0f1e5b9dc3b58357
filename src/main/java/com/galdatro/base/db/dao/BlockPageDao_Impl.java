/*
 * Maps Block_Pages objects to and from rows of the block_pages table using Android Room's
 * adapters, queries and invalidation tracking. The constructor prepares an insert-or-replace
 * adapter, a delete-by-id adapter and an update-by-id adapter. The list-based insert, delete and
 * update methods each run one of these inside its own transaction. fetchAllData and
 * getBlockPagesForId each return a LiveData that queries on the database's query executor and
 * requeries whenever block_pages changes. Both readers copy the same six columns into a new
 * Block_Pages per row, with is_free handled as text throughout.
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

import com.galdatro.base.db.entity.Block_Pages;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class BlockPageDao_Impl implements BlockPageDao {
  /**
   * Source of the transactions, query executor and invalidation tracker shared by every method
   * below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBlock_Pages;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBlock_Pages;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBlock_Pages;

  public BlockPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // On a key conflict the stored row is replaced rather than the insert failing. nullif(?, 0)
    // stores NULL in place of an id of 0, so id 0 becomes NULL and id 12 stays 12.
    this.__insertionAdapterOfBlock_Pages = new EntityInsertionAdapter<Block_Pages>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `block_pages`(`page_id`,`updated_at`,`created_at`,`id`,`app_block_id`,`is_free`) VALUES (?,?,?,nullif(?, 0),?,?)";
      }

      // Binding order 1 to 6 must match the column list in createQuery. Null strings, including
      // is_free, are bound as NULL explicitly, since bindString does not take null. The id is
      // bound as a number with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, Block_Pages value) {
        if (value.getPage_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPage_id());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdated_at());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_at());
        }
        stmt.bindLong(4, value.getId());
        if (value.getApp_block_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApp_block_id());
        }
        if (value.getIs_free() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIs_free());
        }
      }
    };
    // Only the id selects the row to delete; the other fields of the entity are not read.
    this.__deletionAdapterOfBlock_Pages = new EntityDeletionOrUpdateAdapter<Block_Pages>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `block_pages` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block_Pages value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // A constraint conflict aborts the statement. Position 4 sets id and position 7 repeats it in
    // the WHERE clause. For an entity with id 3, this runs SET ... id = 3 WHERE id = 3, so the row
    // keeps its key. An id that matches no row updates nothing.
    this.__updateAdapterOfBlock_Pages = new EntityDeletionOrUpdateAdapter<Block_Pages>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `block_pages` SET `page_id` = ?,`updated_at` = ?,`created_at` = ?,`id` = ?,`app_block_id` = ?,`is_free` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block_Pages value) {
        if (value.getPage_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPage_id());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdated_at());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_at());
        }
        stmt.bindLong(4, value.getId());
        if (value.getApp_block_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApp_block_id());
        }
        if (value.getIs_free() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIs_free());
        }
        stmt.bindLong(7, value.getId());
      }
    };
  }

  /**
   * One transaction covers the whole list. An exception from any row skips
   * setTransactionSuccessful, so endTransaction rolls back every row of the call.
   */
  @Override
  public void insert(List<Block_Pages> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlock_Pages.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The count returned by handleMultiple is discarded, so ids with no stored row are skipped
   * without error. The transaction makes the batch all-or-nothing.
   */
  @Override
  public void delete(List<Block_Pages> list) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBlock_Pages.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An aborted update of any entry rolls back the updates already applied for earlier entries of
   * the same list.
   */
  @Override
  public void update(List<Block_Pages> list) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBlock_Pages.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The query statement outlives this call because each recompute reuses it. finalize releases it
   * back to Room's pool.
   */
  @Override
  public LiveData<List<Block_Pages>> fetchAllData() {
    final String _sql = "SELECT * FROM block_pages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Block_Pages>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Block_Pages> compute() {
        // The observer is built and registered only on the first compute. The tracker keeps just a
        // weak reference, so it stays alive through this field. Each later change to block_pages
        // calls invalidate and triggers a fresh compute on the executor.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("block_pages") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException before any
          // row is read.
          final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("page_id");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAppBlockId = _cursor.getColumnIndexOrThrow("app_block_id");
          final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("is_free");
          // The list is presized from the cursor's row count. No rows means an empty list, not
          // null.
          final List<Block_Pages> _result = new ArrayList<Block_Pages>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Block_Pages _item;
            _item = new Block_Pages();
            final String _tmpPage_id;
            _tmpPage_id = _cursor.getString(_cursorIndexOfPageId);
            _item.setPage_id(_tmpPage_id);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdated_at(_tmpUpdated_at);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreated_at(_tmpCreated_at);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpApp_block_id;
            _tmpApp_block_id = _cursor.getString(_cursorIndexOfAppBlockId);
            _item.setApp_block_id(_tmpApp_block_id);
            final String _tmpIs_free;
            _tmpIs_free = _cursor.getString(_cursorIndexOfIsFree);
            _item.setIs_free(_tmpIs_free);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per compute; the statement is kept for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * The argument is bound once, before the LiveData exists, and the same bound statement is reused
   * by every recompute.
   */
  @Override
  public LiveData<List<Block_Pages>> getBlockPagesForId(String id) {
    final String _sql = "SELECT * FROM block_pages WHERE app_block_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and app_block_id = NULL matches nothing in SQL, so the LiveData then
    // always delivers an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<List<Block_Pages>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Block_Pages> compute() {
        if (_observer == null) {
          // The observer watches the whole block_pages table, not just rows with this block id. A
          // change to any page, even one of another block, reruns this query.
          _observer = new InvalidationTracker.Observer("block_pages") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("page_id");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAppBlockId = _cursor.getColumnIndexOrThrow("app_block_id");
          final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("is_free");
          final List<Block_Pages> _result = new ArrayList<Block_Pages>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Block_Pages _item;
            _item = new Block_Pages();
            final String _tmpPage_id;
            _tmpPage_id = _cursor.getString(_cursorIndexOfPageId);
            _item.setPage_id(_tmpPage_id);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdated_at(_tmpUpdated_at);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreated_at(_tmpCreated_at);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpApp_block_id;
            _tmpApp_block_id = _cursor.getString(_cursorIndexOfAppBlockId);
            _item.setApp_block_id(_tmpApp_block_id);
            final String _tmpIs_free;
            _tmpIs_free = _cursor.getString(_cursorIndexOfIsFree);
            _item.setIs_free(_tmpIs_free);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement that was held and bound for the life of this LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
