/*
 * Declares five constant integer ids, one per standalone badge XML resource, so code can refer to
 * each resource by number.
 */
package com.google.android.material;

/**
 * 一个用于引用 XML 资源文件的 `R` 类内部类
 */
public final class R$xml {

    /**
     * The five ids are consecutive, from 0x7f120004 here to 0x7f120008.
     */
    public static final int standalone_badge = 0x7f120004;

    public static final int standalone_badge_gravity_bottom_end = 0x7f120005;

    public static final int standalone_badge_gravity_bottom_start = 0x7f120006;

    public static final int standalone_badge_gravity_top_start = 0x7f120007;

    public static final int standalone_badge_offset = 0x7f120008;
}
