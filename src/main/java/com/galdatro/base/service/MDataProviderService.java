/*
 * Holds a single shared instance with four int-keyed SparseArray caches, for lessons, calculators,
 * pages and questions. The only public accessor is lessons(), and it empties its array before
 * returning it. IDBResult describes how a list of rows is passed back from a database read.
 */
package com.galdatro.base.service;

import android.util.SparseArray;

import com.galdatro.base.MApplication;
import com.galdatro.base.db.entity.Block_lessons;
import com.galdatro.base.db.entity.Calculator;
import com.galdatro.base.db.entity.Lesson;
import com.galdatro.base.db.entity.Page;
import com.galdatro.base.db.entity.Question;

import java.util.List;

public class MDataProviderService {

    private static volatile MDataProviderService service;
    private SparseArray<Lesson> lessons = new SparseArray<>();
    private SparseArray<Calculator> calculators = new SparseArray<>();
    private SparseArray<Page> pages = new SparseArray<>();
    private SparseArray<Question> questions = new SparseArray<>();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MDataProviderService service() {
        if (service == null) {
            service = new MDataProviderService();
        }
        return service;
    }

    /**
     * Empties the shared array before returning it, so each call starts from an empty SparseArray.
     * Entries a previous caller put in are lost.
     */
    public SparseArray<Lesson> lessons() {

        if (lessons.size() > 0) {
            lessons.clear();
        }

        return lessons;
    }

    private void buildCache(int rowType) {
        buildBlockLessons(rowType, new IDBResult<Block_lessons>() {
            @Override
            public void onDataReceived(List<Block_lessons> items) {

            }
        });
    }


    private void loadLessons() {
        MApplication.application().database().lessonDao().fetchAllData();
    }


    private void buildBlockLessons(int rowType, IDBResult<Block_lessons> idbResult) {

    }


    /**
     * Callback shape for passing back a list of rows read from the database.
     */
    private interface IDBResult<T> {
        void onDataReceived(List<T> items);
    }
}
