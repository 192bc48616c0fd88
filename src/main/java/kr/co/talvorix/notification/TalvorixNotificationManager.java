/*
 * Turns a push data map into a notification builder whose tap opens NewMainActivity with the push
 * url and notification ID. createNotificationBuilder treats missing keys as empty strings and sets
 * the shared title, text, icons, sound and priority. It then picks one expanded style: a big
 * picture when img is given, a custom no-title layout when the title is blank, or big text
 * otherwise. It returns null when the picture cannot be loaded or any step throws, so callers must
 * check before posting.
 */
package kr.co.talvorix.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import android.widget.RemoteViews;

import java.util.Map;

import kr.co.talvorix.R;
import kr.co.talvorix.etc.util.CommonUtil;
import kr.co.talvorix.ui.new_main.ui.NewMainActivity;

import org.apache.commons.lang3.StringUtils;

public class TalvorixNotificationManager {

    /**
     * On Android 8 and later a channel with this ID must exist, or notifications built with it are
     * not shown.
     */
    public static final String CHANNEL_ID = "talvorix_channel";

    private Context context;

    public TalvorixNotificationManager(Context context) {
        this.context = context;
    }

    /*
    Push JSON schema
    {
        "title": "title_String[O]",
        "msg": "msg_String [O]",
        "msg2": "msg2_String[O]",
        "url": "url_String[O]",
        "pull_flag": "pull_flag_String[O]",
        "img": "img_String[O]"
    }
    */
    public NotificationCompat.Builder createNotificationBuilder(Map<String, String> data, int notificationId) {

        NotificationCompat.Builder notificationBuilder = null;

        String title = data.get("title");
        String pull_flag = data.get("pull_flag");
        String msg = data.get("msg");
        String msg2 = data.get("msg2");
        String url = data.get("url");
        String img = data.get("img");

        try {
            // Defaults each missing key to an empty string so the checks below need no null tests.
            if (title == null) title = "";
            if (pull_flag == null) pull_flag = "";
            if (msg == null) msg = "";
            if (msg2 == null) msg2 = "";
            if (url == null) url = "";
            if (img == null) img = "";

            //NewMainActivity로 이동하는 Pending Intent 생성
            Intent intent = new Intent(context.getApplicationContext(), NewMainActivity.class);
            // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TOP
            // with SINGLE_TOP reuses an existing NewMainActivity and removes activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);                                   // Foreground에서 onNewIntent 이벤트 호출
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("url", url);
            intent.putExtra("notificationId", notificationId);

            // Using notificationId as the request code keeps one PendingIntent per notification;
            // FLAG_UPDATE_CURRENT replaces the extras when the same ID is reused.
            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Bitmap notificationLargeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_large);

            notificationBuilder =
                    new NotificationCompat.Builder(context, CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_stat_01)
                            .setLargeIcon(notificationLargeIcon)
                            .setColor(ContextCompat.getColor(context, R.color.notification_color))
                            .setLights(ContextCompat.getColor(context, R.color.notification_color), 2000, 2000)     //발광 설정
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)                 //소리, 진동 설정
                            .setPriority(Notification.PRIORITY_MAX)
                            .setContentTitle(title)
                            .setContentText(msg);
            notificationBuilder.setContentIntent(pendingIntent);

            // A pull_flag of N, in either case, drops the image and msg2, so such a push falls
            // through to the no-title or big-text branch.
            if (StringUtils.isNotBlank(pull_flag) && pull_flag.equalsIgnoreCase("N")) {
                img = "";
                msg2 = "";
            }

            if (StringUtils.isNotBlank(img)) {
                String expandedText = StringUtils.isNotBlank(msg2) ? msg2 : msg;

                // If the picture cannot be fetched, the whole builder is discarded instead of
                // falling back to text, and the method returns null.
                Bitmap bigImage = CommonUtil.INSTANCE.getNotificationImage(img, 1000, 500);
                if (bigImage == null) {
                    notificationBuilder = null;
                } else {
                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bigImage)
                            .setSummaryText(expandedText));
                }
            } else if(StringUtils.isBlank(title)) {

                // Reached with no image and a blank title: only msg is shown, in the
                // notification_no_title layout inside the system decoration.
                RemoteViews contentView = new RemoteViews(context.getPackageName(),R.layout.notification_no_title);
                contentView.setTextViewText(R.id.noti_content,msg);

                notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setCustomContentView(contentView);
            } else {
                // Example: msg "A" with msg2 blank expands to "A"; with msg2 "B" it expands to
                // "B".
                String expandedText = StringUtils.isNotBlank(msg2) ? msg2 : msg;
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(expandedText));
            }
        } catch (Exception e) {
            e.printStackTrace();
            notificationBuilder = null;
        }

        return notificationBuilder;
    }
}
