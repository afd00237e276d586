/*
 * Gives a named, mutable ArrayList type for collections of StudentSearchInfoItem values.
 */
package com.belnolia.smsapp.data.models.student.search

class StudentSearchInfo : ArrayList<StudentSearchInfoItem>()
