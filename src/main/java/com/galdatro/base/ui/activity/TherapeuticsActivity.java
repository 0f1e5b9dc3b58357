/*
 * Lists the active pages that belong to the block with id "5", in the color and image passed in,
 * and opens a tapped page's title and content in the HTML viewer. Block-page rows are observed
 * first and indexed by page id. Each change of them re-observes all pages, filters them against
 * that index and rebuilds the list adapter.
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

public class TherapeuticsActivity extends MActivity {
	private View btnBack, btnSearch;
	private TextView screenTitle;
	private RecyclerView mLvItems;
	private String colorCode, imgName;
	/**
	 * Keyed by page id as a string, matching getPage_id, so lookups convert the numeric page id
	 * first.
	 */
	private Map<String, Block_Pages> blockPagesById = new HashMap<>();
	private List<Page> pageList = new ArrayList<>();

	@Override
	protected int activityLayout() {
		return R.layout.list_main_layout;
	}

	@Override
	protected void getArguments(Bundle arguments) {
		// Missing arguments become empty strings rather than null before they reach the adapter.
		colorCode = arguments.getString(MConstants.ARG_COLOR_CODE, "");
		imgName = arguments.getString(MConstants.ARG_NAME, "");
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
		btnBack.setOnClickListener(view -> onBackPressed());
		btnSearch.setOnClickListener(view -> application().startApplicationLevelSearch());
	}

	@Override
	protected void setupViews() {
		btnSearch.setVisibility(View.VISIBLE);
		screenTitle.setText(R.string.therapeutics);
		mLvItems.setLayoutManager(new LinearLayoutManager(this));

		// The same LiveData object is reused across block-page changes, so removeObservers below
		// can detach the previous page observer.
		LiveData<List<Page>> pageData = DatabaseClient.getInstance().getAppDatabase().pageDao().fetchAllData();
		DatabaseClient.getInstance().getAppDatabase().blockPageDao().getBlockPagesForId("5").observe(this, blockPageList -> {
			if (blockPageList == null)return;
			// Cleared so pages dropped from the block are no longer matched.
			blockPagesById.clear();
			for (Block_Pages blockPages : blockPageList) {
				blockPagesById.put(blockPages.getPage_id(), blockPages);
			}
			// Each block-page change replaces the one page observer.
			pageData.removeObservers(this);
			pageData.observe(this, pages -> {
				if (pages == null)return;
				// Cleared so a repeated page change does not add pages twice.
				pageList.clear();
				for (Page page : pages) {
					String id = String.valueOf(page.getId());
					Block_Pages blockPages = blockPagesById.get(id);
					if (blockPages != null && page.getStatus().equals(MConstants.STATUS_ACTIVE)) {
						// A page's availability is derived from its block-page free flag.
						page.isAvailable = GlobalUtils.isLessonAvailable(blockPages.getIs_free());
						pageList.add(page);
					}
				}
				setupList();
			});
		});
		// Shows the still empty list at once, before any database data arrives.
		setupList();
	}

	private void setupList() {
		// A new adapter is set on each rebuild over the shared pageList, whose contents are
		// replaced in place.
		HelpListAdapter adapter = new HelpListAdapter(pageList, colorCode, imgName, page -> {
			Intent helpIntent = new Intent(TherapeuticsActivity.this, WebViewActivity.class);
			helpIntent.putExtra(WebViewActivity.ARG_SCREEN_TITLE, page.getTitle());
			helpIntent.putExtra(WebViewActivity.ARG_CONTENT, page.getContent());
			startActivity(helpIntent);
		});
		mLvItems.setAdapter(adapter);
	}
}
