/*
 * Marks a node's place in the timeline, which decides whether it draws a line.
 */
package com.belnolia.smsapp.ui.common.calendar

enum class TimelineNodePosition {
    FIRST,
    MIDDLE,
    LAST
}
