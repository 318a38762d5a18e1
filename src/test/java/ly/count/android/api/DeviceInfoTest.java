/*
 * Tests DeviceInfo on a Robolectric device whose identifiers are set by hand, covering the encoded
 * report, the density name and the fallbacks used when values are missing. The report is
 * URL-encoded JSON, so the test decodes it as UTF-8 before reading its keys.
 */
package ly.count.android.api;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.URLDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void encodedDeviceInfoCarriesTheDevicesValues() throws Exception {
        // Gives the telephony service a device id, which the report is expected to carry as _imei.
        Shadows.shadowOf(context.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The channel comes from the application's PT_CHANNEL meta-data. The test writes it into
        // the package info that Robolectric serves and expects the report to show it as _carrier.
        Bundle metaData = new Bundle();
        metaData.putString("PT_CHANNEL", "store7");
        Shadows.shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;

        JSONObject json = new JSONObject(URLDecoder.decode(DeviceInfo.buildEncodedDeviceInfo(context), "UTF-8"));
        assertEquals("Android_" + Build.VERSION.RELEASE, json.getString("_os"));
        assertEquals("store7", json.getString("_carrier"));
        assertEquals("1.0", json.getString("_app_version"));
        assertEquals("356938035643809", json.getString("_imei"));
        assertEquals("9774d56d682e549c", json.getString("_udid"));
        // The default qualifiers run at medium density, so MDPI is expected. For the resolution,
        // the test checks only that it is two numbers joined by x.
        assertEquals("MDPI", json.getString("_density"));
        assertTrue(json.getString("_resolution").matches("\\d+x\\d+"));
        assertFalse(json.getString("_device").isEmpty());
    }

    @Test
    public void densityNameKnowsOnlyItsBuckets() {
        // Changing the qualifiers changes the density the code reads. hdpi maps to HDPI, while
        // xxhdpi has no name and gives an empty string.
        RuntimeEnvironment.setQualifiers("hdpi");
        assertEquals("HDPI", DeviceInfo.getDensityName(context));
        RuntimeEnvironment.setQualifiers("xxhdpi");
        assertEquals("", DeviceInfo.getDensityName(context));
    }

    @Test
    public void fallbacksWhenTheDeviceGivesNothing() {
        // This test sets neither PT_CHANNEL meta-data nor a device id, so both lookups return
        // their fallback values.
        assertEquals("putaogame", DeviceInfo.getChannel(context));
        assertEquals("unknown", DeviceInfo.getDeviceId(context));
    }
}
