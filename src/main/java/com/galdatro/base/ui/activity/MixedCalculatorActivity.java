/*
 * Builds a calculator form from the selected calculator's input JSON, shows the result of a
 * calculation chosen by its calculation method, and hands that result to a graph screen or a
 * result screen. initViews turns each JSON entry into either one of three header texts (scope,
 * method, references) or one input row in calculatorItemList. setupViews relies on those fields
 * already being filled: it shows or hides the headers and then loads attribute rows for this
 * calculator from the database into a MixedCalculatorAdapter. On submit, the handler reads rows by
 * fixed position, checks that none is empty and passes them to a CalculatorUtils function. The
 * order of entries in the input JSON therefore decides which index holds which value.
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
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.CalculatorAttributes;
import com.galdatro.base.server.entity.CalculatorDataModel;
import com.galdatro.base.server.entity.CalculatorItemListModel;
import com.galdatro.base.server.entity.CalculatorOutput;
import com.galdatro.base.ui.adapter.MixedCalculatorAdapter;
import com.galdatro.base.util.AppDialogUtils;
import com.galdatro.base.util.CalculationMethod;
import com.galdatro.base.util.CalculatorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//type 2
public class MixedCalculatorActivity extends CalculatorActivity {

    private View btnBack;
    private TextView screenTitle;
    private TextView scopeTxt;
    private TextView methodTxt;
    private TextView referencesTxt;
    private RecyclerView optionsList;
    private View btnSubmit;

    /**
     * Filled only from "readonly" entries whose name is scope, method or references. A value left
     * null here makes setupViews hide the matching header layout.
     */
    private String scope;
    private String method;
    private String references;

    /**
     * Container layouts for the three headers. Each one is hidden as a whole when its text is
     * empty.
     */
    private RelativeLayout rl_scope;
    private RelativeLayout rl_method;
    private RelativeLayout rl_references;

    /**
     * Attribute rows from the database, narrowed to those whose calculator_id matches the selected
     * calculator. The list is rebuilt on every emission of the observed query.
     */
    private List<CalculatorAttributes> calculatorImageList = new ArrayList<>();

    /**
     * One row per input entry, in input JSON order. The submit handler reads getData by index, so
     * an input JSON with fewer rows than a method indexes makes get throw. The same list instance
     * is handed to the adapter.
     */
    public List<CalculatorDataModel> calculatorItemList = new ArrayList<>();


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

        rl_scope = findViewById(R.id.rl_scope);
        rl_method = findViewById(R.id.rl_method);
        rl_references = findViewById(R.id.rl_references);

        // Parsing stops at the first JSONException, such as a missing "label", "value" or
        // "options" key. Rows added before that entry are kept and the error is only logged.
        try {
            // getInputJson must hold a JSON array of objects. Entries without a "type" key are
            // skipped silently.
            JSONArray calculatorJsonArray = new JSONArray(selectedCalculator.getInputJson());
            for (int i = 0; i < calculatorJsonArray.length(); i++) {
                JSONObject jsonObject = calculatorJsonArray.getJSONObject(i);

                //1.text readonly, 2.text string/integer/date, 3. radio option, 4. radio image
                if (jsonObject.has("type")) {
                    // Names other than scope, method and references are ignored. When an entry
                    // repeats a name, the later value overwrites the earlier one.
                    if (jsonObject.getString("type").equalsIgnoreCase("readonly")) {
                        if (jsonObject.has("name")) {
                            if (jsonObject.getString("name").equalsIgnoreCase("scope")) {
                                scope = jsonObject.getString("value");
                            } else if (jsonObject.getString("name").equalsIgnoreCase("method")) {
                                method = jsonObject.getString("value");
                            } else if (jsonObject.getString("name").equalsIgnoreCase("references")) {
                                references = jsonObject.getString("value");
                            }
                        }
                    } else if (jsonObject.getString("type").equalsIgnoreCase("text") && (jsonObject.getString("data-type").equalsIgnoreCase("string") || jsonObject.getString("data-type").equalsIgnoreCase("integer"))) {
                        // For a "text" or "radio" type, getString("data-type") throws when the key
                        // is absent. That ends parsing here instead of skipping the entry.
                        CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                        calculatorDataModel.setLabel(jsonObject.getString("label"));
                        // View type 0 is a plain text row for string or integer data. contains
                        // relies on CalculatorDataModel.equals to decide whether an equal row is
                        // already in the list.
                        calculatorDataModel.setViewType(0);
                        if (!calculatorItemList.contains(calculatorDataModel))
                            calculatorItemList.add(calculatorDataModel);
                    } else if (jsonObject.getString("type").equalsIgnoreCase("text") && jsonObject.getString("data-type").equalsIgnoreCase("date")) {
                        CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                        calculatorDataModel.setLabel(jsonObject.getString("label"));
                        // View type 1 is the row for date data.
                        calculatorDataModel.setViewType(1);
                        if (!calculatorItemList.contains(calculatorDataModel))
                            calculatorItemList.add(calculatorDataModel);
                    } else if (jsonObject.getString("type").equalsIgnoreCase("radio") && jsonObject.getString("data-type").equalsIgnoreCase("")) {
                        // A radio with an empty data-type becomes a view type 2 row with one item
                        // per option.
                        CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                        calculatorDataModel.setLabel(jsonObject.getString("label"));
                        calculatorDataModel.setViewType(2);
                        // split takes a regex, so the pipe is escaped to split on a literal "|".
                        // For example, "Male|Female" gives two items, and trailing empty pieces
                        // such as those from "A|B|" are dropped.
                        String[] itemData = jsonObject.getString("options").split("\\|");

                        List<CalculatorItemListModel> calculatorItemListModels = new ArrayList<>();
                        for (String s : itemData) {
                            CalculatorItemListModel itemListModel = new CalculatorItemListModel();
                            itemListModel.setItemData(s);
                            calculatorItemListModels.add(itemListModel);
                        }
                        calculatorDataModel.setCalculatorItemListModels(calculatorItemListModels);
                        if (!calculatorItemList.contains(calculatorDataModel))
                            calculatorItemList.add(calculatorDataModel);
                    } else if (jsonObject.getString("type").equalsIgnoreCase("radio") && jsonObject.getString("data-type").equalsIgnoreCase("image")) {
                        // A radio with data-type image gives a view type 3 row with its dependent
                        // value and a single item holding the entry's name.
                        CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                        calculatorDataModel.setLabel(jsonObject.getString("label"));
                        calculatorDataModel.setDependent(jsonObject.getString("dependent"));

                        List<CalculatorItemListModel> calculatorItemListModels = new ArrayList<>();

                        CalculatorItemListModel itemListModel = new CalculatorItemListModel();
                        itemListModel.setItemData(jsonObject.getString("name"));
                        if (!calculatorItemListModels.contains(itemListModel))
                            calculatorItemListModels.add(itemListModel);

                        calculatorDataModel.setCalculatorItemListModels(calculatorItemListModels);

                        calculatorDataModel.setViewType(3);
                        if (!calculatorItemList.contains(calculatorDataModel))
                            calculatorItemList.add(calculatorDataModel);
                    }
                }
            }
        } catch (JSONException e) {
            // Logs the error without telling the user. The form shows whatever rows were parsed
            // before the failure.
            Log.d("Error", e.toString());
        }
    }

    @Override
    protected void setupListeners() {
        // The back button behaves the same as the system back action.
        btnBack.setOnClickListener(view -> onBackPressed());

        // The lambda runs inside submitNumbers. Each case shows a dialog and returns early when
        // any row it needs is empty, so no screen opens.
        btnSubmit.setOnClickListener(view -> submitNumbers(() -> {

            // Stays an empty list for a calculation method with no case below. That empty list
            // still passes the null check and opens CalculatorResultActivity.
            List<CalculatorOutput> calculatorOutputList = new ArrayList<>();

            // Each case reads a fixed number of rows by index. The input JSON for that method must
            // define at least that many rows, in the order the case expects.
            switch (selectedCalculator.outputRules().calculationMethod()) {
                case BONE_AGE:
                    // Rows 0 to 6 in turn: gender as text, then six numeric values.
                    String gender = calculatorItemList.get(0).getData();
                    String calendarAge = calculatorItemList.get(1).getData();
                    String length = calculatorItemList.get(2).getData();
                    String skeletalAge = calculatorItemList.get(3).getData();
                    String percentile = calculatorItemList.get(4).getData();
                    String skeletalVariance = calculatorItemList.get(5).getData();
                    String velocity = calculatorItemList.get(6).getData();
                    // Only emptiness is checked here. Text that is not a number makes
                    // Float.parseFloat throw, which submitNumbers refuses. The two 0.0F arguments
                    // are fixed and not read from any row.
                    if (TextUtils.isEmpty(gender) || TextUtils.isEmpty(calendarAge) || TextUtils.isEmpty(length) || TextUtils.isEmpty(skeletalAge) || TextUtils.isEmpty(percentile) || TextUtils.isEmpty(skeletalVariance) || TextUtils.isEmpty(velocity)) {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    } else
                        calculatorOutputList = CalculatorUtils.boneAgeCalculator(gender, Float.parseFloat(calendarAge), 0.0F, Float.parseFloat(length), Float.parseFloat(skeletalAge), Float.parseFloat(percentile), 0.0F, Float.parseFloat(skeletalVariance), Float.parseFloat(velocity), selectedCalculator.getOutputJson());
                    break;

                // Needs twelve rows. Row 8 is passed as text and the other eleven are parsed as
                // doubles.
                case MONITORING_DKA:
                    if (TextUtils.isEmpty(calculatorItemList.get(0).getData()) || TextUtils.isEmpty(calculatorItemList.get(1).getData()) || TextUtils.isEmpty(calculatorItemList.get(2).getData()) || TextUtils.isEmpty(calculatorItemList.get(3).getData()) ||
                            TextUtils.isEmpty(calculatorItemList.get(4).getData()) || TextUtils.isEmpty(calculatorItemList.get(5).getData()) || TextUtils.isEmpty(calculatorItemList.get(6).getData()) || TextUtils.isEmpty(calculatorItemList.get(7).getData()) ||
                            TextUtils.isEmpty(calculatorItemList.get(8).getData()) || TextUtils.isEmpty(calculatorItemList.get(9).getData()) || TextUtils.isEmpty(calculatorItemList.get(10).getData()) || TextUtils.isEmpty(calculatorItemList.get(11).getData())) {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    } else
                        calculatorOutputList = CalculatorUtils.monitoringDKA(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), Double.parseDouble(calculatorItemList.get(3).getData()), Double.parseDouble(calculatorItemList.get(4).getData()), Double.parseDouble(calculatorItemList.get(5).getData()), Double.parseDouble(calculatorItemList.get(6).getData()), Double.parseDouble(calculatorItemList.get(7).getData()), calculatorItemList.get(8).getData(), Double.parseDouble(calculatorItemList.get(9).getData()), Double.parseDouble(calculatorItemList.get(10).getData()), Double.parseDouble(calculatorItemList.get(11).getData()), selectedCalculator.getOutputJson());
                    break;

                case EXTERNAL_MASCULINISATION_SCORE:
                    // All five rows are passed as raw text, with no parsing.
                    if (TextUtils.isEmpty(calculatorItemList.get(0).getData()) || TextUtils.isEmpty(calculatorItemList.get(1).getData()) || TextUtils.isEmpty(calculatorItemList.get(2).getData()) || TextUtils.isEmpty(calculatorItemList.get(3).getData()) || TextUtils.isEmpty(calculatorItemList.get(4).getData())) {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    } else
                        calculatorOutputList = CalculatorUtils.externalMasculinisationScore(calculatorItemList.get(0).getData(), calculatorItemList.get(1).getData(), calculatorItemList.get(2).getData(), calculatorItemList.get(3).getData(), calculatorItemList.get(4).getData(), selectedCalculator.getOutputJson());
                    break;

                case FERRIMAN_GALLWEY_SCORE:
                    // Needs nine integer rows. Row 2 is passed as the second argument and row 1 as
                    // the fourth, so rows 1 and 2 swap places in the call.
                    if (TextUtils.isEmpty(calculatorItemList.get(0).getData()) || TextUtils.isEmpty(calculatorItemList.get(1).getData()) || TextUtils.isEmpty(calculatorItemList.get(2).getData()) ||
                            TextUtils.isEmpty(calculatorItemList.get(3).getData()) || TextUtils.isEmpty(calculatorItemList.get(4).getData()) || TextUtils.isEmpty(calculatorItemList.get(5).getData()) ||
                            TextUtils.isEmpty(calculatorItemList.get(6).getData()) || TextUtils.isEmpty(calculatorItemList.get(7).getData()) || TextUtils.isEmpty(calculatorItemList.get(8).getData())) {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    } else
                        calculatorOutputList = CalculatorUtils.ferrimanGallweyScore(Integer.parseInt(calculatorItemList.get(0).getData()), Integer.parseInt(calculatorItemList.get(2).getData()), Integer.parseInt(calculatorItemList.get(3).getData()), Integer.parseInt(calculatorItemList.get(1).getData()), Integer.parseInt(calculatorItemList.get(4).getData()), Integer.parseInt(calculatorItemList.get(5).getData()), Integer.parseInt(calculatorItemList.get(6).getData()), Integer.parseInt(calculatorItemList.get(7).getData()), Integer.parseInt(calculatorItemList.get(8).getData()), selectedCalculator.getOutputJson());
                    break;

                case GROWTH_INTERPRETER:
                    // Row 0 is passed as text; it is also the value later sent as gender. Rows 1
                    // to 6 are parsed as doubles, and the activity is passed as context.
                    if (TextUtils.isEmpty(calculatorItemList.get(0).getData()) || TextUtils.isEmpty(calculatorItemList.get(1).getData()) || TextUtils.isEmpty(calculatorItemList.get(2).getData()) ||
                            TextUtils.isEmpty(calculatorItemList.get(3).getData()) || TextUtils.isEmpty(calculatorItemList.get(4).getData()) || TextUtils.isEmpty(calculatorItemList.get(5).getData()) ||
                            TextUtils.isEmpty(calculatorItemList.get(6).getData())) {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    } else
                        calculatorOutputList = CalculatorUtils.growthInterpreter(this, calculatorItemList.get(0).getData(), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), Double.parseDouble(calculatorItemList.get(3).getData()), Double.parseDouble(calculatorItemList.get(4).getData()), Double.parseDouble(calculatorItemList.get(5).getData()), Double.parseDouble(calculatorItemList.get(6).getData()), selectedCalculator.getOutputJson());
                    break;

                case INFANT_GROWTH_INTERPRETER:
                    if (TextUtils.isEmpty(calculatorItemList.get(0).getData()) || TextUtils.isEmpty(calculatorItemList.get(1).getData()) || TextUtils.isEmpty(calculatorItemList.get(2).getData()) ||
                            TextUtils.isEmpty(calculatorItemList.get(3).getData()) || TextUtils.isEmpty(calculatorItemList.get(4).getData())) {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    } else
                        calculatorOutputList = CalculatorUtils.infantGrowthInterpreter(this, calculatorItemList.get(0).getData(), Double.parseDouble(calculatorItemList.get(1).getData()) * 12, Double.parseDouble(calculatorItemList.get(2).getData()), Double.parseDouble(calculatorItemList.get(3).getData()), Double.parseDouble(calculatorItemList.get(4).getData()), selectedCalculator.getOutputJson());
                    break;

                case HYPERNATREMIA_DEHYDRATION_CORRECTION:
                    // Rows 0 to 2 are parsed as doubles and row 3 is passed as text.
                    if (TextUtils.isEmpty(calculatorItemList.get(0).getData()) || TextUtils.isEmpty(calculatorItemList.get(1).getData()) || TextUtils.isEmpty(calculatorItemList.get(2).getData()) ||
                            TextUtils.isEmpty(calculatorItemList.get(3).getData())) {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    } else
                        calculatorOutputList = CalculatorUtils.hypernatremiaDehydrationCorrection(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), calculatorItemList.get(3).getData(), selectedCalculator.getOutputJson());
                    break;

                case HYPONATREMIA:
                    // Same shape as the case above: three doubles, then row 3 as text.
                    if (TextUtils.isEmpty(calculatorItemList.get(0).getData()) || TextUtils.isEmpty(calculatorItemList.get(1).getData()) || TextUtils.isEmpty(calculatorItemList.get(2).getData()) ||
                            TextUtils.isEmpty(calculatorItemList.get(3).getData())) {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    } else
                        calculatorOutputList = CalculatorUtils.hyponatremiaCalculator(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), Double.parseDouble(calculatorItemList.get(2).getData()), calculatorItemList.get(3).getData(), selectedCalculator.getOutputJson());
                    break;

                case INITIAL_INSULIN_DOSE:
                    // Rows 0 and 1 are parsed as doubles, and rows 2 and 3 are passed as text.
                    if (TextUtils.isEmpty(calculatorItemList.get(0).getData()) || TextUtils.isEmpty(calculatorItemList.get(1).getData()) || TextUtils.isEmpty(calculatorItemList.get(2).getData()) ||
                            TextUtils.isEmpty(calculatorItemList.get(3).getData())) {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    } else
                        calculatorOutputList = CalculatorUtils.initialInsulinDose(Double.parseDouble(calculatorItemList.get(0).getData()), Double.parseDouble(calculatorItemList.get(1).getData()), calculatorItemList.get(2).getData(), calculatorItemList.get(3).getData(), selectedCalculator.getOutputJson());
                    break;

                case PRADER_STAGING:
                    // Uses only row 0, parsed as an integer.
                    if (TextUtils.isEmpty(calculatorItemList.get(0).getData())) {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    } else
                        calculatorOutputList = CalculatorUtils.praderStaging(Integer.parseInt(calculatorItemList.get(0).getData()), selectedCalculator.getOutputJson());
                    break;

                case TANNER_STAGING:
                    // Row 0 is passed as text, and rows 1 and 2 are parsed as integers.
                    if (TextUtils.isEmpty(calculatorItemList.get(0).getData()) || TextUtils.isEmpty(calculatorItemList.get(1).getData()) || TextUtils.isEmpty(calculatorItemList.get(2).getData())) {
                        AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                        return;
                    } else
                        calculatorOutputList = CalculatorUtils.tannerStaging(calculatorItemList.get(0).getData(), Integer.parseInt(calculatorItemList.get(1).getData()), Integer.parseInt(calculatorItemList.get(2).getData()), selectedCalculator.getOutputJson());
                    break;

            }

            // When a CalculatorUtils function returns null, no screen is opened.
            if (calculatorOutputList != null) {
                // Only the two growth methods go to the graph screen. Every other method goes to
                // CalculatorResultActivity.
                if (selectedCalculator.outputRules().calculationMethod() == CalculationMethod.GROWTH_INTERPRETER || selectedCalculator.outputRules().calculationMethod() == CalculationMethod.INFANT_GROWTH_INTERPRETER) {
                    Intent intent = new Intent(this, GraphActivity.class);
                    intent.putExtra(GraphActivity.ARG_SCREEN_TITLE, selectedCalculator.getTitle());

                    if (selectedCalculator.outputRules().calculationMethod() == CalculationMethod.GROWTH_INTERPRETER) {
                        // Position "0" marks the growth graph and "1" marks the infant graph. Both
                        // send row 0 as gender, row 2 as height and row 3 as weight, as raw text.
                        intent.putExtra(GraphActivity.ARG_POSITION, "0");
                        // The cast needs the returned list to be Serializable at runtime;
                        // otherwise it throws ClassCastException.
                        intent.putExtra(GraphActivity.ARG_RESULT, (Serializable) calculatorOutputList);
                        intent.putExtra(GraphActivity.ARG_GENDER, calculatorItemList.get(0).getData());
                        intent.putExtra(GraphActivity.ARG_HEIGHT, calculatorItemList.get(2).getData());
                        intent.putExtra(GraphActivity.ARG_WEIGHT, calculatorItemList.get(3).getData());

                        startActivity(intent);
                    } else if (selectedCalculator.outputRules().calculationMethod() == CalculationMethod.INFANT_GROWTH_INTERPRETER) {
                        intent.putExtra(GraphActivity.ARG_POSITION, "1");
                        intent.putExtra(GraphActivity.ARG_RESULT, (Serializable) calculatorOutputList);
                        intent.putExtra(GraphActivity.ARG_GENDER, calculatorItemList.get(0).getData());
                        intent.putExtra(GraphActivity.ARG_HEIGHT, calculatorItemList.get(2).getData());
                        intent.putExtra(GraphActivity.ARG_WEIGHT, calculatorItemList.get(3).getData());
                        // Only the infant graph also gets row 4 as the head value.
                        intent.putExtra(GraphActivity.ARG_HEAD, calculatorItemList.get(4).getData());

                        startActivity(intent);
                    }
                } else {
                    // The result screen gets just the title and the output list.
                    Intent intent = new Intent(this, CalculatorResultActivity.class);
                    intent.putExtra(CalculatorResultActivity.ARG_SCREEN_TITLE, selectedCalculator.getTitle());
                    intent.putExtra(CalculatorResultActivity.ARG_RESULT, (Serializable) calculatorOutputList);
                    startActivity(intent);
                }
            }
        }));
    }

    @Override
    protected void setupViews() {
        // Uses the scope, method and references parsed in initViews, so it must run after
        // initViews.
        screenTitle.setText(selectedCalculator.getTitle());

        // Each header shows its text, or hides its whole layout so that no empty label is left.
        if (!isEmptyStr(scope))
            scopeTxt.setText(scope);
        else
            rl_scope.setVisibility(View.GONE);

        if (!isEmptyStr(method))
            methodTxt.setText(method);
        else
            rl_method.setVisibility(View.GONE);

        if (!isEmptyStr(references))
            referencesTxt.setText(references);
        else
            rl_references.setVisibility(View.GONE);

        // The layout manager is set here, before loadData attaches the adapter.
        optionsList.setLayoutManager(new LinearLayoutManager(this));

        loadData();
    }

    private void loadData() {
        // observe(this, ...) ties the query to this activity's lifecycle. The callback can run
        // again whenever the attributes data changes.
        DatabaseClient.getInstance().getAppDatabase()
                .calculatorAttributesDao()
                .fetchAllData().observe(this, calculatorAttributes -> {

            // A null emission keeps whatever adapter is already attached.
            if (calculatorAttributes == null)
                return;

            // All rows are copied in first, and then rows for other calculators are removed.
            // remove drops one equal element per call. Each emission starts from an empty list.
            calculatorImageList.clear();
            calculatorImageList.addAll(calculatorAttributes);

            for (int i = 0; i < calculatorAttributes.size(); i++) {
                // The numeric id is turned into a string by concatenation and compared without
                // case. For example, id 7 keeps rows whose calculator_id is "7".
                if (!calculatorAttributes.get(i).getCalculator_id().equalsIgnoreCase("" + selectedCalculator.getId())) {
                    calculatorImageList.remove(calculatorAttributes.get(i));
                }
            }

            // Each emission attaches a new adapter over the shared row list and the freshly
            // filtered attributes.
            MixedCalculatorAdapter adapter = new MixedCalculatorAdapter(calculatorItemList, calculatorImageList);
            optionsList.setAdapter(adapter);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the row list after the base class has finished destroying the activity.
        calculatorItemList.clear();
    }


}
