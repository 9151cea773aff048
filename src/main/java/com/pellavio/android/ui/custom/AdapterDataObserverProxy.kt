package com.pellavio.android.ui.custom

import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView.AdapterDataObserver that wraps another AdapterDataObserver.
 *
 * The AdapterDataObserver methods relating to positions are altered in each method
 * in order to shift the positions by headerCount, thus changing their index from
 * the position in the contentAdapter to the position in the wrapper adapter.
 *
 * onItemRangeMoved() is overridden as well. Positions are also shifted by headerCount.
 */
class AdapterDataObserverProxy(
    var observer: RecyclerView.AdapterDataObserver?,
    var headerCount: Int
) :
    RecyclerView.AdapterDataObserver() {

    /**
     * A full change carries no positions, so it is forwarded as is. observer must be set before
     * any callback, because a null observer throws here.
     */
    override fun onChanged() {
        observer!!.onChanged()
    }

    /**
     * Start positions shift by headerCount so they index the wrapper adapter. With 2 headers,
     * content position 0 is reported as 2. itemCount is unchanged.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        observer!!.onItemRangeChanged(positionStart + headerCount, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        observer!!.onItemRangeChanged(positionStart + headerCount, itemCount, payload)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        observer!!.onItemRangeInserted(positionStart + headerCount, itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        observer!!.onItemRangeRemoved(positionStart + headerCount, itemCount)
    }

    /**
     * Both ends shift by the same headerCount, so the distance moved is kept. With a null observer
     * the move is silently dropped.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        observer?.onItemRangeMoved(
            fromPosition + headerCount,
            toPosition + headerCount,
            itemCount
        )
    }
}
