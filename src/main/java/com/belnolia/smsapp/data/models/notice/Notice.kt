/*
 * Gives a mutable list of NoticeItem values its own type name.
 */
package com.belnolia.smsapp.data.models.notice

class Notice : ArrayList<NoticeItem>()
