/*
 * Shows a list of lessons as rows of the shared list_item layout. Each row is titled by its lesson
 * and styled with one colour code and image name given for the whole list. A tap on an available
 * lesson is passed to the OnItemClick given at construction, and a tap on an unavailable one only
 * shows a toast. The list is held as given, not copied.
 */
package com.galdatro.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.entity.Lesson;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MUIUtil;

import java.util.List;

public class ApproachPathwayListAdapter extends RecyclerView.Adapter<ApproachPathwayListAdapter.CustomViewHolder> {

    public interface OnItemClick {
        public void onItemClick(Lesson lesson);
    }

    private List<Lesson> lessonList;
    private OnItemClick itemClick;
    private String colorCode;
    private String imgName;

    public ApproachPathwayListAdapter(List<Lesson> lessonList
            , String colorCode, String imgName
            , OnItemClick itemClick) {

        this.lessonList = lessonList;
        this.itemClick = itemClick;
        this.colorCode = colorCode;
        this.imgName = imgName;
    }

    @NonNull
    @Override
    public ApproachPathwayListAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ApproachPathwayListAdapter.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ApproachPathwayListAdapter.CustomViewHolder holder, int position) {

        // Rows are only filled when the list has entries; getItemCount reads the same list
        // directly to size the view.
        if (lessonList != null && !lessonList.isEmpty()) {

            final Lesson lesson = lessonList.get(position);

            holder.mTvBlockText.setText(lesson.getTitle());

            GlobalUtils.selectColor(colorCode, holder.mTvBlockText);
            GlobalUtils.selectImage(imgName, holder.mIvBlock);
            // Unavailable lessons are drawn at half opacity (0.5) but stay clickable, so the
            // listener below decides what a tap does.
            holder.mLlParent.setAlpha(lesson.isAvailable ? 1.0f : 0.5f);

            // The listener is set on every bind, replacing the one left from the lesson a recycled
            // view showed before. It reads isAvailable when tapped, not when bound, so a flag
            // changed after binding decides the tap even though the opacity stays as drawn until
            // the next bind.
            holder.mLlParent.setOnClickListener(v -> {

                if (!lesson.isAvailable) {
                    MUIUtil.showToast(R.string.not_available);
                    return;
                }
                itemClick.onItemClick(lesson);
            });
        }
    }

    @Override
    public int getItemCount() {

        return lessonList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position rather than anything from the lesson, so it changes when
        // rows move.
        return position;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvBlock;
        TextView mTvBlockText;
        LinearLayout mLlParent;

        private CustomViewHolder(@NonNull View itemView) {
            super(itemView);

            mIvBlock = itemView.findViewById(R.id.mIvBlock);
            mTvBlockText = itemView.findViewById(R.id.mTvBlockText);
            mLlParent = itemView.findViewById(R.id.mLlParent);

        }
    }
}
