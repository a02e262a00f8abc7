/*
 * An empty marker interface whose empty companion lets extension functions attach to AdEnum.
 */
package com.renmetix.newsapp.ad

interface AdEnum {

    companion object
}
