package com.nortazo.floor.hundred;

/**
 * Generated drawable IDs. Each constant must equal the ID in the packaged resource table, and
 * changing a number by hand makes lookups return another resource or fail. Java inlines static
 * final int constants into callers, so after regeneration every class that uses them must be
 * recompiled, not only this file.
 */
public final class R$drawable {
    public static final int loading = 2130837504;
    public static final int logo = 2130837505;
    /**
     * Entries are in name order, and IDs rise in that same order within this type.
     */
    public static final int old_umeng_analyse_write_feedback_normal = 2130837506;
    public static final int old_umeng_analyse_write_feedback_pressed = 2130837507;
    public static final int rent_bg = 2130837508;
    public static final int rent_btn_gray = 2130837509;
    public static final int rent_btn_gray_n = 2130837510;
    public static final int rent_btn_gray_p = 2130837511;
    public static final int rent_btn_org = 2130837512;
    public static final int rent_btn_org_n = 2130837513;
    public static final int rent_btn_org_p = 2130837514;
    public static final int rent_btn_selector = 2130837515;
    public static final int rent_detail_gray = 2130837516;
    public static final int rent_detail_tips = 2130837517;
    public static final int rent_free = 2130837518;
    public static final int rent_gold = 2130837519;
    public static final int rent_gray_title = 2130837520;
    public static final int rent_hide = 2130837521;
    public static final int rent_loading = 2130837522;
    public static final int rent_offers_gray = 2130837523;
    public static final int rent_offers_gray_bg = 2130837524;
    public static final int rent_offers_head_bg = 2130837525;
    public static final int rent_offers_item = 2130837526;
    public static final int rent_offers_item_n = 2130837527;
    public static final int rent_offers_item_p = 2130837528;
    public static final int rent_offers_org = 2130837529;
    public static final int rent_offers_org_bg = 2130837530;
    public static final int rent_offers_p = 2130837531;
    public static final int rent_progress_bg = 2130837532;
    public static final int rent_progressbitmap = 2130837533;
    public static final int rent_progressdrawable = 2130837534;
    public static final int rent_safe = 2130837535;
    public static final int umeng_analyse_blank_selector = 2130837536;
    public static final int umeng_analyse_bottom_banner = 2130837537;
    public static final int umeng_analyse_dev_bubble = 2130837538;
    public static final int umeng_analyse_feedback_bar_bg = 2130837539;
    public static final int umeng_analyse_feedback_list_item = 2130837540;
    public static final int umeng_analyse_feedback_list_item_pressed = 2130837541;
    public static final int umeng_analyse_feedback_list_item_selector = 2130837542;
    public static final int umeng_analyse_gradient_green = 2130837543;
    public static final int umeng_analyse_gradient_orange = 2130837544;
    public static final int umeng_analyse_gray_frame = 2130837545;
    public static final int umeng_analyse_point_new = 2130837546;
    public static final int umeng_analyse_point_normal = 2130837547;
    public static final int umeng_analyse_see_list_normal = 2130837548;
    public static final int umeng_analyse_see_list_pressed = 2130837549;
    public static final int umeng_analyse_see_list_selector = 2130837550;
    public static final int umeng_analyse_submit_selector = 2130837551;
    public static final int umeng_analyse_top_banner = 2130837552;
    public static final int umeng_analyse_user_bubble = 2130837553;
    public static final int umeng_analyse_write_feedback_normal = 2130837554;
    public static final int umeng_analyse_write_feedback_pressed = 2130837555;
    public static final int umeng_analyse_write_feedback_selector = 2130837556;
}
