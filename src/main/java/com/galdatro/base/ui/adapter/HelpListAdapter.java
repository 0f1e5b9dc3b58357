/*
 * Shows help pages as rows of list_item, all sharing one colour code and image name given at
 * construction. Each page's isAvailable flag dims unavailable rows to half opacity. Tapping a
 * dimmed row only shows a not-available toast, while tapping an available one passes the page to
 * the OnItemClick.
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
import com.galdatro.base.db.entity.Page;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MUIUtil;

import java.util.List;

public class HelpListAdapter extends RecyclerView.Adapter<HelpListAdapter.CustomViewHolder> {

    public interface OnItemClick {
        public void onItemClick(Page page);
    }

    private List<Page> pageList;
    private OnItemClick itemClick;
    private String colorCode;
    private String imgName;

    public HelpListAdapter(List<Page> pageList
            , String colorCode, String imgName
            , OnItemClick itemClick) {

        this.pageList = pageList;
        this.itemClick = itemClick;
        this.colorCode = colorCode;
        this.imgName = imgName;
    }

    @NonNull
    @Override
    public HelpListAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HelpListAdapter.CustomViewHolder holder, int position) {

        final Page page = pageList.get(position);

        holder.mTvBlockText.setText(page.getTitle());

        GlobalUtils.selectColor(colorCode, holder.mTvBlockText);
        GlobalUtils.selectImage(imgName, holder.mIvBlock);
        // The alpha is fixed at bind time as 1.0 or 0.5.
        holder.mLlParent.setAlpha(page.isAvailable ? 1.0f : 0.5f);

        // The listener is replaced on every bind and reads isAvailable when tapped. A flag changed
        // after binding therefore decides the tap, while the alpha stays as drawn until the row is
        // rebound.
        holder.mLlParent.setOnClickListener(v -> {

            if (!page.isAvailable) {
                MUIUtil.showToast(R.string.not_available);
                return;
            }

            itemClick.onItemClick(page);
        });
    }

    @Override
    public int getItemCount() {

        // The count is the size of the list given at construction, read each time the view asks.
        return pageList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes if pages are reordered.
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
