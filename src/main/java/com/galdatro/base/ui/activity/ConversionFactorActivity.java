/*
 * Shows the text-type inputs of the selected calculator as conversion rows and narrows them by
 * label as the user types in a search box. fillCalculatorModels turns each input rule of type
 * "text" into a ConversionDataModel, skips any that equals a row already added, and gives the
 * adapter filteredModels. doSearch refills that same list in place and notifies the adapter, so
 * the adapter must keep using the list object it was given. The search button swaps the header for
 * the search layout. Closing the search clears the text, which restores every row.
 */
package com.galdatro.base.ui.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.server.entity.ConversionDataModel;
import com.galdatro.base.server.entity.MInputRule;
import com.galdatro.base.ui.adapter.ConversionFactorAdaptor;
import com.galdatro.base.ui.component.MEditText;
import com.galdatro.base.ui.component.MTextView;

import java.util.ArrayList;
import java.util.List;

public class ConversionFactorActivity extends CalculatorActivity {

    private ConversionFactorAdaptor adaptor;
    private RecyclerView recyclerView;

    private View headerLayout;
    private View searchLayout;
    private MEditText txtSearch;
    private View btnBack;
    private View btnSearch;
    private MTextView screenTitle;
    private View btnCloseSearch;

    /**
     * Every row built from the input rules. It is filled once and only read by doSearch
     * afterwards.
     */
    private ArrayList<ConversionDataModel> calculatorModels = new ArrayList<>();

    /**
     * The list the adapter displays; only its contents change, never the reference.
     */
    private List<ConversionDataModel> filteredModels = new ArrayList<>();


    private TextWatcher searchTxtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is treated as empty, which shows every row.
            s = s == null ? "" : s;
            doSearch(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int activityLayout() {
        return R.layout.activity_conversion_factor;
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        headerLayout = findViewById(R.id.headerLayout);
        searchLayout = findViewById(R.id.searchLayout);
        txtSearch = findViewById(R.id.txt_search);
        btnBack = findViewById(R.id.back_button);
        btnSearch = findViewById(R.id.search_button);
        screenTitle = findViewById(R.id.screen_title);
        btnCloseSearch = findViewById(R.id.btn_close_search);
    }

    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(v -> onBackPressed());
        btnSearch.setOnClickListener(v -> {
            headerLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            // Lets the search field take focus while the device is in touch mode, so requestFocus
            // succeeds.
            txtSearch.setFocusableInTouchMode(true);
            txtSearch.requestFocus();
        });
        btnCloseSearch.setOnClickListener(v -> {
            headerLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            // Setting null text leaves the field empty and fires the watcher, so doSearch with an
            // empty query restores the full list.
            txtSearch.setText(null);
            txtSearch.clearFocus();
        });
        txtSearch.addTextChangedListener(searchTxtWatcher);
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(R.string.title_conversion_factors);
        btnSearch.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must run before any search, because doSearch filters calculatorModels, which is empty
        // until this fills it.
        fillCalculatorModels();
        // A search intent filters the rows once they are filled.
        Intent intent = getIntent();
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String searchQuery = intent.getStringExtra(SearchManager.QUERY);
            searchQuery = TextUtils.isEmpty(searchQuery) ? "" : searchQuery;
            doSearch(searchQuery);
        }
    }

    private void fillCalculatorModels() {
        // selectedCalculator comes from the extras in CalculatorActivity.getArguments and must be
        // present here.
        for (MInputRule rule : selectedCalculator.inputRules()) {
            if ("text".equalsIgnoreCase(rule.type)) {
                ConversionDataModel calculatorModel = new ConversionDataModel();
                calculatorModel.name = rule.name;
                calculatorModel.label = rule.label;
                calculatorModel.unit1 = rule.unit1;
                calculatorModel.unit2 = rule.unit2;
                // Duplicates are judged by ConversionDataModel.equals, so rules that build equal
                // models give one row.
                if (!calculatorModels.contains(calculatorModel)) {
                    calculatorModels.add(calculatorModel);
                }
            }
        }
        filteredModels.addAll(calculatorModels);
        adaptor = new ConversionFactorAdaptor(filteredModels);
        recyclerView.setAdapter(adaptor);
    }

    private void doSearch(String query) {
        filteredModels.clear();
        // An empty query restores all rows in their original order.
        if (query.length() == 0) {
            filteredModels.addAll(calculatorModels);
        } else {
            for (ConversionDataModel calculatorModel : calculatorModels) {
                // The match is a case-insensitive substring test on the label: the query "mg"
                // keeps a row labelled "Serum MG/dL" and drops one labelled "Sodium".
                if (calculatorModel.label.toLowerCase()
                    .contains(query.toLowerCase())) {
                    filteredModels.add(calculatorModel);
                }
            }
        }
        // The adapter exists once fillCalculatorModels has run.
        if (adaptor != null) {
            // notifyDataSetChanged redraws every row, since the filter can change any part of the
            // list.
            adaptor.notifyDataSetChanged();
        }
    }

}
