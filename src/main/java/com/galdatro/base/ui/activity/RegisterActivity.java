/*
 * Shows a sign-up form whose country and user-type dropdowns are filled from a server request,
 * then sends the entered details as a registration request. fetchCountries stores the server's
 * id-to-name maps in countries and userTypes, and the spinners list only the names. On submit,
 * getCountryId and getUserTypeId turn the selected names back into ids, so the maps must be loaded
 * before anything can be sent. Input is checked in a fixed order: terms box, non-empty fields,
 * spinner ids, then email and contact format. Only then does hitRegisterApi post the request, and
 * a successful response leads to the login screen.
 */
package com.galdatro.base.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.galdatro.base.R;
import com.galdatro.base.db.entity.UserLoginData;
import com.galdatro.base.server.RetrofitClientInstance;
import com.galdatro.base.server.entity.RegistrationData;
import com.galdatro.base.server.entity.ServerResponse;
import com.galdatro.base.service.GetDataService;
import com.galdatro.base.ui.component.MButton;
import com.galdatro.base.ui.component.MCheckBox;
import com.galdatro.base.ui.component.MEditText;
import com.galdatro.base.ui.component.MProgressBar;
import com.galdatro.base.ui.component.MTextView;
import com.galdatro.base.util.AppDialogUtils;
import com.galdatro.base.util.GlobalUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends MActivity {
    private View btnBack;
    private Spinner userType_spinner;
    private Spinner country_spinner;
    private MTextView screenTitle;
    private MEditText fullName;
    private MEditText contact;
    private MEditText password;
    private MEditText medical_registration;
    private MEditText email;
    private MCheckBox termsConditions;
    private MButton signUpBtn;
    /**
     * Both maps go from server id to display name. They start empty and fetchCountries swaps in
     * new maps. Lookups from a spinner name back to an id scan the values, so names are expected
     * to be unique.
     */
    private Map<String, String> userTypes = new HashMap<>();
    private Map<String, String> countries = new HashMap<>();
    /**
     * Copies of the field text, taken at tap time once every check has passed and read later by
     * hitRegisterApi.
     */
    private String fullNameStr, contactStr, emailStr, passwordStr, strRegistration;

    @Override
    protected int activityLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        btnBack = findViewById(R.id.back_button);
        screenTitle = findViewById(R.id.screen_title);
        userType_spinner = findViewById(R.id.usertype_ed);
        country_spinner = findViewById(R.id.country_ed);
        fullName = findViewById(R.id.name);
        contact = findViewById(R.id.contact_ed);
        password = findViewById(R.id.password_ed);
        email = findViewById(R.id.email_ed);
        medical_registration = findViewById(R.id.medical_registration);
        termsConditions = findViewById(R.id.terms_cb);
        signUpBtn = findViewById(R.id.singup_btn);
    }

    @Override
    protected void setupListeners() {
        btnBack.setOnClickListener(view -> finish());
        signUpBtn.setOnClickListener(view -> {
            // When the terms box is unchecked or any of the five text fields is empty, the
            // listener stops here and sends nothing.
            if (termsConditions.isChecked() &&
                    !isEmptyView(email) && !isEmptyView(contact) && !isEmptyView(password) &&
                    !isEmptyView(fullName) && !isEmptyView(medical_registration)) {
                String country = getCountryId();
                String userType = getUserTypeId();


                // Position 0 of each spinner holds a hint text that normally matches no map value,
                // so its lookup yields "" and nothing is sent. An id of "0" is rejected as well.
                if (!isEmptyStr(country) && !isEmptyStr(userType) && !country.equals("0") && !userType.equals("0")) {
                    strRegistration = getTextFromView(medical_registration);
                    emailStr = getTextFromView(email);
                    contactStr = getTextFromView(contact);
                    passwordStr = getTextFromView(password);
                    fullNameStr = getTextFromView(fullName);
                    // With short-circuit evaluation the contact is checked only after the email
                    // passes, so at most one field takes focus and shows an error per tap.
                    if (isValidEmail(emailStr) && isValidContact(contactStr)) {
                        hitRegisterApi();

                    }
                }
            }

        });
        // These watchers run the same checks after every edit so errors appear while typing. They
        // only set errors and never submit.
        contact.addTextChangedListener(new ValidationTextWatcher(contact));
        email.addTextChangedListener(new ValidationTextWatcher(email));
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(R.string.register);
        fetchCountries();
    }

    public void fetchCountries() {
        // A service is built for each call from the shared Retrofit instance. The response arrives
        // on a callback, and nothing on the form waits for it.
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<ServerResponse<RegistrationData>> call = service.getCountries();
        call.enqueue(new Callback<ServerResponse<RegistrationData>>() {

            @Override
            public void onResponse(Call<ServerResponse<RegistrationData>> call, Response<ServerResponse<RegistrationData>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A successful response with no data leaves the maps as they were, empty on
                    // first load, and neither spinner is filled.
                    if (response.body().getData() != null) {


                        // The maps are replaced rather than cleared, and filled entry by entry. A
                        // null list from the server leaves that map empty, so its spinner shows
                        // only the hint.
                        RegisterActivity.this.countries = new HashMap<>();

                        Map<String, String> countries = response.body().getData().getCountries();
                        if (countries != null) {
                            for (String key : countries.keySet()) {
                                RegisterActivity.this.countries.put(key, countries.get(key));
                            }
                        }
                        RegisterActivity.this.userTypes = new HashMap<>();
                        Map<String, String> userTypes = response.body().getData().getUserTypes();
                        if (userTypes != null) {
                            for (String key : userTypes.keySet()) {
                                RegisterActivity.this.userTypes.put(key, userTypes.get(key));
                            }
                        }
                        // Spinners are filled only on a successful response with data. After empty
                        // data they stay unfilled; a failure closes the screen (onFailure).
                        populateUserSpinner();
                        populateCountrySpinner();


                    }


                }

            }

            @Override
            public void onFailure(Call<ServerResponse<RegistrationData>> call, Throwable t) {
                // Without the lists the form can't be sent: the screen closes after the message.
                AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.request_failed), RegisterActivity.this::finish);
            }
        });

    }

    private void hitRegisterApi() {
        // The body is sent as a string map. The ids are looked up again from the current spinner
        // selections, which are the same ones just checked in the same click.
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", fullNameStr);
        params.put("contact_no", contactStr);
        params.put("email", emailStr);
        params.put("medical_registration_number", strRegistration);
        // The form has no address or gender field, so these are sent as fixed values. The
        // confirmation repeats the single password field, and terms are sent as accepted because
        // the click handler required the box.
        params.put("address", "");
        params.put("country_id", getCountryId());
        params.put("user_type_id", getUserTypeId());
        params.put("radio_list_item", "Male");
        params.put("password", passwordStr);
        params.put("confirm_password", passwordStr);
        params.put("terms_conditions", "1");
        Call<ServerResponse<UserLoginData>> call = service.registerUser(params);
        // The progress dialog is shown before the request is queued. Each callback dismisses it
        // first, so it is closed on every outcome.
        MProgressBar mProgressBar = new MProgressBar(this);
        mProgressBar.show();
        call.enqueue(new Callback<ServerResponse<UserLoginData>>() {
            @Override
            public void onResponse(Call<ServerResponse<UserLoginData>> call, Response<ServerResponse<UserLoginData>> response) {
                mProgressBar.dismiss();

                if (response.isSuccessful()) {
                    ServerResponse<UserLoginData> serverResponse = response.body();
                    if (response.code() != 0) {
                        if (serverResponse != null) {
                            // The server's message is shown, and only pressing OK closes this
                            // screen and opens login. A 2xx response with a null body shows
                            // nothing and leaves the form open.
                            AppDialogUtils.showMessageInfoWithOkButtonDialog(serverResponse.getMessage(), () -> {
                                        finish();
                                        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));

                                    }
                            );
                        }
                    }
                } else {
                    // On a non-2xx response the "message" field of the error JSON is shown. A body
                    // that is not JSON, or has no message, shows a general failure message.
                    if (response.errorBody() != null) {
                        try {
                            // Reading the error body can throw an IOException. In that case only
                            // the stack trace is printed and no dialog appears.
                            String str = response.errorBody().string();
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                AppDialogUtils.showMessageInfoWithOkButtonDialog(jsonObject.optString("message", getString(R.string.request_failed)), null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.request_failed), null);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ServerResponse<UserLoginData>> call, Throwable t) {
                mProgressBar.dismiss();
                AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.request_failed), null);
            }
        });


    }

    private void populateUserSpinner() {
        // Names are sorted ignoring case and the hint is inserted afterwards, so it stays first.
        // For example, {"b":"india","a":"Austria"} gives [hint, Austria, india].
        List<String> values = new ArrayList<>(userTypes.values());
        Collections.sort(values, String::compareToIgnoreCase);

        values.add(0, getResources().getString(R.string.user_type_hint));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.layout_registration_dropdown_text, values);
        dataAdapter.setDropDownViewResource(R.layout.layout_registration_dropdown_text);

        // attaching data adapter to spinner
        userType_spinner.setAdapter(dataAdapter);
        // Starting on the hint means the submit checks fail until the user picks a real entry.
        userType_spinner.setSelection(0);

    }

    private void populateCountrySpinner() {
        List<String> countryValues = new ArrayList<>(countries.values());
        Collections.sort(countryValues, String::compareToIgnoreCase);

        countryValues.add(0, getResources().getString(R.string.country));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.layout_registration_dropdown_text, countryValues);
        dataAdapter.setDropDownViewResource(R.layout.layout_registration_dropdown_text);
        country_spinner.setAdapter(dataAdapter);
        country_spinner.setSelection(0);

    }

    /**
     * Before fetchCountries has filled countries, nothing matches. If two entries share the same
     * text ignoring case, whichever the HashMap yields first wins. It returns "" when nothing
     * matches.
     */
    private String getCountryId() {
        String countryKey = "";
        for (Map.Entry<String, String> entry : countries.entrySet()) {
            if (country_spinner.getSelectedItem().toString().equalsIgnoreCase(entry.getValue())) {
                countryKey = entry.getKey();
                break;
            }
        }
        return countryKey;
    }

    /**
     * Works like getCountryId on userTypes: a case-insensitive match of the selected text, the
     * first match wins, and the matched id is logged. It returns "" when nothing matches, which
     * includes the hint row.
     */
    private String getUserTypeId() {
        String userTypeId = "";
        for (Map.Entry<String, String> entry : userTypes.entrySet()) {

            if (userType_spinner.getSelectedItem().toString().equalsIgnoreCase(entry.getValue())) {

                userTypeId = entry.getKey();
                Log.d("usertyope pos", userTypeId);
                break;
            }
        }
        return userTypeId;
    }


    /**
     * The empty check runs first, then the format check in GlobalUtils.isValidMail. Either failure
     * moves focus to the email field, sets its error and returns false.
     */
    private boolean isValidEmail(String strEmail) {

        if (strEmail.length() == 0) {
            email.requestFocus();
            email.setError("Field cannot be empty.");
            return false;
        } else if (!GlobalUtils.isValidMail(strEmail)) {
            email.requestFocus();
            email.setError("Enter valid email address.");
            return false;
        }
        return true;
    }

    /**
     * Only the length is checked here. "12345" fails, and any string of exactly 10 characters
     * passes.
     */
    private boolean isValidContact(String strContact) {

        if (strContact.length() == 0) {
            contact.requestFocus();
            contact.setError("Field cannot be empty.");
            return false;
        } else if (strContact.length() != 10) {
            contact.requestFocus();
            contact.setError("Enter valid 10 digit phone number.");
            return false;
        }
        return true;
    }


    /**
     * One watcher class serves both fields. It picks the check by the id of the view it was
     * created with, and any other view id is ignored.
     */
    private class ValidationTextWatcher implements TextWatcher {
        private View view;

        ValidationTextWatcher(View v) {
            this.view = v;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (view.getId() == R.id.email_ed) {
                isValidEmail(getTextFromView(email));
            } else if (view.getId() == R.id.contact_ed) {
                isValidContact(getTextFromView(contact));
            }
        }
    }

}
