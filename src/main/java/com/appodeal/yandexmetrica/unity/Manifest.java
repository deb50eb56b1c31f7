package com.appodeal.yandexmetrica.unity;

public final class Manifest {

    public static final class permission {
        /**
         * Uses the com.obdemex.buddha prefix, matching that package's C2D_MESSAGE exactly.
         */
        public static final String C2D_MESSAGE = "com.obdemex.buddha.permission.C2D_MESSAGE";
    }
}
