// Stand-in for the Play services measurement result callback interface.
package platform;

import android.os.Bundle;

public interface BinderCallback {
    void onResult(Bundle result);
}
