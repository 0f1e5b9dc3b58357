/*
 * Downloads the app's content tables from the server, one Retrofit request per table, stores each
 * reply in the local database and drives a 12-unit progress bar until it opens BlocksActivity. The
 * block request goes first. Its success clears the database, keeping the user rows, and once the
 * blocks are inserted on an AsyncTask it starts the lesson, page, calculator, calculator reference
 * and case requests; lessons, pages and calculators start their own dependent requests the same
 * way. The block lesson question request waits until both the block lesson and question replies
 * have arrived, coordinated through shared fields. Failed requests still add their units, so the
 * count can still reach 12; only a failed block request with no blocks stored locally leads to
 * logout and LoginActivity. A separate subscription request runs alongside without touching the
 * progress count.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.SharedPreferencesManager;
import com.galdatro.base.db.AppDatabase;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.dao.ParentDao;
import com.galdatro.base.db.entity.Block;
import com.galdatro.base.db.entity.Block_Lesson_Question;
import com.galdatro.base.db.entity.Block_Pages;
import com.galdatro.base.db.entity.Block_lessons;
import com.galdatro.base.db.entity.Calculator;
import com.galdatro.base.db.entity.CalculatorAttributes;
import com.galdatro.base.db.entity.CalculatorRefrence;
import com.galdatro.base.db.entity.Case;
import com.galdatro.base.db.entity.Lesson;
import com.galdatro.base.db.entity.LessonContents;
import com.galdatro.base.db.entity.Page;
import com.galdatro.base.db.entity.Question;
import com.galdatro.base.db.entity.UserLoginData;
import com.galdatro.base.server.RetrofitClientInstance;
import com.galdatro.base.server.entity.BlockData;
import com.galdatro.base.server.entity.BlockLessonData;
import com.galdatro.base.server.entity.BlockLessonQuestionData;
import com.galdatro.base.server.entity.BlockPageData;
import com.galdatro.base.server.entity.CalculatorAttributesData;
import com.galdatro.base.server.entity.CalculatorData;
import com.galdatro.base.server.entity.CalculatorReferenceData;
import com.galdatro.base.server.entity.CaseData;
import com.galdatro.base.server.entity.LessonContentsData;
import com.galdatro.base.server.entity.LessonData;
import com.galdatro.base.server.entity.PageData;
import com.galdatro.base.server.entity.QuestionsData;
import com.galdatro.base.server.entity.ServerResponse;
import com.galdatro.base.service.GetDataService;
import com.galdatro.base.ui.component.MProgressBar;
import com.galdatro.base.ui.component.MTextView;
import com.galdatro.base.util.AppDialogUtils;
import com.galdatro.base.util.GlobalKeys;
import com.galdatro.base.util.GlobalUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The counters and list fields below are plain fields with no locking; this relies on the Retrofit
 * callbacks, AsyncTask.onPostExecute and the observer in onSyncError all running on the main
 * thread, as Retrofit's default Android executor and AsyncTask do.
 */
public class FetchDataActivity extends MActivity {
    private MTextView screenTitle, lblProgressPercent;
    private ProgressBar syncProgressBar;
    /**
     * Progress units finished so far, from 0 up to 12. Failed requests add units too, so it counts
     * finished work rather than only successful calls. Only updateProgress(int) changes it.
     */
    private int noOfSuccessfulAPIs;
    /**
     * The database whose DAOs receive every reply; also read and cleared when a block sync
     * succeeds.
     */
    private AppDatabase appDatabase;
    /**
     * Set by the block lesson and question responses and read together in
     * hitBlockLessonQuestionIfValid. Each sync screen starts with neither.
     */
    private List<Block_lessons> blockLessons;
    private List<Question> questionList;
    /**
     * Whether a failed block lesson or question request has already counted the block lesson
     * question unit, which neither can then request.
     */
    private boolean blockLessonQuestionSkipped;

    @Override
    protected int activityLayout() {
        return R.layout.activity_fetch_data;
    }

    @Override
    protected void initViews() {
        screenTitle = findViewById(R.id.screen_title);
        lblProgressPercent = findViewById(R.id.lbl_progress_percent);
        syncProgressBar = findViewById(R.id.sync_progress_bar);
        // Hidden, so the header offers no back action while the sync runs.
        findViewById(R.id.back_button).setVisibility(View.INVISIBLE);
        appDatabase = DatabaseClient.getInstance().getAppDatabase();
    }

    @Override
    protected void setupListeners() { }

    @Override
    protected void setupViews() {
        screenTitle.setText(R.string.app_name);
        syncProgressBar.setProgress(0);
        // Independent of the progress count; its result only updates the stored subscription
        // value.
        getAppSubscription();
        // Starts the chain. Every other content request is started from this request's callbacks
        // or from onSyncError.
        hitBlockApi();
    }

    /**
     * Requests the subscription with the stored bearer token. A 200 reply with data stores its
     * subscription string under GlobalKeys.SUBSCRIPTION_DATE. Other replies show the error body's
     * message field in a dialog when the body parses as JSON and has one. Network failures are
     * ignored, and nothing here affects the sync.
     */
    private void getAppSubscription() {
        final Call<ServerResponse<AppSubscription>> callSubscriptionData = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getAppSubscription("Bearer " + SharedPreferencesManager.getInstance().getToken());
        callSubscriptionData.enqueue(new Callback<ServerResponse<AppSubscription>>() {
            @Override
            public void onResponse(Call<ServerResponse<AppSubscription>> call, Response<ServerResponse<AppSubscription>> response) {
                if (response.code() == 200 && response.body() != null){
                    AppSubscription appSubscription = response.body().getData();
                    if (appSubscription != null)
                        SharedPreferencesManager.getInstance().putStringValue(GlobalKeys.SUBSCRIPTION_DATE, appSubscription.subscription);
                }else {
                    if (response.errorBody() != null){
                        try {
                            // An OkHttp error body can be read only once, so its text is kept in a
                            // local before parsing.
                            String errorString = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorString);
                            if (jsonObject.has("message"))
                                AppDialogUtils.showMessageInfoWithOkButtonDialog(jsonObject.getString("message"), null);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ServerResponse<AppSubscription>> call, Throwable t) { }
        });
    }

    /**
     * The first request of the sync. A 200 reply with data replaces the local content with the new
     * blocks. Any other reply, or a network failure, goes to onSyncError, which can go on from
     * blocks already stored.
     */
    private void hitBlockApi() {
        final Call<ServerResponse<BlockData<Block>>> callBlockData = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncBlockData("Bearer " + SharedPreferencesManager.getInstance().getToken(), "blocks");
        callBlockData.enqueue(new Callback<ServerResponse<BlockData<Block>>>() {
            @Override
            public void onResponse(Call<ServerResponse<BlockData<Block>>> call, Response<ServerResponse<BlockData<Block>>> response) {
                // Needs status 200 plus a body and its data; any other status, including other 2xx
                // codes, takes the failure branch. Every content request below uses the same test.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    // Every table is cleared before the new blocks are stored. A successful sync
                    // replaces the local copy instead of merging into it; the logged-in user's row
                    // is not synced data and is put back.
                    List<UserLoginData> users = appDatabase.userDao().getAll();
                    DatabaseClient.getInstance().getAppDatabase().clearAllTables();
                    for (UserLoginData user : users) appDatabase.userDao().insert(user);
                    List<Block> blocks = response.body().getData().getBlocks();
                    // The insert runs on a background AsyncTask. The block unit is counted, and
                    // the next five requests start, only in onPostExecute, after the rows are
                    // stored.
                    new PopulateDbAsync<Block>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            // Counts the block unit: 1 of 12, about 8.33%.
                            updateProgress();
                            // These five go out together and can finish in any order. Lessons are
                            // worth 5 units, pages and calculators 2 each, calculator references
                            // and cases 1 each: 11, plus the block unit, makes 12.
                            hitLessonApi();
                            hitPageApi();
                            hitCalculatorApi();
                            hitCalRefApi();
                            hitCaseApi();
                        }
                    }.execute(appDatabase.blockDao(), blocks);
                }
                else onSyncError();
            }
            @Override
            public void onFailure(Call<ServerResponse<BlockData<Block>>> call, Throwable t) {
                onSyncError();
            }
        });
    }

    /**
     * Worth 5 units: its own plus block lessons, lesson contents, questions and the block lesson
     * question request those lead to. A failure adds all 5 at once, because none of the four is
     * then started.
     */
    private void hitLessonApi() {
        final Call<ServerResponse<LessonData<Lesson>>> callLesson = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncLessonData("Bearer " + SharedPreferencesManager.getInstance().getToken(), "lessons");
        callLesson.enqueue(new Callback<ServerResponse<LessonData<Lesson>>>() {
            @Override
            public void onResponse(Call<ServerResponse<LessonData<Lesson>>> call, Response<ServerResponse<LessonData<Lesson>>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    List<Lesson> lessons = response.body().getData().getLessons();
                    new PopulateDbAsync<Lesson>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            updateProgress();
                            // The three requests go out together. Block lessons and questions each
                            // add 1 and meet in hitBlockLessonQuestionIfValid; lesson contents
                            // adds 1 on its own.
                            hitBlockLessonApi();
                            hitLessonContentApi();
                            hitQuestionsApi();
                        }
                    }.execute(appDatabase.lessonDao(), lessons);
                }
                else updateProgress(5);
            }
            @Override
            public void onFailure(Call<ServerResponse<LessonData<Lesson>>> call, Throwable t) {
                updateProgress(5);
            }
        });
    }

    /**
     * Keeps the reply's list in blockLessons as well as inserting it, so
     * hitBlockLessonQuestionIfValid can tell that this reply has arrived.
     */
    private void hitBlockLessonApi() {
        final Call<ServerResponse<BlockLessonData>> callBlockLesson = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncBlockLessonData("Bearer " + SharedPreferencesManager.getInstance().getToken(), "block_lessons");
        callBlockLesson.enqueue(new Callback<ServerResponse<BlockLessonData>>() {
            @Override
            public void onResponse(Call<ServerResponse<BlockLessonData>> call, Response<ServerResponse<BlockLessonData>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    blockLessons = response.body().getData().getBlockLessons();
                    // A null list becomes empty so that a successful but empty reply still counts
                    // as arrived. Left null, the block lesson question request would never start
                    // and the count would stop at 11.
                    if (blockLessons == null) blockLessons = new ArrayList<>();
                    new PopulateDbAsync<Block_lessons>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            updateProgress();
                            // Sends the block lesson question request only if the question reply
                            // has also arrived. Otherwise the question callback sends it, or a
                            // failed question request has already counted its unit.
                            hitBlockLessonQuestionIfValid();
                        }
                    }.execute(appDatabase.blockLessonDao(), blockLessons);
                }
                else skipBlockLessonQuestions();
            }
            @Override
            public void onFailure(Call<ServerResponse<BlockLessonData>> call, Throwable t) {
                skipBlockLessonQuestions();
            }
        });
    }

    /**
     * A leaf request: 1 unit whether it succeeds or fails, and nothing further is started.
     */
    private void hitLessonContentApi() {
        final Call<ServerResponse<LessonContentsData>> callLessonContent = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncLessonContent("Bearer " + SharedPreferencesManager.getInstance().getToken(), "lesson_contents");
        callLessonContent.enqueue(new Callback<ServerResponse<LessonContentsData>>() {
            @Override
            public void onResponse(Call<ServerResponse<LessonContentsData>> call, Response<ServerResponse<LessonContentsData>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    new PopulateDbAsync<LessonContents>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            updateProgress();
                        }
                    }.execute(appDatabase.lessonContentDao(), response.body().getData().getLessonContents());
                }
                else updateProgress();
            }
            @Override
            public void onFailure(Call<ServerResponse<LessonContentsData>> call, Throwable t) {
                updateProgress();
            }
        });
    }

    /**
     * Mirrors hitBlockLessonApi: keeps its list in questionList for hitBlockLessonQuestionIfValid,
     * and a failure goes through skipBlockLessonQuestions.
     */
    private void hitQuestionsApi() {
        final Call<ServerResponse<QuestionsData>> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncQuestionData("Bearer " + SharedPreferencesManager.getInstance().getToken(), "questions");
        call.enqueue(new Callback<ServerResponse<QuestionsData>>() {
            @Override
            public void onResponse(Call<ServerResponse<QuestionsData>> call, Response<ServerResponse<QuestionsData>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    questionList = response.body().getData().getQuestions();
                    // Same reason as for blockLessons: an empty reply must still count as arrived,
                    // or the block lesson question unit is never added.
                    if (questionList == null) questionList = new ArrayList<>();
                    new PopulateDbAsync<Question>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            updateProgress();
                            hitBlockLessonQuestionIfValid();
                        }
                    }.execute(appDatabase.questionDao(), questionList);
                }
                else skipBlockLessonQuestions();
            }
            @Override
            public void onFailure(Call<ServerResponse<QuestionsData>> call, Throwable t) {
                skipBlockLessonQuestions();
            }
        });
    }

    /**
     * Called from both the block lesson and question success paths. The block lesson question
     * request goes out only when both lists have been assigned, and once: the lists are reset
     * so that the other path does not send it again.
     */
    private void hitBlockLessonQuestionIfValid() {
        if (questionList != null && blockLessons != null) {
            hitBlockLessonQueApi();
            questionList = null;
            blockLessons = null;
        }
    }

    /**
     * Started from hitBlockLessonQuestionIfValid once both the block lesson and the question
     * replies have arrived. A leaf request worth 1 unit on success or failure.
     */
    private void hitBlockLessonQueApi() {
        final Call<ServerResponse<BlockLessonQuestionData>> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncBlockLessonQueData("Bearer " + SharedPreferencesManager.getInstance().getToken(), "block_lesson_question");
        call.enqueue(new Callback<ServerResponse<BlockLessonQuestionData>>() {
            @Override
            public void onResponse(Call<ServerResponse<BlockLessonQuestionData>> call, Response<ServerResponse<BlockLessonQuestionData>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    new PopulateDbAsync<Block_Lesson_Question>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            updateProgress();
                        }
                    }.execute(appDatabase.blockLessonQuestionDao(), response.body().getData().getBlockLessonQuestions());
                }
                else updateProgress();
            }
            @Override
            public void onFailure(Call<ServerResponse<BlockLessonQuestionData>> call, Throwable t) {
                updateProgress();
            }
        });
    }

    /**
     * Worth 2 units: its own and block pages, which starts only after the pages are stored. A
     * failure adds both, since block pages is then never requested.
     */
    private void hitPageApi() {
        final Call<ServerResponse<PageData>> callPage = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncPageData("Bearer " + SharedPreferencesManager.getInstance().getToken(), "pages");
        callPage.enqueue(new Callback<ServerResponse<PageData>>() {
            @Override
            public void onResponse(Call<ServerResponse<PageData>> call, Response<ServerResponse<PageData>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    new PopulateDbAsync<Page>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            updateProgress();
                            hitBlockPageApi();
                        }
                    }.execute(appDatabase.pageDao(), response.body().getData().getPages());
                }
                else updateProgress(2);
            }
            @Override
            public void onFailure(Call<ServerResponse<PageData>> call, Throwable t) {
                updateProgress(2);
            }
        });
    }

    /**
     * A leaf request: 1 unit on success or failure.
     */
    private void hitBlockPageApi() {
        final Call<ServerResponse<BlockPageData>> callBlockPage = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncBlockPageData("Bearer " + SharedPreferencesManager.getInstance().getToken(), "block_pages");
        callBlockPage.enqueue(new Callback<ServerResponse<BlockPageData>>() {
            @Override
            public void onResponse(Call<ServerResponse<BlockPageData>> call, Response<ServerResponse<BlockPageData>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    new PopulateDbAsync<Block_Pages>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            updateProgress();
                        }
                    }.execute(appDatabase.blockPageDao(), response.body().getData().getBlockPages());
                }
                else updateProgress();
            }
            @Override
            public void onFailure(Call<ServerResponse<BlockPageData>> call, Throwable t) {
                updateProgress();
            }
        });
    }

    /**
     * Same pattern as hitPageApi: 2 units, its own and calculator attributes, which starts only
     * after the calculators are stored; a failure adds both.
     */
    private void hitCalculatorApi() {
        final Call<ServerResponse<CalculatorData<Calculator>>> callCalculator = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncCalculatorData("Bearer " + SharedPreferencesManager.getInstance().getToken(), "calculators");
        callCalculator.enqueue(new Callback<ServerResponse<CalculatorData<Calculator>>>() {
            @Override
            public void onResponse(Call<ServerResponse<CalculatorData<Calculator>>> call, Response<ServerResponse<CalculatorData<Calculator>>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    new PopulateDbAsync<Calculator>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            updateProgress();
                            hitCalAttributesApi();
                        }
                    }.execute(appDatabase.calculatorDao(), response.body().getData().getCalculators());
                }
                else updateProgress(2);
            }
            @Override
            public void onFailure(Call<ServerResponse<CalculatorData<Calculator>>> call, Throwable t) {
                updateProgress(2);
            }
        });
    }

    /**
     * A leaf request: 1 unit on success or failure.
     */
    private void hitCalAttributesApi() {
        final Call<ServerResponse<CalculatorAttributesData<CalculatorAttributes>>> callCalAtr =
                RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncCalAttributesData("Bearer " + SharedPreferencesManager.getInstance().getToken(), "calculator_attributes");

        callCalAtr.enqueue(new Callback<ServerResponse<CalculatorAttributesData<CalculatorAttributes>>>() {
            @Override
            public void onResponse(Call<ServerResponse<CalculatorAttributesData<CalculatorAttributes>>> call, Response<ServerResponse<CalculatorAttributesData<CalculatorAttributes>>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    new PopulateDbAsync<CalculatorAttributes>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            updateProgress();
                        }
                    }.execute(appDatabase.calculatorAttributesDao(), response.body().getData().getCalculator_attributes());
                }
                else updateProgress();
            }
            @Override
            public void onFailure(Call<ServerResponse<CalculatorAttributesData<CalculatorAttributes>>> call, Throwable t) {
                updateProgress();
            }
        });
    }

    /**
     * A leaf request: 1 unit on success or failure.
     */
    private void hitCalRefApi() {
        final Call<ServerResponse<CalculatorReferenceData>> callCalRef = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncCalRefData("Bearer " + SharedPreferencesManager.getInstance().getToken(), "calculator_reference_data");
        callCalRef.enqueue(new Callback<ServerResponse<CalculatorReferenceData>>() {
            @Override
            public void onResponse(Call<ServerResponse<CalculatorReferenceData>> call, Response<ServerResponse<CalculatorReferenceData>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    new PopulateDbAsync<CalculatorRefrence>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            updateProgress();
                        }
                    }.execute(appDatabase.calculatorReferenceDao(), response.body().getData().getCalculatorRefrence());
                }
                else updateProgress();
            }
            @Override
            public void onFailure(Call<ServerResponse<CalculatorReferenceData>> call, Throwable t) {
                updateProgress();
            }
        });
    }

    /**
     * A leaf request: 1 unit on success or failure.
     */
    private void hitCaseApi() {
        final Call<ServerResponse<CaseData>> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .syncCaseData("Bearer " + SharedPreferencesManager.getInstance().getToken(), "cases");
        call.enqueue(new Callback<ServerResponse<CaseData>>() {
            @Override
            public void onResponse(Call<ServerResponse<CaseData>> call, Response<ServerResponse<CaseData>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null){
                    new PopulateDbAsync<Case>(){
                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            updateProgress();
                        }
                    }.execute(appDatabase.caseDao(), response.body().getData().getCases());
                }
                else updateProgress();
            }
            @Override
            public void onFailure(Call<ServerResponse<CaseData>> call, Throwable t) {
                updateProgress();
            }
        });
    }

    // Inserts the list given as second argument through the DAO given as first argument.
    private static class PopulateDbAsync<T> extends AsyncTask<Object, Void, Void> {
        /**
         * Only the raw types are checked by these casts: params[0] must be a ParentDao and
         * params[1] a List, in that order, or a ClassCastException is thrown on the background
         * thread. Element types are not checked here. The class is static, so the task holds no
         * activity reference, but the anonymous subclasses created in the activity's methods do.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected Void doInBackground(Object... params) {
            ParentDao<T> parentDao = (ParentDao<T>) params[0];
            parentDao.insert((List<T>) params[1]);
            // Nothing to return; the subclasses act in onPostExecute, which AsyncTask runs on the
            // main thread after this method finishes.
            return null;
        }
    }

    /**
     * The usual step of one unit, for a request that has no dependents, or a success whose
     * dependents count themselves.
     */
    private void updateProgress() {
        updateProgress(1);
    }

    /**
     * A failed block lesson or question request counts its own unit, and the block lesson
     * question unit the first time only: when both fail, that unit still counts once.
     */
    private void skipBlockLessonQuestions() {
        // Example: block lessons fail first (+2, flag set), then questions fail (+1), giving 3
        // units. That is the same total as both succeeding (+1, +1) and the block lesson question
        // request then finishing (+1).
        updateProgress(blockLessonQuestionSkipped ? 1 : 2);
        blockLessonQuestionSkipped = true;
    }

    /**
     * Adds value units, redraws the bar and the percentage label, and at 12 or more hands over to
     * onApiSyncCompletion.
     */
    private void updateProgress(int value) {
        noOfSuccessfulAPIs += value;
        // The animated setProgress(int, boolean) exists only from API 24 (N); older devices set
        // the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) syncProgressBar.setProgress(currentProgressInt(), true);
        else syncProgressBar.setProgress(currentProgressInt());
        lblProgressPercent.setText(currentProgressString());
        // The sync is done at 12 units: blocks, lessons, block lessons, lesson contents,
        // questions, block lesson questions, pages, block pages, calculators, calculator
        // attributes, calculator references and cases count one each. A failed request adds its
        // own unit plus one for each request it would have started (the block lesson question
        // request, which two requests start, once), so the count still reaches 12 exactly.
        if (noOfSuccessfulAPIs >= 12) onApiSyncCompletion();
    }

    private float currentProgress() {
        // The cast to float comes before the division, so 5 units give 5/12*100 ≈ 41.67 rather
        // than integer division's 0.
        return (float) noOfSuccessfulAPIs / 12 * 100;
    }

    private String currentProgressString() {
        // Passes the percentage and 2 to GlobalUtils.roundOff and formats the result with the
        // param_percent string.
        return getString(R.string.param_percent, GlobalUtils.roundOff(currentProgress(), 2));
    }

    private int currentProgressInt() {
        // Truncates for the progress bar: 5 units give 41, and 12 units give exactly 100.
        return (int) currentProgress();
    }

    /**
     * Records the sync time, opens BlocksActivity and finishes this screen, so going back from
     * BlocksActivity does not return here.
     */
    private void onApiSyncCompletion() {
        MApplication.application().updateLastSyncTime();
        startActivity(new Intent(this, BlocksActivity.class));
        finish();
    }

    /**
     * Reached only when the block request fails. If blocks are already stored locally, it counts
     * the block unit and starts the same five requests as a successful block sync, without
     * clearing the database. With no local blocks, the user sees a toast and is logged out.
     */
    private void onSyncError() {
        DatabaseClient.getInstance().getAppDatabase().blockDao().fetchAllData().observe(this, result -> {
            // A null or empty result means there are no stored blocks to fall back on.
            if (result != null && !result.isEmpty()) {
                updateProgress();
                hitLessonApi();
                hitPageApi();
                hitCalculatorApi();
                hitCalRefApi();
                hitCaseApi();
                return;
            }
            Toast.makeText(this, "Sync Issue Occurred!", Toast.LENGTH_LONG).show();
            logout();
        });
    }

    /**
     * Sends a logout request with the stored token and shows a progress dialog. On any outcome,
     * reply or failure, it clears the preferences and the database and opens LoginActivity.
     */
    private void logout() {
        // Read before the preferences are cleared at the end of this method, so the request built
        // from it still carries the token.
        String token = SharedPreferencesManager.getInstance().getToken();
        Call<ServerResponse> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).logout(token);
        MProgressBar mProgressBar = new MProgressBar(this);
        mProgressBar.show();
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                SharedPreferencesManager.getInstance().clearSharedPreferences();
                DatabaseClient.getInstance().getAppDatabase().clearAllTables();
                mProgressBar.dismiss();
                startActivity(new Intent(FetchDataActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // The session is ended on this device all the same, as after a reply (which
                // onResponse does not read).
                onResponse(call, null);
            }
        });
        // Runs right after enqueue, before any reply arrives. The request already holds the token,
        // and onResponse clears the preferences again.
        SharedPreferencesManager.getInstance().clearSharedPreferences();
    }


    /**
     * Payload of the subscription reply. Only subscription is read, and it is stored as the
     * subscription date.
     */
    public class AppSubscription{
        String subscription;
    }
}
