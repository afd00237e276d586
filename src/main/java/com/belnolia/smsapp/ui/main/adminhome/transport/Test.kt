/*
 * Declares an empty class named Test, with no members or state.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport

class Test
