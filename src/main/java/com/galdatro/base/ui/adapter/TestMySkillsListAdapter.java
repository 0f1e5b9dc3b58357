/*
 * Lists calculators as rows that all share one colour code and one block image, given at
 * construction. Each bind sets the title and maps the colour code and image name to app resources
 * through two fixed switch tables. It also wires a click that reports the position, the row's
 * parent layout and the title to OnItemClick.
 */
package com.galdatro.base.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.entity.Calculator;

import java.util.List;

public class TestMySkillsListAdapter extends RecyclerView.Adapter<TestMySkillsListAdapter.CustomViewHolder> {
    private Activity activity;
    private List<Calculator> calculatorList;
    private OnItemClick itemClick;
    String imgName;
    String colorCode;

    public TestMySkillsListAdapter(Context context, List<Calculator> calculatorList, String colorCode, String imgName, OnItemClick itemClick) {
        // The context must be an Activity; anything else fails this cast with ClassCastException.
        this.activity = (Activity) context;
        this.calculatorList = calculatorList;
        this.colorCode = colorCode;
        this.imgName = imgName;
        this.itemClick = itemClick;

    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        // With a null or empty list the row is left unbound.
        if (calculatorList != null && !calculatorList.isEmpty()) {
            holder.mTvBlockText.setText(calculatorList.get(position).getTitle());
            Log.d("mytag", "asdfghn" + calculatorList.get(position).getTitle());
            selectColor(colorCode, holder);
            selectImage(imgName, holder);
            // The title is read from the list again at tap time, using the position captured at
            // bind.
            holder.mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClick != null) {
                        itemClick.onItemClick(position, holder.mLlParent, calculatorList.get(position).getTitle());
                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    /**
     * Maps a block colour code to a text colour resource. Matching is exact and case-sensitive, so
     * "#0098d9" matches nothing. An unmatched code leaves the view's current text colour, and a
     * null code throws NullPointerException from the string switch.
     */
    private void selectColor(String colorCode, CustomViewHolder holder) {
        switch (colorCode) {
            case "#0098D9":
                holder.mTvBlockText.setTextColor(activity.getResources().getColor(R.color.sky_blue));
                break;
            case "#8B1C6D":
                holder.mTvBlockText.setTextColor(activity.getResources().getColor(R.color.purple));
                break;
            case "#00A6AA":
                holder.mTvBlockText.setTextColor(activity.getResources().getColor(R.color.light_blue));
                break;
            case "#F9B122":
                holder.mTvBlockText.setTextColor(activity.getResources().getColor(R.color.golden));
                break;
            case "#B10932":
                holder.mTvBlockText.setTextColor(activity.getResources().getColor(R.color.dark_red));
                break;
        }

    }

    /**
     * Uses the same scheme for the icon: the image file name picks a mipmap drawable. An unmatched
     * name keeps the current image, and a null name throws NullPointerException.
     */
    private void selectImage(String imgName, CustomViewHolder holder) {
        switch (imgName) {
            case "block-0098D9.png":
                holder.mIvBlock.setImageDrawable(activity.getResources().getDrawable(R.mipmap.dark_blue));
                break;
            case "block-8B1C6D.png":
                holder.mIvBlock.setImageDrawable(activity.getResources().getDrawable(R.mipmap.purple_icon));
                break;
            case "block-00A6AA.png":
                holder.mIvBlock.setImageDrawable(activity.getResources().getDrawable(R.mipmap.light_blue));
                break;
            case "block-F9B122.png":
                holder.mIvBlock.setImageDrawable(activity.getResources().getDrawable(R.mipmap.yellow));
                break;
            case "block-B10932.png":
                holder.mIvBlock.setImageDrawable(activity.getResources().getDrawable(R.mipmap.dark_red));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here; an empty one gives no rows.
        return calculatorList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvBlock;
        TextView mTvBlockText;
        LinearLayout mLlParent;

        private CustomViewHolder(@NonNull View view) {
            super(view);
            mIvBlock = view.findViewById(R.id.mIvBlock);
            mTvBlockText = view.findViewById(R.id.mTvBlockText);
            mLlParent = view.findViewById(R.id.mLlParent);
        }
    }

    public interface OnItemClick {
        void onItemClick(int n, View v, String title);
    }
}
