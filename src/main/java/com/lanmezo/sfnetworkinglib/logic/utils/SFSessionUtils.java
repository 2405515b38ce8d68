/*
 * Keeps the current session details in one private SharedPreferences file named by KEY: the token,
 * app key, user id, an in-app-message flag, a string stored under ONESIGNAL_ID, and serialized
 * SFUser and SFSession objects. Each setter opens the file, writes one entry and commits it. Each
 * getter reads its entry back, or a fixed default when nothing was stored. User and session
 * objects go through encode and then SFObjectSerializer.serialize when saved, and through
 * deserialize and then decode when read, so each pair must stay symmetric.
 */
package com.lanmezo.sfnetworkinglib.logic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;

import java.io.IOException;

public class SFSessionUtils {

    /**
     * Name of the preferences file used by every method here; the other constants are keys inside
     * it, so renaming one leaves values stored under the old name unreachable.
     */
    public static final String KEY = "sb-session";
    public static final String TOKEN = "token-session";
    public static final String APP_KEY = "app-key";
    public static final String USER_ID = "user-id";
    public static final String IN_APP_MESSAGE = "in-app-message";
    public static final String USER = "user";
    public static final String SESSION = "session";
    public static final String ONESIGNAL_ID = "onesignal-id";

    //region Session
    public static void setTokenSession(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(TOKEN, value);
        // commit writes the change synchronously on the calling thread before returning; the same
        // pattern ends every setter here.
        editor.commit();
    }

    public static String getTokenSession(Context context) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // Yields "" when nothing was saved under TOKEN; the app key and ONESIGNAL_ID getters
        // follow the same rule.
        return pref.getString(TOKEN, "");
    }

    public static void setUserId(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(USER_ID, value);
        editor.commit();
    }

    public static int getUserId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // Falls back to 0 when no user id has been stored.
        return pref.getInt(USER_ID, 0);
    }

    public static void setAppKey(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(APP_KEY, value);
        editor.commit();
    }

    public static String getAppKey(Context context) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        return pref.getString(APP_KEY, "");
    }

    public static void setInAppMessage(Context context, boolean isAvailable) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IN_APP_MESSAGE, isAvailable);
        editor.commit(); // commit changes
    }

    public static boolean getInAppMessage(Context context) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // Defaults to false, so the flag reads as off until setInAppMessage(context, true) has
        // run.
        return pref.getBoolean(IN_APP_MESSAGE, false);
    }

    public static void setUser(Context context, SFUser value) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // encode runs on the caller's object before serialization; if it throws, the exception is
        // only printed and the object is still serialized and stored.
        try {
            value.encode(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If serialization throws, no USER entry is put, so commit runs with nothing pending and
        // any previously stored user stays.
        try {
            editor.putString(USER, SFObjectSerializer.serialize(value));
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.commit(); // commit changes
    }

    public static SFUser getUser(Context context) {

        final SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SFUser value;
        try {
            // With no USER entry, the default is a freshly serialized empty SFUser, so the first
            // read yields a new SFUser rather than failing.
            value = (SFUser) SFObjectSerializer.deserialize(
                    pref.getString(USER, SFObjectSerializer.serialize(new SFUser()))
            );
            try {
                // A decode failure is only logged, and the object is still returned as
                // deserialized.
                value.decode(context);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("Exception decode", "e = " + e.getMessage());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("Exception null", "e = " + e.getMessage());
            // An IOException from serialize or deserialize yields a new SFUser instead of
            // propagating.
            value = new SFUser();
        }
        return value;
    }

    public static void setSession(Context context, SFSession value) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        try {
            value.encode(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            editor.putString(SESSION, SFObjectSerializer.serialize(value));
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.commit(); // commit changes
    }

    public static SFSession getSession(Context context) {

        final SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SFSession value;

        try {
            // Mirrors getUser: a missing SESSION entry deserializes to a new SFSession, decode
            // errors are only logged, and an IOException falls back to new SFSession().
            value = (SFSession) SFObjectSerializer.deserialize(
                    pref.getString(SESSION, SFObjectSerializer.serialize(new SFSession()))
            );

            try {
                value.decode(context);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("Exception decode", "e = " + e.getMessage());
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.i("Exception null", "e = " + e.getMessage());
            value = new SFSession();
        }
        return value;
    }

    public static void setSignalId(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ONESIGNAL_ID, value);
        editor.commit();
    }

    public static String getSignalId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        return pref.getString(ONESIGNAL_ID, "");
    }

}
