package com.galdatro.base.db;

import static com.galdatro.base.TestSupport.valueOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.galdatro.base.MApplication;
import com.galdatro.base.SharedPreferencesManager;
import com.galdatro.base.db.entity.Block;
import com.galdatro.base.db.entity.CalculatorRefrence;
import com.galdatro.base.db.entity.LessonContents;
import com.galdatro.base.db.entity.Page;
import com.galdatro.base.db.entity.Question;
import com.galdatro.base.db.entity.QuestionOption;
import com.galdatro.base.db.entity.UserLoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final AppDatabase db = DatabaseClient.getInstance().getAppDatabase();

    private static Block block(int id, String title) {
        Block block = new Block();
        block.setId(id);
        block.setTitle(title);
        return block;
    }

    private static Question question(int id, String category, String nextQuestionId) {
        QuestionOption option = new QuestionOption();
        option.setChoice("Yes");
        option.setScore("100.00");
        option.setNextQuestionId(nextQuestionId);
        Question question = new Question();
        question.setId(id);
        question.setQuestionCategory(category);
        question.setQuestionOptions(Collections.singletonList(option));
        return question;
    }

    @Test
    public void insertReplacesByIdAndLiveDataRefreshes() {
        db.blockDao().insert(Arrays.asList(block(1, "Approach"), block(2, "Management")));
        LiveData<List<Block>> blocks = db.blockDao().fetchAllData();
        assertEquals(2, valueOf(blocks).size());

        db.blockDao().insert(Collections.singletonList(block(1, "Approach pathway")));
        db.blockDao().insert(Collections.singletonList(block(3, "Calculators")));
        List<Block> refreshed = valueOf(blocks, list -> list.size() == 3);
        assertEquals("Approach pathway", refreshed.get(0).getTitle());
    }

    @Test
    public void pageKeepsItsAvailabilityColumn() {
        Page page = new Page();
        page.setId(4);
        page.setContent("<p>x</p>");
        page.isAvailable = true;
        db.pageDao().insert(Collections.singletonList(page));
        Page read = valueOf(db.pageDao().fetchAllData()).get(0);
        assertTrue(read.isAvailable);
        assertEquals("<p>x</p>", read.getContent());
    }

    @Test
    public void questionOptionsRoundTripAndQuizQueryByCategory() {
        db.questionDao().insert(Arrays.asList(question(1, "testskill", null), question(2, "pathway", "3")));
        List<Question> quiz = valueOf(db.questionDao().getQuestionList("testskill"));
        assertEquals(1, quiz.size());
        assertEquals("100.00", quiz.get(0).getQuestionOptions().get(0).getScore());

        Question pathway = db.questionDao().getQuestionItemData("2");
        assertEquals("3", pathway.getQuestionOptions().get(0).getNextQuestionId());
        assertNull(db.questionDao().getQuestionItemData("9"));
    }

    @Test
    public void nullableIdTablesAndSynchronousReads() {
        LessonContents contents = new LessonContents();
        contents.setLesson_id("5");
        db.lessonContentDao().insert(Collections.singletonList(contents));
        assertEquals(Integer.valueOf(1), valueOf(db.lessonContentDao().fetchAllData()).get(0).getId());

        CalculatorRefrence reference = new CalculatorRefrence();
        reference.setL("1.2");
        db.calculatorReferenceDao().insert(Collections.singletonList(reference));
        assertEquals("1.2", db.calculatorReferenceDao().fetchAllData().get(0).getL());

        UserLoginData user = new UserLoginData();
        user.setId(7);
        user.setFullName("A");
        db.userDao().insert(user);
        user.setFullName("B");
        db.userDao().insert(user);
        List<UserLoginData> users = db.userDao().getAll();
        assertEquals(1, users.size());
        assertEquals("B", users.get(0).getFullName());
    }

    @Test
    public void clearAllTablesEmptiesEveryTable() {
        db.blockDao().insert(Collections.singletonList(block(1, "Approach")));
        db.questionDao().insert(Collections.singletonList(question(1, "testskill", null)));
        db.clearAllTables();
        assertTrue(valueOf(db.blockDao().fetchAllData()).isEmpty());
        assertNull(db.questionDao().getQuestionItemData("1"));
    }

    @Test
    public void clearingTheSessionKeepsTheDeviceKeys() {
        SharedPreferencesManager preferences = MApplication.application().sharedPreferencesManager;
        preferences.putStringValue("token", "t");
        preferences.putBooleanValue("isLoggedIn", true);
        preferences.putStringValue("firebaseDeviceToken", "push");
        preferences.putStringValue("device_id", "d");
        preferences.clearSharedPreferences();
        assertFalse(preferences.isLoggedIn());
        assertEquals("", preferences.getToken());
        assertEquals("push", preferences.getStringValue("firebaseDeviceToken"));
        assertEquals("d", preferences.getStringValue("device_id"));
    }
}
