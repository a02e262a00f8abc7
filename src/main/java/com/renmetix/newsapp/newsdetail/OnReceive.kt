/*
 * Declares an empty marker interface with no members.
 */
package com.renmetix.newsapp.newsdetail

interface OnReceive
