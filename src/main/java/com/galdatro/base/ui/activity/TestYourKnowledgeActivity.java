/*
 * Offers three quiz lengths in the shared block color and image, and lets the user go back or
 * start the app-wide search. A tap on a length observes the stored "testskill" questions, draws
 * that many distinct ones at random and opens the question screen with them as a serializable
 * list. The color and image come from the launching intent, with a default pair when no color is
 * given.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Question;
import com.galdatro.base.ui.component.MTextView;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestYourKnowledgeActivity extends MActivity implements View.OnClickListener {

    private View btnBack, btnSearch;
    private MTextView screenTitle;
    private LinearLayout mLlRapidFire, mLlSteepleChase, mLlMarathon;
    private ImageView rapidFireImg, steepleChaseImg, marathonImg;
    private MTextView rapidFireLbl, steepleChaseLbl, marathonLbl;
    private String colorCode, imgName;

    @Override
    protected int activityLayout() {
        return R.layout.test_your_knowlwdge_item;
    }

    @Override
    protected void getArguments(Bundle arguments) {
        colorCode = arguments.getString(MConstants.ARG_COLOR_CODE);
        imgName = arguments.getString(MConstants.ARG_NAME);
        // When no color is passed, both color and image fall back to the same default pair, even
        // if ARG_NAME was given.
        if (colorCode == null){
            colorCode = "#00A6AA";
            imgName = "block-00A6AA.png";
        }
    }

    @Override
    protected void initViews() {
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        btnSearch = findViewById(R.id.search_button);
        mLlRapidFire = findViewById(R.id.mLlRapidFire);
        rapidFireImg = findViewById(R.id.rapidFireImg);
        rapidFireLbl = findViewById(R.id.rapidFireLbl);
        mLlSteepleChase = findViewById(R.id.mLlSteepleChase);
        steepleChaseImg = findViewById(R.id.steepleChaseImg);
        steepleChaseLbl = findViewById(R.id.steepleChaseLbl);
        mLlMarathon = findViewById(R.id.mLlMarathon);
        marathonImg = findViewById(R.id.marathonImg);
        marathonLbl = findViewById(R.id.marathonLbl);
    }

    @Override
    protected void setupListeners() {
        mLlRapidFire.setOnClickListener(this);
        mLlSteepleChase.setOnClickListener(this);
        mLlMarathon.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    @Override
    protected void setupViews() {
        btnSearch.setVisibility(View.VISIBLE);
        screenTitle.setText(R.string.test_your_knowledge);
        // The three labels and three images all get the same color and image taken from the
        // arguments.
        GlobalUtils.selectColor(colorCode, rapidFireLbl);
        GlobalUtils.selectImage(imgName, rapidFireImg);
        GlobalUtils.selectColor(colorCode, steepleChaseLbl);
        GlobalUtils.selectImage(imgName, steepleChaseImg);
        GlobalUtils.selectColor(colorCode, marathonLbl);
        GlobalUtils.selectImage(imgName, marathonImg);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by comparing their ids, so each listener registered in
        // setupListeners must have a distinct id here.
        int id = v.getId();
        if (id == mLlRapidFire.getId()){
            callQuestionsData(0);
        }else if (id == mLlSteepleChase.getId()){
            callQuestionsData(1);
        }else if (id == mLlMarathon.getId()){
            callQuestionsData(2);
        }else if (id == btnBack.getId()){
            onBackPressed();
        }else if (id == btnSearch.getId()){
            application().startApplicationLevelSearch();
        }
    }

    /**
     * Maps the tapped option to a quiz length: 0 gives 10 questions, 1 gives 25 and 2 gives 50;
     * any other value does nothing.
     */
    private void callQuestionsData(int i) {
        switch (i){
            case 0:
                showQuestions(10);
                break;
            case 1:
                showQuestions(25);
                break;
            case 2:
                showQuestions(50);
                break;
        }
    }

    /**
     * Observes the "testskill" questions and opens the quiz only once exactly count distinct
     * questions have been collected: with fewer questions than that, it does not open.
     */
    private void showQuestions(int count) {
        // The list lives outside the observer, so it keeps its questions across later onChanged
        // calls of the same tap. Each tap makes its own list and registers its own observer on a
        // newly fetched LiveData.
        List<Question> filteredQuestions = new ArrayList<>();
        DatabaseClient.getInstance().getAppDatabase().questionDao().getQuestionList("testskill").observe(this, new Observer<List<Question>>() {
            @Override
            public void onChanged(List<Question> questionList) {
                // An empty list makes the draw limit Math.min(count, 0) = 0, so the loop never
                // runs and randomIndex is never given -1.
                if (questionList == null)return;

                // Draws go on until count distinct questions are collected, or every question is.
                while (filteredQuestions.size() < Math.min(count, questionList.size())) {
                    // Draws the id of a random question in the list, so every draw matches one.
                    int id = questionList.get(randomIndex(questionList.size() - 1)).getId();

                    // The first question whose id matches is taken, so with duplicate ids later
                    // copies are never collected.
                    for (int j = 0; j < questionList.size(); j++) {
                        if (questionList.get(j).getId() == id) {
                            if (!filteredQuestions.contains(questionList.get(j))) {
                                filteredQuestions.add(questionList.get(j));
                            }
                            // The search stops at the first id match whether or not that question
                            // was new, so a repeated draw adds nothing and the loop draws again.
                            break;
                        }
                    }
                    // A later change of the data finds the questions already collected and opens
                    // nothing again.
                    if (filteredQuestions.size() == count) {
                        // An ArrayList is Serializable, so the cast holds for the extra.
                        Intent intent = new Intent(TestYourKnowledgeActivity.this, TestYourKnowledgeQuestionsActivity.class);
                        intent.putExtra(TestYourKnowledgeQuestionsActivity.ARG_QUESTIONS, (Serializable) filteredQuestions);
                        startActivity(intent);
                        // Leaving the loop here stops further draws once the quiz has been
                        // started.
                        break;
                    }
                }
            }
        });
    }

    /**
     * Returns a value from 0 to max inclusive. nextInt needs max + 1 to be positive, so max must
     * not be negative.
     */
    private int randomIndex(int max){
        // The bound is max + 1, so for a list of 30 questions randomIndex(29) calls nextInt(30)
        // and yields 0 to 29.
        return new Random().nextInt(max + 1);
    }
}
