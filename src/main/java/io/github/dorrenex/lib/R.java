package io.github.dorrenex.lib;

public final class R {

    public static final class string {
        public static final int app_name = 0x7f06002f;
    }

    public static final class style {
        public static final int OverlayDialog = 0x7f0b0002;
    }
}
