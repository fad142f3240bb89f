package com.fendano.Xiobay;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.gsonvo.GetNotificationData;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.allcommon.CommonClass;
import com.fendano.Xiobay.controllers.ActivitySplashScreen;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private PostParseGet mPostParseGet;
    private GetLoginData mGetLoginData;
    private GetNotificationData mGetNotificationData;

    private static final String TAG = "MyFirebaseMessagingService";

    SharedPreferences mSharedPreferences, mSharedPreferencesAppTheme;
    SharedPreferences.Editor mEditor;
    SharedPreferences mPreferences;
    String mStringPushNotificationFlag = "";
    int NOTIFICATION_ID = 1111;
    private Bitmap sml_bitmap, lrg_Bitmap;

    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_IS_CART = "is_cart";
    public static final String PARAM_IS_WISHLIST = "is_wishlist";
    public static final String PARAM_NOTIFICATON_ID = "notificationid";
    public static final String PARAM_CATEGORY_NAME = "category_name";

    private static ActivityManager mActivityManager;
    static String packagename = Tags.PACKAGENAME;
    static Boolean Status = false;

    String mStringApptheme = "";
    JSONObject mainJsonObject;
    String mStringData = "", mStringTitle = "", mStringMsg = "", mStringImageURL = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mPostParseGet = new PostParseGet(this);
        mGetLoginData = new GetLoginData();
        mGetNotificationData = new GetNotificationData();
        mSharedPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION, MODE_PRIVATE);
        // The flag is read only here, so a later change to the preference is not seen until the
        // service is created again.
        mStringPushNotificationFlag = mSharedPreferences.getString(Tags.PUSH_NOTIFICATION_KEY, "");

        mSharedPreferencesAppTheme = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_THEME, MODE_PRIVATE);
        if (mSharedPreferencesAppTheme != null)
            mStringApptheme = mSharedPreferencesAppTheme.getString(Tags.CRMURL, "");
        // The stored address replaces the shared static URL; with nothing stored the URL stays as
        // it is.
        if (!mStringApptheme.equals(""))
            AllURL.NEW_CRM1_URL = mStringApptheme;

        mPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();

        // This replaces the object created above with the stored user data.
        mGetLoginData = mPostParseGet.getUserDataObj(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getNotification();
        if (remoteMessage == null)
            return;
        Utility.debugger("jvs data body3..: " + remoteMessage.getData().toString());

        mStringData = remoteMessage.getData().toString();
        // get returns null for a missing key; generateNotification substitutes the title and the
        // message.
        mStringTitle = remoteMessage.getData().get("title");
        mStringMsg = remoteMessage.getData().get("message");

        Tags.SUPPLIER_ID = CommonClass.getNotificationParametr("Supplier_id", getApplicationContext());
        Tags.AUTHKEY = CommonClass.getNotificationParametr("Authkey", getApplicationContext());

        try {
            String mainJSONString = remoteMessage.getData().get("detail");
            // The whole payload is lowercased, so keys and values, including the image URL, come
            // out lowercase. A missing "detail" throws here and leaves an empty JSON object.
            mainJsonObject = new JSONObject(mainJSONString.toLowerCase());

            if (mainJsonObject.has("image")) {
                // This is a field, so when a message has no image it keeps the URL from an earlier
                // message handled by this instance.
                mStringImageURL = mainJsonObject.getString("image");
            }
            System.out.println("jvs img url ---->"+mStringImageURL);

            mEditor.commit();
        } catch (Exception e) {
            mainJsonObject = new JSONObject();
            Log.v("log_tag", "Error " + e.getMessage());
            e.printStackTrace();
        }

        Intent inteSendBroadCasteNotification = new Intent();
        // The unread count covers entries whose is_read is "0". Both broadcasts go out only for a
        // non-empty list, and absent data sends a count of 0.
        if (mGetNotificationData != null && mGetNotificationData.getData() != null) {
            if (mGetNotificationData.getData().getDetails() != null && mGetNotificationData.getData().getDetails().size() > 0) {
                int mCountNoti = 0;
                for (int i = 0; i < mGetNotificationData.getData().getDetails().size(); i++) {
                    if (mGetNotificationData.getData().getDetails().get(i).getIs_read().equalsIgnoreCase("0")) {
                        mCountNoti = mCountNoti + 1;
                    }
                }
                inteSendBroadCasteNotification
                        .putExtra(getString(R.string.notification_count), mCountNoti);
                inteSendBroadCasteNotification.setAction(getString(R.string.notification_action));
                sendBroadcast(inteSendBroadCasteNotification);

                Intent inteSendBroadCastNotificationList = new Intent();
                inteSendBroadCastNotificationList.setAction("com.action.updatelist");
                inteSendBroadCastNotificationList.putExtra("com.action.updatelistdata", mGetNotificationData);
                sendBroadcast(inteSendBroadCastNotificationList);
            }
        } else {
            inteSendBroadCasteNotification.putExtra(getString(R.string.notification_count), 0);
            inteSendBroadCasteNotification.setAction(getString(R.string.notification_action));
            sendBroadcast(inteSendBroadCasteNotification);
        }

        Utility.debugger("jvs noti flag...." + mStringPushNotificationFlag);
        // A notification is shown when the flag is empty or "Y" (any case); any other value
        // suppresses it.
        if (!mStringPushNotificationFlag.equalsIgnoreCase("")) {
            if (mStringPushNotificationFlag.equalsIgnoreCase("Y")) {
                generateNotification(this, mStringTitle, mStringMsg, mStringImageURL);
            }
        } else {
            if (mStringPushNotificationFlag.equalsIgnoreCase("")) {
                generateNotification(this, mStringTitle, mStringMsg, mStringImageURL);
            }
        }

    }

    public int getNotificationIcon() {
        return R.drawable.ic_test_image;
    }

    /**
     * Builds icons and title and msg defaults, then posts through SendNotification_GreaterVersion.
     */
    private void generateNotification(Context context, String title, String msg, String image) {
        Utility.debugger("jvs noti title firebase..." + title);
        Utility.debugger("jvs noti message firebase..." + msg);
        Utility.debugger("jvs noti Images firebase..." + image);
        boolean hasImage = false;
        // Each URL is fetched twice, on this thread. A failed fetch leaves the bitmap null.
        if (image != null && !image.equalsIgnoreCase("")) {
            sml_bitmap = getBitmapfromUrl(image);
            lrg_Bitmap = getBitmapfromUrl(image);
            hasImage = true;
        } else {
            sml_bitmap = BitmapFactory.decodeResource(context.getResources(), getNotificationIcon());
            lrg_Bitmap = getNotificationIcon(context);
            hasImage = false;
        }

        // An empty, null or literal "null" title becomes the app name.
        if (title != null && title.equalsIgnoreCase("")) {
            title = getString(R.string.app_name);
        }
        if (title == null) {
            title = getString(R.string.app_name);
        } else if (title.equalsIgnoreCase("null")) {
            title = getString(R.string.app_name);
        }
        // A missing message is shown as the text "null".
        if (msg == null) {
            msg = "null";
        }

        String CHANNEL_ID = context.getString(R.string.app_name);
        long when = System.currentTimeMillis();
        Random mRandom = new Random();
        int number = mRandom.nextInt(8999);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.row_remoteview);
        mRemoteViews.setImageViewResource(R.id.row_chat_relative_image, getNotificationIcon());
        mRemoteViews.setTextViewText(R.id.row_chat_textview_title, title);
        mRemoteViews.setTextViewText(R.id.row_chat_textview_desc, msg);

        // Both branches make the same call, so the foreground state does not change the
        // notification.
        if (getRunningPackage(context)) {
            Utility.debugger("jvs noti 1st...");
            SendNotification_GreaterVersion(context, title, msg, hasImage);
        } else {
            Utility.debugger("jvs noti 2nd...");
            SendNotification_GreaterVersion(context, title, msg, hasImage);
        }


    }

    // True when the top running task belongs to another package
    public static Boolean getRunningPackage(Context context) {
        List<ActivityManager.RunningTaskInfo> taskInfo;
        mActivityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // At most one task is returned. With an empty list the static Status keeps its previous
        // value, false initially.
        taskInfo = mActivityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo info;
        for (int i = 0; i < taskInfo.size(); i++) {
            ActivityManager.RunningTaskInfo runningTaskInfo = taskInfo.get(i);
            info = runningTaskInfo;
            String topactivities = info.topActivity.getPackageName();
            if (packagename.equalsIgnoreCase(topactivities)) {
                Status = false;
            } else {
                Status = true;
            }
        }
        return Status;
    }

    public Bitmap getNotificationIcon(Context mContext) {
        return BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
    }

    /**
     * Returns null on any exception; decodeStream also yields null for data it cannot decode.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);

            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * The tap opens the splash screen with the parsed payload as a string extra.
     */
    private void SendNotification_GreaterVersion(Context context, String title, String message, boolean hasImage) {
        Random mRandom = new Random();
        String mStringProdId = mPreferences.getString("notification_prod_id", "");
        Log.v("log_tag", "App Notification Prd ID " + mainJsonObject.toString());
        Intent mValueIntent = new Intent(context, ActivitySplashScreen.class);
        mValueIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mValueIntent.putExtra("notificationkey", "action");
        mValueIntent.putExtra("mainJSONData", mainJsonObject.toString());

        PendingIntent pi = null;
        // Android 12 and later require an explicit mutability flag. The random request code keeps
        // one notification's intent extras from replacing another's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getActivity(context, mRandom.nextInt(), mValueIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pi = PendingIntent.getActivity(context, mRandom.nextInt(), mValueIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        String CHANNEL_ID = "SKU_QESAPP";
        // Creating a channel with an existing ID only updates its name and description, so the
        // channel takes the latest title and message.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription(message);
        notificationChannel.setShowBadge(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        NotificationCompat.Builder notification = null;
        // With an image, the downloaded bitmap is the big picture and the launcher icon is the
        // large icon. Without one, lrg_Bitmap is the launcher icon.
        if (hasImage) {
            notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setChannelId(CHANNEL_ID)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(lrg_Bitmap))
                    .setLargeIcon(getNotificationIcon(context))
                    .setContentIntent(pi);


        } else {
            notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setChannelId(CHANNEL_ID)
                    .setAutoCancel(true)
                    .setLargeIcon(lrg_Bitmap)
                    .setContentIntent(pi);

        }

        notification.setSmallIcon(R.drawable.ic_noti_icon);
        notification.setColor(getResources().getColor(R.color.blue_color));

        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mNotifyMgr.createNotificationChannel(notificationChannel);
        // A random ID keeps each notification separate; a repeated ID would replace an earlier
        // one.
        mNotifyMgr.notify(mRandom.nextInt(), notification.build());

    }

    /**
     * Uses the platform builder without a channel and with a fixed random request code per call,
     * as for releases before channels.
     */
    private void SendNotification_OLDVersion(Context context, long when, NotificationManager notificationManager, String title, String messageBody, boolean hasImage) {
        Random mRandom = new Random();

        Log.v("log_tag", "App Notification Prd ID OLD " + mainJsonObject.toString());
        Intent mValueIntent = new Intent(context, ActivitySplashScreen.class);
        mValueIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mValueIntent.putExtra("notificationkey", "action");
        mValueIntent.putExtra("mainJSONData", mainJsonObject.toString());
        PendingIntent pi = PendingIntent.getActivity(context, mRandom.nextInt(), mValueIntent, PendingIntent.FLAG_ONE_SHOT);
        Notification notification = null;
        if (hasImage) {
            notification = new Notification.Builder(context)
                    .setStyle(new Notification.BigPictureStyle()
                            .bigPicture(lrg_Bitmap)).setContentTitle(title)
                    .setContentText(messageBody)
                    .setSmallIcon(R.drawable.ic_noti_icon)
                    .setColor(getResources().getColor(R.color.blue_color))
                    .setContentIntent(pi).build();
        } else {
            notification = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setSmallIcon(R.drawable.ic_noti_icon)
                    .setColor(getResources().getColor(R.color.blue_color))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pi).build();
        }

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // DEFAULT_ALL already includes sound, vibrate and lights; the following lines add nothing
        // more.
        notification.defaults |= Notification.DEFAULT_ALL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        notificationManager.notify(mRandom.nextInt(), notification);

    }

}
