/*
 * An empty interface holding only an empty companion object.
 */
package com.renmetix.newsapp.topic.list

interface ProjectListEnum {
    companion object
}
