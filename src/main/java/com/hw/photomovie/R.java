package com.hw.photomovie;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int movie_bottom_bg = 0x7f0602a3;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 0x7f070052;
        public static final int activity_vertical_margin = 0x7f070053;
        public static final int demo_bottom_height = 0x7f070092;
        public static final int demo_menu_height = 0x7f070093;
        public static final int demo_menu_item_space = 0x7f070094;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int cameo = 0x7f080140;
        public static final int cancel_click = 0x7f080141;
        public static final int filter_default = 0x7f0801c5;
        public static final int gray = 0x7f0801c9;
        public static final int ic_check = 0x7f0801dc;
        public static final int ic_filter_check_shape = 0x7f0801e2;
        public static final int ic_movie_filter = 0x7f080200;
        public static final int ic_movie_music = 0x7f080201;
        public static final int ic_movie_transfer = 0x7f080202;
        public static final int kuwahara = 0x7f080387;
        public static final int l1 = 0x7f080388;
        public static final int l2 = 0x7f080389;
        public static final int l3 = 0x7f08038a;
        public static final int l4 = 0x7f08038b;
        public static final int l5 = 0x7f08038c;
        public static final int movie_next_shape = 0x7f080461;
        public static final int snow = 0x7f080501;
    }

    public static final class id {
        private id() {
        }

        public static final int filter_check = 0x7f0a02af;
        public static final int filter_img = 0x7f0a02b0;
        public static final int filter_txt = 0x7f0a02b1;
        public static final int transfer_check = 0x7f0a08f5;
        public static final int transfer_img = 0x7f0a08f6;
        public static final int transfer_txt = 0x7f0a08f7;
    }

    public static final class layout {
        private layout() {
        }

        public static final int demo_filter_item = 0x7f0d00e5;
        public static final int demo_transfer_item = 0x7f0d00e6;
    }

    public static final class string {
        private string() {
        }

        public static final int action_settings = 0x7f120027;
        public static final int app_name = 0x7f12004c;
        public static final int hello_world = 0x7f1201c1;
        public static final int movie_filter = 0x7f1202f8;
        public static final int movie_music = 0x7f1202f9;
        public static final int movie_next = 0x7f1202fa;
        public static final int movie_transfer = 0x7f1202fb;
        public static final int select_photos = 0x7f1203e3;
    }
}
