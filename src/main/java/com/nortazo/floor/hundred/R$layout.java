package com.nortazo.floor.hundred;

/**
 * Layout IDs passed to setContentView or an inflater. Each name matches a layout resource. When
 * that resource is removed and the class is regenerated, callers stop compiling.
 */
public final class R$layout {
    public static final int activity_main = 2130903040;
    public static final int dialog_loading = 2130903041;
    public static final int dialog_show = 2130903042;
    public static final int rent_apkdetail_layout = 2130903043;
    public static final int rent_footer_loading_bar = 2130903044;
    public static final int rent_wall_offer_content_layout = 2130903045;
    public static final int rent_wall_offer_item = 2130903046;
    public static final int rent_wall_offer_layout = 2130903047;
    public static final int rent_wall_offerssign_item = 2130903048;
    public static final int rent_wall_recommend_item = 2130903049;
    public static final int umeng_analyse_download_notification = 2130903050;
    public static final int umeng_analyse_feedback_atom = 2130903051;
    public static final int umeng_analyse_feedback_conversation = 2130903052;
    public static final int umeng_analyse_feedback_conversation_item = 2130903053;
    public static final int umeng_analyse_feedback_conversations = 2130903054;
    public static final int umeng_analyse_feedback_conversations_item = 2130903055;
    public static final int umeng_analyse_feedback_list_item = 2130903056;
    public static final int umeng_analyse_new_reply_alert_dialog = 2130903057;
    public static final int umeng_analyse_send_feedback = 2130903058;
    public static final int umeng_feedback = 2130903059;
}
