package com.belnolia.smsapp.ui.common.pagination

/** What a paged list shows: the items loaded so far and where the paging stands. */
data class PaginationScreenState<T>(
    val isLoading: Boolean = false,
    val items: List<T> = emptyList(),
    val error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1
)
