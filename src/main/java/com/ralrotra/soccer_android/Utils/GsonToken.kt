/*
 * Captures the full generic Type of T, type arguments included, for Gson.
 */
package com.ralrotra.soccer_android.Utils

import com.google.gson.reflect.TypeToken

inline fun <reified T> genericType() = object : TypeToken<T>() {}.type
