package ru.ok.tracer.lite.crash.report;

public final class R {
    private R() {
    }

    public static final class raw {
        public static int rootca_ssl_rsa2022 = 2131951631;
        public static int ru_ok_tracer_keep = 2131951632;

        private raw() {
        }
    }
}
