package com.nortazo.floor.hundred;

public final class R {
}
