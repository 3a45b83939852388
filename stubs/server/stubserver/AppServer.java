package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's own server (its real one can't be had here), answering the calls of
 * Api.java as ../shared/stubs-api.md lists them. State is kept in memory, seeded from seed.json:
 * users and tokens, a points ledger behind balance and report, tasks done by postback, the
 * contest claim, daily log-in, spins, article points, withdrawals, profile and avatar, contact
 * messages.
 */
public class AppServer extends StubSupport {
    static final int[] SPIN_VALUES = {0, 10, 50, 100, 150, 250, 500, 1};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final JsonObject seed;
    /** Draws the spin results; tests may hand in their own. */
    public Random random = new Random();
    public final Map<String, User> users = new HashMap<>();
    public final List<String[]> contactMessages = new ArrayList<>();
    private int nextUserId = 1;
    private int nextEntryId = 1;

    static class Entry {
        String id, txid, date, payType, provider;
        int points, crdr, status;
    }

    public static class User {
        public String id, mobile, fname = "", mname = "", lname = "", email = "", dob = "", country = "", pincode = "", address = "";
        public String usercode, token, phoneCode, avatarUrl = "";
        public byte[] avatar;
        final Set<String> imeis = new HashSet<>();
        final List<Entry> ledger = new ArrayList<>();
        final Map<Integer, String> tasksDone = new HashMap<>();
        final Set<String> articles = new HashSet<>();
        final Set<String> claimed = new HashSet<>();
        final Set<String> loginDays = new HashSet<>();
        public final Set<String> retention = new HashSet<>();
        public final List<String> uninstalls = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
        String spinDay = "";
        int freeSpinsUsed, boughtSpins;
    }

    public AppServer(int port, JsonObject seed) throws IOException {
        super(port);
        this.seed = seed;
    }

    @Override
    void handle(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", placeholderPng(path));
            return;
        }
        if (path.startsWith("avatar/")) {
            User user = users.get(path.substring(7));
            if (user == null || user.avatar == null) {
                send(ex, 404, map("status", "false"));
            } else {
                send(ex, 200, "image/jpeg", user.avatar);
            }
            return;
        }
        if (path.startsWith("page/") || path.startsWith("offer")) {
            sendPage(ex, path);
            return;
        }
        if (ex.getRequestHeaders().getFirst("Client-Service") == null || ex.getRequestHeaders().getFirst("Auth-Key") == null
                || ex.getRequestHeaders().getFirst("X-API-KEY") == null) {
            send(ex, 401, map("status", "false", "msg", "Missing API headers"));
            return;
        }
        Map<String, String> f = form(ex);
        String headerUser = ex.getRequestHeaders().getFirst("userid");
        String headerToken = ex.getRequestHeaders().getFirst("auth-token");
        if (headerUser != null || headerToken != null) {
            User user = users.get(headerUser);
            if (user == null || user.token == null || !user.token.equals(headerToken)) {
                send(ex, 401, map("status", "false", "msg", "Invalid auth token"));
                return;
            }
        }
        Object answer;
        synchronized (this) {
            answer = answer(path, f, users.get(f.get("userid")));
        }
        if (answer == null) {
            send(ex, 404, map("status", "false", "msg", "Unknown call " + path));
        } else {
            send(ex, 200, answer);
        }
    }

    private Object answer(String path, Map<String, String> f, User user) {
        switch (path) {
            case "Userverifyapi/insert_user_details":
                return map("status", "" + isMobile(f.get("mno")));
            case "Userverifyapi/firebase_otp":
                return firebaseOtp(f);
            case "Web_service/registration":
                return registration(f);
            case "Web_service/chk_imei":
                return chkImei(f);
            case "Api_dashboard/cmsdata": {
                JsonObject page = seed.getAsJsonObject("cms").getAsJsonObject(String.valueOf(f.get("cmsid")));
                return page == null ? map("is_getdata", "false") : map("is_getdata", "true", "data", page);
            }
        }
        if (user == null) {
            return map("status", "false", "msg", "Unknown user");
        }
        switch (path) {
            case "Web_service/list_of_tasks":
                return map("status", "true", "logo_base_path", base + "img/", "data", tasks(user, null));
            case "Web_service/list_of_campaign_tasks": {
                JsonObject campaign = seed.getAsJsonObject("campaign");
                List<Map<String, Object>> list = tasks(user, campaign.getAsJsonArray("task_ids"));
                return map("status", "true", "logo_base_path", base + "img/", "TotalRecords", list.size(),
                        "data", map("campaign_id", campaign.get("campaign_id").getAsString(), "task", list));
            }
            case "Web_service/task_android_postback":
                return postback(user, f);
            case "Web_service/retaintion":
                user.retention.add(LocalDate.now().toString());
                return map("status", "true");
            case "Web_service/uninstall":
                user.uninstalls.add(f.get("package"));
                return map("status", "true");
            case "Web_service/astrodetails": {
                List<Map<String, Object>> signs = new ArrayList<>();
                int i = 1;
                for (JsonElement sign : seed.getAsJsonArray("signs")) {
                    signs.add(map("autoid", "" + i++, "img_url", base + "img/" + sign.getAsString() + ".png", "name", sign.getAsString()));
                }
                return map("astrodata", signs);
            }
            case "Api_dashboard/app_dashboard":
                return map("status", "true", "data", dashboard(user));
            case "Api_dashboard/update_profile":
                user.fname = f.get("fname");
                user.mname = f.get("mname");
                user.lname = f.get("lname");
                user.dob = f.get("dbo");
                user.country = f.get("country");
                user.pincode = f.get("pincode");
                user.address = f.get("address");
                return map("status", "true", "is_get_profile", "true", "data", map("first_name", user.fname, "middle_name", user.mname,
                        "last_name", user.lname, "dob", user.dob, "country_text", user.country, "pincodeno", user.pincode,
                        "address", user.address, "profileimg_url", user.avatarUrl));
            case "Api_dashboard/upload_avatar":
                try {
                    user.avatar = Base64.getMimeDecoder().decode(f.get("profile_base64[base64_string]"));
                } catch (RuntimeException e) {
                    return map("status", "false", "is_get_profile", "false", "msg", "The image could not be read");
                }
                user.avatarUrl = base + "avatar/" + user.id;
                return map("status", "true", "is_get_profile", "true", "data", map("profileimg_url", user.avatarUrl));
            case "Api_dashboard/contactus_data": {
                boolean complete = !isBlank(f.get("contact_msg")) && !isBlank(f.get("addtionls_desc"));
                if (complete) {
                    contactMessages.add(new String[]{user.id, f.get("contact_msg"), f.get("addtionls_desc")});
                }
                return map("status", "true", "is_senddata", "" + complete);
            }
            case "Api_dashboard/withdraw":
                return withdraw(user, f);
            case "Api_dashboard/withdraw_list": {
                int total = 0, month = 0;
                String thisMonth = LocalDate.now().toString().substring(0, 7);
                for (Map<String, Object> w : user.withdrawals) {
                    int points = Integer.parseInt((String) w.get("points"));
                    total += points;
                    month += ((String) w.get("create_date")).startsWith(thisMonth) ? points : 0;
                }
                return map("blsdata", map("total_withdraw", "" + total, "month_withdraw", "" + month), "data", user.withdrawals);
            }
            case "Api_dashboard/transreport_list": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int i = user.ledger.size() - 1; i >= 0; i--) {
                    Entry e = user.ledger.get(i);
                    rows.add(map("tnc_id", e.id, "tnc_trasactionid", e.txid, "tnc_points", "" + e.points, "tnc_cr_or_dr", "" + e.crdr,
                            "tnc_status_id", "" + e.status, "tnc_udate", e.date, "pay_type", e.payType, "tnc_provider", e.provider));
                }
                return map("status", "true", "data", rows);
            }
            case "Api_dashboard/dailylogin_check":
                return dailyCheck(user);
            case "Api_dashboard/dailylogin_list": {
                List<Map<String, Object>> days = new ArrayList<>();
                JsonArray points = seed.getAsJsonArray("dailylogin");
                int done = (user.loginDays.size() - 1) % points.size() + 1;
                for (int day = 1; day <= points.size(); day++) {
                    days.add(map("dailylo_id", "" + day, "dailylo_day", "" + day, "dailylo_point", points.get(day - 1).getAsString(),
                            "isdone", !user.loginDays.isEmpty() && day <= done));
                }
                return map("dailylgdata", days);
            }
            case "Api_dashboard/claim_contest":
                return claim(user, f.get("campaign_id"));
            case "Api_dashboard/faqdetails":
                return map("faqdata", seed.getAsJsonArray("faq"));
            case "Api_dashboard/logout":
                user.token = null;
                return map("status", "true");
            case "Api_normal_slider/eligible_for_spin": {
                int left = spinsLeft(user);
                return map("status", "true", "eligible_for_spin", "" + (left > 0), "msg", left > 0 ? "You can spin" : "No spins left today",
                        "data", map("spin_remaining", "" + left, "balance", "" + balance(user)));
            }
            case "Api_normal_slider/spin_and_get_value":
                return spin(user);
            case "Api_normal_slider/get_the_spinner": {
                int price = seed.get("spin_price").getAsInt();
                if (balance(user) < price) {
                    return map("status", "true", "eligible_for_spin", "false", "msg", "You need " + price + " points to buy a spin",
                            "data", map("spin_remaining", "" + spinsLeft(user), "balance", "" + balance(user)));
                }
                credit(user, -price, "Spin", "Spin purchase");
                user.boughtSpins++;
                return map("status", "true", "eligible_for_spin", "true", "msg", "You bought one spin",
                        "data", map("spin_remaining", "" + spinsLeft(user), "balance", "" + balance(user)));
            }
            case "Api_article/article_list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement el : seed.getAsJsonArray("articles")) {
                    JsonObject a = el.getAsJsonObject();
                    list.add(map("article_name", a.get("article_name").getAsString(), "article_img", base + a.get("article_img").getAsString(),
                            "article_link", base + a.get("article_link").getAsString(), "article_short_desc", a.get("article_short_desc").getAsString(),
                            "article_id", a.get("article_id").getAsString(), "article_points", a.get("article_points").getAsString()));
                }
                return map("articledata", list);
            }
            case "Api_article/redeem_articlepoints": {
                for (JsonElement el : seed.getAsJsonArray("articles")) {
                    JsonObject a = el.getAsJsonObject();
                    if (a.get("article_id").getAsString().equals(f.get("article_id"))) {
                        if (!user.articles.add(a.get("article_id").getAsString())) {
                            return map("status", "true", "redeem_article", "false", "msg", "You already earned the points of this article");
                        }
                        credit(user, a.get("article_points").getAsInt(), "Article", a.get("article_name").getAsString());
                        return map("status", "true", "redeem_article", "true", "msg", "You earned " + a.get("article_points").getAsString() + " points");
                    }
                }
                return map("status", "false", "redeem_article", "false", "msg", "Unknown article");
            }
            default:
                return null;
        }
    }

    private Object firebaseOtp(Map<String, String> f) {
        if (!"1".equals(f.get("isfbase"))) {
            return map("status", "false", "is_varify_otp", "false", "is_mobile_exist", "false", "message", "The code was not verified");
        }
        User user = byMobile(f.get("mno"));
        if (user == null) {
            return map("status", "true", "is_varify_otp", "true", "is_mobile_exist", "false", "message", "Please complete your registration");
        }
        signIn(user, f.get("imei"));
        return map("status", "true", "is_varify_otp", "true", "is_mobile_exist", "true", "message", "Signed in",
                "data", map("userid", user.id, "Mobile_No", user.mobile, "first_name", user.fname, "last_name", user.lname,
                        "usercode", user.usercode, "auth_token", user.token, "email", user.email));
    }

    private Object registration(Map<String, String> f) {
        String mobile = f.get("mobileno"), email = f.get("email");
        if (isBlank(f.get("fname")) || isBlank(f.get("lname")) || isBlank(email) || !isMobile(mobile)) {
            return map("status", "false", "is_registration_finish", "false", "message", "Please fill in every field");
        }
        if (byMobile(mobile) != null) {
            return map("status", "false", "is_registration_finish", "false", "message", "This mobile number is already registered");
        }
        for (User other : users.values()) {
            if (other.email.equalsIgnoreCase(email)) {
                return map("status", "false", "is_registration_finish", "false", "message", "This email is already registered");
            }
        }
        User user = new User();
        user.id = "" + nextUserId++;
        user.mobile = mobile;
        user.fname = f.get("fname");
        user.lname = f.get("lname");
        user.email = email;
        user.phoneCode = f.get("country_phonecode");
        user.usercode = String.format("SR%04d", Integer.parseInt(user.id));
        users.put(user.id, user);
        for (User owner : users.values()) {
            if (owner != user && owner.usercode.equalsIgnoreCase(String.valueOf(f.get("refcode")).trim())) {
                credit(owner, seed.get("refer_bonus").getAsInt(), "Refer", user.usercode);
            }
        }
        signIn(user, f.get("imei"));
        return map("status", "true", "is_registration_finish", "true", "message", "Registration successful",
                "data", map("userid", user.id, "Mobile_No", user.mobile, "first_name", user.fname, "dob", user.dob,
                        "usercode", user.usercode, "auth_token", user.token));
    }

    private Object chkImei(Map<String, String> f) {
        User user = null;
        for (User u : users.values()) {
            if (u.token != null && u.token.equals(f.get("token"))) {
                user = u;
            }
        }
        boolean verified = user != null && user.imeis.contains(f.get("imei"));
        return map("status", "true", "message", verified ? "Welcome back" : "Please sign in",
                "is_imei_available", "" + verified, "is_otp_verified", "" + verified, "is_verson_code", "true",
                "is_logout", "" + (user == null), "data", map());
    }

    private List<Map<String, Object>> tasks(User user, JsonArray onlyIds) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement el : seed.getAsJsonArray("tasks")) {
            JsonObject t = el.getAsJsonObject();
            int id = t.get("id").getAsInt();
            if (onlyIds != null && !onlyIds.contains(t.get("id"))) {
                continue;
            }
            Map<String, Object> task = new HashMap<>();
            for (String key : t.keySet()) {
                task.put(key, t.get(key));
            }
            task.put("affiliate_link", base + t.get("affiliate_link").getAsString());
            task.put("task_action", t.get("task_action").toString());
            task.put("is_done_before", user.tasksDone.getOrDefault(id, ""));
            list.add(task);
        }
        return list;
    }

    private Object postback(User user, Map<String, String> f) {
        for (JsonElement el : seed.getAsJsonArray("tasks")) {
            JsonObject t = el.getAsJsonObject();
            if (!t.get("id").getAsString().equals(f.get("taskid"))) {
                continue;
            }
            if (!t.get("secreatekey").getAsString().equals(f.get("Secreat_Key"))) {
                return map("status", "false", "msg", "The task's key does not match");
            }
            if (user.tasksDone.containsKey(t.get("id").getAsInt())) {
                return map("status", "false", "msg", "This task is already done");
            }
            user.tasksDone.put(t.get("id").getAsInt(), now());
            Entry e = credit(user, t.get("total_points").getAsInt(), "Task", t.get("task_name").getAsString());
            e.txid = f.get("transactionid");
            return map("status", "true", "msg", "Task done: " + t.get("total_points").getAsString() + " points credited");
        }
        return map("status", "false", "msg", "Unknown task");
    }

    private Object claim(User user, String campaignId) {
        JsonObject campaign = seed.getAsJsonObject("campaign");
        if (!campaign.get("campaign_id").getAsString().equals(campaignId)) {
            return map("status", "false", "msg", "Unknown contest");
        }
        for (JsonElement id : campaign.getAsJsonArray("task_ids")) {
            if (!user.tasksDone.containsKey(id.getAsInt())) {
                return map("status", "true", "redeem_campaign", "false", "msg", "Complete every task of the contest first");
            }
        }
        if (!user.claimed.add(campaignId)) {
            return map("status", "true", "redeem_campaign", "false", "msg", "You already claimed this contest");
        }
        credit(user, campaign.get("prize").getAsInt(), "Contest", "Contest " + campaignId);
        return map("status", "true", "redeem_campaign", "true", "msg", "Contest prize of " + campaign.get("prize").getAsString() + " points credited");
    }

    private Object dailyCheck(User user) {
        JsonArray points = seed.getAsJsonArray("dailylogin");
        if (!user.loginDays.add(LocalDate.now().toString())) {
            return map("status", "true", "daylogin", "false", "msg", "You already collected today's log-in points");
        }
        int day = (user.loginDays.size() - 1) % points.size() + 1;
        credit(user, points.get(day - 1).getAsInt(), "Daily Login", "Day-" + day);
        return map("status", "true", "daylogin", "true", "msg", "Day-" + day + ": " + points.get(day - 1).getAsString() + " points credited");
    }

    private Object withdraw(User user, Map<String, String> f) {
        int points;
        try {
            points = Integer.parseInt(f.get("points"));
        } catch (NumberFormatException e) {
            return map("status", "false", "is_withdraw_finish", "false", "msg", "Invalid amount");
        }
        int min = seed.get("min_withdraw").getAsInt();
        if (points < min || points > balance(user)) {
            return map("status", "true", "is_withdraw_finish", "false", "msg", "You can withdraw from " + min + " points up to your balance");
        }
        String provider = "2".equals(f.get("option_bit")) ? "PayPal" : "Paytm";
        Entry e = credit(user, -points, "Withdraw", provider);
        e.status = 3;
        user.withdrawals.add(map("points", "" + points, "pointtors", seed.get("points_per_rupee").getAsString(), "option_bit", f.get("option_bit"),
                "payment_details", f.get("paydetails"), "status", "Pending", "create_date", e.date));
        return map("status", "true", "is_withdraw_finish", "true", "msg", "Withdrawal requested", "data", map("balance", "" + balance(user)));
    }

    private Object spin(User user) {
        int left = spinsLeft(user);
        if (left == 0) {
            return map("status", "true", "get_spin_value", "false", "msg", "No spins left today");
        }
        if (user.freeSpinsUsed < seed.get("free_spins_per_day").getAsInt()) {
            user.freeSpinsUsed++;
        } else {
            user.boughtSpins--;
        }
        int value = SPIN_VALUES[random.nextInt(SPIN_VALUES.length)];
        if (value == 1) {
            user.boughtSpins++;
        } else if (value > 0) {
            credit(user, value, "Spin", "Spin wheel");
        }
        return map("status", "true", "get_spin_value", "true", "is_try_again", value == 0, "is_one_more", value == 1,
                "data", map("select_value", "" + value, "spin_remaining", "" + spinsLeft(user), "balance", "" + balance(user)));
    }

    private Map<String, Object> dashboard(User user) {
        int earned = 0, today = 0, withdrawn = 0;
        String day = LocalDate.now().toString();
        for (Entry e : user.ledger) {
            if (e.crdr == 1) {
                earned += e.points;
                today += e.date.startsWith(day) ? e.points : 0;
            } else if ("Withdraw".equals(e.payType)) {
                withdrawn += e.points;
            }
        }
        List<Map<String, Object>> slides = new ArrayList<>();
        for (JsonElement el : seed.getAsJsonArray("sliderdata")) {
            JsonObject s = el.getAsJsonObject();
            slides.add(map("id", s.get("id").getAsString(), "slider_img", base + s.get("slider_img").getAsString(), "url", base + s.get("url").getAsString()));
        }
        JsonObject pop = seed.getAsJsonObject("dashpopdata").deepCopy();
        pop.addProperty("dpop_img", base + pop.get("dpop_img").getAsString());
        return map("ishoroscope", seed.get("ishoroscope").getAsString(), "ispayment", seed.get("ispayment").getAsString(),
                "popdashnoti", seed.get("popdashnoti").getAsString(), "sliderdata", slides, "dashpopdata", pop,
                "total_earn", "" + earned, "today_earning", "" + today, "balance", "" + balance(user),
                "total_withdraw", "" + withdrawn, "ptors", seed.get("points_per_rupee").getAsString());
    }

    private int spinsLeft(User user) {
        String day = LocalDate.now().toString();
        if (!day.equals(user.spinDay)) {
            user.spinDay = day;
            user.freeSpinsUsed = 0;
        }
        return seed.get("free_spins_per_day").getAsInt() - user.freeSpinsUsed + user.boughtSpins;
    }

    /** Adds a ledger entry: a credit for positive points, a debit for negative ones. */
    Entry credit(User user, int points, String payType, String provider) {
        Entry e = new Entry();
        e.id = "" + nextEntryId++;
        e.txid = UUID.randomUUID().toString();
        e.points = Math.abs(points);
        e.crdr = points >= 0 ? 1 : 2;
        e.status = 1;
        e.date = now();
        e.payType = payType;
        e.provider = provider;
        user.ledger.add(e);
        return e;
    }

    public int balance(User user) {
        int sum = 0;
        for (Entry e : user.ledger) {
            sum += e.crdr == 1 ? e.points : -e.points;
        }
        return sum;
    }

    private void signIn(User user, String imei) {
        user.token = UUID.randomUUID().toString();
        user.imeis.add(imei);
    }

    public User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private static boolean isMobile(String mno) {
        return mno != null && mno.matches("\\d{10}");
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }
}
