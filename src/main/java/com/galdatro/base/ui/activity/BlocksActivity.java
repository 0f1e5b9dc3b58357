/*
 * Lists the app's blocks from the local database and opens the screen that belongs to the tapped
 * block, with a side drawer and app-wide search in the header. Each non-empty emission of the
 * block query builds a new BlocksAdapter whose click callback is onBlockClicked. onBlockClicked
 * maps the block id to an activity class and passes the block's color code and image on as extras.
 * The menu button toggles the drawer that holds SideDrawerFragment. Back sends the whole task to
 * the background instead of closing this screen.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Block;
import com.galdatro.base.ui.adapter.BlocksAdapter;
import com.galdatro.base.ui.component.MTextView;
import com.galdatro.base.ui.fragment.SideDrawerFragment;
import com.galdatro.base.util.MConstants;

public class BlocksActivity extends MActivity {
    private View btnMenu;
    private View btnBack;
    private MTextView screenTitle;
    private View btnSearch;
    private DrawerLayout drawerLayout;
    private RecyclerView mLvItems;
    /**
     * Public and replaced on each non-empty emission; it stays null until the first one arrives.
     */
    public BlocksAdapter mAdapter;

    @Override
    protected int activityLayout() {
        return R.layout.activity_block_list;
    }

    @Override
    protected void initViews() {
        //SideBar Fragment
        getSupportFragmentManager().beginTransaction().add(R.id.navigationView, new SideDrawerFragment()).commit();
        //Headers Menu
        btnMenu = findViewById(R.id.menu_button);
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        btnSearch = findViewById(R.id.search_button);
        //List
        drawerLayout = findViewById(R.id.drawerLayout);
        mLvItems = findViewById(R.id.mLvItems);
    }

    @Override
    protected void setupListeners() {
        btnMenu.setOnClickListener(v -> showSideNavigationPanel());
        btnSearch.setOnClickListener(v -> application().startApplicationLevelSearch());
    }

    @Override
    protected void setupViews() {
        btnMenu.setVisibility(View.VISIBLE);
        btnSearch.setVisibility(View.VISIBLE);
        // The back button is hidden here; the system back action is handled by onBackPressed
        // below.
        btnBack.setVisibility(View.GONE);
        screenTitle.setText(R.string.app_name);
        mLvItems.setLayoutManager(new LinearLayoutManager(this));
        mLvItems.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mLvItems.setItemAnimator(new DefaultItemAnimator());
        DatabaseClient.getInstance().getAppDatabase().blockDao().fetchAllData().observe(this, blocks -> {
            // A null or empty result keeps the adapter already set, so rows shown earlier remain.
            if (blocks == null || blocks.isEmpty()) return;
            mAdapter = new BlocksAdapter(blocks, this::onBlockClicked);
            mLvItems.setAdapter(mAdapter);
        });
    }

    public void onBlockClicked(Block block) {
        Class blockActivity = null;
        // Switch case labels must be compile-time constants, so each BLOCK_ value in MConstants is
        // a constant of the id's type. An id with no case leaves blockActivity null after the
        // toast, and nothing is started.
        switch (block.getId()) {
            case MConstants.BLOCK_APPROACH_PATHWAY:
                blockActivity = ApproachPathwayActivity.class;
                break;
            case MConstants.BLOCK_MANAGEMENT_PATHWAY:
                blockActivity = ManagementPathwayActivity.class;
                break;
            case MConstants.BLOCK_ANALYTICS:
                blockActivity = AnalyticsActivity.class;
                break;
            case MConstants.BLOCK_DIAGNOSTICS:
                blockActivity = DiagnosticsActivity.class;
                break;
            case MConstants.BLOCK_THERAPEUTICS:
                blockActivity = TherapeuticsActivity.class;
                break;
            case MConstants.BLOCK_KNOWLEDGE_BANK:
                blockActivity = KnowledgeBankActivity.class;
                break;
            case MConstants.BLOCK_TEST_YOUR_KNOWLEDGE:
                blockActivity = TestYourKnowledgeActivity.class;
                break;
            case MConstants.BLOCK_HELP:
                blockActivity = HelpActivity.class;
                break;
            default:
                Toast.makeText(BlocksActivity.this, "Not Implemented", Toast.LENGTH_SHORT).show();
        }

        if (blockActivity == null) return;
        Intent intent = new Intent(BlocksActivity.this, blockActivity);
        // The keys must match the keys each target reads in getArguments. ARG_NAME carries the
        // block's image value.
        intent.putExtra(MConstants.ARG_COLOR_CODE, block.getColorCode());
        intent.putExtra(MConstants.ARG_NAME, block.getImage());
        BlocksActivity.this.startActivity(intent);
    }

    public void showSideNavigationPanel() {
        // Closes the drawer at the start edge when it is open, and opens it otherwise.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onBackPressed() {
        // Passing true moves the task back even when this is not its root activity. The activity
        // is not finished, so returning to the app shows it as it was.
        moveTaskToBack(true);
    }

}
