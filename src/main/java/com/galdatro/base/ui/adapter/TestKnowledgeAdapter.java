/*
 * Lists one quiz question's options as buttons and keeps exactly one chosen. The choice lives in
 * each QuestionOption's selected flag. A tap clears every flag, sets the tapped one, redraws the
 * whole list and reports the position to OnItemClick.
 */
package com.galdatro.base.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.entity.QuestionOption;
import com.galdatro.base.util.MUIUtil;

import java.util.List;

public class TestKnowledgeAdapter extends RecyclerView.Adapter<TestKnowledgeAdapter.CustomViewHolder> {
    private Activity activity;
    private List<QuestionOption> options;
    private OnItemClick itemClick;

    public TestKnowledgeAdapter(Activity activity, List<QuestionOption> options, OnItemClick itemClick) {
        this.activity = activity;
        this.options = options;
        this.itemClick = itemClick;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.question_list_button, viewGroup, false);
        return new CustomViewHolder(v);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder cvh, int i) {
        final QuestionOption option = options.get(i);
        final String choice = option.getChoice();
        final boolean isSelected =  option.isSelected();
        // For a null or empty choice the text is not set, so the view keeps what it showed before.
        if (!TextUtils.isEmpty(choice)) {
            cvh.btnText.setText(choice);
        }

        int blueThemeColor = MUIUtil.getColor(R.color.blue_theme_color);

        // Selected options get white text on theme blue. Others get charcoal text on the
        // transparent drawable, which is set again on every bind so a recycled row drops the blue.
        cvh.btnText.setTextColor(isSelected ? Color.WHITE : MUIUtil.getColor(R.color.charcoal_Grey));
        if (isSelected) {
            cvh.btnText.setBackgroundColor(blueThemeColor);
        } else {
            cvh.btnText.setBackgroundResource(R.drawable.black_button_transparent_background);
        }
        cvh.btnText.setOnClickListener(e -> {
            // Only one option can be selected at a time
            for (QuestionOption questionOption : options) {
                questionOption.setSelected(false);
            }
            // The loop has just set this flag to false, so the toggle always leaves the tapped
            // option selected, even when it was already selected.
            option.setSelected(!option.isSelected());
            // A full refresh is needed because the row that was selected before, anywhere in the
            // list, must redraw too.
            notifyDataSetChanged();
            if (itemClick != null)
                itemClick.onItemClick(i);
        });

    }
    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (options != null && options.size() > 0) ? options.size() : 0;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView btnText;

        private CustomViewHolder(View view) {
            super(view);
           btnText=view.findViewById(R.id.mTvBlockText);
        }
    }

    public interface OnItemClick {
        void onItemClick(int n);
    }
}
