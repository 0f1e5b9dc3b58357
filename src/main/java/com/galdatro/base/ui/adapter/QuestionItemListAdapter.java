/*
 * Shows one question's answer options as buttons and lets a choice be made once. The first tap on
 * any option marks it selected, highlights it and reports either the next question's id or, when
 * the option leads nowhere, its inference. The selection is kept in the QuestionOption objects, so
 * binding redraws it.
 */
package com.galdatro.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.entity.QuestionOption;
import com.galdatro.base.util.MUIUtil;

import java.util.List;

public class QuestionItemListAdapter extends RecyclerView.Adapter<QuestionItemListAdapter.CustomViewHolder> {
    private List<QuestionOption> questionOptions;
    private OnItemClick itemClick;

    public QuestionItemListAdapter(List<QuestionOption> questionOptions, OnItemClick itemClick) {
        this.questionOptions = questionOptions;
        this.itemClick = itemClick;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_list_button, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int index) {
        // The highlight and the click listener are set again on every bind, so a recycled button
        // shows and acts for its current option.
        final QuestionOption option = questionOptions.get(index);
        holder.mTvBlockText.setText(option.getChoice());
        // A selected option is highlighted on bind, so the choice stays visible after rebinding;
        // any other option gets the plain look back.
        if (option.isSelected()) {
            holder.mTvBlockText.setBackgroundColor(MUIUtil.getColor(R.color.blue_theme_color));
            holder.mTvBlockText.setTextColor(MUIUtil.getColor(R.color.white_color));
        } else {
            holder.mTvBlockText.setBackgroundResource(R.drawable.black_button_transparent_background);
            holder.mTvBlockText.setTextColor(MUIUtil.getColor(R.color.charcoal_Grey));
        }
        // Every tap scans the whole list. Once any option is selected, taps on any option, the
        // chosen one included, do nothing, so an answer can't be changed through this adapter.
        holder.mTvBlockText.setOnClickListener(v -> {
            // Only one option may be chosen per question
            boolean noneSelected = true;
            for (QuestionOption questionOption : questionOptions) {
                if (questionOption.isSelected()) {
                    noneSelected = false;
                    break;
                }
            }
            if (noneSelected) {
                option.setSelected(true);
                holder.mTvBlockText.setBackgroundColor(MUIUtil.getColor(R.color.blue_theme_color));
                holder.mTvBlockText.setTextColor(MUIUtil.getColor(R.color.white_color));
                // A null next id ends the path, and -1 is reported with the option's inference.
                // Otherwise the id string is parsed, so "14" reports 14 with an empty inference;
                // an id that isn't a number makes Integer.parseInt throw NumberFormatException.
                if (option.getNextQuestionId() == null) {
                    itemClick.onItemClick(-1, option.getInference());
                } else {
                    itemClick.onItemClick(Integer.parseInt(option.getNextQuestionId()), "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (questionOptions != null && questionOptions.size() > 0) {
            return questionOptions.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the index as the id, so ids follow positions and not options.
        return position;
    }

    public interface OnItemClick {
        void onItemClick(int nextQuestionId, String inference);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView mTvBlockText;

        private CustomViewHolder(View itemView) {
            super(itemView);
            mTvBlockText = itemView.findViewById(R.id.mTvBlockText);
        }
    }
}
