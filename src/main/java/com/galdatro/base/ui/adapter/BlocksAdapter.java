/*
 * Shows blocks as tappable rows of block_layout. Each row takes its title, colour code and image
 * from its own block. Every tap goes to the OnItemClick given at construction, with no
 * availability check, and row ids come from the blocks rather than from positions.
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
import com.galdatro.base.db.entity.Block;
import com.galdatro.base.util.GlobalUtils;

import java.util.List;

public class BlocksAdapter extends RecyclerView.Adapter<BlocksAdapter.CustomViewHolder> {

    public interface OnItemClick {
        public void onItemClick(Block block);
    }

    private List<Block> blockList;
    private OnItemClick itemClick;

    public BlocksAdapter(List<Block> blockList, OnItemClick itemClick) {
        this.blockList = blockList;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.block_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, int position) {

        final Block block = blockList.get(position);

        holder.mTvBlockText.setText(block.getTitle());

        GlobalUtils.selectColor(block.getColorCode(), holder.mTvBlockText);
        GlobalUtils.selectImage(block.getImage(), holder.mIvBlock);
        // The listener is replaced on every bind, so a recycled view reports the block it now
        // shows.
        holder.mLlParent.setOnClickListener(v -> itemClick.onItemClick(block));
    }

    @Override
    public long getItemId(int position) {
        // The id follows the block rather than its position, so it stays with the block if the
        // list order changes.
        return blockList.get(position).getId();
    }

    @Override
    public int getItemCount() {

        return blockList.size();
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
