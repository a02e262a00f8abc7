/*
 * Turns each incoming push data message into one system notification, choosing among three
 * notification channels and three layouts. onMessageReceived copies the payload map into a Bundle
 * and hands it to sendNotify. sendNotify picks a channel, builds a standard notification and a tap
 * PendingIntent, then does one of three things: posts the notification directly, swaps in an icon
 * layout that is posted after an image load ends, or posts a separate member layout. On Android
 * 8.0 and later, setChannel must run before these channel IDs work, because the system drops
 * notifications sent to a channel that was never created. The static topic helpers also run
 * whenever the push token is refreshed.
 */
package com.renmetix.newsapp.firebaseMessage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.DateUtil;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.launch.LaunchActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FireBaseMessage extends FirebaseMessagingService {
    /**
     * Shared by every path. The channel setters assign it, sendNotify fetches it when it is still
     * null, and the image-load callbacks read it later, after sendNotify has returned.
     */
    private NotificationManager mNotificationManager;
    SharedPreferenceUtil sharedPreferenceUtil;

    @Override
    public void onNewToken(String token) {
        DebugLog.d("FireBaseMessage", "Refreshed token: " + token);
        // Re-subscribing on every token refresh keeps topic broadcasts reaching the device under
        // its new token.
        subscriptionTopic("setnapp_android");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        DebugLog.d("FireBaseMessage", remoteMessage.getData().toString());
        sharedPreferenceUtil = SharedPreferenceUtil.newInstance(this, "Setting");
        // A message whose data map is empty, such as one that carries only a notification block,
        // is never posted by this service.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            Bundle bundle = new Bundle();
            // Every value is copied as a string. Later steps read the keys Title, message,
            // PushType, PushICON, OpenType and url.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            sendNotify(bundle);
        }
    }


    /**
     * 設定預設的notification channel
     */
    private void setDefaultChannel(Context context) {
        // Creating a channel whose ID already exists is harmless: the system updates the name and
        // description but keeps any importance the user has changed.
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 注意通知的重要程度必须设置 NotificationManager.IMPORTANCE_DEFAULT 以上,在这样才可以出现文字
        NotificationChannel notificationChannel = new NotificationChannel("SanlihChannelID",
                "\u4e09\u7acb\u65b0\u805e\u901a\u77e5", NotificationManager.IMPORTANCE_HIGH);
        //设置通知点出来显示的文字
        notificationChannel.setDescription("\u4e09\u7acb\u65b0\u805e\u901a\u77e5");
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);

        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * 設定所有的notification channel
     */
    public void setChannel(Context context) {
        // NotificationChannel exists only from API 26. Older devices skip all three setters, and
        // the channel IDs given to the builders have no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setDefaultChannel(context);
            setAiChannel(context);
            setMemberChannel(context);
        }
    }

    /**
     * Ai相關推送單獨一個channel
     *
     * @param context
     */
    private void setAiChannel(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 注意通知的重要程度必须设置 NotificationManager.IMPORTANCE_DEFAULT 以上,在这样才可以出现文字
        NotificationChannel notificationChannel = new NotificationChannel("SanlihAiChannelID",
                "\u4e09\u7acbAi\u65b0\u805e\u901a\u77e5", NotificationManager.IMPORTANCE_HIGH);
        //设置通知点出来显示的文字
        notificationChannel.setDescription("\u4e09\u7acbAi\u65b0\u805e\u901a\u77e5");
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);

        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    private void setMemberChannel(Context context){
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 注意通知的重要程度必须设置 NotificationManager.IMPORTANCE_DEFAULT 以上,在这样才可以出现文字
        NotificationChannel notificationChannel = new NotificationChannel("SanlihMemberChannelID",
                "\u4e09\u7acb\u6703\u54e1\u5c08\u5c6c\u901a\u77e5", NotificationManager.IMPORTANCE_HIGH);
        //设置通知点出来显示的文字
        notificationChannel.setDescription("\u4e09\u7acb\u6703\u54e1\u5c08\u5c6c\u901a\u77e5");
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);

        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    private void sendNotify(Bundle bundle) {
        // Covers the case where setChannel has not run on this service instance.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // The member branch below ignores this ID and builds its own notification on the member
        // channel.
        String channelID = getChannelId(bundle);
        Notification notification = getNotification(bundle, getPendingIntent(bundle), channelID);
        // PushICON takes precedence over PushType. For example, PushType "member" with a non-empty
        // PushICON gets the icon layout on the default channel, not the member layout.
        if (!TextUtils.isEmpty(bundle.getString("PushICON", ""))) {
            setCustomNotification(notification, bundle);
        } else if(bundle.getString("PushType", "").equals("member")){
            // The ID is the current time in milliseconds cast to int, which keeps the low 32 bits.
            // Pushes that arrive in different milliseconds therefore get different IDs and do not
            // replace each other.
            mNotificationManager.notify((int) System.currentTimeMillis(), setMemberCustomNotification(bundle));
        }else {
            mNotificationManager.notify((int) System.currentTimeMillis(), notification);
        }
    }

    private String getChannelId(Bundle bundle) {
        String channelID;
        String pushType = bundle.getString("PushType", "");
        // The match ignores case, so both "4u" and "4U" select the AI channel.
        boolean is4uPush = pushType.equalsIgnoreCase("4u");
        if (is4uPush) {//4u推播使用獨立的channel
            // This side effect runs before anything is posted, so the flag is set even if the
            // notification is later dropped.
            SharedPreferenceUtil.newInstance(this).setHasNewAiRecommend(true);
            channelID = "SanlihAiChannelID";
        } else {
            channelID = "SanlihChannelID";
        }
        return channelID;
    }

    /**
     * 取得會員版本的推播
     */
    private Notification setMemberCustomNotification(Bundle bundle){
        // The two key names differ in case. Either value is null when its key is absent.
        String title = bundle.getString("Title");
        String message = bundle.getString("message");

        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.notification_member);
        // The header shows the app name, the message view shows Title, and the content view shows
        // the message value.
        notificationLayout.setTextViewText(R.id.title, getString(R.string.app_name));
        notificationLayout.setTextViewText(R.id.message, title);
        notificationLayout.setTextViewText(R.id.content, message);

        // DecoratedCustomViewStyle wraps the custom layout in the system header. The tap intent is
        // built a second time here, so it gets its own request code.
        return new NotificationCompat.Builder(this, "SanlihMemberChannelID")
                .setSmallIcon(R.drawable.ic_status_notify)
                .setChannelId("SanlihMemberChannelID")
                .setContent(notificationLayout)
                .setContentIntent(getPendingIntent(bundle))
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setAutoCancel(true)
                .build();

    }


    private void setCustomNotification(Notification notification, Bundle bundle) {
        String pushIcon = bundle.getString("PushICON");
        String title = bundle.getString("Title");
        // Title goes into the message view, and the current date string from DateUtil goes into
        // the time view.
        final RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);

        remoteViews.setTextViewText(R.id.message, title);
        remoteViews.setTextViewText(R.id.time, DateUtil.getInstance().getDateStr());

        // This replaces the collapsed view of the notification that is already built. Posting
        // waits for the image callback, so the notification appears only once.
        notification.contentView = remoteViews;
        // Nothing is posted until one of the three callbacks fires.
        SETNewsApplication.loadImage(pushIcon, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                remoteViews.setImageViewBitmap(R.id.icon, loadedImage);
                // Posted with the icon on success; failure or cancellation posts it without the
                // icon.
                mNotificationManager.notify((int) System.currentTimeMillis(), notification);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                mNotificationManager.notify((int) System.currentTimeMillis(), notification);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                mNotificationManager.notify((int) System.currentTimeMillis(), notification);
            }
        });
    }

    /**
     * The intent always targets LaunchActivity, and the push's url, when used, becomes the intent
     * data. PushType decides which extras go with it: url pushes carry OpenType, member pushes
     * carry PushType, and all other types carry no extras.
     */
    private PendingIntent getPendingIntent(Bundle bundle) {
        // 設置顯示的Activity
        Intent mIntent = new Intent();
        mIntent.setClass(this, LaunchActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle goBundle = new Bundle();
        String openType = bundle.getString("OpenType", "");
        String pushType = bundle.getString("PushType", "");

        switch (pushType) {
            case "url"://click：網址
                mIntent.setData(Uri.parse(bundle.getString("url")));
                goBundle.putString("OpenType", openType);
                mIntent.putExtras(goBundle);
                break;
            case "member":
                // Member pushes forward PushType so LaunchActivity can tell them apart. The url is
                // optional here.
                goBundle.putString("PushType", pushType);
                if (!TextUtils.isEmpty(bundle.getString("url"))) {
                    mIntent.setData(Uri.parse(bundle.getString("url")));
                }
                mIntent.putExtras(goBundle);
                break;
            case "lotteryEvent"://click：樂透事件
            case "news":
            default://click：預設
                if (bundle.getString("url") != null
                        && !TextUtils.isEmpty(bundle.getString("url"))) {
                    mIntent.setData(Uri.parse(bundle.getString("url")));
                    DebugLog.d("FireBaseMessage", bundle.getString("url"));
                }
                break;
        }

        // FLAG_IMMUTABLE is available from API 23 and is required on API 31 and later. A
        // time-based request code gives each notification a distinct PendingIntent. Without it,
        // two pushes with equal intents would share one, and FLAG_CANCEL_CURRENT would cancel the
        // earlier notification's tap action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(this, (int) System.currentTimeMillis(), mIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(this, (int) System.currentTimeMillis(), mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    private Notification getNotification(Bundle bundle, PendingIntent pendingIntent, String channelId) {
        String title = bundle.getString("Title", "");

        WeakReference<Bitmap> mLargeIconWeakReference;
        // Get() is called right after decoding, and the local strong reference keeps the bitmap
        // alive while the builder uses it.
        mLargeIconWeakReference = new WeakReference<>(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher));
        Bitmap largeIcon = mLargeIconWeakReference.get();

        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_status_notify)
                .setLargeIcon(largeIcon)
                .setTicker(title)
                .setStyle(bigTextStyle(getString(R.string.app_name), title))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(title)
                .setChannelId(channelId)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();

        // DEFAULT_LIGHTS is added to whatever defaults the builder set. On Android 8.0 and later
        // the channel's enableLights setting governs instead.
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        return notification;
    }

    /**
     * The first argument becomes the expanded title and the second becomes the expanded body text.
     */
    private static NotificationCompat.BigTextStyle bigTextStyle(String contentTitle, String bigContentTitle) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(contentTitle);
        bigTextStyle.bigText(bigContentTitle);
        return bigTextStyle;
    }

    public static void subscriptionTopic(String topicName) {
        // Subscription is asynchronous and its returned Task is ignored, so the log below records
        // the request, not the outcome.
        FirebaseMessaging.getInstance().subscribeToTopic(topicName);
        DebugLog.d("FireBaseMessage", "subscriptionTopic:" + topicName);
    }

    public static void unSubscriptionTopic(String topicName) {
        // Like subscribing, this is asynchronous and its result is not checked.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName);
        DebugLog.d("FireBaseMessage", "unSubscriptionTopic:" + topicName);
    }
}
