// Stand-in for com.to.aboomy:pager2banner (not served): the page indicator drawn over a Banner.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * A row of marks, one per banner page, with the current page's mark in the selected colour. Style 1
 * stretches the current page's dot into a short bar, style 3 draws every page as a dash, and any
 * other style draws plain dots.
 */
public class IndicatorView extends View {

  private static final int STYLE_STRETCHED_SELECTED = 1;

  private static final int STYLE_DASH = 3;

  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private final RectF mRect = new RectF();

  private final float mDotRadius;

  private final float mSpacing;

  private final float mBarWidth;

  private final float mDashHeight;

  private int mColor = Color.parseColor("#88FFFFFF");

  private int mSelectedColor = Color.WHITE;

  private int mStyle = 0;

  private int mPageCount = 0;

  private int mCurrentPage = 0;

  public IndicatorView(Context context) {
    super(context);
    mDotRadius = dp(3f);
    mSpacing = dp(6f);
    mBarWidth = dp(12f);
    mDashHeight = dp(2f);
  }

  public IndicatorView setIndicatorColor(@ColorInt int color) {
    mColor = color;
    invalidate();
    return this;
  }

  public IndicatorView setIndicatorSelectorColor(@ColorInt int color) {
    mSelectedColor = color;
    invalidate();
    return this;
  }

  /**
   * Styles other than 1 and 3 all draw plain dots in this stub; the library's IndicatorView draws
   * other shapes for further style numbers.
   */
  public IndicatorView setIndicatorStyle(int style) {
    mStyle = style;
    requestLayout();
    invalidate();
    return this;
  }

  /**
   * Called by Banner when its adapter's item count changes.
   */
  void setPageCount(int pageCount) {
    mPageCount = Math.max(0, pageCount);
    if (mCurrentPage >= mPageCount) {
      mCurrentPage = 0;
    }
    requestLayout();
    invalidate();
  }

  /**
   * Called by Banner when a page is selected; position is the adapter's own position.
   */
  void setCurrentPage(int position) {
    if (position >= 0 && position < mPageCount && position != mCurrentPage) {
      mCurrentPage = position;
      invalidate();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int wantedWidth = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
    int wantedHeight = (int) Math.ceil(mDotRadius * 2) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
        resolveSize(wantedHeight, heightMeasureSpec));
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    // A single page needs no indicator.
    if (mPageCount <= 1) {
      return;
    }
    float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth()) / 2f;
    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    for (int i = 0; i < mPageCount; i++) {
      boolean selected = i == mCurrentPage;
      mPaint.setColor(selected ? mSelectedColor : mColor);
      float markWidth = markWidth(selected);
      if (mStyle == STYLE_DASH) {
        mRect.set(left, centerY - mDashHeight / 2f, left + markWidth, centerY + mDashHeight / 2f);
        canvas.drawRoundRect(mRect, mDashHeight / 2f, mDashHeight / 2f, mPaint);
      } else if (mStyle == STYLE_STRETCHED_SELECTED && selected) {
        mRect.set(left, centerY - mDotRadius, left + markWidth, centerY + mDotRadius);
        canvas.drawRoundRect(mRect, mDotRadius, mDotRadius, mPaint);
      } else {
        canvas.drawCircle(left + mDotRadius, centerY, mDotRadius, mPaint);
      }
      left += markWidth + mSpacing;
    }
  }

  private float markWidth(boolean selected) {
    if (mStyle == STYLE_DASH || (mStyle == STYLE_STRETCHED_SELECTED && selected)) {
      return mBarWidth;
    }
    return mDotRadius * 2;
  }

  private float contentWidth() {
    if (mPageCount <= 0) {
      return 0f;
    }
    float total = mSpacing * (mPageCount - 1);
    for (int i = 0; i < mPageCount; i++) {
      total += markWidth(i == mCurrentPage);
    }
    return total;
  }

  private float dp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        getResources().getDisplayMetrics());
  }
}
