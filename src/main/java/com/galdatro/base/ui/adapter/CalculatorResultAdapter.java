/*
 * Shows calculator outputs as label and value pairs, one row per output, from a list given at
 * construction. Each row prefers the output's string value and falls back to its data field.
 */
package com.galdatro.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.server.entity.CalculatorOutput;

import java.util.List;

public class CalculatorResultAdapter extends RecyclerView.Adapter<CalculatorResultAdapter.CustomViewHolder> {

    private List<CalculatorOutput> outputList;

    public CalculatorResultAdapter(List<CalculatorOutput> outputList) {

        this.outputList = outputList;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calculator_result_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, int position) {

        final CalculatorOutput output = outputList.get(position);

        holder.label.setText(output.getTitle());
        String data = output.getStringValue();
        // Only a null string value falls back to getData(); any other string value is shown as it
        // is.
        holder.data.setText(data == null ? output.getData() : data);

    }

    @Override
    public int getItemCount() {

        return outputList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position.
        return position;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        TextView data;

        private CustomViewHolder(@NonNull View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.label);
            data = itemView.findViewById(R.id.data);

        }
    }
}
