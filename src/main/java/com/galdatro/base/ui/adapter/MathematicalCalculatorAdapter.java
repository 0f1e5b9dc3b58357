/*
 * Shows calculator inputs as rows, each with a label and an editable field whose hint repeats the
 * label. Every edit is written straight into the bound CalculatorDataModel, so the caller reads
 * the entered values from the same list it supplied. Each holder keeps its current TextWatcher,
 * which is swapped on every bind so that edits reach only the model the row now shows.
 */
package com.galdatro.base.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.server.entity.CalculatorDataModel;

import java.util.List;

public class MathematicalCalculatorAdapter extends RecyclerView.Adapter<MathematicalCalculatorAdapter.CustomViewHolder> {
    private List<CalculatorDataModel> calculatorItemList;

    public MathematicalCalculatorAdapter(List<CalculatorDataModel> calculatorItemList) {
        this.calculatorItemList = calculatorItemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout serves every item, so viewType is not used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cal_type1_list_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        final CalculatorDataModel item = calculatorItemList.get(position);
        holder.title.setText(item.getLabel());
        holder.value_ed.setHint(item.getLabel());
        // The field shows its own row's value. The watcher of the row it showed before goes
        // first, so that neither showing the value nor typing writes to that row.
        holder.value_ed.removeTextChangedListener(holder.watcher);
        holder.value_ed.setText(item.getData());
        holder.value_ed.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field stores "0", not an empty string: typing "12" and then deleting
                // both digits leaves the data as "0". The write goes to the item captured at this
                // bind, not to an index.
                item.setData(TextUtils.isEmpty(s) ? "0" : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return calculatorItemList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        EditText value_ed;
        /**
         * The watcher attached to value_ed; it is null until the first bind, and each bind
         * replaces it.
         */
        TextWatcher watcher;


        private CustomViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            value_ed = itemView.findViewById(R.id.value_ed);
        }
    }
}
