// Stand-in for the view pager library's pager view (ViewPager).
package pager;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Shows the page of its adapter at the current position, one page at a time. A horizontal fling
 * to the left moves to the next page, to the right to the previous one. When its adapter reports
 * a change through pagerObserver, the shown page is made again.
 */
public class PagerView extends FrameLayout {

	PageAdapter adapter;

	int currentItem;

	final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			showPage();
		}
	};

	final GestureDetector gestureDetector;

	public PagerView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// keeps the rest of the gesture coming to this view
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				setCurrentItem(currentItem + (velocityX < 0 ? 1 : -1));
				return true;
			}
		});
	}

	public void setAdapter(PageAdapter adapter) {
		this.adapter = adapter;
		// A null adapter throws NullPointerException here, while ViewPager accepts null and clears
		// its adapter.
		synchronized (adapter) {
			adapter.pagerObserver = observer;
		}
		currentItem = 0;
		showPage();
	}

	public PageAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * A position outside the adapter's pages is ignored.
	 */
	public void setCurrentItem(int item) {
		// ViewPager clamps an out-of-range position to the first or last page instead of dropping
		// it.
		if (item >= 0 && item < adapter.getCount()) {
			currentItem = item;
			showPage();
		}
	}

	void showPage() {
		removeAllViews();
		if (currentItem < adapter.getCount()) {
			addView(adapter.createPage(this, currentItem));
		}
	}

	/**
	 * The page gets every event as usual; the gesture detector sees them too, to catch flings.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event) | gestureDetector.onTouchEvent(event);
	}
}
