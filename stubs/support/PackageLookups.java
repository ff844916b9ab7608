// Stand-in for the Play services factory of package manager wrappers.
package support;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageLookups {
    /** Null when the context has no PackageManager. */
    public static PackageLookup forContext(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager == null ? null : new PackageLookup(packageManager);
    }
}
