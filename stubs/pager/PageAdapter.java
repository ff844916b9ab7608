// Stand-in for the view pager library's page adapter (PagerAdapter).
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the pages a PagerView shows. The pager that shows this adapter sets itself as
 * pagerObserver; any other observer registers on observable.
 */
public abstract class PageAdapter {

	public DataSetObserver pagerObserver;

	public final DataSetObservable observable = new DataSetObservable();

	public abstract int getCount();

	public abstract View createPage(ViewGroup container, int position);
}
