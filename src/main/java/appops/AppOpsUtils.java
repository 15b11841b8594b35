package appops;

import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

/**
 * The app-op side of a permission check, over {@link AppOpsManagerCompat}.
 */
public final class AppOpsUtils {

    private AppOpsUtils() {
    }

    /** The app op that guards the permission, or null when it has none. */
    public static String permissionToOp(String permission) {
        return AppOpsManagerCompat.permissionToOp(permission);
    }

    /**
     * The op's mode for the package, noted on its behalf: 0 (allowed) or another
     * AppOpsManagerCompat mode; never throws for a package that doesn't match the caller.
     */
    public static int checkOp(Context context, String op, String packageName) {
        return AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
    }
}
