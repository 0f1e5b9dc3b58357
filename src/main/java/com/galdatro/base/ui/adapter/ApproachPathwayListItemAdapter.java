/*
 * Shows a growing chain of questions, one per row, each with a nested list of its options. Picking
 * an option with a real id looks up the question for that id through the database DAO and appends
 * it, so the chain grows with each answer. The option id -1 instead passes the option text to the
 * owning activity's start-over view. The activity fills the list through refreshList. Each row
 * also shows the question hint, and the hint of a selected option when there is one.
 */
package com.galdatro.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Question;
import com.galdatro.base.db.entity.QuestionOption;
import com.galdatro.base.ui.activity.ApproachPathwayListItemActivity;

import java.util.ArrayList;
import java.util.List;

public class ApproachPathwayListItemAdapter extends RecyclerView.Adapter<ApproachPathwayListItemAdapter.CustomViewHolder> {

    private List<Question> questions = new ArrayList<>();
    /**
     * Receives the start-over picks made in any row.
     */
    private ApproachPathwayListItemActivity approachPathwayListItemActivity;

    public ApproachPathwayListItemAdapter(ApproachPathwayListItemActivity approachPathwayListItemActivity) {
        this.approachPathwayListItemActivity = approachPathwayListItemActivity;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.approach_dynamic_list_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, int position) {
        final Question question = questions.get(position);
        holder.question.setText(question.getQuestionText());
        // A new layout manager and option adapter are made on every bind, so a recycled row never
        // keeps the options of the question it showed before.
        holder.mLvItems.setLayoutManager(new LinearLayoutManager(MApplication.application().currentActivity));

        List<QuestionOption> questionOptions = question.getQuestionOptions();

        QuestionItemListAdapter questionItemListAdapter = new QuestionItemListAdapter(questionOptions, (optionId, text) -> {
            //optionId is  == -1, a start over option. Else a valid question.
            if (optionId != -1) {
                // The lookup runs inline in the pick callback, and the option id is passed to the
                // DAO as a string.
                Question nextQuestion = DatabaseClient.getInstance().getAppDatabase().questionDao().getQuestionItemData(String.valueOf(optionId));
                // The question is appended at the end, whichever row the pick came from. For
                // example, with 3 questions shown, a pick in row 1 adds a fourth row rather than
                // replacing row 2.
                questions.add(nextQuestion);
            } else {
                approachPathwayListItemActivity.manageStartOverView(text);
            }
            // A full redraw rebinds every row, both after an added question and after a start
            // over.
            notifyDataSetChanged();
        });

        holder.mLvItems.setAdapter(questionItemListAdapter);
        if (question.getHint() != null) {
            holder.questionHintLbl.setText(question.getHint());
        }
        // A null hint hides the label; otherwise the text set just above is shown.
        holder.questionHintLbl.setVisibility(question.getHint() == null ? View.GONE : View.VISIBLE);


        // the option hint follows the selected option; if several are selected the last one
        // decides, and rows with none selected hide this label.
        holder.optionHintLbl.setVisibility(View.GONE);
        if (questionOptions != null) {
            for (QuestionOption option : questionOptions) {
                if (option.isSelected()) {
                    Object hint = option.getHint();
                    boolean showHint = hint != null && option.isSelected();
                    if (showHint) {
                        // The hint is held as an Object and shown through toString().
                        holder.optionHintLbl.setText(hint.toString());
                    }
                    holder.optionHintLbl.setVisibility(showHint ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {

        // A null list gives a count of 0, for example after refreshList(null).
        if (questions != null && questions.size() > 0) {
            return questions.size();
        }
        return 0;
    }

    public void refreshList(List<Question> questions) {
        // The list passed in becomes the adapter's own without copying, so later picks also append
        // to the caller's list.
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it is not tied to a particular question.
        return position;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView question;
        TextView questionHintLbl;
        RecyclerView mLvItems;
        TextView optionHintLbl;

        private CustomViewHolder(@NonNull View itemView) {
            super(itemView);

            question = itemView.findViewById(R.id.question);
            questionHintLbl = itemView.findViewById(R.id.questionHintLbl);
            mLvItems = itemView.findViewById(R.id.mLvItems);
            optionHintLbl = itemView.findViewById(R.id.optionHintLbl);
        }
    }
}
