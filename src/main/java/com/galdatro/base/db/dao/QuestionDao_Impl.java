/*
 * Implements QuestionDao on a RoomDatabase: the constructor builds three statement adapters for
 * the question table, and insert, delete and update each run one of them over a whole list inside
 * a single transaction. Reads map every column of a row back onto a new Question, passing the
 * question_options text through the same DataConverter instance used on writes. fetchAllData and
 * getQuestionList return LiveData that recomputes on the query executor whenever the invalidation
 * tracker reports a change to question, while getQuestionItemData queries once on the calling
 * thread. The SQL column lists, bind positions and cursor reads must change together.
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

import com.galdatro.base.db.converter.DataConverter;
import com.galdatro.base.db.entity.Question;
import com.galdatro.base.db.entity.QuestionOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * question_options is stored as one JSON string through DataConverter.
 */
@SuppressWarnings("unchecked")
public final class QuestionDao_Impl implements QuestionDao {
  /**
   * Database shared by every adapter and query here; it owns the transactions, the query executor
   * and the invalidation tracker that drives the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binding of a Question onto it; reused by every
   * insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQuestion;

  /**
   * One converter instance serves both directions, so the text written for question_options is
   * read back by the matching toOptionValuesList call.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Deletes by primary key alone; no other field of the passed Question takes part in the match.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfQuestion;

  /**
   * Rewrites all thirteen columns of the row whose id equals the passed Question's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQuestion;

  /**
   * Builds all three adapters up front from the same database; each keeps its SQL text and binding
   * logic, so the public methods only manage transactions and hand over the list.
   */
  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a conflicting row is removed and the new one written, so inserting a
        // Question with id 3 when row 3 already exists overwrites it instead of failing. The
        // thirteen placeholders take the columns in the listed order.
        return "INSERT OR REPLACE INTO `question`(`id`,`question_category`,`question_type`,`question_name`,`media_file`,`question_text`,`hint`,`feedback`,`status`,`created_by`,`created_at`,`updated_at`,`question_options`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // The id is a boxed Integer, so a missing id is bound as NULL rather than failing when
        // unboxed for bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each text column follows the same pattern: bindString does not accept null, so a null
        // field has to be bound with bindNull instead.
        if (value.getQuestionCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestionCategory());
        }
        if (value.getQuestionType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionType());
        }
        if (value.getQuestionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionName());
        }
        if (value.getMediaFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMediaFile());
        }
        if (value.getQuestionText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuestionText());
        }
        if (value.getHint() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHint());
        }
        if (value.getFeedback() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFeedback());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdatedAt());
        }
        final String _tmp;
        // The option list is stored as one string; whatever the converter returns, including null,
        // decides what lands in column 13.
        _tmp = __dataConverter.fromOptionValuesList(value.getQuestionOptions());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
      }
    };
    this.__deletionAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // With a null id the bound parameter is NULL, and id = NULL is never true in SQL, so such
        // a Question deletes nothing.
        return "DELETE FROM `question` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement, which inside update()
        // also rolls back the rest of the batch. The SET list includes id itself, written back
        // with the same value.
        return "UPDATE OR ABORT `question` SET `id` = ?,`question_category` = ?,`question_type` = ?,`question_name` = ?,`media_file` = ?,`question_text` = ?,`hint` = ?,`feedback` = ?,`status` = ?,`created_by` = ?,`created_at` = ?,`updated_at` = ?,`question_options` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getQuestionCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestionCategory());
        }
        if (value.getQuestionType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionType());
        }
        if (value.getQuestionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionName());
        }
        if (value.getMediaFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMediaFile());
        }
        if (value.getQuestionText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuestionText());
        }
        if (value.getHint() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHint());
        }
        if (value.getFeedback() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFeedback());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdatedAt());
        }
        final String _tmp;
        // Same conversion as the insert adapter, so an update stores the options in the same text
        // form.
        _tmp = __dataConverter.fromOptionValuesList(value.getQuestionOptions());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        // Position 14 is the WHERE key, taken from the same id as position 1; a null id matches no
        // row, so that item is left unchanged.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(List<Question> list) {
    // All items share one transaction, so the list is written entirely or not at all: if any
    // insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // everything back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(list);
      // Marked successful only after the last write; the commit itself happens in endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<Question> list) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element inside the transaction; the count of rows
      // it affected is not used.
      __deletionAdapterOfQuestion.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Question> list) {
    __db.beginTransaction();
    try {
      // Same per-element pattern as delete; an item whose id matches no row is silently skipped,
      // while a constraint failure aborts and rolls back the whole list.
      __updateAdapterOfQuestion.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired once here and reused for every recomputation of the LiveData, which
   * is why it is released only in finalize rather than after each query.
   */
  @Override
  public LiveData<List<Question>> fetchAllData() {
    final String _sql = "SELECT * FROM question";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor and publishes each result
    // to the returned LiveData.
    return new ComputableLiveData<List<Question>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Question> compute() {
        // The observer is created on the first computation only; the null check keeps later
        // recomputations from registering duplicates with the tracker.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("question") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any committed change to question, for example an insert() call, marks the data
              // stale so compute runs again and active observers receive a fresh list.
              invalidate();
            }
          };
          // Registered weakly, so the tracker alone does not keep this LiveData reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each computation re-runs the same acquired statement, so the list reflects the table as
        // it is at that moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per query rather than per row;
          // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column, so
          // a schema mismatch fails here instead of yielding half-filled objects.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfQuestionCategory = _cursor.getColumnIndexOrThrow("question_category");
          final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("question_type");
          final int _cursorIndexOfQuestionName = _cursor.getColumnIndexOrThrow("question_name");
          final int _cursorIndexOfMediaFile = _cursor.getColumnIndexOrThrow("media_file");
          final int _cursorIndexOfQuestionText = _cursor.getColumnIndexOrThrow("question_text");
          final int _cursorIndexOfHint = _cursor.getColumnIndexOrThrow("hint");
          final int _cursorIndexOfFeedback = _cursor.getColumnIndexOrThrow("feedback");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfQuestionOptions = _cursor.getColumnIndexOrThrow("question_options");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Question _item;
            _item = new Question();
            final Integer _tmpId;
            // getInt has no way to report NULL, so isNull is checked first to keep a NULL id as a
            // null Integer.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpQuestionCategory;
            // Text columns need no check: getString on a SQLite cursor returns null for a NULL
            // column, and the setter receives it as is.
            _tmpQuestionCategory = _cursor.getString(_cursorIndexOfQuestionCategory);
            _item.setQuestionCategory(_tmpQuestionCategory);
            final String _tmpQuestionType;
            _tmpQuestionType = _cursor.getString(_cursorIndexOfQuestionType);
            _item.setQuestionType(_tmpQuestionType);
            final String _tmpQuestionName;
            _tmpQuestionName = _cursor.getString(_cursorIndexOfQuestionName);
            _item.setQuestionName(_tmpQuestionName);
            final String _tmpMediaFile;
            _tmpMediaFile = _cursor.getString(_cursorIndexOfMediaFile);
            _item.setMediaFile(_tmpMediaFile);
            final String _tmpQuestionText;
            _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
            _item.setQuestionText(_tmpQuestionText);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            _item.setHint(_tmpHint);
            final String _tmpFeedback;
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
            _item.setFeedback(_tmpFeedback);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final List<QuestionOption> _tmpQuestionOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfQuestionOptions);
            // Reverses the write-side conversion; for a stored NULL the converter receives null.
            _tmpQuestionOptions = __dataConverter.toOptionValuesList(_tmp);
            _item.setQuestionOptions(_tmpQuestionOptions);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every computation, even when mapping throws; the statement
          // stays open for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to RoomSQLiteQuery's pool once the LiveData object is
        // garbage-collected, the point where it is no longer needed.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Question>> getQuestionList(String groupId) {
    // groupId is bound once here, so every recomputation filters on the same category; a null
    // groupId binds NULL, and question_category = NULL matches no row, giving an empty list.
    final String _sql = "SELECT * FROM question WHERE question_category=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return new ComputableLiveData<List<Question>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Question> compute() {
        if (_observer == null) {
          // The observer watches the whole question table, so a change to a question in any
          // category recomputes this filtered list as well.
          _observer = new InvalidationTracker.Observer("question") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfQuestionCategory = _cursor.getColumnIndexOrThrow("question_category");
          final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("question_type");
          final int _cursorIndexOfQuestionName = _cursor.getColumnIndexOrThrow("question_name");
          final int _cursorIndexOfMediaFile = _cursor.getColumnIndexOrThrow("media_file");
          final int _cursorIndexOfQuestionText = _cursor.getColumnIndexOrThrow("question_text");
          final int _cursorIndexOfHint = _cursor.getColumnIndexOrThrow("hint");
          final int _cursorIndexOfFeedback = _cursor.getColumnIndexOrThrow("feedback");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfQuestionOptions = _cursor.getColumnIndexOrThrow("question_options");
          // As in fetchAllData, a category with no questions gives an empty list.
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Question _item;
            _item = new Question();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpQuestionCategory;
            _tmpQuestionCategory = _cursor.getString(_cursorIndexOfQuestionCategory);
            _item.setQuestionCategory(_tmpQuestionCategory);
            final String _tmpQuestionType;
            _tmpQuestionType = _cursor.getString(_cursorIndexOfQuestionType);
            _item.setQuestionType(_tmpQuestionType);
            final String _tmpQuestionName;
            _tmpQuestionName = _cursor.getString(_cursorIndexOfQuestionName);
            _item.setQuestionName(_tmpQuestionName);
            final String _tmpMediaFile;
            _tmpMediaFile = _cursor.getString(_cursorIndexOfMediaFile);
            _item.setMediaFile(_tmpMediaFile);
            final String _tmpQuestionText;
            _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
            _item.setQuestionText(_tmpQuestionText);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            _item.setHint(_tmpHint);
            final String _tmpFeedback;
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
            _item.setFeedback(_tmpFeedback);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final List<QuestionOption> _tmpQuestionOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfQuestionOptions);
            _tmpQuestionOptions = __dataConverter.toOptionValuesList(_tmp);
            _item.setQuestionOptions(_tmpQuestionOptions);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor only; the statement stays bound to groupId for later runs.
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
   * Single, non-observable lookup that runs the query on the calling thread and frees the
   * statement before returning.
   */
  @Override
  public Question getQuestionItemData(String id) {
    // The id arrives as a String and is bound as text against the id column.
    final String _sql = "SELECT * FROM question WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionCategory = _cursor.getColumnIndexOrThrow("question_category");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("question_type");
      final int _cursorIndexOfQuestionName = _cursor.getColumnIndexOrThrow("question_name");
      final int _cursorIndexOfMediaFile = _cursor.getColumnIndexOrThrow("media_file");
      final int _cursorIndexOfQuestionText = _cursor.getColumnIndexOrThrow("question_text");
      final int _cursorIndexOfHint = _cursor.getColumnIndexOrThrow("hint");
      final int _cursorIndexOfFeedback = _cursor.getColumnIndexOrThrow("feedback");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfQuestionOptions = _cursor.getColumnIndexOrThrow("question_options");
      final Question _result;
      // Only the first row is mapped; if the query returns nothing the method returns null, which
      // callers must handle.
      if(_cursor.moveToFirst()) {
        _result = new Question();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpQuestionCategory;
        _tmpQuestionCategory = _cursor.getString(_cursorIndexOfQuestionCategory);
        _result.setQuestionCategory(_tmpQuestionCategory);
        final String _tmpQuestionType;
        _tmpQuestionType = _cursor.getString(_cursorIndexOfQuestionType);
        _result.setQuestionType(_tmpQuestionType);
        final String _tmpQuestionName;
        _tmpQuestionName = _cursor.getString(_cursorIndexOfQuestionName);
        _result.setQuestionName(_tmpQuestionName);
        final String _tmpMediaFile;
        _tmpMediaFile = _cursor.getString(_cursorIndexOfMediaFile);
        _result.setMediaFile(_tmpMediaFile);
        final String _tmpQuestionText;
        _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
        _result.setQuestionText(_tmpQuestionText);
        final String _tmpHint;
        _tmpHint = _cursor.getString(_cursorIndexOfHint);
        _result.setHint(_tmpHint);
        final String _tmpFeedback;
        _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
        _result.setFeedback(_tmpFeedback);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final List<QuestionOption> _tmpQuestionOptions;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuestionOptions);
        _tmpQuestionOptions = __dataConverter.toOptionValuesList(_tmp);
        _result.setQuestionOptions(_tmpQuestionOptions);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away because, unlike the LiveData queries, this statement is used for one
      // query only.
      _statement.release();
    }
  }
}
