/*
 * Immutable wrapper around a single context string, with data-class equality and copy.
 */
package com.galvevan.tv.data

data class ShownBody(val context: String)
