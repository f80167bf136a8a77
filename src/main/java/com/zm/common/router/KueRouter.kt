/*
 * A process-wide singleton holding one mutable Long field that any caller can read or write.
 */
package com.zm.common.router

/**
 * 路由：mLastClickTime 为最近一次路由点击的时间（毫秒），未点击时为 0
 */
object KueRouter {

    var mLastClickTime: Long = 0
}
