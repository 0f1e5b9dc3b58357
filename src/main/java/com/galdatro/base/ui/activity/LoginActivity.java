/*
 * Signs a user in with an e-mail address or mobile number and a password, then hands over to
 * FetchDataActivity. After local checks it posts the credentials together with the device type,
 * the stored push token, a device UUID and device info. On a 200 reply the user data is stored in
 * the Room user table, and its token and a logged-in flag go into shared preferences. This screen
 * then closes before the fetch screen opens. Error replies show the JSON "message". A network
 * failure shows a generic dialog and runs the logout path.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.galdatro.base.R;
import com.galdatro.base.SharedPreferencesManager;
import com.galdatro.base.db.AppDatabase;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.UserLoginData;
import com.galdatro.base.server.RetrofitClientInstance;
import com.galdatro.base.server.entity.ServerResponse;
import com.galdatro.base.service.GetDataService;
import com.galdatro.base.ui.component.MButton;
import com.galdatro.base.ui.component.MEditText;
import com.galdatro.base.ui.component.MProgressBar;
import com.galdatro.base.util.AppDialogUtils;
import com.galdatro.base.util.DeviceIDFactory;
import com.galdatro.base.util.GlobalKeys;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MConstants;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends MActivity {

    private MEditText userName;
    private MEditText password;
    private TextView btnSignUp;
    private MButton btnLogin;
    private TextView btnForgotPassword;

    /**
     * Set up in initViews, before the listeners that use it are attached.
     */
    private SharedPreferencesManager sharedPreferencesManager;

    /**
     * Static so that the static insertData can reach it. It holds the user from the last
     * successful login.
     */
    private static UserLoginData userLoginData;


    @Override
    protected int activityLayout() {
        return R.layout.activity_login;
    }

    protected void initViews() {
        userName = findViewById(R.id.username_ed);
        password = findViewById(R.id.password_ed);
        btnSignUp = findViewById(R.id.signnup_tv);
        btnLogin = findViewById(R.id.login_btn);
        btnForgotPassword = findViewById(R.id.forgot_password_btn);
        sharedPreferencesManager = SharedPreferencesManager.getInstance();

        // Must run before any read or write of preferences, which doLogin and logout both perform.
        sharedPreferencesManager.initSharedPreferences(this);
    }

    protected void setupListeners() {

        btnLogin.setOnClickListener(v -> {
            doLogin();
        });

        btnForgotPassword.setOnClickListener(v -> {
            forgotPassword();
        });


        // Opens registration on top of this screen without closing it, so Back returns here.
        btnSignUp.setOnClickListener(v -> {
                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                }

        );
    }



    protected void setupViews() { }

    private void doLogin() {
        String username = getTextFromView(userName);
        String passwordStr = getTextFromView(password);
        // Blank fields end the attempt silently, with no error shown on either field.
        if(username.isEmpty() || passwordStr.isEmpty()){
            return;
        }

        // the user name may be an e-mail address or a mobile number
        if(!GlobalUtils.isValidMail(username) && !GlobalUtils.isValidMobile(username)){
            // Input that is neither a valid e-mail nor a valid mobile number is also dropped
            // silently.
            return;
        }

        MProgressBar progressBar = new MProgressBar(this);
        progressBar.show();
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        HashMap<String,String> params = new HashMap<>();
        // The key is "email" even when the user typed a mobile number.
        params.put("email",username);
        params.put("password",passwordStr);
        params.put("device_type",MConstants.DEVICE_TYPE);
        // The push token is whatever is currently stored under FIREBASE_DEVICE_TOKEN in
        // preferences.
        params.put("device_token",SharedPreferencesManager.getInstance().getStringValue(MConstants.FIREBASE_DEVICE_TOKEN));
        params.put("device_id", DeviceIDFactory.factory().getDeviceUuid().toString());
        params.put("device_info", application().deviceInfo());
        service.loginWithCredentials(params).enqueue(new Callback<ServerResponse<UserLoginData>>() {

            @Override
            public void onResponse(Call<ServerResponse<UserLoginData>> call, Response<ServerResponse<UserLoginData>> response) {
                progressBar.dismiss();
                // Only exactly 200 counts as success here; every other code goes to the error-body
                // branch.
                if(response.code() == 200){
                    ServerResponse<UserLoginData> responseBody = response.body();
                    if(responseBody == null){
                        return;
                    }
                    UserLoginData userData = responseBody.getData();
                    if(userData != null ){
                        // The static field is set first because insertData reads it rather than
                        // taking the user as an argument.
                        userLoginData = userData;
                        insertData(DatabaseClient.getInstance().getAppDatabase());
                        sharedPreferencesManager.putStringValue(GlobalKeys.TOKEN,userData.getToken());
                        sharedPreferencesManager.putBooleanValue(GlobalKeys.IS_LOGGED_IN,true);

                    }
                    // finish() comes before starting the fetch screen, so Back from there does not
                    // return to login. This step also runs when the reply carries no user data.
                    finish();
                    startActivity(new Intent(LoginActivity.this,FetchDataActivity.class));
                }else {
                    // A reply that is not 200 shows the server's "message" only when the error
                    // body is JSON with that key. Otherwise the exceptions are only printed.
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
                // A network failure also runs the full logout, so local preferences are cleared
                // after the dialog is shown.
                logout();
            }

        });

    }



    private void forgotPassword(){
        startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
    }

    /**
     * Stores the user held in the static field through the user DAO of the given database.
     */
    private static void insertData(AppDatabase mDb) {
        mDb.userDao().insert(userLoginData);
    }

    /**
     * Local preferences are cleared right after the server request is queued, without waiting for
     * it. All tables are wiped only when the server replies; a failed request leaves them as they
     * are.
     */
    private void logout() {
        //Log Out in server
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The token is read here, before the local clear below, so the request still carries it.
        service.logout(sharedPreferencesManager.getToken()).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                Log.d("DEBUG","logout complete");
                sharedPreferencesManager.clearSharedPreferences();
                DatabaseClient.getInstance().getAppDatabase().clearAllTables();
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
            }
        });

        //Log Out in application
        sharedPreferencesManager.clearSharedPreferences();

    }

}
