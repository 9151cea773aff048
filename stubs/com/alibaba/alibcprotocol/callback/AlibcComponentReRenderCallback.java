// Stand-in for Alibaba's Baichuan trade SDK (not served): the callback of a component that renders a page itself (used as a type only).
package com.alibaba.alibcprotocol.callback;

public interface AlibcComponentReRenderCallback {
}
