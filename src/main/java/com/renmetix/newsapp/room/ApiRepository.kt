/*
 * An empty repository class with no members or behavior.
 */
package com.renmetix.newsapp.room

class ApiRepository
