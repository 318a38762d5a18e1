/*
 * Handles a scheduled broadcast by showing a status-bar notification with the intent's text, but
 * only when the app is not the foreground task. The intent's "idx" extra is used as both the
 * notification id and the PendingIntent request code, so a later alarm with the same idx replaces
 * the earlier notification. Foreground detection compares this app's package with the package of
 * the top running task.
 */
package org.cocos2dx.lua;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String content = intent.getStringExtra("content");
		int idx = intent.getIntExtra("idx", 0);
		
		boolean isAppOnForeground = isRunningForeground(context);

		System.out.println(">>> AlarmReceiver.onReceive :: called!!! " + content + "  foreground = " + isAppOnForeground);
		
		if (!isAppOnForeground) {
			// Skipped while the app is on screen, so the user is not notified about something they
			// can already see.
			addNotification(context, idx, content);
		}

	}

	private void addNotification(Context context, int idx, String content) {
		Notification notification = new Notification();
		
		String pkgName = context.getApplicationContext().getPackageName();
	    int resId = context.getResources().getIdentifier("app_name", "string", pkgName);
	    String appName =context.getResources().getString(resId);
	    
	    // Icon and title are looked up by resource name at runtime, so the app must define
	    // drawable "app_icon" and string "app_name".
	    notification.icon = context.getResources().getIdentifier("app_icon", "drawable", pkgName);
	    notification.tickerText = appName;
	    notification.defaults |= Notification.DEFAULT_SOUND;
	    notification.defaults |= Notification.DEFAULT_LIGHTS;
	    notification.flags |= Notification.FLAG_AUTO_CANCEL;
	    
		// 点击时意图对象
		Intent aIntent = new Intent(context, AppActivity.class);
		aIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Using idx as the request code keeps pending intents for different alarms distinct.
		PendingIntent pi = PendingIntent.getActivity(context, idx, aIntent,
				PendingIntent.FLAG_ONE_SHOT);

		notification.setLatestEventInfo(context, appName, content, pi);
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(idx, notification);
	}
	
	public boolean isRunningForeground (Context context) {
		String curPackageName = context.getApplicationContext().getPackageName();
		String topPackageName = getTopPackageName(context);
		// A prefix match, so the app counts as foreground if the top package name starts with this
		// package name; either name being null gives false.
		return (curPackageName != null) && (topPackageName != null) && topPackageName.startsWith(curPackageName);
	}
	
    public String getTopPackageName (Context context) {
        String topPackageName = null;
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for just one task, the most recent, whose top activity is taken as what the user
        // sees.
        List<ActivityManager.RunningTaskInfo>  runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            topPackageName = topActivity.getPackageName();
        }
        return topPackageName;
    }
}
