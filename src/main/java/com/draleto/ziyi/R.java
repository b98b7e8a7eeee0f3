package com.draleto.ziyi;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int animTime = 2130968658;

    public static final int antiAlias = 2130968663;

    public static final int arcColor1 = 2130968666;

    public static final int arcColor2 = 2130968667;

    public static final int arcColor3 = 2130968668;

    public static final int arcColors = 2130968669;

    public static final int arcWidth = 2130968671;

    public static final int bgArcColor = 2130968743;

    public static final int bgArcWidth = 2130968744;

    public static final int bgCircleColor = 2130968745;

    public static final int circleColor = 2130968834;

    public static final int circleWidth = 2130968836;

    public static final int darkWaveAnimTime = 2130968970;

    public static final int darkWaveColor = 2130968971;

    public static final int dialColor = 2130968983;

    public static final int dialIntervalDegree = 2130968984;

    public static final int dialWidth = 2130968985;

    public static final int hint = 2130969138;

    public static final int hintColor = 2130969140;

    public static final int hintSize = 2130969142;

    public static final int lightWaveAnimTime = 2130969396;

    public static final int lightWaveColor = 2130969397;

    public static final int lightWaveDirect = 2130969398;

    public static final int lockWave = 2130969418;

    public static final int maxValue = 2130969469;

    public static final int precision = 2130969584;

    public static final int showLightWave = 2130969699;

    public static final int startAngle = 2130969737;

    public static final int sweepAngle = 2130969771;

    public static final int textOffsetPercentInRadius = 2130969864;

    public static final int unit = 2130969978;

    public static final int unitColor = 2130969979;

    public static final int unitSize = 2130969980;

    public static final int value = 2130969987;

    public static final int valueColor = 2130969988;

    public static final int valueSize = 2130969989;

    public static final int waveHeight = 2130970011;

    public static final int waveNum = 2130970012;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131099709;

    public static final int purple_200 = 2131100356;

    public static final int purple_500 = 2131100357;

    public static final int purple_700 = 2131100358;

    public static final int teal_200 = 2131100375;

    public static final int teal_700 = 2131100376;

    public static final int white = 2131100457;
  }

  public static final class drawable {
    private drawable() {}

    public static final int answer_line_bg = 2131230806;

    public static final int bule_bg = 2131231054;

    public static final int edt_feedback_bg = 2131231066;

    public static final int ic_launcher_background = 2131231151;

    public static final int ic_launcher_foreground = 2131231152;

    public static final int local_music_play_fragment = 2131231442;

    public static final int play_song_list_bg = 2131231487;

    public static final int seekbar_progress_style = 2131231573;

    public static final int seekbar_thumb = 2131231574;

    public static final int set_vip_bg = 2131231575;

    public static final int shape_blue = 2131231578;

    public static final int shape_bottom = 2131231580;

    public static final int shape_kaitong = 2131231588;

    public static final int shape_normal = 2131231589;

    public static final int shape_play = 2131231590;
  }

  public static final class id {
    private id() {}

    public static final int L2R = 2131361811;

    public static final int R2L = 2131361818;

    public static final int banner = 2131362193;

    public static final int btn_guide_next = 2131362230;

    public static final int btn_submit = 2131362238;

    public static final int edt_feedback_constract = 2131362335;

    public static final int edt_feedback_content = 2131362336;

    public static final int edt_feedback_title = 2131362337;

    public static final int fl = 2131362410;

    public static final int fragment_container = 2131362416;

    public static final int imageView = 2131362443;

    public static final int img_1 = 2131362444;

    public static final int img_2 = 2131362445;

    public static final int img_3 = 2131362446;

    public static final int img_back = 2131362447;

    public static final int img_pingfen = 2131362454;

    public static final int img_start_webView = 2131362457;

    public static final int img_user_photo = 2131362460;

    public static final int img_vip = 2131362461;

    public static final int itemView = 2131362470;

    public static final int iv = 2131362472;

    public static final int iv_1 = 2131362477;

    public static final int iv_2 = 2131362478;

    public static final int iv_3 = 2131362479;

    public static final int iv_download = 2131362483;

    public static final int iv_download_icon = 2131362484;

    public static final int iv_history = 2131362485;

    public static final int iv_like = 2131362487;

    public static final int iv_local_profile = 2131362488;

    public static final int iv_play = 2131362489;

    public static final int iv_scan_local_music = 2131362495;

    public static final int ll_1 = 2131363187;

    public static final int ll_2 = 2131363188;

    public static final int ll_3 = 2131363189;

    public static final int ll_about = 2131363190;

    public static final int ll_no_local_music = 2131363197;

    public static final int ll_show_1 = 2131363200;

    public static final int ll_show_2 = 2131363201;

    public static final int ll_show_local_music = 2131363202;

    public static final int ll_to_buy_vip = 2131363206;

    public static final int ll_to_free = 2131363207;

    public static final int ll_to_login = 2131363208;

    public static final int ll_user_agreement = 2131363209;

    public static final int ll_user_delete_user = 2131363210;

    public static final int ll_user_feedback = 2131363211;

    public static final int ll_user_loginout = 2131363212;

    public static final int ll_user_privacy = 2131363213;

    public static final int ll_view_1 = 2131363214;

    public static final int main = 2131363225;

    public static final int native_ad_view = 2131363300;

    public static final int native_ad_view_1 = 2131363301;

    public static final int native_ad_view_2 = 2131363302;

    public static final int npb_welcome = 2131363325;

    public static final int root = 2131363396;

    public static final int rv = 2131363408;

    public static final int rv_list = 2131363409;

    public static final int rv_local_music_list = 2131363410;

    public static final int rv_songlist = 2131363411;

    public static final int seekbar_progress = 2131363433;

    public static final int song_list_index = 2131363454;

    public static final int song_list_long = 2131363455;

    public static final int song_list_name = 2131363456;

    public static final int tv_beian = 2131363591;

    public static final int tv_date = 2131363598;

    public static final int tv_show_1 = 2131363628;

    public static final int tv_show_2 = 2131363629;

    public static final int tv_submit_feedback = 2131363630;

    public static final int tv_title = 2131363633;

    public static final int tv_total_song = 2131363635;

    public static final int tv_user_id = 2131363638;

    public static final int tv_user_nickname = 2131363639;

    public static final int tv_vip = 2131363640;

    public static final int tv_vip_date = 2131363641;

    public static final int tv_vip_type = 2131363643;

    public static final int webview = 2131363715;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about = 2131558428;

    public static final int activity_common = 2131558430;

    public static final int activity_feedback = 2131558431;

    public static final int activity_free_vip = 2131558432;

    public static final int activity_guide = 2131558433;

    public static final int activity_main = 2131558434;

    public static final int activity_play_detail = 2131558435;

    public static final int activity_welcome = 2131558440;

    public static final int activity_wxentry = 2131558441;

    public static final int activity_wxpay_entry = 2131558442;

    public static final int dialog_play_song_list = 2131558587;

    public static final int dialog_tips = 2131558595;

    public static final int fragment_home = 2131558611;

    public static final int fragment_mine = 2131558612;

    public static final int fragment_music_local = 2131558613;

    public static final int fragment_ring = 2131558614;

    public static final int item_empty = 2131558619;

    public static final int item_feedback_layout = 2131558620;

    public static final int item_free_vip_layout = 2131558621;

    public static final int item_ring = 2131558622;

    public static final int layout_empty_view = 2131558827;

    public static final int music_list_item = 2131558888;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bg_wel = 2131623937;

    public static final int btn_add_local_music_bg = 2131623938;

    public static final int free_titile_bg = 2131623941;

    public static final int guid_1 = 2131623942;

    public static final int ic_launcher = 2131623943;

    public static final int ic_launcher_round = 2131623944;

    public static final int icon_back = 2131623949;

    public static final int icon_bg_global = 2131623950;

    public static final int icon_clock_bg = 2131623956;

    public static final int icon_daishenhe = 2131623958;

    public static final int icon_email = 2131623961;

    public static final int icon_empty = 2131623962;

    public static final int icon_home_history = 2131623964;

    public static final int icon_home_normal = 2131623965;

    public static final int icon_home_select = 2131623966;

    public static final int icon_item_detail = 2131623972;

    public static final int icon_item_download = 2131623973;

    public static final int icon_item_like = 2131623974;

    public static final int icon_item_more = 2131623975;

    public static final int icon_item_pause = 2131623976;

    public static final int icon_item_playing = 2131623977;

    public static final int icon_item_ring = 2131623978;

    public static final int icon_jia = 2131623979;

    public static final int icon_jietu_bg = 2131623981;

    public static final int icon_jujue = 2131623982;

    public static final int icon_mine_1_bg = 2131623987;

    public static final int icon_mine_2_bg = 2131623988;

    public static final int icon_mine_3_bg = 2131623989;

    public static final int icon_mine_4_bg = 2131623990;

    public static final int icon_mine_5_bg = 2131623991;

    public static final int icon_mine_6_bg = 2131623992;

    public static final int icon_mine_7_bg = 2131623993;

    public static final int icon_mine_bg = 2131623994;

    public static final int icon_mine_contact = 2131623995;

    public static final int icon_mine_download = 2131623996;

    public static final int icon_mine_history = 2131623997;

    public static final int icon_mine_like = 2131623998;

    public static final int icon_mine_logout = 2131623999;

    public static final int icon_mine_normal = 2131624000;

    public static final int icon_mine_select = 2131624001;

    public static final int icon_mine_version = 2131624002;

    public static final int icon_music_profile_local = 2131624004;

    public static final int icon_pd_download = 2131624007;

    public static final int icon_pd_last = 2131624008;

    public static final int icon_pd_like = 2131624009;

    public static final int icon_pd_list = 2131624010;

    public static final int icon_pd_next = 2131624011;

    public static final int icon_pd_not_like = 2131624012;

    public static final int icon_pd_pause = 2131624013;

    public static final int icon_pd_playing = 2131624014;

    public static final int icon_pd_ring = 2131624015;

    public static final int icon_play_detail_center = 2131624016;

    public static final int icon_right_bg = 2131624023;

    public static final int icon_ring_normal = 2131624024;

    public static final int icon_ring_select = 2131624025;

    public static final int icon_rr = 2131624026;

    public static final int icon_send_vip_bg = 2131624027;

    public static final int icon_shenhe_bg = 2131624028;

    public static final int icon_song_list_download = 2131624030;

    public static final int icon_study_normal = 2131624032;

    public static final int icon_study_select = 2131624033;

    public static final int icon_subje_top = 2131624034;

    public static final int icon_third_top_1 = 2131624035;

    public static final int icon_tipsss = 2131624036;

    public static final int icon_tl_icon = 2131624037;

    public static final int icon_to_pingjia_bg = 2131624040;

    public static final int icon_tongg = 2131624042;

    public static final int icon_tree_select = 2131624043;

    public static final int icon_ttttt = 2131624044;

    public static final int icon_un_vip_bg = 2131624045;

    public static final int icon_upload_photo_bg = 2131624048;

    public static final int icon_user_bg = 2131624049;

    public static final int icon_user_photo_bg = 2131624050;

    public static final int icon_vip_wx_pay_bg = 2131624057;

    public static final int local_music_fragment_bg = 2131624070;

    public static final int local_music_play_icon = 2131624071;

    public static final int no_local_music_bg = 2131624072;

    public static final int no_local_music_mid_icon = 2131624073;
  }

  public static final class string {
    private string() {}

    public static final int app_id = 2131820726;

    public static final int app_name = 2131820727;

    public static final int topon_app_key = 2131821100;
  }

  public static final class style {
    private style() {}

    public static final int BaseDialogStyle = 2131886356;

    public static final int Theme_Jiaxiaojingling = 2131886666;

    public static final int line = 2131887216;
  }

  public static final class styleable {
    private styleable() {}

    public static final int CircleProgressBar_animTime = 0;

    public static final int CircleProgressBar_antiAlias = 1;

    public static final int CircleProgressBar_arcColors = 2;

    public static final int CircleProgressBar_arcWidth = 3;

    public static final int CircleProgressBar_bgArcColor = 4;

    public static final int CircleProgressBar_bgArcWidth = 5;

    public static final int CircleProgressBar_hint = 6;

    public static final int CircleProgressBar_hintColor = 7;

    public static final int CircleProgressBar_hintSize = 8;

    public static final int CircleProgressBar_maxValue = 9;

    public static final int CircleProgressBar_precision = 10;

    public static final int CircleProgressBar_startAngle = 11;

    public static final int CircleProgressBar_sweepAngle = 12;

    public static final int CircleProgressBar_textOffsetPercentInRadius = 13;

    public static final int CircleProgressBar_unit = 14;

    public static final int CircleProgressBar_unitColor = 15;

    public static final int CircleProgressBar_unitSize = 16;

    public static final int CircleProgressBar_value = 17;

    public static final int CircleProgressBar_valueColor = 18;

    public static final int CircleProgressBar_valueSize = 19;

    public static final int DialProgress_animTime = 0;

    public static final int DialProgress_antiAlias = 1;

    public static final int DialProgress_arcColors = 2;

    public static final int DialProgress_arcWidth = 3;

    public static final int DialProgress_bgArcColor = 4;

    public static final int DialProgress_dialColor = 5;

    public static final int DialProgress_dialIntervalDegree = 6;

    public static final int DialProgress_dialWidth = 7;

    public static final int DialProgress_hint = 8;

    public static final int DialProgress_hintColor = 9;

    public static final int DialProgress_hintSize = 10;

    public static final int DialProgress_maxValue = 11;

    public static final int DialProgress_precision = 12;

    public static final int DialProgress_startAngle = 13;

    public static final int DialProgress_sweepAngle = 14;

    public static final int DialProgress_textOffsetPercentInRadius = 15;

    public static final int DialProgress_unit = 16;

    public static final int DialProgress_unitColor = 17;

    public static final int DialProgress_unitSize = 18;

    public static final int DialProgress_value = 19;

    public static final int DialProgress_valueColor = 20;

    public static final int DialProgress_valueSize = 21;

    public static final int WaveProgress_antiAlias = 0;

    public static final int WaveProgress_bgCircleColor = 1;

    public static final int WaveProgress_circleColor = 2;

    public static final int WaveProgress_circleWidth = 3;

    public static final int WaveProgress_darkWaveAnimTime = 4;

    public static final int WaveProgress_darkWaveColor = 5;

    public static final int WaveProgress_hint = 6;

    public static final int WaveProgress_hintColor = 7;

    public static final int WaveProgress_hintSize = 8;

    public static final int WaveProgress_lightWaveAnimTime = 9;

    public static final int WaveProgress_lightWaveColor = 10;

    public static final int WaveProgress_lightWaveDirect = 11;

    public static final int WaveProgress_lockWave = 12;

    public static final int WaveProgress_maxValue = 13;

    public static final int WaveProgress_showLightWave = 14;

    public static final int WaveProgress_value = 15;

    public static final int WaveProgress_valueColor = 16;

    public static final int WaveProgress_valueSize = 17;

    public static final int WaveProgress_waveHeight = 18;

    public static final int WaveProgress_waveNum = 19;

    public static final int[] CircleProgressBar = {
      2130968658, 2130968663, 2130968669, 2130968671, 2130968743,
      2130968744, 2130969138, 2130969140, 2130969142, 2130969469,
      2130969584, 2130969737, 2130969771, 2130969864, 2130969978,
      2130969979, 2130969980, 2130969987, 2130969988, 2130969989
    };
    public static final int[] DialProgress = {
      2130968658, 2130968663, 2130968669, 2130968671, 2130968743,
      2130968983, 2130968984, 2130968985, 2130969138, 2130969140,
      2130969142, 2130969469, 2130969584, 2130969737, 2130969771,
      2130969864, 2130969978, 2130969979, 2130969980, 2130969987,
      2130969988, 2130969989
    };
    public static final int[] WaveProgress = {
      2130968663, 2130968745, 2130968834, 2130968836, 2130968970,
      2130968971, 2130969138, 2130969140, 2130969142, 2130969396,
      2130969397, 2130969398, 2130969418, 2130969469, 2130969699,
      2130969987, 2130969988, 2130969989, 2130970011, 2130970012
    };
  }

  public static final class xml {
    private xml() {}

    public static final int anythink_bk_gdt_file_path = 2132017152;

    public static final int anythink_bk_tt_file_path = 2132017153;

    public static final int backup_rules = 2132017155;

    public static final int data_extraction_rules = 2132017157;

    public static final int file_paths_public = 2132017158;
  }
}
