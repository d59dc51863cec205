/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.ralrotra.soccer_android.Models;

public class IMInitEvent {
}
