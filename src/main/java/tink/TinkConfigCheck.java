/*
 * Returns whatever boolean c.c() gives, unchanged.
 */
package tink;

import com.google.crypto.tink.config.internal.c;

public final class TinkConfigCheck {

    public static boolean isEnabled() {
        return c.c();
    }
}
