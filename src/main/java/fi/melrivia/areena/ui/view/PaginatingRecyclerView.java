/*
 * A RecyclerView that asks its PageLoadListener for more data as the user scrolls near either end,
 * and scrolls to the positions a CardListAdapter announces. Paging is steered by four flags the
 * owner sets: the loading flags suppress repeat requests while a page loads, and the done flags
 * stop checks in that direction. The scroll listener is added on attach and removed on detach.
 * setAdapter registers the view as a position listener of a CardListAdapter, and detach
 * unregisters it. Any scroll start hides the soft keyboard, and width changes are reported to the
 * listener after measuring.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.cardlist.CardListAdapter;

import java.util.ArrayList;

import timber.log.Timber;
public class PaginatingRecyclerView extends RecyclerView implements CardListAdapter.PositionListener {

	/**
	 * When true, horizontal scrollToPosition centres a schedule strip instead of using the default
	 * offset.
	 */
	public boolean showingSchedule;
	public boolean doneForwards;
	public boolean doneBackwards;
	public boolean loadingForwards;
	public boolean loadingBackwards;
	/**
	 * Last width reported through onWidthChanged; starting at 0 means the first nonzero width is
	 * reported.
	 */
	public int lastMeasuredWidth = 0;

	/**
	 * Set directly, or taken from an adapter that implements PageLoadListener; while null, paging
	 * checks and width reports are skipped.
	 */
	public PageLoadListener listener;

	public PaginatingRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void scrollToPosition(int position) {
		Timber.d(new StringBuilder("scrollToPosition: ").append(position).append(", [TAG=").append(getTag()).append("]").toString());
		final LayoutManager layoutManager = getLayoutManager();
		// Linear and grid managers scroll with an offset; any other manager uses the default
		// scroll.
		if (layoutManager instanceof LinearLayoutManager) {
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
			if (!isVertical()) {
				int offset = getResources().getDimensionPixelSize(com.yle.webtv.R.dimen.vertical_strip_default_offset);
				if (showingSchedule) {
					int stripWidth = getResources().getDimensionPixelSize(com.yle.webtv.R.dimen.schedule_strip_width);
					// Centres the strip: a 1080 px wide list with a 600 px strip gives an offset
					// of (1080 - 600) / 2 = 240.
					offset = (getMeasuredWidth() - stripWidth) / 2;
				}
				linearLayoutManager.scrollToPositionWithOffset(position, offset);
			} else {
				// Vertical lists put the item flush with the top edge.
				linearLayoutManager.scrollToPositionWithOffset(position, 0);
			}
		} else {
			super.scrollToPosition(position);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		addOnScrollListener(scrollListener);
	}

	@Override
	public void onDetachedFromWindow() {
		if(scrollListener != null) {
			removeOnScrollListener(scrollListener);
		}
		// Unregisters the view so the adapter stops scrolling it. Registration happens only in
		// setAdapter, so after a detach and reattach with the same adapter, the view no longer
		// follows its positions.
		if(getAdapter() instanceof CardListAdapter) {
			ArrayList<CardListAdapter.PositionListener> positionListeners = ((CardListAdapter) getAdapter()).getListeners();
			if (positionListeners.contains(this)) {
				positionListeners.remove(this);
			}
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);
		// Reports only real changes, so repeated measure passes at the same width do not call
		// onWidthChanged again.
		if (getMeasuredWidth() != lastMeasuredWidth) {
			int measuredWidth = getMeasuredWidth();
			lastMeasuredWidth = measuredWidth;

			if (listener != null) {
				listener.onWidthChanged(measuredWidth);
			}
		}
	}

	public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			// Dragging or settling hides the keyboard and asks for focus on the list.
			if (newState != RecyclerView.SCROLL_STATE_IDLE) {
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
				requestFocus();
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (listener == null) {
				return;
			}
			boolean isVertical = isVertical();
			// Only the layout's scroll axis counts. A zero delta is treated as forward, so a call
			// with no movement can also trigger the forward check.
			int totalDelta = isVertical ? dy : dx;
			if (!doneForwards && totalDelta >= 0) {
				RecyclerView.LayoutManager layoutManager = getLayoutManager();

				int lastVisibleItem;

				if (layoutManager instanceof GridLayoutManager) {
					lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
				} else if (layoutManager instanceof LinearLayoutManager) {
					lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
				} else {
					Timber.w("onPageLoadForwards UNKNOWN Layoutmanager [TAG=%s]", getTag());
					return;
				}

				int itemCount = layoutManager.getItemCount();

				// The threshold is ten items: with 50 items, a last visible position of 40 or more
				// asks for the next page. Posting runs the request after the scroll dispatch.
				// Nothing here sets loadingForwards, so until the owner sets it, each scroll event
				// in range posts another request.
				if (!loadingForwards && !doneForwards && lastVisibleItem >= itemCount - 10) {
					// Approaching end of list
					Timber.d("onPageLoadForwards [TAG=%s]", getTag());
					recyclerView.post(listener::onLoadForwards);
				}
			} else if (!doneBackwards && totalDelta < 0) {
				RecyclerView.LayoutManager layoutManager = getLayoutManager();

				int firstVisibleItem;

				if (layoutManager instanceof GridLayoutManager) {
					firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
				} else if (layoutManager instanceof LinearLayoutManager) {
					firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
				} else {
					Timber.w("onPageLoadBackwards UNKNOWN Layoutmanager [TAG=%s]", getTag());
					return;
				}

				// Mirrors the forward check: a first visible position of 10 or lower asks for the
				// previous page.
				if (!loadingBackwards && !doneBackwards && firstVisibleItem <= 10) {
					Timber.d("onPageLoadBackwards [TAG=%s]", getTag());
					recyclerView.post(listener::onLoadBackwards);
				}
			}
		}
	};


	/**
	 * Returns -1 when there is no linear or grid layout manager.
	 */
	private int getOrientation() {
		int orientation = -1;
		RecyclerView.LayoutManager layoutManager = getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
			orientation = gridLayoutManager.getOrientation();
		} else if (layoutManager instanceof LinearLayoutManager) {
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
			orientation = linearLayoutManager.getOrientation();
		}
		return orientation;
	}


	public boolean isVertical() {
		// True only for a vertical linear or grid manager. No manager or another type gives false,
		// which onScrolled treats as horizontal by reading dx.
		return (getOrientation() == RecyclerView.VERTICAL || getOrientation() == RecyclerView.VERTICAL);
	}

	/**
	 * At scroll offset 0 with an adapter set, this reports whether the last item is not completely
	 * visible. For example, with 5 items and position 4 fully shown it returns false. A null
	 * layout manager also gives false, while a nonzero offset, no adapter or an orientation of -1
	 * gives true.
	 */
	public boolean hasItemsBeyondViewport() {
		int orientation = getOrientation();
		int currentScrollPosition = Integer.MAX_VALUE;

		if (orientation == HORIZONTAL) {
			currentScrollPosition = getScrollX();
		}
		else if (orientation == VERTICAL) {
			currentScrollPosition = getScrollY();
		}
		// At the beginning of the list
		if (currentScrollPosition == 0 && getAdapter() != null) {
			LayoutManager layoutManager = getLayoutManager();
			int lastVisibleItem = -1;
			if (layoutManager instanceof LinearLayoutManager) {
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
				// When no item is fully shown the position is -1, no view is found, and
				// lastVisibleItem stays -1.
				View lastView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
				lastVisibleItem = (lastView != null) ? linearLayoutManager.getPosition(lastView) : -1;
			}
			Timber.d(" lastVisibleItem %s", lastVisibleItem);
			return layoutManager != null && lastVisibleItem != layoutManager.getItemCount() - 1;
		}
		return true;
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		super.setAdapter(adapter);
		// An adapter that implements PageLoadListener replaces any listener set before; other
		// adapters leave it as it was.
		if (adapter instanceof PageLoadListener) {
			listener = (PageLoadListener) adapter;
		}
		if(adapter instanceof CardListAdapter) {
			ArrayList<CardListAdapter.PositionListener> positionListeners = ((CardListAdapter) adapter).getListeners();
			// Keeps the view from being added twice when the same adapter is set again.
			if (!positionListeners.contains(this)) {
				positionListeners.add(this);
			}
		}
	}

	@Override
	public void onPositionChanged(int position) {
		// Adapter-driven position changes reuse the offset logic of scrollToPosition.
		scrollToPosition(position);
	}

	public void setDoneBackwards(boolean doneBackwards) {
		this.doneBackwards = doneBackwards;
	}

	public void setDoneForwards(boolean doneForwards) {
		this.doneForwards = doneForwards;
	}

	public void setListener(PageLoadListener listener) {
		this.listener = listener;
	}

	/**
	 * The owner sets these around each page request so scrolling does not post duplicate loads.
	 */
	public void setLoadingBackwards(boolean loading) {
		loadingBackwards = loading;
	}

	public void setLoadingForwards(boolean loading) {
		loadingForwards = loading;
	}

	/**
	 * Takes effect on the next scrollToPosition call.
	 */
	public void setIsShowingSchedule(boolean showingSchedule) {
		this.showingSchedule = showingSchedule;
	}

	public interface PageLoadListener {
		void onLoadForwards();
		void onLoadBackwards();
		void onWidthChanged(int measuredWidth);
	}
}
