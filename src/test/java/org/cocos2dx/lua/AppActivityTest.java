/*
 * Tests the launch entry and the alarm notifications on Robolectric. The alarm helper fakes which
 * package owns the top task, sends the broadcast that AlarmReceiver handles and returns the
 * notification manager, so each test can inspect what was posted. A notification is expected only
 * when another package is on top. It should carry the alarm text, reopen AppActivity, and use idx
 * as both its id and its request code.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void launcherStartsAppActivity() {
		// Resolves the package's launcher intent, so this also checks that AppActivity is the
		// launch activity. setup runs onCreate, which stores the static instance.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage("org.cocos2dx.lua");
		AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
		assertSame(activity, AppActivity.mActivity);
	}

	private NotificationManager alarm(String topPackage, int idx) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(topPackage, topPackage + ".Main");
		// Replaces the task list with a single task, so the receiver sees topPackage as the
		// foreground app.
		Shadows.shadowOf(context.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
		Intent broadcast = new Intent(context, AlarmReceiver.class).putExtra("content", "Energy full").putExtra("idx", idx);
		context.sendBroadcast(broadcast);
		// Broadcasts are delivered on the main looper, and idling it runs the receiver before the
		// manager is read.
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		return context.getSystemService(NotificationManager.class);
	}

	@Test
	public void alarmInBackgroundPostsNotification() {
		Notification n = Shadows.shadowOf(alarm("com.example.other", 3)).getNotification(3);
		assertEquals("Lua Game", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Energy full", n.extras.getString(Notification.EXTRA_TEXT));
		Intent opened = Shadows.shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
		// The pending intent's request code matches idx, just as the notification id does.
		assertEquals(3, Shadows.shadowOf(n.contentIntent).getRequestCode());
	}

	@Test
	public void alarmInForegroundPostsNothing() {
		assertEquals(0, Shadows.shadowOf(alarm("org.cocos2dx.lua", 3)).size());
	}

	@Test
	public void alarmsWithDifferentIndicesKeepEachNotification() {
		alarm("com.example.other", 3);
		// A second alarm with idx 4 leaves the one with idx 3 in place, giving two notifications.
		assertEquals(2, Shadows.shadowOf(alarm("com.example.other", 4)).size());
	}
}
