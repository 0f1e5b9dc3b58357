/*
 * Builds an input screen for one calculator from its JSON definition, then shows one of three
 * input sections depending on the hours entered. buildPageData reads the definition into the
 * scope, method and references texts and into calculatorItemList. Each edit of the hours field
 * stores the text in the first list entry and calls update, which sets type and swaps the visible
 * section. The potassium options are rebuilt from the list's ninth entry, and a tap on one stores
 * it in currentPotassiumStr. On submit, convertData checks the fields of the active section,
 * converts them to doubles, runs CalculatorUtils.monitoringDKA with the definition's output JSON
 * and opens CalculatorResultActivity with the outputs.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.server.entity.CalculatorDataModel;
import com.galdatro.base.server.entity.CalculatorItemListModel;
import com.galdatro.base.server.entity.CalculatorOutput;
import com.galdatro.base.server.entity.GenderModel;
import com.galdatro.base.ui.adapter.GenderListItemAdapter;
import com.galdatro.base.util.AppDialogUtils;
import com.galdatro.base.util.CalculatorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's click callback so that a tap in either potassium list is handled by
 * onGenderItemClick on this screen.
 */
public class DKACalFollowActivity extends CalculatorActivity implements GenderListItemAdapter.OnGenderItemClick {
    private ImageButton backBtn;
    private TextView screenTitle;
    private RelativeLayout rl_scope, rl_method, rl_references;
    private TextView scopeTxt, methodTxt, referencesTxt;
    /**
     * The hours value both chooses the visible section and is passed to monitoringDKA as the
     * duration.
     */
    private EditText hoursTxt;
    private EditText weightTxt;
    /**
     * Containers for the three input sections; update keeps exactly one of them VISIBLE once hours
     * is 1 or more.
     */
    private LinearLayout mLl1, mLl2, mLl3;
    private EditText ini_gulTxt;
    private EditText cur_gulTxt;
    private EditText ini_gcsTxt;
    private EditText cur_gcsTxt;
    private EditText urineTxt;
    private EditText ini_gulTxt2;
    private EditText ini_sodTxt2;
    private EditText ini_sodTxt3;
    private EditText ini_gcsTxt2;
    private EditText cur_gcsTxt2;
    private EditText cur_gulTxt2;
    private EditText cur_sodTxt2;
    /**
     * Radio list of potassium options for the 3–6 hour section; it gets a new adapter each time
     * update enters that range.
     */
    private RecyclerView cur_potView2;
    private EditText urineTxt2;
    private EditText ini_gulTxt3;
    private EditText ini_gcsTxt3;
    private EditText cur_gcsTxt3;
    private EditText cur_gulTxt3;
    private EditText cur_sodTxt3;
    private RecyclerView cur_potView3;
    private EditText urineTxt3;
    private EditText phView3;
    private EditText ketoneTxt3;
    private View btnSubmit;

    /**
     * Entries are appended in the order they appear in the input JSON, and later code depends on
     * those positions: index 0 receives the hours text and index 8 supplies the potassium options.
     */
    public List<CalculatorDataModel> calculatorItemList = new ArrayList<>();

    /**
     * Filled from "readonly" JSON entries and left null when the definition has no matching entry.
     */
    private String scope, method, references;
    /**
     * Set only by onGenderItemClick and kept across section switches. Types 1 and 2 refuse to
     * submit while it is empty, but type 0 passes it to monitoringDKA unchecked, so it may still
     * be null there.
     */
    private String currentPotassiumStr;

    /**
     * Stays -1 until an hours value of 1 or more is entered; at -1, convertData only shows the
     * fill-all-details dialog.
     */
    private int type = -1;

    @Override
    protected int activityLayout() {
        return R.layout.dki_cal;
    }

    @Override
    protected void initViews() {
        // Runs before any view lookup because it fills only fields and calculatorItemList, which
        // the hours listener indexes later.
        buildPageData();
        screenTitle = findViewById(R.id.screen_title);
        backBtn = findViewById(R.id.back_button);
        rl_scope = findViewById(R.id.rl_scope);
        scopeTxt = findViewById(R.id.scopeTxt);
        rl_method = findViewById(R.id.rl_method);
        methodTxt = findViewById(R.id.methodTxt);
        rl_references = findViewById(R.id.rl_references);
        referencesTxt = findViewById(R.id.referencesTxt);
        hoursTxt = findViewById(R.id.hoursTxt);
        weightTxt = findViewById(R.id.weightTxt);
        mLl1 = findViewById(R.id.mLl1);
        mLl2 = findViewById(R.id.mLl2);
        mLl3 = findViewById(R.id.mLl3);
        // section shown for 1-2 hours
        ini_gulTxt = findViewById(R.id.ini_gulTxt);
        cur_gulTxt = findViewById(R.id.cur_gulTxt);
        ini_gcsTxt = findViewById(R.id.ini_gcsTxt);
        cur_gcsTxt = findViewById(R.id.cur_gcsTxt);
        urineTxt = findViewById(R.id.urineTxt);
        // section shown for 3-6 hours
        ini_gulTxt2 = findViewById(R.id.ini_gulTxt2);
        ini_sodTxt2 = findViewById(R.id.ini_sodTxt2);
        ini_gcsTxt2 = findViewById(R.id.ini_gcsTxt2);
        cur_gcsTxt2 = findViewById(R.id.cur_gcsTxt2);
        cur_gulTxt2 = findViewById(R.id.cur_gulTxt2);
        cur_sodTxt2 = findViewById(R.id.cur_sodTxt2);
        cur_potView2 = findViewById(R.id.cur_potView2);
        urineTxt2 = findViewById(R.id.urineTxt2);
        // section shown for 7 hours and more
        ini_gulTxt3 = findViewById(R.id.ini_gulTxt3);
        ini_sodTxt3 = findViewById(R.id.ini_sodTxt3);
        ini_gcsTxt3 = findViewById(R.id.ini_gcsTxt3);
        cur_gcsTxt3 = findViewById(R.id.cur_gcsTxt3);
        cur_gulTxt3 = findViewById(R.id.cur_gulTxt3);
        cur_sodTxt3 = findViewById(R.id.cur_sodTxt3);
        cur_potView3 = findViewById(R.id.cur_potView3);
        urineTxt3 = findViewById(R.id.urineTxt3);
        phView3 = findViewById(R.id.phView3);
        ketoneTxt3 = findViewById(R.id.ketoneTxt3);
        btnSubmit = findViewById(R.id.btn_submit);
    }

    @Override
    protected void setupListeners() {
        // The back button goes through onBackPressed, so it behaves the same as the system back
        // action.
        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        hoursTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field empties the first model's data but skips update, so type and
                // the visible section stay as they were last set.
                if (editable.toString().isEmpty()) {
                    calculatorItemList.get(0).setData("");
                } else {
                    calculatorItemList.get(0).setData(editable.toString());
                    // Every keystroke with non-empty text re-runs update; typing "3" then "35"
                    // first shows the 3–6 hour section and then switches to the 7+ hour one.
                    update(editable.toString());
                }
            }
        });

        btnSubmit.setOnClickListener(v -> {
            // convertData is passed as a method reference, so submitNumbers decides when the
            // conversion runs.
            submitNumbers(this::convertData);
        });
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(selectedCalculator.getTitle());

        // Each readonly block shows its text only when buildPageData found a value; otherwise the
        // whole row is set to GONE so it takes no space.
        if (!isEmptyStr(scope)) {
            scopeTxt.setText(scope);
        } else {
            rl_scope.setVisibility(View.GONE);
        }
        if (!isEmptyStr(method)) {
            methodTxt.setText(method);
        } else {
            rl_method.setVisibility(View.GONE);
        }

        if (!isEmptyStr(references)) {
            referencesTxt.setText(references);
        } else {
            rl_references.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the calculator's input JSON array and sorts each entry by its "type" and "data-type".
     * Readonly entries named scope, method or references fill those fields. Text entries become
     * view type 0 (string or integer) or 1 (date). Radio entries become type 2, with options split
     * from one string, or type 3 for image radios. Any JSONException ends the loop and is only
     * logged, so entries added before the bad one are kept. That includes a bad array or a missing
     * "data-type", "label" or "options" key.
     */
    private void buildPageData() {
        try {
            JSONArray arr = new JSONArray(selectedCalculator.getInputJson());
            for (int i = 0; i < arr.length(); i++) {
                JSONObject jsonObject = arr.getJSONObject(i);
                if (jsonObject.has("type")) {
                    // A readonly entry with no "name", or with another name, is skipped silently.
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
                        CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                        calculatorDataModel.setLabel(jsonObject.getString("label"));
                        calculatorDataModel.setViewType(0);
                        // The contains check relies on CalculatorDataModel's equality, so an entry
                        // equal to one already in the list is not added again and later indexes
                        // shift accordingly.
                        if (!calculatorItemList.contains(calculatorDataModel)) {
                            calculatorItemList.add(calculatorDataModel);
                        }
                    } else if (jsonObject.getString("type").equalsIgnoreCase("text") && jsonObject.getString("data-type").equalsIgnoreCase("date")) {
                        CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                        calculatorDataModel.setLabel(jsonObject.getString("label"));
                        calculatorDataModel.setViewType(1);
                        if (!calculatorItemList.contains(calculatorDataModel)) {
                            calculatorItemList.add(calculatorDataModel);
                        }

                    } else if (jsonObject.getString("type").equalsIgnoreCase("radio") && jsonObject.getString("data-type").equalsIgnoreCase("")) {
                        CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                        calculatorDataModel.setLabel(jsonObject.getString("label"));
                        calculatorDataModel.setViewType(2);
                        // split takes a regular expression, so the pipe is escaped; "a|b|c" gives
                        // three options, and a string without a pipe gives one.
                        String options[] = jsonObject.getString("options").split("\\|");

                        List<CalculatorItemListModel> models1 = new ArrayList<>();
                        for (String optionStr : options) {
                            CalculatorItemListModel model = new CalculatorItemListModel();
                            model.setItemData(optionStr);
                            models1.add(model);
                        }
                        calculatorDataModel.setCalculatorItemListModels(models1);
                        if (!calculatorItemList.contains(calculatorDataModel)) {
                            calculatorItemList.add(calculatorDataModel);
                        }
                    } else if (jsonObject.getString("type").equalsIgnoreCase("radio") && jsonObject.getString("data-type").equalsIgnoreCase("image")) {
                        CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                        calculatorDataModel.setLabel(jsonObject.getString("label"));
                        // Image radios carry a "dependent" value and a single item built from the
                        // entry's "name" rather than from an options list.
                        calculatorDataModel.setDependent(jsonObject.getString("dependent"));

                        List<CalculatorItemListModel> models1 = new ArrayList<>();
                        CalculatorItemListModel model = new CalculatorItemListModel();
                        model.setItemData(jsonObject.getString("name"));

                        if (!models1.contains(model)) {
                            models1.add(model);
                        }
                        calculatorDataModel.setCalculatorItemListModels(models1);

                        calculatorDataModel.setViewType(3);
                        if (!calculatorItemList.contains(calculatorDataModel)) {
                            calculatorItemList.add(calculatorDataModel);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.d("Error", e.toString());
        }
    }

    /**
     * Checks and reads only the fields of the section chosen by type, converts each with
     * Double.valueOf and passes them to monitoringDKA in a fixed order: duration, weight, initial
     * and current values, the potassium string, urine, pH and ketone. Empty required fields or an
     * unset type show the fill-all-details dialog. Text that Double.valueOf cannot parse throws
     * NumberFormatException.
     */
    private void convertData() {
        if (type == 0) {
            if (!weightTxt.getText().toString().isEmpty() && !hoursTxt.getText().toString().isEmpty() && !ini_gulTxt.getText().toString().isEmpty()
                    && !ini_gcsTxt.getText().toString().isEmpty() && !cur_gcsTxt.getText().toString().isEmpty() && !cur_gulTxt.getText().toString().isEmpty()
                    && !urineTxt.getText().toString().isEmpty()) {
                double weight = Double.valueOf(getTextFromView(weightTxt));
                double duration = Double.valueOf(getTextFromView(hoursTxt));
                double ini_gulTxt = Double.valueOf(getTextFromView(this.ini_gulTxt));
                double ini_gcsTxt = Double.valueOf(getTextFromView(this.ini_gcsTxt));
                double cur_gcsTxt = Double.valueOf(getTextFromView(this.cur_gcsTxt));
                double cur_gulTxt = Double.valueOf(getTextFromView(this.cur_gulTxt));
                double urine = Double.valueOf(getTextFromView(this.urineTxt));

                // The 1–2 hour section has no sodium, pH or ketone inputs, so 0 is passed in those
                // positions.
                List<CalculatorOutput> outputs = CalculatorUtils.monitoringDKA(duration, weight, ini_gulTxt, 0,
                        ini_gcsTxt, cur_gcsTxt, cur_gulTxt, 0, this.currentPotassiumStr, urine, 0, 0,
                        selectedCalculator.getOutputJson());

                // A null result opens nothing and shows no message.
                if (outputs != null) {
                    Intent intent = new Intent(this, CalculatorResultActivity.class);
                    intent.putExtra(CalculatorResultActivity.ARG_SCREEN_TITLE, selectedCalculator.getTitle());
                    // The cast selects the Serializable putExtra overload, so the returned list
                    // must be serializable at runtime to travel in the Intent.
                    intent.putExtra(CalculatorResultActivity.ARG_RESULT, (Serializable) outputs);
                    startActivity(intent);
                }
            } else {
                AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
            }
        } else if (type == 1) {
            // This section also requires a selected potassium option, which section 0 does not.
            if (!isEmptyView(weightTxt) && !isEmptyView(hoursTxt) && !isEmptyView(ini_gulTxt2)
                    && !isEmptyView(ini_sodTxt2) && !isEmptyView(ini_gcsTxt2) && !isEmptyView(cur_gcsTxt2)
                    && !isEmptyView(cur_gulTxt2) && !isEmptyView(cur_sodTxt2) && !TextUtils.isEmpty(currentPotassiumStr)
                    && !isEmptyView(urineTxt2)) {

                double weight = Double.valueOf(getTextFromView(weightTxt));
                double duration = Double.valueOf(getTextFromView(hoursTxt));
                double ini_gulTxt = Double.valueOf(getTextFromView(this.ini_gulTxt2));
                double ini_sodium = Double.valueOf(getTextFromView(this.ini_sodTxt2));
                double ini_gcsTxt = Double.valueOf(getTextFromView(this.ini_gcsTxt2));
                double cur_gcsTxt = Double.valueOf(getTextFromView(this.cur_gcsTxt2));
                double cur_gulTxt = Double.valueOf(getTextFromView(this.cur_gulTxt2));
                double cur_sodTxt = Double.valueOf(getTextFromView(this.cur_sodTxt2));
                double urine = Double.valueOf(getTextFromView(this.urineTxt2));

                // Sodium values are now real inputs, but pH and ketone are still passed as 0.
                List<CalculatorOutput> outputs = CalculatorUtils.monitoringDKA(duration, weight, ini_gulTxt, ini_sodium,
                        ini_gcsTxt, cur_gcsTxt, cur_gulTxt, cur_sodTxt, this.currentPotassiumStr, urine, 0, 0, selectedCalculator.getOutputJson());

                if (outputs != null) {
                    Intent intent = new Intent(this, CalculatorResultActivity.class);
                    intent.putExtra(CalculatorResultActivity.ARG_SCREEN_TITLE, selectedCalculator.getTitle());
                    intent.putExtra(CalculatorResultActivity.ARG_RESULT, (Serializable) outputs);
                    startActivity(intent);
                }
            } else {
                AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
            }
        } else if (type == 2) {
            // The 7+ hour section is the only one that requires pH and ketone values.
            if (!isEmptyView(weightTxt) && !isEmptyView(hoursTxt) && !isEmptyView(ini_gulTxt3)
                    && !isEmptyView(ini_sodTxt3) && !isEmptyView(ini_gcsTxt3) && !isEmptyView(cur_gcsTxt3)
                    && !isEmptyView(cur_gulTxt3) && !isEmptyView(cur_sodTxt3) && !TextUtils.isEmpty(currentPotassiumStr)
                    && !isEmptyView(urineTxt3) && !isEmptyView(phView3) && !isEmptyView(ketoneTxt3)) {

                double weight = Double.valueOf(this.weightTxt.getText().toString());
                double duration = Double.valueOf(this.hoursTxt.getText().toString());
                double ini_gulTxt = Double.valueOf(this.ini_gulTxt3.getText().toString());
                double ini_sodium = Double.valueOf(this.ini_sodTxt3.getText().toString());
                double ini_gcsTxt = Double.valueOf(this.ini_gcsTxt3.getText().toString());
                double cur_gcsTxt = Double.valueOf(this.cur_gcsTxt3.getText().toString());
                double cur_gulTxt = Double.valueOf(this.cur_gulTxt3.getText().toString());
                double cur_sodTxt = Double.valueOf(this.cur_sodTxt3.getText().toString());
                double urine = Double.valueOf(this.urineTxt3.getText().toString());
                double pH = Double.valueOf(this.phView3.getText().toString());
                double ketone = Double.valueOf(this.ketoneTxt3.getText().toString());

                // All eleven numeric inputs and the potassium string are passed here, with no zero
                // placeholders.
                List<CalculatorOutput> outputs = CalculatorUtils.monitoringDKA(duration, weight, ini_gulTxt, ini_sodium,
                        ini_gcsTxt, cur_gcsTxt, cur_gulTxt, cur_sodTxt, this.currentPotassiumStr, urine, pH, ketone,
                        selectedCalculator.getOutputJson());

                if (outputs != null) {
                    Intent intent = new Intent(this, CalculatorResultActivity.class);
                    intent.putExtra(CalculatorResultActivity.ARG_SCREEN_TITLE, selectedCalculator.getTitle());
                    intent.putExtra(CalculatorResultActivity.ARG_RESULT, (Serializable) outputs);
                    startActivity(intent);
                }
            } else {
                AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
            }
        } else {
            // Reached when type is still -1, meaning no hours value of 1 or more has been entered.
            AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
        }
    }

    /**
     * hours must be whole-number text for Integer.parseInt. 1–2 hours gives type 0, 3–6 gives type
     * 1, and 7 or more gives type 2. 0 or a negative value leaves type and visibility unchanged,
     * for example "5" shows mLl2 only.
     */
    private void update(String hours) {
        if (Integer.parseInt(hours) > 0 && Integer.parseInt(hours) < 3) {
            this.type = 0;
            mLl1.setVisibility(View.VISIBLE);
            mLl2.setVisibility(View.GONE);
            mLl3.setVisibility(View.GONE);
        } else if (Integer.parseInt(hours) >= 3 && Integer.parseInt(hours) < 7) {
            this.type = 1;
            mLl1.setVisibility(View.GONE);
            mLl2.setVisibility(View.VISIBLE);
            mLl3.setVisibility(View.GONE);

            List<GenderModel> models = new ArrayList<>();
            // Requires calculatorItemList to hold at least nine entries, with the ninth carrying
            // the option models; each option becomes a GenderModel, checked when its text equals
            // the stored potassium choice, so a previous selection stays marked after rebuilding.
            for (int i = 0; i < calculatorItemList.get(8).getCalculatorItemListModels().size(); i++) {
                GenderModel genderModel = new GenderModel();
                genderModel.setData(calculatorItemList.get(8).getCalculatorItemListModels().get(i).getItemData());
                genderModel.setChecked(calculatorItemList.get(8).getCalculatorItemListModels().get(i).getItemData().equals(currentPotassiumStr));
                models.add(genderModel);
            }

            cur_potView2.setLayoutManager(new LinearLayoutManager(this));
            // The second adapter argument is null, and this activity is the click target, so taps
            // update currentPotassiumStr.
            cur_potView2.setAdapter(new GenderListItemAdapter(models, null, this));

        } else if (Integer.parseInt(hours) >= 7) {
            this.type = 2;
            mLl1.setVisibility(View.GONE);
            mLl2.setVisibility(View.GONE);
            mLl3.setVisibility(View.VISIBLE);

            // Builds the same option list as the 3–6 hour branch, but for the separate
            // RecyclerView in the 7+ hour section.
            List<GenderModel> models = new ArrayList<>();
            for (int i = 0; i < calculatorItemList.get(8).getCalculatorItemListModels().size(); i++) {
                GenderModel genderModel = new GenderModel();
                genderModel.setData(calculatorItemList.get(8).getCalculatorItemListModels().get(i).getItemData());
                genderModel.setChecked(calculatorItemList.get(8).getCalculatorItemListModels().get(i).getItemData().equals(currentPotassiumStr));
                models.add(genderModel);
            }
            cur_potView3.setLayoutManager(new LinearLayoutManager(this));
            cur_potView3.setAdapter(new GenderListItemAdapter(models, null, this));
        }
    }

    @Override
    public void onGenderItemClick(Integer index, String option) {
        this.currentPotassiumStr = option;
    }
}
