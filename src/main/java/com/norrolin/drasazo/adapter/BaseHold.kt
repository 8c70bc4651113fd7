/*
 * Shared ViewHolder base type that the adapters' inner ItemHolder classes extend.
 */
package com.norrolin.drasazo.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseHold(view: View) : RecyclerView.ViewHolder(view)
