package com.nortazo.floor.hundred;

/**
 * Values must match the compiled resource table; edit resources, not these.
 */
public final class R$array {
    public static final int UMageList = 2131230720;
    public static final int UMgenderList = 2131230721;
}
