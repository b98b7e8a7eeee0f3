package com.calbevik.common;

public final class R {
    private R() {
    }

    public static final class animator {
        public static final int press_zoom = 2130837536;

        private animator() {
        }
    }

    public static final class color {
        public static final int teal_200 = 2131100375;

        private color() {
        }
    }

    public static final class dimen {
        public static final int base_dp_20 = 2131165305;
        public static final int base_dp_56 = 2131165306;
        public static final int base_dp_8 = 2131165307;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int btn_buy_vip_bg = 2131231035;
        public static final int btn_pricacy_policy_enter_bg = 2131231040;
        public static final int btn_public_bg = 2131231041;
        public static final int btn_public_bg_1 = 2131231042;
        public static final int btn_send_normal_ai_bg = 2131231047;
        public static final int btn_send_press_ai_bg = 2131231048;
        public static final int btn_set_bg = 2131231049;
        public static final int btn_vip_ali_check_bg = 2131231050;
        public static final int btn_vip_ali_normal_bg = 2131231051;
        public static final int btn_vip_wechart_check_bg = 2131231052;
        public static final int btn_vip_wechart_normal_bg = 2131231053;
        public static final int dialog_edit_bg = 2131231062;
        public static final int dialog_upate_bg = 2131231063;
        public static final int dialog_upate_bg_1 = 2131231064;
        public static final int edt_ai_bg = 2131231065;
        public static final int icon_user_photo_bg = 2131231192;
        public static final int item_vip_check_bg = 2131231193;
        public static final int item_vip_normal_bg = 2131231194;
        public static final int login_bg = 2131231443;
        public static final int pg = 2131231486;
        public static final int pricacy_policy_title_bg = 2131231488;
        public static final int public_fff_fff_10_bg = 2131231551;
        public static final int public_fff_fff_165_bg = 2131231552;
        public static final int public_fff_fff_16_bg = 2131231553;
        public static final int shape_add = 2131231576;
        public static final int shape_bbb = 2131231577;
        public static final int shape_bor = 2131231579;
        public static final int shape_btn_1 = 2131231581;
        public static final int shape_btn_2 = 2131231582;
        public static final int shape_btn_3 = 2131231583;
        public static final int shape_dis = 2131231584;
        public static final int shape_fr = 2131231585;
        public static final int shape_hong = 2131231586;
        public static final int shape_jj = 2131231587;
        public static final int shape_rv = 2131231591;
        public static final int shape_vbip = 2131231592;
        public static final int shape_vip_bg = 2131231593;
        public static final int shape_vip_text = 2131231594;
        public static final int splash_bg_custom_skip_view = 2131231595;
        public static final int unlock_ad_bg = 2131231757;

        private drawable() {
        }
    }

    public static final class id {
        public static final int app_logo = 2131362181;
        public static final int banner = 2131362193;
        public static final int btn_buy_vip = 2131362227;
        public static final int btn_cancel = 2131362228;
        public static final int btn_open_ad = 2131362232;
        public static final int btn_send_ai_message = 2131362237;
        public static final int btn_submit = 2131362238;
        public static final int btn_update = 2131362239;
        public static final int cancel = 2131362245;
        public static final int close = 2131362270;
        public static final int confirm = 2131362275;
        public static final int developer_test = 2131362310;
        public static final int edt_ai = 2131362333;
        public static final int edt_content = 2131362334;
        public static final int edt_password = 2131362338;
        public static final int fl_ddd = 2131362411;
        public static final int function_test = 2131362419;
        public static final int icon = 2131362437;
        public static final int img_back = 2131362447;
        public static final int img_back_1 = 2131362448;
        public static final int img_close = 2131362449;
        public static final int img_close_dialog = 2131362450;
        public static final int img_privacy = 2131362455;
        public static final int img_progress = 2131362456;
        public static final int img_tq = 2131362459;
        public static final int iv_close = 2131362481;
        public static final int iv_view_1 = 2131362497;
        public static final int iv_vx = 2131362498;
        public static final int iv_zfb = 2131362499;
        public static final int ll_ali_pay = 2131363191;
        public static final int ll_back = 2131363192;
        public static final int ll_item_bg = 2131363194;
        public static final int ll_login = 2131363195;
        public static final int ll_login_qq = 2131363196;
        public static final int ll_seconds = 2131363199;
        public static final int ll_title_bg = 2131363205;
        public static final int ll_wx_pay = 2131363215;
        public static final int logo_area = 2131363223;
        public static final int native_ad_close = 2131363289;
        public static final int native_ad_content_image_area = 2131363290;
        public static final int native_ad_desc = 2131363291;
        public static final int native_ad_from = 2131363292;
        public static final int native_ad_image = 2131363293;
        public static final int native_ad_install_btn = 2131363294;
        public static final int native_ad_logo = 2131363295;
        public static final int native_ad_logo_container = 2131363296;
        public static final int native_ad_shake_view_container = 2131363297;
        public static final int native_ad_slide_view_container = 2131363298;
        public static final int native_ad_title = 2131363299;
        public static final int native_self_adlogo = 2131363303;
        public static final int permission_test = 2131363351;
        public static final int privacy_test = 2131363356;
        public static final int progressBar1 = 2131363359;
        public static final int rl_ad_root = 2131363393;
        public static final int rv_list = 2131363409;
        public static final int six_info = 2131363446;
        public static final int splash_ad_container = 2131363463;
        public static final int splash_ad_skip = 2131363464;
        public static final int toastText = 2131363539;
        public static final int tv_agree = 2131363583;
        public static final int tv_ai_content = 2131363584;
        public static final int tv_buy = 2131363592;
        public static final int tv_confirm = 2131363593;
        public static final int tv_content = 2131363594;
        public static final int tv_dialog_cancel = 2131363599;
        public static final int tv_dialog_cancle = 2131363600;
        public static final int tv_dialog_content = 2131363601;
        public static final int tv_dialog_enter = 2131363602;
        public static final int tv_dialog_title = 2131363603;
        public static final int tv_disagree = 2131363604;
        public static final int tv_enter = 2131363607;
        public static final int tv_leave = 2131363610;
        public static final int tv_m = 2131363611;
        public static final int tv_message = 2131363613;
        public static final int tv_ms = 2131363614;
        public static final int tv_old_price = 2131363615;
        public static final int tv_price = 2131363618;
        public static final int tv_progress_content = 2131363620;
        public static final int tv_progress_title = 2131363621;
        public static final int tv_qq_login = 2131363623;
        public static final int tv_right = 2131363624;
        public static final int tv_s = 2131363625;
        public static final int tv_seconds = 2131363626;
        public static final int tv_tips = 2131363632;
        public static final int tv_title = 2131363633;
        public static final int tv_tourist_login = 2131363636;
        public static final int tv_user_content = 2131363637;
        public static final int tv_vip_name = 2131363642;
        public static final int tv_wechart_login = 2131363644;
        public static final int version_test = 2131363663;
        public static final int webview1 = 2131363716;
        public static final int wv_goods_content = 2131363724;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_aiactivity = 2131558429;
        public static final int activity_rtext_web = 2131558436;
        public static final int activity_splash_ad_show = 2131558437;
        public static final int activity_vip = 2131558438;
        public static final int activity_web = 2131558439;
        public static final int dialog_disaccount = 2131558582;
        public static final int dialog_eidt_layout = 2131558583;
        public static final int dialog_login_layout = 2131558584;
        public static final int dialog_open_vip_layout = 2131558585;
        public static final int dialog_password_layout = 2131558586;
        public static final int dialog_privacy_policy_layout = 2131558588;
        public static final int dialog_progress_layout = 2131558589;
        public static final int dialog_public_text_layout = 2131558590;
        public static final int dialog_retent = 2131558591;
        public static final int dialog_reward = 2131558592;
        public static final int dialog_reward_ad_insert = 2131558593;
        public static final int dialog_reward_ad_layout = 2131558594;
        public static final int dialog_unlock_ad_layout = 2131558596;
        public static final int dialog_update_layout = 2131558597;
        public static final int dialog_welcome_layout = 2131558598;
        public static final int en_floating_view = 2131558599;
        public static final int item_ai_layout = 2131558615;
        public static final int item_ai_user_layout = 2131558616;
        public static final int item_vip_layout = 2131558623;
        public static final int item_vip_layout_1 = 2131558624;
        public static final int item_vip_tq_layout = 2131558625;
        public static final int layout_native_self_mix = 2131558829;
        public static final int layout_toast = 2131558838;
        public static final int public_title = 2131558927;
        public static final int title_layout = 2131558948;
        public static final int top_notice_layout = 2131558949;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ad_close = 2131623936;
        public static final int close_ad_bg = 2131623939;
        public static final int dialog_reward = 2131623940;
        public static final int icon_ai_photo_bg = 2131623948;
        public static final int icon_book = 2131623951;
        public static final int icon_btn = 2131623952;
        public static final int icon_check_0 = 2131623953;
        public static final int icon_check_1 = 2131623954;
        public static final int icon_check_privacy_bg = 2131623955;
        public static final int icon_close_login_bg = 2131623957;
        public static final int icon_dialog_vip_not_show = 2131623959;
        public static final int icon_dialog_vip_show = 2131623960;
        public static final int icon_go = 2131623963;
        public static final int icon_hyd = 2131623967;
        public static final int icon_hyxq = 2131623968;
        public static final int icon_img_33 = 2131623969;
        public static final int icon_img_337 = 2131623970;
        public static final int icon_img_339 = 2131623971;
        public static final int icon_jiantou = 2131623980;
        public static final int icon_jxgm = 2131623983;
        public static final int icon_llgm = 2131623984;
        public static final int icon_login_bg = 2131623985;
        public static final int icon_logo_bg = 2131623986;
        public static final int icon_mine_vip_bg = 2131624003;
        public static final int icon_normal_privacy_bg = 2131624005;
        public static final int icon_open_vip_bg = 2131624006;
        public static final int icon_priooo = 2131624017;
        public static final int icon_progress_bg = 2131624018;
        public static final int icon_qq_bg = 2131624019;
        public static final int icon_reward_ad = 2131624020;
        public static final int icon_reward_ad_23 = 2131624021;
        public static final int icon_reward_bg = 2131624022;
        public static final int icon_shzs = 2131624029;
        public static final int icon_ssee = 2131624031;
        public static final int icon_to_1 = 2131624038;
        public static final int icon_to_2 = 2131624039;
        public static final int icon_to_vip_bg = 2131624041;
        public static final int icon_unlock_bg = 2131624046;
        public static final int icon_update_bg = 2131624047;
        public static final int icon_v_dialog = 2131624051;
        public static final int icon_vip_ali_pay_bg = 2131624052;
        public static final int icon_vip_bg_22 = 2131624053;
        public static final int icon_vip_center = 2131624054;
        public static final int icon_vip_dia_4 = 2131624055;
        public static final int icon_vip_vv1 = 2131624056;
        public static final int icon_wehcart_pay_bg = 2131624058;
        public static final int icon_weichart_bg = 2131624059;
        public static final int icon_welcome_bg = 2131624060;
        public static final int img_back_black_bg = 2131624061;
        public static final int img_back_white_bg = 2131624062;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_id = 2131820726;
        public static final int bei_an = 2131820734;
        public static final int csj_app_id = 2131820747;
        public static final int my_app_name = 2131820936;
        public static final int taku_app_id = 2131821020;
        public static final int taku_app_key = 2131821021;
        public static final int umeng_key = 2131821193;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseDialogStyle = 2131886356;
        public static final int Theme_NewBrain = 2131886740;
        public static final int mydialog = 2131887217;

        private style() {
        }
    }
}
