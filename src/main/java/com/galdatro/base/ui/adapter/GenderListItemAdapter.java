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

    private List<GenderModel> genderModels;

    private OnGenderItemClick mOnGenderItemClick;
    private Integer listPosition;
    private CompoundButton lastCheck = null;

    public GenderListItemAdapter(List<GenderModel> genderModels, Integer listPosition,OnGenderItemClick mOnGenderItemClick) {

        this.genderModels = genderModels;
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

        GenderModel genderModel = genderModels.get(position);
        holder.radioButton.setText(genderModel.getData());
        // the listener is detached while the row's own state is shown, so a recycled view does not
        // report it under the tag of the row it showed before.
        holder.radioButton.setOnCheckedChangeListener(null);
        holder.radioButton.setChecked(genderModel.isChecked());
        holder.radioButton.setOnCheckedChangeListener(checkedChangeListener);
        // the shared listener reads this tag to find the row's model.
        holder.radioButton.setTag(position);
        // a pick shown from the model is the one a new pick unchecks.
        if (genderModel.isChecked()) lastCheck = holder.radioButton;

    }

    @Override
    public int getItemCount() {

        return genderModels.size();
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
            genderModels.get(position).setChecked(isChecked);
            if (mOnGenderItemClick != null) {
                mOnGenderItemClick.onGenderItemClick(listPosition, genderModels.get(position).getData());
            }
        }
    };

    @Override
    public long getItemId(int position) {
        return position;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;

        private CustomViewHolder(@NonNull View itemView) {
            super(itemView);

            radioButton = itemView.findViewById(R.id.radia_id1);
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
