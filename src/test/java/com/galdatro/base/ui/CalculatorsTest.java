/*
 * Drives the calculator screens under Robolectric. Each test signs in and syncs, then opens a
 * calculator screen by its id. It fills the form through the row helpers, presses submit and
 * compares the joined output carried by the intent the screen starts. type, pick, pickImage and
 * pickDate each reach into one row of the form's RecyclerView, so they depend on the zero-based
 * row positions the form binds. GrowthDkaConversionTest reuses type, pick and pickDate, which is
 * why they are package-visible statics. submit only yields a list when the screen starts another
 * activity with a "result" extra, so the refusal cases check the dialog instead.
 */
package com.galdatro.base.ui;

import static com.galdatro.base.TestSupport.nextStarted;
import static com.galdatro.base.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.TestSupport;
import com.galdatro.base.db.AppDatabase;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Calculator;
import com.galdatro.base.server.entity.CalculatorOutput;
import com.galdatro.base.ui.activity.AnalyticsActivity;
import com.galdatro.base.ui.activity.CalculatorActivity;
import com.galdatro.base.ui.activity.CalculatorResultActivity;
import com.galdatro.base.ui.activity.ConversionFactorActivity;
import com.galdatro.base.ui.activity.DKACalFollowActivity;
import com.galdatro.base.ui.activity.DKACalInitialActivity;
import com.galdatro.base.ui.activity.MathematicalCalculatorActivity;
import com.galdatro.base.ui.activity.MixedCalculatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Before
    public void setUp() {
        // Runs before every test so each one starts from the state signInAndSync sets up, which
        // the calculator ids, the row counts and the expected outputs below all rely on.
        TestSupport.signInAndSync();
    }

    /**
     * The id selects which calculator the screen is opened for, as in
     * open(MathematicalCalculatorActivity.class, 15).
     */
    private static <T extends Activity> T open(Class<T> screen, int id) {
        return TestSupport.openCalculator(screen, id);
    }

    /**
     * Writes into the value_ed field of the form row at a zero-based position. The row must
     * already be bound, since row is what reaches the view.
     */
    static void type(RecyclerView form, int position, String value) {
        ((EditText) row(form, position).findViewById(R.id.value_ed)).setText(value);
    }

    /**
     * A choice row holds its own nested list under genderView, and option is the zero-based index
     * in that nested list. For example, pick(form, 0, 1) checks the second option of the first
     * form row.
     */
    static void pick(RecyclerView form, int position, int option) {
        RecyclerView options = row(form, position).findViewById(R.id.genderView);
        ((CompoundButton) row(options, option).findViewById(R.id.radia_id1)).setChecked(true);
    }

    /**
     * Same shape as pick, but the nested list is imagesView and the radio inside each image row is
     * radioBtn.
     */
    static void pickImage(RecyclerView form, int position, int image) {
        RecyclerView images = row(form, position).findViewById(R.id.imagesView);
        ((CompoundButton) row(images, image).findViewById(R.id.radioBtn)).setChecked(true);
    }

    /**
     * Opens the row's date picker and sets it to today's month and day, yearsAgo years back. It
     * then confirms and idles the main looper so the screen has handled the date before the next
     * step. For yearsAgo 10 the screen sees a child exactly ten years old.
     */
    static void pickDate(RecyclerView form, int position, int yearsAgo) {
        row(form, position).findViewById(R.id.date_of_birth_btn).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar date = java.util.Calendar.getInstance();
        picker.updateDate(date.get(java.util.Calendar.YEAR) - yearsAgo, date.get(java.util.Calendar.MONTH), date.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without idling, work posted to the main thread by the positive button would not yet have
        // run when the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only meaningful when submit starts another screen. Tests that expect the form to be refused
     * read the dialog instead of calling this.
     */
    @SuppressWarnings("unchecked")
    static List<CalculatorOutput> submit(Activity screen) {
        screen.findViewById(R.id.btn_submit).performClick();
        return (List<CalculatorOutput>) nextStarted(screen).getSerializableExtra("result");
    }

    /**
     * Types values into consecutive rows from position 0, so their order must match the
     * calculator's field order, then submits.
     */
    private List<CalculatorOutput> math(int id, String... values) {
        MathematicalCalculatorActivity screen = open(MathematicalCalculatorActivity.class, id);
        RecyclerView form = screen.findViewById(R.id.optionsList);
        for (int i = 0; i < values.length; i++) {
            type(form, i, values[i]);
        }
        return submit(screen);
    }

    /**
     * Flattens an output list into one string, using stringValue when it is set and data
     * otherwise, and ends every entry with ';'. Rows with values 50 and 1 give "50;1;", and an
     * empty list gives an empty string.
     */
    private static String data(List<CalculatorOutput> output) {
        StringBuilder values = new StringBuilder();
        for (CalculatorOutput row : output) {
            values.append(row.getStringValue() != null ? row.getStringValue() : row.getData()).append(';');
        }
        return values.toString();
    }

    private MixedCalculatorActivity mixed(int id) {
        return open(MixedCalculatorActivity.class, id);
    }

    @Test
    public void theListShowsActiveCalculatorsRefusesLockedOnesAndRoutesByType() {
        // Opens the list with the same colour and image extras a block passes. The test then waits
        // until all 29 rows are bound before touching any.
        AnalyticsActivity list = TestSupport.open(new Intent(MApplication.application(), AnalyticsActivity.class)
                .putExtra("COLOR_CODE", "#00A6AA").putExtra("NAME", "block-00A6AA.png"));
        RecyclerView rows = list.findViewById(R.id.mLvItems);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 29);
        // Row 10 holds a locked calculator: it is drawn at half alpha, a click only shows the
        // not_available toast, and no screen is started.
        assertEquals(0.5f, row(rows, 10).findViewById(R.id.mLlParent).getAlpha(), 0f);
        row(rows, 10).findViewById(R.id.mLlParent).performClick();
        assertEquals(MApplication.application().getString(R.string.not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Each pair is a calculator id and the screen that id must start. List positions are
        // zero-based, so id 1 sits at row 0 and id 29 at row 28.
        Object[][] routes = {{1, MathematicalCalculatorActivity.class}, {17, MixedCalculatorActivity.class},
                {18, MixedCalculatorActivity.class}, {19, MixedCalculatorActivity.class}, {27, DKACalInitialActivity.class},
                {28, DKACalFollowActivity.class}, {29, ConversionFactorActivity.class}};
        for (Object[] route : routes) {
            row(rows, (Integer) route[0] - 1).findViewById(R.id.mLlParent).performClick();
            Intent screen = nextStarted(list);
            assertEquals(((Class<?>) route[1]).getName(), screen.getComponent().getClassName());
            // The started intent must also carry the clicked Calculator under
            // ARG_SELECTED_CALCULATOR, with the id of that route.
            assertEquals(route[0], ((Calculator) screen.getSerializableExtra(CalculatorActivity.ARG_SELECTED_CALCULATOR)).getId());
        }
    }

    @Test
    public void everyMathematicalMethodGivesItsResult() {
        // Stores a subscriptionDate preference before any calculator opens, so that calculators
        // needing a subscription can be reached in the loop.
        MApplication.application().sharedPreferencesManager.putStringValue("subscriptionDate", "31/12/2099");
        // The array is read in pairs: cases[2 * id - 2] holds the inputs for calculator id and
        // cases[2 * id - 1][0] its expected joined output. For id 2 the inputs are {"100", "16"}
        // and the expected text is "0.7;". For id 15 they are {"36", "250", "2", "2"} and "50;1;".
        // Id 13 turns one input into five outputs.
        String[][] cases = {
                {"140", "100", "24"}, {"16;"}, {"100", "16"}, {"0.7;"}, {"140", "90", "14"}, {"290;"},
                {"50", "30", "90", "280"}, {"265;"}, {"8", "3"}, {"8.8;"}, {"130", "500"}, {"136.4;"},
                {"0.5", "110"}, {"91;"}, {"10", "20", "1", "50"}, {"1.0;"}, {"4", "20", "1", "50"}, {"3.6;"},
                {"40", "30", "50"}, {"20;"}, {"40", "4", "290", "600"}, {"4.9;"}, {"20", "10"}, {"72;"},
                {"20"}, {"0.5;1.0;0.7;0.6;0.4;"}, {"36", "250", "60"}, {"50;14;7;"}, {"36", "250", "2", "2"}, {"50;1;"}};
        // Starts at 2 because calculator 1 is checked below on the result screen. The message
        // carries the id so a failure names the calculator.
        for (int id = 2; id <= 15; id++) {
            assertEquals("calculator " + id, cases[2 * id - 1][0], data(math(id, cases[2 * id - 2])));
        }
        // Calculator 1 reuses the inputs in cases[0]. Its result screen must be titled Anion Gap,
        // and its first row must show 16 without the separator that data adds.
        MathematicalCalculatorActivity screen = open(MathematicalCalculatorActivity.class, 1);
        RecyclerView form = screen.findViewById(R.id.optionsList);
        for (int i = 0; i < 3; i++) {
            type(form, i, cases[0][i]);
        }
        screen.findViewById(R.id.btn_submit).performClick();
        CalculatorResultActivity result = TestSupport.open(nextStarted(screen));
        assertEquals("Anion Gap", ((TextView) result.findViewById(R.id.screen_title)).getText().toString());
        assertEquals("16", ((TextView) row(result.findViewById(R.id.resultList), 0).findViewById(R.id.data)).getText().toString());
    }

    @Test
    public void mathematicalCalculatorsRefuseEmptyFieldsAndLateBoluses() {
        // Only the first of three fields is typed, so submit shows the fill-all dialog. pressOk
        // dismisses it before the next attempt.
        MathematicalCalculatorActivity empty = open(MathematicalCalculatorActivity.class, 1);
        type(empty.findViewById(R.id.optionsList), 0, "140");
        empty.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please fill all the details.", TestSupport.dialogMessage());
        TestSupport.pressOk();
        // A lone dot fills the field but is not a number, so the screen gets past the empty-field
        // check to its enter_valid_numbers check.
        type(empty.findViewById(R.id.optionsList), 1, ".");
        type(empty.findViewById(R.id.optionsList), 2, "24");
        empty.findViewById(R.id.btn_submit).performClick();
        assertEquals(empty.getString(R.string.enter_valid_numbers), TestSupport.dialogMessage());
        TestSupport.pressOk();
        // Calculator 15 with 4 in the last field, where 2 passed in
        // everyMathematicalMethodGivesItsResult, is refused with error_hours_since_last_bolus and
        // starts nothing.
        MathematicalCalculatorActivity late = open(MathematicalCalculatorActivity.class, 15);
        RecyclerView form = late.findViewById(R.id.optionsList);
        String[] values = {"36", "250", "2", "4"};
        for (int i = 0; i < 4; i++) {
            type(form, i, values[i]);
        }
        late.findViewById(R.id.btn_submit).performClick();
        assertEquals(late.getString(R.string.error_hours_since_last_bolus), TestSupport.dialogMessage());
        assertNull(shadowOf(late).getNextStartedActivity());
    }

    @Test
    public void mixedCalculatorsTakeTextAndOptions() {
        // Calculator 17 is answered by options only. Each pick names a form row and the zero-based
        // option in it, and these five answers together score 10.5.
        MixedCalculatorActivity score = mixed(17);
        RecyclerView form = score.findViewById(R.id.optionsList);
        pick(form, 0, 1);
        pick(form, 1, 0);
        pick(form, 2, 2);
        pick(form, 3, 2);
        pick(form, 4, 3);
        assertEquals("10.5;", data(submit(score)));

        // Each entry is a calculator id, the value typed into row 1 and the expected output. Ids
        // 21 and 22 share one layout: option 1 in row 3, then 10 and 1000 typed into rows 0 and 2.
        String[][] sodium = {{"21", "160", "3504;"}, {"22", "120", "743;"}};
        for (String[] calculator : sodium) {
            MixedCalculatorActivity screen = mixed(Integer.parseInt(calculator[0]));
            form = screen.findViewById(R.id.optionsList);
            pick(form, 3, 1);
            type(form, 0, "10");
            type(form, 1, calculator[1]);
            type(form, 2, "1000");
            assertEquals(calculator[2], data(submit(screen)));
        }

        // Calculator 23 mixes two picks in rows 2 and 3 with typed rows 0 and 1, and returns seven
        // outputs, the first shown with one decimal as 10.0.
        MixedCalculatorActivity insulin = mixed(23);
        form = insulin.findViewById(R.id.optionsList);
        pick(form, 2, 1);
        pick(form, 3, 1);
        type(form, 0, "10");
        type(form, 1, "30");
        assertEquals("10.0;50;14;18;6;6;6;", data(submit(insulin)));

        MixedCalculatorActivity monitoring = mixed(26);
        form = monitoring.findViewById(R.id.optionsList);
        pick(form, 8, 1);
        // A null entry skips a row. Position 8 is the option row picked above, so each value stays
        // aligned with its form position from 0 to 11.
        String[] values = {"6", "20", "400", "135", "15", "15", "250", "138", null, "50", "7.35", "0.5"};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                type(form, i, values[i]);
            }
        }
        // Scrolling the long form away and back rebinds its rows: each field still shows its own value.
        form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // A RecyclerView only scrolls once it is measured and laid out. The 500-pixel viewport
        // makes the 100000-pixel scroll push the rows out of view and back.
        form.layout(0, 0, 1080, 500);
        form.scrollBy(0, 100000);
        form.scrollBy(0, -100000);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                assertEquals(values[i], ((EditText) row(form, i).findViewById(R.id.value_ed)).getText().toString());
            }
        }
        // The expected advice keeps the doubled spaces that appear around the short-acting dose.
        assertEquals("Ketoacidosis resolved, consider subcutaneous insulin if ready to eat. Long acting 20 units "
                + "once daily and short acting  7 units  before each meal.;", data(submit(monitoring)));

        // Only the first of calculator 17's five option rows is answered, so submit is refused
        // with the fill-all dialog.
        MixedCalculatorActivity incomplete = mixed(17);
        pick(incomplete.findViewById(R.id.optionsList), 0, 1);
        incomplete.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please fill all the details.", TestSupport.dialogMessage());
    }

    @Test
    public void imageCalculatorsShowTheChosenGendersImagesAndScoreThePicks() {
        // The image row at position 1 starts with no images and fills with five once a gender is
        // picked in row 0.
        MixedCalculatorActivity tanner = mixed(25);
        RecyclerView form = tanner.findViewById(R.id.optionsList);
        RecyclerView images = row(form, 1).findViewById(R.id.imagesView);
        assertEquals(0, images.getAdapter().getItemCount());
        pick(form, 0, 0);
        images = row(form, 1).findViewById(R.id.imagesView);
        assertEquals(5, images.getAdapter().getItemCount());
        pickImage(form, 1, 2);
        // Another gender and back rebinds the image rows: the pick still shows.
        pick(form, 0, 1);
        pick(form, 0, 0);
        images = row(form, 1).findViewById(R.id.imagesView);
        assertTrue(((CompoundButton) row(images, 2).findViewById(R.id.radioBtn)).isChecked());
        // Picking another image in the same row unchecks the earlier one, so each image row holds
        // a single choice.
        pickImage(form, 1, 1);
        assertFalse(((CompoundButton) row(images, 2).findViewById(R.id.radioBtn)).isChecked());
        // Zero-based images 2 and 3 of rows 1 and 2 are reported as Stage 3 and Stage 4, after the
        // gender output Male.
        pickImage(form, 1, 2);
        pickImage(form, 2, 3);
        assertEquals("Male;Stage 3;Stage 4;", data(submit(tanner)));

        MixedCalculatorActivity ferriman = mixed(18);
        form = ferriman.findViewById(R.id.optionsList);
        // Image 1 in each of the nine site rows scores 1. The total row therefore reads 9 and is
        // graded Mild Hirsuitism.
        for (int site = 0; site < 9; site++) {
            pickImage(form, site, 1);
        }
        assertEquals("1;1;1;1;1;1;1;1;1;9;Mild Hirsuitism;", data(submit(ferriman)));

        MixedCalculatorActivity prader = mixed(24);
        form = prader.findViewById(R.id.optionsList);
        // The single image row shows seven images. It must still show seven after the attribute
        // rows go through TestSupport.rewrite, so that rewrite must not add images to an open
        // form.
        assertEquals(7, ((RecyclerView) row(form, 0).findViewById(R.id.imagesView)).getAdapter().getItemCount());
        AppDatabase db = DatabaseClient.getInstance().getAppDatabase();
        TestSupport.rewrite(db.calculatorAttributesDao(), db.calculatorAttributesDao().fetchAllData());
        assertEquals(7, ((RecyclerView) row(form, 0).findViewById(R.id.imagesView)).getAdapter().getItemCount());
        // Here zero-based image 3 is reported as Stage 3.
        pickImage(form, 0, 3);
        assertEquals("Stage 3;", data(submit(prader)));

        MixedCalculatorActivity boneAge = mixed(16);
        form = boneAge.findViewById(R.id.optionsList);
        // Takes option 1 in row 0, the value 10 typed into row 1, and image 5 in each of rows 2 to
        // 6. The outputs are 10.0, an estimate of 7.5 and the range 7.1 - 7.8.
        pick(form, 0, 1);
        for (int family = 2; family < 7; family++) {
            pickImage(form, family, 5);
        }
        type(form, 1, "10");
        assertEquals("10.0;7.5;7.1 - 7.8;", data(submit(boneAge)));
    }
}
