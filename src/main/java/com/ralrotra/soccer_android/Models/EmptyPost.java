/*
 * Has no fields, so Gson serializes an instance as an empty JSON object.
 */
package com.ralrotra.soccer_android.Models;

public class EmptyPost {
}
