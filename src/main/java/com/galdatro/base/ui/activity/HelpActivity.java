/*
 * Lists the active help pages linked to block "8" and opens a tapped page's HTML content in
 * WebViewActivity. The block-page link rows are observed from the Room database and indexed by
 * page id. Each time they change, a new observer on all pages keeps those linked to the block with
 * an active status. It marks each with availability derived from the link's free flag and rebuilds
 * the adapter. The colour code and image name from the launching intent go unchanged to every row.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Block_Pages;
import com.galdatro.base.db.entity.Page;
import com.galdatro.base.ui.adapter.HelpListAdapter;
import com.galdatro.base.ui.component.MTextView;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpActivity extends MActivity {

    private View btnBack;
    private MTextView screenTitle;
    private View btnSearch;
    private RecyclerView mLvItems;
    private String imgName;
    private String colorCode;
    /**
     * Maps a page id, as a string, to its link row. It is cleared and refilled on every block-page
     * emission, so pages whose link was removed drop out.
     */
    private Map<String, Block_Pages> blockPagesById = new HashMap<>();
    /**
     * The one list the adapter shows; the page observer clears and refills it in place.
     */
    private List<Page> pageList = new ArrayList<>();

    @Override
    protected int activityLayout() {
        return R.layout.list_main_layout;
    }

    protected void getArguments(Bundle arguments) {
        // A missing key gives an empty string. With no extras at all this method is not called and
        // both fields stay null.
        colorCode = arguments.getString(MConstants.ARG_COLOR_CODE,"");
        imgName = arguments.getString(MConstants.ARG_NAME,"");
    }

    @Override
    protected void initViews() {
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        btnSearch = findViewById(R.id.search_button);
        mLvItems = findViewById(R.id.mLvItems);
    }

    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        btnSearch.setOnClickListener(v -> {
            application().startApplicationLevelSearch();
        });
    }

    @Override
    protected void setupViews() {
        btnSearch.setVisibility(View.VISIBLE);
        screenTitle.setText(R.string.help);
        mLvItems.setLayoutManager(new LinearLayoutManager(this));
        // The pages LiveData is fetched once so that this same instance can have its observer
        // removed and added again inside the block-page observer.
        LiveData<List<Page>> pageData = DatabaseClient.getInstance().getAppDatabase().pageDao().fetchAllData();
        DatabaseClient.getInstance().getAppDatabase().blockPageDao().getBlockPagesForId("8").observe(this,blockPage->{
            if(blockPage == null){
                return;
            }
            blockPagesById.clear();
            for(Block_Pages model : blockPage) {
                blockPagesById.put(model.getPage_id(),model);
            }
            // Each block-page change replaces the one page observer.
            pageData.removeObservers(this);
            pageData.observe(this, pages -> {
                if(pages == null){
                    return;
                }
                pageList.clear();
                for(Page page: pages) {
                    // Page ids are numeric on the entity but the map is keyed by strings, so page
                    // 12 is looked up as "12".
                    String pageId = String.valueOf(page.getId());
                    Block_Pages blockPages = blockPagesById.get(pageId);
                    if(blockPages != null) {
                        if (MConstants.STATUS_ACTIVE.equals(page.getStatus())) {
                            // Availability comes from the link row's is_free value, not from the
                            // page itself.
                            page.isAvailable = GlobalUtils.isLessonAvailable(blockPages.getIs_free());
                            pageList.add(page);
                        }
                    }
                }
                // A fresh adapter is built on each emission over the refilled list.
                setupList();
            });
        });
        // Shows an empty list at once, before the database has delivered anything.
        setupList();
    }

    private void setupList() {
        // A tap passes the page's stored title and HTML content straight to WebViewActivity.
        HelpListAdapter listAdapter = new HelpListAdapter(pageList,colorCode,imgName,(Page page)-> {
            Intent intent = new Intent(this,WebViewActivity.class);
            intent.putExtra(WebViewActivity.ARG_SCREEN_TITLE,page.getTitle());
            intent.putExtra(WebViewActivity.ARG_CONTENT,page.getContent());
            startActivity(intent);
        });
        mLvItems.setAdapter(listAdapter);
    }

}
