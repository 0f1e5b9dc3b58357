/*
 * Lists lessons as tappable rows, each showing the lesson title, with one shared color code for
 * the text and one shared image name for the icon. Availability sets both the look and the tap: an
 * available lesson is fully opaque and is handed to the callback, while an unavailable one is
 * drawn at half opacity and only shows a toast.
 */
package com.galdatro.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.entity.Lesson;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MUIUtil;

import java.util.List;

public class KnowledgeBankAdapter extends RecyclerView.Adapter<KnowledgeBankAdapter.CustomViewHolder> {
    private List<Lesson> lessonList;
    private OnItemClick itemClick;
    private String colorCode;
    private String imgName;

    /**
     * colorCode and imgName apply to every row alike; only the title and availability come from
     * each lesson.
     */
    public KnowledgeBankAdapter(List<Lesson> lessonList, String colorCode, String imgName, OnItemClick itemClick) {
        this.lessonList = lessonList;
        this.itemClick = itemClick;
        this.colorCode = colorCode;
        this.imgName = imgName;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int index) {
        final Lesson lesson = lessonList.get(index);
        holder.mTvBlockText.setText(lesson.getTitle());
        GlobalUtils.selectColor(colorCode, holder.mTvBlockText);
        GlobalUtils.selectImage(imgName,holder.mIvBlock);
        // Half opacity marks an unavailable lesson, using the same isAvailable flag that the click
        // handler checks.
        holder.mLlParent.setAlpha(lesson.isAvailable ? 1f : .5f);
        // The listener is set again on each bind and captures this bind's lesson, so a recycled
        // row acts for the lesson it shows now.
        holder.mLlParent.setOnClickListener(v -> {
            if (!lesson.isAvailable) {
                MUIUtil.showToast(R.string.not_available);
                return;
            }
            itemClick.onItemClick(lesson);
        });
    }

    @Override
    public int getItemCount() {
        return lessonList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the index itself, so a row's id follows its place in the list, not the lesson.
        return position;
    }

    public interface OnItemClick {
        void onItemClick(Lesson result);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvBlock;
        TextView mTvBlockText;
        LinearLayout mLlParent;

        private CustomViewHolder(View itemView) {
            super(itemView);
            mIvBlock = itemView.findViewById(R.id.mIvBlock);
            mTvBlockText = itemView.findViewById(R.id.mTvBlockText);
            mLlParent = itemView.findViewById(R.id.mLlParent);
        }
    }
}
