/*
 * Side drawer menu that, on view creation, looks up its views and wires them to one click handler.
 * It fills in the user's name from the first stored login record, a subscription status line and
 * the app version. Clicks are dispatched by view id to a renewal web view carrying the saved token
 * and a timestamp, to two external links, to a restart through the data-fetch screen, or to
 * logout. Logout calls the server, then wipes shared preferences and every database table and
 * returns to the login screen. The shared-preferences singleton is initialised in loadViews,
 * before any later read of the token.
 */
package com.galdatro.base.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.SharedPreferencesManager;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.UserLoginData;
import com.galdatro.base.server.RetrofitClientInstance;
import com.galdatro.base.server.entity.ServerResponse;
import com.galdatro.base.service.GetDataService;
import com.galdatro.base.ui.activity.FetchDataActivity;
import com.galdatro.base.ui.activity.LoginActivity;
import com.galdatro.base.ui.activity.MSubscriptionWebViewActivity;
import com.galdatro.base.ui.component.MProgressBar;
import com.galdatro.base.ui.component.MTextView;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SideDrawerFragment extends Fragment implements View.OnClickListener {
    private View view;
    private TextView nameLbl;
    private MTextView subscriptionLbl;
    private View menuRenewSubscription;
    private View menuLearnMore;
    private View menuEResources;
    private View menuOnDemandSync;
    private View menuLogout;
    private MTextView versionLbl;

    private SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_side_drawer, container, false);
        // Views are loaded first because setupListeners and setDataToViews dereference the fields
        // that loadViews fills.
        loadViews();
        setupListeners();
        setDataToViews();
        return view;
    }

    private void loadViews() {
        nameLbl = view.findViewById(R.id.name_lbl);
        subscriptionLbl = view.findViewById(R.id.subscription_lbl);
        menuRenewSubscription = view.findViewById(R.id.renewSubscriptionLayout);
        menuLearnMore = view.findViewById(R.id.learn_more_layout);
        menuEResources = view.findViewById(R.id.e_resources_layout);
        menuOnDemandSync = view.findViewById(R.id.on_demand_sync_layout);
        menuLogout = view.findViewById(R.id.menu_logout);
        versionLbl = view.findViewById(R.id.version_lbl);
        sharedPreferencesManager.initSharedPreferences(MApplication.application());
    }

    private void setupListeners() {
        menuRenewSubscription.setOnClickListener(this);
        menuLearnMore.setOnClickListener(this);
        menuEResources.setOnClickListener(this);
        menuOnDemandSync.setOnClickListener(this);
        menuLogout.setOnClickListener(this);
    }

    private void setDataToViews() {
        List<UserLoginData> list = DatabaseClient.getInstance().getAppDatabase().userDao().getAll();
        // With no stored user the name label keeps its layout text; with several, only the first
        // record is shown.
        if (list != null && !list.isEmpty()) {
            nameLbl.setText(list.get(0).getFullName());
        }
        subscriptionLbl.setText(subscriptionDate());
        versionLbl.setText(getString(R.string.version_param, MApplication.application().versionName()));
    }

    @Override
    public void onClick(View v) {
        // Matching is by id, so each menu item needs its own id in the layout.
        if (v.getId() == menuRenewSubscription.getId()) {
            openSubscriptionWebView();
        } else if (v.getId() == menuLearnMore.getId()) {
            openLink("https://learning.portal.example/");
        } else if (v.getId() == menuEResources.getId()) {
            openLink("https://www.youtube.com/channel/CHANNEL_ID");
        } else if (v.getId() == menuOnDemandSync.getId()) {
            runOnDemandSync();
        } else if (v.getId() == menuLogout.getId()) {
            logout();
        }
    }

    private void openLink(String url) {
        // Any app that can view the URI handles it; if there is none, startActivity throws
        // ActivityNotFoundException.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void openSubscriptionWebView() {
        Intent intent = new Intent(getActivity(), MSubscriptionWebViewActivity.class);
        Calendar c = Calendar.getInstance(Locale.getDefault());
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months run from 0 to 11, so the month is shifted up by one below.
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);

        // Every field but the year is padded to two digits: for month index 2, day 7, hour 14 and
        // minute 5, the part after the year reads m03d07h14m05.
        String timeStamp = "y" + year + "m" + appendZeroIfNeeded(month + 1) + "d" + appendZeroIfNeeded(day) + "h" + appendZeroIfNeeded(hour) + "m" + appendZeroIfNeeded(min);
        // The token and the timestamp are appended to the constant link with no separator.
        intent.putExtra(MSubscriptionWebViewActivity.ARG_URL, MConstants.RENEW_SUBSCRIPTION_LINK.concat(SharedPreferencesManager.getInstance().getToken()).concat(timeStamp));
        startActivity(intent);
    }

    private String appendZeroIfNeeded(int num) {
        // Pads only the values 0 to 9; two-digit values pass unchanged, and the calendar fields
        // used here are never negative.
        return ((num < 10) ? "0" : "").concat(Integer.toString(num));
    }

    private void runOnDemandSync() {
        Activity activity = getActivity();
        // A fragment that is no longer attached has no activity, so nothing is started.
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, FetchDataActivity.class));
        // Finishing the current activity leaves the data-fetch screen in its place on the back
        // stack.
        activity.finish();
    }

    private void logout() {
        // The token is read into the call here, before the preferences are cleared at the end of
        // this method.
        Call<ServerResponse> callLogOutAPI = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).logout(sharedPreferencesManager.getToken());
        MProgressBar progressBar = new MProgressBar(getActivity());
        progressBar.show();
        callLogOutAPI.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponse> call, @NonNull Response<ServerResponse> response) {
                Log.d("DEBUG", "logout complete");
                sharedPreferencesManager.clearSharedPreferences();
                DatabaseClient.getInstance().getAppDatabase().clearAllTables();
                // The progress dialog is dismissed before the activity check, so it closes even
                // when the fragment has been detached.
                progressBar.dismiss();
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.startActivity(new Intent(getActivity(), LoginActivity.class));
                activity.finish();
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponse> call, @NonNull Throwable t) {
                // The session is ended on this device all the same, as after a reply (which
                // onResponse does not read).
                onResponse(call, null);
            }
        });
        // Runs right after enqueue and before either callback, so the saved preferences are
        // cleared whatever the server does; the callback clears them again.
        sharedPreferencesManager.clearSharedPreferences();
    }

    private String subscriptionDate() {
        Date date = MApplication.application().subscriptionExpiryDate();
        // A missing expiry date and a false result from isLessonAvailable(null) both show the
        // expired text.
        if (date == null || !GlobalUtils.isLessonAvailable(null)) {
            return getString(R.string.expired);
        } else {
            // Prints the full month name in the device locale, a two-digit day and a four-digit
            // year; a day of 5, for example, prints as 05.
            SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
            String dateStr = formatter.format(date);
            return getString(R.string.valid_until_param_date, dateStr);
        }
    }
}
