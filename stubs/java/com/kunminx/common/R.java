package com.kunminx.common;

/** Stand-in for the KunMinX "common" module's R: its resources live in the app, so these are the app's ids. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int chip_group = com.talvevo.fairytale.R.id.chip_group;
    }

    public static final class color {
        public static final int color_yellow = com.talvevo.fairytale.R.color.color_yellow;
    }
}
