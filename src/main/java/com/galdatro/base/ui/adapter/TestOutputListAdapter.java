/*
 * Shows a knowledge test's results, one row per question. Each row has the question, the answer
 * given and, only when that answer was wrong, the correct answer. A row counts as correct when the
 * given answer string equals the corrected one exactly.
 */
package com.galdatro.base.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.server.entity.TestYourKnowledgeOutputModel;
import com.galdatro.base.util.MUIUtil;

import java.util.List;

public class TestOutputListAdapter extends RecyclerView.Adapter<TestOutputListAdapter.CustomViewHolder> {
    private List<TestYourKnowledgeOutputModel> outputList;


    public TestOutputListAdapter(List<TestYourKnowledgeOutputModel> outputList) {
        this.outputList = outputList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.testskill_output, viewGroup, false);
        return new CustomViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder cvh, int i) {
        TestYourKnowledgeOutputModel testYourKnowledgeOutputModel = outputList.get(i);
        String givenAnswer = testYourKnowledgeOutputModel.getGivenAnswer();
        String correctedAnswer = testYourKnowledgeOutputModel.getCorrectedAnswer();

        // The given answer must be non-null. The match is exact, so "Paris" against "paris" counts
        // as wrong.
        boolean isCorrect = givenAnswer.equals(correctedAnswer);
        // Html.fromHtml renders the label in bold. The question and answers are appended
        // unescaped, so any markup in them is also interpreted.
        cvh.question.setText(Html.fromHtml("<B>Question : </B> "
                + testYourKnowledgeOutputModel.getQuestion()));

        cvh.answer.setText(Html.fromHtml("<B>Given Answer : </B> "
                + givenAnswer));

        cvh.answer.setTextColor(MUIUtil.getColor(isCorrect ? R.color.darkGreen : R.color.dark_red));

        // Hidden with GONE on a correct answer so the row shrinks; the text is set either way.
        cvh.correctAnswer.setVisibility(isCorrect ? View.GONE : View.VISIBLE);
        cvh.correctAnswer.setText(Html.fromHtml("<B>Correct Answer : </B> "
                + correctedAnswer));
    }

    @Override
    public int getItemCount() {
        return outputList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView question, answer, correctAnswer;

        private CustomViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.question);
            answer = view.findViewById(R.id.answer);
            correctAnswer = view.findViewById(R.id.correctAnswer);
        }
    }
}
