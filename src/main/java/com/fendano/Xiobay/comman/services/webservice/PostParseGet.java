package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.utils.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Keeps the logged-in user's data and the language strings on the device (private preferences, as
 * JSON) and reads them back as Gson objects. isNetError / isOtherError are the screens' shared error
 * flags: a screen clears and sets them around its own calls.
 */
public class PostParseGet {

    public static final String PREF_FILE = "PostParseGet";
    public static final String KEY_USER_DATA = "user_data";
    public static final String KEY_LANGUAGE_DATA = "language_data";

    /**
     * Nothing here resets these flags; they keep their value until a screen changes them.
     */
    public boolean isNetError = false;
    public boolean isOtherError = false;

    private final Context mContext;
    private final Gson mGson = new Gson();

    public PostParseGet(Context context) {
        mContext = context;
    }

    /** Saves the login reply ({"data":{"status":..,"user":{..}}}). */
    public void setUserDataObj(Context context, Object userData) {
        save(context, KEY_USER_DATA, userData);
    }

    /** Same as setUserDataObj, for a reply kept as a ServerResponseVO's data (a JSONObject). */
    public void setUserDataObjs(Context context, Object userData) {
        // This does the same as setUserDataObj; both store through save().
        save(context, KEY_USER_DATA, userData);
    }

    /** The saved login data, or null when nobody is logged in (or what is saved cannot be read). */
    public GetLoginData getUserDataObj(Context context) {
        String json = prefs(context).getString(KEY_USER_DATA, null);
        // An empty saved string counts as nobody logged in, the same as a missing key.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return mGson.fromJson(json, GetLoginData.class);
        } catch (RuntimeException e) {
            Utility.debugger("saved user data unreadable: " + e);
            return null;
        }
    }

    /**
     * Saves the language strings: the object of GetLanguage fields, or a reply holding it under
     * "data" (also nested).
     */
    public void setLangDataObj(Context context, Object languageData) {
        save(context, KEY_LANGUAGE_DATA, languageData);
    }

    /** The saved language strings; an empty GetLanguage (every text null) when none are saved. */
    public GetLanguageData.GetLanguage getLangDataObj(Context context) {
        String json = prefs(context).getString(KEY_LANGUAGE_DATA, null);
        if (json != null && !json.isEmpty()) {
            try {
                JsonElement element = JsonParser.parseString(json);
                // This unwraps every level of "data" that is an object. For example,
                // {"data":{"data":{..}}} gives the inner object. A "data" that is not an object
                // stays as a field.
                while (element.isJsonObject() && element.getAsJsonObject().has("data")
                        && element.getAsJsonObject().get("data").isJsonObject()) {
                    element = element.getAsJsonObject().get("data");
                }
                return mGson.fromJson(element, GetLanguageData.GetLanguage.class);
            } catch (RuntimeException e) {
                Utility.debugger("saved language data unreadable: " + e);
            }
        }
        // Missing or unreadable data both fall back to an empty GetLanguage, never null.
        return new GetLanguageData.GetLanguage();
    }

    private void save(Context context, String key, Object data) {
        String json;
        // A null value removes the key, so getUserDataObj returns null afterwards.
        if (data == null) {
            json = null;
        } else if (data instanceof String || data instanceof org.json.JSONObject
                || data instanceof JsonObject) {
            // Text and JSON objects are stored as their own JSON text. Gson would quote a String
            // and write an org.json object's fields instead.
            json = data.toString();
        } else {
            json = mGson.toJson(data);
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        if (json == null) {
            editor.remove(key);
        } else {
            editor.putString(key, json);
        }
        // commit() writes before returning, so a read right after sees the new value.
        editor.commit();
    }

    private SharedPreferences prefs(Context context) {
        // A null context falls back to the one given to the constructor.
        Context c = context != null ? context : mContext;
        return c.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
}
