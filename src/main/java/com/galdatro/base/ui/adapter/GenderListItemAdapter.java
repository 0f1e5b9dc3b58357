package com.galdatro.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.server.entity.GenderModel;

import java.util.List;

/**
 * one radio button per GenderModel for a single question; listPosition tells the callback which
 * question it is.
 */
public class GenderListItemAdapter extends RecyclerView.Adapter<GenderListItemAdapter.CustomViewHolder> {

    private List<GenderModel> calculatorImageList;

    private OnGenderItemClick mOnGenderItemClick;
    private Integer listPosition;
    private CompoundButton lastCheck = null;

    public GenderListItemAdapter(List<GenderModel> calculatorImageList, Integer listPosition,OnGenderItemClick mOnGenderItemClick) {

        this.calculatorImageList = calculatorImageList;
        this.listPosition = listPosition;
        this.mOnGenderItemClick = mOnGenderItemClick;
    }



    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_button, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, int position) {

        GenderModel genderModel = calculatorImageList.get(position);
        holder.radia_id1.setText(genderModel.getData());
        // the listener is detached while the row's own state is shown, so a recycled view does not
        // report it under the tag of the row it showed before.
        holder.radia_id1.setOnCheckedChangeListener(null);
        holder.radia_id1.setChecked(genderModel.isChecked());
        holder.radia_id1.setOnCheckedChangeListener(checkedChangeListener);
        // the shared listener reads this tag to find the row's model.
        holder.radia_id1.setTag(position);
        // a pick shown from the model is the one a new pick unchecks.
        if (genderModel.isChecked()) lastCheck = holder.radia_id1;

    }

    @Override
    public int getItemCount() {

        return calculatorImageList.size();
    }


    /**
     * one listener serves every row; lastCheck holds the button checked most recently, and
     * checking another row unchecks it, so only one answer stays checked.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override

        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            int position = (int) buttonView.getTag();
            if (lastCheck == null) {
                lastCheck = buttonView;
            } else {
                int previousPosition = (int) lastCheck.getTag();
                if (position != previousPosition) {
                    // unchecking the old button calls this listener again with the old position;
                    // lastCheck still points at it, so nothing is swapped, but the callback also
                    // fires with the old row's text.
                    lastCheck.setChecked(false);
                    lastCheck = buttonView;
                }
            }

            // the model keeps the state, so a rebind shows it. This fires on both checking and
            // unchecking; isChecked is not passed on.
            calculatorImageList.get(position).setChecked(isChecked);
            if (mOnGenderItemClick != null) {
                mOnGenderItemClick.onGenderItemClick(listPosition, calculatorImageList.get(position).getData());
            }
        }
    };

    @Override
    public long getItemId(int position) {
        return position;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        RadioButton radia_id1;

        private CustomViewHolder(@NonNull View itemView) {
            super(itemView);

            radia_id1 = itemView.findViewById(R.id.radia_id1);
        }
    }

    /**
     * listener to select radio button value
     */
    public interface OnGenderItemClick {

        /**
         * parentListPosition is the listPosition given to the constructor; text is the data of the
         * row that changed.
         */
        void onGenderItemClick(Integer parentListPosition, String text);
    }
}
