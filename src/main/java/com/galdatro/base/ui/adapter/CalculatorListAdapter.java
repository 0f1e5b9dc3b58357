/*
 * Binds a list of calculators to rows of list_item, applying one colour code and one image name to
 * every row. Availability is worked out per row from the calculator's free flag through
 * GlobalUtils.isLessonAvailable rather than read from a field. Available rows forward taps to the
 * OnItemClick given at construction.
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
import com.galdatro.base.db.entity.Calculator;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MUIUtil;

import java.util.List;

/**
 * lists calculators; unavailable ones are dimmed and show a toast when tapped
 */
public class CalculatorListAdapter extends RecyclerView.Adapter<CalculatorListAdapter.CustomViewHolder> {

    public interface OnItemClick {
        public void onItemClick(Calculator calculator);
    }

    private List<Calculator> calculatorList;
    private OnItemClick itemClick;
    private String colorCode;
    private String imgName;

    public CalculatorListAdapter(List<Calculator> calculatorList
            , String colorCode, String imgName
            , OnItemClick itemClick) {

        this.calculatorList = calculatorList;
        this.itemClick = itemClick;
        this.colorCode = colorCode;
        this.imgName = imgName;

    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, int position) {

        final Calculator calculator = calculatorList.get(position);

        // Availability is computed once per bind and captured by the listener below. A tap
        // therefore uses the value from the last bind, even if the free flag has changed since.
        boolean isAvailable = GlobalUtils.isLessonAvailable(calculator.getIsFree());
        holder.mTvBlockText.setText(calculator.getTitle());

        GlobalUtils.selectColor(colorCode, holder.mTvBlockText);
        GlobalUtils.selectImage(imgName, holder.mIvBlock);
        // Unavailable rows are drawn at 0.5 alpha but keep their click listener.
        holder.mLlParent.setAlpha(isAvailable ? 1.0f : 0.5f);
        // The listener is replaced on every bind, so a recycled view reports the calculator it now
        // shows.
        holder.mLlParent.setOnClickListener(v -> {

            if (!isAvailable){
                MUIUtil.showToast(R.string.not_available);
                return;
            }

            itemClick.onItemClick(calculator);
        });
    }

    @Override
    public int getItemCount() {

        return calculatorList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not an id of the calculator.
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
