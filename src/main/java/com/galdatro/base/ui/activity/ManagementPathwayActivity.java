/*
 * Shows the active lessons of block "2" in a list sorted by title, and opens
 * ApproachPathwayListItemActivity for the tapped lesson. setupViews observes the block-lesson
 * filter first and keeps its rows in blockLessonsById keyed by lesson id. On each of its emissions
 * it re-attaches a single observer on all lessons, which keeps only lessons found in that map with
 * active status, marks them available from the block's is_free flag, sorts them, and rebuilds the
 * adapter over lessonList. initViews must have run before setupListeners and setupViews, because
 * both use the views it looks up.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Block_lessons;
import com.galdatro.base.db.entity.Lesson;
import com.galdatro.base.ui.adapter.ManagementPathwayListAdapter;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagementPathwayActivity extends MActivity {

    private View btnBack;
    private TextView screenTitle;
    private View btnSearch;
    private RecyclerView mLvItems;
    private String colorCode, imgName;

    /**
     * Keyed by Block_lessons.getLesson_id() as a string. It is rebuilt on every block-lesson
     * emission and read by the inner lesson observer to decide which lessons belong here.
     */
    private Map<String, Block_lessons> blockLessonsById = new HashMap<>();
    /**
     * One list instance that each new adapter is handed. It is cleared and refilled on every
     * lesson emission, then setupList builds a fresh adapter over it.
     */
    private List<Lesson> lessonList = new ArrayList<>();


    @Override
    protected int activityLayout() {
        return R.layout.list_main_layout;
    }

    @Override
    protected void getArguments(Bundle args) {
        // Both values default to "" when the extra is missing, and are passed unchanged to the
        // adapter.
        colorCode = args.getString(MConstants.ARG_COLOR_CODE, "");
        imgName = args.getString(MConstants.ARG_NAME, "");
    }

    @Override
    protected void initViews() {
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        btnSearch = findViewById(R.id.search_button);
        mLvItems = findViewById(R.id.mLvItems);
    }

    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(v -> onBackPressed());
        btnSearch.setOnClickListener(v -> application().startApplicationLevelSearch());
    }

    @Override
    protected void setupViews() {
        btnSearch.setVisibility(View.VISIBLE);
        screenTitle.setText(R.string.management_pathway);

        mLvItems.setLayoutManager(new LinearLayoutManager(this));

        // Held in a local variable so that the same LiveData instance can be detached with
        // removeObservers before it is observed again.
        LiveData<List<Lesson>> lessonData = DatabaseClient.getInstance().getAppDatabase().lessonDao().fetchAllData();
        DatabaseClient.getInstance()
                .getAppDatabase()
                .blockLessonDao()
                .getFilterList("2")
                .observe(this, blockLessons -> {
                    // A null emission leaves the previous map and list as they were.
                    if (blockLessons == null) return;

                    blockLessonsById.clear();
                    for (Block_lessons lesson : blockLessons) {
                        // If two rows share a lesson_id, the later one replaces the earlier one in
                        // the map.
                        blockLessonsById.put(lesson.getLesson_id(), lesson);
                    }

                    // Each block-lesson change replaces the one lesson observer.
                    lessonData.removeObservers(this);
                    lessonData.observe(this, lessons -> {
                                if (lessons == null) return;
                                lessonList.clear();

                                for (Lesson lesson : lessons) {
                                    // The numeric id is turned into a string to match the map
                                    // keys; for example, id 17 looks up "17".
                                    String lessonId = String.valueOf(lesson.getId());
                                    Block_lessons block = blockLessonsById.get(lessonId);

                                    // A lesson is kept only when the block "2" filter returned a
                                    // row for it and its status equals STATUS_ACTIVE. Its
                                    // availability is then taken from that row's is_free value.
                                    if (block != null && lesson.getStatus().equals(MConstants.STATUS_ACTIVE)) {
                                        lesson.isAvailable = GlobalUtils.isLessonAvailable(block.getIs_free());
                                        lessonList.add(lesson);
                                    }
                                }

                                // Sort by title before showing
                                Collections.sort(lessonList,
                                        (l1, l2) -> l1.getTitle().compareToIgnoreCase(l2.getTitle()));

                                // A new adapter is created on each emission instead of notifying
                                // the old one.
                                setupList();
                            });
                });

        // Runs before any data arrives, so the list first shows whatever lessonList holds, which
        // is empty on first creation.
        setupList();
    }

    private void setupList() {
        ManagementPathwayListAdapter adapter = new ManagementPathwayListAdapter(
                lessonList,
                colorCode,
                imgName,
                lesson -> {
                    Intent i = new Intent(this, ApproachPathwayListItemActivity.class);
                    i.putExtra(ApproachPathwayListItemActivity.ARG_SCREEN_TITLE, lesson.getTitle());
                    i.putExtra(ApproachPathwayListItemActivity.ARG_LESSON_ID, String.valueOf(lesson.getId()));
                    // The block id passed on matches the "2" used for the filter in setupViews.
                    i.putExtra(ApproachPathwayListItemActivity.ARG_APP_BLOCK_ID, "2");
                    startActivity(i);
                }
        );
        mLvItems.setAdapter(adapter);
    }
}
