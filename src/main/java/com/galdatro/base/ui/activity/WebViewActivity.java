/*
 * Shows a title and an HTML fragment passed in the intent, wrapping the fragment in a page that
 * links a stylesheet. The back button closes the screen.
 */
package com.galdatro.base.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galdatro.base.R;

public class WebViewActivity extends MActivity {
	private View btnBack;
	private TextView screenTitle;
	public static final String ARG_SCREEN_TITLE = "NAME";
	public static final String ARG_CONTENT = "htmlContent";
	private String strTitle, htmlContent;
	private WebView webView;

	@Override
	protected int activityLayout() {
		return R.layout.web_view;
	}

	@Override
	protected void getArguments(Bundle arguments) {
		// Either value is null when its extra is absent.
		strTitle = arguments.getString(ARG_SCREEN_TITLE);
		htmlContent = arguments.getString(ARG_CONTENT);
	}

	@Override
	protected void initViews() {
		btnBack = findViewById(R.id.back_button);
		screenTitle = findViewById(R.id.screen_title);
		webView = findViewById(R.id.webView);
	}

	@Override
	protected void setupListeners() {
		btnBack.setOnClickListener(v -> onBackPressed());
	}

	@Override
	protected void setupViews() {
		screenTitle.setText(strTitle);
		// The href is relative, so it resolves against the base URL given when loading.
		htmlContent = "<html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" /></head><body>" + htmlContent + "</body>";
		// The base URL points at the app's assets, so "style.css" is read from the assets folder.
		webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "UTF-8", null);
	}
}
