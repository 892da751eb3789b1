package com.nortazo.floor.hundred;

/**
 * View IDs used by layouts and view lookups. Unlike drawables, these are not in name order.
 * ScrollView and rootId sit near the top of the range, while the android_adgame_ IDs start near
 * its bottom, so a value says nothing about a name's place in the list.
 */
public final class R$id {
    public static final int ScrollView = 2131296332;
    public static final int android_adgame_apkName = 2131296258;
    public static final int android_adgame_btnClose = 2131296257;
    public static final int android_adgame_btnDownload = 2131296279;
    public static final int android_adgame_btnDownload1 = 2131296266;
    public static final int android_adgame_btnNext = 2131296259;
    public static final int android_adgame_downloadLayout = 2131296260;
    public static final int android_adgame_imgIcon = 2131296261;
    public static final int android_adgame_layoutTips = 2131296273;
    public static final int android_adgame_leftImage = 2131296276;
    public static final int android_adgame_rightImage = 2131296277;
    public static final int android_adgame_scrollContentLayout = 2131296274;
    public static final int android_adgame_txtDetail = 2131296275;
    public static final int android_adgame_txtDowming = 2131296265;
    public static final int android_adgame_txtMemo = 2131296272;
    public static final int android_adgame_txtName = 2131296262;
    public static final int android_adgame_txtPoint = 2131296267;
    public static final int android_adgame_txtSize = 2131296264;
    public static final int android_adgame_txtVer = 2131296263;
    public static final int android_adgame_txtdownPercent = 2131296271;
    public static final int android_adgame_txtdownSize = 2131296270;
    public static final int btnBack = 2131296289;
    public static final int btnOperation = 2131296297;
    public static final int btn_title_f = 2131296290;
    public static final int btn_title_s = 2131296291;
    public static final int btn_title_t = 2131296292;
    public static final int downingRL = 2131296268;
    public static final int downloadLayout = 2131296285;
    /**
     * The plain feedback_ IDs and the longer-prefixed feedback IDs further down are distinct
     * values. Code must use the one that belongs to the layout it inflated, or the lookup finds no
     * view.
     */
    public static final int feedback_age_spinner = 2131296338;
    public static final int feedback_content = 2131296337;
    public static final int feedback_gender_spinner = 2131296339;
    public static final int feedback_submit = 2131296340;
    public static final int feedback_title = 2131296336;
    public static final int feedback_umeng_title = 2131296335;
    public static final int footer = 2131296280;
    public static final int headLayout = 2131296287;
    public static final int icon = 2131296282;
    public static final int ivGold = 2131296288;
    public static final int listview_item_loading_result = 2131296281;
    public static final int ll_bottom = 2131296278;
    public static final int progressBar = 2131296269;
    public static final int progressBar2 = 2131296296;
    public static final int rightLayout = 2131296295;
    public static final int rootId = 2131296333;
    public static final int showiv = 2131296256;
    public static final int signLayout = 2131296293;
    public static final int textView1 = 2131296283;
    public static final int textView2 = 2131296284;
    public static final int txtOperation = 2131296286;
    public static final int txtSignOrOpen = 2131296294;
    public static final int umengBannerTop = 2131296334;
    public static final int umeng_analyse_app = 2131296298;
    public static final int umeng_analyse_appIcon = 2131296299;
    public static final int umeng_analyse_atomLinearLayout = 2131296305;
    public static final int umeng_analyse_atom_left_margin = 2131296306;
    public static final int umeng_analyse_atom_right_margin = 2131296310;
    public static final int umeng_analyse_atomtxt = 2131296308;
    public static final int umeng_analyse_bottom_sub = 2131296312;
    public static final int umeng_analyse_btnSendFb = 2131296314;
    public static final int umeng_analyse_bubble = 2131296307;
    public static final int umeng_analyse_description = 2131296303;
    public static final int umeng_analyse_dev_reply = 2131296319;
    public static final int umeng_analyse_editTxtFb = 2131296313;
    public static final int umeng_analyse_exitBtn = 2131296323;
    public static final int umeng_analyse_feedback_age_spinner = 2131296329;
    public static final int umeng_analyse_feedback_content = 2131296328;
    public static final int umeng_analyse_feedback_conversation_title = 2131296311;
    public static final int umeng_analyse_feedback_gender_spinner = 2131296330;
    public static final int umeng_analyse_feedback_see_list_btn = 2131296327;
    public static final int umeng_analyse_feedback_submit = 2131296331;
    public static final int umeng_analyse_feedback_umeng_title = 2131296326;
    public static final int umeng_analyse_feedbackpreview = 2131296318;
    public static final int umeng_analyse_imgBtn_submitFb = 2131296316;
    public static final int umeng_analyse_new_dev_reply_box = 2131296322;
    public static final int umeng_analyse_new_reply_alert_title = 2131296321;
    public static final int umeng_analyse_new_reply_notifier = 2131296317;
    public static final int umeng_analyse_notification = 2131296301;
    public static final int umeng_analyse_progress_bar = 2131296304;
    public static final int umeng_analyse_progress_text = 2131296300;
    public static final int umeng_analyse_rootId = 2131296325;
    public static final int umeng_analyse_see_detail_btn = 2131296324;
    public static final int umeng_analyse_stateOrTime = 2131296309;
    public static final int umeng_analyse_state_or_date = 2131296320;
    public static final int umeng_analyse_title = 2131296302;
    public static final int umeng_analyse_um_feedbacklist_title = 2131296315;
}
