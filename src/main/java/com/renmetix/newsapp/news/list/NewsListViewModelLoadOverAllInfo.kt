/*
 * Fetches the overall info in a child coroutine, waits for it to finish, and throws the result
 * away.
 */
package com.renmetix.newsapp.news.list

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun NewsListViewModel.loadOverAllInfo(): Unit = coroutineScope {

    val getOverAllInfo = async { getOverAllInfo() }
    getOverAllInfo.await()
}
