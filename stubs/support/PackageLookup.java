// Stand-in for the Play services package manager wrapper.
package support;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageLookup {
    public final PackageManager packageManager;

    public PackageLookup(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }
}
