package ly.count.android.api;

/**
 * 设备信息缓存
 */
class DeviceInfoHelper {
}
