package com.nortazo.floor.hundred;

/**
 * String IDs for getString and layout text. They are not in name order: app_name and show_name
 * have the lowest values even though they sort last. All translations of a string share one ID, so
 * the device locale, not this constant, picks the language.
 */
public final class R$string {
    public static final int UMAppUpdate = 2131034142;
    public static final int UMBreak_Network = 2131034137;
    public static final int UMContentTooLong = 2131034115;
    public static final int UMDeleteFeedback = 2131034131;
    public static final int UMDeleteMsg = 2131034133;
    public static final int UMDeleteThread = 2131034129;
    public static final int UMDialog_InstallAPK = 2131034146;
    public static final int UMEmptyFbNotAllowed = 2131034114;
    public static final int UMFbList_ListItem_State_Fail = 2131034118;
    public static final int UMFbList_ListItem_State_ReSend = 2131034116;
    public static final int UMFbList_ListItem_State_Sending = 2131034117;
    public static final int UMFb_Atom_State_Resend = 2131034120;
    public static final int UMFb_Atom_State_Sending = 2131034119;
    public static final int UMFeedbackContent = 2131034125;
    public static final int UMFeedbackConversationTitle = 2131034123;
    public static final int UMFeedbackListTitle = 2131034122;
    public static final int UMFeedbackSummit = 2131034126;
    public static final int UMFeedbackTitle = 2131034124;
    public static final int UMFeedbackUmengTitle = 2131034121;
    public static final int UMGprsCondition = 2131034140;
    public static final int UMNewReplyAlertTitle = 2131034128;
    public static final int UMNewReplyFlick = 2131034134;
    public static final int UMNewReplyHint = 2131034136;
    public static final int UMNewReplyTitle = 2131034135;
    public static final int UMNewVersion = 2131034139;
    public static final int UMNotNow = 2131034144;
    public static final int UMResendFeedback = 2131034132;
    public static final int UMToast_IsUpdating = 2131034145;
    public static final int UMUpdateNow = 2131034141;
    public static final int UMUpdateTitle = 2131034138;
    public static final int UMUpdatingNow = 2131034143;
    public static final int UMViewFeedback = 2131034130;
    public static final int UMViewThread = 2131034127;
    public static final int app_name = 2131034112;
    public static final int show_name = 2131034113;
}
