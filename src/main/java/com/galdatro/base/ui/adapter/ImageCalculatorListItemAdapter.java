package com.galdatro.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.entity.CalculatorAttributes;
import com.galdatro.base.util.GlobalUtils;

import java.util.List;

/**
 * Horizontal list of image choices for one calculator row. listPosition is that row's index in the
 * outer list, and it is passed back with every pick.
 */
public class ImageCalculatorListItemAdapter extends RecyclerView.Adapter<ImageCalculatorListItemAdapter.CustomViewHolder> {
    private List<CalculatorAttributes> calculatorImageList;
    private OnItemClick onItemClick;
    /**
     * These hold the button and the list index of the current pick. They stay null and -1 until
     * the first check, or until a picked row is bound.
     */
    private CompoundButton lastCheck = null;
    private int lastPosition = -1;
    private int listPosition;

    ImageCalculatorListItemAdapter(List<CalculatorAttributes> calculatorImageList, int listPosition, OnItemClick onItemClick) {
        this.calculatorImageList = calculatorImageList;
        this.onItemClick = onItemClick;
        this.listPosition = listPosition;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_view, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        final CalculatorAttributes attribute = calculatorImageList.get(position);

        GlobalUtils.getCalImage(attribute.getMedia_url(), holder.img);

        // The listener is detached while the row's own state is shown, so a recycled view does not
        // report it under the tag of the row it showed before.
        holder.radioButton.setOnCheckedChangeListener(null);
        holder.radioButton.setChecked(attribute.isChecked());
        holder.radioButton.setOnCheckedChangeListener(checkedChangeListener);
        // The tag carries the adapter position, so the one shared listener can tell which item
        // fired.
        holder.radioButton.setTag(position);
        // A pick shown from the model is the one a new pick unchecks.
        if (attribute.isChecked()) {
            lastCheck = holder.radioButton;
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return calculatorImageList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClick {
        void onImageItemClick(int listPosition, String value);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        AppCompatRadioButton radioButton;

        private CustomViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            radioButton = itemView.findViewById(R.id.radioBtn);
        }
    }

    // Keeps a single radio button checked across the list and reports the chosen value
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (Integer) buttonView.getTag();

            if (lastCheck == null) {
                lastCheck = buttonView;
                lastPosition = position;
            } else {
                // Checking the same item again changes nothing. Picking another item unchecks the
                // old button and clears its model flag.
                if (position != (Integer) lastCheck.getTag()) {
                    // This fires the listener again for the old button while lastCheck still
                    // points at it. That nested call takes the same-item path and does not
                    // recurse, so lastCheck must be reassigned only afterwards.
                    lastCheck.setChecked(false);
                    lastCheck = buttonView;

                    calculatorImageList.get(lastPosition).setChecked(false);
                    lastPosition = position;
                }
            }
            // The model keeps the pick, so a rebind shows it. This reports on every change,
            // unchecking included. The nested call reports the old value first and the new pick
            // last, so the receiver keeps the new pick.
            calculatorImageList.get(position).setChecked(isChecked);
            if (onItemClick != null) {
                onItemClick.onImageItemClick(listPosition, calculatorImageList.get(position).getVariable_value());
            }
        }
    };
}
