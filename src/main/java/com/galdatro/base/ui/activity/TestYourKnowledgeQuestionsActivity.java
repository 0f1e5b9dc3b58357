/*
 * Runs a quiz over the questions passed in the intent, one question at a time, with the options in
 * a list below the question text. Tapping an option records the given and correct answers for the
 * current question. Submit moves on only after a tap, and after the last question it opens the
 * results screen with all records and closes itself.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.entity.Question;
import com.galdatro.base.server.entity.TestYourKnowledgeOutputModel;
import com.galdatro.base.ui.adapter.TestKnowledgeAdapter;
import com.galdatro.base.ui.component.MButton;
import com.galdatro.base.ui.component.MTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestYourKnowledgeQuestionsActivity extends MActivity implements View.OnClickListener, TestKnowledgeAdapter.OnItemClick {

    private View btnBack;
    private MTextView screenTitle, descText;
    private RecyclerView optionsList;
    private MButton btnSubmit;
    public static final String ARG_QUESTIONS = "questions";
    private List<Question> questions = new ArrayList<>();
    /**
     * Stays -1 when no question list arrives; position starts at 0, so the end check in onClick
     * never matches then.
     */
    private int size = -1;
    private TestKnowledgeAdapter testKnowledgeAdapter;
    /**
     * Index of the question on screen; it grows by one on each accepted submit.
     */
    private int position = 0;
    /**
     * Gates submit: set by an option tap and cleared when the next question is shown.
     */
    private boolean optionSelected = false;
    /**
     * One record per answered question, passed to the results screen under the "output" key.
     */
    private List<TestYourKnowledgeOutputModel> testYourKnowledgeOutputModelList = new ArrayList<>();
    @Override
    protected int activityLayout() {
        return R.layout.test_knowledge_question_layout;
    }

    @Override
    protected void getArguments(Bundle arguments) {
        questions = (List<Question>) arguments.getSerializable(ARG_QUESTIONS);
        if (questions != null) {
            size = questions.size();
        }
    }

    @Override
    protected void initViews() {
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        descText = findViewById(R.id.descText);
        optionsList = findViewById(R.id.optionsList);
        btnSubmit = findViewById(R.id.submit_button);
    }

    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(R.string.test_your_knowledge);
        optionsList.setLayoutManager(new LinearLayoutManager(this));
        // Without questions the screen keeps only its title and an empty list, and no option can
        // be tapped to enable submit.
        if (questions == null || questions.isEmpty())return;
        descText.setText(Html.fromHtml("<B>" + getString(R.string.question) + "</B> " + questions.get(position).getQuestionText()));
        testKnowledgeAdapter = new TestKnowledgeAdapter(this, questions.get(position).getQuestionOptions(), this);
        optionsList.setAdapter(testKnowledgeAdapter);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == btnSubmit.getId()){
            if (optionSelected) {
                // For three questions, the third accepted submit raises position to 3, which
                // equals size, so the results screen opens.
                position++;
                if (size == position){
                    Intent intent = new Intent(TestYourKnowledgeQuestionsActivity.this, QuestionsResultActivity.class);
                    intent.putExtra("output", (Serializable) testYourKnowledgeOutputModelList);
                    startActivity(intent);
                    finish();
                }else{
                    optionSelected = false;
                    if (questions == null || questions.isEmpty())return;
                    descText.setText(Html.fromHtml("<B>" + getString(R.string.question) + "</B> " + questions.get(position).getQuestionText()));
                    // A new adapter is built for each question so the options list shows only that
                    // question's choices.
                    testKnowledgeAdapter = new TestKnowledgeAdapter(this, questions.get(position).getQuestionOptions(), this);
                    optionsList.setAdapter(testKnowledgeAdapter);
                }
            }
        }else if (id == btnBack.getId()){
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(int pos) {
        // Every tap records the answer for the question on screen, replacing an earlier tap's record
        // (records are equal by question, see TestYourKnowledgeOutputModel). That question's record
        // is the last one listed, so the records keep the order of the questions.
        optionSelected = true;
        TestYourKnowledgeOutputModel testYourKnowledgeOutputModel = new TestYourKnowledgeOutputModel();
        testYourKnowledgeOutputModel.setQuestion(questions.get(position).getQuestionText());
        testYourKnowledgeOutputModel.setGivenAnswer(questions.get(position).getQuestionOptions().get(pos).getChoice());

        for (int i = 0; i < questions.get(position).getQuestionOptions().size(); i++) {
            // The first option whose score text is "100.00", ignoring case, is taken as the
            // correct answer; later matches are skipped.
            if (questions.get(position).getQuestionOptions().get(i).getScore().equalsIgnoreCase("100.00")){
                testYourKnowledgeOutputModel.setCorrectedAnswer(questions.get(position).getQuestionOptions().get(i).getChoice());
                break;
            }
        }
        testYourKnowledgeOutputModelList.remove(testYourKnowledgeOutputModel);
        testYourKnowledgeOutputModelList.add(testYourKnowledgeOutputModel);
    }
}
