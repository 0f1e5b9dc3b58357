/*
 * Shows the results passed under the bundle key "output" in a vertical list, with the title set to
 * the results string. The back button and the block text both close the screen.
 */
package com.galdatro.base.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.server.entity.TestYourKnowledgeOutputModel;
import com.galdatro.base.ui.adapter.TestOutputListAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionsResultActivity extends MActivity implements View.OnClickListener {

    private View btnBack;

    private TextView screenTitle;
    private TextView mTvBlockText;

    private RecyclerView outputList;

    private List<TestYourKnowledgeOutputModel> outputData = new ArrayList<>();


    @Override
    protected int activityLayout() {
        return R.layout.question_result_activity;
    }

    @Override
    protected void getArguments(Bundle bundle) {
        // The unchecked cast needs the launching bundle to carry a serializable List of
        // TestYourKnowledgeOutputModel under "output". When the key is absent, null replaces the
        // empty default and is handed to the adapter.
        outputData = (List<TestYourKnowledgeOutputModel>) bundle.getSerializable("output");
    }

    @Override
    protected void initViews() {
        screenTitle = findViewById(R.id.screen_title);
        btnBack = findViewById(R.id.back_button);
        outputList = findViewById(R.id.outputList);
        mTvBlockText = findViewById(R.id.mTvBlockText);
    }

    @Override
    protected void setupListeners() {
        // Both views share this activity as their click listener.
        btnBack.setOnClickListener(this);
        mTvBlockText.setOnClickListener(this);
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(R.string.results);

        outputList.setLayoutManager(new LinearLayoutManager(this));
        TestOutputListAdapter adapter = new TestOutputListAdapter(outputData);
        outputList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Every click closes the screen the same way, whichever view was tapped, since the view id
        // is never checked.
        onBackPressed();
    }

}
