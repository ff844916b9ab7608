/*
 * Checks the version gate in InstallReferrerChecker. It reports compatibility only when the store
 * package is installed at version 80837300 or higher, and reports false when the package manager
 * is missing.
 */
package app.measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerCheckerTest {
    @Test
    public void compatibleFromStoreVersion80837300() {
        Application app = RuntimeEnvironment.getApplication();
        InstallReferrerChecker checker = new InstallReferrerChecker(new MeasurementRuntime(app).manager);
        assertFalse(checker.isPlayStoreCompatible());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // One below the threshold still fails, while the same package reinstalled at exactly the
        // threshold passes, so the bound is inclusive.
        store.versionCode = 80837299;
        shadowOf(app.getPackageManager()).installPackage(store);
        assertFalse(checker.isPlayStoreCompatible());
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        assertTrue(checker.isPlayStoreCompatible());
        // A context whose package manager is null yields false instead of an exception.
        assertFalse(new InstallReferrerChecker(new MeasurementRuntime(new ContextWrapper(app) {
            public PackageManager getPackageManager() {
                return null;
            }
        }).manager).isPlayStoreCompatible());
    }
}
