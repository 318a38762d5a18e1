/*
 * Collects Android device and app details as static lookups and combines them into one URL-encoded
 * JSON string in buildEncodedDeviceInfo, which calls every other getter with the same Context.
 * Each lookup that can fail returns a fixed fallback rather than throwing, so the combined string
 * can still be built on devices where some data is missing.
 */
package ly.count.android.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 收集设备信息
 */
class DeviceInfo {
    /**
     * Log prefix used by getCpuInfo so its messages can be told apart from other classes.
     */
    private static String tag = DeviceInfo.class.getSimpleName();
    private static DeviceInfoHelper cachedHelper = null;
    private static String cachedValue = null;
    private static String cachedLabel = null;

    /**
     *  操作系统名称 Android
     */
    public static String getOsName() {
        return "Android";
    }

    /**
     * 操作系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备型号或者生产厂商型号
     */
    public static String getCpuInfo() {
        String cpuInfo = DeviceUtils.getCpuInfo();
        Logger.log(tag + " mModel cpuInfo:" + cpuInfo);
        return cpuInfo;
    }

    /**
     * 获取分辨率. 如：1024x768
     */
    public static String getResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Width comes first, so a 1024 by 768 screen gives "1024x768".
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * 获得屏幕像素密度 LDPI，MDPI，TVDPI，HDPI，或者XHDPI，其他返回空字符串
     */
    public static String getDensityName(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        String name = "";

        // Only these five exact dpi constants are mapped; any other value (for example a 480 dpi
        // screen) keeps the empty name set above.
        switch (dm.densityDpi) {

        case DisplayMetrics.DENSITY_LOW:
            name = "LDPI";
            break;

        case DisplayMetrics.DENSITY_MEDIUM:
            name = "MDPI";
            break;

        case DisplayMetrics.DENSITY_TV:
            name = "TVDPI";
            break;

        case DisplayMetrics.DENSITY_HIGH:
            name = "HDPI";
            break;

        case DisplayMetrics.DENSITY_XHIGH:
            name = "XHDPI";

        }
        return name;
    }

    /**
     * 获取渠道号 由应用控制
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has no meta-data block, metaData is null and the
            // NullPointerException is caught below, giving the default channel; if the block
            // exists but lacks the key, null is returned instead.
            return appInfo.metaData.getString("PT_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return "putaogame";
    }

    /**
     * 获取地理位置或者语言信息
     */
    public static String getLocale() {
        Locale locale = Locale.getDefault();
        // When the locale has no country this still appends the underscore, for example "en_".
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * 获取应用版本号
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            // Falls back to "1.0" only when the package lookup itself fails.
            return info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
        }
        return "1.0";
    }

    /**
     * 获取设备IMEI号码，返回“unknown”表示获取失败
     */
    public static String getDeviceId(Context context) {
        String imei = ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE))
                .getDeviceId();
        return (imei == null) ? "unknown" : imei;
    }

    /**
     * 获取网卡的mac 地址
     */
    public static String getMacAddress(Context context) {
        return DeviceUtils.getMacAddress(context);
    }

    /**
     * 获取唯一标示
     */
    public static String getUdid(Context context ) {
    	return DeviceUtils.getUdid(context);
    }

    /**
     * 组合成一个Url,设备信息合并
     */
    public static String buildEncodedDeviceInfo(Context context) {
        // Keys are fixed and must match what the receiving side expects; each value comes from one
        // getter above.
        JSONObject json = new JSONObject();
        try {
            //设备型号或者生产厂商型号
            json.put("_device", getCpuInfo());
            //操作系统名称及版本
            json.put("_os", getOsName() + "_" + getOsVersion());
            //渠道标示
            json.put("_carrier", getChannel(context));
            //手机屏幕分辨率
            json.put("_resolution", getResolution(context));
            //密度等级, LDPI, TVDPI, MDPI, HDPI, and XHDPI
            json.put("_density", getDensityName(context));
            //语言信息
            json.put("_locale", getLocale());
            //游戏版本号
            json.put("_app_version", getAppVersion(context));
            //设备IMEI号码
            json.put("_imei", getDeviceId(context));
            //无线网卡的mac 地址
            json.put("_wmac", getMacAddress(context));
            // 唯一标示
            json.put("_udid", getUdid(context));
        } catch (Exception e) {
            // Any failure part way through leaves the keys already put, so a partial object is
            // still encoded and returned.
            e.printStackTrace();
        }
        String coded = json.toString();
        try {
            // Encoding the whole JSON text lets it be placed directly in a URL; if UTF-8 were
            // unsupported the raw JSON would be returned unencoded.
            coded = URLEncoder.encode(coded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return coded;
    }
}
