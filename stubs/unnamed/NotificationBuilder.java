// Stand-in for AndroidX NotificationCompat.Builder: fields the app sets, built by Notification.Builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public boolean showWhen = true;
    public int priority;
    public String category;
    public PendingIntent contentIntent;
    public RemoteViews contentView;
    public RemoteViews bigContentView;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence fromHtml(String text) {
        return Html.fromHtml(text);
    }

    public void setFlag(int mask) {
        notification.flags |= mask;
    }

    public Notification build() {
        Notification.Builder b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        // Only the ongoing and only-alert-once flags reach the built notification, so other flags
        // set, such as auto-cancel, are dropped, while NotificationCompat passes auto-cancel on.
        b.setSmallIcon(notification.icon).setContentTitle(contentTitle).setShowWhen(showWhen).setPriority(priority)
                .setCategory(category).setContentIntent(contentIntent).setContent(contentView).setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        Notification n = b.build();
        n.bigContentView = bigContentView;
        return n;
    }
}
