/*
 * Checks the content screens reached from the block list: the approach and management pathway
 * lessons, the diagnostics, therapeutics and help pages, the knowledge bank and the quiz. Each
 * test signs in and syncs, opens a screen through block with the extras the block list passes, and
 * waits for its RecyclerView to bind. It then clicks rows and follows the intent nextStarted
 * returns. Locked rows are drawn at half alpha and start nothing. Several tests pass a dao and its
 * own fetched rows to TestSupport.rewrite, then check that the open screen keeps the same rows.
 */
package com.galdatro.base.ui;

import static com.galdatro.base.TestSupport.nextStarted;
import static com.galdatro.base.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.TestSupport;
import com.galdatro.base.db.AppDatabase;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Question;
import com.galdatro.base.db.entity.QuestionOption;
import com.galdatro.base.server.entity.TestYourKnowledgeOutputModel;
import com.galdatro.base.ui.activity.ApproachPathwayActivity;
import com.galdatro.base.ui.activity.ApproachPathwayListItemActivity;
import com.galdatro.base.ui.activity.DiagnosticsActivity;
import com.galdatro.base.ui.activity.HelpActivity;
import com.galdatro.base.ui.activity.KnowledgeBankActivity;
import com.galdatro.base.ui.activity.ManagementPathwayActivity;
import com.galdatro.base.ui.activity.QuestionsResultActivity;
import com.galdatro.base.ui.activity.TestYourKnowledgeActivity;
import com.galdatro.base.ui.activity.TestYourKnowledgeQuestionsActivity;
import com.galdatro.base.ui.activity.TherapeuticsActivity;
import com.galdatro.base.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Created with each test instance and used to reach the daos and to run raw SQL against the
     * database the screens read.
     */
    private final AppDatabase db = DatabaseClient.getInstance().getAppDatabase();

    @Before
    public void setUp() {
        TestSupport.signInAndSync();
    }

    /** Opens a block's screen as the block list does. */
    private static <T extends Activity> T block(Class<T> screen, String colour) {
        // The colour goes in twice: as COLOR_CODE with a leading # and inside the NAME file name.
        // For example, "0098D9" gives #0098D9 and block-0098D9.png.
        return TestSupport.open(new Intent(MApplication.application(), screen)
                .putExtra("COLOR_CODE", "#" + colour).putExtra("NAME", "block-" + colour + ".png"));
    }

    /**
     * Reads the label of a list row, the same mTvBlockText view in every list checked here.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.mTvBlockText)).getText().toString();
    }

    /**
     * Each question row holds its own option list under mLvItems, and the click goes to the option
     * row itself rather than a radio inside it.
     */
    private static void clickOption(RecyclerView questions, int question, int option) {
        RecyclerView options = row(questions, question).findViewById(R.id.mLvItems);
        row(options, option).performClick();
    }

    @Test
    public void approachPathwayListsActiveLessonsAndWalksTheQuestions() {
        ApproachPathwayActivity lessons = block(ApproachPathwayActivity.class, "0098D9");
        RecyclerView list = lessons.findViewById(R.id.mLvItems);
        // Waits for both lessons before the two lesson tables are rewritten. The count must still
        // be 2 afterwards, so the open list gains no rows.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        TestSupport.rewrite(db.blockLessonDao(), db.blockLessonDao().fetchAllData());
        TestSupport.rewrite(db.lessonDao(), db.lessonDao().fetchAllData());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Hypoglycaemia", title(list, 0));
        // Hypoglycaemia is locked: half alpha, the not_available toast and no started screen.
        assertEquals(0.5f, row(list, 0).findViewById(R.id.mLlParent).getAlpha(), 0f);
        row(list, 0).findViewById(R.id.mLlParent).performClick();
        assertEquals(MApplication.application().getString(R.string.not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lessons).getNextStartedActivity());

        assertEquals("Short stature", title(list, 1));
        row(list, 1).findViewById(R.id.mLlParent).performClick();
        ApproachPathwayListItemActivity walk = TestSupport.open(nextStarted(lessons));
        RecyclerView questions = walk.findViewById(R.id.mLvItems);
        TextView description = walk.findViewById(R.id.descText);
        // The description fills after the screen opens, so the test waits for it to contain
        // Definition before reading question rows.
        TestSupport.waitFor(() -> description.getText().toString().contains("Definition"));
        assertEquals("Is the history suggestive of short stature?",
                ((TextView) row(questions, 0).findViewById(R.id.question)).getText().toString());
        assertEquals(View.VISIBLE, row(questions, 0).findViewById(R.id.questionHintLbl).getVisibility());

        // Answering option 0 of the first question shows its option hint. The second question's
        // hint stays hidden.
        clickOption(questions, 0, 0);
        assertEquals("Plot the height on the chart.", ((TextView) row(questions, 0).findViewById(R.id.optionHintLbl)).getText().toString());
        assertEquals(View.GONE, row(questions, 1).findViewById(R.id.questionHintLbl).getVisibility());
        // Answering the remaining two questions with option 0 reveals the bottom bar with the
        // inference text.
        clickOption(questions, 1, 0);
        clickOption(questions, 2, 0);
        View bottomBar = walk.findViewById(R.id.bottombar);
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        assertEquals("Short stature is confirmed: start treatment.", ((TextView) walk.findViewById(R.id.mTvInferenceText)).getText().toString());

        // The bar's button resets the walk: the bar hides and only the first question remains.
        // Rewriting the block-lesson table must not bring the other questions back.
        bottomBar.findViewById(R.id.mTvBlockText).performClick();
        assertEquals(View.GONE, bottomBar.getVisibility());
        assertEquals(1, questions.getAdapter().getItemCount());
        TestSupport.rewrite(db.blockLessonDao(), db.blockLessonDao().fetchAllData());
        assertEquals(1, questions.getAdapter().getItemCount());
    }

    @Test
    public void aSubscriptionOpensTheLockedManagementLesson() {
        // With the subscription stored, the first management lesson is drawn at full alpha and
        // opens the same walk screen the approach pathway uses.
        MApplication.application().sharedPreferencesManager.putStringValue("subscriptionDate", "31/12/2099");
        ManagementPathwayActivity lessons = block(ManagementPathwayActivity.class, "8B1C6D");
        RecyclerView list = lessons.findViewById(R.id.mLvItems);
        assertEquals("Congenital hypothyroidism", title(list, 0));
        assertEquals(1f, row(list, 0).findViewById(R.id.mLlParent).getAlpha(), 0f);
        row(list, 0).findViewById(R.id.mLlParent).performClick();
        ApproachPathwayListItemActivity walk = TestSupport.open(nextStarted(lessons));
        assertEquals("Is the history suggestive of congenital hypothyroidism?",
                ((TextView) row(walk.findViewById(R.id.mLvItems), 0).findViewById(R.id.question)).getText().toString());
    }

    /**
     * Expects two rows, one free and one locked, in either order. A click on the locked title
     * starts nothing. The free one must start a WebViewActivity whose loaded HTML holds the title
     * as an h3 heading.
     */
    private void assertPages(Activity screen, String free, String locked) {
        RecyclerView list = screen.findViewById(R.id.mLvItems);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            row(list, i).findViewById(R.id.mLlParent).performClick();
            if (title(list, i).equals(locked)) {
                assertNull(shadowOf(screen).getNextStartedActivity());
            } else {
                assertEquals(free, title(list, i));
                WebViewActivity page = TestSupport.open(nextStarted(screen));
                // Reads the HTML passed to loadDataWithBaseURL, as recorded by Robolectric's
                // WebView shadow.
                String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
                assertTrue(html, html.contains("<h3>" + free + "</h3>"));
            }
        }
    }

    @Test
    public void diagnosticsTherapeuticsAndHelpOpenTheirPagesAsHtml() {
        assertPages(block(DiagnosticsActivity.class, "F9B122"), "Growth assessment", "Thyroid function tests");
        assertPages(block(TherapeuticsActivity.class, "B10932"), "Insulin regimens", "Growth hormone therapy");
        // The help list is only checked for its two titles; no row is clicked.
        RecyclerView help = block(HelpActivity.class, "3E63D9").findViewById(R.id.mLvItems);
        assertEquals("About this app", title(help, 0));
        assertEquals("Contact us", title(help, 1));
    }

    @Test
    public void knowledgeBankOpensALessonsContentsAsHtml() {
        KnowledgeBankActivity lessons = block(KnowledgeBankActivity.class, "C00B62");
        RecyclerView list = lessons.findViewById(R.id.mLvItems);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Puberty", title(list, 0));
        row(list, 0).findViewById(R.id.mLlParent).performClick();
        // Both parts of the lesson's contents reach the next screen in a single htmlContent
        // string.
        String html = nextStarted(lessons).getStringExtra("htmlContent");
        assertTrue(html, html.contains("Puberty, part 1") && html.contains("Puberty, part 2"));
        // No second screen may start after the lesson-content rows are rewritten, so the click
        // above opened the lesson once.
        TestSupport.rewrite(db.lessonContentDao(), db.lessonContentDao().fetchAllData());
        assertNull("the lesson opens once", shadowOf(lessons).getNextStartedActivity());
    }

    /**
     * Clicks a quiz-mode button by view id and returns the intent it starts. One choice screen
     * serves all three modes.
     */
    private Intent quiz(TestYourKnowledgeActivity choice, int option) {
        choice.findViewById(option).performClick();
        return nextStarted(choice);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theQuizAsksEachQuestionThenShowsTheResults() {
        // Exactly 50 quiz questions: the marathon takes every one.
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM question WHERE question_category = ? AND id > ?", new Object[]{"testskill", 50});
        TestYourKnowledgeActivity choice = block(TestYourKnowledgeActivity.class, "2BCD9D");
        assertEquals(25, ((List<?>) quiz(choice, R.id.mLlSteepleChase).getSerializableExtra("questions")).size());
        assertEquals(50, ((List<?>) quiz(choice, R.id.mLlMarathon).getSerializableExtra("questions")).size());

        // Rapid fire asks ten questions. Each round clicks option 0 and submits, but the first
        // round also clicks option 1, so that later click is the answer recorded.
        Intent asked = quiz(choice, R.id.mLlRapidFire);
        TestYourKnowledgeQuestionsActivity questions = TestSupport.open(asked);
        RecyclerView options = questions.findViewById(R.id.optionsList);
        for (int i = 0; i < 10; i++) {
            row(options, 0).performClick();
            if (i == 0) row(options, 1).performClick();
            questions.findViewById(R.id.submit_button).performClick();
        }
        // The tenth submit starts the results screen, whose output list has one entry per
        // question, in the order asked.
        Intent results = nextStarted(questions);
        List<TestYourKnowledgeOutputModel> output = (List<TestYourKnowledgeOutputModel>) results.getSerializableExtra("output");
        assertEquals(10, output.size());
        Question first = ((List<Question>) asked.getSerializableExtra("questions")).get(0);
        assertEquals(first.getQuestionText(), output.get(0).getQuestion());
        // The first given answer must be option 1's choice, which shows the later click replaced
        // option 0.
        assertEquals(((QuestionOption) first.getQuestionOptions().get(1)).getChoice(), output.get(0).getGivenAnswer());
        QuestionsResultActivity screen = TestSupport.open(results);
        RecyclerView rows = screen.findViewById(R.id.outputList);
        for (int i = 0; i < 10; i++) {
            // A row shows its correctAnswer view only when the given answer differs from the
            // corrected one.
            boolean wrong = !output.get(i).getGivenAnswer().equals(output.get(i).getCorrectedAnswer());
            assertEquals(wrong ? View.VISIBLE : View.GONE, row(rows, i).findViewById(R.id.correctAnswer).getVisibility());
        }
    }
}
