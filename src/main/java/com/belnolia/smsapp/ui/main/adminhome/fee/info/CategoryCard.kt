/*
 * Empty class with the same name as the CategoryCard composable in this package.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

class CategoryCard {
}
