/*
 * Builds a searchable list of content from the local database: blocks, each followed by its active
 * lessons, pages or calculators. Each block's children are loaded by a chain of one-shot LiveData
 * reads and appended to that block's blockChildren. After the last step, buildPageData flattens
 * the blocks into allItems and hands filteredItems to the adapter. Typing rebuilds filteredItems
 * in place and notifies the adapter. A tapped row opens a screen chosen by the row's type and its
 * block's id. Every read and callback runs on the main thread through LiveData observers tied to
 * this activity.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Block;
import com.galdatro.base.db.entity.Block_Pages;
import com.galdatro.base.db.entity.Block_lessons;
import com.galdatro.base.db.entity.Calculator;
import com.galdatro.base.db.entity.Lesson;
import com.galdatro.base.db.entity.LessonContents;
import com.galdatro.base.db.entity.Page;
import com.galdatro.base.ui.adapter.SearchAdaptor;
import com.galdatro.base.ui.component.MEditText;
import com.galdatro.base.util.CalculatorType;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchActivity extends MActivity {
    /**
     * Block ids are compared as strings against String.valueOf(block.getId()). Ids 1, 2 and 6 get
     * lessons, ids 4, 5 and 8 get pages, and id 3 gets calculators.
     */
    private final String ID_APPROACH_PATHWAY = "1";
    private final String ID_MANAGEMENT_PATHWAY = "2";
    private final String ID_KNOWLEDGE_BANK = "6";
    private final String ID_DIAGNOSTICS = "4";
    private final String ID_THERAPEUTICS = "5";
    private final String ID_HELP = "8";
    private final String ID_CALCULATORS = "3";
    private View btnBack;
    private MEditText txtSearch;
    private RecyclerView rvSearchResults;
    private SearchAdaptor searchAdaptor;

    /**
     * allItems is the full flat list of block headers with their children, built once.
     * filteredItems is the list the adapter holds, so it is only ever changed in place.
     */
    private List<Object> allItems = new ArrayList<>();
    private List<Object> filteredItems = new ArrayList<>();
    /**
     * The blocks themselves are database entities. The loaders append children to each block's
     * blockChildren list, which the search and tap handling read later.
     */
    private List<Block> blocks = new ArrayList<>();

    private TextWatcher searchQueryWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // The list is filtered again on every text change, without any debounce.
            onSearchQuery(sequence.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int activityLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        btnBack = findViewById(R.id.back_btn);
        txtSearch = findViewById(R.id.txt_search);
        rvSearchResults = findViewById(R.id.rv_search_results);
    }

    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(view -> this.onBackPressed());
        txtSearch.addTextChangedListener(searchQueryWatcher);
    }

    @Override
    protected void setupViews() {
        rvSearchResults.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResults.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvSearchResults.setItemAnimator(new DefaultItemAnimator());

        // buildPageData needs every block's children in place, so it runs only from the completion
        // of the whole loading chain.
        loadBlocks(() -> {
            buildPageData();
        });
    }


    /**
     * The loads run one after another. Each step starts the next only from its completion
     * callback, so the listener runs after every block has its children. A null or empty block
     * list stops the chain, and no adapter is set. Each step reads its query once, so a later
     * change to a table adds nothing twice.
     */
    private void loadBlocks(DataLoadingListener listener) {
        LiveData<List<Block>> liveData = DatabaseClient.getInstance().getAppDatabase().blockDao().fetchAllData();
        liveData.observe(this, response -> {
            if (response != null && !response.isEmpty()) {
                // The observer is removed only after a non-empty result. On a null or empty result
                // it stays registered, so a later non-empty emission from this query would start
                // the chain.
                liveData.removeObservers(this);
                blocks = response;
                // Load Approach Pathway Blocks Data
                loadBlockLessons(ID_APPROACH_PATHWAY, () -> {

                    // Load Management Pathway Data
                    loadBlockLessons(ID_MANAGEMENT_PATHWAY, () -> {

                        // Load Knowledge Bank Data
                        loadBlockLessons(ID_KNOWLEDGE_BANK, () -> {

                            // Load Diagnostics Blocks Data
                            loadBlockPages(ID_DIAGNOSTICS, () -> {

                                // Load Therapeutics Blocks Data
                                loadBlockPages(ID_THERAPEUTICS, () -> {

                                    // Load Help & Information Blocks Data
                                    loadBlockPages(ID_HELP, () -> {

                                        // Load Calculators Blocks Data
                                        loadCalculators(listener);
                                    });
                                });
                            });
                        });
                    });
                });
            }
        });
    }

    private void loadBlockLessons(String blockId, DataLoadingListener listener) {
        // Link rows for this block are keyed by lesson_id, so a duplicate lesson id keeps the last
        // row. A null result skips the lesson step but still calls the listener, so the chain goes
        // on.
        LiveData<List<Block_lessons>> liveData = DatabaseClient.getInstance().getAppDatabase().blockLessonDao().getFilterList(blockId);
        liveData.observe(this, response -> {
            liveData.removeObservers(this);
            if (response != null) {
                Map<String, Block_lessons> lessonMap = new HashMap<>();
                for (Block_lessons lesson : response) {
                    lessonMap.put(lesson.getLesson_id(), lesson);
                }

                loadLessons(lessonMap, blockId, listener);
            } else {
                if (listener != null) {
                    listener.onDataLoadingComplete();
                }
            }
        });
    }

    /**
     * Reads every lesson and keeps the active ones whose id, turned into a string, is a key of
     * ids. For example, lesson 12 is kept when ids has "12". Availability comes from the link
     * row's is_free value, and each kept lesson points back to its block.
     */
    private void loadLessons(Map<String, Block_lessons> ids, String blockId, DataLoadingListener listener) {
        LiveData<List<Lesson>> liveData = DatabaseClient.getInstance().getAppDatabase().lessonDao().fetchAllData();
        liveData.observe(this, response -> {
            liveData.removeObservers(this);
            if (response != null) {
                List<Lesson> lessonList = new ArrayList<>();
                Set<String> keySet = ids.keySet();
                Block block = blockForId(blockId);
                for (Lesson lesson : response) {
                    String idString = String.valueOf(lesson.getId());
                    if (lesson.getStatus().equals(MConstants.STATUS_ACTIVE)) {
                        if (keySet.contains(idString)) {
                            Block_lessons blockLesson = ids.get(idString);
                            lesson.isAvailable = GlobalUtils.isLessonAvailable(blockLesson != null ? blockLesson.getIs_free() : null);
                            lesson.block = block;
                            lessonList.add(lesson);
                        }
                    }
                }

                // Sort the lesson List in Ascending Order
                Collections.sort(lessonList, (object1, object2) -> object1.getTitle().compareToIgnoreCase(object2.getTitle()));

                // When no block has this id, the matched lessons are dropped, but the listener
                // below still runs.
                if (block != null) {
                    block.blockChildren.addAll(lessonList);
                }
            }
            // The listener is called whether or not the read returned data, so one empty table
            // never stalls the chain.
            if (listener != null) {
                listener.onDataLoadingComplete();
            }
        });
    }

    private void loadBlockPages(String blockId, DataLoadingListener listener) {
        // Same one-shot pattern as loadBlockLessons, using page link rows keyed by page_id.
        LiveData<List<Block_Pages>> liveData = DatabaseClient.getInstance().getAppDatabase().blockPageDao().getBlockPagesForId(blockId);
        liveData.observe(this, response -> {
            liveData.removeObservers(this);
            if (response != null) {
                Map<String, Block_Pages> pageMap = new HashMap<>();
                for (Block_Pages page : response) {
                    pageMap.put(page.getPage_id(), page);
                }

                loadPages(pageMap, blockId, listener);
            } else {
                if (listener != null) {
                    listener.onDataLoadingComplete();
                }
            }
        });
    }

    /**
     * Matches pages by string id and active status, exactly as loadLessons does for lessons, but
     * without sorting. Availability comes from the page link row's is_free.
     */
    private void loadPages(Map<String, Block_Pages> ids, String blockId, DataLoadingListener listener) {
        LiveData<List<Page>> liveData = DatabaseClient.getInstance().getAppDatabase().pageDao().fetchAllData();
        liveData.observe(this, response -> {
            liveData.removeObservers(this);
            if (response != null) {
                List<Page> pageList = new ArrayList<>();
                Set<String> keySet = ids.keySet();
                Block block = blockForId(blockId);

                for (Page page : response) {
                    String idString = String.valueOf(page.getId());
                    if (page.getStatus().equals(MConstants.STATUS_ACTIVE)) {
                        if (keySet.contains(idString)) {
                            Block_Pages blockPage = ids.get(idString);
                            page.isAvailable = GlobalUtils.isLessonAvailable(blockPage != null ? blockPage.getIs_free() : null);
                            page.block = block;
                            pageList.add(page);
                        }
                    }
                }

                if (block != null) {
                    block.blockChildren.addAll(pageList);
                }
            }

            if (listener != null) {
                listener.onDataLoadingComplete();
            }
        });
    }

    /**
     * Calculators have no link table. Every active calculator is appended to the block with
     * ID_CALCULATORS. This is the last step of the chain and calls the listener passed to
     * loadBlocks.
     */
    private void loadCalculators(DataLoadingListener listener) {
        LiveData<List<Calculator>> liveData = DatabaseClient.getInstance().getAppDatabase().calculatorDao().fetchAllData();
        liveData.observe(this, response -> {
            liveData.removeObservers(this);
            // A null or empty table adds nothing, and the listener still runs.
            if (response != null && !response.isEmpty()) {
                MApplication.application().calculators.clear();
                Block block = blockForId(ID_CALCULATORS);
                if (block != null) {
                    for (Calculator calculator : response) {
                        if (calculator.getStatus().equals(MConstants.STATUS_ACTIVE)) {
                            calculator.block = block;
                            block.blockChildren.add(calculator);
                        }
                    }
                }
            }

            if (listener != null) {
                listener.onDataLoadingComplete();
            }
        });
    }

    /**
     * Only blocks with at least one child get a header row, in the order the blocks query returned
     * them. For example, a block with 3 lessons adds 4 rows: the block, then its 3 lessons.
     */
    private void buildPageData() {
        for (Block block : blocks) {
            if (block.blockChildren.size() > 0) {
                allItems.add(block);
                allItems.addAll(block.blockChildren);
            }
        }

        filteredItems.addAll(allItems);
        searchAdaptor = new SearchAdaptor(this, filteredItems, (object) -> {
            // Block header rows are not clickable targets.
            if (object instanceof Block) {
                return;
            } else if (object instanceof Lesson) {
                Lesson lesson = (Lesson) object;
                String blockId = String.valueOf(lesson.block.getId());
                int lessonId = lesson.getId();
                String lessonTitle = lesson.getTitle();
                // Lessons route by their block: approach and management lessons open the detail
                // list, and knowledge-bank lessons open a web page built from their sections. A
                // lesson in any other block does nothing.
                switch (blockId) {
                    case ID_APPROACH_PATHWAY:
                    case ID_MANAGEMENT_PATHWAY: {
                        openDetailPage(blockId, lessonId, lessonTitle);
                    }
                    break;
                    case ID_KNOWLEDGE_BANK: {
                        List<String> htmlLessons = new ArrayList<>();
                        // The lesson_id column is compared as a string, hence lessonId + "". Each
                        // matching section is prefixed with a header from its title and joined in
                        // database order.
                        // The contents are read once for this tap.
                        LiveData<List<LessonContents>> liveData = DatabaseClient.getInstance().getAppDatabase().lessonContentDao().fetchAllData();
                        // Like the block read, this observer detaches only on a non-empty result.
                        // An empty table leaves it waiting and opens nothing.
                        liveData.observe(this, response -> {
                            if (response != null && !response.isEmpty()) {
                                liveData.removeObservers(this);
                                for (int i = 0; i < response.size(); i++) {
                                    if (response.get(i).getLesson_id().equals(lessonId + "")) {
                                        String modifiedHtml = GlobalUtils.addHeader(response.get(i).getTitle());
                                        htmlLessons.add(modifiedHtml + response.get(i).getContent());
                                    }
                                }
                                // The sections, each already prefixed with its header, are joined
                                // with no separator into one HTML string for the web view.
                                StringBuilder builderHtml = new StringBuilder();
                                for (int i = 0; i < htmlLessons.size(); i++) {
                                    builderHtml.append(htmlLessons.get(i));
                                }
                                Intent intent = new Intent(this, WebViewActivity.class);
                                intent.putExtra(WebViewActivity.ARG_SCREEN_TITLE, lessonTitle);
                                intent.putExtra(WebViewActivity.ARG_CONTENT, builderHtml.toString());
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                }
            } else if (object instanceof Page) {
                Page page = (Page) object;
                String blockId = String.valueOf(page.block.getId());
                // Pages of the diagnostics, therapeutics and help blocks open their stored HTML
                // directly. Pages of other blocks do nothing.
                switch (blockId) {
                    case ID_DIAGNOSTICS:
                    case ID_THERAPEUTICS:
                    case ID_HELP: {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra(WebViewActivity.ARG_SCREEN_TITLE, page.getTitle());
                        intent.putExtra(WebViewActivity.ARG_CONTENT, page.getContent());
                        startActivity(intent);
                    }
                }
            } else if (object instanceof Calculator) {
                Calculator calculator = (Calculator) object;
                Class<?> cls = null;
                // The calculator's type id picks the activity, and the three mixed types share one
                // screen. Any other type leaves cls null, so the tap does nothing.
                switch (CalculatorType.fromId(calculator.getType())) {
                    case MATHEMATICAL:
                        cls = MathematicalCalculatorActivity.class;
                        break;
                    case SPECIAL_DKA_INITIAL:
                        cls = DKACalInitialActivity.class;
                        break;
                    case SPECIAL_DKA_FOLLOWUP:
                        cls = DKACalFollowActivity.class;
                        break;
                    case SPECIAL_CONVERSION_FACTOR:
                        cls = ConversionFactorActivity.class;
                        break;
                    case MIXED:
                    case MIXED_IMAGE:
                    case MIXED_GRAPHICAL:
                        cls = MixedCalculatorActivity.class;
                        break;
                }

                if (cls != null) {
                    Intent intent = new Intent(this, cls);
                    // The whole calculator entity goes in the intent as an extra for the chosen
                    // calculator screen to read.
                    intent.putExtra(CalculatorActivity.ARG_SELECTED_CALCULATOR, calculator);
                    startActivity(intent);
                }
            }
        });

        rvSearchResults.setAdapter(searchAdaptor);
    }

    /**
     * The lesson id travels as a string, together with the block id, so the detail screen knows
     * which pathway it belongs to.
     */
    private void openDetailPage(String blockId, int lessonId, String title) {
        Intent intent = new Intent(this, ApproachPathwayListItemActivity.class);
        intent.putExtra(ApproachPathwayListItemActivity.ARG_LESSON_ID, String.valueOf(lessonId));
        intent.putExtra(ApproachPathwayListItemActivity.ARG_SCREEN_TITLE, title);
        intent.putExtra(ApproachPathwayListItemActivity.ARG_APP_BLOCK_ID, blockId);
        startActivity(intent);
    }

    private void onSearchQuery(String queryString) {
        // An empty query only hides the list. filteredItems keeps the previous results, so they
        // are shown again as soon as the list is visible.
        if (TextUtils.isEmpty(queryString)) {
            rvSearchResults.setVisibility(View.INVISIBLE);
            return;
        }

        rvSearchResults.setVisibility(View.VISIBLE);
        // The list is cleared rather than replaced because the adapter holds this same instance.
        filteredItems.clear();

        // Groups are rebuilt in block order. A block header is added only when at least one of its
        // children matches, followed by those children in their stored order.
        for (Object object : blocks) {
            if (object instanceof Block) {
                List<Object> list = new ArrayList<>();
                Block block = (Block) object;
                for (Object childObject : block.blockChildren) {
                    if (childObject.equals(queryString)) {
                        list.add(childObject);
                    }
                }

                if (list.size() > 0) {
                    filteredItems.add(object);
                    filteredItems.addAll(list);
                }
            }
        }

        // Before buildPageData has set the adapter there is nothing to notify.
        if (searchAdaptor != null) {
            searchAdaptor.notifyDataSetChanged();
        }
    }

    /**
     * Linear search comparing each block's id as a string. It returns null when blocks holds no
     * such id.
     */
    private Block blockForId(String id) {
        if (blocks != null) {
            for (Block block : blocks) {
                if (String.valueOf(block.getId()).equals(id)) {
                    return block;
                }
            }
        }
        return null;
    }

    /**
     * Signals that one loading step has finished. Each step passes the next step, or the final
     * action, as its listener.
     */
    public interface DataLoadingListener {
        void onDataLoadingComplete();
    }
}
