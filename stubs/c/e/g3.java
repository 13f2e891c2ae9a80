// Stand-in for the push-notification SDK: log levels are stored, init calls do nothing.
package c.e;

import android.content.Context;

public class g3 {
    public enum r { VERBOSE, NONE }

    public static r g;
    public static r f_2;

    public static void z(Context context) {}
    public static void O(String appId) {}
}
