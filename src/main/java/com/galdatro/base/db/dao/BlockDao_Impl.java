/*
 * Implements BlockDao against the block table. The constructor builds three statement adapters:
 * insert-or-replace, delete by id and update by id. The list-taking write methods run these
 * adapters inside one transaction per call. fetchAllData returns LiveData whose query runs on the
 * database's query executor and reruns when the invalidation tracker reports a change to block, so
 * writes made here reach its observers. Bind positions follow each SQL column list, so a column
 * change must touch the SQL, the bind method and the cursor mapping together.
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

import com.galdatro.base.db.entity.Block;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class BlockDao_Impl implements BlockDao {
  /**
   * Shared by every adapter and query here: its transactions wrap each batch write and its
   * invalidation tracker drives LiveData refresh.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBlock;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBlock;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBlock;

  public BlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlock = new EntityInsertionAdapter<Block>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved entity lets SQLite pick the key
        // when id is the integer primary key. With OR REPLACE, a nonzero id that already exists
        // replaces that row.
        return "INSERT OR REPLACE INTO `block`(`id`,`title`,`slug`,`image`,`color_code`,`status`,`created_by`,`updated_at`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block value) {
        // Parameters are 1-based and follow the column list above: id is 1, title is 2 and
        // createdAt is 9.
        stmt.bindLong(1, value.getId());
        // A null getter result is bound with bindNull, so the column stores SQL NULL instead of
        // passing null to bindString.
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
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColorCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
      }
    };
    this.__deletionAdapterOfBlock = new EntityDeletionOrUpdateAdapter<Block>(__db) {
      @Override
      public String createQuery() {
        // Only id identifies the row and all other Block fields are ignored; an id with no
        // matching row deletes nothing.
        return "DELETE FROM `block` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBlock = new EntityDeletionOrUpdateAdapter<Block>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: the nine SET values in insert order, then the WHERE id. With OR ABORT,
        // a constraint violation fails this statement and undoes its changes.
        return "UPDATE OR ABORT `block` SET `id` = ?,`title` = ?,`slug` = ?,`image` = ?,`color_code` = ?,`status` = ?,`created_by` = ?,`updated_at` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block value) {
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
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColorCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        // This is the same getId value as placeholder 1, so the row keeps its key; an id that
        // matches no row updates nothing, without error.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  /**
   * The whole list shares one transaction, so if any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of the batch.
   */
  @Override
  public void insert(List<Block> block) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlock.insert(block);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed; it commits only when marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<Block> block) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element, and its count of affected rows is
      // discarded.
      __deletionAdapterOfBlock.handleMultiple(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Block> block) {
    __db.beginTransaction();
    try {
      // Each element is updated in turn, all or nothing, like the other batch writes.
      __updateAdapterOfBlock.handleMultiple(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Block>> fetchAllData() {
    final String _sql = "SELECT * FROM block";
    // Takes zero bind arguments; the acquired query is held for the life of the LiveData and
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Block>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Block> compute() {
        // The observer is created on the first compute only, so each LiveData registers once. The
        // weak registration lets the tracker drop it once this LiveData is unreachable.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("block") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale so compute runs again. For example, after two blocks are
              // inserted into a table of one, the next compute delivers a three-row list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query; a missing column throws
          // IllegalArgumentException rather than reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("color_code");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          // Sized from the cursor's row count; an empty table gives an empty list, never null.
          final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Block _item;
            _item = new Block();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            _item.setSlug(_tmpSlug);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpColorCode;
            _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            _item.setColorCode(_tmpColorCode);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so an exception during mapping does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
