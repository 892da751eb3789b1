package com.nortazo.floor.hundred;

/**
 * Single color resource; its ID must match the packaged resource table.
 */
public final class R$color {
    public static final int tran = 2131099648;
}
