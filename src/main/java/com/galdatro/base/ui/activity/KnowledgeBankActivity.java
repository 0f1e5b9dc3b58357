/*
 * Lists the active lessons linked to block "6", sorted by title. On a tap it builds that lesson's
 * contents into one HTML page shown in WebViewActivity. Each block-lesson change rebuilds a
 * lesson-id map and replaces the single observer on all lessons. That observer filters, sets
 * availability, sorts and rebuilds the adapter. Selecting a lesson starts a one-shot read of every
 * lesson content row. It keeps the rows whose lesson id matches and joins each as a header
 * followed by its body.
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
import com.galdatro.base.db.entity.LessonContents;
import com.galdatro.base.ui.adapter.KnowledgeBankAdapter;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeBankActivity extends MActivity {

    private View btnBack;
    private TextView screenTitle;
    private View btnSearch;
    private RecyclerView mLvItems;
    private String colorCode;
    private String imgName;
    /**
     * Maps a lesson id, as a string, to its link row. It is rebuilt from scratch on each
     * block-lesson emission, so lessons that lose their link drop out.
     */
    private Map<String, Block_lessons> blockLessonsById = new HashMap<>();
    /**
     * Shared with the adapter; the lesson observer clears, refills and sorts it in place.
     */
    private List<Lesson> lessonList = new ArrayList<>();

    @Override
    protected int activityLayout() {
        return R.layout.list_main_layout;
    }

    @Override
    protected void getArguments(Bundle b) {
        // A missing key gives an empty string. With no extras at all this override is not called
        // and both fields stay null.
        colorCode = b.getString(MConstants.ARG_COLOR_CODE,"");
        imgName = b.getString(MConstants.ARG_NAME,"");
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
        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        btnSearch.setOnClickListener(v -> {
            application().startApplicationLevelSearch();
        });
    }

    @Override
    protected void setupViews() {
        btnSearch.setVisibility(View.VISIBLE);
        screenTitle.setText(R.string.knowledge_bank);
        mLvItems.setLayoutManager(new LinearLayoutManager(this));
        // Fetched once so the same LiveData instance can have its observer removed and added again
        // below.
        LiveData<List<Lesson>> lessonData = DatabaseClient.getInstance().getAppDatabase().lessonDao().fetchAllData();
        DatabaseClient.getInstance().getAppDatabase().blockLessonDao().getFilterList("6").observe(this,blockLesson->{
            if(blockLesson == null){
                return;
            }
            blockLessonsById.clear();
            for(Block_lessons model : blockLesson) {
                blockLessonsById.put(model.getLesson_id(),model);
            }
            // Each block-lesson change replaces the one lesson observer.
            lessonData.removeObservers(this);
            lessonData.observe(this, lessons -> {
                if(lessons == null){
                    return;
                }
                lessonList.clear();
                for(Lesson lesson:lessons) {
                    // Lesson ids are numeric but the map is keyed by strings, so lesson 7 is
                    // looked up as "7".
                    String lessonId = String.valueOf(lesson.getId());
                    Block_lessons blockLessons = blockLessonsById.get(lessonId);
                    if(blockLessons != null) {
                        if (MConstants.STATUS_ACTIVE.equals(lesson.getStatus())) {
                            // Availability comes from the link row's is_free value.
                            lesson.isAvailable = GlobalUtils.isLessonAvailable(blockLessons.getIs_free());
                            lessonList.add(lesson);
                        }
                    }
                }
                // Case-insensitive title order, so "apple" comes before "Banana". The sort runs
                // after filtering, on every lesson change.
                Collections.sort(lessonList, (c1, c2) -> c1.getTitle().
                        compareToIgnoreCase(c2.getTitle()));
                setupList();
            });
        });
        // Shows an empty list at once, before the database has answered.
        setupList();
    }

    private void setupList(){
        // Taps go to onLessonSelected, which reads the contents only when needed.
        KnowledgeBankAdapter listAdapter = new KnowledgeBankAdapter(lessonList,colorCode,imgName,this::onLessonSelected);
        mLvItems.setAdapter(listAdapter);
    }

    private void onLessonSelected(Lesson lesson) {

        // The contents are read once for this tap.
        LiveData<List<LessonContents>> contentData = DatabaseClient.getInstance().getAppDatabase().lessonContentDao().fetchAllData();
        // A null emission leaves the observer waiting. The first non-null list is used once,
        // because the observer then removes itself, so later database changes do not open the web
        // view again.
        contentData.observe(this, lessonContents -> {
            if(lessonContents == null) {
                return;
            }
            contentData.removeObservers(this);

            // Content rows store the lesson id as a string, so the numeric id is converted once
            // here rather than once for each row.
            String lessId =  String.valueOf(lesson.getId());
            String html;
            StringBuilder sb = new StringBuilder();
            for(LessonContents lessonContent : lessonContents) {
                // Rows of other lessons are skipped. A lesson with no content rows opens an empty
                // page.
                if(!lessId.equals(lessonContent.getLesson_id())) {
                    continue;
                }
                // Each matching section adds a generated header for its title and then its HTML
                // body, in the order the DAO returned the rows.
                sb.append(GlobalUtils.addHeader(lessonContent.getTitle()));
                sb.append(lessonContent.getContent());
            }
            html = sb.toString();
            openWebView(html,lesson.getTitle());
        });
    }

    /**
     * The assembled HTML goes in the intent as the content, with the lesson title as the screen
     * title.
     */
    private void openWebView(String html,String title){
        Intent intent = new Intent(this,WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_SCREEN_TITLE,title);
        intent.putExtra(WebViewActivity.ARG_CONTENT,html);
        startActivity(intent);
    }
}
