/*
 * Holds integer resource ids, grouped into nested classes by resource kind: drawable, mipmap,
 * string, style and xml. Code reads them as AppResources.kind.name. The outer class and every
 * nested class have private constructors, so none can be instantiated.
 */
package fun.harshit.keelvault;

/**
 * Resource ids of the app.
 */
public final class AppResources {
    private AppResources() {}

    public static final class drawable {
        public static int ic_launcher_background = 2131230822;
        public static int ic_launcher_foreground = 2131230823;
        public static int ic_stat_vault = 2131230824;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int svc_title = 2131689594;

        private string() {}
    }

    public static final class style {
        public static int Theme_KeelVault = 2131755279;

        private style() {}
    }

    public static final class xml {
        public static int autofill_service = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {}
    }
}
