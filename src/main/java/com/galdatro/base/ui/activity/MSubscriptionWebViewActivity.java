/*
 * Shows a subscription renewal page in a WebView and turns the payment result the page leaves in a
 * cookie into a dialog. All cookies are cleared before the URL from the intent loads. After each
 * page finishes, the cookies for that page's URL are split into name=value pairs. A pair
 * containing "payment_status" is URL-decoded and parsed with Gson into PaymentStatus. The dialog's
 * OK starts the application sync when the status is true, and otherwise closes this screen.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.galdatro.base.R;
import com.galdatro.base.ui.component.MTextView;
import com.galdatro.base.util.AppDialogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MSubscriptionWebViewActivity extends MActivity {

    /**
     * Extra key under which callers pass the page address to load.
     */
    public static final String ARG_URL = "url";

    private View btnBack;
    private MTextView screenTitle;
    private WebView webView;
    private String url;

    @Override
    protected void getArguments(Bundle arguments) {
        // getString without a default gives null when the key is absent.
        url = arguments.getString(ARG_URL);
    }

    @Override
    protected int activityLayout() {
        return R.layout.activity_subcription_webview;
    }

    @Override
    protected void initViews() {
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        webView = findViewById(R.id.webView);
    }

    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(R.string.renew_subscription);

        webView.setWebViewClient(webViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        //enable Javascript
        webView.getSettings().setJavaScriptEnabled(true);

        //clearing all existing cookies
        CookieManager.getInstance().removeAllCookies(null);

        //the payment result comes back in the page cookies
        webView.loadUrl(url);

    }

    private WebViewClient webViewClient(){
        return new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, so each redirect inside the payment flow is
                // checked for the result cookie.
                getCookieAndRedirectWith(url);
            }
        };
    }

    private void getCookieAndRedirectWith(String url){
        //getting cookies for every page load
        if(CookieManager.getInstance().hasCookies()) {
            String cookies = CookieManager.getInstance().getCookie(url);

            if (cookies != null) {

                showPaymentStatusFrom(cookies);
            }
        }
    }

    private void showPaymentStatusFrom(String cookies){
        // A cookie string such as "a=1; payment_status=..." splits on ";", so each pair after the
        // first keeps a leading space; contains() still matches it.
        String[] cookiesArray = cookies.split(";");
        for(String cookie: cookiesArray){
            if(cookie.contains("payment_status")){
                try {
                    // The text after the name is URL-decoded as UTF-8 to recover the JSON.
                    String decodedCookie = URLDecoder.decode(cookie.split("=")[1], "utf-8");
                    Gson gson = new Gson();
                    PaymentStatus paymentStatus = gson.fromJson(decodedCookie, PaymentStatus.class);
                    AppDialogUtils.showMessageInfoWithOkButtonDialog(paymentStatus.message,()->{
                        if(paymentStatus.status){
                            application().startSync();
                        }else{
                            finish();
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Loading stops once a payment status cookie has been handled.
                webView.stopLoading();
            }
        }
    }

    private String decodeLoginMapFrom(String cookie) {
        try {
            return URLDecoder.decode(cookie.split("=")[1], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return cookie;
    }

    private void runOnDemandSync(){
        Intent intent = new Intent(this, FetchDataActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and the field cleared, so nothing here uses it after
        // destruction.
        if(webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Field names match the JSON keys "message" and "status" so Gson can fill them.
     */
    class PaymentStatus {
        String message;
        boolean status;
    }
}
