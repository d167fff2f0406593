package com.lanvara.chickens;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
        public static final int padding_large = 2131034114;
        public static final int padding_medium = 2131034113;
        public static final int padding_small = 2131034112;
    }

    public static final class drawable {
        public static final int baoxue = 2130837504;
        public static final int bg11 = 2130837505;
        public static final int bl = 2130837506;
        public static final int boom_chk = 2130837507;
        public static final int catched_cc = 2130837508;
        public static final int chickens = 2130837509;
        public static final int chongkai = 2130837510;
        public static final int class_text = 2130837511;
        public static final int class_text_cn = 2130837512;
        public static final int class_text_en = 2130837513;
        public static final int clock = 2130837514;
        public static final int clock1 = 2130837515;
        public static final int clock2 = 2130837516;
        public static final int clock3 = 2130837517;
        public static final int clock4 = 2130837518;
        public static final int dialog_bg = 2130837519;
        public static final int eight = 2130837520;
        public static final int exit_plate = 2130837521;
        public static final int exit_shadow = 2130837522;
        public static final int exit_text = 2130837523;
        public static final int exit_text_cn = 2130837524;
        public static final int exit_text_en = 2130837525;
        public static final int fanhui_text = 2130837526;
        public static final int fanhui_text_cn = 2130837527;
        public static final int fanhui_text_en = 2130837528;
        public static final int finger = 2130837529;
        public static final int fire = 2130837530;
        public static final int five = 2130837531;
        public static final int fontlarge = 2130837532;
        public static final int four = 2130837533;
        public static final int hit_y = 2130837534;
        public static final int ic_action_search = 2130837535;
        public static final int ic_launcher = 2130837536;
        public static final int introduce = 2130837537;
        public static final int jixu = 2130837538;
        public static final int kiss = 2130837539;
        public static final int kl = 2130837540;
        public static final int life_chk = 2130837541;
        public static final int load_after = 2130837542;
        public static final int load_img1 = 2130837543;
        public static final int load_pre = 2130837544;
        public static final int loading = 2130837545;
        public static final int nine = 2130837546;
        public static final int one = 2130837547;
        public static final int p0 = 2130837548;
        public static final int p1 = 2130837549;
        public static final int p2 = 2130837550;
        public static final int p3 = 2130837551;
        public static final int p4 = 2130837552;
        public static final int p5 = 2130837553;
        public static final int p6 = 2130837554;
        public static final int p7 = 2130837555;
        public static final int p8 = 2130837556;
        public static final int p9 = 2130837557;
        public static final int pause_normal = 2130837558;
        public static final int play_plate = 2130837559;
        public static final int play_shadow = 2130837560;
        public static final int play_text = 2130837561;
        public static final int play_text_cn = 2130837562;
        public static final int play_text_en = 2130837563;
        public static final int plue = 2130837564;
        public static final int pp = 2130837565;
        public static final int r1 = 2130837566;
        public static final int r10 = 2130837567;
        public static final int r11 = 2130837568;
        public static final int r13 = 2130837569;
        public static final int r14 = 2130837570;
        public static final int r2 = 2130837571;
        public static final int r3 = 2130837572;
        public static final int r4 = 2130837573;
        public static final int r5 = 2130837574;
        public static final int r6 = 2130837575;
        public static final int r8 = 2130837576;
        public static final int r9 = 2130837577;
        public static final int rank_plat = 2130837578;
        public static final int rank_shadow = 2130837579;
        public static final int rank_text = 2130837580;
        public static final int rank_text_cn = 2130837581;
        public static final int rank_text_en = 2130837582;
        public static final int reset = 2130837583;
        public static final int resume_normal = 2130837584;
        public static final int ring = 2130837585;
        public static final int score = 2130837586;
        public static final int sd = 2130837587;
        public static final int seven = 2130837588;
        public static final int shijian_text = 2130837589;
        public static final int shijian_text_cn = 2130837590;
        public static final int shijian_text_en = 2130837591;
        public static final int shop_text = 2130837592;
        public static final int shop_text_cn = 2130837593;
        public static final int shop_text_en = 2130837594;
        public static final int six = 2130837595;
        public static final int slice_body_01 = 2130837596;
        public static final int slice_body_02 = 2130837597;
        public static final int slice_body_03 = 2130837598;
        public static final int slice_body_04 = 2130837599;
        public static final int slice_body_05 = 2130837600;
        public static final int slice_body_06 = 2130837601;
        public static final int slice_body_07 = 2130837602;
        public static final int spk1 = 2130837603;
        public static final int spk2 = 2130837604;
        public static final int spk3 = 2130837605;
        public static final int spk4 = 2130837606;
        public static final int spk5 = 2130837607;
        public static final int stars = 2130837608;
        public static final int start_bg = 2130837609;
        public static final int stat_notify_mms = 2130837610;
        public static final int three = 2130837611;
        public static final int tipbg = 2130837612;
        public static final int title = 2130837613;
        public static final int tuichu = 2130837614;
        public static final int two = 2130837615;
        public static final int weapon_kuang = 2130837616;
        public static final int weapon_plus = 2130837617;
        public static final int wuxian_text = 2130837618;
        public static final int wuxian_text_cn = 2130837619;
        public static final int wuxian_text_en = 2130837620;
        public static final int xiayu = 2130837621;
        public static final int yellowchicken = 2130837622;
        public static final int yezi = 2130837623;
        public static final int yy = 2130837624;
        public static final int z0 = 2130837625;
        public static final int z1 = 2130837626;
        public static final int z2 = 2130837627;
        public static final int z3 = 2130837628;
        public static final int z4 = 2130837629;
        public static final int z5 = 2130837630;
        public static final int z6 = 2130837631;
        public static final int z7 = 2130837632;
        public static final int z8 = 2130837633;
        public static final int z9 = 2130837634;
        public static final int zero = 2130837635;
    }

    public static final class id {
        public static final int adViewBanner = 2131099673;
        public static final int adViewSmart = 2131099674;
        public static final int app = 2131099664;
        public static final int appIcon = 2131099665;
        public static final int bannersLayout = 2131099672;
        public static final int chickens_mainvier = 2131099671;
        public static final int content_text = 2131099656;
        public static final int description = 2131099669;
        public static final int img = 2131099649;
        public static final int notification = 2131099667;
        public static final int notify_full_image = 2131099652;
        public static final int notify_image = 2131099654;
        public static final int notify_layout = 2131099651;
        public static final int notify_text = 2131099655;
        public static final int pText = 2131099650;
        public static final int progress_bar = 2131099670;
        public static final int progress_text = 2131099666;
        public static final int relative = 2131099653;
        public static final int title = 2131099668;
        public static final int umeng_analyse_app = 2131099657;
        public static final int umeng_analyse_appIcon = 2131099658;
        public static final int umeng_analyse_description = 2131099662;
        public static final int umeng_analyse_notification = 2131099660;
        public static final int umeng_analyse_progress_bar = 2131099663;
        public static final int umeng_analyse_progress_text = 2131099659;
        public static final int umeng_analyse_title = 2131099661;
        public static final int wyv = 2131099648;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int main = 2130903041;
        public static final int notification = 2130903042;
        public static final int push_layout = 2130903043;
        public static final int umeng_analyse_download_notification = 2130903044;
        public static final int umeng_download_notification = 2130903045;
    }

    public static final class raw {
        public static final int addsound = 2130968576;
        public static final int boliposui = 2130968577;
        public static final int bomb = 2130968578;
        public static final int bombarc = 2130968579;
        public static final int boomsound = 2130968580;
        public static final int bxzr = 2130968581;
        public static final int camera_click = 2130968582;
        public static final int chickens = 2130968583;
        public static final int chickens_sp = 2130968584;
        public static final int chk = 2130968585;
        public static final int chocolate = 2130968586;
        public static final int cool = 2130968587;
        public static final int cut_qiaokeli = 2130968588;
        public static final int explore1 = 2130968589;
        public static final int explore2 = 2130968590;
        public static final int explore3 = 2130968591;
        public static final int explore4 = 2130968592;
        public static final int fire = 2130968593;
        public static final int fontlarge = 2130968594;
        public static final int fykd = 2130968595;
        public static final int game_music = 2130968596;
        public static final int gameover = 2130968597;
        public static final int good = 2130968598;
        public static final int hongjiuzhi = 2130968599;
        public static final int jiupinsuipian = 2130968600;
        public static final int kiss = 2130968601;
        public static final int kulou = 2130968602;
        public static final int level = 2130968603;
        public static final int mbh = 2130968604;
        public static final int nice = 2130968605;
        public static final int perfect = 2130968606;
        public static final int qrtt = 2130968607;
        public static final int rain = 2130968608;
        public static final int readygo = 2130968609;
        public static final int shandian = 2130968610;
        public static final int shuangzhiaishang = 2130968611;
        public static final int slice_apple = 2130968612;
        public static final int slice_banana = 2130968613;
        public static final int slice_bomb = 2130968614;
        public static final int slice_kiwifriut = 2130968615;
        public static final int slice_pear = 2130968616;
        public static final int slice_strawberry = 2130968617;
        public static final int slice_tomato = 2130968618;
        public static final int slice_watermelon = 2130968619;
        public static final int splash1 = 2130968620;
        public static final int splash2 = 2130968621;
        public static final int wqappsetting = 2130968622;
        public static final int wy_offline_config = 2130968623;
        public static final int xiayu = 2130968624;
        public static final int xzhy = 2130968625;
        public static final int ylgm = 2130968626;
    }

    public static final class string {
        public static final int admob_id = 2131165196;
        public static final int app_name = 2131165184;
        public static final int back = 2131165193;
        public static final int cancel = 2131165191;
        public static final int leavemes = 2131165190;
        public static final int leavetitle = 2131165189;
        public static final int mark = 2131165194;
        public static final int passlevel = 2131165195;
        public static final int reset = 2131165187;
        public static final int returnmsg = 2131165192;
        public static final int share = 2131165186;
        public static final int sure = 2131165188;
        public static final int tips = 2131165185;
    }

    public static final class style {
        public static final int AppTheme = 2131230720;
    }
}
