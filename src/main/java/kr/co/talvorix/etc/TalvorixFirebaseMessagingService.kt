/*
 * Handles Firebase Cloud Messaging traffic: Braze sees each message first, uninstall-tracking
 * pings are ignored, and any other data payload becomes a system notification. Each notification
 * takes its id from a counter kept in AppPrefs. That id is also the PendingIntent request code, so
 * a tap on each notification carries its own url into NewMainActivity. Refreshed tokens are saved
 * to AppPrefs and passed to the device-info helper and AppsFlyer.
 */
package kr.co.talvorix.etc

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.logging.AppLogger

import com.appsflyer.AppsFlyerLib
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.etc.extension.isBlankOrNull
import kr.co.talvorix.etc.extension.isNotBlankOrNull
import kr.co.talvorix.etc.util.BitmapLoader
import kr.co.talvorix.ui.new_main.ui.NewMainActivity

class TalvorixFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Synchronized on the service instance so that two messages handled at once cannot read the
     * same stored value and reuse an id; a stored 0 becomes 1, then 1 becomes 2.
     */
    @Synchronized
    private fun nextNotificationId(): Int {
        val notificationId = AppPrefs.getLastNotificationId(this) + 1
        AppPrefs.setLastNotificationId(this, notificationId)
        return notificationId
    }

    private fun showNotification(map: Map<String, String>) {
        // Missing keys become empty strings, so every later check works on non-null text; when it
        // is not blank, msg2 replaces msg in the image and big-text styles.
        val title: String = map["title"] ?: ""
        val pullFlag: String = map["pull_flag"] ?: ""
        var message: String = map["msg"] ?: ""
        var bigMessage: String = map["msg2"] ?: ""
        val url: String = map["url"] ?: ""
        val imageUrl: String = map["img"] ?: ""

        val notificationId = nextNotificationId()

        val intent = Intent(this, NewMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("url", url)
            putExtra("notificationId", notificationId)
        }

        // Android 12 and later get only FLAG_IMMUTABLE, and earlier versions get
        // FLAG_UPDATE_CURRENT.
        var intentFlag = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlag = PendingIntent.FLAG_IMMUTABLE
        }

        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, intentFlag)

        val largeIcon = BitmapFactory.decodeResource(resources, R.drawable.img_talvorix_popup)
        val notificationChannelId = MainApplication.getInstance().getString(R.string.default_notification_channel_id)
        val notificationChannelUrl = MainApplication.getInstance().getString(R.string.default_notification_channel_url)
        val notificationChannelName = MainApplication.getInstance().getString(R.string.default_notification_channel_name)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Recreating the channel for every message is allowed, because the system keeps an
        // existing channel with this id and only refreshes its name and description.
        val notificationChannel = NotificationChannel(notificationChannelId, notificationChannelName, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.description = notificationChannelUrl
        notificationChannel.lightColor = ContextCompat.getColor(this, R.color.actionbar_bg)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationManager.createNotificationChannel(notificationChannel)

        val notificationBuilder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.ic_launcher_s)
            .setLargeIcon(largeIcon)
            .setColor(ContextCompat.getColor(this, R.color.actionbar_bg))
            .setLights(ContextCompat.getColor(this, R.color.actionbar_bg), 2000, 2000)
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)
            .setPriority(Notification.PRIORITY_MAX)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        var imageFile = ""
        // A pull_flag of N in any case drops both the image and msg2, while any other value,
        // including a missing one, lets the image url through; with "n" and an img set, the result
        // still falls to the text styles below.
        if (isNotBlankOrNull(pullFlag) && pullFlag.equals("N", true)) {
            bigMessage = ""
        } else {
            imageFile = imageUrl
        }

        if (isNotBlankOrNull(imageFile)) {
            if (isNotBlankOrNull(bigMessage)) {
                message = bigMessage
            }

            // If BitmapLoader returns null, the notification keeps its plain title and text, and
            // the big-text branch is not tried.
            val bmp = BitmapLoader.loadBitmap(imageFile, 1000, 500)
            if (bmp != null) {
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                    .bigPicture(bmp)
                    .setSummaryText(message)

                notificationBuilder.setStyle(bigPictureStyle)
            }
        } else if (isBlankOrNull(title)) {
            val remoteView = RemoteViews(packageName, R.layout.view_notification)
            remoteView.setTextViewText(R.id.message, message)

            notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(remoteView)
        } else {
            // When a title is present and there is no image, the expanded text prefers msg2 over
            // msg.
            message = if (isNotBlankOrNull(bigMessage)) bigMessage else message
            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(message)
            notificationBuilder.setStyle(bigTextStyle)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * The order matters. Braze gets the first look, and af-uinstall-tracking messages are dropped
     * before the data map is turned into a notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.debug("From: ${remoteMessage.from}")

        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            return
        }

        if(remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }

        // A payload with only a notification part and no data creates nothing here; its body is
        // only logged below.
        if (remoteMessage.data.isNotEmpty()) {
            AppLogger.debug("Message data payload: ${remoteMessage.data}")
            showNotification(remoteMessage.data)
        }

        remoteMessage.notification?.let {
            AppLogger.debug("Message Notification Body: ${it.body}")
        }
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        AppLogger.debug("Refreshed token : $refreshedToken")

        // The token is saved locally before the helper and AppsFlyer calls, so getFcmToken returns
        // the new value from this point on.
        AppPrefs.setFcmToken(this, refreshedToken)

        val talvorixApp = MainApplication.getInstance()
        talvorixApp.deviceInfoHelper.updatePushToken(refreshedToken)
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), refreshedToken)
    }

}
