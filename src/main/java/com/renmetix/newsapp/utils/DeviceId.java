/*
 * Supplies identifiers for the device and the signed-in user. getDeviceID derives a string from
 * build properties and stores nothing. getSubId returns the sub claim cached in the keycloak
 * preferences and, on a miss, decodes it from the access token and caches any non-empty result.
 * getMemberId reads the stored member id, falls back to the member info model and saves that
 * model's id. getFbSdkToken only logs signature hashes.
 */
package com.renmetix.newsapp.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.member.model.MemberInfoModel;

import java.security.MessageDigest;
import java.util.UUID;

import org.json.JSONObject;

public class DeviceId {

    private static final String TAG = "DeviceId";

    public static String getDeviceID() {
        String serial = "" + Build.SERIAL;
        String display = "" + Build.DISPLAY;
        String model = "" + Build.MODEL;
        String product = "" + Build.PRODUCT;

        // build a UUID from hashes of the device build properties
        UUID uuid = new UUID(serial.hashCode(),
                model.hashCode() | (((long) display.hashCode() << 32) | serial.hashCode()) | product.hashCode());

        // The serial hash is placed before the UUID text, so the id can begin with a minus sign.
        String uniqueId = serial.hashCode() + uuid.toString();

        DebugLog.d(TAG, "Device uniqueId : " + uniqueId);

        return uniqueId;
    }


    // logs the Base64 SHA hash of each app signing certificate
    public static void getFbSdkToken(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    "com.renmetix.newsapp",
                    PackageManager.GET_SIGNATURES);

            // Logs one hash per signing certificate; the empty catch discards any failure, such as
            // the package not being found.
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                DebugLog.d(TAG, "Fb Sdk Token : " + new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (Exception e) {

        }
    }

    public static String getSubId(Context context) {

        SharedPreferenceUtil subId_pref = SharedPreferenceUtil.newInstance(context, "keycloak");
        String sub_id = subId_pref.getKeycloakSubId();

        // An empty cached value triggers decoding. An empty decoded result is not cached, so the
        // next call decodes again.
        if (TextUtils.isEmpty(sub_id)) {
            sub_id = decodeSubId(context);

            if (!TextUtils.isEmpty(sub_id)) {
                subId_pref.setKeycloakSubId(sub_id);
                return sub_id;
            } else {
                return "";
            }
        } else {
            return sub_id;
        }
    }

    private static String decodeSubId(Context context) {
        try {
            // Takes the middle segment of the dot-separated token, decodes it as URL-safe Base64
            // and reads its sub field. A missing token, segment or field ends in an empty string.
            String[] split_string = TempData.getInstance().getKeycloakToken(context).getAccess_token().split("\\.");

            byte[] data = Base64.decode(split_string[1], Base64.URL_SAFE);
            String json = new String(data);
            JSONObject obj = new JSONObject(json);
            return obj.getString("sub");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getMemberId(Context context) {
        String memberId = TempData.getInstance().getMemberId(context);
        if (TextUtils.isEmpty(memberId)) {
            MemberInfoModel model = TempData.getInstance().getsMemberInfoModel(context);
            // If there is neither a stored id nor a model, control falls through to the
            // empty-string return.
            if (model != null) {
                int id = model.getId();
                // Saving the model's id lets later calls take the stored-id branch.
                TempData.getInstance().setMemberId(context, String.valueOf(id));
                return String.valueOf(id);
            }
        } else {
            return memberId;
        }
        return "";
    }

}
