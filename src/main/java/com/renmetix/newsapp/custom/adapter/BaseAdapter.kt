/*
 * Abstract RecyclerView adapter base whose view-holder type parameter is nullable.
 */
package com.renmetix.newsapp.custom.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<VH : RecyclerView.ViewHolder?> : RecyclerView.Adapter<VH>()
