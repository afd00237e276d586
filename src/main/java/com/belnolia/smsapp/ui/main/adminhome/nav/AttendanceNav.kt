/*
 * Declares an empty class with no members or behaviour.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

class AttendanceNav
