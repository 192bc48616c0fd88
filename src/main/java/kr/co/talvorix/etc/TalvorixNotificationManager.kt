/*
 * Turns a push data map into a notification builder whose tap opens NewMainActivity carrying the
 * payload's url. Missing title, msg, msg2, url, img and pull_flag entries are read as empty
 * strings. The method then picks one of three styles: a big picture when an image is present, a
 * custom no-title layout when the title is blank, or big text otherwise. It returns null when the
 * image cannot be loaded or any step throws, and the caller must still post the returned builder.
 */
package kr.co.talvorix.etc

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import kr.co.talvorix.R
import kr.co.talvorix.etc.extension.isBlankStr
import kr.co.talvorix.etc.extension.isNotBlankStr
import kr.co.talvorix.etc.util.CommonUtil
import kr.co.talvorix.ui.new_main.ui.NewMainActivity

class TalvorixNotificationManager(
    private val context: Context
) {
    /**
     * notificationId is both the pending intent's request code and an extra, so each id keeps its
     * own intent, while a reused id gets its extras overwritten by FLAG_UPDATE_CURRENT.
     */
    fun createNotificationBuilder(
        data: Map<String, String>,
        notificationId: Int
    ): NotificationCompat.Builder? {
        val title = data["title"].orEmpty()
        val pullFlag = data["pull_flag"].orEmpty()
        var message = data["msg"].orEmpty()
        var message2 = data["msg2"].orEmpty()
        val url = data["url"].orEmpty()
        var img = data["img"].orEmpty()

        try {
            val notificationIntent = Intent(context.applicationContext, NewMainActivity::class.java)
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // SINGLE_TOP with CLEAR_TOP sends the intent to an existing NewMainActivity at the top
            // rather than stacking a new one.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            notificationIntent.putExtra("url", url)
            notificationIntent.putExtra("notificationId", notificationId)
            val pendingIntent = PendingIntent.getActivity(
                context.applicationContext, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )

            val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_large)
            // On Android 8 and later the notification appears only if a channel with this id
            // exists, and the channel's settings replace the priority, lights and defaults set
            // here.
            val builder = NotificationCompat.Builder(context, "talvorix_channel")
                .setSmallIcon(R.drawable.ic_stat_01)
                .setLargeIcon(largeIcon)
                .setColor(ContextCompat.getColor(context, R.color.color_D21F3D))
                .setLights(ContextCompat.getColor(context, R.color.color_D21F3D), 2000, 2000)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(title)
                .setContentText(message)

            builder.setContentIntent(pendingIntent)

            // pull_flag 가 N 이면 본문(msg2)과 이미지를 사용하지 않음
            if (pullFlag.isNotBlankStr() && pullFlag.equals("N", ignoreCase = true)) {
                message2 = ""
                img = ""
            }

            if (img.isNotBlankStr()) {
                if (message2.isNotBlankStr()) {
                    // The content text was already set from msg, so the collapsed view keeps msg
                    // while the expanded summary shows msg2.
                    message = message2
                }
                // Loaded on the calling thread at the requested 1000 by 500 size, and a null
                // result drops the whole notification rather than falling back to text.
                val largeImage = CommonUtil.getNotificationImage(img, 1000, 500)
                if (largeImage == null) {
                    return null
                }

                builder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(largeImage)
                        .setSummaryText(message)
                )
            } else if (title.isBlankStr()) {
                // With no title, this layout shows only the message inside the system decoration.
                val notificationLayout = RemoteViews(context.packageName, R.layout.notification_no_title)
                notificationLayout.setTextViewText(R.id.noti_content, message)

                builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(notificationLayout)
            } else {
                builder.setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(if (message2.isNotBlankStr()) message2 else message)
                )
            }

            return builder
        } catch (e: Exception) {
            // Any failure, such as a missing resource, is only printed and becomes a null result.
            e.printStackTrace()
            return null
        }
    }
}
