/*
 * Handles Firebase Cloud Messaging events. A new registration token is saved in shared preferences
 * and then posted to the server. Each incoming message's data map is converted through Gson into
 * MNotification, whose title, message and update flag set the notification text and decide where a
 * tap leads. notificationBuilder makes sure a high-importance channel named after the app exists
 * on Android O and later before returning a builder. showNotification then adds sound, auto-cancel
 * and the tap intent and posts the notification.
 */
package com.galdatro.base.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.galdatro.base.R;
import com.galdatro.base.SharedPreferencesManager;
import com.galdatro.base.server.RetrofitClientInstance;
import com.galdatro.base.server.entity.ServerResponse;
import com.galdatro.base.ui.activity.SplashActivity;
import com.galdatro.base.util.DeviceIDFactory;
import com.galdatro.base.util.MConstants;
import com.galdatro.base.util.MUIUtil;

import java.util.HashMap;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MFirebaseMessagingService extends FirebaseMessagingService {

    protected NotificationManager notificationManager;

    /**
     * The token is stored before it is uploaded, so it stays in preferences even if the upload
     * below fails.
     */
    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        Log.d("MFirebaseMessaging", "New Token Received");
        SharedPreferencesManager.getInstance().putStringValue(MConstants.FIREBASE_DEVICE_TOKEN, newToken);
        sendToServer(newToken);
    }

    private void sendToServer(String newToken) {
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("device_token", newToken);
        param.put("device_id", DeviceIDFactory.factory().getDeviceUuid().toString());
        // The Authorization value is "Bearer " plus the login token from preferences. The result
        // is only logged, and there is no retry after an HTTP error or a network failure.
        getDataService.updateDeviceToken("Bearer " + SharedPreferencesManager.getInstance().getToken(), param).enqueue(new Callback<ServerResponse<Object>>() {
            @Override
            public void onResponse(Call<ServerResponse<Object>> call, Response<ServerResponse<Object>> response) {
                if (response.isSuccessful()) {
                    Log.d("MFirebaseService", "Device Token Updated");
                } else {
                    Log.d("MFirebaseService", "Error In Sending Device Token to Server. Http Status:> " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ServerResponse<Object>> call, Throwable t) {
                Log.d("MFirebaseService", "Error In Sending Device Token to Server");
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("MFirebaseMessaging", "Message:> " + remoteMessage.getData());

        Gson gson = new Gson();
        // Writing the data map to JSON and reading it back fills each MNotification field from the
        // key of the same name. Keys with no matching field are dropped, and missing keys leave
        // the defaults of false and null.
        showNotification(gson.fromJson(gson.toJson(remoteMessage.getData()), MNotification.class));
    }

    private void showNotification(MNotification mNotification) {

        Context context = getApplicationContext();
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = notificationBuilder(mNotification);

        // Sound is set only when the device reports a default notification ringtone.
        if (uri != null) {
            builder.setSound(uri);
        }
        builder.setAutoCancel(true);
        // The request code is random in 0 to 1000. FLAG_UPDATE_CURRENT refreshes an existing
        // pending intent that has the same code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(1001), getIntent(context, mNotification), PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The fixed id 102 means each new message replaces the one already shown. For example,
        // after two pushes in a row only the second is visible.
        notificationManager.notify(102, builder.build());
    }

    private NotificationCompat.Builder notificationBuilder(MNotification mNotification) {

        final Context context = getApplicationContext();
        // The package name is used as the channel id, so every message goes through one channel.
        final String notificationChannelId = getApplication().getPackageName();

        // For android oreo & higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The system NotificationManager is fetched once and kept in the field for later
            // messages.
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            NotificationChannel channel = notificationManager != null ? notificationManager.getNotificationChannel(notificationChannelId) : null;
            // The channel is created only when it is absent; once it exists, later messages skip
            // this block.
            if (channel == null) {
                channel = new NotificationChannel(notificationChannelId, appName(context), NotificationManager.IMPORTANCE_HIGH /*Set the importance level */);
                channel.setShowBadge(true);
                channel.setLightColor(MUIUtil.getColor(R.color.colorAccent));
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // The title falls back to the app name when the message title is null or empty. The body
        // text is the message as received.
        return new NotificationCompat.Builder(context, notificationChannelId).setContentTitle(!TextUtils.isEmpty(mNotification.title) ? mNotification.title : appName(context)).setSmallIcon(R.mipmap.ic_launcher).setPriority(NotificationCompat.PRIORITY_MAX).setContentText(mNotification.message).setColor(MUIUtil.getColor(R.color.colorAccent));

    }

    public Intent getIntent(Context context, MNotification mNotification) {

        // An update notice opens the store page instead of the app.
        if (mNotification.isUpdateAvailable) {
            return getPlayStoreIntent();
        }

        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK starts a fresh task, so a tap restarts the app at
        // SplashActivity instead of returning to a screen that is already open.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public Intent getPlayStoreIntent() {

        // A plain ACTION_VIEW intent on MConstants.PLAY_STORE_URI; whichever app handles that URI
        // opens it.
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(MConstants.PLAY_STORE_URI);
        return browserIntent;

    }


    private String appName(Context context) {

        return context.getString(R.string.app_name);
    }

    /**
     * Gson fills these fields by name from the push data map, so renaming a field changes which
     * key it reads.
     */
    static class MNotification {
        boolean isUpdateAvailable;
        String title;
        String message;
    }

}
