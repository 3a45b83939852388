/*
 * Declares the backend endpoints as a Retrofit service. Each method becomes a form-encoded POST
 * whose parameters are sent as named form fields, and every request carries three fixed headers:
 * Client-Service, Auth-Key and X-API-KEY. The calls cover phone and device verification,
 * registration, task and campaign lists with postbacks, dashboard and profile data, withdrawals,
 * daily login rewards, spins, articles, FAQ, logout and avatar upload. Most methods return a raw
 * ResponseBody that the caller reads and parses itself. chk_imei, dailylogin_list,
 * getastrodetails, getarticle_list and faqdetails are mapped to model classes, so the Retrofit
 * instance creating this service needs a converter able to produce them.
 */
package com.selririo.Interface;

import com.selririo.Modal.Articlemodel;
import com.selririo.Modal.Astromodel;
import com.selririo.Modal.Dailylgmodel;
import com.selririo.Modal.Faqmodel;
import com.selririo.Modal.checkimi.RetrofitClientLogin;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface Api {
//    userverifyapi/insert_user_details
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Userverifyapi/insert_user_details")
    Call<ResponseBody> insert_user_details(@Field("mno") String mno, @Field("imei") String imei);


    //    userverifyapi/firebase_otp
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Userverifyapi/firebase_otp")
    Call<ResponseBody> firebase_otp(@Field("mno") String mno,@Field("isfbase") String isfbase,@Field("imei") String imei);

    //    Web_service/registration
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER",
    })
    @POST("Web_service/registration")
    Call<ResponseBody> registration(@Field("fname") String fname, @Field("lname") String lname, @Field("mobileno") String mobileno, @Field("email") String email, @Field("refcode") String refcode, @Field("country_phonecode") String country_phonecode,@Field("imei") String imei);

//    Web_service/list_of_tasks

    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Web_service/list_of_tasks")
    Call<ResponseBody> list_of_tasks(@Field("userid") String userid);
//    Web_service/task_android_postback

    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER",

    })
    @POST("Web_service/task_android_postback")
    Call<ResponseBody> task_android_postback(@Field("userid") String userid, @Field("taskid") String taskid, @Field("transactionid") String transactionid, @Field("Secreat_Key") String Secreat_Key, @HeaderMap Map<String, String> map);

    ///Web_service/chk_imei
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER",
    })
    @POST("Web_service/chk_imei")
    Call<RetrofitClientLogin> chk_imei(@Field("verson_code") String verson_code, @Field("token") String token, @Field("imei") String imei);

//        Web_service/list_of_campaign_tasks

    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Web_service/list_of_campaign_tasks")
    Call<ResponseBody> list_of_campaign_tasks(@Field("userid") String userid);
//    Web_service/retaintion

    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Web_service/retaintion")
    Call<ResponseBody> retaintion(@Field("userid") String userid, @HeaderMap Map<String, String> map);
//    Web_service/uninstall

    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Web_service/uninstall")
    Call<ResponseBody> uninstall(@Field("userid") String userid, @Field("package") String pkg, @HeaderMap Map<String, String> map);

    //Api_dashboard/update_profile
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER",
    })
    @POST("Api_dashboard/update_profile")
    Call<ResponseBody> update_profile(@Field("userid") String userid, @Field("fname") String fname, @Field("mname") String mname, @Field("lname") String lname, @Field("dbo") String dbo,
                                      @Field("country") String country, @Field("pincode") String pincode, @Field("address") String address);
    //Api_dashboard/app_dashboard

    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/app_dashboard")
    Call<ResponseBody> app_dashboard(@Field("userid") String userid);

    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/contactus_data")
    Call<ResponseBody> contactus_data(@Field("userid") String userid, @Field("contact_msg") String contact_msg, @Field("addtionls_desc") String addtionls_desc);


    //    Api_dashboard/withdraw
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/withdraw")
    Call<ResponseBody> withdraw(@Field("userid") String userid, @Field("points") String points, @Field("option_bit") String option_bit, @Field("paydetails") String paydetails);
    //    Api_dashboard/withdraw_list
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/withdraw_list")
    Call<ResponseBody> withdraw_list(@Field("userid") String userid);

    //    Api_dashboard/transreport_list
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/transreport_list")
    Call<ResponseBody> transreport_list(@Field("userid") String userid);
    //    Api_dashboard/cmsdata
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/cmsdata")
    Call<ResponseBody> cmsdata(@Field("userid") String userid, @Field("cmsid") String cmsid);
    //    Api_dashboard/dailylogin_check
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/dailylogin_check")
    Call<ResponseBody> dailylogin_check(@Field("userid") String userid, @HeaderMap Map<String, String> map);

    //    Api_dashboard/dailylogin_list
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/dailylogin_list")
    Call<Dailylgmodel> dailylogin_list(@Field("userid") String userid, @HeaderMap Map<String, String> map);
    //    Api_dashboard/claim_contest

    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/claim_contest")
    Call<ResponseBody> claim_contest(@Field("userid") String userid, @Field("campaign_id") String campaign_id);

//    Api_normal_slider/get_the_spinner

    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_normal_slider/get_the_spinner")
    Call<ResponseBody> get_the_spinner(@Field("userid") String userid, @HeaderMap Map<String, String> map);

    //    Api_normal_slider/eligible_for_spin
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_normal_slider/eligible_for_spin")
    Call<ResponseBody> spin_balance(@Field("userid") String userid, @HeaderMap Map<String, String> map);

    //    Api_normal_slider/spin_and_get_value
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_normal_slider/spin_and_get_value")
    Call<ResponseBody> get_slide_no(@Field("userid") String userid, @HeaderMap Map<String, String> map);

    //    Web_service/astrodetails
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Web_service/astrodetails")
    Call<Astromodel> getastrodetails(@Field("userid") String userid, @HeaderMap Map<String, String> map);

    //    Api_article/article_list
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_article/article_list")
    Call<Articlemodel> getarticle_list(@Field("userid") String userid, @HeaderMap Map<String, String> map);

    //    Api_article/redeem_articlepoints
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_article/redeem_articlepoints")
    Call<ResponseBody> redeem_articlepoints(@Field("userid") String userid, @Field("article_id") String article_id, @HeaderMap Map<String, String> map);

    //    Api_normal_slider/redeem_spin
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_normal_slider/redeem_spin")
    Call<ResponseBody> redeem_spin(@Field("userid") String userid, @Field("points") String points, @HeaderMap Map<String, String> map);
    ///faq
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/faqdetails")
    Call<Faqmodel> faqdetails(@Field("userid") String userid,@HeaderMap Map<String, String> map);
    /**
     * Logout sends only the user id and the fixed headers. The following upload_avatar call
     * carries the image inside the form rather than as a multipart part. Three keys with bracketed
     * names hold the file name, its type and the base64 text, and the form encoding
     * percent-encodes the brackets as %5B and %5D. Base64 grows data by a third, so a 300 KB image
     * becomes about 400 KB of field value, held in memory as one String before the request is
     * built.
     */
    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/logout")
    Call<ResponseBody> logout(@Field("userid") String userid);
//    Api_dashboard/upload_avatar

    @FormUrlEncoded
    @Headers({"Client-Service: CLIENT_SERVICE_PLACEHOLDER",
            "Auth-Key: AUTH_KEY_PLACEHOLDER",
            "X-API-KEY:API_KEY_PLACEHOLDER"
    })
    @POST("Api_dashboard/upload_avatar")
    Call<ResponseBody> upload_avatar(@Field("userid") String userid, @Field("profile_base64[name]") String name, @Field("profile_base64[type]") String type, @Field("profile_base64[base64_string]") String base64_string);

}
