/*
 * Lists the active lessons tied to app block "1", sorted by title, and opens a lesson's detail
 * screen when one is tapped. Block-lesson rows filtered by "1" are indexed by lesson id, and the
 * lesson query is matched against that index. A lesson is shown only when a block-lesson row
 * exists for it and its status equals STATUS_ACTIVE. Each shown lesson gets its isAvailable flag
 * from GlobalUtils.isLessonAvailable, applied to the block lesson's is_free value.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Block_lessons;
import com.galdatro.base.db.entity.Lesson;
import com.galdatro.base.ui.adapter.ApproachPathwayListAdapter;
import com.galdatro.base.ui.component.MTextView;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApproachPathwayActivity extends MActivity {

    private View btnBack;
    private MTextView screenTitle;
    private View btnSearch;
    private RecyclerView mLvItems;
    /**
     * Keyed by the block lesson's lesson id string. When two rows share a lesson id, only the
     * later one is kept, since put replaces the earlier entry.
     */
    private Map<String, Block_lessons> blockLessonsById = new HashMap<>();
    private List<Lesson> lessonList = new ArrayList<>();
    private String colorCode;
    private String imgName;

    @Override
    protected int activityLayout() {
        return R.layout.list_main_layout;
    }

    @Override
    protected void getArguments(@NonNull Bundle arguments) {
        colorCode = arguments.getString(MConstants.ARG_COLOR_CODE,"");
        imgName = arguments.getString(MConstants.ARG_NAME,"");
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
        screenTitle.setText(R.string.approach_pathway);
        mLvItems.setLayoutManager(new LinearLayoutManager(this));

        LiveData<List<Lesson>> lessonData = DatabaseClient.getInstance().getAppDatabase().lessonDao().fetchAllData();
        DatabaseClient.getInstance().getAppDatabase().
            blockLessonDao().getFilterList("1").observe(this, blockLessons -> {
            if (blockLessons ==null) return;
            blockLessonsById.clear();
            for(Block_lessons blockLesson: blockLessons){
                blockLessonsById.put(blockLesson.getLesson_id(), blockLesson);
            }

            // The lesson query is observed inside the block-lesson observer. This way the ID map
            // is already filled when lessons are matched against it; each block-lesson change
            // replaces the one lesson observer, and each emission rebuilds the list.
            lessonData.removeObservers(this);
            lessonData.observe(this, lessons -> {
                if (lessons ==null) return;
                lessonList.clear();
                for (Lesson l: lessons){
                    // The lesson id is converted to a string here because the map's keys come from
                    // getLesson_id as strings.
                    String lessonId = String.valueOf(l.getId());
                    Block_lessons blockLesson = blockLessonsById.get(lessonId);
                    if(blockLesson != null && MConstants.STATUS_ACTIVE.equals(l.getStatus())){
                        l.isAvailable = GlobalUtils.isLessonAvailable(blockLesson.getIs_free());
                        lessonList.add(l);
                    }
                }
                // The order ignores case, so "alpha" sorts before "Beta" although a plain
                // compareTo would put the capital B first.
                Collections.sort(lessonList, (p1, p2) -> p1.getTitle().compareToIgnoreCase(p2.getTitle()));
                setupList();
            });
        });
        // Gives the view an adapter before the first emission, over the list as it stands until
        // the observers refill it.
        setupList();
    }


    private void setupList() {
        if (lessonList == null) return;
        ApproachPathwayListAdapter adapter = new ApproachPathwayListAdapter( lessonList,colorCode,imgName, lesson -> {
            Intent intent = new Intent(this, ApproachPathwayListItemActivity.class);
            // These three keys match what ApproachPathwayListItemActivity.getArguments reads. The
            // lesson id and block id there select the block lesson whose description and first
            // question are shown.
            intent.putExtra(ApproachPathwayListItemActivity.ARG_SCREEN_TITLE, lesson.getTitle());
            intent.putExtra(ApproachPathwayListItemActivity.ARG_LESSON_ID, String.valueOf(lesson.getId()));
            intent.putExtra(ApproachPathwayListItemActivity.ARG_APP_BLOCK_ID, "1");
            ApproachPathwayActivity.this.startActivity(intent);
        });
        mLvItems.setAdapter(adapter);
    }

}
