/*
 * Scrolls its content sideways on its own: start() runs a timer that waits 500 ms, then every 40
 * ms asks for a 20-pixel smooth scroll on the main thread, and stop() ends that timer. Touch input
 * is swallowed, so users cannot drag the list themselves.
 */
package com.pellavio.android.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

// 自动滚动列表
class AutoScrollRecyclerView : RecyclerView {
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  
  /**
   * Returns true without calling super, so touches reach neither child views nor the built-in drag
   * handling.
   */
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    return true
  }
  
  private var scrollDisposable: Disposable? = null
  
  private fun scrollStep(view: AutoScrollRecyclerView, tick: Long?) {
    view.smoothScrollBy(20, 0)
  }

  fun start() {
    // Disposing any running timer first keeps only one subscription scrolling at a time.
    if (this.scrollDisposable != null && !this.scrollDisposable!!.isDisposed()) {
      this.scrollDisposable!!.dispose()
    }
    
    val view = this
    
    this.scrollDisposable = Observable.interval(500, 40, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe (
      {
        scrollStep(view, it)
      }
    )
  }
  
  fun stop() {
    if (this.scrollDisposable != null && !this.scrollDisposable!!.isDisposed()) {
      this.scrollDisposable!!.dispose()
      this.scrollDisposable = null
    }
  }
}
