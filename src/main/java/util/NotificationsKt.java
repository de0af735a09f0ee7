/*
 * Notification helpers. One registers a channel on a NotificationManager; the other fills a
 * NotificationCompat.Builder with icon, color, title, text and style for a status message. The
 * channel code runs only on API 26 (O) and later; on older versions the call does nothing.
 */
package util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.drawingpad.paint.brushes.R;


import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class NotificationsKt {
	public static final void createNotificationChannel(NotificationManager notificationManager, Context context) {
		Intrinsics.checkNotNullParameter(notificationManager, "<this>");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Builders must use this same id, "channel_id", for their notifications to land on
			// this channel.
			NotificationChannel notificationChannel = new NotificationChannel("channel_id", "channel", 3);
			notificationChannel.enableLights(true);
			notificationChannel.setDescription("Notification channel");
			notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
			notificationChannel.setShowBadge(false);
			notificationChannel.setLockscreenVisibility(1);
			notificationManager.createNotificationChannel(notificationChannel);
		}
	}

	public static final void showStatusNotification(NotificationCompat.Builder builder, String title, String message) {
		Intrinsics.checkNotNullParameter(builder, "<this>");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(message, "message");
		// A blank title, including one made only of spaces, is replaced by the appName string. For
		// example, "  " becomes the app name.
		if (StringsKt.isBlank(title)) {
			String string = builder.mContext.getString(R.string.appName);
			Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
			title = string;
		}

		// Only configures the builder; nothing is posted here, so the caller must still build and
		// notify. The message is repeated as big text so long messages can expand, and sound and
		// vibration are set to null.
		builder.setSmallIcon(R.drawable.ic_notification).setColor(ContextCompat.getColor(builder.mContext, R.color.white)).setContentTitle(title).setContentText(message)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setSound(null).setVibrate(null).setCategory("status").setPriority(NotificationCompat.PRIORITY_DEFAULT);
	}
}
