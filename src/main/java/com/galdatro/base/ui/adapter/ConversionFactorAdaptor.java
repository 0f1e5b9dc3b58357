/*
 * Shows one conversion row per model, with two linked number fields: typing in either field
 * converts the number and writes the result into the other. Each field carries its current watcher
 * in its view tag, and setWatcher swaps that watcher on each bind so the fields follow the model
 * now shown. Typed text is kept in the model's firstUnitValue and secondUnitValue, saved before a
 * view is rebound and restored after. The conversion type comes from the model's name, and the
 * direction from which field receives the result.
 */
package com.galdatro.base.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.server.entity.ConversionDataModel;
import com.galdatro.base.ui.component.MTextView;
import com.galdatro.base.util.CalculatorUtils;
import com.galdatro.base.util.ConversionCalculatorType;

import java.util.List;

public class ConversionFactorAdaptor extends RecyclerView.Adapter<ConversionFactorAdaptor.MViewHolder> {

    private List<ConversionDataModel> conversionDataModels;

    public ConversionFactorAdaptor(List<ConversionDataModel> conversionDataModels) {
        this.conversionDataModels = conversionDataModels;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_conversion_factor, parent, false);

        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MViewHolder holder, final int position) {

        ConversionDataModel model = conversionDataModels.get(position);

        holder.lblHeader.setText(model.label);
        holder.lblFirstCalc.setText(model.unit1);
        holder.lblSecondCalc.setText(model.unit2);

        {
            // Before the view takes its new row, the text it shows is saved into the model its old
            // watcher belongs to, so that row gets its text back when shown again. A new view has
            // no tag and skips this.
            final ConversionFactorWatcher textWatcher = (ConversionFactorWatcher) holder.txtFirstUnit.getTag();
            if (textWatcher != null) {
                textWatcher.model.firstUnitValue = holder.txtFirstUnit.getText();
            }
        }

        {
            final ConversionFactorWatcher textWatcher = (ConversionFactorWatcher) holder.txtSecondUnit.getTag();
            if (textWatcher != null) {
                textWatcher.model.secondUnitValue = holder.txtSecondUnit.getText();
            }
        }


        // Each field's saved text is set while that field has no watcher attached, so binding
        // shows both saved texts without running a conversion.
        setWatcher(model, model.firstUnitValue, holder.txtFirstUnit, holder.txtSecondUnit);
        setWatcher(model, model.secondUnitValue, holder.txtSecondUnit, holder.txtFirstUnit);

    }

    /**
     * replaces the watcher on field with one bound to model. On a rebind the old watcher is
     * removed before the cached text is restored, so setText does not start a conversion into
     * result; a new view has no watcher yet, and gets the cached text too.
     */
    private void setWatcher(ConversionDataModel model, CharSequence cache, EditText field, EditText result) {

        // The tag holds the watcher attached by the previous bind of this view, if any.
        final Object oldWatcher = field.getTag();
        if (oldWatcher != null) {
            field.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        field.setText(cache);

        // The watcher writes into the other field, so typing in field updates result.
        final ConversionFactorWatcher textWatcher = new ConversionFactorWatcher(model, result);
        field.addTextChangedListener(textWatcher);
        field.setTag(textWatcher);

    }

    @Override
    public int getItemCount() {
        return conversionDataModels.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {

        MTextView lblHeader;
        EditText txtFirstUnit;
        MTextView lblFirstCalc;

        EditText txtSecondUnit;
        MTextView lblSecondCalc;

        MViewHolder(@NonNull View itemView) {
            super(itemView);

            lblHeader = itemView.findViewById(R.id.lbl_heading);
            txtFirstUnit = itemView.findViewById(R.id.txt_first_unit);
            lblFirstCalc = itemView.findViewById(R.id.lbl_first_unit);

            txtSecondUnit = itemView.findViewById(R.id.txt_second_unit);
            lblSecondCalc = itemView.findViewById(R.id.lbl_second_unit);
        }
    }

    class ConversionFactorCache {

        public CharSequence unit1;
        public CharSequence unit2;
    }

    class ConversionFactorWatcher implements TextWatcher {

        private ConversionDataModel model;
        /**
         * This is the field that receives the converted value, not the one being typed in.
         */
        private EditText resultTxt;

        ConversionFactorWatcher(ConversionDataModel model, EditText resultTxt) {
            this.model = model;
            this.resultTxt = resultTxt;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The other field's own watcher is found through its tag and removed while its text is
            // written. Without this, the write would convert back into this field and loop.
            final TextWatcher textWatcher = (TextWatcher) resultTxt.getTag();

            if (textWatcher != null) {

                resultTxt.removeTextChangedListener(textWatcher);
            }

            if (s.length() == 0) {

                // Empty input clears the other field rather than converting, and the other field's
                // watcher is put back before returning.
                resultTxt.setText(null);
                resultTxt.addTextChangedListener(textWatcher);
                return;
            }

            // A null result also clears the other field. For example, typing "-" alone fails to
            // parse, so the other field stays empty until a digit follows.
            String result = calculateConversionFactor(s.toString());
            resultTxt.setText(result);
            resultTxt.addTextChangedListener(textWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * @param value to be converted
         * @return calculated value or null
         */
        private String calculateConversionFactor(String value) {

            // A model name with no matching type gives no conversion, which leaves the other field
            // empty.
            ConversionCalculatorType type = ConversionCalculatorType.fromId(model.name);

            if (type == null) {
                return null;
            }

            double number;
            try {
                number = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                // partial input such as "." or "-"
                return null;
            }

            // The flag is true when the result goes to the second field, that is, when the user
            // typed in txt_first_unit; typing in the second field gives false.
            return CalculatorUtils.conversionCalculator(type, number, resultTxt.getId() != R.id.txt_first_unit);
        }
    }
}
