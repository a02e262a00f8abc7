/*
 * Cannot be instantiated and has an empty companion, so it declares no navigation actions.
 */
package com.renmetix.newsapp.live

class LiveFragmentDirections private constructor() {
    companion object {
    }
}
