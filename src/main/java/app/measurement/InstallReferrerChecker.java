/*
 * Decides whether the installed Play Store is new enough for Install Referrer by comparing its
 * package version code with a fixed minimum. Every failure, whether a missing lookup or an
 * exception, is logged at verbose level and answered with false.
 */
package app.measurement;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import support.PackageLookup;
import support.PackageLookups;

public final class InstallReferrerChecker {
    public final MeasurementRuntime app;

    public InstallReferrerChecker(MeasurementManager host) {
        this.app = host.runtime;
    }

    public final boolean isPlayStoreCompatible() {
        PackageLookup lookup;
        try {
            lookup = PackageLookups.forContext(app.context);
            // With no lookup available the check cannot run, so it reports not compatible rather
            // than throwing.
            if (lookup == null) {
                app.getLog().verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }

            // the Play Store must be at least this version code to be considered compatible
            PackageInfo playStorePackageInfo = lookup.getPackageInfo(PackageManager.GET_META_DATA, "com.android.vending");
            return playStorePackageInfo.versionCode >= 80837300;

        } catch (Exception e) {
            // This catches everything, including a null package info or any lookup error, so
            // callers only ever see true or false.
            app.getLog().verbose.logWith(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
