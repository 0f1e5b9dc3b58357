/*
 * Exercises the growth interpreters, both DKA screens and the conversion factor screen, signing in
 * and syncing before each test. Growth forms are filled with CalculatorsTest's pick, pickDate and
 * type helpers. Their result is read both from the result extra and from the GraphActivity that
 * intent opens. The DKA screens are filled by view id through fill and answer, because their
 * fields are fixed views rather than list rows. Each refusal is checked through its dialog text
 * and by no activity having been started.
 */
package com.galdatro.base.ui;

import static com.galdatro.base.TestSupport.nextStarted;
import static com.galdatro.base.TestSupport.row;
import static com.galdatro.base.ui.CalculatorsTest.pick;
import static com.galdatro.base.ui.CalculatorsTest.pickDate;
import static com.galdatro.base.ui.CalculatorsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.TestSupport;
import com.galdatro.base.server.entity.CalculatorOutput;
import com.galdatro.base.ui.activity.ConversionFactorActivity;
import com.galdatro.base.ui.activity.DKACalFollowActivity;
import com.galdatro.base.ui.activity.DKACalInitialActivity;
import com.galdatro.base.ui.activity.GraphActivity;
import com.galdatro.base.ui.activity.MixedCalculatorActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GrowthDkaConversionTest {

    @Before
    public void setUp() {
        TestSupport.signInAndSync();
    }

    private static <T extends Activity> T open(Class<T> screen, int id) {
        return TestSupport.openCalculator(screen, id);
    }


    /**
     * Row 0 takes the gender option, row 1 the birth date yearsOld years back, and values fill
     * rows 2 onward in order. The screen is returned after submit so a test can read either the
     * started intent or the refusal dialog.
     */
    private MixedCalculatorActivity growth(int id, int gender, int yearsOld, String... values) {
        MixedCalculatorActivity screen = open(MixedCalculatorActivity.class, id);
        RecyclerView form = screen.findViewById(R.id.optionsList);
        pick(form, 0, gender);
        pickDate(form, 1, yearsOld);
        for (int i = 0; i < values.length; i++) {
            type(form, i + 2, values[i]);
        }
        screen.findViewById(R.id.btn_submit).performClick();
        return screen;
    }

    /**
     * Each of the three charts must hold eight data sets. The first seven are percentile curves of
     * points entries each, and the eighth holds the single point for the child.
     */
    private static void assertCharts(GraphActivity graph, int points) {
        for (int chart : new int[]{R.id.chart1, R.id.chart2, R.id.chart3}) {
            LineChart lines = graph.findViewById(chart);
            assertEquals(8, lines.getData().getDataSetCount());
            for (int percentile = 0; percentile < 7; percentile++) {
                assertEquals(points, lines.getData().getDataSetByIndex(percentile).getValues().size());
            }
            assertEquals(1, lines.getData().getDataSetByIndex(7).getValues().size());
        }
    }

    @Test
    public void growthInterpretersChartTheChildAgainstThePercentiles() {
        // Calculator 19 for a ten-year-old with gender option 0 starts the graph at position 0. It
        // reports height 130.0 with -0.52 and grades it Normal Growth.
        Intent growth = nextStarted(growth(19, 0, 10, "130", "30", "160", "175", "9"));
        assertEquals("0", growth.getStringExtra("position"));
        GraphActivity graph = TestSupport.open(growth);
        assertEquals("130.0 (-0.52)", results(growth).get(1).getData());
        assertEquals("Normal Growth", results(growth).get(7).getData());
        assertEquals("Height Chart 2-18 Years", ((TextView) graph.findViewById(R.id.txtChart1)).getText().toString());
        assertCharts(graph, 17);
        // Without a result the percentiles are still charted, with no marker.
        Intent noResult = new Intent(growth);
        // The copy keeps every other extra, so only the marker set changes.
        noResult.removeExtra("result");
        LineChart lines = TestSupport.<GraphActivity>open(noResult).findViewById(R.id.chart1);
        assertEquals(17, lines.getData().getDataSetByIndex(0).getValues().size());
        assertEquals(0, lines.getData().getDataSetByIndex(7).getValues().size());

        // Calculator 20 for a one-year-old takes three values and starts at position 1. Its charts
        // use the 0-24 month curves, with 25 points per percentile instead of 17.
        Intent infant = nextStarted(growth(20, 1, 1, "75", "9", "45"));
        assertEquals("1", infant.getStringExtra("position"));
        assertEquals("75.0 (2.78)", results(infant).get(1).getData());
        GraphActivity infantGraph = TestSupport.open(infant);
        assertEquals("Length Chart 0-24 Months", ((TextView) infantGraph.findViewById(R.id.txtChart1)).getText().toString());
        assertCharts(infantGraph, 25);
    }

    @SuppressWarnings("unchecked")
    private static List<CalculatorOutput> results(Intent intent) {
        return (List<CalculatorOutput>) intent.getSerializableExtra("result");
    }

    @Test
    public void theAgeChecksRefuseTheWrongInterpreter() {
        // Calculator 19 refuses a one-year-old with a message asking for more than 2 years.
        // Calculator 20 refuses a three-year-old over the date of birth. Neither starts a screen.
        MixedCalculatorActivity young = growth(19, 0, 1, "80", "10", "160", "175", "1");
        assertTrue(TestSupport.dialogMessage().contains("more than 2 Years"));
        assertNull(shadowOf(young).getNextStartedActivity());
        TestSupport.pressOk();
        MixedCalculatorActivity old = growth(20, 0, 3, "95", "14", "49");
        assertTrue(TestSupport.dialogMessage().contains("Date of Birth"));
        assertNull(shadowOf(old).getNextStartedActivity());
    }

    /**
     * The DKA option lists are RecyclerViews of their own, so the radio is reached by option
     * position within that list.
     */
    private static void answer(RecyclerView options, int option) {
        ((CompoundButton) row(options, option).findViewById(R.id.radia_id1)).setChecked(true);
    }

    /**
     * Arguments alternate a view id and its text, as in fill(screen, R.id.weightTxt, "30",
     * R.id.phTxt, "7.1"). An odd count leaves the last id without text and fails on the array
     * index.
     */
    private static void fill(Activity screen, Object... idsAndValues) {
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((EditText) screen.findViewById((Integer) idsAndValues[i])).setText((String) idsAndValues[i + 1]);
        }
    }

    @Test
    public void dkaInitialManagementTakesItsFormAndRefusesMissingFields() {
        DKACalInitialActivity screen = open(DKACalInitialActivity.class, 27);
        // Submitting the untouched form shows the fill-all dialog.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please fill all the details.", TestSupport.dialogMessage());
        TestSupport.pressOk();

        screen.findViewById(R.id.dobBtn).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from 0, so this sets January 1 ten years back.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 10, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fill(screen, R.id.weightTxt, "30", R.id.bloodSugarTxt, "400", R.id.phTxt, "7.1", R.id.pco2Txt, "12",
                R.id.dehydrationTxt, "5", R.id.modifiedTxt, "15");
        answer(screen.findViewById(R.id.ketoneView), 0);
        answer(screen.findViewById(R.id.serumView), 1);
        answer(screen.findViewById(R.id.ecgView), 1);
        RecyclerView admission = screen.findViewById(R.id.admissionView);
        answer(admission, 0);
        // Answering admission option 0 reveals the extra fluid field. A lone dot there is refused
        // with enter_valid_numbers, while 200 is accepted.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_fluid).getVisibility());
        fill(screen, R.id.fluidTxt, ".");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(screen.getString(R.string.enter_valid_numbers), TestSupport.dialogMessage());
        TestSupport.pressOk();
        fill(screen, R.id.fluidTxt, "200");
        screen.findViewById(R.id.btn_submit).performClick();
        List<CalculatorOutput> result = results(nextStarted(screen));
        // With every field valid, the screen returns five outputs, the first confirming DKA.
        assertEquals(5, result.size());
        assertEquals("DKA confirmed, follow protocol", result.get(0).getData());

        // The serum option changes the advice. Option 0 adds potassium to the fluids and withholds
        // insulin. Option 2 ends the fluid advice with waiting for urine.
        answer(screen.findViewById(R.id.serumView), 0);
        screen.findViewById(R.id.btn_submit).performClick();
        result = results(nextStarted(screen));
        assertTrue(result.get(1).getData(), result.get(1).getData().endsWith("Add 5 ml of 10% KCL in 500 ml of IVF."));
        assertEquals("Don't start insulin before correction of hypokalemia", result.get(3).getData());
        answer(screen.findViewById(R.id.serumView), 2);
        screen.findViewById(R.id.btn_submit).performClick();
        String fluidRate = results(nextStarted(screen)).get(2).getData();
        assertTrue(fluidRate, fluidRate.endsWith("only after child passes urine."));
    }

    @Test
    public void dkaFollowUpShowsTheSectionForTheHoursAndAdvises() {
        DKACalFollowActivity screen = open(DKACalFollowActivity.class, 28);
        // The hours typed decide which section shows: 2 shows mLl1, 5 shows mLl2 and 8 shows mLl3.
        // Each section has its own fields, suffixed with the section number from the second one
        // on.
        fill(screen, R.id.weightTxt, "20", R.id.hoursTxt, "2");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mLl1).getVisibility());
        // Only weight and hours are filled, so submit asks for the rest.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please fill all the details.", TestSupport.dialogMessage());
        TestSupport.pressOk();
        fill(screen, R.id.ini_gulTxt, "400", R.id.cur_gulTxt, "300", R.id.ini_gcsTxt, "15", R.id.cur_gcsTxt, "15", R.id.urineTxt, "40");
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(results(nextStarted(screen)).get(0).getData().startsWith("Continue 0.9 normal saline."));

        fill(screen, R.id.hoursTxt, "5");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mLl2).getVisibility());
        answer(screen.findViewById(R.id.cur_potView2), 0);
        // GCS falling from 15 to 12 together with potassium option 0 gives advice naming both
        // cerebral edema and hypokalemia.
        fill(screen, R.id.ini_gulTxt2, "400", R.id.ini_sodTxt2, "135", R.id.ini_gcsTxt2, "15", R.id.cur_gcsTxt2, "12",
                R.id.cur_gulTxt2, "250", R.id.cur_sodTxt2, "138", R.id.urineTxt2, "40");
        screen.findViewById(R.id.btn_submit).performClick();
        String advice = results(nextStarted(screen)).get(0).getData();
        assertTrue(advice, advice.contains("Likely cerebral edema") && advice.contains("Hypokalemia present"));

        fill(screen, R.id.hoursTxt, "8");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mLl3).getVisibility());
        answer(screen.findViewById(R.id.cur_potView3), 1);
        // With pH 7.35 and ketones 0.5 in the third section, the advice starts with Ketoacidosis
        // resolved.
        fill(screen, R.id.ini_gulTxt3, "400", R.id.ini_sodTxt3, "135", R.id.ini_gcsTxt3, "15", R.id.cur_gcsTxt3, "15",
                R.id.cur_gulTxt3, "200", R.id.cur_sodTxt3, "138", R.id.urineTxt3, "40", R.id.phView3, "7.35", R.id.ketoneTxt3, "0.5");
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(results(nextStarted(screen)).get(0).getData().startsWith("Ketoacidosis resolved"));
    }

    @Test
    public void conversionFactorsConvertBothWaysAndFilter() {
        ConversionFactorActivity screen = open(ConversionFactorActivity.class, 29);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        View glucose = row(rows, 0);
        assertEquals("Blood glucose", ((TextView) glucose.findViewById(R.id.lbl_heading)).getText().toString());
        ((EditText) glucose.findViewById(R.id.txt_first_unit)).setText("5");
        assertEquals("90.0", ((EditText) glucose.findViewById(R.id.txt_second_unit)).getText().toString());
        ((EditText) glucose.findViewById(R.id.txt_second_unit)).setText("180");
        assertEquals("10.0", ((EditText) glucose.findViewById(R.id.txt_first_unit)).getText().toString());

        // The search button shows the search layout. SERUM narrows the eight rows to four, and
        // closing search restores all eight.
        screen.findViewById(R.id.search_button).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.searchLayout).getVisibility());
        ((EditText) screen.findViewById(R.id.searchLayout).findViewById(R.id.txt_search)).setText("SERUM");
        assertEquals(4, rows.getAdapter().getItemCount());
        screen.findViewById(R.id.btn_close_search).performClick();
        assertEquals(8, rows.getAdapter().getItemCount());

        // A search intent lists only the rows that match its query.
        ConversionFactorActivity cortisol = TestSupport.open(new Intent(screen.getIntent())
                .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "cortisol"));
        // The search intent is copied from the screen's own intent, so its other extras are kept.
        // It lists only the cortisol row, which converts 500 to 18.1.
        rows = cortisol.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        ((EditText) row(rows, 0).findViewById(R.id.txt_first_unit)).setText("500");
        assertEquals("18.1", ((EditText) row(rows, 0).findViewById(R.id.txt_second_unit)).getText().toString());
    }
}
