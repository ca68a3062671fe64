package pl.evtario.shadowlib;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int isShadowed = 0x7f0402c3;
        public static final int shadowLayoutBlur = 0x7f040498;
        public static final int shadowLayoutColor = 0x7f040499;
        public static final int shadowLayoutDx = 0x7f04049a;
        public static final int shadowLayoutDy = 0x7f04049b;
        public static final int shadowLayoutSpread = 0x7f04049c;
        public static final int shadowLibBlur = 0x7f04049d;
        public static final int shadowLibColor = 0x7f04049e;
        public static final int shadowLibDx = 0x7f04049f;
        public static final int shadowLibDy = 0x7f0404a0;
        public static final int shadowLibSpread = 0x7f0404a1;

        private attr() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f140035;

        private string() {
        }
    }

    public static final class styleable {
        public static final int ShadowLayout_isShadowed = 0x00000000;
        public static final int ShadowLayout_shadowLayoutBlur = 0x00000001;
        public static final int ShadowLayout_shadowLayoutColor = 0x00000002;
        public static final int ShadowLayout_shadowLayoutDx = 0x00000003;
        public static final int ShadowLayout_shadowLayoutDy = 0x00000004;
        public static final int ShadowLayout_shadowLayoutSpread = 0x00000005;
        public static final int[] ShadowLayout = {
                0x7f0402c3, 0x7f040498, 0x7f040499, 0x7f04049a,
                0x7f04049b, 0x7f04049c
        };

        private styleable() {
        }
    }
}
