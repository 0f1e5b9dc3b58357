/*
 * Shows a mixed list of search results, where each item may be a Block, Lesson, Page or
 * Calculator. Every row holds both a block header area and a detail area. onBindViewHolder shows
 * one of them by the item's type, sets the text colour and icon from a block's colour code and
 * image, and dims items that are not available. A tap on an available detail row hands the raw
 * item to OnSearchItemClickListener, which must cast it back.
 */
package com.galdatro.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.entity.Block;
import com.galdatro.base.db.entity.Calculator;
import com.galdatro.base.db.entity.Lesson;
import com.galdatro.base.db.entity.Page;
import com.galdatro.base.util.GlobalUtils;

import java.util.List;

public class SearchAdaptor extends RecyclerView.Adapter<SearchAdaptor.SearchViewHolder> {

    private List<Object> searchItems;
    private AppCompatActivity activity;
    private OnSearchItemClickListener listener;

    public SearchAdaptor(AppCompatActivity activity, List<Object> list, OnSearchItemClickListener onSearchItemClickListener) {
        this.activity = activity;
        this.searchItems = list;
        this.listener = onSearchItemClickListener;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_search, viewGroup, false);
        return new SearchViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a slot in the list, not a particular item.
        return position;
    }

    @Override
    public void onBindViewHolder(final SearchViewHolder searchViewHolder, int i) {
        // Rows are recycled, so each branch sets the visibility of both areas again; otherwise a
        // row last used for a block could show both.
        final Object item = searchItems.get(i);
        // Blocks, and any object that is none of the handled types, count as available (full
        // opacity). A block header takes no tap: its row shows only the block layout.
        boolean isAvailable = true;
        if (item instanceof Block) {
            searchViewHolder.blockViewHolder.setVisibility(true);
            searchViewHolder.blockDetailViewHolder.setVisibility(false);
            Block block = (Block) item;
            searchViewHolder.blockViewHolder.mTvBlockText.setText(block.getTitle());
            GlobalUtils.selectColor(block.getColorCode(), searchViewHolder.blockViewHolder.mTvBlockText);
            GlobalUtils.selectImage(block.getImage(), searchViewHolder.blockViewHolder.mIvBlock);
        } else {
            searchViewHolder.blockViewHolder.setVisibility(false);
            searchViewHolder.blockDetailViewHolder.setVisibility(true);
            // Lesson, Page and Calculator items need a non-null block field, since their colour
            // and icon come from that parent block.
            if (item instanceof Lesson) {
                Lesson lesson = (Lesson) item;
                searchViewHolder.blockDetailViewHolder.mTvBlockText.setText(lesson.getTitle());
                isAvailable = lesson.isAvailable;
                GlobalUtils.selectColor(lesson.block.getColorCode(), searchViewHolder.blockDetailViewHolder.mTvBlockText);
                GlobalUtils.selectImage(lesson.block.getImage(), searchViewHolder.blockDetailViewHolder.mIvBlock);
            } else if (item instanceof Page) {
                Page page = (Page) item;
                searchViewHolder.blockDetailViewHolder.mTvBlockText.setText(page.getTitle());
                isAvailable = page.isAvailable;
                GlobalUtils.selectColor(page.block.getColorCode(), searchViewHolder.blockDetailViewHolder.mTvBlockText);
                GlobalUtils.selectImage(page.block.getImage(), searchViewHolder.blockDetailViewHolder.mIvBlock);
            } else if (item instanceof Calculator) {
                Calculator calculator = (Calculator) item;
                searchViewHolder.blockDetailViewHolder.mTvBlockText.setText(calculator.getTitle());
                // A calculator's availability is derived from its free flag through
                // GlobalUtils.isLessonAvailable.
                isAvailable = GlobalUtils.isLessonAvailable(calculator.getIsFree());
                GlobalUtils.selectColor(calculator.block.getColorCode(), searchViewHolder.blockDetailViewHolder.mTvBlockText);
                GlobalUtils.selectImage(calculator.block.getImage(), searchViewHolder.blockDetailViewHolder.mIvBlock);
            }
        }
        // Alpha is set on every bind, so a recycled row that was dimmed returns to full opacity.
        // For example, an unavailable page gets 0.5, and an available lesson gets 1.
        searchViewHolder.blockDetailViewHolder.mLlParent.setAlpha(isAvailable ? 1f : 0.5f);
        // Copied into an effectively final local so the lambda below can capture it.
        boolean finalIsAvailable = isAvailable;
        searchViewHolder.blockDetailViewHolder.mLlParent.setOnClickListener(view -> {
            // Unavailable items show a short toast and never reach the listener.
            if (!finalIsAvailable) {
                Toast.makeText(activity, R.string.not_available, Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null && finalIsAvailable) {
                listener.onSearchItemClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchItems.size();
    }

    /**
     * Receives the same object stored in the list, so the handler must check its type.
     */
    public interface OnSearchItemClickListener {
        void onSearchItemClicked(Object item);
    }

    /**
     * Wraps both areas of one inflated row, so a bind switches between them without inflating a
     * new view.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {

        BlockView blockViewHolder;
        BlockDetailView blockDetailViewHolder;

        private SearchViewHolder(View view) {
            super(view);
            blockViewHolder = new BlockView(view);
            blockDetailViewHolder = new BlockDetailView(view);
        }

    }

    class BlockView {
        View blockLayout;
        public ImageView mIvBlock;
        public TextView mTvBlockText;
        public LinearLayout mLlParent;

        /**
         * Child views are looked up inside the block area because the detail area uses the same
         * ids. A lookup from the row root would find only the first match.
         */
        private BlockView(View view) {
            blockLayout = view.findViewById(R.id.block);
            mIvBlock = blockLayout.findViewById(R.id.mIvBlock);
            mTvBlockText = blockLayout.findViewById(R.id.mTvBlockText);
            mLlParent = blockLayout.findViewById(R.id.mLlParent);
        }

        public void setVisibility(boolean visibility) {
            // GONE rather than INVISIBLE, so the hidden area takes no space.
            blockLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    class BlockDetailView {
        View blockDetailLayout;
        public ImageView mIvBlock;
        public TextView mTvBlockText;
        public LinearLayout mLlParent;

        private BlockDetailView(View view) {
            blockDetailLayout = view.findViewById(R.id.block_detail);
            mIvBlock = blockDetailLayout.findViewById(R.id.mIvBlock);
            mTvBlockText = blockDetailLayout.findViewById(R.id.mTvBlockText);
            mLlParent = blockDetailLayout.findViewById(R.id.mLlParent);
        }

        public void setVisibility(boolean visibility) {
            blockDetailLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

    }
}
