/*
 * Implements the app's Room database over SupportSQLite: thirteen tables at schema version 2, the
 * hooks Room calls when it opens or upgrades the file, and one lazily built DAO per table group.
 * createOpenHelper hands a RoomOpenHelper delegate to the configured open-helper factory, and that
 * helper then calls createAllTables, validateMigration and onOpen as the file is created, upgraded
 * or opened. onOpen stores the open database and starts the invalidation tracker, whose table list
 * must match the tables created here. Each DAO getter caches its instance in a volatile field,
 * using a check-lock-recheck pattern on this object. clearAllTables empties every table in one
 * transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package com.galdatro.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galdatro.base.db.dao.BlockDao;
import com.galdatro.base.db.dao.BlockDao_Impl;
import com.galdatro.base.db.dao.BlockLessonDao;
import com.galdatro.base.db.dao.BlockLessonDao_Impl;
import com.galdatro.base.db.dao.BlockLessonQuestionDao;
import com.galdatro.base.db.dao.BlockLessonQuestionDao_Impl;
import com.galdatro.base.db.dao.BlockPageDao;
import com.galdatro.base.db.dao.BlockPageDao_Impl;
import com.galdatro.base.db.dao.CalculatorAttributesDao;
import com.galdatro.base.db.dao.CalculatorAttributesDao_Impl;
import com.galdatro.base.db.dao.CalculatorDao;
import com.galdatro.base.db.dao.CalculatorDao_Impl;
import com.galdatro.base.db.dao.CalculatorReferenceDao;
import com.galdatro.base.db.dao.CalculatorReferenceDao_Impl;
import com.galdatro.base.db.dao.CaseDao;
import com.galdatro.base.db.dao.CaseDao_Impl;
import com.galdatro.base.db.dao.LessonContentDao;
import com.galdatro.base.db.dao.LessonContentDao_Impl;
import com.galdatro.base.db.dao.LessonDao;
import com.galdatro.base.db.dao.LessonDao_Impl;
import com.galdatro.base.db.dao.PageDao;
import com.galdatro.base.db.dao.PageDao_Impl;
import com.galdatro.base.db.dao.QuestionDao;
import com.galdatro.base.db.dao.QuestionDao_Impl;
import com.galdatro.base.db.dao.UserDao;
import com.galdatro.base.db.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete AppDatabase that supplies the schema callbacks, the invalidation tracker, the table
 * clearing and the DAO getters that AppDatabase declares; Room.databaseBuilder finds it by the
 * _Impl suffix on the database class name.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once by its getter; volatile makes a DAO built
   * on one thread fully visible to another thread's unlocked null check, so a reader never sees a
   * half-built instance.
   */
  private volatile UserDao _userDao;

  private volatile BlockDao _blockDao;

  private volatile LessonDao _lessonDao;

  private volatile CalculatorDao _calculatorDao;

  private volatile CaseDao _caseDao;

  private volatile PageDao _pageDao;

  private volatile QuestionDao _questionDao;

  private volatile BlockLessonDao _blockLessonDao;

  private volatile BlockPageDao _blockPageDao;

  private volatile LessonContentDao _lessonContentDao;

  private volatile BlockLessonQuestionDao _blockLessonQuestionDao;

  private volatile CalculatorAttributesDao _calculatorAttributesDao;

  /**
   * Last of the thirteen cached DAOs, one for each getter below; clearAllTables leaves all of them
   * in place, so a DAO stays valid across a clear.
   */
  private volatile CalculatorReferenceDao _calculatorReferenceDao;

  /**
   * Builds the open helper that owns the SQLite file; Room calls it once while constructing the
   * database, and every later read or write goes through the helper returned here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to Delegate is the schema version stored in the file, so opening an older file
    // triggers migrations and then validateMigration. The first string after the delegate is the
    // identity hash, which must equal the value written into room_master_table in createAllTables.
    // The second is a legacy hash that RoomOpenHelper also accepts. A file whose stored hash
    // matches neither makes Room refuse to open it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the file has no schema yet, or after dropAllTables during a destructive
      // rebuild; IF NOT EXISTS keeps a repeated call from failing on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except the INTEGER keys and flags is TEXT, including timestamps and ids
        // that point at other tables, so those values are compared as strings; no foreign keys or
        // indices are declared anywhere in this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `role_id` TEXT, `user_type_id` TEXT, `full_name` TEXT, `radio_list_item` TEXT, `email` TEXT, `contact_no` TEXT, `status` TEXT, `institution` TEXT, `address` TEXT, `city` TEXT, `country_id` TEXT, `terms_conditions` TEXT, `notification` TEXT, `created_at` TEXT, `updated_at` TEXT, `token` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `block` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `slug` TEXT, `image` TEXT, `color_code` TEXT, `status` TEXT, `created_by` TEXT, `updated_at` TEXT, `createdAt` TEXT)");
        // The lesson description column is spelled descriptionn, and the same spelling appears in
        // validateMigration; changing it in only one place makes validation fail on the next
        // migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `slug` TEXT, `descriptionn` TEXT, `media_path` TEXT, `external_link` TEXT, `status` TEXT, `duration` TEXT, `position` TEXT, `created_by` TEXT, `updated_at` TEXT, `created_at` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calculator` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `slug` TEXT, `input_json` TEXT, `output_json` TEXT, `is_free` TEXT, `status` TEXT, `updated_at` TEXT, `created_at` TEXT, `type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `case_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `case_category` TEXT, `media_file` TEXT, `case_text` TEXT, `explanation` TEXT, `status` TEXT, `user_id` TEXT, `created_at` TEXT, `updated_at` TEXT)");
        // isAvailable is the only INTEGER NOT NULL column in page, so every insert into page must
        // supply a value for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `slug` TEXT, `media_file` TEXT, `content` TEXT, `page_type` TEXT, `template` TEXT, `status` TEXT, `media_title` TEXT, `meta_keywords` TEXT, `metaDescription` TEXT, `position` TEXT, `user_id` TEXT, `updated_at` TEXT, `created_at` TEXT, `isAvailable` INTEGER NOT NULL)");
        // Unlike most tables here, question declares its id without NOT NULL, and the matching
        // validation entry for this id uses notNull false; the two must stay in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `question_category` TEXT, `question_type` TEXT, `question_name` TEXT, `media_file` TEXT, `question_text` TEXT, `hint` TEXT, `feedback` TEXT, `status` TEXT, `created_by` TEXT, `created_at` TEXT, `updated_at` TEXT, `question_options` TEXT)");
        // The join-style tables list id after several other columns; validation compares columns
        // by name, so this position does not affect the schema check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `block_lessons` (`updated_at` TEXT, `is_free` TEXT, `created_at` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_block_id` TEXT, `lesson_id` TEXT, `block_lesson_description` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `block_pages` (`page_id` TEXT, `updated_at` TEXT, `created_at` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_block_id` TEXT, `is_free` TEXT)");
        // lessonContent is the other table whose id has no NOT NULL and whose updatedAt and
        // createdAt are camelCase, unlike the snake_case timestamps in most tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessonContent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `slug` TEXT, `lesson_id` TEXT, `description` TEXT, `related_video` TEXT, `external_link` TEXT, `duration` TEXT, `is_mobile_content` TEXT, `position` TEXT, `created_by` TEXT, `status` TEXT, `updatedAt` TEXT, `createdAt` TEXT, `content` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `block_lesson_question` (`question_id` TEXT, `updated_at` TEXT, `created_at` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_block_lesson_id` TEXT)");
        // isChecked is stored as a non-null INTEGER, while every other non-key column in
        // calculator_attributes is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calculator_attributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `calculator_id` TEXT, `variable_name` TEXT, `gender` TEXT, `age_range` TEXT, `media_url` TEXT, `variable_value` TEXT, `updatedAt` TEXT, `isChecked` INTEGER NOT NULL, `createdAt` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calculator_reference` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_source` TEXT, `data_type` TEXT, `gender` TEXT, `age_type` TEXT, `age` TEXT, `p3` TEXT, `p10` TEXT, `p25` TEXT, `p50` TEXT, `p75` TEXT, `p90` TEXT, `p97` TEXT, `l` TEXT, `m` TEXT, `s` TEXT, `sd` TEXT, `updatedAt` TEXT, `createdAt` TEXT)");
        // room_master_table is Room's own bookkeeping table; it is not listed in dropAllTables,
        // clearAllTables or the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id, so re-running this statement
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d5b1fc8e2fc464864ccf1b3019ac0194\")");
      }

      // Room calls this when it rebuilds the schema destructively, then createAllTables recreates
      // the tables empty; all stored rows are lost and room_master_table survives.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed on a file where some of these tables were never created.
        _db.execSQL("DROP TABLE IF EXISTS `user_data`");
        _db.execSQL("DROP TABLE IF EXISTS `block`");
        _db.execSQL("DROP TABLE IF EXISTS `lesson`");
        _db.execSQL("DROP TABLE IF EXISTS `calculator`");
        _db.execSQL("DROP TABLE IF EXISTS `case_data`");
        _db.execSQL("DROP TABLE IF EXISTS `page`");
        _db.execSQL("DROP TABLE IF EXISTS `question`");
        _db.execSQL("DROP TABLE IF EXISTS `block_lessons`");
        _db.execSQL("DROP TABLE IF EXISTS `block_pages`");
        _db.execSQL("DROP TABLE IF EXISTS `lessonContent`");
        _db.execSQL("DROP TABLE IF EXISTS `block_lesson_question`");
        _db.execSQL("DROP TABLE IF EXISTS `calculator_attributes`");
        _db.execSQL("DROP TABLE IF EXISTS `calculator_reference`");
      }

      // Runs after the tables are first created; each callback registered on the database builder
      // receives the new database in registration order, and a null list means none were
      // registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker starts, because the tracker and the registered
        // callbacks read from the open database.
        mDatabase = _db;
        // Starts change tracking on this connection so that observers of the tables listed in
        // createInvalidationTracker are told when writes touch those tables.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, so they see a database that is already stored and tracked.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Room runs this after applying migrations to an existing file. For each table it builds the
      // expected shape, reads the actual shape from the file and throws IllegalStateException on
      // the first difference, which aborts the open. Tables are checked in the same order as
      // createAllTables, so a fault in block is reported even if lesson is also wrong.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the column count, 17 for user_data. Each Column takes
        // a name, a declared type, a notNull flag and a primary-key position: id is ("INTEGER",
        // true, 1), the first and only key column, and every TEXT column is (false, 0), nullable
        // and outside the key.
        final HashMap<String, TableInfo.Column> _columnsUserData = new HashMap<String, TableInfo.Column>(17);
        _columnsUserData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserData.put("role_id", new TableInfo.Column("role_id", "TEXT", false, 0));
        _columnsUserData.put("user_type_id", new TableInfo.Column("user_type_id", "TEXT", false, 0));
        _columnsUserData.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0));
        _columnsUserData.put("radio_list_item", new TableInfo.Column("radio_list_item", "TEXT", false, 0));
        _columnsUserData.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserData.put("contact_no", new TableInfo.Column("contact_no", "TEXT", false, 0));
        _columnsUserData.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsUserData.put("institution", new TableInfo.Column("institution", "TEXT", false, 0));
        _columnsUserData.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsUserData.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsUserData.put("country_id", new TableInfo.Column("country_id", "TEXT", false, 0));
        _columnsUserData.put("terms_conditions", new TableInfo.Column("terms_conditions", "TEXT", false, 0));
        _columnsUserData.put("notification", new TableInfo.Column("notification", "TEXT", false, 0));
        _columnsUserData.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsUserData.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsUserData.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        // The empty sets declare that the table must have no foreign keys and no indices;
        // TableInfo.equals compares these as well as the columns, so adding an index in SQL
        // without listing it here breaks validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserData = new TableInfo("user_data", _columnsUserData, _foreignKeysUserData, _indicesUserData);
        // TableInfo.read reads the table's current shape from the migrated file; if a migration
        // forgot to create the table, the result has no columns and the comparison below fails.
        final TableInfo _existingUserData = TableInfo.read(_db, "user_data");
        // The message prints the expected and found descriptions and names the entity class mapped
        // to the table, which is the quickest way to see which column a migration got wrong.
        if (! _infoUserData.equals(_existingUserData)) {
          throw new IllegalStateException("Migration didn't properly handle user_data(com.galdatro.base.db.entity.UserLoginData).\n"
                  + " Expected:\n" + _infoUserData + "\n"
                  + " Found:\n" + _existingUserData);
        }
        // block mixes snake_case updated_at with camelCase createdAt; names are matched exactly,
        // so a migration must use these spellings.
        final HashMap<String, TableInfo.Column> _columnsBlock = new HashMap<String, TableInfo.Column>(9);
        _columnsBlock.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBlock.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsBlock.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsBlock.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsBlock.put("color_code", new TableInfo.Column("color_code", "TEXT", false, 0));
        _columnsBlock.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsBlock.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0));
        _columnsBlock.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsBlock.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlock = new TableInfo("block", _columnsBlock, _foreignKeysBlock, _indicesBlock);
        final TableInfo _existingBlock = TableInfo.read(_db, "block");
        if (! _infoBlock.equals(_existingBlock)) {
          throw new IllegalStateException("Migration didn't properly handle block(com.galdatro.base.db.entity.Block).\n"
                  + " Expected:\n" + _infoBlock + "\n"
                  + " Found:\n" + _existingBlock);
        }
        // The twelve lesson columns must match the CREATE statement exactly, including the
        // descriptionn spelling.
        final HashMap<String, TableInfo.Column> _columnsLesson = new HashMap<String, TableInfo.Column>(12);
        _columnsLesson.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLesson.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLesson.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsLesson.put("descriptionn", new TableInfo.Column("descriptionn", "TEXT", false, 0));
        _columnsLesson.put("media_path", new TableInfo.Column("media_path", "TEXT", false, 0));
        _columnsLesson.put("external_link", new TableInfo.Column("external_link", "TEXT", false, 0));
        _columnsLesson.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsLesson.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsLesson.put("position", new TableInfo.Column("position", "TEXT", false, 0));
        _columnsLesson.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0));
        _columnsLesson.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsLesson.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLesson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLesson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLesson = new TableInfo("lesson", _columnsLesson, _foreignKeysLesson, _indicesLesson);
        final TableInfo _existingLesson = TableInfo.read(_db, "lesson");
        if (! _infoLesson.equals(_existingLesson)) {
          throw new IllegalStateException("Migration didn't properly handle lesson(com.galdatro.base.db.entity.Lesson).\n"
                  + " Expected:\n" + _infoLesson + "\n"
                  + " Found:\n" + _existingLesson);
        }
        // calculator keeps input_json and output_json as nullable TEXT, so this check says nothing
        // about their contents, only that the columns exist with that type.
        final HashMap<String, TableInfo.Column> _columnsCalculator = new HashMap<String, TableInfo.Column>(10);
        _columnsCalculator.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCalculator.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCalculator.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsCalculator.put("input_json", new TableInfo.Column("input_json", "TEXT", false, 0));
        _columnsCalculator.put("output_json", new TableInfo.Column("output_json", "TEXT", false, 0));
        _columnsCalculator.put("is_free", new TableInfo.Column("is_free", "TEXT", false, 0));
        _columnsCalculator.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsCalculator.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsCalculator.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsCalculator.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalculator = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalculator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalculator = new TableInfo("calculator", _columnsCalculator, _foreignKeysCalculator, _indicesCalculator);
        final TableInfo _existingCalculator = TableInfo.read(_db, "calculator");
        if (! _infoCalculator.equals(_existingCalculator)) {
          throw new IllegalStateException("Migration didn't properly handle calculator(com.galdatro.base.db.entity.Calculator).\n"
                  + " Expected:\n" + _infoCalculator + "\n"
                  + " Found:\n" + _existingCalculator);
        }
        // case_data has nine columns with id as the only key; this check does not look at rows, so
        // stored values are never inspected here.
        final HashMap<String, TableInfo.Column> _columnsCaseData = new HashMap<String, TableInfo.Column>(9);
        _columnsCaseData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCaseData.put("case_category", new TableInfo.Column("case_category", "TEXT", false, 0));
        _columnsCaseData.put("media_file", new TableInfo.Column("media_file", "TEXT", false, 0));
        _columnsCaseData.put("case_text", new TableInfo.Column("case_text", "TEXT", false, 0));
        _columnsCaseData.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0));
        _columnsCaseData.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsCaseData.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsCaseData.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsCaseData.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCaseData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCaseData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCaseData = new TableInfo("case_data", _columnsCaseData, _foreignKeysCaseData, _indicesCaseData);
        final TableInfo _existingCaseData = TableInfo.read(_db, "case_data");
        if (! _infoCaseData.equals(_existingCaseData)) {
          throw new IllegalStateException("Migration didn't properly handle case_data(com.galdatro.base.db.entity.Case).\n"
                  + " Expected:\n" + _infoCaseData + "\n"
                  + " Found:\n" + _existingCaseData);
        }
        // page has 16 columns, all nullable TEXT except the key and isAvailable.
        final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(16);
        _columnsPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPage.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsPage.put("media_file", new TableInfo.Column("media_file", "TEXT", false, 0));
        _columnsPage.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsPage.put("page_type", new TableInfo.Column("page_type", "TEXT", false, 0));
        _columnsPage.put("template", new TableInfo.Column("template", "TEXT", false, 0));
        _columnsPage.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsPage.put("media_title", new TableInfo.Column("media_title", "TEXT", false, 0));
        _columnsPage.put("meta_keywords", new TableInfo.Column("meta_keywords", "TEXT", false, 0));
        _columnsPage.put("metaDescription", new TableInfo.Column("metaDescription", "TEXT", false, 0));
        _columnsPage.put("position", new TableInfo.Column("position", "TEXT", false, 0));
        _columnsPage.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsPage.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsPage.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        // isAvailable is ("INTEGER", true, 0): non-null but outside the primary key, matching
        // INTEGER NOT NULL in createAllTables; dropping NOT NULL in a migration makes this entry
        // differ.
        _columnsPage.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPage = new TableInfo("page", _columnsPage, _foreignKeysPage, _indicesPage);
        final TableInfo _existingPage = TableInfo.read(_db, "page");
        if (! _infoPage.equals(_existingPage)) {
          throw new IllegalStateException("Migration didn't properly handle page(com.galdatro.base.db.entity.Page).\n"
                  + " Expected:\n" + _infoPage + "\n"
                  + " Found:\n" + _existingPage);
        }
        // question expects thirteen columns, ending with question_options stored as TEXT.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(13);
        // notNull is false here because the CREATE statement omits NOT NULL for this id; making
        // either side NOT NULL without the other makes validation throw.
        _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsQuestion.put("question_category", new TableInfo.Column("question_category", "TEXT", false, 0));
        _columnsQuestion.put("question_type", new TableInfo.Column("question_type", "TEXT", false, 0));
        _columnsQuestion.put("question_name", new TableInfo.Column("question_name", "TEXT", false, 0));
        _columnsQuestion.put("media_file", new TableInfo.Column("media_file", "TEXT", false, 0));
        _columnsQuestion.put("question_text", new TableInfo.Column("question_text", "TEXT", false, 0));
        _columnsQuestion.put("hint", new TableInfo.Column("hint", "TEXT", false, 0));
        _columnsQuestion.put("feedback", new TableInfo.Column("feedback", "TEXT", false, 0));
        _columnsQuestion.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsQuestion.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0));
        _columnsQuestion.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsQuestion.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsQuestion.put("question_options", new TableInfo.Column("question_options", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "question");
        if (! _infoQuestion.equals(_existingQuestion)) {
          throw new IllegalStateException("Migration didn't properly handle question(com.galdatro.base.db.entity.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // The block_lessons columns are listed in the table's declared order, but the map is keyed
        // by name, so order plays no part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsBlockLessons = new HashMap<String, TableInfo.Column>(7);
        _columnsBlockLessons.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsBlockLessons.put("is_free", new TableInfo.Column("is_free", "TEXT", false, 0));
        _columnsBlockLessons.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsBlockLessons.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBlockLessons.put("app_block_id", new TableInfo.Column("app_block_id", "TEXT", false, 0));
        _columnsBlockLessons.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", false, 0));
        _columnsBlockLessons.put("block_lesson_description", new TableInfo.Column("block_lesson_description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockLessons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockLessons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockLessons = new TableInfo("block_lessons", _columnsBlockLessons, _foreignKeysBlockLessons, _indicesBlockLessons);
        final TableInfo _existingBlockLessons = TableInfo.read(_db, "block_lessons");
        if (! _infoBlockLessons.equals(_existingBlockLessons)) {
          throw new IllegalStateException("Migration didn't properly handle block_lessons(com.galdatro.base.db.entity.Block_lessons).\n"
                  + " Expected:\n" + _infoBlockLessons + "\n"
                  + " Found:\n" + _existingBlockLessons);
        }
        // block_pages links entries by the TEXT values page_id and app_block_id, with no foreign
        // keys behind them, so nothing in the schema stops a row from naming an id that is not
        // present.
        final HashMap<String, TableInfo.Column> _columnsBlockPages = new HashMap<String, TableInfo.Column>(6);
        _columnsBlockPages.put("page_id", new TableInfo.Column("page_id", "TEXT", false, 0));
        _columnsBlockPages.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsBlockPages.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsBlockPages.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBlockPages.put("app_block_id", new TableInfo.Column("app_block_id", "TEXT", false, 0));
        _columnsBlockPages.put("is_free", new TableInfo.Column("is_free", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockPages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockPages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockPages = new TableInfo("block_pages", _columnsBlockPages, _foreignKeysBlockPages, _indicesBlockPages);
        final TableInfo _existingBlockPages = TableInfo.read(_db, "block_pages");
        if (! _infoBlockPages.equals(_existingBlockPages)) {
          throw new IllegalStateException("Migration didn't properly handle block_pages(com.galdatro.base.db.entity.Block_Pages).\n"
                  + " Expected:\n" + _infoBlockPages + "\n"
                  + " Found:\n" + _existingBlockPages);
        }
        // lessonContent expects 15 columns, including the camelCase updatedAt and createdAt.
        final HashMap<String, TableInfo.Column> _columnsLessonContent = new HashMap<String, TableInfo.Column>(15);
        // As with question, the lessonContent id is expected to be nullable, (false, 1), to match
        // its CREATE statement.
        _columnsLessonContent.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsLessonContent.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLessonContent.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsLessonContent.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", false, 0));
        _columnsLessonContent.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsLessonContent.put("related_video", new TableInfo.Column("related_video", "TEXT", false, 0));
        _columnsLessonContent.put("external_link", new TableInfo.Column("external_link", "TEXT", false, 0));
        _columnsLessonContent.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsLessonContent.put("is_mobile_content", new TableInfo.Column("is_mobile_content", "TEXT", false, 0));
        _columnsLessonContent.put("position", new TableInfo.Column("position", "TEXT", false, 0));
        _columnsLessonContent.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0));
        _columnsLessonContent.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsLessonContent.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsLessonContent.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsLessonContent.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonContent = new TableInfo("lessonContent", _columnsLessonContent, _foreignKeysLessonContent, _indicesLessonContent);
        final TableInfo _existingLessonContent = TableInfo.read(_db, "lessonContent");
        if (! _infoLessonContent.equals(_existingLessonContent)) {
          throw new IllegalStateException("Migration didn't properly handle lessonContent(com.galdatro.base.db.entity.LessonContents).\n"
                  + " Expected:\n" + _infoLessonContent + "\n"
                  + " Found:\n" + _existingLessonContent);
        }
        // block_lesson_question has five columns; question_id and app_block_lesson_id are plain
        // TEXT references.
        final HashMap<String, TableInfo.Column> _columnsBlockLessonQuestion = new HashMap<String, TableInfo.Column>(5);
        _columnsBlockLessonQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", false, 0));
        _columnsBlockLessonQuestion.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsBlockLessonQuestion.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsBlockLessonQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBlockLessonQuestion.put("app_block_lesson_id", new TableInfo.Column("app_block_lesson_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockLessonQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockLessonQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockLessonQuestion = new TableInfo("block_lesson_question", _columnsBlockLessonQuestion, _foreignKeysBlockLessonQuestion, _indicesBlockLessonQuestion);
        final TableInfo _existingBlockLessonQuestion = TableInfo.read(_db, "block_lesson_question");
        if (! _infoBlockLessonQuestion.equals(_existingBlockLessonQuestion)) {
          throw new IllegalStateException("Migration didn't properly handle block_lesson_question(com.galdatro.base.db.entity.Block_Lesson_Question).\n"
                  + " Expected:\n" + _infoBlockLessonQuestion + "\n"
                  + " Found:\n" + _existingBlockLessonQuestion);
        }
        // calculator_attributes expects ten columns with isChecked as the single non-null value
        // column.
        final HashMap<String, TableInfo.Column> _columnsCalculatorAttributes = new HashMap<String, TableInfo.Column>(10);
        _columnsCalculatorAttributes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCalculatorAttributes.put("calculator_id", new TableInfo.Column("calculator_id", "TEXT", false, 0));
        _columnsCalculatorAttributes.put("variable_name", new TableInfo.Column("variable_name", "TEXT", false, 0));
        _columnsCalculatorAttributes.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsCalculatorAttributes.put("age_range", new TableInfo.Column("age_range", "TEXT", false, 0));
        _columnsCalculatorAttributes.put("media_url", new TableInfo.Column("media_url", "TEXT", false, 0));
        _columnsCalculatorAttributes.put("variable_value", new TableInfo.Column("variable_value", "TEXT", false, 0));
        _columnsCalculatorAttributes.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        // isChecked follows the same (INTEGER, true, 0) pattern as page.isAvailable.
        _columnsCalculatorAttributes.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
        _columnsCalculatorAttributes.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalculatorAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalculatorAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalculatorAttributes = new TableInfo("calculator_attributes", _columnsCalculatorAttributes, _foreignKeysCalculatorAttributes, _indicesCalculatorAttributes);
        final TableInfo _existingCalculatorAttributes = TableInfo.read(_db, "calculator_attributes");
        if (! _infoCalculatorAttributes.equals(_existingCalculatorAttributes)) {
          throw new IllegalStateException("Migration didn't properly handle calculator_attributes(com.galdatro.base.db.entity.CalculatorAttributes).\n"
                  + " Expected:\n" + _infoCalculatorAttributes + "\n"
                  + " Found:\n" + _existingCalculatorAttributes);
        }
        // calculator_reference is the widest table, 19 columns, and every value column besides the
        // key is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCalculatorReference = new HashMap<String, TableInfo.Column>(19);
        _columnsCalculatorReference.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCalculatorReference.put("data_source", new TableInfo.Column("data_source", "TEXT", false, 0));
        _columnsCalculatorReference.put("data_type", new TableInfo.Column("data_type", "TEXT", false, 0));
        _columnsCalculatorReference.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsCalculatorReference.put("age_type", new TableInfo.Column("age_type", "TEXT", false, 0));
        _columnsCalculatorReference.put("age", new TableInfo.Column("age", "TEXT", false, 0));
        _columnsCalculatorReference.put("p3", new TableInfo.Column("p3", "TEXT", false, 0));
        _columnsCalculatorReference.put("p10", new TableInfo.Column("p10", "TEXT", false, 0));
        _columnsCalculatorReference.put("p25", new TableInfo.Column("p25", "TEXT", false, 0));
        _columnsCalculatorReference.put("p50", new TableInfo.Column("p50", "TEXT", false, 0));
        _columnsCalculatorReference.put("p75", new TableInfo.Column("p75", "TEXT", false, 0));
        _columnsCalculatorReference.put("p90", new TableInfo.Column("p90", "TEXT", false, 0));
        _columnsCalculatorReference.put("p97", new TableInfo.Column("p97", "TEXT", false, 0));
        _columnsCalculatorReference.put("l", new TableInfo.Column("l", "TEXT", false, 0));
        _columnsCalculatorReference.put("m", new TableInfo.Column("m", "TEXT", false, 0));
        _columnsCalculatorReference.put("s", new TableInfo.Column("s", "TEXT", false, 0));
        _columnsCalculatorReference.put("sd", new TableInfo.Column("sd", "TEXT", false, 0));
        _columnsCalculatorReference.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsCalculatorReference.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalculatorReference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalculatorReference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalculatorReference = new TableInfo("calculator_reference", _columnsCalculatorReference, _foreignKeysCalculatorReference, _indicesCalculatorReference);
        final TableInfo _existingCalculatorReference = TableInfo.read(_db, "calculator_reference");
        if (! _infoCalculatorReference.equals(_existingCalculatorReference)) {
          throw new IllegalStateException("Migration didn't properly handle calculator_reference(com.galdatro.base.db.entity.CalculatorRefrence).\n"
                  + " Expected:\n" + _infoCalculatorReference + "\n"
                  + " Found:\n" + _existingCalculatorReference);
        }
      }
    }, "d5b1fc8e2fc464864ccf1b3019ac0194", "a640992c47ba52928609b2a6cc2718fe");
    // The file name comes from the builder configuration; Room's in-memory builder passes a null
    // name, which makes the helper open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory decides which SQLite open helper runs the callback above; the default factory
    // uses the platform SQLiteOpenHelper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Room calls this once while setting up the database; it must list every user table, or
   * observers of an omitted table never get change notifications.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The table names here must match the CREATE statements exactly, including case as in
    // lessonContent; room_master_table is left out because it holds no app data.
    return new InvalidationTracker(this, "user_data","block","lesson","calculator","case_data","page","question","block_lessons","block_pages","lessonContent","block_lesson_question","calculator_attributes","calculator_reference");
  }

  /**
   * Empties all thirteen tables but keeps their schema and the stored identity hash.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database here also runs any pending creation or migration before the
    // deletes start.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The thirteen deletes run in one transaction, so either all tables are emptied or, if any
    // statement throws, none are.
    try {
      super.beginTransaction();
      // DELETE FROM does not reset AUTOINCREMENT counters: if the largest id in block was 57
      // before the clear, the next block row still gets 58.
      _db.execSQL("DELETE FROM `user_data`");
      _db.execSQL("DELETE FROM `block`");
      _db.execSQL("DELETE FROM `lesson`");
      _db.execSQL("DELETE FROM `calculator`");
      _db.execSQL("DELETE FROM `case_data`");
      _db.execSQL("DELETE FROM `page`");
      _db.execSQL("DELETE FROM `question`");
      _db.execSQL("DELETE FROM `block_lessons`");
      _db.execSQL("DELETE FROM `block_pages`");
      _db.execSQL("DELETE FROM `lessonContent`");
      _db.execSQL("DELETE FROM `block_lesson_question`");
      _db.execSQL("DELETE FROM `calculator_attributes`");
      _db.execSQL("DELETE FROM `calculator_reference`");
      // Without this call, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it even when a delete throws, and the steps
      // after it still run.
      super.endTransaction();
      // The checkpoint query is run only for its effect, and its cursor is closed at once; a FULL
      // checkpoint copies the write-ahead log back into the main file so the emptied pages can be
      // reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller wrapped
      // clearAllTables in an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns one UserDao for the life of this database. The unlocked null check covers every call
   * after the first; the synchronized block and the second null check make sure that two threads
   * racing on the first call end up with the same instance.
   */
  @Override
  public UserDao userDao() {
    // The fast path reads the volatile field once; once it is non-null it stays non-null.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Every getter locks on this same object, so first-time builds of different DAOs wait on one
      // another, while later calls never take the lock.
      synchronized(this) {
        // Re-checked under the lock because another thread may have built the DAO between the
        // unlocked check and entering the block.
        if(_userDao == null) {
          // Each DAO receives this database, so its queries run through the open helper and
          // invalidation tracker set up above.
          _userDao = new UserDao_Impl(this);
        }
        // Returning inside the lock gives the caller the instance that is now visible to all
        // threads.
        return _userDao;
      }
    }
  }

  /**
   * Same single-instance pattern as userDao, held in _blockDao.
   */
  @Override
  public BlockDao blockDao() {
    if (_blockDao != null) {
      return _blockDao;
    } else {
      synchronized(this) {
        if(_blockDao == null) {
          _blockDao = new BlockDao_Impl(this);
        }
        return _blockDao;
      }
    }
  }

  /**
   * Built at most once, like the other getters; a call that arrives while another thread holds the
   * lock waits, then returns the instance that thread stored.
   */
  @Override
  public LessonDao lessonDao() {
    if (_lessonDao != null) {
      return _lessonDao;
    } else {
      synchronized(this) {
        if(_lessonDao == null) {
          _lessonDao = new LessonDao_Impl(this);
        }
        return _lessonDao;
      }
    }
  }

  /**
   * The calculator DAO is cached separately from the calculator attributes and calculator
   * reference DAOs, each in its own field.
   */
  @Override
  public CalculatorDao calculatorDao() {
    if (_calculatorDao != null) {
      return _calculatorDao;
    } else {
      synchronized(this) {
        if(_calculatorDao == null) {
          _calculatorDao = new CalculatorDao_Impl(this);
        }
        return _calculatorDao;
      }
    }
  }

  /**
   * Creating the DAO does not touch the database file; the open happens later, when a query first
   * asks the open helper for a connection.
   */
  @Override
  public CaseDao caseDao() {
    if (_caseDao != null) {
      return _caseDao;
    } else {
      synchronized(this) {
        if(_caseDao == null) {
          _caseDao = new CaseDao_Impl(this);
        }
        return _caseDao;
      }
    }
  }

  /**
   * The PageDao instance, once stored, is reused by every caller and is never cleared or rebuilt.
   */
  @Override
  public PageDao pageDao() {
    if (_pageDao != null) {
      return _pageDao;
    } else {
      synchronized(this) {
        if(_pageDao == null) {
          _pageDao = new PageDao_Impl(this);
        }
        return _pageDao;
      }
    }
  }

  /**
   * Cached in _questionDao under the same lock as the other getters.
   */
  @Override
  public QuestionDao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  /**
   * The link-table DAOs are built the same way as the content DAOs; nothing here ties their
   * creation to the DAOs for the tables they reference.
   */
  @Override
  public BlockLessonDao blockLessonDao() {
    if (_blockLessonDao != null) {
      return _blockLessonDao;
    } else {
      synchronized(this) {
        if(_blockLessonDao == null) {
          _blockLessonDao = new BlockLessonDao_Impl(this);
        }
        return _blockLessonDao;
      }
    }
  }

  /**
   * First call builds and stores BlockPageDao_Impl; each later call returns the stored instance
   * without locking.
   */
  @Override
  public BlockPageDao blockPageDao() {
    if (_blockPageDao != null) {
      return _blockPageDao;
    } else {
      synchronized(this) {
        if(_blockPageDao == null) {
          _blockPageDao = new BlockPageDao_Impl(this);
        }
        return _blockPageDao;
      }
    }
  }

  /**
   * The double check ensures exactly one LessonContentDao_Impl is stored even when several threads
   * call this at once.
   */
  @Override
  public LessonContentDao lessonContentDao() {
    if (_lessonContentDao != null) {
      return _lessonContentDao;
    } else {
      synchronized(this) {
        if(_lessonContentDao == null) {
          _lessonContentDao = new LessonContentDao_Impl(this);
        }
        return _lessonContentDao;
      }
    }
  }

  /**
   * Same lazy, locked construction, held in _blockLessonQuestionDao.
   */
  @Override
  public BlockLessonQuestionDao blockLessonQuestionDao() {
    if (_blockLessonQuestionDao != null) {
      return _blockLessonQuestionDao;
    } else {
      synchronized(this) {
        if(_blockLessonQuestionDao == null) {
          _blockLessonQuestionDao = new BlockLessonQuestionDao_Impl(this);
        }
        return _blockLessonQuestionDao;
      }
    }
  }

  /**
   * Returns the cached calculator-attributes DAO, building it under the shared lock on the first
   * call.
   */
  @Override
  public CalculatorAttributesDao calculatorAttributesDao() {
    if (_calculatorAttributesDao != null) {
      return _calculatorAttributesDao;
    } else {
      synchronized(this) {
        if(_calculatorAttributesDao == null) {
          _calculatorAttributesDao = new CalculatorAttributesDao_Impl(this);
        }
        return _calculatorAttributesDao;
      }
    }
  }

  /**
   * Last getter; like the others, it never returns null, because the stored instance is returned
   * from inside the lock after the null check fills it.
   */
  @Override
  public CalculatorReferenceDao calculatorReferenceDao() {
    if (_calculatorReferenceDao != null) {
      return _calculatorReferenceDao;
    } else {
      synchronized(this) {
        if(_calculatorReferenceDao == null) {
          _calculatorReferenceDao = new CalculatorReferenceDao_Impl(this);
        }
        return _calculatorReferenceDao;
      }
    }
  }
}
