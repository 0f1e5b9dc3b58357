/*
 * Sends a password-reset request for a typed e-mail address and reports the server's answer in a
 * dialog. Tapping reset reads and trims the field and checks it locally, showing any error on the
 * field itself. It then posts the address through the shared Retrofit service while a progress bar
 * covers the screen. A successful reply shows the server's message and closes the screen after OK.
 * An error reply shows the "message" from its JSON body if there is one, and a network failure
 * shows a generic request-failed text.
 */
package com.galdatro.base.ui.activity;

import android.view.View;

import com.galdatro.base.R;
import com.galdatro.base.db.entity.UserLoginData;
import com.galdatro.base.server.RetrofitClientInstance;
import com.galdatro.base.server.entity.ServerResponse;
import com.galdatro.base.service.GetDataService;
import com.galdatro.base.ui.component.MEditText;
import com.galdatro.base.ui.component.MProgressBar;
import com.galdatro.base.ui.component.MTextView;
import com.galdatro.base.util.AppDialogUtils;
import com.galdatro.base.util.GlobalUtils;

import java.io.IOException;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends MActivity {

    private View btnBack;
    private MTextView screenTitle;
    private View btnReset;

    /**
     * Holds both the typed address and any validation error text, so the user sees the problem
     * where they typed.
     */
    private MEditText emailTxt;

    @Override
    protected int activityLayout() {
        return R.layout.activity_forgot_password;
    }

    protected void initViews() {
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        btnReset = findViewById(R.id.reset_btn);
        emailTxt = findViewById(R.id.email_txt);
    }

    protected void setupListeners() {
        btnBack.setOnClickListener(v -> {
            finish();
        });


        btnReset.setOnClickListener(v -> {
            resetPassword();
        });
    }

    protected void setupViews() {
        screenTitle.setText(R.string.forgot_password);
    }

    private void resetPassword() {
        String email = getTextFromView(emailTxt);
        // Nothing is sent when the check fails, because isValidEmail has already focused the field
        // and put the error on it.
        if (!isValidEmail(email)) {
            return;
        }
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<ServerResponse<UserLoginData>> call = service.forgotPassword(Collections.singletonMap("email",email));
        MProgressBar progressBar = new MProgressBar(this);
        progressBar.show();
        call.enqueue(new Callback<ServerResponse<UserLoginData>>() {

            @Override
            public void onResponse(Call<ServerResponse<UserLoginData>> call, Response<ServerResponse<UserLoginData>> response) {
                // The progress bar is dismissed first in both callbacks, so it is gone whatever
                // the outcome.
                progressBar.dismiss();
                if(response.isSuccessful()){
                    ServerResponse<UserLoginData> responseBody = response.body();
                    if(response.code()==0) {
                        return;
                    }
                    if(responseBody==null){
                        return;
                    }
                    // finish() is passed as the OK action, so the screen stays open until the user
                    // has read the message.
                    AppDialogUtils.showMessageInfoWithOkButtonDialog(responseBody.getMessage(), () -> finish());
                }else {
                    // Text of a non-success reply arrives in the error body. A body that is not
                    // JSON, or has no "message" key, shows nothing, and the exceptions are only
                    // printed.
                    if (response.errorBody() != null) {
                        try {
                            String errorJson = response.errorBody().string();
                            try {
                                JSONObject jsonObject = new JSONObject(errorJson);
                                if(jsonObject.has("message")){
                                    AppDialogUtils.showMessageInfoWithOkButtonDialog(jsonObject.getString("message"),null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse<UserLoginData>> call, Throwable t) {
                progressBar.dismiss();
                AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.request_failed), null);
            }

        });
    }

    /**
     * The emptiness check runs first, so a blank field gets the empty-field message rather than
     * the format message. Each failure focuses the field before setting the error so the error
     * shows against it.
     */
    private boolean isValidEmail(String email){
        if(isEmptyStr(email)){
            emailTxt.requestFocus();
            emailTxt.setError("Field cannot be empty.");
            return false;
        }
        if(!GlobalUtils.isValidMail(email)){
            emailTxt.requestFocus();
            emailTxt.setError("Enter valid email address.");
            return false;
        }
        return true;
    }

}
