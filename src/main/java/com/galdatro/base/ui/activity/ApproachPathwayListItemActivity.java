/*
 * Shows one lesson's description within an app block, with a list of questions that starts from
 * the question linked to the chosen block lesson. The observed block-lesson table is searched for
 * the row whose lesson id and block id both match the extras, ignoring case, and its HTML
 * description fills descText. getQuestionData then looks up the linked Block_Lesson_Question and
 * its Question through synchronous DAO calls, and appends the question to questionList, which the
 * adapter shows. manageStartOverView shows the bottom bar with a label. Tapping mTvBlockText hides
 * the bar, empties the list and loads the first question again.
 */
package com.galdatro.base.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Block_Lesson_Question;
import com.galdatro.base.db.entity.Block_lessons;
import com.galdatro.base.db.entity.Question;
import com.galdatro.base.ui.adapter.ApproachPathwayListItemAdapter;
import com.galdatro.base.util.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

public class ApproachPathwayListItemActivity extends MActivity {
    public static final String ARG_SCREEN_TITLE = "arg_screen_title";
    public static final String ARG_LESSON_ID = "arg_lesson_id";
    public static final String ARG_APP_BLOCK_ID = "arg_app_block_id";

    private View btnBack;
    private TextView screenTitle;
    private TextView descText,mTvInferenceText,mTvBlockText;
    private RecyclerView mLvItems;
    private RelativeLayout bottombar;

    private ApproachPathwayListItemAdapter mApproachPathwayListItemAdapter;
    private String argScreenTitle,lessonId,appBlockID;
    /**
     * Set by the first match in an emission. An emission with no match keeps the earlier
     * selection.
     */
    private Block_lessons selectedBlockLesson = null;
    private List<Block_lessons> blockLessons = new ArrayList<>();
    private List<Question> questionList = new ArrayList<>();

    @Override
    protected int activityLayout() {
        return R.layout.approach_dynamic_ui_layout;
    }

    @Override
    protected void getArguments(@NonNull Bundle arguments) {
        argScreenTitle = arguments.getString(ARG_SCREEN_TITLE);
        // Each value stays null when its extra is missing. A null lesson id or block id matches no
        // block lesson, since equalsIgnoreCase returns false for null.
        lessonId = arguments.getString(ARG_LESSON_ID);
        appBlockID = arguments.getString(ARG_APP_BLOCK_ID);
    }

    @Override
    protected void initViews() {
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        descText = findViewById(R.id.descText);
        mLvItems = findViewById(R.id.mLvItems);
        bottombar = findViewById(R.id.bottombar);
        mTvBlockText = findViewById(R.id.mTvBlockText);
        mTvInferenceText = findViewById(R.id.mTvInferenceText);
    }

    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(v -> onBackPressed());
        mTvBlockText.setOnClickListener(v -> {
            bottombar.setVisibility(View.GONE);
            questionList.clear();
            // The adapter is refreshed with the empty list first, so the rows stay cleared even
            // when getQuestionData finds no question.
            mApproachPathwayListItemAdapter.refreshList(questionList);
            getQuestionData();
        });
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(argScreenTitle);
        mApproachPathwayListItemAdapter = new ApproachPathwayListItemAdapter(this);
        mLvItems.setLayoutManager(new LinearLayoutManager(this));
        mLvItems.setAdapter(mApproachPathwayListItemAdapter);
        DatabaseClient.getInstance().getAppDatabase().
                blockLessonDao().fetchAllData().observe(this, blockLessonsList-> {
            if (blockLessonsList == null) return;
            // The first block lesson that matches both the lesson ID and the block ID is selected.
            // With no match, the description is not set and no question loads. Each emission
            // replaces the block lessons.
            blockLessons.clear();
            blockLessons.addAll(blockLessonsList);
            for (Block_lessons blocklsn : blockLessons){
                if(blocklsn.getLesson_id().equalsIgnoreCase(lessonId) &&
                    blocklsn.getApp_block_id().equalsIgnoreCase(appBlockID)){
                    this.selectedBlockLesson = blocklsn;
                    break;
                }
            }
            if(this.selectedBlockLesson != null){
                // The description passes through GlobalUtils.stringConvert before Html.fromHtml
                // turns its markup into styled text.
                String stringConvert = GlobalUtils.stringConvert(selectedBlockLesson.getBlock_lesson_description());
                descText.setText(Html.fromHtml(stringConvert));
            }
            // A later emission keeps the walk already shown rather than adding its question again.
            if (questionList.isEmpty()) getQuestionData();
        });
    }

    private void getQuestionData(){
        // Each lookup that finds nothing returns early, leaving questionList and the adapter as
        // they were.
        if(this.selectedBlockLesson == null) return;
        Block_Lesson_Question bLQuestion = DatabaseClient.getInstance().getAppDatabase().
                blockLessonQuestionDao().getItemData(String.valueOf(this.selectedBlockLesson.getId()));
        if(bLQuestion == null) return;
        Question question = DatabaseClient.getInstance().getAppDatabase().
                questionDao().getQuestionItemData(bLQuestion.getQuestion_id());
        if( question == null) return;
        questionList.add(question);
        mApproachPathwayListItemAdapter.refreshList(questionList);
    }

    public void manageStartOverView(String blockName){
        // Acts only while the bar is hidden, so further calls keep the first label until
        // mTvBlockText hides the bar again.
        if(bottombar.getVisibility() == View.GONE){
            bottombar.setVisibility(View.VISIBLE);
            mTvInferenceText.setText(blockName);
        }

    }

}
