/*
 * Persists a flat set of user, session and task values in one private SharedPreferences file and
 * reads them back, with one save/get pair per value. Every method reopens the file by PREFS_NAME,
 * so all instances, and any other code using that name, share the same key-value store; the class
 * itself holds no state. Writes go through apply(), which updates the in-memory copy at once and
 * writes to disk in the background, so a get right after a save in the same process sees the new
 * value. A pair works only while its save and get use the same key string and the same value type.
 */
package com.selririo.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Instances carry no fields, so any new MyPrefStuff() reads and writes the same data; a caller can
 * create one wherever a Context is at hand.
 */
public class MyPrefStuff {
    /**
     * File name passed to every getSharedPreferences call; changing it points all methods at a
     * different, empty file, so values saved earlier would read back as their defaults.
     */
    public static final String PREFS_NAME = "baazinet";

    /**
     * Stored as a boolean under key_is_registered_user; reading that key with getString or getInt
     * would throw ClassCastException, so the key must stay boolean-typed.
     */
    public void saveIsRegisteredUser(Context context, boolean isregistered) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putBoolean("key_is_registered_user", isregistered);
        // apply() returns nothing, so a disk write error never reaches the caller, unlike
        // commit(), which returns a boolean.
        editor.apply();
    }

    /**
     * Returns false both when the flag was saved as false and when it was never saved, so a fresh
     * install reads as unregistered.
     */
    public boolean getIsRegisteredUser(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getBoolean("key_is_registered_user", false);
    }
    /**
     * Independent of the registered flag: nothing here keeps the two in step, so a user can be
     * marked logged in while key_is_registered_user stays false.
     */
    public void saveIsLoggedInUser(Context context, boolean isLoggedIn) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putBoolean("key_is_logged_in_user", isLoggedIn);
        editor.apply();
    }

    /**
     * Same default rule as the registered flag: a missing key reads as logged out.
     */
    public boolean getIsLoggedInUser(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getBoolean("key_is_logged_in_user", false);
    }

    /**
     * Passing null removes key_user_id, because SharedPreferences treats putString with null as
     * remove; getUserId then falls back to the empty string.
     */
    public void saveUserId(Context context, String userId) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_id", userId);
        editor.apply();
    }

    /**
     * An empty result means either nothing was saved or an empty id was saved; callers test
     * isEmpty() rather than null.
     */
    public String getUserId(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_id", "");
    }

    public void saveIMEI(Context context, String IMEI) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_imei_number", IMEI);
        editor.apply();
    }

    /**
     * The default here is the four-letter text "null", not an empty string or a null reference, so
     * a missing value passes an isEmpty() check; detect it by comparing against "null".
     */
    public String getIMEI(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_imei_number", "null");
    }

    public void saveUserEmail(Context context, String userEmail) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_email", userEmail);
        editor.apply();
    }

    /**
     * Unlike getIMEI, a missing email reads as the empty string.
     */
    public String getUserEmail(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_email", "");
    }

    public void saveUserMobile(Context context, String userMobile) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_mobile_no", userMobile);
        editor.apply();
    }

    public String getUserMobile(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_mobile_no", "");
    }

    /**
     * The only int-valued entry in the file; getUserType must keep using getInt on key_user_type.
     */
    public void saveUserType(Context context, int userType) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putInt("key_user_type", userType);
        editor.apply();
    }

    /**
     * Returns 0 when nothing was saved, so a stored type of 0 cannot be told apart from no type at
     * all.
     */
    public int getUserType(Context context) {

        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getInt("key_user_type", 0);
    }

    /**
     * The parameter named key_user_country_name is the value to store; the key is the fixed
     * literal with the same spelling.
     */
    public void saveUserCountry(Context context, String key_user_country_name) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_country_name", key_user_country_name);
        editor.apply();
    }

    public String getUserCountry(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_country_name", "");
    }

    /**
     * The key ends in _name although it holds the pincode; getUserPincode reads the same literal,
     * so both must change together.
     */
    public void saveUserPincode(Context context, String key_user_pincode) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_pincode_name", key_user_pincode);
        editor.apply();
    }

    public String getUserPincode(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_pincode_name", "");
    }

    /**
     * The getter comes before its setter in the file; both use key_user_address_name.
     */
    public String getUserAddress(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_address_name", "");

    }

    public void saveUserAddress(Context context, String key_user_address) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_address_name", key_user_address);
        editor.apply();
    }

    public void saveUserFirstName(Context context, String key_user_first_name) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_first_name", key_user_first_name);
        editor.apply();
    }

    public String getUserFirstName(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_first_name", "");
    }
    /**
     * The method names spell Middel while the key is key_user_middle_name; the key, not the method
     * name, is what links save and get.
     */
    public void saveUserMiddelName(Context context, String key_user_middle_name) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_middle_name", key_user_middle_name);
        editor.apply();
    }

    public String getUserMiddelName(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_middle_name", "");
    }

    public void saveUserLastName(Context context, String key_user_last_name) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_last_name", key_user_last_name);
        editor.apply();
    }

    public String getUserLastName(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_last_name", "");
    }

    /**
     * Kept as free text with no format check, so the getter returns exactly the string the caller
     * passed in.
     */
    public void saveUserDOB(Context context, String key_user_dob) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_dob", key_user_dob);
        editor.apply();
    }

    public String getUserDOB(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_dob", "");
    }

    /**
     * The key is key_user_aadhar_no, spelled differently from the method name; getUserAadharaNo
     * reads the same key.
     */
    public void saveUserAadharaNo(Context context, String key_user_aadhara) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_aadhar_no", key_user_aadhara);
        editor.apply();

    }

    public String getUserAadharaNo(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_aadhar_no", "");
    }

    public void saveUserReferenceCode(Context context, String key_reference_code) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_user_reference_code", key_reference_code);
        editor.apply();

    }

    /**
     * Returns the empty string when no reference code has been stored.
     */
    public String getUserReferenceCode(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_user_reference_code", "");
    }

    /**
     * Writes key_package_name_task, a separate entry from key_package_name written by
     * savepackageName, so the two package values never overwrite each other.
     */
    public void savepackageNameTask(Context context, String key_packageName) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_package_name_task", key_packageName);
        editor.apply();
    }
 public void savepackageName(Context context, String key_packageName_current_app) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_package_name", key_packageName_current_app);
        editor.apply();

    }
    /**
     * Reads key_package_name, the value from savepackageName, not the task entry;
     * getpackageNameTask below reads the other key.
     */
    public String getpackageName(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_package_name", "");
    }

    public String getpackageNameTask(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_package_name_task", "");
    }
    /**
     * Stored under key_tokan; gettokan must use the same spelling.
     */
    public void savetokan(Context context, String key_tokan){
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_tokan", key_tokan);
        editor.apply();

    }
    public String gettokan(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_tokan", "");
    }
    /**
     * The duration is kept as a String, so callers that parse it to a number must handle the empty
     * default.
     */
    public void saveAppTimeDurationTask(Context context, String time_duration_task) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_time_duration_task", time_duration_task);
        editor.apply();
    }
    public String getAppTimeDurationTask(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_time_duration_task", "");
    }
    /**
     * Holds one app id at a time; each save replaces the previous value.
     */
    public void saveAppIdTask(Context context, String app_Id_task) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_app_id_task", app_Id_task);
        editor.apply();
    }
    public String getAppIdTask(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_app_id_task", "");
    }
    /**
     * Stored in the same file and the same plain-string form as every other value here.
     */
    public void saveSecretkey(Context context,String secret) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_secret", secret);
        editor.apply();
    }

    public String getSecretkey(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_secret", "");
    }


    /**
     * Overwrites any earlier transaction id; only the latest one is kept.
     */
    public void saveTransactionIdTask(Context context, String transaction_id_task) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_transaction_id_task", transaction_id_task);
        editor.apply();
    }

    public String getTransactionIdTask(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_transaction_id_task", "");
    }

    /**
     * Stored under key_google_aid; the empty string is returned when it was never saved.
     */
    public void saveGoogleAID(Context context, String key_google_aid) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_google_aid", key_google_aid);
        editor.apply();
    }

    public String getGoogleAID(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_google_aid", "");
    }

    /**
     * The level number is stored as a String, not an int, so getlevel_no returns text and "" when
     * unset.
     */
    public void savelevel_no(Context context, String key_level_no) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_level_no", key_level_no);
        editor.apply();
    }
    public String getlevel_no(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_level_no", "");
    }
    /**
     * Level type and level user below follow the same string-with-empty-default pattern under
     * their own keys.
     */
    public void savelevel_type(Context context, String key_level_type) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_level_type", key_level_type);
        editor.apply();
    }
    public String getlevel_type(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_level_type", "");
    }

    public void savelevel_user(Context context, String key_level_user) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_level_user", key_level_user);
        editor.apply();
    }
    public String getlevel_user(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_level_user", "");
    }
    /**
     * Parent id as text under key_parent_id; reads as "" until saved.
     */
    public void saveparentid(Context context, String key_parent_id) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("key_parent_id", key_parent_id);
        editor.apply();
    }
    public String getparentid(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("key_parent_id", "");
    }


    /**
     * The key device_id has no key_ prefix, unlike most entries; the getter must use the same bare
     * literal.
     */
    public void saveDeviceId(Context context, String deviceId) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("device_id", deviceId);
        editor.apply();
    }

    /**
     * Like getIMEI, a missing device id reads as the text "null".
     */
    public String getDeviceId(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("device_id", "null");
    }
    public void saveUser_img(Context context, String user_img) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("user_img", user_img);
        editor.apply();
    }

    /**
     * A missing image value also reads as the text "null", not as an empty string.
     */
    public String getUser_img(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("user_img", "null");
    }

    /**
     * ishoroscope is kept as a String, not a boolean, so callers compare text values rather than
     * reading true or false.
     */
    public void saveishoroscope(Context context, String ishoroscope) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("ishoroscope", ishoroscope);
        editor.apply();
    }

    public String getishoroscope(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("ishoroscope", "");
    }

    /**
     * Same text-flag pattern as ishoroscope, with "" when unset.
     */
    public void saveiswlpayment(Context context, String iswlpayment) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("iswlpayment", iswlpayment);
        editor.apply();

    }

    public String getiswlpayment(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("iswlpayment", "");
    }
    public void savepopdashnoti(Context context, String popdashnoti) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefObj.edit();
        editor.putString("popdashnoti", popdashnoti);
        editor.apply();

    }

    /**
     * Returns "" until savepopdashnoti has stored a value.
     */
    public String getpopdashnoti(Context context) {
        SharedPreferences sPrefObj = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefObj.getString("popdashnoti", "");
    }
}
