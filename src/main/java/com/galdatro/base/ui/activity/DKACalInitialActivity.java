/*
 * Builds the initial DKA management input form from the selected calculator's input JSON, then
 * collects a date of birth, several numeric fields and four single-choice lists, checks them and
 * passes them to CalculatorUtils.initialDKAManagement. The resulting output list is shown in
 * CalculatorResultActivity. buildPageData runs at the start of initViews and fills the scope,
 * method and references texts and calculatorItemList, which setupViews then reads. The four choice
 * lists report back through onGenderItemClick, keyed by their index in calculatorItemList. The
 * prior-fluid choice sets type, which decides whether the fluid field is shown and required when
 * convertData validates the input.
 */
package com.galdatro.base.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.galdatro.base.util.GlobalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnGenderItemClick so that the four choice-list adapters created in setupViews send
 * every selection back to this activity.
 */
public class DKACalInitialActivity extends CalculatorActivity implements GenderListItemAdapter.OnGenderItemClick {

    private View btnBack;
    private TextView screenTitle, scopeTxt, methodTxt, referencesTxt;
    private Button dobBtn;
    private EditText weightTxt, bloodSugarTxt, phTxt, pco2Txt, dehydrationTxt, modifiedTxt, fluidTxt;

    private RecyclerView ketoneView, serumView, ecgView, admissionView;
    /**
     * Holds one entry per text, date or radio input, in input JSON order, skipping any entry that
     * contains() reports as already present; setupViews and onGenderItemClick rely on positions 3,
     * 6, 8 and 10 being radio entries.
     */
    public List<CalculatorDataModel> calculatorItemList = new ArrayList<>();
    private String lastSelectedGender;
    /**
     * Age string from GlobalUtils.getAge; it stays null until a date is picked, and then the
     * TextUtils.isEmpty check in convertData rejects the submit.
     */
    private String ageData;
    private DatePickerDialog picker;
    private String scope, method, references;
    private View btnSubmit;
    private LinearLayout rl_scope, rl_method, rl_references, rl_fluid;

    /**
     * The four choice fields hold the text of the chosen list item; they are null until a choice
     * is made, so validation blocks submission until all four are set.
     */
    private String ketone;
    private String serumpotassium;
    private String ecg;
    private String priorfluid;

    /**
     * Parsed inputs, overwritten on each successful validation in convertData before the
     * calculation call.
     */
    private double age, weight, bloodsugar, ph, pco2, dehydrationpercentage, fluidreceived;
    private int modifiedgcs;
    /**
     * 0 means prior fluid was not answered "Yes", so the fluid field is optional and defaults to
     * 0; 1 means "Yes", so the fluid field is required.
     */
    private int type = 0;


    @Override
    protected int activityLayout() {
        return R.layout.dka_initial;
    }

    @Override
    protected void initViews() {
        // Must run before setupViews, which reads scope, method, references and the radio entries
        // that only this call fills.
        buildPageData();
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        scopeTxt = findViewById(R.id.scopeTxt);
        methodTxt = findViewById(R.id.methodTxt);
        referencesTxt = findViewById(R.id.referencesTxt);
        weightTxt = findViewById(R.id.weightTxt);
        bloodSugarTxt = findViewById(R.id.bloodSugarTxt);
        phTxt = findViewById(R.id.phTxt);
        pco2Txt = findViewById(R.id.pco2Txt);
        dehydrationTxt = findViewById(R.id.dehydrationTxt);
        modifiedTxt = findViewById(R.id.modifiedTxt);
        ketoneView = findViewById(R.id.ketoneView);
        serumView = findViewById(R.id.serumView);
        ecgView = findViewById(R.id.ecgView);
        admissionView = findViewById(R.id.admissionView);
        btnSubmit = findViewById(R.id.btn_submit);
        rl_scope = findViewById(R.id.rl_scope);
        rl_method = findViewById(R.id.rl_method);
        rl_references = findViewById(R.id.rl_references);
        rl_fluid = findViewById(R.id.rl_fluid);
        fluidTxt = findViewById(R.id.fluidTxt);
        dobBtn = findViewById(R.id.dobBtn);
    }

    @Override
    protected void setupListeners() {
        dobBtn.setOnClickListener(v -> {
            // The picker opens on today's date.
            final Calendar c = Calendar.getInstance();
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            int mMonth = c.get(Calendar.MONTH);
            int mYear = c.get(Calendar.YEAR);
            picker = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
                // DatePickerDialog gives a zero-based month, so it is shifted for display (March
                // shows as 3), while getAge receives the raw zero-based value.
                dobBtn.setText(getString(R.string.dd_mm_yy_formatted, dayOfMonth, (monthOfYear + 1), year));
                ageData = GlobalUtils.getAge(year, monthOfYear, dayOfMonth);
            }, mYear, mMonth, mDay);
            picker.show();
        });

        btnBack.setOnClickListener(v -> onBackPressed());


        // convertData is handed to submitNumbers as the action to run on submit.
        btnSubmit.setOnClickListener(v -> submitNumbers(this::convertData));


    }

    @Override
    protected void setupViews() {
        screenTitle.setText(selectedCalculator.getTitle());
        // Each read-only section whose text is missing or empty in the input JSON is hidden as a
        // whole.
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



        //ketone recyclerview
        List<GenderModel> ketoneModels = new ArrayList<>();
        // Index 3 must be a radio entry, because getCalculatorItemListModels is never set for text
        // or date entries; the adapter is given 3 so that onGenderItemClick can tell this list
        // apart.
        for (int i = 0; i < calculatorItemList.get(3).getCalculatorItemListModels().size(); i++) {
            GenderModel ketoneModel = new GenderModel();
            String name = calculatorItemList.get(3).getCalculatorItemListModels().get(i).getItemData();
            ketoneModel.setData(name);
            // lastSelectedGender is not assigned in this class, so an item is pre-checked only if
            // its text equals that field's value.
            ketoneModel.setChecked(name.equals(lastSelectedGender));
            ketoneModels.add(ketoneModel);
        }
        ketoneView.setLayoutManager(new LinearLayoutManager(this));
        ketoneView.setAdapter(new GenderListItemAdapter(ketoneModels, 3, this));

        //serum recyclerview
        List<GenderModel> serumModels = new ArrayList<>();
        // Serum potassium options come from entry 6 and report position 6.
        for (int i = 0; i < calculatorItemList.get(6).getCalculatorItemListModels().size(); i++) {
            GenderModel serumModel = new GenderModel();
            String name = calculatorItemList.get(6).getCalculatorItemListModels().get(i).getItemData();
            serumModel.setData(name);
            serumModel.setChecked(name.equals(lastSelectedGender));
            serumModels.add(serumModel);
        }
        serumView.setLayoutManager(new LinearLayoutManager(this));
        serumView.setAdapter(new GenderListItemAdapter(serumModels, 6, this));

        //ECG recyclerview
        List<GenderModel> ecgModels = new ArrayList<>();
        // ECG options come from entry 8 and report position 8.
        for (int i = 0; i < calculatorItemList.get(8).getCalculatorItemListModels().size(); i++) {
            GenderModel ecgModel = new GenderModel();
            String name = calculatorItemList.get(8).getCalculatorItemListModels().get(i).getItemData();
            ecgModel.setData(name);
            ecgModel.setChecked(name.equals(lastSelectedGender));
            ecgModels.add(ecgModel);
        }
        ecgView.setLayoutManager(new LinearLayoutManager(this));
        ecgView.setAdapter(new GenderListItemAdapter(ecgModels, 8, this));

        //admission recyclerview
        List<GenderModel> admissionModels = new ArrayList<>();
        // Prior-fluid options come from entry 10; the choice made here toggles the fluid field in
        // onGenderItemClick.
        for (int i = 0; i < calculatorItemList.get(10).getCalculatorItemListModels().size(); i++) {
            GenderModel admissionModel = new GenderModel();
            String name = calculatorItemList.get(10).getCalculatorItemListModels().get(i).getItemData();
            admissionModel.setData(name);
            admissionModel.setChecked(name.equals(lastSelectedGender));
            admissionModels.add(admissionModel);
        }
        admissionView.setLayoutManager(new LinearLayoutManager(this));
        admissionView.setAdapter(new GenderListItemAdapter(admissionModels, 10, this));

    }

    /**
     * Walks the input JSON array once and skips objects without "type"; read-only entries fill the
     * three info texts by name, and text, date and radio entries become CalculatorDataModel rows
     * with view types 0 to 3.
     */
    private void buildPageData() {
        try {
            JSONArray jsonArray = new JSONArray(selectedCalculator.getInputJson());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has("type")) {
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
                    } else if (jsonObject.getString("type").equalsIgnoreCase("text")) {
                        // getString throws when "data-type" is absent, which ends the whole parse
                        // in the catch block and keeps only the rows added so far.
                        if (jsonObject.getString("data-type").equalsIgnoreCase("string") || jsonObject.getString("data-type").equalsIgnoreCase("integer")) {
                            CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                            calculatorDataModel.setLabel(jsonObject.getString("label"));
                            calculatorDataModel.setViewType(0);
                            if (!calculatorItemList.contains(calculatorDataModel))
                                calculatorItemList.add(calculatorDataModel);
                        } else if (jsonObject.getString("data-type").equalsIgnoreCase("date")) {
                            CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                            calculatorDataModel.setLabel(jsonObject.getString("label"));
                            calculatorDataModel.setViewType(1);
                            if (!calculatorItemList.contains(calculatorDataModel))
                                calculatorItemList.add(calculatorDataModel);
                        }
                    } else if (jsonObject.getString("type").equalsIgnoreCase("radio")) {
                        // A radio entry with an empty data-type is a plain option list; for
                        // example, options "Yes|No" give two items.
                        if (jsonObject.getString("data-type").equalsIgnoreCase("")) {
                            CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                            calculatorDataModel.setLabel(jsonObject.getString("label"));
                            calculatorDataModel.setViewType(2);
                            // The pipe is escaped because split takes a regular expression, where
                            // a bare "|" would match the empty string between every character.
                            String[] parts = jsonObject.getString("options").split("\\|");
                            List<CalculatorItemListModel> calculatorItemListModels = new ArrayList<>();
                            for (String str : parts) {
                                CalculatorItemListModel model = new CalculatorItemListModel();
                                model.setItemData(str);
                                calculatorItemListModels.add(model);
                            }
                            calculatorDataModel.setCalculatorItemListModels(calculatorItemListModels);
                            if (!calculatorItemList.contains(calculatorDataModel))
                                calculatorItemList.add(calculatorDataModel);
                        } else if (jsonObject.getString("data-type").equalsIgnoreCase("image")) {
                            CalculatorDataModel calculatorDataModel = new CalculatorDataModel();
                            calculatorDataModel.setLabel(jsonObject.getString("label"));
                            calculatorDataModel.setDependent(jsonObject.getString("dependent"));
                            List<CalculatorItemListModel> calculatorItemListModels = new ArrayList<>();
                            CalculatorItemListModel model = new CalculatorItemListModel();
                            model.setItemData(jsonObject.getString("name"));
                            // The list was just created and is empty, so this check always passes
                            // and the list holds exactly the one item named by "name".
                            if (!calculatorItemListModels.contains(model)) {
                                calculatorItemListModels.add(model);
                            }
                            calculatorDataModel.setCalculatorItemListModels(calculatorItemListModels);
                            // Image radios carry a "dependent" value and view type 3, unlike plain
                            // option lists, which use 2.
                            calculatorDataModel.setViewType(3);
                            if (!calculatorItemList.contains(calculatorDataModel))
                                calculatorItemList.add(calculatorDataModel);
                        }
                    }
                }
            }
        } catch (JSONException err) {
            // Parse errors are only logged, so a partly built list can leave calculatorItemList
            // shorter than index 10, which setupViews needs.
            Log.d("Error", err.toString());
        }
    }

    /**
     * Validates every required input for the current type, shows one generic dialog and stops on
     * the first gap; otherwise it parses the fields and starts the calculation.
     */
    private void convertData() {
        if (type == 0) {
            if (TextUtils.isEmpty(ageData) ||
                    isEmptyView(weightTxt) ||
                    isEmptyView(bloodSugarTxt) ||
                    TextUtils.isEmpty(ketone) ||
                    isEmptyView(phTxt) ||
                    isEmptyView(pco2Txt) ||
                    TextUtils.isEmpty(serumpotassium) ||
                    isEmptyView(dehydrationTxt) ||
                    TextUtils.isEmpty(ecg) ||
                    isEmptyView(modifiedTxt) ||
                    TextUtils.isEmpty(priorfluid)) {
                AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                return;
            }

            age = Double.parseDouble(ageData);
            weight = Double.valueOf(weightTxt.getText().toString());
            bloodsugar = Double.valueOf(bloodSugarTxt.getText().toString());
            ph = Double.valueOf(phTxt.getText().toString());
            dehydrationpercentage = Double.valueOf(dehydrationTxt.getText().toString());
            // In this branch the fluid field is hidden and optional; an empty field counts as 0
            // received.
            fluidreceived = fluidTxt.getText().toString().isEmpty() ? 0 : Double.valueOf(fluidTxt.getText().toString());
            pco2 = Double.valueOf(pco2Txt.getText().toString());
            modifiedgcs = Integer.parseInt(modifiedTxt.getText().toString());
        } else if (type == 1) {
            // Same checks as type 0, with the fluid field also required because prior fluid was
            // answered "Yes".
            if (TextUtils.isEmpty(ageData) ||
                    isEmptyView(weightTxt) ||
                    isEmptyView(bloodSugarTxt) ||
                    TextUtils.isEmpty(ketone) ||
                    isEmptyView(phTxt) ||
                    isEmptyView(pco2Txt) ||
                    TextUtils.isEmpty(serumpotassium) ||
                    isEmptyView(dehydrationTxt) ||
                    TextUtils.isEmpty(ecg) ||
                    isEmptyView(modifiedTxt) ||
                    TextUtils.isEmpty(priorfluid) ||
                    isEmptyView(fluidTxt)) {
                AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.please_fill_all_details), null);
                return;
            }

            age = Double.parseDouble(ageData);
            weight = Double.valueOf(weightTxt.getText().toString());
            bloodsugar = Double.valueOf(bloodSugarTxt.getText().toString());
            ph = Double.valueOf(phTxt.getText().toString());
            dehydrationpercentage = Double.valueOf(dehydrationTxt.getText().toString());
            fluidreceived = Double.valueOf(fluidTxt.getText().toString());
            pco2 = Double.valueOf(pco2Txt.getText().toString());
            modifiedgcs = Integer.parseInt(modifiedTxt.getText().toString());
        }

        // The output JSON goes along with the inputs; a null result means no screen is opened and
        // nothing is shown.
        List<CalculatorOutput> data = CalculatorUtils.initialDKAManagement(age, weight, bloodsugar, ketone, ph, pco2, serumpotassium, dehydrationpercentage, ecg, modifiedgcs, priorfluid, fluidreceived, selectedCalculator.getOutputJson());
        if (data != null) {
            final Intent intent = new Intent(this, CalculatorResultActivity.class);
            intent.putExtra(CalculatorResultActivity.ARG_SCREEN_TITLE, selectedCalculator.getTitle());
            // Intent.putExtra has no List overload, so the list is passed as Serializable and its
            // runtime class must support serialization.
            intent.putExtra(CalculatorResultActivity.ARG_RESULT, (Serializable) data);
            startActivity(intent);
        }
    }


    @Override
    public void onGenderItemClick(Integer position, String itemData) {
        // position is the calculatorItemList index that the adapter was created with in
        // setupViews.
        if (position == 3) {
            ketone = "";
            // Resetting to "" and then appending leaves exactly itemData; a null itemData would be
            // stored as the text "null".
            ketone += itemData;
        } else if (position == 6) {
            serumpotassium = "";
            serumpotassium += itemData;
        } else if (position == 8) {
            ecg = "";
            ecg += itemData;
        } else if (position == 10) {
            priorfluid = "";
            priorfluid += itemData;
            // Only "Yes", in any letter case, shows the fluid field and makes it required.
            if (itemData.equalsIgnoreCase("Yes")) {
                type = 1;
                rl_fluid.setVisibility(View.VISIBLE);
            } else {
                type = 0;
                rl_fluid.setVisibility(View.GONE);
                // Clears both the field and the parsed value so that an amount typed before
                // switching back to "No" is not sent.
                fluidTxt.setText(null);
                fluidreceived = 0;
            }
        }
    }
}
