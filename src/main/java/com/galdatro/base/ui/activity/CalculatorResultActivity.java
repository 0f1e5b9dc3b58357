/*
 * Shows a titled list of calculator outputs handed over in the launching intent's extras.
 */
package com.galdatro.base.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.server.entity.CalculatorOutput;
import com.galdatro.base.ui.adapter.CalculatorResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class CalculatorResultActivity extends MActivity {

    public static final String ARG_SCREEN_TITLE = "header";
    /**
     * Callers must put the title and a Serializable list of CalculatorOutput under these two keys.
     */
    public static final String ARG_RESULT = "result";

    private View btnBack;
    private TextView screenTitle;
    private RecyclerView resultList;

    private String argScreenTitle;
    private List<CalculatorOutput> result = new ArrayList<>();

    @Override
    protected int activityLayout() {
        return R.layout.calculator_result_activity;
    }

    @Override
    protected void getArguments(@NonNull Bundle arguments) {
        argScreenTitle = arguments.getString(ARG_SCREEN_TITLE);
        // The raw List cast is unchecked. A missing extra sets result to null, replacing the
        // field's empty list.
        result = (List) arguments.getSerializable(ARG_RESULT);
    }

    @Override
    protected void initViews() {
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        resultList = findViewById(R.id.resultList);
    }

    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(argScreenTitle);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        // With no result the list gets no adapter and stays empty, while the title still shows.
        if (result == null) return;

        // The adapter is built once, since result is only assigned in getArguments.
        CalculatorResultAdapter adapter = new CalculatorResultAdapter(result);
        resultList.setAdapter(adapter);
    }

}
