/*
 * Shows three growth charts for one child. Each chart takes percentile curves (3rd through 97th)
 * from every stored reference row that matches the chosen age band, gender and measurement, and
 * adds one black marker for the child's own value. getArguments reads the title, chart mode,
 * result list and measurements from the launching bundle and derives BMI. initViews loads all
 * reference rows from the local database and binds the views. setupViews fills the shared entry
 * lists and hands them to setChartData1, setChartData2 and setChartData3, which wrap them in
 * styled data sets on charts already set up by drawLineChart. Mode "0" plots height, weight and
 * BMI for the older band; other modes plot length, weight and head circumference for the band up
 * to 24 months.
 */
package com.galdatro.base.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.CalculatorRefrence;
import com.galdatro.base.server.entity.CalculatorOutput;
import com.galdatro.base.ui.adapter.CalculatorResultAdapter;
import com.galdatro.base.util.GlobalKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the chart selection listener so that a selected entry can recentre the first chart.
 * The MActivity hooks below supply the layout, the arguments, the views, the listeners and the
 * view setup.
 */
public class GraphActivity extends MActivity implements OnChartValueSelectedListener {

    /**
     * Matched case-insensitively against each reference row's age type. Rows with this value feed
     * all three charts whenever position is not "0".
     */
    private static final String EQUAL_OR_LESS_THAN_2_YEARS = "<= 24 Months";
    /**
     * Age type that selects the reference rows in mode "0"; rows with any other age type are
     * skipped in that mode.
     */
    private static final String GREATER_THAN_2_YEARS = "> 2 Years";

    private View btnBack;
    private TextView screenTitle;

    /**
     * Bundle keys read in getArguments. Height, weight and head arrive as strings and are parsed
     * to floats there, while the result list arrives as a serializable.
     */
    public static final String ARG_SCREEN_TITLE = "header";
    private String header;
    public static final String ARG_POSITION = "position";
    /**
     * Chart mode as a string: "0" picks the older band charts and "1" the infant charts. It must
     * not be null, because setupViews and the chart-data methods call equalsIgnoreCase on it.
     */
    private String position;
    public static final String ARG_RESULT = "result";
    public static final String ARG_GENDER = "gender";
    public static final String ARG_HEIGHT = "height";
    public static final String ARG_WEIGHT = "weight";
    public static final String ARG_HEAD = "head";
    private float height;
    private float weight;
    /**
     * Derived in getArguments from weight and height, and plotted only on the third chart in mode
     * "0".
     */
    private float bmi;
    /**
     * Plotted as the third chart's marker when position is not "0".
     */
    private float head;
    /**
     * Compared case-insensitively with each reference row's gender, so only one gender's curves
     * are collected.
     */
    private String gender;
    private TextView txtChart1;
    private TextView txtChart2;
    private TextView txtChart3;
    /**
     * All reference rows from the database, replaced in initViews. Each of the three loops in
     * setupViews scans the whole list again.
     */
    List<CalculatorRefrence> calculatorReferences = new ArrayList<>();
    /**
     * Curve points for the first chart, one list per percentile, with the row's age as x and the
     * percentile value as y. setChartData1 turns them into data sets 0 to 6.
     */
    List<Entry> p3List = new ArrayList<>();
    List<Entry> p10List = new ArrayList<>();
    List<Entry> p25List = new ArrayList<>();
    List<Entry> p50List = new ArrayList<>();
    List<Entry> p75List = new ArrayList<>();
    List<Entry> p90List = new ArrayList<>();
    List<Entry> p97List = new ArrayList<>();
    /**
     * Holds at most one point for the first chart, with the first result's data as x and height as
     * y; it becomes data set 7.
     */
    List<Entry> calValue1 = new ArrayList<>();

    /**
     * Same layout for the second chart, filled from weight rows in both modes.
     */
    List<Entry> p3List2 = new ArrayList<>();
    List<Entry> p10List2 = new ArrayList<>();
    List<Entry> p25List2 = new ArrayList<>();
    List<Entry> p50List2 = new ArrayList<>();
    List<Entry> p75List2 = new ArrayList<>();
    List<Entry> p90List2 = new ArrayList<>();
    List<Entry> p97List2 = new ArrayList<>();
    List<Entry> calValue2 = new ArrayList<>();

    /**
     * Same layout for the third chart, filled from BMI rows in mode "0" and from head
     * circumference rows otherwise.
     */
    List<Entry> p3List3 = new ArrayList<>();
    List<Entry> p10List3 = new ArrayList<>();
    List<Entry> p25List3 = new ArrayList<>();
    List<Entry> p50List3 = new ArrayList<>();
    List<Entry> p75List3 = new ArrayList<>();
    List<Entry> p90List3 = new ArrayList<>();
    List<Entry> p97List3 = new ArrayList<>();
    List<Entry> calValue3 = new ArrayList<>();

    private RecyclerView resultList;
    /**
     * Rows for the result list. It is reassigned from the bundle, so it can end up null.
     */
    private List<CalculatorOutput> result = new ArrayList<>();

    private LineChart chart1;
    private LineChart chart2;
    private LineChart chart3;

    @Override
    protected int activityLayout() {
        return R.layout.graphs;
    }

    /**
     * Reads everything from the launching bundle. It must run before setupViews, which uses
     * position, gender, result and the measurements.
     */
    @Override
    protected void getArguments(Bundle bundle) {
        header = bundle.getString(ARG_SCREEN_TITLE);
        position = bundle.getString(ARG_POSITION);
        // This is an unchecked cast of the serialized list, and it may be null. A null or empty
        // result skips the adapter and the markers; the percentile lines are still drawn.
        result = (List<CalculatorOutput>) bundle.getSerializable(ARG_RESULT);
        // Gender is kept as given; an empty or unmatched value simply matches no reference rows,
        // leaving the curve lists empty.
        gender = bundle.getString(ARG_GENDER);
        // A missing key falls back to "0", but non-numeric text makes Float.parseFloat throw
        // NumberFormatException here.
        height = Float.parseFloat(bundle.getString(ARG_HEIGHT, "0"));
        weight = Float.parseFloat(bundle.getString(ARG_WEIGHT, "0"));
        head = Float.parseFloat(bundle.getString(ARG_HEAD, "0"));
        // BMI is weight over height squared, times 10000. For example, weight 45 and height 150
        // give 45 / 22500 = 0.002, then 20. With the default height of 0, the float division gives
        // NaN or Infinity instead of throwing.
        bmi = (weight/(height*height))*10000;
    }

    /**
     * Binds the views and loads the reference table whose rows every chart later plots.
     */
    @Override
    protected void initViews() {
        // Sets the fullscreen window flag, which hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // fetchAllData returns the list directly inside this hook, so the rows are in place before
        // setupViews reads them.
        calculatorReferences = DatabaseClient.getInstance().getAppDatabase()
                .calculatorReferenceDao().fetchAllData();
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        resultList = findViewById(R.id.resultList);
        txtChart1 = findViewById(R.id.txtChart1);
        txtChart2 = findViewById(R.id.txtChart2);
        txtChart3 = findViewById(R.id.txtChart3);
        chart1 = findViewById(R.id.chart1);
        chart2 = findViewById(R.id.chart2);
        chart3 = findViewById(R.id.chart3);
    }

    /**
     * The back button acts like the system back action.
     */
    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(v -> onBackPressed());
    }


    /**
     * Builds the whole screen in order: title, result list, chart labels, chart styling, then
     * three passes over the reference rows, each followed by its marker point, and finally the
     * chart data. The chart-data calls must come after the loops, because the data sets wrap these
     * same lists.
     */
    @Override
    protected void setupViews() {
        // The window title is set to a fixed string; the visible header comes from screenTitle
        // below.
        setTitle("LineChartActivity2");
        screenTitle.setText(header);

        // The list needs a layout manager before its adapter can lay out rows.
        resultList.setLayoutManager(new LinearLayoutManager(this));

        // Without a result there is no list, and no marker on the charts below.
        boolean hasResult = result != null && !result.isEmpty();
        // The adapter is attached for any non-null list, even an empty one, while the markers
        // below also require at least one element.
        if (result!=null) {
            resultList.setAdapter(new CalculatorResultAdapter(result));
        }

        // Labels follow the mode. A mode other than "0" or "1" leaves the text views as the layout
        // defined them.
        if (position.equalsIgnoreCase("0")){
            txtChart1.setText(GlobalKeys.age_height_Chart);
            txtChart2.setText(GlobalKeys.age_weight_Chart);
            txtChart3.setText(GlobalKeys.age_bmi_Chart);
        } else
        if (position.equalsIgnoreCase("1")){
            txtChart1.setText(GlobalKeys.length_Chart);
            txtChart2.setText(GlobalKeys.age_weight_Chart_less_2);
            txtChart3.setText(GlobalKeys.headc_Chart);
        }

        // Styling is applied to each chart before any data is attached in setChartData1 to
        // setChartData3.
        drawLineChart(chart1);
        drawLineChart(chart2);
        drawLineChart(chart3);

        chart1.invalidate();
        chart2.invalidate();
        chart3.invalidate();


        // First pass: height rows in mode "0", length rows otherwise, each matched on age type and
        // gender. Every match adds one point to each of the seven percentile lists, so the lists
        // stay the same length and share x values. Age and percentile strings go through
        // Float.parseFloat, which throws on null or non-numeric text.
        for (int i = 0; i < calculatorReferences.size() ; i++) {

            CalculatorRefrence calculatorRefrence = calculatorReferences.get(i);
            // Any position other than "0" takes the else branch, so these loops treat every such
            // mode as the infant band.
            if (position.equalsIgnoreCase("0")) {

                //region for boy and girl 2 to 18 year
                if (calculatorRefrence.getAge_type().equalsIgnoreCase(GREATER_THAN_2_YEARS)
                        && calculatorRefrence.getGender().equalsIgnoreCase(gender)) {
                    //region For Height
                    if (calculatorRefrence.getData_type().equalsIgnoreCase("Height")) {
                            // Entries keep the order in which fetchAllData returned the rows; the
                            // line is joined through points in that order.
                            p3List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP3())));
                            p10List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP10())));
                            p25List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP25())));
                            p50List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP50())));
                            p75List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP75())));
                            p90List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP90())));
                            p97List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP97())));
                        }
                    //endregion

                }

            }

            else {

                //region for boy and girl 0 to 24 month

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(EQUAL_OR_LESS_THAN_2_YEARS)
                        && calculatorRefrence.getGender().equalsIgnoreCase(gender)) {

                    //region For Length
                    if (calculatorRefrence.getData_type().equalsIgnoreCase("Length")) {
                        p3List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP3())));
                        p10List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP10())));
                        p25List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP25())));
                        p50List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP50())));
                        p75List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP75())));
                        p90List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP90())));
                        p97List.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP97())));
                    }
                    //endregion

                }
                //endregion

            }

        }
        // Every marker's x position is the first result's data parsed as a float, so it must be on
        // the same scale as the reference ages, and getData must be numeric, or this line throws.
        if (hasResult) calValue1.add(new Entry(Float.parseFloat(result.get(0).getData()),height));

        // Second pass: weight rows in both modes. Only the age type filter differs between the
        // branches.
        for (int i = 0; i < calculatorReferences.size() ; i++) {

            CalculatorRefrence calculatorRefrence = calculatorReferences.get(i);
            if (position.equalsIgnoreCase("0")) {

                //region for boy and girl 2 to 18 year
                if (calculatorRefrence.getAge_type().equalsIgnoreCase(GREATER_THAN_2_YEARS)
                        && calculatorRefrence.getGender().equalsIgnoreCase(gender)) {
                    //region For Weight
                    if (calculatorRefrence.getData_type().equalsIgnoreCase("Weight")) {
                        p3List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP3())));
                        p10List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP10())));
                        p25List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP25())));
                        p50List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP50())));
                        p75List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP75())));
                        p90List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP90())));
                        p97List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP97())));
                    }
                    //endregion

                }

            }

            else {

                //region for boy and girl 0 to 24 month

                    if (calculatorRefrence.getAge_type().equalsIgnoreCase(EQUAL_OR_LESS_THAN_2_YEARS)
                            && calculatorRefrence.getGender().equalsIgnoreCase(gender)) {

                    //region For Weight
                    if (calculatorRefrence.getData_type().equalsIgnoreCase("Weight")) {
                        p3List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP3())));
                        p10List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP10())));
                        p25List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP25())));
                        p50List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP50())));
                        p75List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP75())));
                        p90List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP90())));
                        p97List2.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP97())));
                    }
                    //endregion

                }
                //endregion

            }

        }
        // The second marker shares the first marker's x and uses weight as y. When a key was
        // missing, the value is 0 and the marker sits at y 0.
        if (hasResult) calValue2.add(new Entry(Float.parseFloat(result.get(0).getData()),weight));

        // Third pass: BMI rows in mode "0" and head circumference rows otherwise.
        for (int i = 0; i < calculatorReferences.size() ; i++) {

            CalculatorRefrence calculatorRefrence = calculatorReferences.get(i);
            if (position.equalsIgnoreCase("0")) {

                //region for boy and girl 2 to 18 year
                if (calculatorRefrence.getAge_type().equalsIgnoreCase(GREATER_THAN_2_YEARS)
                        && calculatorRefrence.getGender().equalsIgnoreCase(gender)) {
                    //region For BMI
                    if (calculatorRefrence.getData_type().equalsIgnoreCase("BMI")) {
                            p3List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP3())));
                            p10List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP10())));
                            p25List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP25())));
                            p50List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP50())));
                            p75List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP75())));
                            p90List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP90())));
                            p97List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP97())));
                        }
                    //endregion

                }

            }

            else {

                //region for boy and girl 0 to 24 month

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(EQUAL_OR_LESS_THAN_2_YEARS)
                        && calculatorRefrence.getGender().equalsIgnoreCase(gender)) {

                    //region For Head Circumference
                    if (calculatorRefrence.getData_type().equalsIgnoreCase("Head Circumference")) {
                        p3List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP3())));
                        p10List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP10())));
                        p25List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP25())));
                        p50List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP50())));
                        p75List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP75())));
                        p90List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP90())));
                        p97List3.add(new Entry(Float.parseFloat(calculatorRefrence.getAge()), Float.parseFloat(calculatorRefrence.getP97())));
                    }
                    //endregion

                }
                //endregion

            }

        }
        // The third marker's y is the derived bmi in mode "0" and the head value in any other
        // mode; its x is again the first result's data.
        if (hasResult && position.equalsIgnoreCase("0")) {
            calValue3.add(new Entry(Float.parseFloat(result.get(0).getData()),bmi));
        }
        else if (hasResult) {
            calValue3.add(new Entry(Float.parseFloat(result.get(0).getData()),head));
        }

        // Each call wraps the filled field lists in data sets, so the sets hold exactly the
        // entries built above.
        setChartData1();
        setChartData2();
        setChartData3();

    }

    /**
     * Attaches the first chart's eight data sets: indices 0 to 6 are the p3 to p97 curves and
     * index 7 is the calculated-value marker. If the chart already holds data, it reuses the
     * existing sets by index and only swaps their values, which relies on the eight sets an
     * earlier call created. Otherwise it builds new sets.
     */
    private void setChartData1() {

        if (chart1.getData() != null && chart1.getData().getDataSetCount() > 0) {
            LineDataSet set0 = (LineDataSet) chart1.getData().getDataSetByIndex(0);
            LineDataSet set1 = (LineDataSet) chart1.getData().getDataSetByIndex(1);
            LineDataSet set2 = (LineDataSet) chart1.getData().getDataSetByIndex(2);
            LineDataSet set3 = (LineDataSet) chart1.getData().getDataSetByIndex(3);
            LineDataSet set4 = (LineDataSet) chart1.getData().getDataSetByIndex(4);
            LineDataSet set5 = (LineDataSet) chart1.getData().getDataSetByIndex(5);
            LineDataSet set6 = (LineDataSet) chart1.getData().getDataSetByIndex(6);
            LineDataSet set7 = (LineDataSet) chart1.getData().getDataSetByIndex(7);

            set0.setValues(p3List);
            set1.setValues(p10List);
            set2.setValues(p25List);
            set3.setValues(p50List);
            set4.setValues(p75List);
            set5.setValues(p90List);
            set6.setValues(p97List);
            set7.setValues(calValue1);

            // Both notifications are needed: the data object recomputes its min and max from the
            // new values, then the chart recomputes its axes and layout from them.
            chart1.getData().notifyDataChanged();
            chart1.notifyDataSetChanged();

        }

        else {

            // Both mode branches build the same sets here. The percentile lines take colour
            // resources and draw no circles, while the marker is black with filled circles so that
            // its single point shows.
            LineDataSet set0, set1, set2, set3, set4, set5, set6, set7;

            if (position.equalsIgnoreCase("0")){

                set0 = new LineDataSet(p3List, "p3");
                set0.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p3));
                set0.setDrawCircles(false);

                set1 = new LineDataSet(p10List, "p10");
                set1.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p10));
                set1.setDrawCircles(false);

                set2 = new LineDataSet(p25List, "p25");
                set2.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p25));
                set2.setDrawCircles(false);

                set3 = new LineDataSet(p50List, "p50");
                set3.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p50));
                set3.setDrawCircles(false);

                set4 = new LineDataSet(p75List, "p75");
                set4.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p75));
                set4.setDrawCircles(false);

                set5 = new LineDataSet(p90List, "p90");
                set5.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p90));
                set5.setDrawCircles(false);

                set6 = new LineDataSet(p97List, "p97");
                set6.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p97));
                set6.setDrawCircles(false);

                // A one-point data set draws no line segment, so the circle is what shows the
                // child's value.
                set7 = new LineDataSet(calValue1,"Calculated Value");
                set7.setColor(Color.BLACK);
                set7.setDrawCircles(true);
                set7.setCircleColor(Color.BLACK);
                set7.setCircleHoleColor(Color.BLACK);

            }

            else if (position.equalsIgnoreCase("1")){

                set0 = new LineDataSet(p3List, "p3");
                set0.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p3));
                set0.setDrawCircles(false);

                set1 = new LineDataSet(p10List, "p10");
                set1.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p10));
                set1.setDrawCircles(false);

                set2 = new LineDataSet(p25List, "p25");
                set2.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p25));
                set2.setDrawCircles(false);

                set3 = new LineDataSet(p50List, "p50");
                set3.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p50));
                set3.setDrawCircles(false);

                set4 = new LineDataSet(p75List, "p75");
                set4.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p75));
                set4.setDrawCircles(false);

                set5 = new LineDataSet(p90List, "p90");
                set5.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p90));
                set5.setDrawCircles(false);

                set6 = new LineDataSet(p97List, "p97");
                set6.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p97));
                set6.setDrawCircles(false);

                set7 = new LineDataSet(calValue1,"Calculated Value");
                set7.setColor(Color.BLACK);
                set7.setDrawCircles(true);
                set7.setCircleColor(Color.BLACK);
                set7.setCircleHoleColor(Color.BLACK);

            }

            else {
                set0 = null;
                set1 = null;
                set2 = null;
                set3 = null;
                set4 = null;
                set5 = null;
                set6 = null;
                set7 = null;
            }

            // The value text colour and size set here apply to every set in this data object.
            LineData data = new LineData(set0,set1,set2,set3,set4,set5,set6,set7);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);

            chart1.setData(data);
        }

    }

    /**
     * Same structure as setChartData1 for the second chart, using the lists with suffix 2 and
     * calValue2. Set order is again p3 to p97, with the marker at index 7.
     */
    private void setChartData2() {

        if (chart2.getData() != null &&
                chart2.getData().getDataSetCount() > 0) {

            // These casts and indices expect the eight LineDataSet objects that the else branch
            // below creates.
            LineDataSet set0 = (LineDataSet) chart2.getData().getDataSetByIndex(0);
            LineDataSet set1 = (LineDataSet) chart2.getData().getDataSetByIndex(1);
            LineDataSet set2 = (LineDataSet) chart2.getData().getDataSetByIndex(2);
            LineDataSet set3 = (LineDataSet) chart2.getData().getDataSetByIndex(3);
            LineDataSet set4 = (LineDataSet) chart2.getData().getDataSetByIndex(4);
            LineDataSet set5 = (LineDataSet) chart2.getData().getDataSetByIndex(5);
            LineDataSet set6 = (LineDataSet) chart2.getData().getDataSetByIndex(6);
            LineDataSet set7 = (LineDataSet) chart2.getData().getDataSetByIndex(7);

            set0.setValues(p3List2);
            set1.setValues(p10List2);
            set2.setValues(p25List2);
            set3.setValues(p50List2);
            set4.setValues(p75List2);
            set5.setValues(p90List2);
            set6.setValues(p97List2);
            set7.setValues(calValue2);



            chart2.getData().notifyDataChanged();
            chart2.notifyDataSetChanged();

        }

        else {

            LineDataSet set0, set1, set2, set3, set4, set5, set6, set7;

            if (position.equalsIgnoreCase("0")){

                set0 = new LineDataSet(p3List2, "p3");
                set0.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p3));
                set0.setDrawCircles(false);

                set1 = new LineDataSet(p10List2, "p10");
                set1.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p10));
                set1.setDrawCircles(false);

                set2 = new LineDataSet(p25List2, "p25");
                set2.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p25));
                set2.setDrawCircles(false);

                set3 = new LineDataSet(p50List2, "p50");
                set3.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p50));
                set3.setDrawCircles(false);

                set4 = new LineDataSet(p75List2, "p75");
                set4.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p75));
                set4.setDrawCircles(false);

                set5 = new LineDataSet(p90List2, "p90");
                set5.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p90));
                set5.setDrawCircles(false);

                set6 = new LineDataSet(p97List2, "p97");
                set6.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p97));
                set6.setDrawCircles(false);

                set7 = new LineDataSet(calValue2,"Calculated Value");
                set7.setColor(Color.BLACK);
                set7.setDrawCircles(true);
                set7.setCircleColor(Color.BLACK);
                set7.setCircleHoleColor(Color.BLACK);

            }

            else if (position.equalsIgnoreCase("1")){

                set0 = new LineDataSet(p3List2, "p3");
                set0.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p3));
                set0.setDrawCircles(false);

                set1 = new LineDataSet(p10List2, "p10");
                set1.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p10));
                set1.setDrawCircles(false);

                set2 = new LineDataSet(p25List2, "p25");
                set2.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p25));
                set2.setDrawCircles(false);

                set3 = new LineDataSet(p50List2, "p50");
                set3.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p50));
                set3.setDrawCircles(false);

                set4 = new LineDataSet(p75List2, "p75");
                set4.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p75));
                set4.setDrawCircles(false);

                set5 = new LineDataSet(p90List2, "p90");
                set5.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p90));
                set5.setDrawCircles(false);

                set6 = new LineDataSet(p97List2, "p97");
                set6.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p97));
                set6.setDrawCircles(false);

                set7 = new LineDataSet(calValue2,"Calculated Value");
                set7.setColor(Color.BLACK);
                set7.setDrawCircles(true);
                set7.setCircleColor(Color.BLACK);
                set7.setCircleHoleColor(Color.BLACK);

            }

            else {
                set0 = null;
                set1 = null;
                set2 = null;
                set3 = null;
                set4 = null;
                set5 = null;
                set6 = null;
                set7 = null;
            }

            LineData data = new LineData(set0,set1,set2,set3,set4,set5,set6,set7);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);

            chart2.setData(data);
        }

    }

    /**
     * Same structure for the third chart, using the suffix-3 lists and calValue3. In mode "0" the
     * sets at indices 5 and 6 carry different legend labels, but their data are still the p90 and
     * p97 lists.
     */
    private void setChartData3(){

        if (chart3.getData() != null && chart3.getData().getDataSetCount() > 0) {
            LineDataSet set0 = (LineDataSet) chart3.getData().getDataSetByIndex(0);
            LineDataSet set1 = (LineDataSet) chart3.getData().getDataSetByIndex(1);
            LineDataSet set2 = (LineDataSet) chart3.getData().getDataSetByIndex(2);
            LineDataSet set3 = (LineDataSet) chart3.getData().getDataSetByIndex(3);
            LineDataSet set4 = (LineDataSet) chart3.getData().getDataSetByIndex(4);
            LineDataSet set5 = (LineDataSet) chart3.getData().getDataSetByIndex(5);
            LineDataSet set6 = (LineDataSet) chart3.getData().getDataSetByIndex(6);
            LineDataSet set7 = (LineDataSet) chart3.getData().getDataSetByIndex(7);

            set0.setValues(p3List3);
            set1.setValues(p10List3);
            set2.setValues(p25List3);
            set3.setValues(p50List3);
            set4.setValues(p75List3);
            set5.setValues(p90List3);
            set6.setValues(p97List3);
            set7.setValues(calValue3);


            chart3.getData().notifyDataChanged();
            chart3.notifyDataSetChanged();

        }

        else {

            LineDataSet set0, set1, set2, set3, set4, set5, set6, set7;

            if (position.equalsIgnoreCase("0")) {


                set0 = new LineDataSet(p3List3, "p3");
                set0.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p3));
                set0.setDrawCircles(false);

                set1 = new LineDataSet(p10List3, "p10");
                set1.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p10));
                set1.setDrawCircles(false);

                set2 = new LineDataSet(p25List3, "p25");
                set2.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p25));
                set2.setDrawCircles(false);

                set3 = new LineDataSet(p50List3, "p50");
                set3.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p50));
                set3.setDrawCircles(false);

                set4 = new LineDataSet(p75List3, "p75");
                set4.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p75));
                set4.setDrawCircles(false);

                // Only the legend text differs here; colour and data remain those of the p90
                // curve, and the next set keeps those of p97.
                set5 = new LineDataSet(p90List3, "23 Adult Equivalent");
                set5.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p90));
                set5.setDrawCircles(false);

                set6 = new LineDataSet(p97List3, "27 Adult Equivalent");
                set6.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p97));
                set6.setDrawCircles(false);

                // The marker set gets the bmi or head point chosen in setupViews, depending on the
                // mode.
                set7 = new LineDataSet(calValue3,"Calculated Value");
                set7.setColor(Color.BLACK);
                set7.setDrawCircles(true);
                set7.setCircleColor(Color.BLACK);
                set7.setCircleHoleColor(Color.BLACK);

            }

            else if (position.equalsIgnoreCase("1")){

                set0 = new LineDataSet(p3List3, "p3");
                set0.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p3));
                set0.setDrawCircles(false);

                set1 = new LineDataSet(p10List3, "p10");
                set1.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p10));
                set1.setDrawCircles(false);

                set2 = new LineDataSet(p25List3, "p25");
                set2.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p25));
                set2.setDrawCircles(false);

                set3 = new LineDataSet(p50List3, "p50");
                set3.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p50));
                set3.setDrawCircles(false);

                set4 = new LineDataSet(p75List3, "p75");
                set4.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p75));
                set4.setDrawCircles(false);

                set5 = new LineDataSet(p90List3, "p90");
                set5.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p90));
                set5.setDrawCircles(false);

                set6 = new LineDataSet(p97List3, "p97");
                set6.setColor(ContextCompat.getColor(getApplicationContext(), R.color.p97));
                set6.setDrawCircles(false);

                set7 = new LineDataSet(calValue3,"Calculated Value");
                set7.setColor(Color.BLACK);
                set7.setDrawCircles(true);
                set7.setCircleColor(Color.BLACK);
                set7.setCircleHoleColor(Color.BLACK);

            }

            else {
                set0 = null;
                set1 = null;
                set2 = null;
                set3 = null;
                set4 = null;
                set5 = null;
                set6 = null;
                set7 = null;
            }

            LineData data = new LineData(set0,set1,set2,set3,set4,set5,set6,set7);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);

            chart3.setData(data);
        }

    }

    /**
     * Applies the same fixed styling to any chart passed in: no touch, drag or scale, a white
     * background, a wrapping legend outside the plot, x labels at the bottom, and both y axes
     * using YValueFormatter. It attaches no data, so it can run before setChartData1 to
     * setChartData3.
     */
    private void drawLineChart(LineChart chart) {

        // no description text
        chart.getDescription().setEnabled(false);

        // disable touch gestures
        chart.setTouchEnabled(false);

        chart.setDragDecelerationFrictionCoef(0.9f);

        // disable scaling and dragging
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        //extra space at bottom of the chart to show axis
        chart.setExtraBottomOffset(15f);

        chart.setPinchZoom(false);

        // Grid background drawing is off above, so only the axis gridlines are drawn over this
        // white background.
        chart.setBackgroundColor(Color.WHITE);

        // Starts a 1500 ms reveal along the x axis, during which the chart redraws itself.
        chart.animateX(1500);

        // get the legend
        Legend l = chart.getLegend();
        // Word wrap lets the eight legend entries break over several lines instead of running past
        // the chart's width.
        l.setWordWrapEnabled(true);
        l.setXEntrySpace(10);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        // The legend is laid out outside the plot area, together with the bottom offset set above.
        l.setDrawInside(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        // Vertical gridlines are drawn at the x labels, while the axis line itself is hidden.
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);


        YAxis y1 = chart.getAxisLeft();
        y1.setTextColor(Color.BLACK);
        y1.setDrawGridLines(true);
        // With granularity enabled, labels are never spaced closer than the axis granularity, so
        // nearby values do not repeat as duplicate labels.
        y1.setGranularityEnabled(true);
        // Both y axes use YValueFormatter, so their 0 labels are blank.
        y1.setValueFormatter(new GraphActivity.YValueFormatter());

        YAxis y2 = chart.getAxisRight();
        y2.setTextColor(Color.BLACK);
        y2.setDrawGridLines(true);
        y2.setGranularityEnabled(true);
        y2.setValueFormatter(new GraphActivity.YValueFormatter());

    }

    /**
     * Animates chart1 over 500 ms so that the selected entry is centred, using the axis side of
     * the data set the highlight points at. It reads chart1's data, so chart1 must have data
     * whenever a value is selected.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        chart1.centerViewToAnimated(e.getX(), e.getY(), chart1.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency(), 500);
    }

    /**
     * Nothing is undone when a selection is cleared.
     */
    @Override
    public void onNothingSelected() {
    }

    /**
     * Formats axis labels with String.valueOf, except that exactly 0 becomes an empty label. For
     * example, 0.0 gives "", 10 gives "10.0" and 12.5 gives "12.5".
     */
    private class YValueFormatter implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            String data = String.valueOf(value);
            // "value" represents the position of the label on the axis (x or y)
            if (value==0) data = "";
            return data;
        }
    }

}
