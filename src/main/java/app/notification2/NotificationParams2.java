/*
 * Serves several unrelated tasks through one Object payload, whose type depends on the
 * constructor. A Bundle payload supports the notification key lookups and filterBundle. A String
 * payload is the request source named in parseSettingsResponse logs. The no-arg constructor's
 * CountDownLatch is released by any of the three listener callbacks. A method used with the wrong
 * payload type throws ClassCastException. The static helpers build request headers and query
 * parameters from AppInfo.
 */
package app.notification2;

import listener.Callback;
import listener.FailureListener;
import listener.SuccessListener;

import logging.Logger;

import appinfo.AppInfo;

import http.HttpRequest;
import http.Response;

import installation.InstallationId;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.X_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationParams2 implements Callback, FailureListener, SuccessListener {
    public Object payload;

    public NotificationParams2(Object obj) {
        this.payload = obj;
    }

    public static void addAppHeaders(HttpRequest httpRequest, AppInfo appInfo) {
        putHeaderIfNotNull(httpRequest, "X-CRASHLYTICS-GOOGLE-APP-ID", appInfo.appId);
        putHeaderIfNotNull(httpRequest, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeaderIfNotNull(httpRequest, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.2");
        putHeaderIfNotNull(httpRequest, "Accept", "application/json");
        putHeaderIfNotNull(httpRequest, "X-CRASHLYTICS-DEVICE-MODEL", appInfo.deviceModel);
        putHeaderIfNotNull(httpRequest, "X-CRASHLYTICS-OS-BUILD-VERSION", appInfo.osBuildVersion);
        putHeaderIfNotNull(httpRequest, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appInfo.osDisplayVersion);
        // The installation ID is fetched from its provider each time headers are added.
        putHeaderIfNotNull(httpRequest, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallationId) appInfo.installationIdProvider.get()).id);
    }

    public static void putHeaderIfNotNull(HttpRequest httpRequest, String str, String str2) {
        if (str2 != null) {
            httpRequest.headers.put(str, str2);
        }
    }

    /**
     * build_version and display_version are always put, even when null. source becomes its decimal
     * text, so 4 becomes "4". instance is added only when it is non-empty.
     */
    public static HashMap buildReportParams(AppInfo appInfo) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", appInfo.buildVersion);
        hashMap.put("display_version", appInfo.displayVersion);
        hashMap.put("source", Integer.toString(appInfo.source));
        String str = appInfo.instance;
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("instance", str);
        }
        return hashMap;
    }

    public static boolean isEnabledFlag(Bundle bundle) {
        // Accepts only the exact string "1", under either the short or the long key form. "true"
        // does not count here, though getBoolean accepts it.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripNotificationPrefix(String str) {
        // "gcm.n.title" becomes "title". The long "gcm.notification." form is returned unchanged.
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    public boolean getBoolean(String str) {
        String stringValue = getStringValue(str);
        // A missing key gives null and so false. Boolean.parseBoolean accepts "true" in any letter
        // case.
        return "1".equals(stringValue) || Boolean.parseBoolean(stringValue);
    }

    public Integer getInteger(String str) {
        String stringValue = getStringValue(str);
        // Missing or empty values give null, "12" gives 12, and "abc" is logged and gives null.
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(stringValue));
        } catch (NumberFormatException unused) {
            X_2.f0("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + stringValue + ") into an int");
            return null;
        }
    }

    public JSONArray getJsonArray(String str) {
        String stringValue = getStringValue(str);
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return new JSONArray(stringValue);
        } catch (JSONException unused) {
            X_2.f0("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + stringValue + ", falling back to default");
            return null;
        }
    }

    /**
     * Tries literal text under key str2 first. Next it reads a resource name from str2 +
     * "_loc_key" and looks it up as a string resource in package str, formatted with the array
     * under str2 + "_loc_args". For example, a body_loc_args of [5] makes optString turn 5 into
     * "5".
     */
    public String getLocalizedText(Resources resources, String str, String str2) {
        String stringValue = getStringValue(str2);
        if (!TextUtils.isEmpty(stringValue)) {
            return stringValue;
        }
        String stringValue2 = getStringValue(str2 + "_loc_key");
        if (TextUtils.isEmpty(stringValue2)) {
            return null;
        }
        int identifier = resources.getIdentifier(stringValue2, "string", str);
        // getIdentifier returns 0 when no such resource exists.
        if (identifier == 0) {
            X_2.f0("NotificationParams", stripNotificationPrefix(str2 + "_loc_key") + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        JSONArray jsonArray = getJsonArray(str2 + "_loc_args");
        String[] strArr = jsonArray == null ? null : new String[jsonArray.length()];
        if (strArr != null) {
            for (int i11 = 0; i11 < strArr.length; i11++) {
                strArr[i11] = jsonArray.optString(i11);
            }
        }
        if (strArr == null) {
            return resources.getString(identifier);
        }
        try {
            // Throws MissingFormatArgumentException when the resource has more placeholders than
            // the array has arguments, for example a "%1$s %2$s" with one argument.
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException e) {
            X_2.g0("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
            return null;
        }
    }

    public String getStringValue(String str) {
        Bundle bundle = (Bundle) this.payload;
        // If "gcm.n.title" is absent but "gcm.notification.title" is present, the long key is read
        // instead. Keys with other prefixes are used as given. When neither key is present,
        // getString returns null.
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String str2;
            if (!str.startsWith("gcm.n.")) {
                str2 = str;
            } else {
                str2 = str.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(str2)) {
                str = str2;
            }
        }
        return bundle.getString(str);
    }

    public JSONObject parseSettingsResponse(Response response) {
        JSONObject jSONObject;
        int i11 = response.status;
        Logger.LOGGER.debug("Settings response code was: " + i11);
        String str = (String) this.payload;
        // Only statuses 200 to 203 are parsed, so for example 204 or 404 returns null.
        if (i11 != 200 && i11 != 201 && i11 != 202 && i11 != 203) {
            String str3 = "Settings request failed; (status: " + i11 + ") from " + str;
            // Level 6 is Android's error level, so the failure is written only when errors are
            // loggable.
            if (Logger.LOGGER.isLoggable(6)) {
                X_2.x("FirebaseCrashlytics", str3, null);
            }
            return null;
        }
        String str2 = (String) response.body;
        try {
            jSONObject = new JSONObject(str2);
        } catch (Exception e) {
            Logger.LOGGER.error("Failed to parse settings JSON from " + str, e);
            Logger.LOGGER.error("Settings response " + str2, null);
            jSONObject = null;
        }
        return jSONObject;
    }

    public Bundle filterBundle() {
        Bundle bundle = (Bundle) this.payload;
        Bundle bundle2 = new Bundle(bundle);
        // Loops over the original's keys while removing from the copy, so the set being looped
        // over never changes. Only "from" and keys with the "google.c.a." prefix are kept.
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    public NotificationParams2() {
        // A count of 1 means whichever callback runs first releases every waiter. Later countDown
        // calls do nothing.
        this.payload = new CountDownLatch(1);
    }

    /**
     * Leaves payload null, so it must be assigned before any method reads it.
     */
    public NotificationParams2(int i) {
    }

    @Override // listener.FailureListener
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override // listener.SuccessListener
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override // listener.Callback
    public void signal() {
        ((CountDownLatch) this.payload).countDown();
    }
}
