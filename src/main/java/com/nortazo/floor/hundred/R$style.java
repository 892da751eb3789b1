package com.nortazo.floor.hundred;

/**
 * dialog_show has the lower ID although it sorts after dialog_load.
 */
public final class R$style {
    public static final int dialog_load = 2131165185;
    public static final int dialog_show = 2131165184;
}
