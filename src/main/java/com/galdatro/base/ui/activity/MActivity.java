/*
 * Base for the app's screens that fixes the order in which a screen is built. onCreate sets the
 * layout and records the activity as the application's current one. It passes intent extras to
 * getArguments only when there are any. It then calls initViews, setupListeners and setupViews in
 * that order, so views exist before listeners are attached and arguments are read before views are
 * filled.
 */
package com.galdatro.base.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galdatro.base.MApplication;

public abstract class MActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(activityLayout());
        application().currentActivity = this;
        Bundle arguments = getIntent().getExtras();

        if(arguments != null){
            getArguments(arguments);
        }

        initViews();
        setupListeners();
        setupViews();
    }

    /**
     * A screen that comes back to the front, after Back from another, is the current one again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        application().currentActivity = this;
    }

    protected abstract int activityLayout();

    protected void getArguments(Bundle arguments) {
    }

    protected abstract void initViews();

    protected abstract void setupListeners();

    protected abstract void setupViews();

    protected MApplication application(){
        return MApplication.application();
    }


    protected boolean isEmptyStr(String inStr){
        return TextUtils.isEmpty(inStr);
    }

    protected boolean isEmptyView(View view) {
        return isEmptyStr(getTextFromView(view));
    }

    /**
     * Non-text views give an empty string, and text is trimmed, so a field holding only spaces
     * counts as empty in isEmptyView.
     */
    protected String getTextFromView(View view) {
        if(view instanceof TextView){
            TextView tv = (TextView)view;
            return tv.getText().toString().trim();
        }
        return "";
    }

}
