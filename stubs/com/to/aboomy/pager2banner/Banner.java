// Stand-in for com.to.aboomy:pager2banner (not served): a looping, auto-turning ViewPager2 banner.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A FrameLayout holding a ViewPager2 that shows the given adapter's pages in an endless loop and
 * turns to the next page every few seconds. Turning pauses while the banner is touched or off
 * screen. An indicator, when set, sits at the bottom centre and follows the current page.
 */
public class Banner extends FrameLayout {

  private static final long DEFAULT_TURNING_TIME = 3000L;

  private final ViewPager2 mViewPager;

  private final LoopAdapter mLoopAdapter = new LoopAdapter();

  private final Handler mHandler = new Handler(Looper.getMainLooper());

  @Nullable
  private IndicatorView mIndicator;

  /**
   * Turning always waits this fixed 3000 ms here; this stub has no setter for it, while the
   * library's Banner lets setAutoTurningTime change the interval.
   */
  private long mTurningTime = DEFAULT_TURNING_TIME;

  private boolean mTurning = false;

  private final Runnable mTurnTask = new Runnable() {
    @Override
    public void run() {
      if (!mTurning) {
        return;
      }
      if (mLoopAdapter.getRealCount() > 1) {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
      }
      mHandler.postDelayed(this, mTurningTime);
    }
  };

  public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    mViewPager = new ViewPager2(context);
    mViewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    mViewPager.setAdapter(mLoopAdapter);
    mViewPager.registerOnPageChangeCallback(new LoopPageCallback());
    addView(mViewPager);
  }

  /**
   * Shows the adapter's pages. Setting the adapter already shown keeps the current state; its
   * own change notifications already reach the banner.
   */
  public Banner setAdapter(@Nullable RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
    if (mLoopAdapter.getRealAdapter() != adapter) {
      mLoopAdapter.setRealAdapter(adapter);
      onPagesChanged();
    }
    return this;
  }

  /**
   * Adds the indicator at the bottom centre, moving it here if another parent holds it.
   */
  public Banner setIndicator(@Nullable IndicatorView indicator) {
    if (mIndicator == indicator) {
      return this;
    }
    if (mIndicator != null) {
      removeView(mIndicator);
    }
    mIndicator = indicator;
    if (indicator != null) {
      ViewParent oldParent = indicator.getParent();
      if (oldParent instanceof ViewGroup) {
        ((ViewGroup) oldParent).removeView(indicator);
      }
      LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
      params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
          getResources().getDisplayMetrics());
      addView(indicator, params);
      indicator.setPageCount(mLoopAdapter.getRealCount());
      indicator.setCurrentPage(mLoopAdapter.toRealPosition(mViewPager.getCurrentItem()));
    }
    return this;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    startTurning();
  }

  @Override
  protected void onDetachedFromWindow() {
    stopTurning();
    super.onDetachedFromWindow();
  }

  /**
   * A finger on the banner holds the current page; turning resumes, with a full interval, when it
   * lifts.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    int action = ev.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) {
      stopTurning();
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      startTurning();
    }
    return super.dispatchTouchEvent(ev);
  }

  private void startTurning() {
    stopTurning();
    if (mLoopAdapter.getRealCount() > 1 && isAttachedToWindow()) {
      mTurning = true;
      mHandler.postDelayed(mTurnTask, mTurningTime);
    }
  }

  private void stopTurning() {
    mTurning = false;
    mHandler.removeCallbacks(mTurnTask);
  }

  /**
   * After any change of the pages: back to the first real page, indicator recounted, turning
   * restarted.
   */
  private void onPagesChanged() {
    mViewPager.setCurrentItem(mLoopAdapter.getRealCount() > 1 ? 1 : 0, false);
    if (mIndicator != null) {
      mIndicator.setPageCount(mLoopAdapter.getRealCount());
      mIndicator.setCurrentPage(0);
    }
    startTurning();
  }

  /**
   * When a scroll settles on one of the two copy pages at the ends, jumps without animation to
   * the real page it copies, so the loop never reaches an end.
   */
  private class LoopPageCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int position) {
      if (mIndicator != null) {
        mIndicator.setCurrentPage(mLoopAdapter.toRealPosition(position));
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      if (state != ViewPager2.SCROLL_STATE_IDLE) {
        return;
      }
      int realCount = mLoopAdapter.getRealCount();
      if (realCount <= 1) {
        return;
      }
      int current = mViewPager.getCurrentItem();
      if (current == 0) {
        mViewPager.setCurrentItem(realCount, false);
      } else if (current == realCount + 1) {
        mViewPager.setCurrentItem(1, false);
      }
    }
  }

  /**
   * Shows the real adapter with a copy of its last page in front and of its first page behind,
   * when it has more than one page. Views are created and bound by the real adapter.
   */
  private class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Nullable
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mReal;

    private final RecyclerView.AdapterDataObserver mRealObserver =
        new RecyclerView.AdapterDataObserver() {
          @Override
          public void onChanged() {
            onRealChanged();
          }

          @Override
          public void onItemRangeChanged(int positionStart, int itemCount) {
            onRealChanged();
          }

          @Override
          public void onItemRangeInserted(int positionStart, int itemCount) {
            onRealChanged();
          }

          @Override
          public void onItemRangeRemoved(int positionStart, int itemCount) {
            onRealChanged();
          }

          @Override
          public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onRealChanged();
          }
        };

    @Nullable
    RecyclerView.Adapter<RecyclerView.ViewHolder> getRealAdapter() {
      return mReal;
    }

    @SuppressWarnings("unchecked")
    void setRealAdapter(@Nullable RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
      if (mReal != null) {
        mReal.unregisterAdapterDataObserver(mRealObserver);
      }
      mReal = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
      if (mReal != null) {
        mReal.registerAdapterDataObserver(mRealObserver);
      }
      notifyDataSetChanged();
    }

    private void onRealChanged() {
      notifyDataSetChanged();
      onPagesChanged();
    }

    int getRealCount() {
      return mReal == null ? 0 : mReal.getItemCount();
    }

    /**
     * Position in the real adapter for a position in this one.
     */
    int toRealPosition(int position) {
      int realCount = getRealCount();
      if (realCount <= 1) {
        return position;
      }
      return ((position - 1) % realCount + realCount) % realCount;
    }

    @Override
    public int getItemCount() {
      int realCount = getRealCount();
      return realCount > 1 ? realCount + 2 : realCount;
    }

    @Override
    public int getItemViewType(int position) {
      return mReal == null ? 0 : mReal.getItemViewType(toRealPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return mReal.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      mReal.onBindViewHolder(holder, toRealPosition(position));
    }
  }
}
