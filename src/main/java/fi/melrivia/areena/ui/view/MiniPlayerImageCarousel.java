/*
 * A ViewPager for the play queue's images that leaves part of each neighbouring page visible and
 * shrinks those pages towards the adapter's off-page scale. A page selection is passed to the
 * adapter by an Rx callable that runs 300 ms later on the main thread. Each new selection or drag
 * cancels it, so only a settled page is committed. The adapter asks the carousel to scroll to the
 * playing item through onPageViewSyncRequest. onResume and onPause attach and detach the page
 * listener and the bus registration, and must be called in pairs.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import fi.melrivia.areena.event.RxBus;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.adapter.QueuePagerAdapter;
import fi.melrivia.areena.dagger.AppComponentProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;

import timber.log.Timber;

public class MiniPlayerImageCarousel extends ViewPager implements QueuePagerAdapter.PagerViewSynchronizer {

  private float aspectRatio = 16f / 9f;
  private int pagePadding = 0;
  private int itemSpacing = 0;

  /**
   * Position waiting to be committed to the adapter; it is null after onPause, which makes a
   * still-pending commit do nothing.
   */
  Integer curPos;

  @Inject RxBus bus;

  QueuePagerAdapter adapter;

  private int lastRemainder;

  public MiniPlayerImageCarousel(Context context) {
    super(context);
    init();
  }

  public MiniPlayerImageCarousel(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private boolean mIsIdle;
  private Subscription mSelectionSubscription;

  private void unSubscribeSelection() {
    if (mSelectionSubscription != null) {
      mSelectionSubscription.unsubscribe();
    }
  }

  /**
   * Built once as a field initializer, after the ViewPager constructor and before init(); each
   * subscribe runs the callable again and reads curPos at that moment.
   */
  private Observable selectionObservable = createSelectionObservable();

  private Observable createSelectionObservable() {
    if (isInEditMode()) {
      return null;
    }

    return Observable.fromCallable((Func0<Void>) () -> {
      if (curPos != null && adapter != null) {
        adapter.selectPosition(curPos);

        setScaleAtPos(curPos, 1.0f);
      }

      return null;
    })
        .onErrorReturn(throwable -> null)
        .subscribeOn(AndroidSchedulers.mainThread())
        .delaySubscription(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
  }

  private void setScaleAtPos(int pos, float scale) {
    // Relies on page images being tagged with their Integer position, as onChildViewAdded also
    // assumes.
    final View view = findViewWithTag(pos);

    if (view instanceof ImageView) {
      final ImageView imageView = ((ImageView)view);
      imageView.setScaleX(scale);
      imageView.setScaleY(scale);
    }
  }

  private ViewPager.OnPageChangeListener listener = new SimpleOnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      Timber.d("onPageSelected() called with: position = [" + position + "]");
      // Cancels any pending commit, so quick swipes from page 2 to 3 to 4 within 300 ms commit
      // only page 4.
      unSubscribeSelection();

      curPos = position;
      mSelectionSubscription = selectionObservable.subscribe();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      if (state == SCROLL_STATE_DRAGGING) {
        unSubscribeSelection();
      }

      //We just finished page scroll...
      if (adapter != null && state == SCROLL_STATE_IDLE && curPos != null) {
        unSubscribeSelection();
        mSelectionSubscription = selectionObservable.subscribe();
      }
    }
  };

  private void init() {
    if (isInEditMode()) {
      return;
    }
    AppComponentProvider.getAppComponent().inject(this);
    setClipToPadding(false);
    setClipChildren(false);
    setPadding(pagePadding,0,pagePadding,0);
    setPageMargin(itemSpacing);

    setPageTransformer(false, (page, position) -> {
      ImageView image = page.findViewById(R.id.image);

      if (image == null) {
        return;
      }

      if (page.getWidth()>0) {
        // Shifts position by the padding divided by the page width so the centred page reads 0
        // despite the side padding.
        position -= ((float)pagePadding) / page.getWidth();
      }
      if(Math.abs(position) < 2 && position != 0) {
        // Linear shrink: with an off-page scale of 0.8, position 0.5 gives 0.9 and position 1
        // gives 0.8; the exact centre is left to the selection commit.
        float scale = 1.f - Math.abs(position) * (1.f - adapter.getOffPageScale());
        image.setScaleX(scale);
        image.setScaleY(scale);
      }
    });

    setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      @Override
      public void onChildViewAdded(View parent, View child) {
        ImageView imageView = ((ImageView)child.findViewById(R.id.image));
        int tag = (int)imageView.getTag();

        if (adapter != null && (tag == adapter.getCurrentlyPlayingPosition())) {
          setScaleAtPos(tag, 1.0f);
        }
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {
      }
    });
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    resolvePadding(getMeasuredWidth(), getMeasuredHeight());
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    resolvePadding(w, h);
  }

  /**
   * Only landscape sizes get side padding: w 1080 and h 600 give a remainder of 480 and 240 on
   * each side, leaving a 600-wide centre page; other sizes reset the padding to 0.
   */
  private void resolvePadding(int w, int h) {
    int remainder = 0;

    if (w > 0 && h > 0 && w > h) {
      remainder = w - h;
    }

    if (remainder != lastRemainder) {
      lastRemainder = remainder;
      pagePadding = remainder / 2;
      setPadding(pagePadding,0,pagePadding,0);
    }
  }

  public int getPagePadding() {
    return pagePadding;
  }

  /**
   * Use this instead of setAdapter so that the adapter field is set and the adapter can send sync
   * requests back.
   */
  public void setQueueAdapter(QueuePagerAdapter adapter) {
    super.setAdapter(adapter);
    this.adapter = adapter;
    this.adapter.setViewSynchronizer(this);
  }

  @Override
  public void onPageViewSyncRequest() {
    if (adapter != null &&
        adapter.getCount() > 0 &&
        getCurrentItem() != adapter.getCurrentlyPlayingPosition() &&
        adapter.getCurrentlyPlayingPosition() >= 0) {

      curPos = adapter.getCurrentlyPlayingPosition();
      setCurrentItem(adapter.getCurrentlyPlayingPosition(), true);
    }
  }

  public void next() {
    if (adapter != null && getCurrentItem()+1 < adapter.getCount()) {
      setCurrentItem(getCurrentItem()+1, true);
    }
  }

  public void prev() {
    if (adapter != null && getCurrentItem() > 0) {
      setCurrentItem(getCurrentItem()-1, true);
    }
  }

  public void onPause() {
    bus.unregister(this);
    removeOnPageChangeListener(listener);
    curPos = null;
  }

  public void onResume() {
    bus.register(this);
    addOnPageChangeListener(listener);
  }
}
