/*
 * Gathers the data-access objects for blocks, pages, cases, calculators, lessons, questions and
 * users behind one RoomDatabase type. Each abstract accessor is left to a subclass to implement.
 * The DAOs shown take this database in their constructors and run their transactions and queries
 * through it.
 */
package com.galdatro.base.db;

import androidx.room.RoomDatabase;

import com.galdatro.base.db.dao.BlockDao;
import com.galdatro.base.db.dao.BlockLessonDao;
import com.galdatro.base.db.dao.BlockLessonQuestionDao;
import com.galdatro.base.db.dao.BlockPageDao;
import com.galdatro.base.db.dao.CalculatorAttributesDao;
import com.galdatro.base.db.dao.CalculatorDao;
import com.galdatro.base.db.dao.CalculatorReferenceDao;
import com.galdatro.base.db.dao.CaseDao;
import com.galdatro.base.db.dao.LessonContentDao;
import com.galdatro.base.db.dao.LessonDao;
import com.galdatro.base.db.dao.PageDao;
import com.galdatro.base.db.dao.QuestionDao;
import com.galdatro.base.db.dao.UserDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract BlockPageDao blockPageDao();

    public abstract PageDao pageDao();

    public abstract CaseDao caseDao();

    public abstract CalculatorDao calculatorDao();

    public abstract CalculatorReferenceDao calculatorReferenceDao();

    public abstract CalculatorAttributesDao calculatorAttributesDao();

    public abstract LessonDao lessonDao();

    public abstract BlockLessonDao blockLessonDao();

    /**
     * The returned DAO's fetchAllData gives a LiveData list that recomputes when the block table
     * changes.
     */
    public abstract BlockDao blockDao();

    public abstract LessonContentDao lessonContentDao();

    public abstract QuestionDao questionDao();

    public abstract BlockLessonQuestionDao blockLessonQuestionDao();

    /**
     * DatabaseInitializer.addUser inserts login data through this DAO.
     */
    public abstract UserDao userDao();
}
