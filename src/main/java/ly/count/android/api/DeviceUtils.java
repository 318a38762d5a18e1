/*
 * Reads three device identifiers: the Hardware line of /proc/cpuinfo, the Wi-Fi connection's MAC
 * address and the secure ANDROID_ID setting. The methods are static and independent, and only the
 * CPU lookup logs through Logger and has a fallback.
 */
package ly.count.android.api;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 设备信息工具
 */
class DeviceUtils {
    /**
     * /proc/cpuinfo 中的 Hardware，没有则返回设备型号
     */
    public static String getCpuInfo() {
        // Scans for the first line that starts with Hardware. The try-with-resources closes the
        // reader on every path, including the early return.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware")) {
                    // Keeps the trimmed text after the first colon, so "Hardware : abc" gives
                    // "abc". If the line has no colon, indexOf gives -1 and the whole line is
                    // returned, trimmed.
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException e) {
            Logger.log("read /proc/cpuinfo: " + e);
        }
        // Reached when the file can't be read or has no Hardware line.
        return Build.MODEL;
    }

    /**
     * 无线网卡的mac 地址
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    /**
     * ANDROID_ID
     */
    public static String getUdid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
