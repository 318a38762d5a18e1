/*
 * Writes this package's messages to Android's debug log under the fixed tag DeviceInfo.
 */
package ly.count.android.api;

import android.util.Log;

/**
 * 日志
 */
class Logger {
    public static void log(String msg) {
        Log.d("DeviceInfo", msg);
    }
}
