package com.selririo;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 0x7f01001c;
        public static final int fade_out = 0x7f01001d;
        public static final int rotate_inf = 0x7f010021;

        private anim() {
        }
    }

    public static final class array {
        public static final int array_pager_active = 0x7f030000;
        public static final int array_pager_inactive = 0x7f030001;

        private array() {
        }
    }

    public static final class color {
        public static final int bg_screen1 = 0x7f060021;
        public static final int bg_screen2 = 0x7f060022;
        public static final int bg_screen3 = 0x7f060023;
        public static final int bg_screen4 = 0x7f060024;
        public static final int bgcolor = 0x7f060025;
        public static final int black = 0x7f060026;
        public static final int colorAccent = 0x7f060038;
        public static final int colorPrimary = 0x7f060039;
        public static final int colorPrimaryDark = 0x7f06003a;
        public static final int first = 0x7f060074;
        public static final int five = 0x7f060075;
        public static final int four = 0x7f060078;
        public static final int gray = 0x7f060079;
        public static final int gray_light = 0x7f06007a;
        public static final int green = 0x7f06007b;
        public static final int ic_rewardlogo_background = 0x7f06007e;
        public static final int orrange = 0x7f0600d7;
        public static final int pager_dark_screen1 = 0x7f0600d8;
        public static final int pager_dark_screen2 = 0x7f0600d9;
        public static final int pager_dark_screen3 = 0x7f0600da;
        public static final int pager_dark_screen4 = 0x7f0600db;
        public static final int pager_light_screen1 = 0x7f0600dc;
        public static final int pager_light_screen2 = 0x7f0600dd;
        public static final int pager_light_screen3 = 0x7f0600de;
        public static final int pager_light_screen4 = 0x7f0600df;
        public static final int sec = 0x7f0600eb;
        public static final int six = 0x7f0600f1;
        public static final int spi_bgg = 0x7f0600f2;
        public static final int spi_co = 0x7f0600f3;
        public static final int third = 0x7f0600fd;
        public static final int white = 0x7f060100;
        public static final int white_blue = 0x7f060101;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f07004f;
        public static final int activity_vertical_margin = 0x7f070050;
        public static final int album_cover_height = 0x7f070051;
        public static final int album_title = 0x7f070052;
        public static final int album_title_padding = 0x7f070053;
        public static final int app_desctext = 0x7f070054;
        public static final int app_titletext = 0x7f070055;
        public static final int app_titletexts = 0x7f070056;
        public static final int backdrop_subtitle = 0x7f070058;
        public static final int backdrop_title = 0x7f070059;
        public static final int card_album_radius = 0x7f07005c;
        public static final int card_margin = 0x7f07005d;
        public static final int custom_tab_layout_height = 0x7f070069;
        public static final int desc_padding = 0x7f07006b;
        public static final int detail_backdrop_height = 0x7f07009b;
        public static final int dots_height = 0x7f07009e;
        public static final int dots_margin_bottom = 0x7f07009f;
        public static final int fab_margin = 0x7f0700a0;
        public static final int ic_album_overflow_height = 0x7f0700ac;
        public static final int ic_album_overflow_margin_top = 0x7f0700ad;
        public static final int ic_album_overflow_width = 0x7f0700ae;
        public static final int img_width_height = 0x7f0700af;
        public static final int item_offset = 0x7f0700b0;
        public static final int main_header_height = 0x7f0700b4;
        public static final int main_header_textsize = 0x7f0700b5;
        public static final int main_header_textsize1 = 0x7f0700b6;
        public static final int main_margin_10 = 0x7f0700b7;
        public static final int main_margin_12 = 0x7f0700b8;
        public static final int main_margin_15 = 0x7f0700b9;
        public static final int main_margin_20 = 0x7f0700ba;
        public static final int main_margin_5 = 0x7f0700bb;
        public static final int slide_desc = 0x7f0701b6;
        public static final int slide_title = 0x7f0701b7;
        public static final int songs_count = 0x7f0701b8;
        public static final int songs_count_padding_bottom = 0x7f0701b9;
        public static final int tab_label = 0x7f0701be;
        public static final int tab_max_width = 0x7f0701bf;
        public static final int tab_padding_bottom = 0x7f0701c0;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int applist_box = 0x7f08005d;
        public static final int applist_textbox = 0x7f08005e;
        public static final int aquarius = 0x7f08005f;
        public static final int button_login = 0x7f08006d;
        public static final int button_otp = 0x7f08006e;
        public static final int button_refer = 0x7f08006f;
        public static final int button_spi_dailog = 0x7f080070;
        public static final int cardview_background = 0x7f080071;
        public static final int contest = 0x7f080085;
        public static final int contest_bg = 0x7f080086;
        public static final int contest_rectangle = 0x7f080087;
        public static final int customborder = 0x7f080088;
        public static final int customdrawer = 0x7f080089;
        public static final int customuser = 0x7f08008a;
        public static final int dailog_spi_gift = 0x7f08008b;
        public static final int dash_dailog_img = 0x7f08008c;
        public static final int default_error = 0x7f08008d;
        public static final int earn_inrect = 0x7f080093;
        public static final int ellipse = 0x7f080094;
        public static final int ellipse_first = 0x7f080095;
        public static final int ellipse_two = 0x7f080096;
        public static final int ellipse_ver = 0x7f080097;
        public static final int first_scrrect = 0x7f080098;
        public static final int gold_star = 0x7f08018f;
        public static final int gradientbox = 0x7f080192;
        public static final int gradientbox_blue = 0x7f080193;
        public static final int gradientbox_green = 0x7f080194;
        public static final int gradientbox_red = 0x7f080195;
        public static final int graph_record = 0x7f080196;
        public static final int ic_account_balance = 0x7f080197;
        public static final int ic_back_white = 0x7f080199;
        public static final int ic_bill = 0x7f08019a;
        public static final int ic_billfill = 0x7f08019b;
        public static final int ic_black = 0x7f08019c;
        public static final int ic_close = 0x7f08019e;
        public static final int ic_email = 0x7f08019f;
        public static final int ic_emailxml = 0x7f0801a0;
        public static final int ic_game = 0x7f0801a1;
        public static final int ic_gamefill = 0x7f0801a2;
        public static final int ic_home = 0x7f0801a3;
        public static final int ic_homefill = 0x7f0801a4;
        public static final int ic_icon_editt = 0x7f0801a5;
        public static final int ic_launcher_background = 0x7f0801a7;
        public static final int ic_launcher_foreground = 0x7f0801a8;
        public static final int ic_lock = 0x7f0801a9;
        public static final int ic_logout = 0x7f0801aa;
        public static final int ic_menu = 0x7f0801ab;
        public static final int ic_privacy = 0x7f0801b0;
        public static final int ic_query = 0x7f0801b1;
        public static final int ic_right_black = 0x7f0801b2;
        public static final int ic_sendrefer = 0x7f0801b3;
        public static final int ic_star = 0x7f0801b4;
        public static final int ic_terms = 0x7f0801b5;
        public static final int ic_user = 0x7f0801b6;
        public static final int ic_userfill = 0x7f0801b7;
        public static final int icn_coins = 0x7f0801b8;
        public static final int icn_gift = 0x7f0801b9;
        public static final int icn_money = 0x7f0801ba;
        public static final int icon_edit = 0x7f0801bb;
        public static final int ironsource_button_shape = 0x7f0801bc;
        public static final int loader = 0x7f0801bd;
        public static final int login = 0x7f0801be;
        public static final int loginbox = 0x7f0801bf;
        public static final int logo = 0x7f0801c0;
        public static final int lucky_aerrow = 0x7f0801c1;
        public static final int nopath = 0x7f0801d7;
        public static final int noti_cross = 0x7f0801d8;
        public static final int noti_rect = 0x7f0801d9;
        public static final int openingsoon = 0x7f0801e6;
        public static final int pay_stripe = 0x7f0801e7;
        public static final int paytm = 0x7f0801e8;
        public static final int placeholdr = 0x7f0801e9;
        public static final int record_btn = 0x7f0801ea;
        public static final int rect_earn_inside = 0x7f0801eb;
        public static final int refer_bg = 0x7f0801ec;
        public static final int refer_img = 0x7f0801ed;
        public static final int referbg = 0x7f0801ee;
        public static final int scr1 = 0x7f0801ef;
        public static final int scr2 = 0x7f0801f0;
        public static final int scr2_min = 0x7f0801f1;
        public static final int scr3 = 0x7f0801f2;
        public static final int scr3_min = 0x7f0801f3;
        public static final int spi_back = 0x7f0801f4;
        public static final int spi_inner_new = 0x7f0801f5;
        public static final int spi_outer = 0x7f0801f6;
        public static final int spin_backsidee = 0x7f0801f7;
        public static final int spin_btn = 0x7f0801f8;
        public static final int spin_wheel = 0x7f0801f9;
        public static final int spinner = 0x7f0801fa;
        public static final int spinwheel_loader = 0x7f0801fb;
        public static final int t = 0x7f0801fc;
        public static final int user_demo = 0x7f080200;
        public static final int userbox = 0x7f080201;
        public static final int users = 0x7f080202;
        public static final int wallet = 0x7f080203;
        public static final int whitebox = 0x7f080204;
        public static final int withdraw_btn = 0x7f080205;
        public static final int withdrawbox = 0x7f080206;

        private drawable() {
        }
    }

    public static final class id {
        public static final int app_bar_layout = 0x7f090051;
        public static final int banner_footer = 0x7f09005b;
        public static final int bottom_img = 0x7f090062;
        public static final int btnDone = 0x7f090069;
        public static final int btnPerformk = 0x7f09006a;
        public static final int btn_next = 0x7f09006b;
        public static final int btn_skip = 0x7f09006c;
        public static final int btnagree = 0x7f09006d;
        public static final int btncancel = 0x7f09006e;
        public static final int btnclaim = 0x7f09006f;
        public static final int btncontest = 0x7f090070;
        public static final int btndailylogin = 0x7f090071;
        public static final int btnearning = 0x7f090072;
        public static final int btngamezone = 0x7f090073;
        public static final int btnhome = 0x7f090074;
        public static final int btnmoreoffers = 0x7f090075;
        public static final int btnprofile = 0x7f090076;
        public static final int btnrecords = 0x7f090077;
        public static final int btnreedem = 0x7f090078;
        public static final int btnrefer = 0x7f090079;
        public static final int btnreport = 0x7f09007a;
        public static final int btnspinnow = 0x7f09007b;
        public static final int btnsubmit = 0x7f09007c;
        public static final int btnwithdraw = 0x7f09007d;
        public static final int button_close = 0x7f09007f;
        public static final int card_game = 0x7f090082;
        public static final int ccp = 0x7f090083;
        public static final int chkmnoshow = 0x7f090090;
        public static final int chkterms = 0x7f090091;
        public static final int choice_a = 0x7f090092;
        public static final int choice_b = 0x7f090093;
        public static final int collapsing_toolbar = 0x7f09009e;
        public static final int dailyhoro = 0x7f0900ae;
        public static final int dashboard = 0x7f0900b0;
        public static final int description = 0x7f0900b7;
        public static final int drawer_layout = 0x7f0900cb;
        public static final int drimglogo = 0x7f0900cc;
        public static final int edtaddress = 0x7f0900d3;
        public static final int edtbdate = 0x7f0900d4;
        public static final int edtcountry = 0x7f0900d5;
        public static final int edtdesc = 0x7f0900d6;
        public static final int edtemail = 0x7f0900d7;
        public static final int edtfname = 0x7f0900d8;
        public static final int edtlname = 0x7f0900d9;
        public static final int edtmname = 0x7f0900da;
        public static final int edtmobile = 0x7f0900db;
        public static final int edtmsg = 0x7f0900dc;
        public static final int edtnumber = 0x7f0900dd;
        public static final int edtpincode = 0x7f0900de;
        public static final int edtrefcode = 0x7f0900df;
        public static final int expandableButton1 = 0x7f0900e8;
        public static final int expandableLayout1 = 0x7f0900e9;
        public static final int frame = 0x7f0900f9;
        public static final int graph_record = 0x7f0900ff;
        public static final int group_choices = 0x7f090101;
        public static final int hdoimg1 = 0x7f090105;
        public static final int home_dash = 0x7f09010a;
        public static final int imageView = 0x7f090114;
        public static final int imageView1 = 0x7f090115;
        public static final int img1 = 0x7f090116;
        public static final int img_article = 0x7f090117;
        public static final int img_cont = 0x7f090118;
        public static final int img_ellipse = 0x7f090119;
        public static final int img_lock = 0x7f09011a;
        public static final int img_tab_earning = 0x7f09011b;
        public static final int img_tab_game = 0x7f09011c;
        public static final int img_tab_home = 0x7f09011d;
        public static final int img_tab_user = 0x7f09011e;
        public static final int imgback = 0x7f09011f;
        public static final int imglogo = 0x7f090120;
        public static final int imgnav = 0x7f090121;
        public static final int imgscr = 0x7f090122;
        public static final int imgspin_backsidee = 0x7f090123;
        public static final int is_button_1 = 0x7f090127;
        public static final int is_button_2 = 0x7f090128;
        public static final int ivLogo = 0x7f09012c;
        public static final int ivProgressLogo = 0x7f09012d;
        public static final int layoutDots = 0x7f090133;
        public static final int left_drawer = 0x7f090136;
        public static final int list = 0x7f09013d;
        public static final int ll_loginlayout = 0x7f090140;
        public static final int ll_task_1 = 0x7f090141;
        public static final int ll_task_2 = 0x7f090142;
        public static final int ll_task_3 = 0x7f090143;
        public static final int ll_task_4 = 0x7f090144;
        public static final int llbottom = 0x7f090145;
        public static final int llimgupdate = 0x7f090146;
        public static final int llmain = 0x7f090147;
        public static final int llresult = 0x7f090148;
        public static final int lltextboxes = 0x7f090149;
        public static final int llview1 = 0x7f09014a;
        public static final int llwallet = 0x7f09014b;
        public static final int logo = 0x7f09014c;
        public static final int lucky_aerrow = 0x7f09014d;
        public static final int monthlyhoro = 0x7f09016d;
        public static final int myimage = 0x7f090187;
        public static final int nested = 0x7f09018d;
        public static final int ow_button = 0x7f09019b;
        public static final int pinView = 0x7f0901a8;
        public static final int profile_image = 0x7f0901ac;
        public static final int progressBar = 0x7f0901ad;
        public static final int progressBar1 = 0x7f0901ae;
        public static final int radioGroup = 0x7f0901b2;
        public static final int rdio_paypal = 0x7f0901b4;
        public static final int rdio_paytm = 0x7f0901b5;
        public static final int recyclerview1 = 0x7f0901b8;
        public static final int recyclerview_article = 0x7f0901b9;
        public static final int recyclerview_astro = 0x7f0901ba;
        public static final int recyclerview_contest = 0x7f0901bb;
        public static final int recyclerview_dl = 0x7f0901bc;
        public static final int recyclerview_faq = 0x7f0901bd;
        public static final int recyclerview_game = 0x7f0901be;
        public static final int recyclerview_monastro = 0x7f0901bf;
        public static final int refer_img = 0x7f0901c0;
        public static final int rellayout = 0x7f0901c1;
        public static final int resend = 0x7f0901c3;
        public static final int rl_back = 0x7f0901c9;
        public static final int rl_headerview = 0x7f0901ca;
        public static final int rl_layout = 0x7f0901cb;
        public static final int rlayout = 0x7f0901cc;
        public static final int rv_button = 0x7f0901cf;
        public static final int slider = 0x7f0901f1;
        public static final int sliding_menu_logo_container = 0x7f0901f2;
        public static final int spi_back = 0x7f0901f8;
        public static final int spi_outer = 0x7f0901f9;
        public static final int spinBtn = 0x7f0901fa;
        public static final int spinner = 0x7f0901fb;
        public static final int spinview = 0x7f0901fc;
        public static final int tabLayout = 0x7f090212;
        public static final int textView = 0x7f09022c;
        public static final int textmsg = 0x7f090236;
        public static final int textprivacy = 0x7f090237;
        public static final int title = 0x7f09023a;
        public static final int toolbar = 0x7f09023f;
        public static final int tvAlertMessage = 0x7f09024b;
        public static final int tvAlertTitle = 0x7f09024c;
        public static final int tvAppName = 0x7f09024d;
        public static final int tvDesc1 = 0x7f09024e;
        public static final int tvDesc2 = 0x7f09024f;
        public static final int tvDesc3 = 0x7f090250;
        public static final int tvDesc4 = 0x7f090251;
        public static final int tvPoints = 0x7f090252;
        public static final int tvPoints1 = 0x7f090253;
        public static final int tvPoints2 = 0x7f090254;
        public static final int tvPoints3 = 0x7f090255;
        public static final int tvPoints4 = 0x7f090256;
        public static final int tvTask1 = 0x7f090257;
        public static final int tvTask2 = 0x7f090258;
        public static final int tvTask3 = 0x7f090259;
        public static final int tvTask4 = 0x7f09025a;
        public static final int tvTimer = 0x7f09025b;
        public static final int txt_desc = 0x7f09025d;
        public static final int txt_emotion = 0x7f09025e;
        public static final int txt_header = 0x7f09025f;
        public static final int txt_headerhoro = 0x7f090260;
        public static final int txt_health = 0x7f090261;
        public static final int txt_luck = 0x7f090262;
        public static final int txt_name = 0x7f090263;
        public static final int txt_plife = 0x7f090264;
        public static final int txt_prediction = 0x7f090265;
        public static final int txt_profession = 0x7f090266;
        public static final int txt_refdesc = 0x7f090267;
        public static final int txt_termsdesc = 0x7f090268;
        public static final int txt_travel = 0x7f090269;
        public static final int txt_urllink = 0x7f09026a;
        public static final int txtamount = 0x7f09026b;
        public static final int txtbls = 0x7f09026c;
        public static final int txtdate = 0x7f09026d;
        public static final int txtday = 0x7f09026e;
        public static final int txtdesc = 0x7f09026f;
        public static final int txtemail = 0x7f090270;
        public static final int txtheader = 0x7f090271;
        public static final int txtinstall = 0x7f090272;
        public static final int txtlogout = 0x7f090273;
        public static final int txtmobile = 0x7f090274;
        public static final int txtmobileno = 0x7f090275;
        public static final int txtmonthwith = 0x7f090276;
        public static final int txtname = 0x7f090277;
        public static final int txtnavcontact = 0x7f090278;
        public static final int txtnavprivacy = 0x7f090279;
        public static final int txtnavquery = 0x7f09027a;
        public static final int txtnavrateus = 0x7f09027b;
        public static final int txtnavrefer = 0x7f09027c;
        public static final int txtnavterms = 0x7f09027d;
        public static final int txtnavuser = 0x7f09027e;
        public static final int txtnavwallet = 0x7f09027f;
        public static final int txtnotidesc = 0x7f090280;
        public static final int txtnotititle = 0x7f090281;
        public static final int txtpoint = 0x7f090282;
        public static final int txtpoints = 0x7f090283;
        public static final int txtptors = 0x7f090284;
        public static final int txtrefcode = 0x7f090285;
        public static final int txtsignin = 0x7f090286;
        public static final int txtspinvalue = 0x7f090287;
        public static final int txtstatus = 0x7f090288;
        public static final int txttodayearn = 0x7f090289;
        public static final int txttodaywithdraw = 0x7f09028a;
        public static final int txttotalbls = 0x7f09028b;
        public static final int txttotalearn = 0x7f09028c;
        public static final int txttotalwith = 0x7f09028d;
        public static final int txttype = 0x7f09028e;
        public static final int txtuname = 0x7f09028f;
        public static final int txtviewall = 0x7f090290;
        public static final int txtwinnermsg = 0x7f090291;
        public static final int version_txt = 0x7f090297;
        public static final int viewPager = 0x7f090299;
        public static final int view_pager = 0x7f09029b;
        public static final int wallet = 0x7f09029d;
        public static final int webview = 0x7f09029e;
        public static final int wheel = 0x7f09029f;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_article = 0x7f0c001c;
        public static final int activity_checkotp = 0x7f0c001d;
        public static final int activity_dashboard = 0x7f0c001e;
        public static final int activity_firsttime = 0x7f0c001f;
        public static final int activity_gameview = 0x7f0c0020;
        public static final int activity_horoscope = 0x7f0c0021;
        public static final int activity_main = 0x7f0c0022;
        public static final int activity_normalspinner = 0x7f0c0023;
        public static final int activity_offerwall = 0x7f0c0024;
        public static final int activity_registration = 0x7f0c0025;
        public static final int activity_task = 0x7f0c0026;
        public static final int activity_userverify = 0x7f0c0027;
        public static final int app_bar_main = 0x7f0c0028;
        public static final int articledash_list = 0x7f0c0029;
        public static final int astrodash_list = 0x7f0c002a;
        public static final int contestdash_list = 0x7f0c002d;
        public static final int custom_dashboard_dailo_old = 0x7f0c0031;
        public static final int custom_dashboard_dailog = 0x7f0c0032;
        public static final int custom_privacy_dailog = 0x7f0c0034;
        public static final int custome_dialog_alert_only = 0x7f0c0035;
        public static final int custome_dialog_img_rotaion = 0x7f0c0036;
        public static final int dailylogin_list = 0x7f0c0037;
        public static final int downloadapp_list = 0x7f0c0047;
        public static final int faqdash_list = 0x7f0c0048;
        public static final int fragment_contactus = 0x7f0c0049;
        public static final int fragment_contest = 0x7f0c004a;
        public static final int fragment_earn = 0x7f0c004b;
        public static final int fragment_earning = 0x7f0c004c;
        public static final int fragment_entertainment = 0x7f0c004d;
        public static final int fragment_faq = 0x7f0c004e;
        public static final int fragment_game = 0x7f0c004f;
        public static final int fragment_horoscope = 0x7f0c0050;
        public static final int fragment_record = 0x7f0c0051;
        public static final int fragment_refer = 0x7f0c0052;
        public static final int fragment_report = 0x7f0c0053;
        public static final int fragment_terms = 0x7f0c0054;
        public static final int fragment_user = 0x7f0c0055;
        public static final int fragment_wallet = 0x7f0c0056;
        public static final int fragment_walletmoney = 0x7f0c0057;
        public static final int fragment_withdraw = 0x7f0c0058;
        public static final int game_list = 0x7f0c0059;
        public static final int gamedash_list = 0x7f0c005a;
        public static final int row_withdraw = 0x7f0c0095;
        public static final int slider_layout = 0x7f0c0099;
        public static final int welcome_screen1 = 0x7f0c00ac;
        public static final int welcome_screen2 = 0x7f0c00ad;
        public static final int welcome_screen3 = 0x7f0c00ae;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_round = 0x7f0d0001;
        public static final int ic_rewardlogo = 0x7f0d0002;
        public static final int ic_rewardlogo_foreground = 0x7f0d0003;
        public static final int ic_rewardlogo_round = 0x7f0d0004;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Rs = 0x7f100000;
        public static final int al_alert = 0x7f10001c;
        public static final int al_exit_message = 0x7f10001d;
        public static final int al_no = 0x7f10001e;
        public static final int al_ok = 0x7f10001f;
        public static final int al_warning = 0x7f100020;
        public static final int al_yes = 0x7f100021;
        public static final int app_name = 0x7f100022;
        public static final int dash_noti = 0x7f10031e;
        public static final int dash_notii = 0x7f10031f;
        public static final int default_web_client_id = 0x7f100320;
        public static final int firebase_database_url = 0x7f100328;
        public static final int gcm_defaultSenderId = 0x7f100329;
        public static final int google_api_key = 0x7f10032a;
        public static final int google_app_id = 0x7f10032b;
        public static final int google_crash_reporting_api_key = 0x7f10032c;
        public static final int google_storage_bucket = 0x7f10032d;
        public static final int hello_blank_fragment = 0x7f10032e;
        public static final int initializing = 0x7f100331;
        public static final int is = 0x7f100332;
        public static final int isButtonState = 0x7f100333;
        public static final int load = 0x7f10033e;
        public static final int msg_logout = 0x7f100353;
        public static final int msg_withdraw = 0x7f100354;
        public static final int next = 0x7f100378;
        public static final int ow = 0x7f10037a;
        public static final int owButtonState = 0x7f10037b;
        public static final int permiss = 0x7f100381;
        public static final int permission_accessibility_setting_description = 0x7f100382;
        public static final int project_id = 0x7f100384;
        public static final int rewarded_dialog_header = 0x7f100385;
        public static final int rewarded_dialog_message = 0x7f100386;
        public static final int rv = 0x7f100387;
        public static final int rvButtonState = 0x7f100388;
        public static final int show = 0x7f10038c;
        public static final int skip = 0x7f10038d;
        public static final int start = 0x7f10038e;
        public static final int system_error = 0x7f100390;
        public static final int title_no = 0x7f100391;
        public static final int title_yes = 0x7f100392;
        public static final int version = 0x7f100393;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f110008;

        private style() {
        }
    }

    public static final class xml {
        public static final int accessibilityservice = 0x7f130000;
        public static final int network_security_configs = 0x7f130001;

        private xml() {
        }
    }
}
