package com.mibeto.huichao.addresspickerlibrary;

public final class R {
    private R() {}

    public static final class style {
        public static final int AppBaseTheme=0x7f11000f;
        public static final int AppTheme=0x7f110010;
        public static final int AnimBottom=0x7f110005;
        public static final int loading_dialog=0x7f11021c;


        private style() {}
    }

    public static final class drawable {
        public static final int loading=0x7f0801e0;
        public static final int progress_dialog_bg=0x7f08020f;
        public static final int wheel_hight_bg=0x7f080255;
        private drawable() {}
    }

    public static final class color {
        public static final int text_color=0x7f0600d5;
        private color() {}
    }


    public static final class anim {
        public static final int loading_animation=0x7f010029;
        public static final int push_bottom_in=0x7f010034;
        public static final int push_bottom_out=0x7f010035;
        private anim() {}
    }


    public static final class id {
        public static final int citiesWheel=0x7f0900bd;
        public static final int cancel=0x7f090085;
        public static final int countiesWheel=0x7f0900cc;
        public static final int dialog_view=0x7f0900e2;
        public static final int done=0x7f0900e9;
        public static final int img=0x7f090179;
        public static final int provinceWheel=0x7f090271;
        public static final int select_area_btn=0x7f0902fa;
        public static final int single_picker=0x7f090307;
        public static final int tipTextView=0x7f09034a;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main=0x7f0c004b;
        public static final int dialog_city_picker=0x7f0c007e;
        public static final int loading_dialog=0x7f0c014c;
        public static final int wheel_text=0x7f0c0186;
        private layout() {}
    }

    public static final class string {
        public static final int action_settings=0x7f100037;
        public static final int app_name=0x7f100040;
        public static final int hello_world=0x7f100083;
        private string() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070057;
        public static final int activity_vertical_margin=0x7f070058;
        private dimen() {}
    }

}
