/*
 * Names a plain ArrayList of EmployeeInfoItem, adding no members or behavior of its own.
 */
package com.belnolia.smsapp.data.models.employee

class EmployeeInfo : ArrayList<EmployeeInfoItem>()
