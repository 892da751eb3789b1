package com.nortazo.floor.hundred;

/**
 * Sixty-five raw resources, jc_01 to jc_65, with consecutive IDs in that order. Because the IDs
 * are contiguous, entry n sits at jc_01 + (n - 1). For example, jc_10 is 2130968576 + 9 =
 * 2130968585. This holds only while no raw resource is added that sorts between them, so prefer
 * the named constants.
 */
public final class R$raw {
    /**
     * Zero-padded names keep alphabetical order equal to numeric order, which is why jc_10 follows
     * jc_09 here.
     */
    public static final int jc_01 = 2130968576;
    public static final int jc_02 = 2130968577;
    public static final int jc_03 = 2130968578;
    public static final int jc_04 = 2130968579;
    public static final int jc_05 = 2130968580;
    public static final int jc_06 = 2130968581;
    public static final int jc_07 = 2130968582;
    public static final int jc_08 = 2130968583;
    public static final int jc_09 = 2130968584;
    public static final int jc_10 = 2130968585;
    public static final int jc_11 = 2130968586;
    public static final int jc_12 = 2130968587;
    public static final int jc_13 = 2130968588;
    public static final int jc_14 = 2130968589;
    public static final int jc_15 = 2130968590;
    public static final int jc_16 = 2130968591;
    public static final int jc_17 = 2130968592;
    public static final int jc_18 = 2130968593;
    public static final int jc_19 = 2130968594;
    public static final int jc_20 = 2130968595;
    public static final int jc_21 = 2130968596;
    public static final int jc_22 = 2130968597;
    public static final int jc_23 = 2130968598;
    public static final int jc_24 = 2130968599;
    public static final int jc_25 = 2130968600;
    public static final int jc_26 = 2130968601;
    public static final int jc_27 = 2130968602;
    public static final int jc_28 = 2130968603;
    public static final int jc_29 = 2130968604;
    public static final int jc_30 = 2130968605;
    public static final int jc_31 = 2130968606;
    public static final int jc_32 = 2130968607;
    public static final int jc_33 = 2130968608;
    public static final int jc_34 = 2130968609;
    public static final int jc_35 = 2130968610;
    public static final int jc_36 = 2130968611;
    public static final int jc_37 = 2130968612;
    public static final int jc_38 = 2130968613;
    public static final int jc_39 = 2130968614;
    public static final int jc_40 = 2130968615;
    public static final int jc_41 = 2130968616;
    public static final int jc_42 = 2130968617;
    public static final int jc_43 = 2130968618;
    public static final int jc_44 = 2130968619;
    public static final int jc_45 = 2130968620;
    public static final int jc_46 = 2130968621;
    public static final int jc_47 = 2130968622;
    public static final int jc_48 = 2130968623;
    public static final int jc_49 = 2130968624;
    public static final int jc_50 = 2130968625;
    public static final int jc_51 = 2130968626;
    public static final int jc_52 = 2130968627;
    public static final int jc_53 = 2130968628;
    public static final int jc_54 = 2130968629;
    public static final int jc_55 = 2130968630;
    public static final int jc_56 = 2130968631;
    public static final int jc_57 = 2130968632;
    public static final int jc_58 = 2130968633;
    public static final int jc_59 = 2130968634;
    public static final int jc_60 = 2130968635;
    public static final int jc_61 = 2130968636;
    public static final int jc_62 = 2130968637;
    public static final int jc_63 = 2130968638;
    public static final int jc_64 = 2130968639;
    public static final int jc_65 = 2130968640;
}
