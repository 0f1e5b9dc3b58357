/*
 * Builds a calculator form from the selected calculator's input JSON and sends the entered numbers
 * to a CalculatorUtils formula. initViews reads that JSON: readonly entries named scope, method or
 * references fill three text sections, and each "text" entry becomes a row in calculatorItemList.
 * setupViews shows those sections, hides any that stayed empty, and binds the row list to
 * MathematicalCalculatorAdapter. On submit, the calculation method from outputRules picks the
 * formula, reads row values by position, and passes the result list to CalculatorResultActivity.
 * initViews must run before setupViews, since setupViews depends on the strings and rows that
 * parsing fills.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.server.entity.CalculatorDataModel;
import com.galdatro.base.server.entity.CalculatorOutput;
import com.galdatro.base.server.entity.MOutputRules;
import com.galdatro.base.ui.adapter.MathematicalCalculatorAdapter;
import com.galdatro.base.util.AppDialogUtils;
import com.galdatro.base.util.CalculatorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MathematicalCalculatorActivity extends CalculatorActivity {

    private View btnBack;
    private TextView screenTitle;
    private TextView scopeTxt, methodTxt, referencesTxt;
    private RecyclerView optionsList;
    private View btnSubmit;
    private RelativeLayout scopeLayout, methodLayout, referencesLayout;
    /**
     * Rows appear in the order their "text" entries occur in the input JSON. Submit reads
     * getData() from them by index, so index 0 is always the first text entry.
     */
    public List<CalculatorDataModel> calculatorItemList = new ArrayList<>();
    /**
     * These start empty. Any section the JSON never supplies is hidden in setupViews.
     */
    private String scope = "", method = "", references = "";

    @Override
    protected int activityLayout() {
        return R.layout.calculator_type2;
    }

    @Override
    protected void initViews() {

        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        scopeTxt = findViewById(R.id.scopeTxt);
        methodTxt = findViewById(R.id.methodTxt);
        referencesTxt = findViewById(R.id.referencesTxt);
        optionsList = findViewById(R.id.optionsList);
        btnSubmit = findViewById(R.id.btn_submit);

        scopeLayout = findViewById(R.id.rl_scope);
        methodLayout = findViewById(R.id.rl_method);
        referencesLayout = findViewById(R.id.rl_references);

        // A JSONException anywhere stops parsing at that element. Entries collected before it
        // stay, and later entries are lost.
        try {
            // The whole input must be a JSON array whose elements are objects. getJSONObject
            // throws for a non-object element, which ends the loop through the catch.
            JSONArray jArray = new JSONArray(selectedCalculator.getInputJson());
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject object = jArray.getJSONObject(i);
                // Elements without a "type" key are skipped silently, and so are types other than
                // readonly and text.
                if (object.has("type")) {
                    if (object.getString("type").equalsIgnoreCase("readonly")) {
                        if (object.has("name")) {
                            // Names are matched without regard to case. An unmatched name is
                            // ignored, and a repeated name overwrites the earlier value.
                            if (object.getString("name").equalsIgnoreCase("scope")) {
                                // getString throws if "value" is absent, which also stops parsing
                                // of the rest of the array.
                                scope = object.getString("value");
                            } else if (object.getString("name").equalsIgnoreCase("method")) {
                                method = object.getString("value");
                            } else if (object.getString("name").equalsIgnoreCase("references")) {
                                references = object.getString("value");
                            }
                        }
                    } else if (object.getString("type").equalsIgnoreCase("text")) {
                        // Only the label comes from the JSON here. The row's data is read later on
                        // submit through getData.
                        CalculatorDataModel item = new CalculatorDataModel();
                        item.setLabel(object.getString("label"));
                        // Rows already in the list are not added twice; whether two rows match is
                        // decided by CalculatorDataModel's equality.
                        if (!calculatorItemList.contains(item)) {
                            calculatorItemList.add(item);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A failure is only logged. The screen still opens with whatever was parsed up to that
            // point.
            Log.d("Error", e.toString());
        }

    }

    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(v -> onBackPressed());

        // Each case reads fixed indexes, so the input JSON must declare at least that many text
        // entries. TextUtils.isEmpty treats null and "" alike. Only emptiness is checked here:
        // Double.parseDouble throws on text such as "abc", which submitNumbers refuses.
        btnSubmit.setOnClickListener(v -> submitNumbers(() -> {
            List<CalculatorOutput> output = new ArrayList<>();
            // The output rules come from the selected calculator and decide which formula is
            // applied.
            MOutputRules outputRules = selectedCalculator.outputRules();
            // The switch has no default branch. A method not listed here leaves output as the
            // empty list, and the result screen still opens with it.
            switch (outputRules.calculationMethod()) {
                case ANION_GAP:
                    // Three rows are needed, at indexes 0 to 2, in JSON order.
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(2).getData())) {
                        // Each parsed value is passed positionally along with the calculator's
                        // output JSON, which CalculatorUtils receives together with the numbers.
                        output = CalculatorUtils.anionGapCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        // Returning here leaves the lambda, so no result screen is started for
                        // incomplete input.
                        return;
                    }
                    break;
                case FEOB:
                    // This formula and the others that check four rows need at least four text
                    // entries.
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(2).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(3).getData())) {
                        output = CalculatorUtils.feobCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), Double.parseDouble(calculatorItemList.get(3).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case BODY_SURFACE_AREA:
                    // Only the first two rows are checked and used; any extra rows are ignored.
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData())) {
                        output = CalculatorUtils.bodySurfaceAreaCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case URINARY_AG:
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(2).getData())) {
                        output = CalculatorUtils.urinaryagCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case TMPGFR:
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(2).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(3).getData())) {
                        output = CalculatorUtils.tmpgfrCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), Double.parseDouble(calculatorItemList.get(3).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case GH_DOSE_INDICATION:
                    // A single row is enough for this formula.
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData())) {
                        output = CalculatorUtils.ghDoseIndicationCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case PLASMA_OSMOLALITY:
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(2).getData())) {
                        output = CalculatorUtils.plasmaOsmolalityCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case ESTIMATED_GFR:
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData())) {
                        output = CalculatorUtils.estimatedGFRCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case URINARY_OSMOLALITY:
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(2).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(3).getData())) {
                        output = CalculatorUtils.urinaryOsmolalityCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), Double.parseDouble(calculatorItemList.get(3).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case CORRECTED_SODIUM:
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData())) {
                        output = CalculatorUtils.correctedSodiumCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case CORRECTED_CALCIUM:
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData())) {
                        output = CalculatorUtils.correctedCalciumCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case TTKG:
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(2).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(3).getData())) {
                        output = CalculatorUtils.ttkg(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), Double.parseDouble(calculatorItemList.get(3).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case GLUCOSE_INFUSION_RATE:
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData())) {
                        output = CalculatorUtils.glucoseInfusionRateCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case INSULIN_BOLUS_DOSE:
                    if (!TextUtils.isEmpty(calculatorItemList.get(0).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(1).getData()) &&
                            !TextUtils.isEmpty(calculatorItemList.get(2).getData())) {
                        output = CalculatorUtils.insulinBolusDose(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), selectedCalculator.getOutputJson());
                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
                case INSULIN_CORRECTION_DOSE:
                    // All four strings are read before the emptiness check, so the list must hold
                    // at least four rows even when some are blank.
                    String currentCHO = calculatorItemList.get(0).getData();
                    String currentBS = calculatorItemList.get(1).getData();
                    String tdd = calculatorItemList.get(2).getData();
                    String lastBolusTime = calculatorItemList.get(3).getData();

                    if (!TextUtils.isEmpty(currentCHO) &&
                            !TextUtils.isEmpty(currentBS) &&
                            !TextUtils.isEmpty(tdd) &&
                            !TextUtils.isEmpty(lastBolusTime)) {

                        // The hours value is parsed before the other three. A non-numeric entry
                        // fails here first.
                        double lastBolusHours = Double.parseDouble(lastBolusTime);
                        // More than 3 hours is refused. For example, 3 passes and 3.5 shows the
                        // error; zero and negative values pass this check.
                        if (lastBolusHours > 3) {
                            AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.error_hours_since_last_bolus), null);
                            return;
                        }

                        // lastBolusHours is passed as already parsed instead of being parsed
                        // again.
                        output = CalculatorUtils.insulinCorrectionDose(
                                Double.parseDouble(currentCHO),
                                Double.parseDouble(currentBS),
                                Double.parseDouble(tdd),
                                lastBolusHours,
                                selectedCalculator.getOutputJson()
                        );

                    } else {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    }
                    break;
            }
            // Reached after any case that breaks, including when no case matched and output is
            // still the initial empty list.
            Intent i = new Intent(this, CalculatorResultActivity.class);
            i.putExtra(CalculatorResultActivity.ARG_SCREEN_TITLE, selectedCalculator.getTitle());
            // The cast succeeds only if the list's runtime class is Serializable, which ArrayList
            // is; it lets the list travel as an extra.
            i.putExtra(CalculatorResultActivity.ARG_RESULT, (Serializable) output);
            startActivity(i);
        }));

    }

    @Override
    protected void setupViews() {
        // The title comes from the same selected calculator whose JSON was parsed in initViews.
        screenTitle.setText(selectedCalculator.getTitle());
        // An empty string hides the whole section layout rather than showing a blank label.
        if (!scope.isEmpty()) {
            scopeTxt.setText(scope);
        } else {
            scopeLayout.setVisibility(View.GONE);
        }
        if (!method.isEmpty()) {
            methodTxt.setText(method);
        } else {
            methodLayout.setVisibility(View.GONE);
        }
        if (!references.isEmpty()) {
            referencesTxt.setText(references);
        } else {
            referencesLayout.setVisibility(View.GONE);
        }
        optionsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list instance that the submit handler reads by index.
        optionsList.setAdapter(new MathematicalCalculatorAdapter(calculatorItemList));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Replaces the field with a new empty list once the superclass teardown has run.
        calculatorItemList = new ArrayList<>();
    }
}
