/*
 * Shows the calculators stored in the local database and starts a calculator screen for the row
 * the user taps. The calculator query is observed as LiveData. Each emission rebuilds
 * calculatorList with only the rows whose status equals STATUS_ACTIVE, then installs a fresh
 * adapter over that list. The adapter's click callback maps the row's type id through
 * CalculatorType.fromId to a target activity, and openCalculator hands the whole Calculator to
 * that activity as an extra.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Calculator;
import com.galdatro.base.ui.adapter.CalculatorListAdapter;
import com.galdatro.base.util.CalculatorType;
import com.galdatro.base.util.MConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the active calculators and opens the screen that matches each calculator's type.
 * ARG_COLOR_CODE and ARG_NAME come from the block that opened this screen and are passed to the
 * adapter.
 */
public class AnalyticsActivity extends MActivity {

    private View btnBack;
    private TextView screenTitle;
    private View btnSearch;
    private RecyclerView mLvItems;
    private String colorCode;
    private String imgName;
    /**
     * The observer and every adapter share this list: each adapter is given this same list, which
     * the observer clears and refills on every emission.
     */
    private List<Calculator> calculatorList = new ArrayList<>();

    @Override
    protected int activityLayout() {
        return R.layout.list_main_layout;
    }

    @Override
    protected void getArguments(@NonNull Bundle arguments) {
        // A missing extra yields an empty string rather than null for both values.
        colorCode = arguments.getString(MConstants.ARG_COLOR_CODE,"");
        imgName = arguments.getString(MConstants.ARG_NAME,"");
    }

    @Override
    protected void initViews() {
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        btnSearch = findViewById(R.id.search_button);
        mLvItems = findViewById(R.id.mLvItems);
    }

    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(v -> onBackPressed());
        btnSearch.setOnClickListener(v -> application().startApplicationLevelSearch());
    }

    @Override
    protected void setupViews() {
        btnSearch.setVisibility(View.VISIBLE);
        screenTitle.setText(R.string.calculators);
        mLvItems.setLayoutManager(new LinearLayoutManager(this));
        DatabaseClient.getInstance().getAppDatabase().
            calculatorDao().fetchAllData().observe(this, calculators -> {
                if (calculators == null) return;
                calculatorList.clear();
                for (Calculator calculator : calculators) {
                    // Rows with any other status are left out, so an inactive calculator does not
                    // appear even when the query delivers it.
                    if(calculator.getStatus().equals(MConstants.STATUS_ACTIVE)){
                        calculatorList.add(calculator);
                    }
                }
                setupList();
            });
        // Installs an adapter at once over the list as it stands, so the view has one before the
        // query's first emission rebuilds it.
        setupList();
    }

    private void setupList() {
        CalculatorListAdapter adapter = new CalculatorListAdapter(calculatorList,colorCode,imgName, calculator -> {
            CalculatorType type = CalculatorType.fromId(calculator.getType());
            // The three mixed types share MixedCalculatorActivity. A type not named in any case
            // starts nothing, so the tap is ignored.
            switch (type) {
                case MATHEMATICAL:
                    openCalculator(MathematicalCalculatorActivity.class,calculator);
                    break;
                case SPECIAL_DKA_INITIAL:
                    openCalculator(DKACalInitialActivity.class,calculator);
                    break;
                case SPECIAL_DKA_FOLLOWUP:
                    openCalculator(DKACalFollowActivity.class,calculator);
                    break;
                case SPECIAL_CONVERSION_FACTOR:
                    openCalculator(ConversionFactorActivity.class,calculator);
                    break;
                case MIXED:
                case MIXED_IMAGE:
                case MIXED_GRAPHICAL:
                    openCalculator(MixedCalculatorActivity.class,calculator);
                    break;
            }
        });
        mLvItems.setAdapter(adapter);
    }

    private void openCalculator(Class activity, Calculator calculator) {
        Intent intent = new Intent(this,activity);
        // The receiving screen reads the calculator back with getSerializable under this key, as
        // ConversionFactorActivity does through CalculatorActivity.getArguments.
        intent.putExtra(CalculatorActivity.ARG_SELECTED_CALCULATOR, calculator);
        startActivity(intent);
    }


}
