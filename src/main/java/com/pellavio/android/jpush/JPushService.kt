/*
 * Subclasses the JPush JCommonService without adding or overriding anything.
 */
package com.pellavio.android.jpush

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService() {
}
