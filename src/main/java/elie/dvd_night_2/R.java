package elie.dvd_night_2;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bartsimpsonpng=0x7f020000;
        public static final int blueback=0x7f020001;
        public static final int bugsbunnypng=0x7f020002;
        public static final int chicken=0x7f020003;
        public static final int funnymonkeypng=0x7f020004;
        public static final int green=0x7f020005;
        public static final int ic_action_search=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int ic_launcher_bkup=0x7f020008;
        public static final int minniemousepng=0x7f020009;
        public static final int nightsky=0x7f02000a;
        public static final int powerpffgirlspng=0x7f02000b;
        public static final int quest1=0x7f02000c;
        public static final int quest2=0x7f02000d;
        public static final int smurfettepng=0x7f02000e;
        public static final int witchpot=0x7f02000f;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f080005;
        public static final int button1=0x7f080002;
        public static final int button2=0x7f080004;
        public static final int checkBox1=0x7f08000b;
        public static final int checkBox2=0x7f080009;
        public static final int checkBox3=0x7f08000d;
        public static final int checkBox4=0x7f08000e;
        public static final int checkBox5=0x7f080010;
        public static final int checkBox6=0x7f080012;
        public static final int dispNAME27=0x7f080018;
        public static final int dispQUEST27=0x7f080016;
        public static final int dummy0=0x7f080015;
        public static final int dummy1=0x7f080014;
        public static final int editText1=0x7f080008;
        public static final int getname=0x7f080019;
        public static final int imageView1=0x7f080000;
        public static final int imageView2=0x7f080001;
        public static final int imageView3=0x7f080003;
        public static final int imageView4=0x7f08001a;
        public static final int imageView5=0x7f08001b;
        public static final int imageView6=0x7f08001c;
        public static final int menu_settings=0x7f08001d;
        public static final int monpic=0x7f080017;
        public static final int textView1=0x7f08000c;
        public static final int textView2=0x7f08000a;
        public static final int textView3=0x7f080007;
        public static final int textView4=0x7f080006;
        public static final int textView5=0x7f08000f;
        public static final int textView6=0x7f080011;
        public static final int textView7=0x7f080013;
    }
    public static final class layout {
        public static final int activity_first_screen=0x7f030000;
        public static final int choosegametype=0x7f030001;
        public static final int choosequestions=0x7f030002;
        public static final int le_game=0x7f030003;
        public static final int secondscreen=0x7f030004;
    }
    public static final class menu {
        public static final int activity_first_screen=0x7f070000;
    }
    public static final class raw {
        public static final int game_wheel_snd=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int game_screen=0x7f050004;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
        public static final int title_activity_first_screen=0x7f050003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
