/*
 * Stand-in for the support library's RenderScript context (not served by any registry). It holds
 * no native context; BlurUtil blurs in Java.
 */
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {
    public static RenderScript create(Context context) {
        // Holds no native context, unlike the library's create.
        return new RenderScript();
    }

    public void destroy() {
    }
}
