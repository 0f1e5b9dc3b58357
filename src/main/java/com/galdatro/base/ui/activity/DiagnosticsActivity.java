/*
 * Lists the active pages attached to block "4" and opens the chosen page's title and content in
 * WebViewActivity. Block-page rows are observed first and indexed by page id; each time they
 * change, the page observer is registered again so that every page emission is joined against the
 * latest index. Pages with no matching block-page row or a non-active status are left out, and
 * each kept page's availability is set from the row's is_free value. setupList rebuilds the
 * adapter from pageList after every page emission and once at setup, when the list is still empty.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Block_Pages;
import com.galdatro.base.db.entity.Page;
import com.galdatro.base.ui.adapter.HelpListAdapter;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagnosticsActivity extends MActivity {

    private View btnBack;
    private TextView screenTitle;
    private View btnSearch;
    private RecyclerView mLvItems;
    private String colorCode, imgName;

    /**
     * Keyed by the block page's page_id string, so page ids are converted with String.valueOf
     * before lookup.
     */
    private Map<String, Block_Pages> blockPagesById = new HashMap<>();
    private List<Page> pageList = new ArrayList<>();

    @Override protected int activityLayout() {
        return R.layout.list_main_layout;
    }

    @Override protected void getArguments(Bundle args) {
        colorCode = args.getString(MConstants.ARG_COLOR_CODE, "");
        imgName = args.getString(MConstants.ARG_NAME, "");
    }

    @Override protected void initViews() {
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        btnSearch = findViewById(R.id.search_button);
        mLvItems = findViewById(R.id.mLvItems);
    }

    @Override protected void setupListeners() {
        btnBack.setOnClickListener(v -> onBackPressed());
        btnSearch.setOnClickListener(v -> application().startApplicationLevelSearch());
    }

    @Override protected void setupViews() {
        btnSearch.setVisibility(View.VISIBLE);
        screenTitle.setText(R.string.diagnostics);

        mLvItems.setLayoutManager(new LinearLayoutManager(this));
        // Fetched once and shared by every registration of the page observer below.
        LiveData<List<Page>> pageData = DatabaseClient.getInstance().getAppDatabase().pageDao().fetchAllData();
        DatabaseClient.getInstance()
                .getAppDatabase()
                .blockPageDao()
                .getBlockPagesForId("4")
                .observe(this, block_pages -> {
                    if (block_pages == null) {
                        return;
                    }
                    blockPagesById.clear();
                    for (Block_Pages bp : block_pages) {
                        blockPagesById.put(bp.getPage_id(), bp);
                    }

                    // Each block-page change replaces the one page observer.
                    pageData.removeObservers(this);
                    // Without removeObservers each block-page emission would add another observer,
                    // and one page change would rebuild the list once per added observer.
                    pageData.observe(this, pages -> {
                                if (pages == null) {
                                    return;
                                }
                                pageList.clear();
                                for (Page p : pages) {
                                    String pageId = String.valueOf(p.getId());
                                    Block_Pages bp = blockPagesById.get(pageId);
                                    if (bp != null) {
                                        // A page is kept only if it has a block-page row and an
                                        // active status; for example, an active page missing from
                                        // block 4 is left out.
                                        if (MConstants.STATUS_ACTIVE.equals(p.getStatus())) {
                                            p.isAvailable =
                                                    GlobalUtils.isLessonAvailable(bp.getIs_free());
                                            pageList.add(p);
                                        }
                                    }
                                }
                                setupList();
                            });
                });
        // Sets an adapter over the still-empty pageList so the list is attached before any
        // database data arrives.
        setupList();
    }

    private void setupList() {
        // A new adapter is created on each call, so the list always shows the current pageList.
        HelpListAdapter listAdapter = new HelpListAdapter(pageList, colorCode, imgName, model -> {
            final Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(WebViewActivity.ARG_SCREEN_TITLE, model.getTitle());
            intent.putExtra(WebViewActivity.ARG_CONTENT, model.getContent());
            startActivity(intent);
        });
        mLvItems.setAdapter(listAdapter);
    }

}
